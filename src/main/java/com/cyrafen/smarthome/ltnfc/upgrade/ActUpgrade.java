/*
 * Screen that asks the connected device for its editor version and compares it with
 * EditorManager.EDITOR_VERSION. It offers an upgrade when the device's version is lower. curType
 * holds the state on screen: setUpgradeView records it and redraws, and the click handler reads
 * it. BleUpgradeHelper carries out the upgrade, and its callbacks move the screen to success or
 * failure and update the percentage text.
 */
package com.cyrafen.smarthome.ltnfc.upgrade;

import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActUpgradeBinding;
import com.cyrafen.smarthome.ltnfc.message.CmdConstants;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.message.MessageManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

import java.util.Locale;

public class ActUpgrade extends BaseNormalActivity<ActUpgradeBinding> {

    /**
     * State codes kept in curType; each one selects a layout in setUpgradeView.
     */
    private static final int UPGRADE_NEW     = 1;
    private static final int UPGRADE_SUCCESS = 2;
    private static final int UPGRADE_FAIL    = 3;
    private static final int UPGRADING       = 4;

    /**
     * The version shown to the user: the device's own version when it is up to date, otherwise
     * EDITOR_VERSION.
     */
    private String latestVersion = "";
    private String curVersion = "";

    /**
     * Starts at 0, which matches no state, so taps do nothing until a query reply sets a state.
     */
    private int curType;

    @Override
    protected int provideLayoutId() {
        return R.layout.act_upgrade;
    }

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setTitle(getString(R.string.upgrade));
        mViewBinding.setClickCommand(new BindingCommand<>((View v) -> {
            int id = v.getId();
            if (id == R.id.tv_upgrade) {
                // Taps start an upgrade only while a newer version is offered. During an upgrade,
                // or after success or failure, they are ignored; so is a second tap before the
                // delayed start, since the first tap leaves the offer state at once.
                if (UPGRADE_NEW == curType) {
                    curType = UPGRADING;
                    startUpgrade();
                }
            }
        }));

        // The screen stays on for this window, and the version query starts; onRetry starts the
        // same query again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        queryBleDeviceVersion();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        queryBleDeviceVersion();
    }

    /**
     * Shows loading first, and every reply path ends in showContent or showError. The reply is
     * matched on the QUERY function code and the QUERY_INFO command code.
     */
    private void queryBleDeviceVersion() {
        showLoading();
        MessageManager.getInstance().createMessage()
                .cmd(CmdManager.getEditorInfoCmd())
                .responseFunCode(CmdConstants.QUERY)
                .responseCmdCode(CmdConstants.QUERY_INFO)
                .onSendListener(new OnSendListener() {
                    @Override
                    public void onSuccess(ResponseMsg responseMsg) {
                        if (responseMsg.success()) {
                            // The reply is a hex string. More than 60 hex characters means more
                            // than 30 bytes, enough for the 15-character version prefix. A shorter
                            // successful reply shows the error view, as a failed one does.
                            if (responseMsg.getResData().length() > 60) {
                                // The hex string is decoded to bytes and read as text in the
                                // platform default charset, and its first 15 characters are taken
                                // as the version.
                                String version = new String(HexUtil.hexStringToBytes(responseMsg.getResData()));
                                LHomeLog.i(getClass(), "msg.getResData()" + version);
                                curVersion = version.substring(0, 15);
                                showContent();
                                // Compared as strings, character by character; a device version
                                // equal to or greater than EDITOR_VERSION counts as up to date.
                                if (curVersion.compareTo(EditorManager.EDITOR_VERSION) >= 0) {
                                    latestVersion = curVersion;
                                    setUpgradeView(UPGRADE_SUCCESS);
                                } else {
                                    latestVersion = EditorManager.EDITOR_VERSION;
                                    setUpgradeView(UPGRADE_NEW);
                                }
                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }
                    }
                    @Override
                    public void onTimeout() {
                       showError();
                    }
                }).enqueue();

    }

    /**
     * curType is recorded before the binding check, so the state changes even when the views are
     * not updated.
     */
    private void setUpgradeView(int type) {
        curType = type;
        if (mViewBinding == null) return;
        switch (type) {
            case UPGRADE_NEW:
                setBackImage(R.mipmap.icon_back);
                mViewBinding.progressBar.setVisibility(View.GONE);
                mViewBinding.tvProgress.setVisibility(View.GONE);
                mViewBinding.ivUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.ivUpgrade.setImageResource(R.mipmap.icon_upgrade_new);
                mViewBinding.tvUpgradeTip1.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip1.setText(String.format("%s%s", getString(R.string.new_version), latestVersion));
                mViewBinding.tvUpgradeTip2.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip3.setVisibility(View.GONE);
                mViewBinding.tvUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgrade.setBackgroundResource(R.drawable.shape_red_bt);
                mViewBinding.tvUpgrade.setTextColor(ContextCompat.getColor(this, R.color.white));
                mViewBinding.tvUpgrade.setText(getString(R.string.upgrade_now));
                break;
            case UPGRADE_SUCCESS:
                setBackImage(R.mipmap.icon_back);
                mViewBinding.tvUpgrade.setVisibility(View.GONE);
                mViewBinding.progressBar.setVisibility(View.GONE);
                mViewBinding.tvProgress.setVisibility(View.GONE);
                mViewBinding.ivUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.ivUpgrade.setImageResource(R.mipmap.icon_success);
                mViewBinding.tvUpgradeTip1.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip1.setText(getString(R.string.latest_version));
                mViewBinding.tvUpgradeTip2.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip2.setText(String.format("%s%s", getString(R.string.cur_version), latestVersion));
                mViewBinding.tvUpgradeTip3.setVisibility(View.GONE);
                break;
            case UPGRADE_FAIL:
                setBackImage(R.mipmap.icon_back);
                mViewBinding.progressBar.setVisibility(View.GONE);
                mViewBinding.tvProgress.setVisibility(View.GONE);
                mViewBinding.tvUpgrade.setVisibility(View.GONE);
                mViewBinding.ivUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.ivUpgrade.setImageResource(R.mipmap.icon_fail);
                mViewBinding.tvUpgradeTip1.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip1.setText(getString(R.string.upgrade_fail));
                mViewBinding.tvUpgradeTip2.setVisibility(View.GONE);
                mViewBinding.tvUpgradeTip3.setVisibility(View.VISIBLE);
                break;
            case UPGRADING:
                setBackImage(0);
                mViewBinding.progressBar.setVisibility(View.VISIBLE);
                mViewBinding.tvProgress.setVisibility(View.VISIBLE);
                // Progress starts at 0.00%, and Locale.US keeps the decimal separator a dot;
                // onUpgrading uses the same format.
                mViewBinding.tvProgress.setText(String.format(Locale.US, "%.2f%%", 0f));
                mViewBinding.progressBar.setup(R.color.color_text_red);
                mViewBinding.ivUpgrade.setVisibility(View.INVISIBLE);
                mViewBinding.tvUpgradeTip1.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip1.setText(getString(R.string.upgrading_tip));
                mViewBinding.tvUpgradeTip2.setVisibility(View.GONE);
                mViewBinding.tvUpgradeTip3.setVisibility(View.VISIBLE);
                // The button stays visible with a grey look and wait text; taps on it are ignored
                // while curType is UPGRADING.
                mViewBinding.tvUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgrade.setBackgroundResource(R.drawable.shape_light_gray_bt);
                mViewBinding.tvUpgrade.setTextColor(ContextCompat.getColor(this, R.color.color_text_light_black));
                mViewBinding.tvUpgrade.setText(getString(R.string.wait));
                break;
        }
    }

    private void startUpgrade() {
        // The helper gets the firmware file name and the main handler; each tap that passes the
        // state check creates a new helper.
        BleUpgradeHelper upgradeHelper = new BleUpgradeHelper(this, "LT-NFC.bin", getMainHandler());
        upgradeHelper.setUpgradeCallback(new BaseUpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeSuccess() {
                setUpgradeView(UPGRADE_SUCCESS);
            }

            @Override
            public void onUpgradeFail() {
                setUpgradeView(UPGRADE_FAIL);
            }

            @Override
            public void onUpgrading(float progress) {
                // Progress updates are skipped once the binding is null.
                if (mViewBinding != null) {
                    mViewBinding.tvProgress.setText(String.format(Locale.US, "%.2f%%", progress));
                }
            }

        });
        // Resets the helper and starts the upgrade 200 ms later. The view switches to upgrading
        // when startUpgrade returns true, which a freshly reset helper always does.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                upgradeHelper.reset();
                if (upgradeHelper.startUpgrade()) {
                    setUpgradeView(UPGRADING);
                }
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
