/*
 * A TextView that sets its typeface from the asset fonts/<name>.ttf; every constructor loads
 * tang_gbk, and setTypefaceName swaps in another font file.
 */
package com.ww.phone.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
	private Context mContext;
	/**
	 * Holds only the part between "fonts/" and ".ttf".
	 */
	private String typefaceName="tang_gbk";
	
	
	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext=context;
		Typeface typeface=Typeface.createFromAsset(mContext.getAssets(),"fonts/"+typefaceName+".ttf");
		this.setTypeface(typeface);
	}
	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		Typeface typeface=Typeface.createFromAsset(mContext.getAssets(),"fonts/"+typefaceName+".ttf");
		this.setTypeface(typeface);
	}
	public FontTextView(Context context) {
		super(context);
		this.mContext=context;
		Typeface typeface=Typeface.createFromAsset(mContext.getAssets(),"fonts/"+typefaceName+".ttf");
		this.setTypeface(typeface);
	}
	
	/**
	 * 获取字体名称。
	 */
	public String getTypefaceName() {
		return typefaceName;
	}
	/**
	 * 更改字体
	 */
	public void setTypefaceName(String typefaceName) {
		// The name is stored before loading, so if the asset cannot be opened and createFromAsset
		// throws, getTypefaceName already returns the new name.
		this.typefaceName = typefaceName;
		//字库根据本地字体库路径更改
		Typeface typeface=Typeface.createFromAsset(mContext.getAssets(),"fonts/"+typefaceName+".ttf");
		this.setTypeface(typeface);
		System.gc();
	}
}
