/*
 * Runs the template exchange with the box in both directions, sending one request at a time and
 * starting each next request from the previous reply's callback. Writing walks templateList by
 * position, sending 22 light-data packets per template and then a name and scene-group packet; the
 * data number the box echoes decides which packet comes next. Reading walks box indexes 1 to 16
 * the same way, decoding 53-byte light records and a 44-byte name and scene-group block into
 * editorTemplateData before saving or merging it. The cursors are shared by both directions, so
 * only one transfer may run at a time. isSyncAll chooses between walking every template and
 * stopping after one with writeOver or queryOver.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.base.BaseViewModel;
import com.cyrafen.lib_common_ui.base.SingleLiveEvent;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.CmdAssistant;
import com.cyrafen.smarthome.ltnfc.message.CmdConstants;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.MessageManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.EditorTemplateData;
import com.cyrafen.smarthome.ltnfc.model.Injection;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActTemplateVM extends BaseViewModel {
    private static final int FF = 0xFF;
    /**
     * Upper bound both for templates on the list screen and for the box indexes read, 1 to 16.
     */
    public static final int MAX_TEMPLATE = 16;
    //数据同步失败重发次数
    private int resendTime;
    //数据发送索引
    private int curSendIndex;
    //全部数据发送标识 true: 同步所有数据
    public boolean isSyncAll;
    //当前分包发送号data_num
    private int curDataIndex;
    /**
     * The list screen replaces this reference in onResume, and startEditorSyncAppData replaces it
     * with the repository list.
     */
    public List<DaliTemplate> templateList = new ArrayList<>();
    public SingleLiveEvent<Void> refreshList = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> queryOver = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> writeOver = new SingleLiveEvent<>();
    /**
     * Collects one template's read data. Each read start method creates it anew, and light-data
     * and scene-group replies fill it before conversion.
     */
    private EditorTemplateData editorTemplateData;


    //region APP TO EDITOR

    /**
     * APP数据同步到编辑器
     */
    public void startEditorSyncAppData() {
        curSendIndex = 0;
        curDataIndex = 0;
        resendTime = 0;
        isSyncAll = true;
        // The editor list is refilled from templateList only after the last template is written,
        // so until then it stays empty.
        TemplateHelper.instance().editorTemplateList.clear();
        templateList = Injection.repo().queryTemplateList();
        editorSyncAppData();
    }

    /**
     * 某个APP模板数据同步到编辑器
     */
    public void startWriteAppData(int selectPosition) {
        // selectPosition is a row in templateList, not a box index; the box index is taken from
        // that row's template.
        curSendIndex = selectPosition;
        curDataIndex = 0;
        resendTime = 0;
        isSyncAll = false;
        editorTemplateData = new EditorTemplateData();
        editorSyncAppData();
    }

    /**
     * 私有通用APP同步到编辑器数据方法
     */
    private void editorSyncAppData() {
        if (curSendIndex < templateList.size()) {
            DaliTemplate template = templateList.get(curSendIndex);
            int templateIndex = templateList.get(curSendIndex).getTemplateIndex();
            // Templates with no groups are skipped and nothing is sent for them; a single write of
            // one ends at once.
            if (template.getGroupList().size() != 0) {
                List<Integer> dataList = new ArrayList<>();
                // Data numbers are 1-based. curDataIndex 0 to 20 sends lights 3k to 3k+2 as
                // data_num k+1; for example, curDataIndex 5 sends lights 15, 16 and 17 as data_num
                // 6. curDataIndex 21 sends light 63 alone as data_num 22, so 64 lights take 22
                // packets.
                if (curDataIndex < 21) {
                    dataList.addAll(TemplateHelper.instance().getLightTemplateData(template, curDataIndex * 3));
                    dataList.addAll(TemplateHelper.instance().getLightTemplateData(template, curDataIndex * 3 + 1));
                    dataList.addAll(TemplateHelper.instance().getLightTemplateData(template, curDataIndex * 3 + 2));
                    sendAppData(templateIndex, curDataIndex + 1, 3, dataList);
                } else if (curDataIndex == 21) {
                    dataList.addAll(TemplateHelper.instance().getLightTemplateData(template, curDataIndex * 3));
                    //data_num为22时表示分包结束
                    sendAppData(templateIndex, curDataIndex + 1, 1, dataList);
                }
            } else if (isSyncAll) {
                // Recursing here passes over consecutive group-less templates at once, without
                // waiting for any reply.
                curSendIndex++;
                editorSyncAppData();
            } else {
                writeOver.call();
            }
        } else {
            // Reached in full mode after the last template; the written templates become the
            // editor list the list screen shows.
            for (DaliTemplate template : templateList) {
                TemplateHelper.instance().editorTemplateList.add(template);
            }
            refreshList.call();
            showSuccessTipDialog(ActivityUtils.getTopActivity().getString(R.string.save_success));
        }
    }

    private void sendAppData(int templateIndex, int dataIndex, int packageNum, List<Integer> dataList) {
        MessageManager.getInstance().createMessage()
                .cmd(CmdManager.setTemplateData(
                        templateIndex,
                        dataIndex,
                        packageNum,
                        dataList))
                .responseFunCode(CmdConstants.SET)
                .responseCmdCode(CmdConstants.SET_TEMPLATE)
                .onSendListener(new OnSendListener() {
                    @Override
                    public void onSuccess(ResponseMsg responseMsg) {
                        if (responseMsg.success()) {
                            // Each acknowledged packet starts a fresh resend count for the next.
                            resendTime = 0;
                            // The reply data is hex text, so characters 2 and 3 are reply byte 1,
                            // the data number the box accepted. Progress follows that echo rather
                            // than a local count.
                            if (responseMsg.getResData().length() >= 4) {
                                int dataNumber = Integer.parseInt(responseMsg.getResData().substring(2, 4), 16);
                                if (dataNumber == 22) {
                                    //最后一个包
                                    sendSceneGroupRelation(templateIndex);
                                } else {
                                    curDataIndex = dataNumber;
                                    //继续同步下一包
                                    editorSyncAppData();
                                }
                            }
                        } else {
                            // A rejected packet is resent unchanged, since curDataIndex has not
                            // moved, up to three times. A timeout gets no resend.
                            if (resendTime < 3) {
                                resendTime++;
                                editorSyncAppData();
                            } else {
                                showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
                            }
                        }
                    }

                    @Override
                    public void onTimeout() {
                        showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
                    }
                }).enqueue();
    }

    /**
     * 发送模板场景组订阅关系
     */
    private void sendSceneGroupRelation(int templateIndex) {
        // Sent after the last light packet is accepted; it carries the template's box index, name
        // and scene-group list.
        List<Integer> sceneGroupList = TemplateHelper.instance().getSceneGroupRelation(templateList.get
                (curSendIndex));
        CmdAssistant.sendCmdWithResult(CmdManager.setTemplateSceneGroup(templateIndex,
                templateList.get(curSendIndex).getName(), sceneGroupList), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg responseMsg) {
                if (responseMsg.success()) {
                    resendTime = 0;
                    // The first reply byte must echo the template index; a reply naming another
                    // index starts no next step.
                    if (responseMsg.getResData().length() >= 2
                            && Integer.parseInt(responseMsg.getResData().substring(0, 2), 16) == templateIndex) {
                        if (isSyncAll) {
                            curSendIndex++;
                            curDataIndex = 0;
                            editorSyncAppData();
                        } else {
                            writeOver.call();
                        }
                    }
                } else {
                    if (resendTime < 3) {
                        resendTime++;
                        sendSceneGroupRelation(templateIndex);
                    } else {
                        showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
                    }
                }
            }

            @Override
            public void onTimeout() {
                showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
            }
        });
    }
    //endregion

    //region EDITOR TO APP

    /**
     * 编辑器数据同步到APP
     */
    public void startAppSyncEditorData() {
        curSendIndex = 0;
        curDataIndex = 0;
        // Stored templates are deleted before reading, and each template read is saved as a new
        // one, so the repository ends up holding only what the box returned.
        Injection.repo().deleteTemplateList();
        editorTemplateData = new EditorTemplateData();
        isSyncAll = true;
        appSyncEditorData();
    }

    /**
     * 读取指定索引的编辑器数据
     *
     * @param templateIndex 索引号
     */
    public void startQueryEditorData(int templateIndex) {
        // curSendIndex is 0-based here, so box index 5 becomes curSendIndex 4.
        curSendIndex = templateIndex - 1;
        curDataIndex = 0;
        isSyncAll = false;
        editorTemplateData = new EditorTemplateData();
        appSyncEditorData();
    }

    /**
     * 私有通用编辑器同步到APP数据方法
     */
    private void appSyncEditorData() {
        // In single mode this bound matters only for an index above 16; otherwise the read ends
        // through queryOver.
        if (curSendIndex < MAX_TEMPLATE) {
            // 模板索引号从1开始
            editorTemplateData.templateIndex = curSendIndex + 1;
            queryEditorData(curSendIndex + 1, curDataIndex + 1);
        } else {
            //最后一个模板同步完成
            refreshList.call();
            showSuccessTipDialog(ActivityUtils.getTopActivity().getString(R.string.save_success));
        }
    }

    private void queryEditorData(int templateIndex, int dataIndex) {
        CmdAssistant.sendCmdWithResult(CmdManager.getQueryTemplate(templateIndex, dataIndex), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg responseMsg) {
                if (responseMsg.success()) {
                    // Reply byte 1 holds the data number, byte 2 the count of light records, and
                    // the records follow from byte 3.
                    if (responseMsg.getResData().length() >= 6) {
                        int dataNumber = Integer.parseInt(responseMsg.getResData().substring(2, 4), 16);
                        int dataLen = Integer.parseInt(responseMsg.getResData().substring(4, 6), 16);
                        byte[] recData = HexUtil.hexStringToBytes(responseMsg.getResData().substring(6));
                        // 每个灯的数据占53字节
                        for (int index = 0; index < dataLen; index++) {
                            // A record that does not fit in the received bytes is skipped rather
                            // than read past the array end.
                            if (recData.length < (index + 1) * 53) {
                                continue;
                            }
                            EditorTemplateData.LightState state = new EditorTemplateData.LightState();
                            // Record layout: address at offset 0, then the group number at 1 to 2
                            // and the scene number at 3 to 4, both low byte first. For example,
                            // 0x05 then 0x01 gives 0x0105 = 261.
                            state.address = recData[index * 53] & FF;
                            state.groupNumber = (((recData[index * 53 + 2]) & FF) * 256)
                                    + (recData[index * 53 + 1] & FF);
                            state.sceneNumber = (((recData[index * 53 + 4]) & FF) * 256)
                                    + (recData[index * 53 + 3] & FF);
                            int sceneIndex = 0;
                            // 16 scenes of 3 bytes follow from offset 5: brightness, then colour
                            // temperature low and high byte, passed through
                            // SourceHelper.convertCttoK; 5 + 16 × 3 = 53.
                            for (int i = 0; i < 16; i++) {
                                state.sceneBrtArray[i] = (recData[index * 53 + 5 + sceneIndex]) & FF;
                                state.sceneCtArray[i] = SourceHelper.convertCttoK((((recData[index * 53 + 7 + sceneIndex]) & FF) * 256)
                                        + (recData[index * 53 + 6 + sceneIndex] & FF));
                                sceneIndex = sceneIndex + 3;
                            }
                            // Stored at the slot numbered by the record's address, replacing
                            // whatever that slot held.
                            editorTemplateData.stateList.set(state.address, state);
                        }
                        // Data number 22 marks the last packet, as it does when writing; any other
                        // echo becomes the base for the next packet request.
                        if (dataNumber == 22) {
                            querySceneGroupRelation(templateIndex);
                        } else {
                            //继续读取下一包
                            curDataIndex = dataNumber;
                            appSyncEditorData();
                        }
                    }
                } else {
                    // A failed read skips to the next index, read from its first packet, in full
                    // mode. In single mode it still fires queryOver, so the list screen opens the
                    // editor.
                    if (isSyncAll) {
                        curSendIndex++;
                        curDataIndex = 0;
                        appSyncEditorData();
                    } else {
                        queryOver.call();
                    }
                }
            }

            @Override
            public void onTimeout() {
                // Neither direction retries on timeout; the transfer stops with this error.
                showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
            }
        });
    }

    private void querySceneGroupRelation(int templateIndex) {
        CmdAssistant.sendCmdWithResult(CmdManager.getSceneGroupRelation(templateIndex), new OnSendListener() {
            @Override
            public void onSuccess(ResponseMsg responseMsg) {
                if (responseMsg.success()) {
                    // The first reply byte is dropped, and the rest must be at least 44 bytes: a
                    // 12-byte GB2312 name, then 16 two-byte scene-group values, low byte first, at
                    // bytes 12 to 43.
                    byte[] data = HexUtil.hexStringToBytes(responseMsg.getResData().substring(2));
                    if (data.length >= 44) {
                        editorTemplateData.name = new String(Arrays.copyOfRange(data, 0, 12), Charset.forName(CmdManager.ENCODE_GB2312));
                        for (int index = 0; index < 16; index++) {
                            editorTemplateData.sceneGroupData[index]
                                    = (((data[13 + index * 2] & 0xFF) * 256) + (data[12 + index * 2] & 0xFF));
                        }
                        if (isSyncAll) {
                            // Full mode builds a new template from the read data and saves it;
                            // templateList itself is not changed here.
                            DaliTemplate template = TemplateHelper.instance().convertTemplate(editorTemplateData, new DaliTemplate());
                            Injection.repo().saveTemplate(template);
                        } else {
                            // The entry is found by its box index: the box's indexes may have gaps.
                            for (DaliTemplate template : templateList) {
                                if (template.getTemplateIndex() == templateIndex) {
                                    TemplateHelper.instance().convertTemplate(editorTemplateData, template);
                                }
                            }
                        }
                        if (isSyncAll) {
                            curSendIndex++;
                            curDataIndex = 0;
                            appSyncEditorData();
                        } else {
                            queryOver.call();
                        }
                    } else {
                        // A short block or a rejected reply ends the transfer with an error,
                        // whereas a rejected light packet in full mode moves on to the next index.
                        showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
                    }

                } else {
                    showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
                }
            }

            @Override
            public void onTimeout() {
                showErrorTipDialog(ActivityUtils.getTopActivity().getString(R.string.sync_failed));
            }
        });
    }
    //endregion
}
