/*
 * Edits the settings of one light source read over Bluetooth and writes them into a solution slot
 * on the device. The intent's hex string gives the source id in byte 0, the type in byte 2 and the
 * current in bytes 3 and 4. The type decides which source model goes into the shared
 * SourceHelper.sourceModel and which settings fragment fills the parameter panel, falling back to
 * DALI for unknown types. The current is shown with the model's output parameter and can be typed,
 * stepped by holding plus or minus, or pushed over the event bus. Saving passes the current
 * through the model, reads the device's five solution slots, lets the user pick one and sends the
 * fragment's data to it.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.cyrafen.lib_common_ui.base.VMActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActCurrentSettingBinding;
import com.cyrafen.smarthome.ltnfc.message.CmdConstants;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.MessageManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.source.AdSource;
import com.cyrafen.smarthome.ltnfc.source.BleSource;
import com.cyrafen.smarthome.ltnfc.source.DaliSource;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.SourceModel;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseSettingFragment;
import com.cyrafen.smarthome.ltnfc.ui.dialog.MultiSelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.SelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateVM;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ActSourceBleSetting extends VMActivity<ActCurrentSettingBinding, ActTemplateVM> {
    /**
     * Whole source record as hex text, two characters per byte; when it is null, sourceId and
     * sourceType stay 0.
     */
    private String bleData;
    public int sourceId;
    private BaseSettingFragment baseFragment;
    private int sourceType;
    /**
     * Current shown in tvCurrent. The text watcher, the hold timer, bus code 1 and saving all
     * write it.
     */
    public int current;

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setEditString(getString(R.string.save));
        bleData = getIntent().getStringExtra(Constants.BLE_DATA_ALL);

        if (bleData != null) {
            // Example: data starting with 0A0002 gives sourceId 0x0A = 10 and sourceType 0x02 = 2,
            // since characters 2 and 3 are skipped.
            sourceId = Integer.parseInt(bleData.substring(0, 2), 16);
            sourceType = Integer.parseInt(bleData.substring(4, 6), 16);
        }
        String sourceName = SourceModel.getValue(sourceId);
        if (sourceName != null) {
            setTitle(sourceName);
        } else {
            setTitle("");
        }
        // The model must be set before convertDataToArray, which calls changeCurrent and reads
        // SourceHelper.sourceModel. The fragment must exist by then too, because its readValue
        // array is filled there.
        if (sourceType == SourceModel.TYPE_DALI) {
            SourceHelper.sourceModel = new DaliSource(sourceId);
            baseFragment = FtCurrentDali.newInstance(Constants.EDIT_BY_BLE);
        } else if (sourceType == SourceModel.TYPE_BLE) {
            SourceHelper.sourceModel = new BleSource(sourceId);
            baseFragment = FtCurrentBle.newInstance(Constants.EDIT_BY_BLE);
        } else if (sourceType == SourceModel.TYPE_010V) {
            SourceHelper.sourceModel = new AdSource(sourceId);
            baseFragment = FtCurrentAd.newInstance(Constants.EDIT_BY_BLE);
        } else {
            SourceHelper.sourceModel = new DaliSource(sourceId);
            baseFragment = FtCurrentDali.newInstance(Constants.EDIT_BY_BLE);
        }
        convertDataToArray(bleData);
        changeFragment(baseFragment, false);

        // Both buttons open the same multi-select dialog over the fragment's list. The selection
        // replaces displayContent and is stored as JSON under PARAM_SELECT plus the source id, so
        // each source keeps its own choice. The fragment is then asked to show those parameters.
        mViewBinding.setClickCommand(new BindingCommand<>(v -> {
            if (v.getId() == R.id.bt_select_param) {
                MultiSelectListDialog.asDefault()
                        .setTitle(getString(R.string.select_param_title))
                        .setCancelString(getString(R.string.cancel))
                        .setConfirmString(getString(R.string.confirm))
                        .setMultiSelectListener(list -> {
                            // The first choice also swaps the select button for the manage link
                            // and shows the panel.
                            mViewBinding.btSelectParam.setVisibility(View.GONE);
                            mViewBinding.tvManageParam.setVisibility(View.VISIBLE);
                            mViewBinding.layoutParam.setVisibility(View.VISIBLE);

                            displayContent.clear();
                            displayContent.addAll(list);
                            SharedPreferenceUtil.edit().keepShared(
                                    Constants.PARAM_SELECT + sourceId,
                                    GsonUtils.toJson(displayContent));
                            baseFragment.showParam(sourceId);
                        }).setSelectList(baseFragment.getShowList())
                        .showDialog(this);
            } else if (v.getId() == R.id.tv_manage_param) {
                MultiSelectListDialog.asDefault()
                        .setTitle(getString(R.string.select_param_title))
                        .setCancelString(getString(R.string.cancel))
                        .setConfirmString(getString(R.string.confirm))
                        .setMultiSelectListener(list -> {
                            displayContent.clear();
                            displayContent.addAll(list);
                            SharedPreferenceUtil.edit().keepShared(
                                    Constants.PARAM_SELECT + sourceId,
                                    GsonUtils.toJson(displayContent));
                            baseFragment.showParam(sourceId);
                        }).setSelectList(baseFragment.getShowList())
                        .showDialog(this);
            }
        }));
        // The panel and the manage link are shown from the start, with the select button hidden.
        mViewBinding.btSelectParam.setVisibility(View.GONE);
        mViewBinding.tvManageParam.setVisibility(View.VISIBLE);
        mViewBinding.layoutParam.setVisibility(View.VISIBLE);

        // Both icons share one touch listener, and the touched view decides whether the timer
        // counts up or down.
        mViewBinding.ivMinus.setOnTouchListener(listener);
        mViewBinding.ivPlus.setOnTouchListener(listener);

        mViewBinding.tvCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field leaves the last current in place.
                if (!TextUtils.isEmpty(editable)) {
                    current = Integer.parseInt(editable.toString());
                    changeCurrent(current);
                }
            }
        });
    }

    @Override
    protected void startObserve() {
        // Fires when the view model's query ends; it closes the loading dialog opened in
        // queryTemplate and lets the fragment draw the template.
        mViewModel.queryOver.observe(this, aBoolean -> {
            dismissLoadingDialog();

            baseFragment.showTemplate();
        });
    }

    /**
     * Parameter ids chosen in the multi-select dialog, also saved per source in shared
     * preferences.
     */
    private List<Integer> displayContent = new ArrayList<>();

    public void queryTemplate(int sourceId) {
        showLoadingDialog(getString(R.string.reading));
        mViewModel.startQueryEditorData(sourceId);
    }

    /**
     * The integer division drops an odd trailing character: 11 characters give 5 bytes. At least 5
     * bytes are needed, because bytes 3 and 4 hold the current.
     */
    public void convertDataToArray(String data) {
        if (!TextUtils.isEmpty(data)) {
            int length = data.length() / 2;
            LHomeLog.i(getClass(), "SOURCE DATA:" + data.substring(0, length * 2));
            baseFragment.readValue = new int[length];
            for (int i = 0; i < length; i++) {
                baseFragment.readValue[i] =
                        Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
            }
            // Current is stored little-endian in bytes 3 and 4
            current = baseFragment.readValue[4] * 256 + baseFragment.readValue[3];
            // With byte 3 = 0x2C and byte 4 = 0x01 the line above gives 256 + 44 = 300, which is
            // then drawn.
            changeCurrent(current);
        }
    }

    /**
     * Shows the value and the model's output parameter for it. A half-power model is asked about
     * twice the current, so 350 is looked up as 700.
     */
    private void changeCurrent(int current) {
        mViewBinding.setCurrent(String.valueOf(current));
        if (!SourceHelper.sourceModel.halfPower) {
            mViewBinding.tvOutputParam.setText(SourceHelper.sourceModel.getOutputParam(current));
        } else {
            mViewBinding.tvOutputParam.setText(SourceHelper.sourceModel.getOutputParam(current * 2));
        }
    }

    /**
     * Source id held by each of the five solution slots, filled by the query in edit; 0 or an
     * unknown id gets only the default slot name.
     */
    private int[] solutionArray;

    @Override
    protected void edit() {
        super.edit();
        // The current passes through the model's getOutputCurrent before saving. The redrawn text
        // is what showSolutionDialog later parses for the fragment.
        current = SourceHelper.sourceModel.getOutputCurrent(current);
        changeCurrent(current);

        //读取当前solution
        showLoadingDialog(getString(R.string.read_solution));
        MessageManager.getInstance().createMessage()
                .cmd(CmdManager.getSolutionCmd())
                .responseFunCode(CmdConstants.QUERY)
                .responseCmdCode(CmdConstants.GET_SOLUTION_SOURCE)
                .onSendListener(new OnSendListener() {
                    @Override
                    public void onSuccess(ResponseMsg responseMsg) {
                        // Needs 5 entries of 4 hex characters each. Only the first two characters
                        // of each entry, the source id in hex, are used.
                        if (responseMsg.success() && responseMsg.getResData().length() >= 20) {
                            dismissLoadingDialog();

                            // Each slot takes the first two hex characters of its 4-character
                            // entry. For data starting 0A01 0000, slot 0 gets 0x0A = 10 and slot 1
                            // gets 0.
                            solutionArray = new int[5];
                            for (int i = 0; i < solutionArray.length; i++) {
                                solutionArray[i] = Integer.parseInt(
                                        responseMsg.getResData().substring(i * 4, i * 4 + 2), 16);
                            }
                            showSolutionDialog();
                        } else {
                            showErrorDialog(getString(R.string.read_fail));
                        }
                    }

                    @Override
                    public void onTimeout() {
                        showErrorDialog(getString(R.string.read_fail));
                    }
                })
                .enqueue();
    }

    /**
     * Each label is the default slot name, with the source name in parentheses when the slot holds
     * a known id; label i belongs to solutionArray[i].
     */
    private void showSolutionDialog() {
        List<String> list = new ArrayList<>();
        if (solutionArray != null) {
            String[] solutionNames = getResources()
                    .getStringArray(R.array.solution_default_name);
            for (int i = 0; i < solutionNames.length; i++) {
                if (solutionArray[i] == 0 || SourceModel.getValue(solutionArray[i]) == null) {
                    list.add(solutionNames[i]);
                } else {
                    list.add(solutionNames[i] + "(" + SourceModel.getValue(solutionArray[i]) + ")");
                }
            }
        }
        // The fragment takes the current from the shown text, so writeBleData sees the value
        // produced by getOutputCurrent in edit.
        baseFragment.current = Integer.parseInt(mViewBinding.tvCurrent.getText().toString());
        SelectListDialog.asDefault(true)
                .setTitle(getString(R.string.select_solution))
                .setCancelString(getString(R.string.cancel))
                .setConfirmString(getString(R.string.confirm))
                .setSelectPosition(-1)
                .setConfirmAction(selectPosition -> {
                    // -1 is the starting selection, so confirming without choosing a slot sends
                    // nothing.
                    if (selectPosition == -1) {
                        return;
                    }

                    showLoadingDialog(getString(R.string.saving));
                    MessageManager.getInstance().createMessage()
                            .cmd(CmdManager.setAdvanceParam(selectPosition + 1,
                                    baseFragment.writeBleData()))
                            .responseFunCode(CmdConstants.SET)
                            .responseCmdCode(CmdConstants.SET_ADVANCED_PARAM)
                            .onSendListener(new OnSendListener() {
                                @Override
                                public void onSuccess(ResponseMsg responseMsg) {
                                    if (responseMsg.success()) {
                                        showSuccessDialog(getString(R.string.save_success));
                                    } else {
                                        showErrorDialog(getString(R.string.save_fail));
                                    }
                                }

                                @Override
                                public void onTimeout() {
                                    showErrorDialog(getString(R.string.save_fail));
                                }
                            })
                            .enqueue();
                })
                .setSelectList(list)
                .showDialog(this);
    }

    /**
     * Puts the fragment into the parameter panel, optionally on the back stack.
     * commitAllowingStateLoss lets the commit go through even after the activity state has been
     * saved.
     */
    public void changeFragment(Fragment fragment, boolean addBack) {
        if (addBack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_param, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_param, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_current_setting;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleBusEvent(LiveBusHelper busHelper) {
        // Code 1 carries a current: the fragment's read value, or the model minimum from the dim
        // interface screen. Code 3 shows or hides the current panel from a Boolean. Code 5
        // carries a source id for the template query.
        if (1 == busHelper.getCode()) {
            current = (int) busHelper.getData();
            changeCurrent(current);
        } else if (3 == busHelper.getCode()) {
            mViewBinding.layoutCurrentSet.setVisibility(
                    (boolean) busHelper.getData() ? View.VISIBLE : View.GONE);
        } else if (5 == busHelper.getCode()) {
            // The view model gets the fragment's template list before the query starts.
            mViewModel.templateList = baseFragment.templateList;
            queryTemplate((int) busHelper.getData());
        }
    }

    /**
     * Running repeat timer, or null when no button is held.
     */
    private MyCount myCount;

    // Holding plus/minus keeps changing the current until the touch ends
    private View.OnTouchListener listener = (view, motionEvent) -> {
        int action = motionEvent.getAction();
        // Down and move start a timer only when none is running, so a stream of move events does
        // not stack timers. Up, cancel and any other action stop it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (myCount == null) {
                myCount = new MyCount(
                        Constants.COUNT_MAX,
                        Constants.COUNT_INTERVAL,
                        (view == mViewBinding.ivPlus));
                myCount.start();
            }
        } else {
            if (myCount != null) {
                myCount.onFinish();
            }
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false;
    };

    /**
     * Steps the current by one each COUNT_INTERVAL until COUNT_MAX has passed or the touch ends.
     */
    private class MyCount extends CountDownTimer {
        private final boolean plus;

        public MyCount(long millisInFuture, long countDownInterval, boolean plus) {
            super(millisInFuture, countDownInterval);
            this.plus = plus;
        }

        @Override
        public void onTick(long l) {
            if (plus) {
                // The stepped value goes through getOutputCurrent, so the model decides what value
                // each step lands on.
                current = SourceHelper.sourceModel.getOutputCurrent(current + 1);
            } else {
                current = SourceHelper.sourceModel.getOutputCurrent(current - 1);
            }
            changeCurrent(current);
        }

        @Override
        public void onFinish() {
            // Called by the timer when it runs out and by the touch listener when the touch ends.
            // Cancelling and clearing the field lets the next press start a fresh timer.
            this.cancel();
            myCount = null;
        }
    }
}
