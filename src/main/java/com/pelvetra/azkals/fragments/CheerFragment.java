/*
 * Plays a cheer sound when the root view is tapped or the phone is shaken. Each play creates its
 * own MediaPlayer, which releases itself on completion. The ShakeListener is resumed and paused
 * along with this fragment.
 */
package com.pelvetra.azkals.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.utils.ShakeListener;

public class CheerFragment extends Fragment implements AzkalsConstants {
	
	private View mRoot;
	private AzkalsActivity activity;
	private SharedPreferences prefs;
	
	private MediaPlayer mp;
	private ShakeListener mShaker;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.cheer, null);
		return mRoot;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);
		
		activity = (AzkalsActivity) getActivity();
		prefs = activity.getPreferences(Context.MODE_PRIVATE);
		
		// register click listener
		mRoot.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				try {
        			Log.d("CHEER", "PRESS: Go Azkals!");
        			// MediaPlayer.create returns null when creation fails; the catch below then
        			// skips playback. mp keeps only the latest player, and overlapping presses
        			// each start their own.
        			mp = MediaPlayer.create(activity, R.raw.azkals_cheer_howl);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    	@Override
                    	public void onCompletion(MediaPlayer mp) {
                    		mp.release();
                    	}
                    });
                    mp.start();
        		}
        		catch (NullPointerException e) {e.printStackTrace();}
			}
		});
		
		// register shake sensor
		mShaker = new ShakeListener(activity);
        mShaker.setOnShakeListener(new ShakeListener.OnShakeListener () {
            @Override
            public void onShake()
            {
            	try{
            		// The fragment stays resumed whatever tab is shown, so the saved tab index (4,
            		// cheer) decides whether a shake plays.
            		if (prefs.getInt(LAST_SELECTED_TAB, 0) == 4) { // cheer
            			Log.d("CHEER", "SHAKE: Go Azkals!");
            			mp = MediaPlayer.create(activity, R.raw.azkals_cheer_howl);
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        	@Override
                        	public void onCompletion(MediaPlayer mp) {
                        		mp.release();
                        	}
                        });
                        mp.start();	
            		}
            	}
        		catch (NullPointerException e) {e.printStackTrace();}
            }
        });
	}
	
	/**
	 * mShaker is created in onActivityCreated, which runs before onResume, so it exists for both
	 * resume and pause.
	 */
	@Override
	public void onResume() {
		// for shaker
		mShaker.resume();
		super.onResume();
	}
	
	@Override
	public void onPause() {
		// for shaker
		mShaker.pause();
		super.onPause();
	}
}
