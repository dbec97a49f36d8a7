/*
 * Shows one player's profile: a picture sized from the screen width and seven text fields, all
 * filled from an InfoTileItem kept in the fragment arguments. onActivityCreated reads that item
 * and fills the views that onCreateView inflated. While the fragment is resumed it listens for the
 * back-to-players broadcast. On receipt it stores false under the profile-viewed key in the
 * activity's preferences and removes itself with a fade.
 */
package com.pelvetra.azkals.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.models.InfoTileItem;

public class PlayerFragment extends Fragment implements AzkalsConstants {
    private View mRoot;
    private AzkalsActivity activity;
    private LayoutInflater mInflater;
    private FragmentManager fm;
    /**
     * Kept because inside the anonymous receiver, this refers to the receiver and not the
     * fragment.
     */
    private Fragment thisFragment;

    private InfoTileItem mInfo;

    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;

    private int mPlayerImageSizeW;
    private int mPlayerImageSizeH;

    private ImageView imageView;
    private TextView nameTV;
    private TextView birthdateTV;
    private TextView birthplaceTV;
    private TextView heightTV;
    private TextView positionTV;
    private TextView jerseyTV;
    private TextView aboutTV;

    /**
     * The system rebuilds a restored fragment with this constructor; onActivityCreated then reads
     * the InfoTileItem back from the arguments.
     */
    public PlayerFragment() {
        super();
    }

    /**
     * The InfoTileItem is passed through this constructor and kept in the arguments too.
     */
    public PlayerFragment(InfoTileItem info) {
        super();
        mInfo = info;
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.player, null);
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Being retained keeps mInfo when the activity is recreated; when the system rebuilds the
        // fragment, mInfo comes back from the arguments.
        setRetainInstance(true);
        // Precondition: the fragment was built through the InfoTileItem constructor, or restored
        // with those arguments, since the item is read only from there.
        mInfo = (InfoTileItem) getArguments().getSerializable("info");

        activity = (AzkalsActivity) getActivity();
        mInflater = LayoutInflater.from(activity);
        fm = getFragmentManager();
        thisFragment = this;

        prefs = activity.getPreferences(Context.MODE_PRIVATE);
        edit = prefs.edit();

        // Width is the screen width less 6, and height is two thirds of it with integer division:
        // a 720-pixel screen gives 714 by 476.
        mPlayerImageSizeW = activity.getScreenWidth() - 6;
        mPlayerImageSizeH = mPlayerImageSizeW * 2 / 3;

        imageView = (ImageView) mRoot.findViewById(R.id.player_image_view);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                mPlayerImageSizeW, mPlayerImageSizeH));
        // getImageId is used as a drawable resource id.
        imageView.setImageResource(mInfo.getImageId());

        nameTV = (TextView) mRoot.findViewById(R.id.player_full_name);
        nameTV.setText(mInfo.getFullName());
        
        birthdateTV = (TextView) mRoot.findViewById(R.id.player_birth_date);
        birthdateTV.setText(mInfo.getBirthDate());
        
        birthplaceTV = (TextView) mRoot.findViewById(R.id.player_birth_place);
        birthplaceTV.setText(mInfo.getBirthPlace());
        
        heightTV = (TextView) mRoot.findViewById(R.id.player_height);
        heightTV.setText(mInfo.getHeight());
        
        positionTV = (TextView) mRoot.findViewById(R.id.player_position);
        positionTV.setText(mInfo.getPosition());
        
        jerseyTV = (TextView) mRoot.findViewById(R.id.player_jersey);
        jerseyTV.setText(mInfo.getJersey());
        
        aboutTV = (TextView) mRoot.findViewById(R.id.player_about);
        aboutTV.setText(mInfo.getProfile());
    }

    @Override
    public void onResume() {
        IntentFilter intentFilter = new IntentFilter(
                BACK_TO_PLAYERS_INTENT);
        // Registration in onResume and removal in onPause pair up, so a paused profile ignores the
        // broadcast.
        activity.registerReceiver(br, intentFilter);

        super.onResume();
    }

    @Override
    public void onPause() {
        activity.unregisterReceiver(br);

        super.onPause();
    }

    private BroadcastReceiver br = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BACK_TO_PLAYERS_INTENT)) {
                // Clears the profile-viewed flag with a synchronous commit, then removes this
                // fragment through the same manager with fade-in and fade-out animations.
                edit.putBoolean(PLAYER_PROFILE_VIEWED, false);
                edit.commit();
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .remove(thisFragment).commit();
            }
        }
    };

}
