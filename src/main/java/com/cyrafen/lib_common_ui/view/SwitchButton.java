/*
 * Measures itself at 48 by 28 dp unless the parent's spec says otherwise. On each draw it paints a
 * rounded track whose colour follows the enabled and checked state, with the thumb at the right
 * end when checked and at the left end otherwise. Toggling comes from CompoundButton's click
 * handling, and setChecked is overridden so that the view redraws at once.
 */
package com.cyrafen.lib_common_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.cyrafen.lib_common_ui.R;

/**
 * An on/off switch drawn as a rounded track with a round thumb; a tap toggles it. Checked state
 * and listener come from CompoundButton.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF track = new RectF();

    private final float density;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the preferred size unless the spec is EXACTLY, or AT_MOST with a
        // smaller limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = 2 * density;
        track.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Example: a height of 28 dp at density 2 gives 56 px, an inset of 4, a track height of
        // 48, a radius of 24 and a thumb radius of 20.
        float radius = track.height() / 2;
        int trackColor = !isEnabled() ? R.color.lib_switch_disabled
                : isChecked() ? R.color.lib_switch_on : R.color.lib_switch_off;
        paint.setColor(ContextCompat.getColor(getContext(), trackColor));
        canvas.drawRoundRect(track, radius, radius, paint);
        float thumbRadius = radius - inset;
        // The thumb centre sits one track radius in from the end, so the thumb is concentric with
        // the track's rounded end.
        float cx = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.lib_switch_thumb));
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }
}
