/*
 * Home screen for a connected NFC editor, driving a series of request/response commands through
 * MessageManager and CmdAssistant. About 500 ms after start it asks for the device model. A model
 * number below 5 triggers a chain of eight source-parameter writes, one per reply, and both paths
 * end by reading all scene-template names into TemplateHelper. sendIndex is the shared cursor for
 * both chains, which run one after the other, and EditorManager's connect flag makes the template
 * read happen once. Next reads the current parameters and opens the source settings screen with
 * the raw reply, while Setting opens the editor settings screen, whose disconnect result closes
 * this one.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.content.Intent;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.base.VMActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditorMainBinding;
import com.cyrafen.smarthome.ltnfc.message.CmdAssistant;
import com.cyrafen.smarthome.ltnfc.message.CmdConstants;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.message.MessageManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.source.DaliSource;
import com.cyrafen.smarthome.ltnfc.source.SourceModel;
import com.cyrafen.smarthome.ltnfc.ui.current.ActSourceBleSetting;
import com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateVM;
import com.cyrafen.smarthome.ltnfc.ui.template.TemplateHelper;
import com.cyrafen.smarthome.ltnfc.utils.Constants;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编址仪主页面
 */

public class ActEditorMain extends VMActivity<ActEditorMainBinding, ActTemplateVM> {
    private BleDevice bleDevice;
    /**
     * Model number from the connect reply. It stays 0 if the reply fails, and 0 is below 5, so a
     * failed reply still leads to the parameter sync.
     */
    private int revModelNumber;
    /**
     * Cursor shared by the sync chain and the template-name loop. Each resets it to 0 before
     * starting, which works because the template loop begins only after the sync chain has ended.
     */
    private int sendIndex;

    /**
     * Commands queued by syncDeviceModel; sendSyncCmd sends them one at a time, in list order.
     */
    List<byte[]> syncBytes = new ArrayList<>();
    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setEditString(getString(R.string.setting));  //右上
        bleDevice = getIntent().getParcelableExtra(Constants.NFC_EDITOR);
        setTitle(getString(R.string.nfc_editor));
        mViewBinding.setClickCommand(new BindingCommand<>(v -> {
            int i = v.getId();
            if (i == R.id.bt_next) {//“下一步”
                showLoadingDialog(getString(R.string.reading));
                MessageManager.getInstance().createMessage()
                        .cmd(CmdManager.getCurrentParamCmd())
                        .responseFunCode(CmdConstants.QUERY)
                        .responseCmdCode(CmdConstants.GET_PARAM_CURRENT)
                        .onSendListener(new OnSendListener() {
                            @Override
                            public void onSuccess(ResponseMsg msg) {
                                if (msg.success()) { //响应成功
                                    dismissLoadingDialog();
                                    NavUtils.destination(ActSourceBleSetting.class)
                                            .withString(Constants.BLE_DATA_ALL, msg.getResData())
                                            .navigation(ActEditorMain.this);
                                } else {
                                    showErrorDialog(getString(R.string.read_fail));
                                }
                                // Sent after every reply, success or failure, and without a
                                // listener, so its answer is not handled here.
                                MessageManager.getInstance().sendData(CmdManager.getConnectCmd());  //发送编址仪连接数据（获取设备类型）
                            }
                            @Override
                            public void onTimeout() {
                                showErrorDialog(getString(R.string.read_fail));
                            }
                        }).enqueue();
            } else if (i == R.id.button2) {
                // Sends the same query without a listener or loading dialog, so no reply is acted
                // on here.
                MessageManager.getInstance().createMessage()
                        .cmd(CmdManager.getCurrentParamCmd())
                        .responseFunCode(CmdConstants.QUERY)
                        .responseCmdCode(CmdConstants.GET_PARAM_CURRENT)
                        .enqueue();
            }
        }));
        EditorManager.instance().initServices();
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDeviceModel();  //获取设备类型
            }
        },500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent again on every resume, including the return from the screens this one opens.
        MessageManager.getInstance().sendHeartCmd(200);
    }

    //查询设备型号
    private void getDeviceModel(){
        CmdAssistant.sendCmdWithResult(CmdManager.getConnectCmd(), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg msg) {
                if (msg.success()) {
                    String responseParam = msg.getResData();
                    // The first two hex characters form one byte read in base 16. A reply starting
                    // 07 gives 7 and goes straight to the template query, while 03 gives 3 and
                    // triggers the sync. A reply shorter than two characters throws here.
                    revModelNumber = Integer.parseInt(responseParam.substring(0,2),16);
                }

                if (5> revModelNumber){ //型号编号小于5时同步SE 40的光源参数
                    syncDeviceModel(new DaliSource(SourceModel.SE_40_W2D));
                }else {
                    startQueryTemplate();  //查询情景模板
                }
            }
            @Override
            public void onTimeout() {

            }
        });
    }

    //向设备同步光源参数
    private void syncDeviceModel(SourceModel sourceModel){
        // Eight writes for the given source. sendSyncCmd sends them by index, so the order listed
        // here is the order they are sent.
        syncBytes.add(CmdManager.setSourceModel(sourceModel.sourceId, sourceModel.sourceType, sourceModel.sourceName));//光源型号
        syncBytes.add(CmdManager.setSourceSteps(sourceModel.sourceId, sourceModel.currentSteps));//光源步数
        syncBytes.add(CmdManager.setOtherGamas(sourceModel.sourceId, sourceModel.otherGamas));
        syncBytes.add(CmdManager.setLogGamas(sourceModel.sourceId, sourceModel.logGamas));
        syncBytes.add(CmdManager.setLinearGamas(sourceModel.sourceId, sourceModel.linearGamas));//线性渐变
        syncBytes.add(CmdManager.setMaxAddress(sourceModel.sourceId, sourceModel.maxAdd, sourceModel.daliDeviceType));//可控光源数量
        syncBytes.add(CmdManager.setPowerOnTime(sourceModel.sourceId, sourceModel.powerOnTime));
        // P is scaled by 10 and truncated, so 2.5 is sent as 25, and so is 2.57.
        syncBytes.add(CmdManager.setOutputParam(sourceModel.sourceId, (int) (sourceModel.P * 10), sourceModel.UOutMin, sourceModel.UOutMax, sourceModel.IOutMin, sourceModel.IOutMax));//DC输出参数
        sendIndex = 0;
        sendSyncCmd();
    }

    /**
     * Only a success reply moves to the next command. After the last index, size - 1, the template
     * query begins. A failure reply ends the chain with an error; a timeout ends it and hides the
     * loading dialog.
     */
    private void sendSyncCmd(){
        showLoadingDialog(getString(R.string.reading));
        CmdAssistant.sendCmdWithResult(syncBytes.get(sendIndex), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg msg) {
                if (msg.success()) {
                    if (sendIndex < syncBytes.size() - 1) {
                        sendIndex++;
                        sendSyncCmd();
                    } else {
                        startQueryTemplate();
                    }
                } else {
                    showErrorDialog(getString(R.string.sync_failed));
                }
            }

            @Override
            public void onTimeout() {
                dismissLoadingDialog();
            }
        });
    }

    private void startQueryTemplate(){
        // connect is set true only after a full pass of the name loop, so later calls do nothing.
        // A timeout leaves it false, and the next call starts over.
        if (!EditorManager.instance().connect){  //当被连接状态为false时才会执行下面这个操作
            showLoadingDialog(getString(R.string.reading));
            // Cleared so a restarted pass does not append templates again that an earlier,
            // interrupted pass already added.
            TemplateHelper.instance().editorTemplateList.clear();
            sendIndex = 0;
            //真正去执行获取所有情景模板的名字指令
            queryTemplateName();
        }
    }

    //查询每个情景模板的名字
    private void queryTemplateName(){
        // Template numbers start at 1: sendIndex 0 asks for template 1, and the last request asks
        // for MAX_TEMPLATE.
        CmdAssistant.sendCmdWithResult(CmdManager.getSceneGroupRelation(sendIndex + 1), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg msg) {
                if (msg.success()) {
                    String nameString = msg.getResData();
                    // The first two hex characters, one byte, are dropped. The rest must decode to
                    // at least 44 bytes, and only its first 12 bytes become the name, decoded as
                    // GB2312.
                    String realName = nameString.substring(2);
                    byte[] nameBytes = HexUtil.hexStringToBytes(realName);
                    if (nameBytes.length>=44){
                        String name = new String(Arrays.copyOfRange(nameBytes, 0, 12), Charset.forName(CmdManager.ENCODE_GB2312));
                        DaliTemplate template = new DaliTemplate();
                        template.setTemplateIndex(sendIndex+1);
                        template.setName(name);
                        TemplateHelper.instance().editorTemplateList.add(template);
                    }
                }
                // The loop advances even when the reply failed or was too short, so such a
                // template is just left out of the list.
                sendIndex++;
                if (sendIndex < ActTemplateVM.MAX_TEMPLATE){
                    queryTemplateName();
                }else {
                    dismissLoadingDialog();
                    EditorManager.instance().connect = true;
                }
            }
            @Override
            public void onTimeout() {
                // A timeout stops the loop at the current index without setting connect.
                dismissLoadingDialog();
            }
        });
    }

    //点击了“设置”，跳到下一个界面
    @Override
    protected void edit() {
        super.edit();
        // Opened with a request code so that onActivityResult receives its result code.
        NavUtils.destination(ActEditorSetting.class)
                .withParcelable(Constants.NFC_EDITOR, bleDevice)
                .withDefaultRequestCode()
                .navigation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EDITOR_DISCONNECT from the settings screen closes this screen as well.
        if (resultCode == Constants.EDITOR_DISCONNECT){
            finishActivity();
        }
    }

    @Override
    protected int provideLayoutId() {//用于获取布局文件
        return R.layout.act_editor_main;
    }
}
