/*
 * Bottom-anchored scanning sheet built on SmartDialog. asDefault wires the layout's click command
 * so only the cancel view dismisses it, and onDismiss forwards each close to the optional
 * OnDialogCallback. Callers set the callback on the instance that asDefault returns, before
 * showing it.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.content.DialogInterface;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.DialogScanNfcBinding;

/**
 * "Ready to scan" sheet shown while the activity waits for a tag. The callback runs whenever it
 * closes: cancel, back, or dismissDialog after a tag was handled.
 */
public class ScanNfcDialog extends SmartDialog<DialogScanNfcBinding> {

    private OnDialogCallback onDialogCallback;

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_scan_nfc;
    }

    @Override
    protected String tag() {
        return "scan_nfc_dialog";
    }

    public static ScanNfcDialog asDefault() {
        // The chained setters return a SmartDialog type rather than this class, hence the cast
        // back.
        return (ScanNfcDialog) new ScanNfcDialog().setViewConverter(new ViewConverter<DialogScanNfcBinding, ScanNfcDialog>() {
            @Override
            protected void convertView(DialogScanNfcBinding viewBinding, ScanNfcDialog dialog) {
                viewBinding.setClickCommand(new BindingCommand<>(view -> {
                    // Clicks on any other view bound to this command do nothing.
                    if (view.getId() == R.id.tv_cancel) {
                        dialog.dismissDialog();
                    }
                }));
            }
        }).setMargin(16).setY(16).setGravity(Gravity.BOTTOM);
    }

    public ScanNfcDialog setOnDialogCallback(OnDialogCallback onDialogCallback) {
        this.onDialogCallback = onDialogCallback;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first; a missing callback is simply skipped.
        super.onDismiss(dialog);
        if (onDialogCallback != null) {
            onDialogCallback.onClose();
        }
    }

    public interface OnDialogCallback {
        void onClose();
    }
}
