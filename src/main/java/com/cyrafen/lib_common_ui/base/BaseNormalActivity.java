/*
 * Base activity with a fixed start-up order: preInit, inflate the binding, status bar, initView,
 * bus registration, then startObserve. onDestroy unregisters and unbinds. Title setters edit one
 * lazily built TitleDefault and push it into the binding as variable 8; a layout without that
 * variable ignores it. Loading, content and error states go through a Gloading holder created on
 * first use. Subclasses hook in by overriding the protected no-op methods.
 */
package com.cyrafen.lib_common_ui.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrafen.lib_common_ui.R;
import com.cyrafen.lib_common_ui.adapter.Gloading;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LifecycleHandler;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.jaeger.library.StatusBarUtil;
import com.smart.dialog.v3.TipDialog;
import com.smart.dialog.v3.WaitDialog;

/**
 * Base of the screens without NFC. Subclasses supply the layout through provideLayoutId; the
 * title bar is bound as variable 8 of that layout.
 */
public abstract class BaseNormalActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until onCreate inflates it and again after onDestroy. A subclass may assign it in
     * preInit, which skips the setContentView call.
     */
    protected V mViewBinding;

    protected Activity activity;

    /**
     * Time of the last press that showed the exit toast. It starts at 0, so the first press always
     * shows it.
     */
    private long exitTime;

    private TitleDefault mTitleBar;

    /**
     * Cleared in onDestroy; a later getMainHandler call would build a new one.
     */
    private LifecycleHandler mainHandler;

    private Gloading.Holder mHolder;

    /**
     * Kept in a field so unregister receives the very object register got. A fresh method
     * reference would be a different instance.
     */
    private Observer<LiveBusHelper> mBusHelperObserver = this::handleBusEvent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activity = this;
        // preInit runs before the content view is set.
        preInit();
        if (mViewBinding == null) {
            mViewBinding = DataBindingUtil.setContentView(this, provideLayoutId());
        }
        // Makes LiveData used in the layout's expressions follow this activity's lifecycle.
        mViewBinding.setLifecycleOwner(this);
        setStatusBar();
        initView();
        registerEventBus();
        startObserve();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Unbinding stops the binding's pending work, and nulling the field makes later calls see
        // no binding.
        if (mViewBinding != null) {
            mViewBinding.unbind();
            mViewBinding = null;
        }
        mainHandler = null;
    }

    private void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE);
    }

    private void registerEventBus() {
        if (useEventBus()) {
            EventBusUtils.register(this, mBusHelperObserver);
        }
    }

    private void unregisterEventBus() {
        if (useEventBus()) {
            EventBusUtils.unregister(mBusHelperObserver);
        }
    }

    /**
     * Created on first use, bound to the main looper and to this activity.
     */
    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new LifecycleHandler(Looper.getMainLooper(), this);
        }
        return mainHandler;
    }

    @Override
    public void onBackPressed() {
        if (isSupportExit()) {
            // A second press within 2 s closes every activity and ends the process.
            if (System.currentTimeMillis() - exitTime > 2000) {
                SmartToast.showShort(R.string.lib_press_to_exit);
                // Example: presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms show the
                // toast twice, because each toast restarts the window.
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
        } else {
            back();
        }
    }

    /**
     * Built once. Its back and edit actions call the overridable back() and edit().
     */
    private TitleDefault getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = new TitleDefault();
            // Both actions are method references, so subclass overrides of back() and edit() take
            // effect.
            mTitleBar.setBackAction(new BindingCommand<>(this::back));
            mTitleBar.setEditAction(new BindingCommand<>(this::edit));
        }
        return mTitleBar;
    }

    private void setTitleView() {
        // Before the binding exists, as with setTitle in preInit, only the TitleDefault changes.
        // It reaches the layout on the next setter call after inflation.
        if (mViewBinding != null) {
            // 8: the id of the title variable
            mViewBinding.setVariable(8, mTitleBar);
        }
    }

    protected void setTitle(String title) {
        getTitleBar().setTitle(title);
        setTitleView();
    }

    protected void setBackImage(@DrawableRes int res) {
        getTitleBar().setBackImageRes(res);
        setTitleView();
    }

    protected void setEditImage(@DrawableRes int res) {
        getTitleBar().setEditImageRes(res);
        setTitleView();
    }

    protected void setEditString(String editString) {
        getTitleBar().setEditString(editString);
        setTitleView();
    }

    /**
     * Both the title bar's back action and, when exit is not supported, the back key end here.
     */
    protected void back() {
        supportFinishAfterTransition();
    }

    public void finishActivity() {
        back();
    }

    protected void edit() {
    }

    protected boolean isSupportExit() {
        return false;
    }

    // ---------------------------- LoadingDialog ----------------------------

    public void showLoadingDialog(String msg) {
        WaitDialog.show(this, msg);
    }

    public void dismissLoadingDialog() {
        WaitDialog.dismiss(500);
    }

    public void showSuccessDialog(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.SUCCESS);
    }

    public void showErrorDialog(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    // ---------------------------- LoadingStatusView ----------------------------

    /**
     * The holder wraps the layout's layout_load view if it has one, otherwise the whole content.
     */
    private void initLoadingStatusViewIfNeed() {
        if (mHolder == null) {
            // Must run after onCreate has set mViewBinding, or this throws a NullPointerException.
            View view = mViewBinding.getRoot().findViewById(R.id.layout_load);
            if (view != null) {
                mHolder = Gloading.getDefault().wrap(view);
            } else {
                mHolder = Gloading.getDefault().wrap(this);
            }
            // Only the retry action is set, and no method here shows the empty state.
            mHolder.withRetry(this::onRetry);
        }
    }

    protected void onRetry() {
        // called when the failed view is tapped
    }

    protected void showLoading() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoading();
    }

    protected void showContent() {
        initLoadingStatusViewIfNeed();
        // If no other state was shown first, this still creates the holder and wraps the view,
        // then hides nothing.
        mHolder.showLoadSuccess();
    }

    protected void showError() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadFailed();
    }

    // ---------------------------- for subclasses ----------------------------
    protected abstract int provideLayoutId();

    protected void preInit() {
        // before the layout is set
    }

    protected void initView() {
    }

    protected void startObserve() {
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void handleBusEvent(LiveBusHelper busHelper) {
    }
}
