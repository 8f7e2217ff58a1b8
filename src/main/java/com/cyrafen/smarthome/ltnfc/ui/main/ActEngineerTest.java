/*
 * Gives a raw command console for the editor device named in the intent extra. Buttons send a
 * fixed connect command, or a hex string typed by the user, through EditorManager, clear the log,
 * or open the upgrade screen. Every BLE_SEND and BLE_REV bus event appends its text to the log
 * view, which scrolls to keep the newest line visible.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActEnginnerTestBinding;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.upgrade.ActUpgrade;
import com.cyrafen.smarthome.ltnfc.utils.Constants;

public class ActEngineerTest extends BaseNormalActivity<ActEnginnerTestBinding> {

    private BleDevice bleDevice;

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        bleDevice = getIntent().getParcelableExtra(Constants.NFC_EDITOR);
        // getName() is called on the extra straight away, so the launching intent must supply the
        // device.
        setTitle(bleDevice.getName());
        mViewBinding.setClickCommand(new BindingCommand(v -> {
            switch (v.getId()){
                case R.id.btn_write1:
                    EditorManager.instance().write(CmdManager.getConnectCmd());
                    break;

                case R.id.btn_send:
                    // Spaces are stripped so "01 02" and "0102" give the same bytes; empty input
                    // sends nothing.
                    String s = mViewBinding.etSend.getText().toString().replace(" ", "");
                    if (!"".equals(s)) {
                        EditorManager.instance().write(
                                CmdManager.convertSendBytes(HexUtil.hexStringToBytes(s)));
                    }
                    break;

                case R.id.btn_clear:
                    mViewBinding.tvRev.setText("");
                    break;

                case R.id.btn_upgrade:
                    NavUtils.destination(ActUpgrade.class).navigation(ActEngineerTest.this);
                    break;
            }
        }));
    }

    @Override
    protected void edit() {
        super.edit();
    }

    /**
     * Appends a line, then estimates the content height as line count times line height. When that
     * exceeds the view height it scrolls so the last line sits at the bottom: 20 lines of 40 px
     * give 800 px, and in a 600 px view that scrolls to y = 200.
     */
    private void addText(String text) {
        mViewBinding.tvRev.append(text);
        mViewBinding.tvRev.append("\n");
        int offset = mViewBinding.tvRev.getLineCount() * mViewBinding.tvRev.getLineHeight();
        if (offset > mViewBinding.tvRev.getHeight()) {
            mViewBinding.tvRev.scrollTo(0, offset - mViewBinding.tvRev.getHeight());
        }
    }

    @Override
    protected void handleBusEvent(LiveBusHelper liveBusHelper) {
        // The null check on the binding skips events that arrive before the layout exists. Sent
        // and received text are appended the same way, in arrival order.
        if(EditorManager.BLE_SEND == liveBusHelper.getCode() && null != mViewBinding){
            addText((String) liveBusHelper.getData());
        }

        if(EditorManager.BLE_REV == liveBusHelper.getCode() && null != mViewBinding){
            addText((String) liveBusHelper.getData());
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_enginner_test;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
