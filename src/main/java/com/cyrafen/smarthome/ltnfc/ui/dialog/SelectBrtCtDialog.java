/*
 * Shows a dialog with two seek bars, one setting brt and one setting ct, and hands the chosen pair
 * to a save listener. Callers chain the setters to supply the title, button texts, starting brt
 * and ct, and the listener. asDefault's view converter then reads those fields to build the view.
 * One shared change listener turns each bar's progress into brt or ct and writes its label, so
 * after setup the fields match what the labels show. Confirm passes the fields to the listener,
 * and both buttons dismiss.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.view.Gravity;
import android.widget.SeekBar;

import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSelectBrtCtBinding;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LightUtils;

import java.util.Locale;

public class SelectBrtCtDialog extends SmartDialog<DialogSelectBrtCtBinding> {

    private String title;
    private String cancelString;
    private String confirmString;
    /**
     * This value is 1-based. Until the view is set up it holds whatever setBrt passed, or 0 if
     * setBrt was never called.
     */
    private int brt;
    /**
     * This holds the starting value from setCt until the listener overwrites it with a stepped
     * value.
     */
    private int ct;

    private OnSaveListener onSaveListener;

    /**
     * Both bars share this listener, which tells them apart by identity against the binding's
     * fields. A bar matching neither field is ignored.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar == mViewBinding.seekbarBrtOn){
                // The offset keeps brt at least 1: progress 0 gives 1, and progress 9 gives 10.
                brt = progress + 1;
                mViewBinding.tvBrtOn.setText(String.format(Locale.US, "%s[%d]",
                        LightUtils.brt2PercentHasBelowZero(brt), brt));
            } else if (seekBar == mViewBinding.seekbarCtOn){
                ct = Constants.CT8_MIN + progress;
                // The raw value CT8_MIN + progress goes through getStepK, and the result is both
                // stored and shown, so onSave receives the stepped figure.
                ct = SourceHelper.getStepK(ct);
                mViewBinding.tvCtOn.setText(String.format(Locale.US, "%sK", ct));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_select_brt_ct;
    }

    @Override
    protected String tag() {
        return "select_brt_ct_dialog";
    }

    /**
     * The converter reads title, button texts, brt and ct from the dialog when it runs, so setters
     * called after that do not change the view. The listener, brt and ct are still read at click
     * time.
     */
    public static SelectBrtCtDialog asDefault() {
        return (SelectBrtCtDialog) new SelectBrtCtDialog().setViewConverter(new ViewConverter<DialogSelectBrtCtBinding, SelectBrtCtDialog>() {
            @Override
            protected void convertView(DialogSelectBrtCtBinding viewBinding, SelectBrtCtDialog dialog) {
                viewBinding.tvTitle.setText(dialog.title);
                // Button texts given by the caller replace the layout's cancel and confirm.
                if (dialog.cancelString != null) viewBinding.tvCancel.setText(dialog.cancelString);
                if (dialog.confirmString != null) viewBinding.tvConfirm.setText(dialog.confirmString);
                // The max is set before the progress below, because SeekBar clamps setProgress to
                // its current max and would cut an offset past the default max.
                viewBinding.seekbarCtOn.setMax(Constants.CT8_PROGRESS);
                viewBinding.setClickCommand(new BindingCommand<>(view -> {
                    switch (view.getId()){
                        case R.id.tv_cancel:{
                            // Cancel closes the dialog without calling the listener.
                            dialog.dismissDialog();
                        } break;
                        case R.id.tv_confirm:{
                            if (dialog.onSaveListener != null){
                                // Passes brt and ct as last written by a bar. The listener's
                                // boolean result is ignored, and the dialog closes either way.
                                dialog.onSaveListener.onSave(dialog.brt, dialog.ct);
                            }
                            dialog.dismissDialog();
                        } break;
                    }
                }));
                // Listeners are attached before the initial progress is set so the labels get
                // filled. SeekBar fires no callback when the new progress equals the current one,
                // so the listener is then run once more for each bar's progress.
                viewBinding.seekbarBrtOn.setOnSeekBarChangeListener(dialog.seekBarChangeListener);
                viewBinding.seekbarCtOn.setOnSeekBarChangeListener(dialog.seekBarChangeListener);
                // SeekBar clamps progress to 0..max. So an unset brt of 0 gives progress 0, and
                // the forced callback below turns brt into 1. Likewise a ct under CT8_MIN is read
                // back as getStepK(CT8_MIN).
                viewBinding.seekbarBrtOn.setProgress(dialog.brt-1);
                viewBinding.seekbarCtOn.setProgress(dialog.ct-Constants.CT8_MIN);
                dialog.seekBarChangeListener.onProgressChanged(viewBinding.seekbarBrtOn, viewBinding.seekbarBrtOn.getProgress(), false);
                dialog.seekBarChangeListener.onProgressChanged(viewBinding.seekbarCtOn, viewBinding.seekbarCtOn.getProgress(), false);
            }
        }).setMargin(16).setY(16).setGravity(Gravity.BOTTOM);
    }


    public SelectBrtCtDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectBrtCtDialog setCancelString(String cancelString) {
        this.cancelString = cancelString;
        return this;
    }

    public SelectBrtCtDialog setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        return this;
    }

    public SelectBrtCtDialog setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
        return this;
    }

    public SelectBrtCtDialog setBrt(int brt) {
        this.brt = brt;
        return this;
    }

    public SelectBrtCtDialog setCt(int ct) {
        this.ct = ct;
        return this;
    }

    public interface OnSaveListener {
        boolean onSave(int brt, int ct);
    }
}
