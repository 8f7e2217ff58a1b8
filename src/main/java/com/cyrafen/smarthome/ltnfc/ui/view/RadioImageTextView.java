/*
 * FrameLayout that inflates an image-and-label layout into itself, reads its label from the
 * radioText attribute and starts showing the off image. The checked state isn't stored; the only
 * record of it is which drawable ivRadio shows. Callers that group several of these must call
 * setCheck(false) on the others themselves when one reports a change.
 */
package com.cyrafen.smarthome.ltnfc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.LayoutRadioImageTextViewBinding;

/**
 * A radio image with a label (app:radioText). A tap while enabled checks it and tells the
 * listener; setCheck only redraws and never calls the listener.
 */
public class RadioImageTextView extends FrameLayout {

    private final LayoutRadioImageTextViewBinding binding;
    /**
     * Independent of View.isEnabled; here it only gates the click handler.
     */
    private boolean enable = true;
    private OnCheckChangedListener listener;

    public RadioImageTextView(Context context) {
        this(context, null);
    }

    public RadioImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true adds the inflated layout as a child of this view.
        binding = LayoutRadioImageTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioImageTextView);
        binding.tvRadio.setText(a.getString(R.styleable.RadioImageTextView_radioText));
        // The TypedArray must be recycled once its values have been read.
        a.recycle();
        setCheck(false);
        setOnClickListener(v -> {
            if (!enable) return;
            // A tap on a view that is already checked still calls the listener with true again.
            setCheck(true);
            if (listener != null) {
                listener.onCheckChanged(this, true);
            }
        });
    }

    public void setListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A disabled view ignores taps and is drawn faded.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        // Example: disabled draws at 40% opacity, enabled at full.
        setAlpha(enable ? 1f : 0.4f);
    }

    public void setCheck(boolean check) {
        binding.ivRadio.setImageResource(check ? android.R.drawable.radiobutton_on_background
                : android.R.drawable.radiobutton_off_background);
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(RadioImageTextView view, boolean check);
    }
}
