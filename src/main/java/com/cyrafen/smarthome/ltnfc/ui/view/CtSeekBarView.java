/*
 * Colour-temperature seek bar that has side views on the left and right of the track. Their widths
 * cover the parts of the scale below a minimum and above a maximum. setRange turns the bounds into
 * pixel widths, and changeView narrows a side view when the thumb is within half its width of that
 * edge. Type 4 uses the CT8 scale and any other type uses the CT6 scale.
 */
package com.cyrafen.smarthome.ltnfc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

/**
 * 色温SeekBar带有背景的自定义view
 *
 */

public class CtSeekBarView extends RelativeLayout {
	
	//三个子view,包括SeekBar、左边背景和右边背景
	private View          left;
	private View          right;
	
	public AppCompatSeekBar seekBar;
	
	public CtSeekBarView(Context context) {
		this(context, null);
	}
	
	public CtSeekBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Inflates the layout into this view; the other constructors come here, so seekBar, left and
	 * right are always assigned.
	 */
	public CtSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.view_ct_range_seekbar, this);
		
		seekBar = view.findViewById(R.id.seekbar);
		left = view.findViewById(R.id.seekbar_left);
		right = view.findViewById(R.id.seekbar_right);
	}
	
	public void setRange(int min, int max){
		setRange(4, min, max);
	}
	
	public void setRange(int type, int min, int max) {
		// Widths come from the progress drawable's current bounds, so they are computed 100 ms
		// later rather than at once. After that, the last value given to changeView is applied
		// again.
		postDelayed(() -> {
			leftWidth = getCtLeftWidth(type, min);
			rightWidth = getCtRightWidth(type, max);
			setLeftWidth(leftWidth);
			setRightWidth(rightWidth);
			changeView(type, ctValue);
		}, 100);
	}
	
	/**
	 * Last value passed to changeView, which setRange re-applies; it is 0 until the first call.
	 */
	private int ctValue;
	
	public void changeView(int ct){
		changeView(4, ct);
	}
	
	public void changeView(int type, int value) {
		ctValue = value;
		int halfThumbWidth = seekBar.getThumb().getBounds().width() / 2;
		// Pixel distance of the value past the minimum edge. For example, with leftWidth 100 and a
		// 40 px thumb, a value at 110 px gives an offset of 10, below the half-width of 20, so the
		// left view becomes 110 - 20 + 5 = 95.
		int leftOffset = getCtLeftWidth(type, value) - leftWidth;
		LHomeLog.i(getClass(), "changeView:" + value + ";width:" + leftOffset);
		if (leftOffset < 0 || leftOffset >= halfThumbWidth) {
			setLeftWidth(leftWidth);
		} else {
			setLeftWidth(getCtLeftWidth(type, value) - halfThumbWidth + 5);
		}
		
		// This mirrors the left side, measuring from the maximum edge toward the value.
		int rightOffset = getCtRightWidth(type, value) - rightWidth;
		if (rightOffset < 0 || rightOffset >= halfThumbWidth) {
			setRightWidth(rightWidth);
		} else {
			setRightWidth(getCtRightWidth(type, value) - halfThumbWidth + 5);
		}
	}
	
	/**
	 * Pixel widths for the range bounds; both stay 0 until the delayed task in setRange has run.
	 */
	private int leftWidth;
	private int rightWidth;
	
	public void setLeftWidth(int width) {
		ViewGroup.LayoutParams mParams = left.getLayoutParams();
		mParams.width = width;
		left.setLayoutParams(mParams);
	}
	
	public void setRightWidth(int width) {
		ViewGroup.LayoutParams mParams = right.getLayoutParams();
		mParams.width = width;
		right.setLayoutParams(mParams);
	}
	
	/**
	 * Takes the fraction of the scale span from its minimum up to ct and multiplies it by the
	 * track width, truncating the result. On a 400 px track, a value a quarter of the way along
	 * gives 100. A value below the minimum gives a negative width.
	 */
	private int getCtLeftWidth(int type, int ct) {
		int trackWidth = seekBar.getProgressDrawable().getBounds().width();
		float f;
		if (type == 4) {
			// 开尔文色温 1000K ~ 10000K
			f = (ct - Constants.CT8_MIN) * 1.0f / Constants.CT8_PROGRESS;
		} else {
			f = (ct - Constants.CT6_MIN) * 1.0f / Constants.CT6_PROGRESS;
		}
		
		return (int) (f * trackWidth);
	}
	
	/**
	 * Same as the left width, but measured from the scale maximum down to ct.
	 */
	private int getCtRightWidth(int type, int ct) {
		int trackWidth = seekBar.getProgressDrawable().getBounds().width();
		float f;
		if (type == 4) {
			f = (Constants.CT8_MAX - ct) * 1.0f / Constants.CT8_PROGRESS;
		} else {
			f = (Constants.CT6_MAX - ct) * 1.0f / Constants.CT6_PROGRESS;
		}
		return (int) (f * trackWidth);
	}
}
