// Stand-in for RangeSeekBar: a horizontal bar with two thumbs (one in single mode) over [min, max].
// Layout attributes, read by name: rsb_min, rsb_max (default 0 and 100), rsb_mode ("single" or 1
// for one thumb, "range" or 2 for two) and rsb_min_interval (least distance between the thumbs).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private float min = 0, max = 100, minInterval = 0;
    private boolean single;
    private final SeekBar left = new SeekBar();
    private final SeekBar right = new SeekBar();
    private SeekBar dragging;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            switch (attrs.getAttributeName(i)) {
                case "rsb_min":
                    min = Float.parseFloat(value);
                    break;
                case "rsb_max":
                    max = Float.parseFloat(value);
                    break;
                case "rsb_min_interval":
                    minInterval = Float.parseFloat(value);
                    break;
                case "rsb_mode":
                    single = "single".equals(value) || "1".equals(value);
                    break;
                default:
                    break;
            }
        }
        left.progress = min;
        right.progress = max;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    /** Changes the scale only; the thumbs are moved into it without telling the listener. */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        right.progress = clamp(right.progress, min, max);
        left.progress = clamp(left.progress, min, single ? max : Math.max(min, right.progress - minInterval));
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, right.progress);
    }

    /** Moves both thumbs (clamped to the scale) and reports a change to the listener. */
    public void setProgress(float leftValue, float rightValue) {
        float l = clamp(leftValue, min, max);
        float r = single ? max : clamp(Math.max(rightValue, l + minInterval), min, max);
        if (!single) l = Math.max(min, Math.min(l, r - minInterval));
        if (l == left.progress && r == right.progress) return;
        left.progress = l;
        right.progress = r;
        invalidate();
        changed(false);
    }

    private void changed(boolean fromUser) {
        if (listener != null) listener.onRangeChanged(this, left.progress, right.progress, fromUser);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private float radius() {
        return 10 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + radius();
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius());
    }

    private float xOf(float value) {
        return trackStart() + (max == min ? 0 : (value - min) / (max - min) * trackWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (3 * radius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float lx = xOf(left.progress);
        float rx = xOf(single ? left.progress : right.progress);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, paint);
        paint.setColor(isEnabled() ? Color.rgb(0xE5, 0x39, 0x35) : Color.GRAY);
        canvas.drawLine(single ? trackStart() : lx, cy, rx, cy, paint);
        drawThumb(canvas, lx, cy);
        if (!single) drawThumb(canvas, rx, cy);
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, radius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(x, cy, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb; when they meet, the side of the touch decides.
                float dl = Math.abs(x - xOf(left.progress)), dr = Math.abs(x - xOf(right.progress));
                dragging = single || dl < dr || (dl == dr && x < xOf(left.progress)) ? left : right;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == left);
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) drag(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) listener.onStopTrackingTouch(this, dragging == left);
                dragging = null;
                return true;
            default:
                return true;
        }
    }

    private void drag(float x) {
        float value = min + clamp((x - trackStart()) / trackWidth(), 0, 1) * (max - min);
        if (dragging == left) {
            value = clamp(value, min, single ? max : Math.max(min, right.progress - minInterval));
        } else {
            value = clamp(value, Math.min(max, left.progress + minInterval), max);
        }
        if (value == dragging.progress) return;
        dragging.progress = value;
        invalidate();
        changed(true);
    }
}
