/*
 * Shows a colour wheel dialog. A WheelView draws a swept-gradient ring around a filled centre
 * disc. Touching or dragging on the ring sets the disc to the hue under the finger, using the same
 * COLORS stops the gradient uses. Lifting the finger inside the disc hands that colour to the
 * listener and dismisses the dialog.
 */
package com.ww.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel: touching the ring picks a hue into the centre, tapping the centre confirms.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * Hue stops for both the drawn gradient and hue(); the last stop repeats the first, so the
	 * ring has no seam and six equal segments lie between seven stops.
	 */
	private static final int[] COLORS = { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
			0xFFFFFF00, 0xFFFF0000 };

	private OnColorChangedListener mListener;
	private int mInitialColor;
	private String mTitle;

	public ColorPickerDialog(Context context, int initialColor, String title, OnColorChangedListener listener) {
		super(context);
		mInitialColor = initialColor;
		mTitle = title;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTitle);
		setContentView(new WheelView(getContext()));
	}

	private class WheelView extends View {
		/**
		 * The wheel is a square of 240 density-independent pixels, converted to real pixels. The
		 * ring and disc radii are fractions of this size.
		 */
		private int size = (int) (240 * getResources().getDisplayMetrics().density);
		private Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Paint center = new Paint(Paint.ANTI_ALIAS_FLAG);

		WheelView(Context c) {
			super(c);
			// The gradient is centred at 0,0 because onDraw moves the canvas origin to the view's
			// centre before drawing.
			ring.setShader(new SweepGradient(0, 0, COLORS, null));
			ring.setStyle(Paint.Style.STROKE);
			ring.setStrokeWidth(size / 8f);
			center.setColor(mInitialColor);
		}

		@Override
		protected void onMeasure(int w, int h) {
			setMeasuredDimension(size, size);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.translate(size / 2f, size / 2f);
			// The ring's centreline lies at 3/8 of the size and its stroke is size/8 wide, so its
			// outer edge reaches 7/16 of the size and stays inside the half-size bounds.
			canvas.drawCircle(0, 0, size * 3 / 8f - 2, ring);
			canvas.drawCircle(0, 0, size / 6f, center);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX() - size / 2f, y = event.getY() - size / 2f;
			boolean inCenter = Math.hypot(x, y) <= size / 6f;
			// A lift inside the disc confirms. Any other event inside the disc does nothing, and
			// every event outside it, including moves, updates the preview.
			if (event.getAction() == MotionEvent.ACTION_UP && inCenter) {
				mListener.colorChanged(center.getColor());
				dismiss();
			} else if (!inCenter) {
				// atan2 gives -π..π, so unit is -0.5..0.5 and negatives are shifted by 1. For
				// example, a touch straight below the centre (screen y grows downward) gives π/2,
				// so unit is 0.25.
				float unit = (float) (Math.atan2(y, x) / (2 * Math.PI));
				center.setColor(hue(unit < 0 ? unit + 1 : unit));
				invalidate();
			}
			return true;
		}
	}

	/** Colour at fraction unit (0..1) around the ring. */
	private static int hue(float unit) {
		// Unit 0.25 gives p = 1.5, so i = 1 and f = 0.5. Mixing stops 1 and 2 then gives rgb(128,
		// 0, 255).
		float p = unit * (COLORS.length - 1);
		int i = (int) p;
		// This guards unit = 1, where p equals the last index and there is no next stop to mix
		// with.
		if (i >= COLORS.length - 1) {
			return COLORS[COLORS.length - 1];
		}
		float f = p - i;
		int c0 = COLORS[i], c1 = COLORS[i + 1];
		return Color.rgb(mix(Color.red(c0), Color.red(c1), f), mix(Color.green(c0), Color.green(c1), f),
				mix(Color.blue(c0), Color.blue(c1), f));
	}

	private static int mix(int a, int b, float f) {
		// This is linear interpolation of one channel, rounded. mix(255, 0, 0.5) is 255 +
		// round(-127.5) = 255 - 127 = 128.
		return a + Math.round(f * (b - a));
	}
}
