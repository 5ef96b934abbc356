/*
 * EditText with a clear icon drawn as its right compound drawable. init chooses the icon, sizes it
 * and hooks focus and text changes to updateClear, which shows the icon only while the field has
 * focus and contains text. onTouchEvent clears the text when a release lands on the icon. Because
 * the icon's visibility is read back from the compound drawables, the right drawable slot belongs
 * to this class.
 */
package com.ww.core.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ww.core.R;

/**
 * 带清除按钮的输入框: 有内容且获得焦点时右侧显示清除图标, 点击清空
 */
public class CleanEditText extends EditText {
	private Drawable clear;

	public CleanEditText(Context context) {
		super(context);
		init();
	}

	public CleanEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CleanEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// A right drawable set in the layout becomes the icon; otherwise clear_nor is used.
		clear = getCompoundDrawables()[2];
		if (clear == null) {
			clear = getResources().getDrawable(R.drawable.clear_nor, null);
		}
		// The icon is a square of 1.2 times the text size, e.g. 20 px text gives 24 px.
		int size = (int) (getTextSize() * 1.2f);
		clear.setBounds(0, 0, size, size);
		setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(android.view.View v, boolean hasFocus) {
				updateClear();
			}
		});
		addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateClear();
			}

			public void afterTextChanged(Editable s) {
			}
		});
		updateClear();
	}

	private void updateClear() {
		if (clear == null) {
			return;
		}
		Drawable[] d = getCompoundDrawables();
		boolean show = hasFocus() && length() > 0;
		// The left, top and bottom drawables are kept as they are.
		setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release counts only while the icon is shown and only between the text area's right
		// edge and the right padding, e.g. width 600, total right padding 58 and right padding 10
		// give x from 542 to 590.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()
				&& event.getX() < getWidth() - getPaddingRight()) {
			// Emptying the text fires onTextChanged, which hides the icon again.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
