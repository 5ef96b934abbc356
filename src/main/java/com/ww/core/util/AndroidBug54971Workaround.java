/*
 * Resizes an activity's content view to the part of the window that is still visible, so the soft
 * keyboard shrinks the layout even when the window does not resize by itself. assistActivity
 * attaches a global layout listener. On each layout pass the visible height is recomputed and
 * applied only when it has changed.
 */
package com.ww.core.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏/沉浸状态下输入法弹出时 adjustResize 不生效的处理 (Android issue 54971):
 * 内容区高度跟随可见区域
 */
public class AndroidBug54971Workaround {
	private final View mChildOfContent;
	private int usableHeightPrevious;

	public static void assistActivity(View content) {
		if (content != null) {
			// The instance stays reachable through the listener it registers, so the result need
			// not be stored.
			new AndroidBug54971Workaround(content);
		}
	}

	private AndroidBug54971Workaround(View content) {
		mChildOfContent = content;
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
	}

	private void possiblyResizeChildOfContent() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		int[] loc = new int[2];
		mChildOfContent.getLocationInWindow(loc);
		// The usable height is the visible frame's bottom minus the view's top in the window, e.g.
		// 1200 − 72 = 1128.
		int usableHeightNow = r.bottom - loc[1];
		// Skipping an unchanged height stops requestLayout from retriggering this endlessly;
		// non-positive heights are ignored.
		if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
			ViewGroup.LayoutParams lp = mChildOfContent.getLayoutParams();
			if (lp != null) {
				lp.height = usableHeightNow;
				mChildOfContent.requestLayout();
			}
			usableHeightPrevious = usableHeightNow;
		}
	}
}
