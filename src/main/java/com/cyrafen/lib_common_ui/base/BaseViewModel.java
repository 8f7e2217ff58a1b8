package com.cyrafen.lib_common_ui.base;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel whose tip dialogs are shown by the VMActivity that owns it.
 */
public class BaseViewModel extends ViewModel {

    final SingleLiveEvent<String> successTip = new SingleLiveEvent<>();

    final SingleLiveEvent<String> errorTip = new SingleLiveEvent<>();

    public void showSuccessTipDialog(String msg) {
        successTip.setValue(msg);
    }

    public void showErrorTipDialog(String msg) {
        errorTip.setValue(msg);
    }
}
