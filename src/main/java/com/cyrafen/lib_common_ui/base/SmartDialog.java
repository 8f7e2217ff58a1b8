/*
 * Dialog fragment configured by chained setters that store margin, y offset, gravity and outside
 * cancel. onCreateView inflates the binding and hands it to the ViewConverter. onStart applies the
 * stored window layout each time the dialog starts, so setters take effect at the next start. The
 * binding is unbound and cleared in onDestroyView.
 */
package com.cyrafen.lib_common_ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog built from a binding layout. The subclass names the layout and a tag; the ViewConverter
 * fills the views each time they are created. Margin (to the screen sides) and y are in dp.
 */
public abstract class SmartDialog<V extends ViewDataBinding> extends DialogFragment {

    protected V mViewBinding;

    /**
     * A raw type, so one field can hold a converter for any subclass. As a plain field it is not
     * saved with the fragment's state, so a dialog recreated by the system has no converter.
     */
    private ViewConverter viewConverter;

    private int margin;

    private int y;

    /**
     * Center by default. The other settings start at 0 dp margin, 0 dp offset and no outside
     * cancel.
     */
    private int gravity = Gravity.CENTER;

    private boolean outCancel;

    protected abstract int provideLayoutId();

    /** The fragment tag the dialog is shown under. */
    protected abstract String tag();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title area is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(inflater, provideLayoutId(), container, false);
        if (viewConverter != null) {
            // Runs on each view creation, not only the first.
            viewConverter.convertView(mViewBinding, this);
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // y offsets the window from the position gravity gives it.
        params.y = dp(y);
        // Example: a 1080 px wide screen at density 3 with margin 20 gives 1080 - 2 * 60 = 960 px.
        params.width = metrics.widthPixels - 2 * dp(margin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(outCancel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewBinding != null) {
            mViewBinding.unbind();
            mViewBinding = null;
        }
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it. For example, 15 dp at density
        // 1.5 is 22.5, which becomes 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public SmartDialog<V> setViewConverter(ViewConverter<V, ? extends SmartDialog<V>> viewConverter) {
        this.viewConverter = viewConverter;
        return this;
    }

    public SmartDialog<V> setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public SmartDialog<V> setY(int y) {
        this.y = y;
        return this;
    }

    public SmartDialog<V> setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public SmartDialog<V> setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public void showDialog(FragmentActivity activity) {
        // The tag from tag() is what findFragmentByTag will find it under.
        show(activity.getSupportFragmentManager(), tag());
    }

    public void dismissDialog() {
        // Allowing state loss lets the dialog close after the activity has saved its state, where
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Fills the dialog's views; D is the concrete dialog, so its fields are at hand.
     */
    public abstract static class ViewConverter<V extends ViewDataBinding, D> {
        protected abstract void convertView(V viewBinding, D dialog);
    }
}
