/*
 * Builds a scrolling marquee line from the names in the dailis string array. getList prefixes each
 * name and appends a random reward text, shuffles the array, joins the entries with spaces into
 * the days view, and then starts the marquee. setTextMarquee needs getList to have found days
 * first; before that it does nothing.
 */
package com.ww.phone.activity.main.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ww.phone.R;
import com.ww.phone.widget.FontTextView;

import java.util.Random;

public class MarqueeUtil {

	Activity mContext;
	private FontTextView days;
	private String[] names;

	public MarqueeUtil(Activity mContext) {
		this.mContext = mContext;
	}

	public void getList() {
		days = (FontTextView) mContext.findViewById(R.id.days);
		names = mContext.getResources().getStringArray(R.array.dailis);
		for (int i = 0; i < names.length; i++) {
			names[i] = "恭喜" + names[i] + buildRewardMessage();
		}
		// Shuffles the first 40 positions, so the array must hold at least 40 names.
		randSelect(names, 40);
		String str = "";
		for (int i = 0; i < names.length; i++) {
			str += names[i] + "   ";
		}
		days.setText(str);
		setTextMarquee();
	}

	/**
	 * Partial Fisher–Yates shuffle: position i swaps with a random index from i to the end, so the
	 * first n slots hold a uniform random selection.
	 */
	public void randSelect(String[] nums, int n) {
		Random rand = new Random();
		for (int i = 0; i < n; i++)
			swap(nums, i, i + rand.nextInt(nums.length - i));
	}

	public void swap(String[] nums, int m, int n) {
		String temp = nums[n];
		nums[n] = nums[m];
		nums[m] = temp;
	}

	public static String buildRewardMessage() {
		int roll = new Random().nextInt(100);
		// The last digit of a roll from 0 to 99 picks the text: 0 and 3 give a cash amount, 4, 1
		// and 2 give specific membership types, and 5 to 9 give the monthly membership.
		int digit = roll % 10;
		String result = null;
		if (digit == 0) {
			// randomUpTo(3) returns 1 or 2, so the amount is 129 or 128. The branch below uses
			// randomUpTo(6), which returns 1 to 5, giving 259 down to 255.
			int amount = 130 - randomUpTo(3);
			result = "在微商小蜜成功提现" + amount + "元";
		} else if (digit == 3) {
			int amount = 260 - randomUpTo(6);
			result = "在微商小蜜成功提现" + amount + "元";
		} else if (digit == 4) {
			result = "成功开通微商小蜜黑钻会员";
		} else if (digit == 1) {
			result = "成功开通微商小蜜紫钻会员";
		} else if (digit == 2) {
			result = "成功开通微商小蜜年会员";
		} else if (digit == 3) {
			result = "成功开通微商小蜜红钻会员";
		} else {
			result = "成功开通微商小蜜月会员";
		}
		return result;
	}

	private static int randomUpTo(double max) {
		double min = 1;
		// Scales a double from [0,1) into [1,max) and truncates it, so the result runs from 1 to
		// max minus one for whole-number max.
		double boundedDouble = min + (new Random().nextDouble() * (max - min));
		return (int) boundedDouble;
	}

	public void setTextMarquee() {
		if (days != null) {
			days.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			days.setSingleLine(true);
			// The marquee scrolls only while the view is selected and focusable, so these flags
			// are set together with single-line ellipsizing.
			days.setSelected(true);
			days.setFocusable(true);
			days.setFocusableInTouchMode(true);
		}
	}

}
