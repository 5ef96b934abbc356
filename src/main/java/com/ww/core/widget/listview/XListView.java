/*
 * Wraps ListView with a pull-down refresh header and a load-more footer, both driven from
 * onTouchEvent: dragging at the top grows the header, and releasing past its full height calls
 * startRefresh, while dragging up with the last row on screen or tapping the footer calls
 * startLoadMore. Each start sets a busy flag and calls the IXListViewListener, and the owner must
 * call stopRefresh or stopLoadMore when its work ends, or later refreshes and loads are refused.
 * Header and footer are inflated once in init and added as the list's first and last rows, so they
 * count in getCount and in positions.
 */
package com.ww.core.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ww.core.R;

/**
 * 下拉刷新、上拉(或点击底部)加载更多的 ListView.
 * 刷新头始终是第 0 行 (hideHeader 只收起它), 所以数据从 position 1 开始.
 */
public class XListView extends ListView {
	/**
	 * Drag damping: the header grows by the finger's travel divided by this, so a 90px pull adds
	 * 50px.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Upward travel in pixels, summed while the last row is visible, that a release must exceed to
	 * load more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private IXListViewListener mListViewListener;
	/**
	 * -1 means no known previous Y, so the next MOVE measures from its own position.
	 */
	private float mLastY = -1;
	/**
	 * Upward pixels dragged in the current gesture with the last row showing; reset on DOWN and on
	 * release.
	 */
	private float mPullUp;

	private LinearLayout mHeaderView;
	private View mHeaderContent;
	private ImageView mHeaderArrow;
	private ProgressBar mHeaderProgress;
	private TextView mHeaderHint;
	/**
	 * The header content's full height as laid out, the line between a plain pull and
	 * release-to-refresh.
	 */
	private int mHeaderHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private View mFooterView;
	private View mFooterContent;
	private ProgressBar mFooterProgress;
	private TextView mFooterHint;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = (LinearLayout) inflater.inflate(R.layout.core_xlistview_header, null);
		mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderArrow = (ImageView) mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		// The designed height has to be read before the header is collapsed to 0.
		mHeaderHeight = mHeaderContent.getLayoutParams().height;
		setHeaderHeight(0);
		addHeaderView(mHeaderView);

		mFooterView = inflater.inflate(R.layout.core_xlistview_footer, null);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		// Footer content starts hidden and load-more starts disabled until
		// setPullLoadEnable(true).
		mFooterContent.setVisibility(View.GONE);
		// A tap on the footer goes through the same enable and busy checks as a pull.
		mFooterView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();

		void stopLoad();

		void getList();
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/**
	 * 收起并停用下拉刷新 (第 0 行仍在)
	 */
	public void hideHeader() {
		mEnablePullRefresh = false;
		setHeaderHeight(0);
	}

	/**
	 * 隐藏加载更多 (上拉到底仍加载下一页)
	 */
	public void hideFooter() {
		mFooterContent.setVisibility(View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (enable) {
			// Resets the footer to its idle hint, clearing any ready text left from a pull.
			setFooterState(false);
		}
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
		}
		// Collapses the header and restores the down arrow and normal hint.
		setHeaderHeight(0);
		setHeaderState(false, false);
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
		}
		setFooterState(false);
	}

	private void startLoadMore() {
		// Ignored while disabled or while a load is running, so only one load at a time reaches
		// the listener.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		setFooterState(true);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void startRefresh() {
		mPullRefreshing = true;
		// Holds the header open at full height while the refresh runs.
		setHeaderHeight(mHeaderHeight);
		setHeaderState(false, true);
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	/** 刷新头的高度在其内容上 (列表行高 0 会被当作 wrap_content) */
	private void setHeaderHeight(int height) {
		mHeaderContent.getLayoutParams().height = Math.max(0, height);
		mHeaderContent.requestLayout();
	}

	/**
	 * ready flips the arrow upward and shows the release hint; loading swaps the arrow for the
	 * spinner and takes priority over ready for the text.
	 */
	private void setHeaderState(boolean ready, boolean loading) {
		mHeaderProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
		mHeaderArrow.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		mHeaderArrow.setImageResource(ready ? R.drawable.ic_pulltorefresh_arrow_up : R.drawable.ic_pulltorefresh_arrow);
		mHeaderHint.setText(loading ? R.string.xlistview_header_hint_loading
				: ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
	}

	private void setFooterState(boolean loading) {
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		// The hint text always returns to normal here, whatever the loading flag.
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
		mFooterHint.setVisibility(loading ? View.GONE : View.VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// A MOVE with no DOWN before it gives zero delta for this event.
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Resizing applies at the top of the list when pulling down or while a header is
			// already showing, so dragging back up shrinks it; returning true keeps the list from
			// scrolling at the same time.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (mHeaderView.getHeight() > 0 || deltaY > 0)) {
				// Example: a 30px header and an 18px downward move give 30 + 10 = 40.
				int h = (int) (mHeaderView.getHeight() + deltaY / OFFSET_RADIO);
				setHeaderHeight(h);
				// Beyond the full height the hint switches to ready.
				setHeaderState(h > mHeaderHeight, false);
				return true;
			}
			// The last position is the footer row, so only upward moves with the list's end on
			// screen are counted.
			if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				mPullUp -= deltaY;
				// The ready hint appears only when load-more is enabled.
				if (mPullUp > PULL_LOAD_MORE_DELTA && mEnablePullLoad) {
					mFooterHint.setText(R.string.xlistview_footer_hint_ready);
				}
			}
			break;
		// UP, CANCEL and every other action end the gesture.
		default:
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getHeight() > 0) {
				// A release beyond full height starts a refresh; a shorter pull springs back to 0.
				if (mHeaderView.getHeight() > mHeaderHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			// Tried whenever the upward pull passed the threshold; startLoadMore itself checks
			// enable and busy.
			if (mPullUp > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// All events except the header-resizing moves reach ListView for normal scrolling.
		return super.onTouchEvent(ev);
	}
}
