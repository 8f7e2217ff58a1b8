/*
 * Shows a settings screen for a connected Bluetooth LE editor device as a three-row list: the
 * editor name with its MAC address, the number of templates, and the firmware version. Each
 * onResume recounts the templates, rebuilds the rows through initSettingList and asks the device
 * for its version. A successful reply, or a bus event with code 4, stores curVersion and rebuilds
 * the rows again. The adapter and the disconnect command are created only on the first build;
 * later builds refill the shared list and notify the adapter. Tapping the name row opens the
 * engineer test screen with the same device.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditorSettingBinding;
import com.cyrafen.smarthome.ltnfc.message.CmdAssistant;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateList;
import com.cyrafen.smarthome.ltnfc.ui.template.TemplateHelper;
import com.cyrafen.smarthome.ltnfc.upgrade.ActUpgrade;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActEditorSetting extends BaseNormalActivity<ActEditorSettingBinding> {

    /**
     * Taken from the intent extra in initView; initSettingList calls getMac() on it, so the
     * launching intent must carry this extra.
     */
    private BleDevice bleDevice;
    private int templateNumber;
    /**
     * The adapter keeps this exact instance, so initSettingList clears and refills it in place
     * instead of assigning a new list.
     */
    private List<GoItem> settingList = new ArrayList<>();
    protected BaseQuickAdapter<GoItem, BaseViewHolder> settingAdapter;

    /**
     * Null until the version reply or a code-4 bus event sets it, so the upgrade row is built with
     * a null sub-name before then.
     */
    private String curVersion;

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setTitle(getString(R.string.setting));
        bleDevice = getIntent().getParcelableExtra(Constants.NFC_EDITOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so the template row shows a fresh count after returning from the
        // template list.
        templateNumber = TemplateHelper.instance().editorTemplateList.size();
        initSettingList();
        queryBleDeviceVersion();
    }

    /**
     * Builds the three rows into a local list, copies them into settingList, then either creates
     * the adapter, list layout and disconnect command on the first call or only notifies the
     * existing adapter on later calls.
     */
    private void initSettingList(){
        List<GoItem> list = new ArrayList<>();
        list.add(new GoItem().setMainName(getString(R.string.editor_name))
                .setSubName(String.format(Locale.US, "%s(%s)", EditorManager.EDITOR_NAME, bleDevice.getMac()))
                .setAction(new BindingCommand(()->{
                    openEngineerTest();
                })));

        list.add(new GoItem().setMainName(getString(R.string.template_title))
                .setSubName(String.valueOf(templateNumber))
                .setAction(new BindingCommand(()->{
                    //打开模板列表
                    NavUtils.destination(ActTemplateList.class)
                            .withBoolean(Constants.FROM_EDITOR, true)
                            .navigation(ActEditorSetting.this);
                })));

        list.add(new GoItem().setMainName(getString(R.string.upgrade))
                .setSubName(curVersion)
                .setAction(new BindingCommand(()->{
                    NavUtils.destination(ActUpgrade.class).navigation(ActEditorSetting.this);
                })));

        settingList.clear();
        settingList.addAll(list);

        if(null == settingAdapter){
            settingAdapter = new BaseQuickAdapter<GoItem, BaseViewHolder>(R.layout.item_go, settingList) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, GoItem item) {
                    baseViewHolder.setText(R.id.tv_name, item.getMainName());
                    baseViewHolder.setText(R.id.tv_sub_name, item.getSubName());
                    // Uses the local list captured on the first build; every build adds the same
                    // three rows, so its size matches. The flag is true for every row except the
                    // last: with three rows, positions 0 and 1 get true and position 2 gets false.
                    baseViewHolder.setGone(R.id.view_divider, baseViewHolder.getAdapterPosition() != list.size() - 1);
                    baseViewHolder.getView(R.id.layout_item_bg).setOnClickListener(v -> {
                        item.getAction().execute();
                    });
                }
            };
            settingAdapter.bindToRecyclerView(mViewBinding.rvContent);
            mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(ActEditorSetting.this));
            mViewBinding.rvContent.setHasFixedSize(true);

            // The disconnect button disconnects the device, returns EDITOR_DISCONNECT to the
            // calling screen and closes; if bleDevice is null the click does nothing.
            mViewBinding.setClickCommand(new BindingCommand(v-> {
                if(null != bleDevice){
                    BleManager.getInstance().disconnect(bleDevice);
                    setResult(Constants.EDITOR_DISCONNECT);
                    finishActivity();
                }
            }));
        }else{
            settingAdapter.notifyDataSetChanged();
        }
    }

    private void openEngineerTest(){
        NavUtils.destination(ActEngineerTest.class)
                .withParcelable(Constants.NFC_EDITOR, bleDevice)
                .navigation(ActEditorSetting.this);
    }

    private void queryBleDeviceVersion(){
        // The loading view stays up until onSuccess or onTimeout calls showContent.
        showLoading();
        CmdAssistant.sendCmdWithResult(CmdManager.getEditorInfoCmd(), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg msg) {
                showContent();
                // Only replies that report success and carry more than 60 hex characters (over 30
                // bytes) are parsed; otherwise curVersion keeps its previous value.
                if(msg.success() && msg.getResData().length() > 60) {
                    // The hex reply is turned into bytes and then into text. Its first 15
                    // characters become the version: a 62-character reply gives 31 bytes, and
                    // characters 0 to 14 of the resulting text are kept.
                    String info = new String(HexUtil.hexStringToBytes(msg.getResData()));
                    LHomeLog.i(this.getClass(), "msg.getResData()" + info);
                    curVersion = info.substring(0, 15);
                    initSettingList();
                }
            }

            @Override
            public void onTimeout() {
                showContent();
            }
        });
    }

    @Override
    protected void handleBusEvent(LiveBusHelper liveBusHelper) {
        // Bus code 4 carries a version string as its data, which replaces curVersion and rebuilds
        // the rows.
        if(4 == liveBusHelper.getCode()){
            curVersion = (String) liveBusHelper.getData();
            initSettingList();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_editor_setting;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private static class GoItem {
        private String mainName;
        private String subName;
        private BindingCommand action;

        public String getMainName() {
            return mainName;
        }

        public GoItem setMainName(String mainName) {
            this.mainName = mainName;
            return this;
        }

        public String getSubName() {
            return subName;
        }

        public GoItem setSubName(String subName) {
            this.subName = subName;
            return this;
        }

        public BindingCommand getAction() {
            return action;
        }

        public GoItem setAction(BindingCommand action) {
            this.action = action;
            return this;
        }
    }
}
