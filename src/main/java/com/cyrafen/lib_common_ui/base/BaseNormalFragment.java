/*
 * Fragment base that inflates its layout through data binding in onCreateView, runs initView once
 * the view exists, and unbinds in onDestroyView. The dialog helpers cast the host activity and
 * call into it.
 */
package com.cyrafen.lib_common_ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the fragments hosted by a BaseNormalActivity. Subclasses supply the layout through
 * provideLayoutId and set up their views in initView; mViewBinding is null outside the view's life.
 */
public abstract class BaseNormalFragment<V extends ViewDataBinding> extends Fragment {

    protected V mViewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A binding is reused only if one survives from an earlier view. onDestroyView normally
        // clears it, so each new view gets a fresh inflate.
        if (mViewBinding == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mViewBinding = DataBindingUtil.inflate(inflater, provideLayoutId(), container, false);
        }
        mViewBinding.setLifecycleOwner(this);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewBinding != null) {
            mViewBinding.unbind();
            mViewBinding = null;
        }
    }

    protected abstract int provideLayoutId();

    protected void initView() {
    }

    // The dialogs belong to the host activity.

    protected void showLoadingDialog(String msg) {
        ((BaseNormalActivity) getActivity()).showLoadingDialog(msg);
    }

    /**
     * The cast throws ClassCastException under any other kind of host activity, and getActivity()
     * is null once the fragment is detached.
     */
    protected void showSuccessDialog(String msg) {
        ((BaseNormalActivity) getActivity()).showSuccessDialog(msg);
    }

    protected void showErrorDialog(String msg) {
        ((BaseNormalActivity) getActivity()).showErrorDialog(msg);
    }
}
