/*
 * View that draws a spinner in its largest centred square. Each onDraw paints the full ring at a
 * quarter of the paint's alpha, then a 90-degree arc at full alpha starting at the current angle.
 * While VISIBLE it advances the angle and asks for the next frame, so the animation runs only as
 * long as onDraw keeps being called.
 */
package com.cyrafen.smarthome.ltnfc.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Indeterminate ring shown while the firmware is sent: a quarter arc turning over a faint full
 * ring, redrawn each frame while visible.
 */
public class UpgradeProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Start of the bright arc in degrees; it wraps at 360.
     */
    private float angle;

    public UpgradeProgressBar(Context context) {
        this(context, null);
    }

    public UpgradeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp converted to pixels, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF888888);
    }

    /**
     * Sets the ring's colour from a colour resource.
     */
    public void setup(@ColorRes int color) {
        paint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view instead of clipped at its
        // edges.
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        // Example: 200 x 100 px with an 8 px stroke gives size 100, bounds 4..96 on both axes,
        // then a shift of 50 px right to centre them.
        bounds.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        int alpha = paint.getAlpha();
        // Example: alpha 255 draws the track at 63; the original alpha is restored for the arc.
        paint.setAlpha(alpha / 4);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setAlpha(alpha);
        canvas.drawArc(bounds, angle, 90, false, paint);
        if (getVisibility() == VISIBLE) {
            // 6 degrees per frame makes one turn every 60 frames.
            angle = (angle + 6) % 360;
            postInvalidateOnAnimation();
        }
    }
}
