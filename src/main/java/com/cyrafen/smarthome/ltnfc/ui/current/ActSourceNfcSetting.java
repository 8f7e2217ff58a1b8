/*
 * Edits a light source's parameters and writes them back to an NfcV tag. A hex string from the
 * launching intent, or decoded from a tag, gives the source id and type. Those pick a source
 * model, stored in the shared SourceHelper.sourceModel, and a matching settings fragment. The
 * fragment's readValue array is filled from the same string, and the current is taken from it. The
 * current can be changed by typing, by holding plus or minus, or by bus events, and changeCurrent
 * keeps the output text in step. Opening the scan dialog arms canWrite or canRead, and the next
 * tag delivered to onNewIntent then performs that write or read.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActCurrentSettingBinding;
import com.cyrafen.smarthome.ltnfc.nfc.NfcVUtil;
import com.cyrafen.smarthome.ltnfc.source.AdSource;
import com.cyrafen.smarthome.ltnfc.source.BleSource;
import com.cyrafen.smarthome.ltnfc.source.DaliSource;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.SourceModel;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseNfcActivity;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseSettingFragment;
import com.cyrafen.smarthome.ltnfc.ui.dialog.MultiSelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.ScanNfcDialog;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ActSourceNfcSetting extends BaseNfcActivity<ActCurrentSettingBinding> {

    private NfcVUtil nfcVUtil;
    /**
     * Armed by edit() and cleared on entry to startNfcWrite, so one tag delivery writes at most
     * once. An exception sets it again so another tap can retry, and closing the scan dialog
     * clears it.
     */
    private boolean canWrite;

    private int sourceId;
    private int sourceType;
    private String nfcData;
    private int current;

    /**
     * Armed by the change-model button and consumed by startNfcRead in the same way as canWrite.
     */
    private boolean canRead;
    /**
     * Parameter ids picked in the selection dialog, kept as JSON under PARAM_SELECT followed by
     * the source id.
     */
    private List<Integer> displayContent = new ArrayList<>();

    private BaseSettingFragment baseFragment;

    /**
     * Non-null only while a hold-to-repeat timer runs, so repeated ACTION_MOVE events never start
     * a second one.
     */
    private MyCount myCount;

    /**
     * Down or move starts the timer if none runs, and any other action, such as up or cancel,
     * stops it through onFinish. Returning false leaves the event to the view's own handling.
     */
    private View.OnTouchListener listener = (v, event) -> {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (myCount == null) {
                // The step direction is fixed at creation by which button was touched.
                myCount = new MyCount(Constants.COUNT_MAX, Constants.COUNT_INTERVAL, v == mViewBinding.ivPlus);
                myCount.start();
            }
        } else {
            if (myCount != null) {
                myCount.onFinish();
            }
        }
        return false;
    };

    @Override
    protected int provideLayoutId() {
        return R.layout.act_current_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setEditString(getString(R.string.write));
        setTitle(getString(R.string.edit_param));
        // If the extra is absent, initFragment keeps the current sourceId and sourceType (zero at
        // first) and convertDataToArray skips parsing.
        nfcData = getIntent().getStringExtra(Constants.NFC_DATA_ALL);
        initFragment();
        mViewBinding.setClickCommand(new BindingCommand<>(view -> {
            switch (view.getId()) {
                case R.id.bt_select_param:
                    MultiSelectListDialog
                            .asDefault()
                            .setTitle(getString(R.string.select_param_title))
                            .setCancelString(getString(R.string.cancel))
                            .setConfirmString(getString(R.string.confirm))
                            .setMultiSelectListener(list -> {
                                mViewBinding.btSelectParam.setVisibility(View.GONE);
                                mViewBinding.tvManageParam.setVisibility(View.VISIBLE);
                                mViewBinding.layoutParam.setVisibility(View.VISIBLE);
                                displayContent.clear();
                                displayContent.addAll(list);
                                // The list is saved under a key per source id before the fragment
                                // is asked to redraw for that id.
                                SharedPreferenceUtil.edit().keepShared(Constants.PARAM_SELECT + sourceId, GsonUtils.toJson(displayContent));
                                baseFragment.showParam(sourceId);
                            })
                            .setSelectList(baseFragment.getShowList())
                            .showDialog(this);
                    break;
                case R.id.iv_change_model:
                case R.id.tv_change_model:
                    // Dismissing the scan dialog disarms both reading and writing.
                    dialog = ScanNfcDialog.asDefault().setOnDialogCallback(() -> canWrite = canRead = false);
                    dialog.showDialog(this);
                    canRead = true;
                    break;
                case R.id.tv_manage_param:
                    MultiSelectListDialog
                            .asDefault()
                            .setTitle(getString(R.string.select_param_title))
                            .setCancelString(getString(R.string.cancel))
                            .setConfirmString(getString(R.string.confirm))
                            .setMultiSelectListener(list -> {
                                displayContent.clear();
                                displayContent.addAll(list);
                                SharedPreferenceUtil.edit().keepShared(Constants.PARAM_SELECT + sourceId, GsonUtils.toJson(displayContent));
                                baseFragment.showParam(sourceId);
                            })
                            .setSelectList(baseFragment.getShowList())
                            .showDialog(this);
                    break;
            }
        }));

        mViewBinding.btSelectParam.setVisibility(View.GONE);
        mViewBinding.tvManageParam.setVisibility(View.VISIBLE);
        mViewBinding.layoutParam.setVisibility(View.VISIBLE);

        mViewBinding.ivMinus.setOnTouchListener(listener);
        mViewBinding.ivPlus.setOnTouchListener(listener);


        mViewBinding.tvCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is parsed, so clearing the field leaves current unchanged.
                if (!TextUtils.isEmpty(s)) {
                    current = Integer.parseInt(s.toString());
                    changeCurrent(current);
                }

            }
        });
    }

    private void initFragment() {
        if (nfcData != null) {
            // Byte 0 of the hex string is the source id and byte 2 the type, e.g. "0A0002…" gives
            // substring(0,2)="0A", or 10, and substring(4,6)="02", or 2.
            sourceId = Integer.parseInt(nfcData.substring(0, 2), 16);
            sourceType = Integer.parseInt(nfcData.substring(4, 6), 16);
        }
        String sourceName = SourceModel.getValue(sourceId);
        if (sourceName != null) {
            mViewBinding.tvSourceType.setText(sourceName);
        } else {
            mViewBinding.tvSourceType.setText(R.string.unknown_type);
        }
        // Any type not matched below falls back to the Dali model and fragment.
        if (sourceType == SourceModel.TYPE_DALI) {
            SourceHelper.sourceModel = new DaliSource(sourceId);
            baseFragment = FtCurrentDali.newInstance(Constants.EDIT_BY_NFC);
        } else if (sourceType == SourceModel.TYPE_BLE) {
            SourceHelper.sourceModel = new BleSource(sourceId);
            baseFragment = FtCurrentBle.newInstance(Constants.EDIT_BY_NFC);
        } else if (sourceType == SourceModel.TYPE_010V) {
            SourceHelper.sourceModel = new AdSource(sourceId);
            baseFragment = FtCurrentAd.newInstance(Constants.EDIT_BY_NFC);
        } else {
            SourceHelper.sourceModel = new DaliSource(sourceId);
            baseFragment = FtCurrentDali.newInstance(Constants.EDIT_BY_NFC);
        }
        // The model and fragment must exist first, because parsing uses the model's block count
        // and fills the fragment's readValue.
        convertDataToArray(nfcData);
        changeFragment(baseFragment, false);
    }

    public void convertDataToArray(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Each block is 4 bytes and each byte is 2 hex characters, so 3 blocks give 12 values
            // from the first 24 characters. A shorter string makes substring throw.
            int number = SourceHelper.sourceModel.getBlockNumber() * 4;
            LHomeLog.i(getClass(), "SOURCE DATA:" + s.substring(0, number * 2));
            baseFragment.readValue = new int[number];
            for (int i = 0; i < number; i++) {
                baseFragment.readValue[i] = Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
            }
            // The current is little-endian in bytes 4 and 5, e.g. readValue[4]=0x2C and
            // readValue[5]=0x01 give 0x012C, or 300.
            current = baseFragment.readValue[5] * 0x100 + baseFragment.readValue[4];
            changeCurrent(current);
        }
    }

    private void changeCurrent(int current) {
        mViewBinding.setCurrent(String.valueOf(current));
        // For half-power models the output text is computed from double the current, e.g. 150 is
        // shown as getOutputParam(300).
        if (!SourceHelper.sourceModel.halfPower) {
            mViewBinding.tvOutputParam.setText(SourceHelper.sourceModel.getOutputParam(current));
        } else {
            mViewBinding.tvOutputParam.setText(SourceHelper.sourceModel.getOutputParam(current * 2));
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void edit() {
        super.edit();
        // The current is passed through the model's getOutputCurrent before the write is armed,
        // and the result is shown again.
        current = SourceHelper.sourceModel.getOutputCurrent(current);
        changeCurrent(current);
        dialog = ScanNfcDialog.asDefault().setOnDialogCallback(() -> canWrite = canRead = false);
        dialog.showDialog(this);
        canWrite = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Parcelable parcelable = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        LHomeLog.i(getClass(), "NFC DATA:" + intent.getAction());
        // Intents without a tag are ignored, and when both flags are set, writing wins over
        // reading.
        if (parcelable == null) {
            return;
        }
        if (canWrite) {
            startNfcWrite((Tag) parcelable);
        } else if (canRead) {
            startNfcRead((Tag) parcelable);
        }
    }

    private void startNfcWrite(Tag tag) {
        canWrite = false;
        // The value typed in the field is handed to the fragment, and writeNfcData runs before the
        // loop below reads its writeIds and writeBytes lists.
        baseFragment.current = Integer.parseInt(mViewBinding.tvCurrent.getText().toString());
        baseFragment.writeNfcData();
        //写卡逻辑
        // The tag is closed when the block ends, also when a read or write throws.
        try (NfcV nfcV = NfcV.get(tag)) {
            nfcV.connect();
            nfcVUtil = new NfcVUtil(nfcV);
            // The first byte of block 0 must equal the first byte of the loaded data, otherwise
            // nothing is written.
            String tagType = nfcVUtil.readLtOneBlock(0).substring(0, 2);
            if (Integer.parseInt(tagType, 16) != baseFragment.readValue[0]) {
                showErrorDialog(getString(R.string.type_not_match));
            } else {
                // Blocks are written only after checkPassword succeeds, and the loop stops at the
                // first failed block. Either failure reports an error.
                boolean result = nfcVUtil.checkPassword(1);
                if (result) {
                    for (int i = 0; i < baseFragment.writeIds.size(); i++) {
                        result = nfcVUtil.writeLtOneBlock(baseFragment.writeIds.get(i), baseFragment.writeBytes.get(i));
                        if (!result)
                            break;
                    }
                }
                if (result)
                    showSuccessDialog(getString(R.string.succeed_to_write));
                else
                    showErrorDialog(getString(R.string.failed_to_write));
            }
            // Reached only when no exception is thrown. After an exception the dialog stays open
            // and writing is re-armed.
            dialog.dismissDialog();
        } catch (Exception e) {
            LHomeLog.e(getClass(), e.getMessage());
            canWrite = true;
        }
    }

    private void startNfcRead(Tag tag) {
        canRead = false;
        // The tag is closed when the block ends, also when a read throws.
        try (NfcV nfcV = NfcV.get(tag)) {
            nfcV.connect();
            nfcVUtil = new NfcVUtil(nfcV);
            // Blocks from 0 up to MAX_BLOCK_COUNT are read as one hex string.
            String exData = nfcVUtil.readBlocks(0, MAX_BLOCK_COUNT);
            if (!TextUtils.isEmpty(exData)) {
                LHomeLog.i(getClass(), "NFC DATA:" + exData);
                byte[] dataBytes = HexUtil.hexStringToBytes(exData);
                // Bytes are decoded by alternating masks: even indexes with 0xA5 and odd indexes
                // with 0xB6, e.g. 0xAF at index 0 becomes 0x0A.
                for (int i = 0; i < dataBytes.length; i++) {
                    if (i % 2 == 0)
                        //异或0xA5
                        dataBytes[i] ^= 0xA5;
                    else
                        //异或0xB6
                        dataBytes[i] ^= 0xB6;
                }
                // The decoded bytes become the hex string that initFragment and convertDataToArray
                // parse.
                nfcData = HexUtil.formatHexString(dataBytes);
                LHomeLog.i(getClass(), "NFC DATA:" + nfcData);
                dialog.dismissDialog();
                // Rebuilds the model and fragment from the new data. On an empty read the dialog
                // stays open but canRead remains false.
                initFragment();
            }
        } catch (Exception e) {
            LHomeLog.e(getClass(), e.getMessage());
            canRead = true;
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even after the activity state is saved. Every call
     * in this class passes false, so nothing goes on the back stack.
     */
    public void changeFragment(Fragment fragment, boolean addToBack) {
        if (addToBack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_param, fragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_param, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void handleBusEvent(LiveBusHelper liveBusHelper) {
        // Code 1 carries a new integer current and code 3 a boolean that shows or hides the
        // current panel. Other codes are ignored, and data of another type would fail the cast.
        if (1 == liveBusHelper.getCode()) {
            current = (int) liveBusHelper.getData();
            changeCurrent(current);
        } else if (3 == liveBusHelper.getCode()) {
            mViewBinding.layoutCurrentSet.setVisibility(((boolean) liveBusHelper.getData()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Repeats a one-step change of current at each interval while a plus or minus button is held.
     */
    private class MyCount extends CountDownTimer {

        private final boolean plus;

        public MyCount(long millisInFuture, long countDownInterval, boolean plus) {
            super(millisInFuture, countDownInterval);
            this.plus = plus;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (plus) {
                // Each tick moves by one and lets the model's getOutputCurrent adjust the result
                // before it is shown.
                current = SourceHelper.sourceModel.getOutputCurrent(current + 1);
            } else {
                current = SourceHelper.sourceModel.getOutputCurrent(current - 1);
            }
            changeCurrent(current);
        }

        @Override
        public void onFinish() {
            // Runs when the timer expires and when the touch listener stops it. cancel halts
            // further ticks, and clearing myCount lets the next press start a new timer.
            cancel();
            myCount = null;
        }
    }
}
