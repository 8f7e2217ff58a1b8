/*
 * Base for data-bound activities that receive NFC tags: onCreate sets up the binding and then
 * calls subclass hooks in a fixed order, while onResume and onPause turn NFC foreground dispatch
 * on and off so tags come to the activity on screen. It also offers a lazily built title bar
 * pushed into the binding, an optional double-press exit, wait and tip dialogs, and a
 * loading-status holder that handleData and handleResource drive from Resource states. Subclasses
 * choose the layout through provideLayoutId and opt into the event bus through useEventBus.
 */
package com.cyrafen.smarthome.ltnfc.ui.base;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaeger.library.StatusBarUtil;
import com.cyrafen.lib_common_ui.adapter.Gloading;
import com.cyrafen.lib_common_ui.base.IAction;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.model.Listing;
import com.cyrafen.lib_common_ui.model.Resource;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LifecycleHandler;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.nfc.CardManager;
import com.cyrafen.smarthome.ltnfc.nfc.NfcVUtil;
import com.cyrafen.smarthome.ltnfc.ui.dialog.ScanNfcDialog;
import com.smart.dialog.v3.MessageDialog;
import com.smart.dialog.v3.TipDialog;
import com.smart.dialog.v3.WaitDialog;

import java.util.List;

@SuppressWarnings("deprecation")
public abstract class BaseNfcActivity<V extends ViewDataBinding> extends AppCompatActivity {

    protected V mViewBinding;                   // ViewBinding

    protected Activity activity;                // Activity

    protected NfcAdapter nfcAdapter;            // Nfc设配器

    protected ScanNfcDialog dialog;             // Nfc扫描对话框

    protected PendingIntent pendingIntent;      // Nfc挂起

    protected NfcVUtil nfcVUtil;

    protected static final int MAX_BLOCK_COUNT = 32;

    /**
     * Starts at 0, so the first back press always shows the exit toast.
     */
    private long exitTime;                      // 每一次点击返回键的判断

    private TitleDefault mTitleBar;             // TitleBar

    private LifecycleHandler mainHandler;       // 主循环

    private Gloading.Holder mHolder;            // LoadingHolder

    /**
     * Kept in a field so unregisterEventBus removes the very observer instance that
     * registerEventBus added.
     */
    private Observer<LiveBusHelper> mBusHelperObserver = this::handleBusEvent;  // 事件总线监听

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activity = this;
        // preInit runs before the layout is set; a subclass may assign mViewBinding there, and the
        // null check below then skips inflation.
        preInit();
        if (mViewBinding == null) {
            mViewBinding = DataBindingUtil.setContentView(this, provideLayoutId());
        }
        mViewBinding.setLifecycleOwner(this);     // 设置livedata可观察的生命周期
        // The hooks run only after the binding exists: status bar, onViewCreated, initView, then
        // event bus registration and startObserve, so observers see views that are already set up.
        setStatusBar();
        onViewCreated();
        initView();
        registerEventBus();
        startObserve();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up again on every resume; it is null on devices without NFC, which checkNfcStatus
        // reports as NFC not found.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // SINGLE_TOP makes a scanned tag reopen this same instance rather than stack a new one, so
        // the tag arrives through onNewIntent.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0);
        if (nfcAdapter != null) {
            // While the activity is in front, tags matching CardManager's filters and tech lists
            // go to it first.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, CardManager.FILTERS, CardManager.TECHLISTS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Android requires foreground dispatch to be disabled before the activity leaves the
            // foreground, so this pairs with the enable in onResume.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * 判断Nfc设备状态
     * @return true:打开 false:关闭
     */
    public boolean checkNfcStatus() {
        // nfcAdapter is only set in onResume, so calling this earlier reports NFC as not found.
        if (nfcAdapter == null) {
            SmartToast.showShort(R.string.tip_nfc_notfound);
            return false;
        } else if (!nfcAdapter.isEnabled()) {
            // NFC exists but is switched off: a non-cancelable prompt is shown whose confirm
            // button opens the system NFC settings, and the method returns false at once without
            // waiting for the user.
            MessageDialog.show(this, getString(R.string.tips), getString(R.string.open_nfc_tip))
                    .setCancelable(false)
                    .setOkButton(getString(R.string.confirm), (messageDialog, view) -> {
                        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        activity.startActivity(intent);
                        return false;
                    })
                    .setCancelButton(getString(R.string.cancel), ((messageDialog, view) -> false));
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        if (mViewBinding != null) {
            mViewBinding.unbind();
            mViewBinding = null;
        }
        // With the handler dropped, a later getMainHandler call builds a new one.
        mainHandler = null;
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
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

    public Handler getMainHandler() {
        // Built on first use on the main looper, bound to this activity's lifecycle through
        // LifecycleHandler.
        if (mainHandler == null) {
            mainHandler = new LifecycleHandler(Looper.getMainLooper(), this);
        }
        return mainHandler;
    }

    public void onBackPressed() {
        if (isSupportExit()) {
            // Two presses within 2000 ms exit: a press at t=10000 with exitTime 10000 earlier
            // leaves far over 2000, shows the toast and records 10000; a press at 11500 gives
            // 1500, so all activities finish and the process ends.
            if (System.currentTimeMillis() - exitTime > 2000) {
                SmartToast.showShort(R.string.press_to_exit);
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
        } else {
            // Activities that do not opt in simply finish, running a shared-element return
            // transition if one is set.
            back();
        }
    }

    protected TitleDefault getTitleBar() {
        // Built once; its back and edit buttons are bound to back() and edit(), which subclasses
        // may override.
        if (mTitleBar == null) {
            mTitleBar = new TitleDefault();
            mTitleBar.setBackAction(new BindingCommand<>(this::back));
            mTitleBar.setEditAction(new BindingCommand<>(this::edit));
        }
        return mTitleBar;
    }

    protected void setTitleView() {
        // Passes the mTitleBar field as it is, so callers go through getTitleBar first to make
        // sure it exists; each setter below does that.
        if (mViewBinding != null) {
            // 8: 标题栏绑定变量的 id
            mViewBinding.setVariable(8, mTitleBar);
        }
    }

    /**
     * Each setter changes the shared title bar model and then binds it into the layout again.
     */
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

    protected void setBackString(String backString) {
        getTitleBar().setBackString(backString);
        setTitleView();
    }

    protected void setEditString(String editString) {
        getTitleBar().setEditString(editString);
        setTitleView();
    }

    protected void back() {
        supportFinishAfterTransition();
    }

    public void finishActivity() {
        finishActivity(null);
    }

    protected void finishActivity(NavUtils.Builder builder) {
        // A non-null builder sets the activity result before finishing; null just finishes.
        if (builder != null) {
            builder.setResult(this);
        }
        back();
    }

    protected void edit() {
    }

    /**
     * Subclasses return true to switch onBackPressed to the double-press exit.
     */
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

    /**
     * Loading shows the loading view. An error with no data shows the error view. A success with an
     * empty list still runs the action and then shows the empty view. Other non-loading states need
     * getData() to be non-null. An error that still carries data reaches the last branch and is
     * shown as content.
     */
    protected <T> void handleData(LiveData<Resource<List<T>>> liveData, final IAction<List<T>> action) {
        liveData.observe(this, listResource -> {
            if (listResource.isLoading()) {
                showLoading();
            } else if (listResource.isError() && (listResource.getData() == null || listResource.getData().isEmpty())) {
                showError();
            } else if (listResource.isSuccess()) {
                // On success the action gets the empty list before the empty view shows; with
                // data, content is shown first and the action runs after.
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

    /**
     * Observes the LiveData held by the Listing under the same state rules.
     */
    protected <T> void handleData(Listing<T> listing, final IAction<List<T>> action) {
        handleData(listing.data(), action);
    }

    protected <T> void handleResource(Resource<List<T>> resource, final IAction<List<T>> action) {
        // When hideGloading returns true, a loading resource skips showLoading and falls through
        // to the error and success checks.
        if (resource.isLoading() && !hideGloading()) {
            showLoading();
        } else if (resource.isError()) {
            showError();
        } else if (resource.isSuccess()) {
            // Success only hands the data to the action and leaves the current status view
            // unchanged.
            if (action != null) action.act(resource.getData());
        }
    }

    // ---------------------------- LoadingStatusView ----------------------------

    protected int layoutLoadId() {
        return R.id.layout_load;
    }

    /**
     * 初始化加载状态View
     */
    protected void initLoadingStatusViewIfNeed() {
        // Built lazily on the first show call, so mViewBinding must be set by then: the
        // layoutLoadId view is wrapped if the root has one, otherwise the whole activity content
        // is wrapped.
        if (mHolder == null) {
            View view = mViewBinding.getRoot().findViewById(layoutLoadId());
            if (view != null) {
                mHolder = createGLoading().wrap(view);
            } else {
                mHolder = createGLoading().wrap(this);
            }
            // Retry and empty-retry taps on the status views go to the onRetry and onEmptyTry
            // hooks.
            mHolder.withRetry(() -> {onRetry();}).withEmpty(() -> {onEmptyTry();});
        }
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
     * Subclasses return true to keep handleResource from showing the loading view.
     */
    protected boolean hideGloading() {
        return false;
    }

    protected void showLoading() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoading();
    }

    protected void showContent() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadSuccess();
    }

    protected void showEmpty() {
        initLoadingStatusViewIfNeed();
        mHolder.showEmpty();
    }

    protected void showError() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadFailed();
    }

    protected void showLoadingState(int state) {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadingStatus(state);
    }

    public void showLoadingDialog(String msg, int timeout) {
        WaitDialog.show(this, msg, timeout);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the presence of active network info counts; its connected state is not read.
        return info != null;
    }

    // ---------------------------- 交给子类实现 ----------------------------
    protected abstract int provideLayoutId();

    protected void preInit() {
        // 在设置布局之前调用
    }

    protected void onViewCreated() {
        // 布局绑定完成后调用
    }

    protected void initView() {
        // 初始化View的一些操作 由子类实现具体逻辑
    }

    protected void startObserve() {
        // ViewModel开始观察 由子类实现具体逻辑
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value each time for the
     * observer to be removed.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Called for bus events only when useEventBus returns true.
     */
    protected void handleBusEvent(LiveBusHelper busHelper) {

    }

}
