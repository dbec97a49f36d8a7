/*
 * Header refresh is one state machine held in mRefreshState, driven by both touch events and
 * header taps. While the list is at its top and not refreshing, a drag pads the header and
 * switches between the pull and release labels by comparing the pull with the header's height.
 * Letting go in the release state enters refreshing and calls the listener, while letting go short
 * of it resets the header. Only onRefreshComplete leaves the refreshing state. The footer works on
 * its own, and setFooterView must run before onClickedMore or onLoadMoreComplete.
 */
package com.pelvetra.azkals.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvetra.azkals.R;

/**
 * A list with a header that refreshes it when pulled down past its height and let go, or when
 * tapped, and a "more" footer that the owner runs through onClickedMore and onLoadMoreComplete.
 */
public class PullToRefreshListView extends ListView {
	/**
	 * Header states: TAP_TO_REFRESH at rest, PULL_TO_REFRESH and RELEASE_TO_REFRESH while
	 * dragging, and REFRESHING from prepareForRefresh until resetHeader. REFRESHING blocks further
	 * drags and taps.
	 */
	private static final int TAP_TO_REFRESH = 1;
	private static final int PULL_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener mOnRefreshListener;
	private int mRefreshState = TAP_TO_REFRESH;
	private float mDownY;

	private final View mRefreshView;
	private final ImageView mRefreshImage;
	private final ProgressBar mRefreshProgress;
	private final TextView mRefreshText;

	/**
	 * These stay null until setFooterView, and the footer methods use them without checks.
	 */
	private View mFooterView;
	private ProgressBar mMoreProgress;
	private TextView mMoreText;
	private int mMoreLabelId;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRefreshView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		mRefreshImage = (ImageView) mRefreshView.findViewById(R.id.pull_to_refresh_image);
		mRefreshProgress = (ProgressBar) mRefreshView.findViewById(R.id.pull_to_refresh_progress);
		mRefreshText = (TextView) mRefreshView.findViewById(R.id.pull_to_refresh_text);
		mRefreshView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRefreshState != REFRESHING) {
					prepareForRefresh();
					onRefresh();
				}
			}
		});
		// The header is added in the constructor, so it is in place before any adapter is set. It
		// sits at position 0 and shifts the owner's rows by one.
		addHeaderView(mRefreshView);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		mOnRefreshListener = onRefreshListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mRefreshState != REFRESHING && getFirstVisiblePosition() == 0) {
				// the header follows half the pull
				int pull = Math.max(0, (int) (event.getY() - mDownY) / 2);
				// Top padding pushes the header down by the pull. Example: a move from Y 0 to Y
				// 600 gives (600 - 0) / 2 = 300, so release is armed only if the header is under
				// 300 px tall. An upward move clamps to 0.
				mRefreshView.setPadding(0, pull, 0, 0);
				setRefreshState(pull > mRefreshView.getHeight() ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Letting go acts only on the drag states: past the height it refreshes, short of it
			// the padding and labels go back. TAP_TO_REFRESH and REFRESHING are left as they are.
			if (mRefreshState == RELEASE_TO_REFRESH) {
				prepareForRefresh();
				onRefresh();
			} else if (mRefreshState == PULL_TO_REFRESH) {
				resetHeader();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * This runs on every move while dragging, and the arrow turns 180 degrees only in the release
	 * state.
	 */
	private void setRefreshState(int state) {
		mRefreshState = state;
		mRefreshText.setText(state == RELEASE_TO_REFRESH ? R.string.pull_to_refresh_release_label
				: R.string.pull_to_refresh_pull_label);
		mRefreshImage.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
	}

	private void resetHeader() {
		mRefreshState = TAP_TO_REFRESH;
		mRefreshView.setPadding(0, 0, 0, 0);
		mRefreshText.setText(R.string.pull_to_refresh_tap_label);
		mRefreshImage.setRotation(0);
		mRefreshImage.setVisibility(View.VISIBLE);
		mRefreshProgress.setVisibility(View.GONE);
	}

	/**
	 * Shows the header as refreshing; the owner then calls onRefresh.
	 */
	public void prepareForRefresh() {
		mRefreshState = REFRESHING;
		mRefreshView.setPadding(0, 0, 0, 0);
		mRefreshImage.setVisibility(View.GONE);
		mRefreshProgress.setVisibility(View.VISIBLE);
		mRefreshText.setText(R.string.pull_to_refresh_refreshing_label);
	}

	/**
	 * This does not touch the state, so the header shows refreshing until the owner calls
	 * onRefreshComplete, even when no listener is set.
	 */
	public void onRefresh() {
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh();
		}
	}

	/**
	 * Resets the header and selects the given row, 1 being the first row below the header.
	 */
	public void onRefreshComplete(int row) {
		resetHeader();
		setSelection(row);
	}

	/**
	 * Adds the "more" footer, hidden until onLoadMoreComplete(true).
	 */
	public void setFooterView(int labelId, OnClickListener moreListener) {
		// The label is kept so onLoadMoreComplete can put it back after onClickedMore shows the
		// loading text.
		mMoreLabelId = labelId;
		mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.more, this, false);
		mMoreProgress = (ProgressBar) mFooterView.findViewById(R.id.more_progress);
		mMoreText = (TextView) mFooterView.findViewById(R.id.more_text);
		mFooterView.setOnClickListener(moreListener);
		// This runs before the footer is added, so the footer starts hidden, labelled and
		// clickable.
		onLoadMoreComplete(false);
		addFooterView(mFooterView);
	}

	public void onClickedMore() {
		mMoreText.setText(R.string.loading);
		mMoreProgress.setVisibility(View.VISIBLE);
		// The footer stays unclickable until onLoadMoreComplete.
		mFooterView.setClickable(false);
	}

	public void onLoadMoreComplete(boolean show) {
		mMoreText.setText(mMoreLabelId);
		mMoreProgress.setVisibility(View.GONE);
		mFooterView.setClickable(true);
		mFooterView.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
