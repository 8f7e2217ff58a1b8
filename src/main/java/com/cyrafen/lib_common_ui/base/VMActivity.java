package com.cyrafen.lib_common_ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * BaseNormalActivity with a ViewModel: the VM class is the second type argument of the
 * subclass's declaration, and mViewModel is ready before initView. The VM needs a no-argument
 * constructor.
 */
public abstract class VMActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseNormalActivity<V> {

    protected VM mViewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void preInit() {
        super.preInit();
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        mViewModel.successTip.observe(this, this::showSuccessDialog);
        mViewModel.errorTip.observe(this, this::showErrorDialog);
    }
}
