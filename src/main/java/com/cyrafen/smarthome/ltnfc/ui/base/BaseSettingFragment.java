/*
 * Base for data-bound setting fragments: onCreateView inflates the layout and wraps it in a
 * loading-status holder, and onViewCreated runs the subclass hooks in a fixed order. Public fields
 * and overridable hooks such as convertData, writeBleData, writeNfcData and showParam carry a
 * subclass's parameters for other classes to call. Dialog and back calls are forwarded to the host
 * activity, and handleData and handleResource map Resource states to the holder's views.
 */
package com.cyrafen.smarthome.ltnfc.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cyrafen.lib_common_ui.adapter.Gloading;
import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.base.IAction;
import com.cyrafen.lib_common_ui.model.Listing;
import com.cyrafen.lib_common_ui.model.Resource;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.ui.dialog.MultiSelectListDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingFragment<V extends ViewDataBinding> extends Fragment {

    protected V mViewBinding;                   // ViewBinding

    public int current;

    public List<Integer> writeIds = new ArrayList<>();

    public List<byte[]> writeBytes = new ArrayList<>();

    public int[] readValue;           // 读下来的值

    public List<DaliTemplate> templateList = new ArrayList<>();

    public int editType = 1;         // 显示的类型

    private Gloading.Holder mHolder;            // 加载状态Holder

    /**
     * Kept as one instance so unregisterEventBus removes the same observer that registerEventBus
     * added.
     */
    private Observer<LiveBusHelper> mBusHelperObserver = this::handleBusEvent;

    public void convertData() {

    }

    /**
     * Returns null unless a subclass overrides it, so callers must allow a null result.
     */
    public int[] writeBleData() {
        return null;
    }

    public void writeNfcData() {

    }

    public void showTemplate() {

    }

    public void showParam(int id) {
    }

    protected void displayData() {

    }

    /**
     * Each subclass supplies the items shown in a MultiSelectListDialog.
     */
    public abstract List<MultiSelectListDialog.SelectItem> getShowList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is reused if still set; onDestroyView clears it, so a recreated view
        // inflates a fresh one.
        if (mViewBinding == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            mViewBinding = DataBindingUtil.inflate(inflater, provideLayoutId(), container, false);
        }
        mViewBinding.setLifecycleOwner(this);
        View view = mViewBinding.getRoot().findViewById(layoutLoadId());
        // Unlike the activity, the holder is built here at once: with a layoutLoadId view only
        // that view is wrapped and the binding root is returned, otherwise the whole root is
        // wrapped and the holder's wrapper becomes the fragment's view.
        if (view != null) {
            mHolder = createGLoading().wrap(view).withRetry(this::onRetry).withEmpty(this::onEmptyTry);
        } else {
            mHolder = createGLoading().wrap(mViewBinding.getRoot()).withRetry(this::onRetry).withEmpty(this::onEmptyTry);
            return mHolder.getWrapper();
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks run in order: onViewCreated, initData, initView, event bus registration, then
        // startObserve, so observers start after the data and views are ready.
        onViewCreated();
        initData();
        initView();
        registerEventBus();
        startObserve();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; useEventBus must return the same value
        // both times.
        unregisterEventBus();
        if (mViewBinding != null) {
            mViewBinding.unbind();
            mViewBinding = null;
        }
    }

    protected abstract int provideLayoutId();

    protected void onViewCreated() {

    }

    protected void initData() {

    }

    protected void initView() {

    }

    protected void startObserve() {

    }

    protected boolean useEventBus() {
        return false;
    }

    protected void registerEventBus() {
        if (useEventBus()) {
            EventBusUtils.register(this, mBusHelperObserver);
        }
    }

    protected void unregisterEventBus() {
        if (useEventBus()) {
            EventBusUtils.unregister(mBusHelperObserver);
        }
    }

    protected void handleBusEvent(LiveBusHelper busHelper) {

    }

    /**
     * The host must be a BaseNfcActivity; its protected back() is reachable because both classes
     * share a package.
     */
    protected void back() {
        ((BaseNfcActivity)getActivity()).back();
    }

    /**
     * Any host that is not a BaseNfcActivity is cast to BaseNormalActivity, so the host must be
     * one of the two; the other dialog helpers below dispatch the same way.
     */
    protected void dismissLoadingDialog() {
        if (getActivity() instanceof BaseNfcActivity) {
            ((BaseNfcActivity)getActivity()).dismissLoadingDialog();
        } else {
            ((BaseNormalActivity)getActivity()).dismissLoadingDialog();
        }
    }

    protected void showLoadingDialog(String msg) {
        if (getActivity() instanceof BaseNfcActivity) {
            ((BaseNfcActivity)getActivity()).showLoadingDialog(msg);
        } else {
            ((BaseNormalActivity)getActivity()).showLoadingDialog(msg);
        }
    }

    protected void showSuccessDialog(String msg) {
        if (getActivity() instanceof BaseNfcActivity) {
            ((BaseNfcActivity)getActivity()).showSuccessDialog(msg);
        } else {
            ((BaseNormalActivity)getActivity()).showSuccessDialog(msg);
        }
    }

    protected void showErrorDialog(String msg) {
        if (getActivity() instanceof BaseNfcActivity) {
            ((BaseNfcActivity)getActivity()).showErrorDialog(msg);
        } else {
            ((BaseNormalActivity)getActivity()).showErrorDialog(msg);
        }
    }

    /**
     * Same state rules as BaseNfcActivity.handleData, except the show methods use the holder built
     * in onCreateView. For example, a success with an empty list calls the action with it and then
     * shows the empty view.
     */
    protected <T> void handleData(LiveData<Resource<List<T>>> liveData, final IAction<List<T>> action) {
        liveData.observe(this, listResource -> {
            if (listResource.isLoading()) {
                showLoading();
            } else if (listResource.isError() && (listResource.getData() == null || listResource.getData().isEmpty())) {
                showError();
            } else if (listResource.isSuccess()) {
                if (listResource.getData().isEmpty()) {
                    if (action != null) action.act(listResource.getData());
                    showEmpty();
                } else {
                    showContent();
                    if (action != null) action.act(listResource.getData());
                }
            } else {
                if (listResource.getData().isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                    if (action != null) action.act(listResource.getData());
                }
            }
        });
    }

    protected <T> void handleData(Listing<T> listing, final IAction<List<T>> action) {
        handleData(listing.data(), action);
    }

    protected <T> void handleResource(Resource<List<T>> resource, final IAction<List<T>> action) {
        if (resource.isLoading()) {
            showLoading();
        } else if (resource.isError() && resource.getData().isEmpty()) {
            if (resource.getData().isEmpty()) {
                showEmpty();
            } else {
                showError();
            }
        } else if (resource.isSuccess()) {
            // Success only hands the data to the action and leaves the status view unchanged.
            if (action != null) action.act(resource.getData());
        } else {
            // Any other state, including an error that still carries data, shows the empty view or
            // content by list size; content is shown before the action runs.
            if (resource.getData().isEmpty()) {
                showEmpty();
            } else {
                showContent();
                if (action != null) action.act(resource.getData());
            }
        }
    }

    /**
     * Id of the view the holder wraps; subclasses may override it to wrap another view.
     */
    protected int layoutLoadId() {
        return R.id.layout_load;
    }

    protected Gloading createGLoading() {
        return Gloading.getDefault();
    }

    protected void onRetry() {
        // 加载出错后，重试方法
    }

    protected void onEmptyTry() {
        // 加载空数据的重试方法
    }

    /**
     * mHolder is created in onCreateView, so the show methods work only after that.
     */
    protected void showLoading() {
        mHolder.showLoading();
    }

    protected void showContent() {
        mHolder.showLoadSuccess();
    }

    protected void showEmpty() {
        mHolder.showEmpty();
    }

    protected void showError() {
        mHolder.showLoadFailed();
    }

}
