/*
 * Shows a fixed roster of players, read from constant arrays, as a list whose rows each hold two
 * players. A footer button builds a second roster from the OTHER_ arrays on a background task,
 * appends it, and then removes the footer for good. Tapping a player opens a PlayerFragment over
 * the tab_4 container and records in the activity's private preferences that a profile was viewed.
 * The fragment is added under a fixed tag and skipped while that tag is present, so at most one
 * profile is open at a time. With the instance retained, the roster and adapter built on first
 * creation are reused when the view is recreated.
 */
package com.pelvetra.azkals.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.models.InfoTileItem;

import java.util.ArrayList;

public class InfoFragment extends ListFragment implements AzkalsConstants {
	private AzkalsActivity activity;
	
	private View mRoot;
	private ListView listView;
	private LinearLayout moreView;
	private TextView moreText;
	private ProgressBar moreProgress;
	private TextView tv;

	private FragmentManager fm;
	private CustomAdapter mAdapter;

	private LayoutInflater mInflater;
	/**
	 * One entry per list row, each a list of up to two players in array order.
	 */
	private ArrayList<ArrayList<InfoTileItem>> mPlayers;
	private int mPlayerImageSize;

	/**
	 * Tag under which the profile fragment is added; finding it means a profile is already open.
	 */
	private final String PLAYER_TAG = "player";
	private SharedPreferences prefs;
	private SharedPreferences.Editor edit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.info_list, null);
		tv = (TextView) mRoot.findViewById(R.id.players_text);
		
		return mRoot;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);

		activity = (AzkalsActivity) getActivity();

		mInflater = LayoutInflater.from(activity);
		fm = getFragmentManager();
		
		prefs = activity.getPreferences(Context.MODE_PRIVATE);
		edit = prefs.edit();
		
		// Half the screen width less 28, used as both the width and the height of each player
		// image; a width of 720 gives 332.
		mPlayerImageSize = (activity.getScreenWidth()/2)-28;

		if (mAdapter == null) {
			initializeInfo();
			mAdapter = new CustomAdapter(activity, R.layout.info_item, mPlayers);
		}

		listView = getListView();
		
		moreView = (LinearLayout) mInflater.inflate(R.layout.more_players, null);
		moreProgress = (ProgressBar) moreView.findViewById(R.id.more_players_progress);
		moreText = (TextView) moreView.findViewById(R.id.more_players_text);
		moreText.setText(R.string.more_players);
		moreText.setOnClickListener(moreListener);
		
		// The footer is added before setListAdapter, since older ListView versions only allow
		// footers added before an adapter is set. A retained list that already holds the other
		// players gets no footer.
		if (mPlayers.size() == (INFO_IMAGE_IDS.length + 1) / 2)
			listView.addFooterView(moreView);
		listView.setFooterDividersEnabled(false);
		setListAdapter(mAdapter);
		
		Toast.makeText(activity, "Click player to view profile.", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Groups the roster into rows of two with a stride loop: the inner loop advances i to j or to
	 * the end, and the outer loop restarts from j. Five players give rows [0,1], [2,3] and [4],
	 * which is (5 + 1) / 2 = 3 rows, the count the footer check in onActivityCreated compares
	 * against. All INFO_ arrays are indexed alike, so each must be at least as long as
	 * INFO_IMAGE_IDS.
	 */
	private void initializeInfo() {
		mPlayers = new ArrayList<ArrayList<InfoTileItem>>();
		int count = INFO_IMAGE_IDS.length;
		InfoTileItem iTI;
		// group the players in rows of two
		for (int i = 0, j; i < count; i = j) {
			j = i + 2;
			ArrayList<InfoTileItem> tiList = new ArrayList<InfoTileItem>();
			for (; i < j && i < count; i++) {
				iTI = new InfoTileItem(INFO_IMAGE_IDS[i], INFO_NAMES[i], INFO_FN[i], INFO_BD[i], INFO_BP[i], INFO_H[i],
						INFO_P[i], INFO_JN[i], INFO_ABOUT[i]); // read only variables
				tiList.add(iTI);
			}
			mPlayers.add(tiList);
		}
	}

	private OnClickListener moreListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.d("INFO", "more players");
			onClickedMore();
			new MorePlayersTask().execute();
		}
	};

	/**
	 * Puts the footer into its loading state before the task starts.
	 */
	private void onClickedMore() {
		moreText.setText(R.string.loading);
		moreText.setTextColor(Color.WHITE);
		moreProgress.setVisibility(View.VISIBLE);
		// Disables the footer's text, which holds the listener, while loading so a second tap does
		// not start a duplicate task.
		moreText.setClickable(false);
	}

	/**
	 * Returns the footer to its idle look and then removes it, so the extra roster can be loaded
	 * only once; the list then jumps to row index 4.
	 */
	private void onLoadMoreComplete() {
		moreView.setVisibility(View.GONE);
		moreText.setText(R.string.more_players);
		moreText.setTextColor(Color.WHITE);
		moreProgress.setVisibility(View.GONE);
		moreText.setClickable(true);

		listView.removeFooterView(moreView);
		listView.setSelection(4);
	}

	/**
	 * Builds the second roster the same way initializeInfo does, but into its own list. mPlayers
	 * is only touched in onPostExecute on the UI thread, after which the adapter is told the data
	 * changed.
	 */
	private class MorePlayersTask extends AsyncTask<Void, Void, Void> {
		private ArrayList<ArrayList<InfoTileItem>> mOtherPlayers;

		@Override
		protected Void doInBackground(Void... arg0) {
			mOtherPlayers = new ArrayList<ArrayList<InfoTileItem>>();
			int count = OTHER_INFO_IMAGE_IDS.length;
			InfoTileItem iTI;
			for (int i = 0, j; i < count; i = j) {
				j = i + 2;
				ArrayList<InfoTileItem> tiList = new ArrayList<InfoTileItem>();
				for (; i < j && i < count; i++) {
					iTI = new InfoTileItem(OTHER_INFO_IMAGE_IDS[i], OTHER_INFO_NAMES[i], OTHER_INFO_FN[i],
							OTHER_INFO_BD[i], OTHER_INFO_BP[i], OTHER_INFO_H[i], OTHER_INFO_P[i], OTHER_INFO_JN[i],
							OTHER_INFO_ABOUT[i]); // read only variables
					tiList.add(iTI);
				}
				mOtherPlayers.add(tiList);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void arg0) {
			mPlayers.addAll(mOtherPlayers);
			mAdapter.notifyDataSetChanged();
			onLoadMoreComplete();
		}
	}

	/**
	 * Binds one row to two players. The adapter was built over mPlayers itself, so rows appended
	 * to that list show once notifyDataSetChanged is called.
	 */
	private class CustomAdapter extends ArrayAdapter<ArrayList<InfoTileItem>> {
		public CustomAdapter(Context context, int resource, ArrayList<ArrayList<InfoTileItem>> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			Wrapper wrapper;
			ArrayList<InfoTileItem> tiList = getItem(position);

			if (view == null) {
				view = mInflater.inflate(R.layout.info_item, null);

				wrapper = new Wrapper(view);
				view.setTag(wrapper);
			} else {
				wrapper = (Wrapper) view.getTag();
			}

			// view 1
			final InfoTileItem iTI1 = tiList.get(0);
			ImageView iv1 = wrapper.getInfoImage1();
			iv1.setLayoutParams(new LinearLayout.LayoutParams(mPlayerImageSize, mPlayerImageSize));
			iv1.setImageResource(iTI1.getImageId());
			wrapper.getInfoName1().setText(iTI1.getName());

			// Rebuilt on every bind so a recycled row opens the player it now shows. The tag check
			// stops a tap from stacking a second profile while one is open. The preference flag is
			// written with commit before the transaction runs.
			wrapper.getInfo1().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("INFO", iTI1.getName());
					if (fm.findFragmentByTag(PLAYER_TAG) == null) {
						
						edit.putBoolean(PLAYER_PROFILE_VIEWED, true);
						edit.commit();
						fm.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
								.add(R.id.tab_4, new PlayerFragment(iTI1), PLAYER_TAG).commit();
					}
				}
			});

			// view 2
			final InfoTileItem iTI2 = tiList.get(1);
			ImageView iv2 = wrapper.getInfoImage2();
			iv2.setLayoutParams(new LinearLayout.LayoutParams(mPlayerImageSize, mPlayerImageSize));
			iv2.setImageResource(iTI2.getImageId());
			wrapper.getInfoName2().setText(iTI2.getName());

			// Same handling for the row's second slot, using the same tag so either slot is
			// blocked while a profile is open.
			wrapper.getInfo2().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("INFO", iTI2.getName());
					if (fm.findFragmentByTag(PLAYER_TAG) == null) {
						
						edit.putBoolean(PLAYER_PROFILE_VIEWED, true);
						edit.commit();
						fm.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
								.add(R.id.tab_4, new PlayerFragment(iTI2), PLAYER_TAG).commit();
					}
				}
			});
			 
			
			return view;
		}
	}

	/**
	 * Caches each child view of one row after its first lookup; the instance lives in the row
	 * view's tag.
	 */
	private class Wrapper {
		private final View wrapperRoot;

		private LinearLayout info1 = null;
		private ImageView infoImage1 = null;
		private TextView infoName1 = null;
		
		private LinearLayout info2 = null;
		private ImageView infoImage2 = null;
		private TextView infoName2 = null;

		public Wrapper(View root) {
			wrapperRoot = root;
		}

		/* view 1 */
		public LinearLayout getInfo1() {
			if (info1 == null) {
				info1 = (LinearLayout) wrapperRoot.findViewById(R.id.info1);
			}
			return info1;
		}
		
		public ImageView getInfoImage1() {
			if (infoImage1 == null) {
				infoImage1 = (ImageView) wrapperRoot.findViewById(R.id.info_image1);
			}
			return infoImage1;
		}

		public TextView getInfoName1() {
			if (infoName1 == null) {
				infoName1 = (TextView) wrapperRoot.findViewById(R.id.info_name1);
			}
			return infoName1;
		}
		
		/* view 2 */
		public LinearLayout getInfo2() {
			if (info2 == null) {
				info2 = (LinearLayout) wrapperRoot.findViewById(R.id.info2);
			}
			return info2;
		}

		public ImageView getInfoImage2() {
			if (infoImage2 == null) {
				infoImage2 = (ImageView) wrapperRoot.findViewById(R.id.info_image2);
			}
			return infoImage2;
		}

		public TextView getInfoName2() {
			if (infoName2 == null) {
				infoName2 = (TextView) wrapperRoot.findViewById(R.id.info_name2);
			}
			return infoName2;
		}

	}
}
