/*
 * Shows and edits the settings of an AD constant-current source. convertData decodes the tag
 * values in readValue into lastSource and clones them into source, the copy that the click
 * handlers, the dim-type radio group and the pull-up switch edit, while displayData redraws the
 * binding from source. Restoring copies lastSource back. writeNfcData packs source into readValue,
 * bumps the program counter, appends a checksum and splits the array into 4-byte blocks, and
 * writeBleData packs the same fields in a denser order. Which rows are visible comes from a saved
 * list of row indices for each source id.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.FtCurrentAdBinding;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.param.AdParam;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseSettingFragment;
import com.cyrafen.smarthome.ltnfc.ui.dialog.MultiSelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.SinglePickerDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.TimeSelectDialog;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;
import com.smart.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * @des : AD恒流源
 */

public class FtCurrentAd extends BaseSettingFragment<FtCurrentAdBinding> {
    /**
     * Working copy changed by the UI and written out by the write methods.
     */
    private AdParam source;
    /**
     * Values as decoded from the tag, kept so the restore button can discard edits.
     */
    private AdParam lastSource;

    public FtCurrentAd() {
    }

    /**
     * The edit type travels in the arguments bundle so it survives fragment recreation, and
     * initData reads it back.
     */
    public static FtCurrentAd newInstance(int editType) {
        FtCurrentAd fragment = new FtCurrentAd();
        Bundle args = new Bundle();
        args.putInt(Constants.EDIT_TYPE, editType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // Falls back to EDIT_BY_NFC when the argument key is absent.
            editType = getArguments().getInt(Constants.EDIT_TYPE, Constants.EDIT_BY_NFC);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.setClickCommand(new BindingCommand<>(view -> {
            switch (view.getId()) {
                case R.id.bt_restore_param:
                    // A clone rather than the same object, so later edits to source cannot alter
                    // the restore point.
                    source = lastSource.clone();
                    displayData();
                    break;
                case R.id.layout_min_brt:
                    // In auto mode (dimType 0) there is no minimum voltage to pick, so the tap is
                    // ignored.
                    if (source.dimType != 0) {
                        showVoltageDialog(source.minBrtVoltage);
                    }
                    break;
                case R.id.layout_light_power_on:
                    showPickTimeDialog(source.powerFadeTime);
                    break;
                case R.id.iv_min_brt_doubt:
                    MessageDialog.show((AppCompatActivity) getActivity(),
                            getString(R.string.tips), getString(R.string.min_brt_voltage_tip)).setOkButton(getString(R.string.ok));
                    break;
                case R.id.iv_pull_voltage_doubt:
                    MessageDialog.show((AppCompatActivity) getActivity(),
                            getString(R.string.tips), getString(R.string.pull_voltage_tip)).setOkButton(getString(R.string.ok));
                    break;
                default:
                    break;
            }
        }));
        mViewBinding.radioDimType.setOnCheckedChangeListener((radioGroup, id) -> {
            // dimType 0 is auto, 1 is 0-10V and 2 is 1-10V. Switching to a fixed mode resets the
            // minimum to that mode's default, 3 (0.3V) or 13 (1.3V); displayData checking the
            // radio of the type already held keeps the minimum read from the tag.
            switch (id) {
                case R.id.radio_110V:
                    source.minBrtVoltage = source.dimType == 2 ? source.minBrtVoltage : 13;
                    source.dimType = 2;
                    break;
                case R.id.radio_010V:
                    source.minBrtVoltage = source.dimType == 1 ? source.minBrtVoltage : 3;
                    source.dimType = 1;
                    break;
                case R.id.radio_auto_indentify:
                    source.dimType = 0;
                    break;
                default:
                    break;
            }
            displayData();
        });
        mViewBinding.sbPullUpVoltage.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Stored as 1 or 0 because it is written unchanged into a single byte.
            source.pullVoltageEnable = isChecked ? 1 : 0;
        });
        convertData();
    }

    // 选择延时时间弹窗
    private void showPickTimeDialog(int powerFadeTime) {
        // Seconds 0 to 59 go in the first column and 100 ms steps 0 to 900 in the second, so
        // powerFadeTime is held in milliseconds.
        List<String> minLevels = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minLevels.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        List<String> secLevels = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            secLevels.add(i == 0 ? "000" : String.valueOf(i * 100));
        }
        // Preselection splits the stored time, for example 2500 ms into position 2 (seconds) and
        // position 5 (hundreds of ms).
        TimeSelectDialog.asDefault()
                .setTitle(getString(R.string.please_select_time))
                .setMinList(minLevels)
                .setSecList(secLevels)
                .withUnit(true)
                .setMinUnit(getString(R.string.sec))
                .setSecUnit(getString(R.string.ms))
                .setSelectMinPosition(powerFadeTime / 1000)
                .setSelectSecPosition((powerFadeTime % 1000) / 100)
                .setSelectListener(((minPosition, secPosition) -> {
                    // Rebuilds milliseconds from the two wheel positions, so picking 3 and 4
                    // stores 3400 and shows 3.4 with the seconds unit.
                    source.powerFadeTime = minPosition * 1000 + secPosition * 100;
                    mViewBinding.tvPowerOnTime.setText(String.format(Locale.US, "%.1f%s", source.powerFadeTime * 1f / 1000, getString(R.string.sec)));
                }))
                .showDialog(getActivity());
    }


    // 选择最小值电压弹窗
    private void showVoltageDialog(int minVoltage) {
        List<String> valueList = new ArrayList<>();
        if (source.dimType == 1) {
            valueList.addAll(Arrays.asList(getResources().getStringArray(R.array.voltage_010V)));
        } else {
            valueList.addAll(Arrays.asList(getResources().getStringArray(R.array.voltage_110V)));
        }
        // Voltages are held in tenths of a volt. For 0-10V a value of 1 maps to position 0,
        // otherwise a value of 10 does, so 13 under 1-10V preselects position 3.
        int position = source.dimType == 1 ? minVoltage - 1 : minVoltage - 10;
        SinglePickerDialog.asDefault()
                .setTitle(getString(R.string.min_brt_voltage))
                .setSelectList(valueList)
                .setSelectPosition(position)
                .setSelectListener(selectPosition -> {
                    if (source.dimType == 1) {
                        // Inverse of the position offset used above, so the stored value stays in
                        // tenths of a volt.
                        source.minBrtVoltage = selectPosition + 1;
                    } else {
                        source.minBrtVoltage = selectPosition + 10;
                    }
                    // Divides by 10 for display, so 13 shows as 1.3V.
                    mViewBinding.tvMinBrtValue.setText(String.format(Locale.US, "%.1fV", source.minBrtVoltage / 10.0f));
                })
                .showDialog(getActivity());
    }

    @Override
    protected void displayData() {
        try {
            // 根据展示项目项展示数据
            showParam(source.id);
            int[] dimTypeIds = new int[]{R.id.radio_auto_indentify, R.id.radio_010V, R.id.radio_110V};
            // A dimType of 3 or more selects the auto radio so that the array index stays in
            // range.
            mViewBinding.radioDimType.check(source.dimType < 3 ? dimTypeIds[source.dimType] : dimTypeIds[0]);
            if (source.dimType == 1) {
                // The pull-up option only applies to 0-10V dimming, and only there does the switch
                // reflect the stored flag.
                mViewBinding.setPullVoltageEnable(true);
                mViewBinding.tvPullVoltage.setEnabled(true);
                mViewBinding.sbPullUpVoltage.setChecked(source.pullVoltageEnable != 0);
            } else {
                mViewBinding.setPullVoltageEnable(false);
                mViewBinding.tvPullVoltage.setEnabled(false);
                // When the option does not apply, the stored pullVoltageEnable is left as it is
                // and is still written out.
                mViewBinding.sbPullUpVoltageDisable.setEnabled(false);
            }
            if (source.dimType == 0) {
                mViewBinding.tvMinBrt.setEnabled(false);
                mViewBinding.tvMinBrtValue.setText("");
            } else {
                mViewBinding.tvMinBrt.setEnabled(true);
                mViewBinding.tvMinBrtValue.setText(String.format(Locale.US, "%.1fV", source.minBrtVoltage / 10.0f));
            }
            mViewBinding.tvPowerOnTime.setText(String.format(Locale.US, "%.1f%s", source.powerFadeTime * 1f / 1000, getString(R.string.sec)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showParam(int id) {
        List<Integer> showParamList = getParamList(id);
        // Row 0, the output current, is not a view here; its visibility is posted on the event bus
        // with code 3.
        EventBusUtils.post(new LiveBusHelper(3, showParamList.contains(0)));
        // Indices 1 to 4 map to the same rows, in the same order, as the entries built in
        // getShowList.
        mViewBinding.layoutDimType.setVisibility(showParamList.contains(1) ? View.VISIBLE : View.GONE);
        mViewBinding.layoutPullVoltage.setVisibility( showParamList.contains(2) ? View.VISIBLE : View.GONE);
        mViewBinding.layoutMinBrt.setVisibility(showParamList.contains(3) ? View.VISIBLE :  View.GONE);
        mViewBinding.layoutLightPowerOn.setVisibility(showParamList.contains(4) ? View.VISIBLE :  View.GONE);
    }


    @Override
    public List<MultiSelectListDialog.SelectItem> getShowList() {
        // List position equals the row index used by getParamList and showParam, so the order must
        // stay 0 to 4.
        List<MultiSelectListDialog.SelectItem> showList = new ArrayList<>();
        List<Integer> showParamList = getParamList(source.id);
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.output_current), showParamList.contains(0)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.dim_type), showParamList.contains(1)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.pull_up_voltage_mode), showParamList.contains(2)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.min_brt_voltage), showParamList.contains(3)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.app_str_power_on_tip), showParamList.contains(4)));
        return showList;
    }

    /**
     * 获取参数列表
     * @param sid source id
     */
    private List<Integer> getParamList(int sid) {
        // The key is PARAM_SELECT followed by the source id, so each source model keeps its own
        // selection.
        List<Integer> recordList = SharedPreferenceUtil.queryIntegerList(Constants.PARAM_SELECT + sid);
        if (recordList == null) {
            // Without a saved selection, only the output current row (index 0) is shown.
            recordList = new ArrayList<>();
            // 恒流电流必选
            recordList.add(0);
        }
        return recordList;
    }


    @Override
    public void convertData() {
        lastSource = new AdParam();
        // Multi-byte fields are little-endian in 4-byte slots, for example readValue[0]=0x34 and
        // readValue[1]=0x12 give id 0x1234 = 4660.
        lastSource.id = readValue[1] * 256 + readValue[0];
        lastSource.current = readValue[5] * 256 + readValue[4];
        lastSource.dimType = readValue[8];
        lastSource.pullVoltageEnable = readValue[12];
        lastSource.pwmFrequency = readValue[16];
        lastSource.powerFadeTime = readValue[21] * 256 + readValue[20];
        lastSource.minBrtVoltage = readValue[24];
        // source starts as a copy, so editing begins from the tag values and the restore point is
        // kept.
        source = lastSource.clone();
        displayData();
    }

    @Override
    public void writeNfcData() {
        // byte 0,1,2,3
        readValue[0] = source.id % 256;
        // Splits the id back into a low and a high byte, so 4660 becomes 52 and 18, the inverse of
        // convertData.
        readValue[1] = source.id / 256;
        // byte 4,5,6,7
        readValue[4] = current % 256;
        readValue[5] = current / 256;
        // The current written in bytes 4 to 5 is the inherited current field, not source.current;
        // bytes 6 to 7 carry its gamma-corrected value.
        int gamaCurrent = SourceHelper.sourceModel.calculateGama(current);
        readValue[6] = gamaCurrent % 256;
        readValue[7] = gamaCurrent / 256;
        // byte 8,9,10,11
        readValue[8] = source.dimType;
        // byte 12,13,14,15
        readValue[12] = source.pullVoltageEnable;
        // byte 16,17,18,19
        readValue[16] = source.pwmFrequency;
        // byte 20,21,22,23
        readValue[20] = source.powerFadeTime % 256;
        readValue[21] = source.powerFadeTime / 256;
        // byte 24,25,26,27
        readValue[24] = source.minBrtVoltage;
        // 写入的更改编程次数进行处理
        if (readValue[28] >= 255) {
            // The program counter lives in one byte, so it wraps from 255 back to 0.
            readValue[28] = 0;
        } else {
            readValue[28] = readValue[28] + 1;
        }
        // 校验和
        int checkSum = SourceHelper.sourceModel.getCheckSum(readValue);
        // The checksum is taken after every field and the counter have been updated, so it covers
        // the final values; low byte goes to 29 and high byte to 30.
        readValue[29] = checkSum % 256;
        readValue[30] = checkSum / 256;

        // 数据处理
        writeIds.clear(); writeBytes.clear();
        // Block i carries readValue[4i] to readValue[4i+3]; the byte cast keeps only the low 8
        // bits, and the lists were cleared first so no earlier write is repeated.
        for(int i = 0; i< SourceHelper.sourceModel.getBlockNumber(); i++) {
            writeIds.add(i);
            writeBytes.add(new byte[]{
                    (byte)readValue[i*4],
                    (byte)readValue[i*4+1],
                    (byte)readValue[i*4+2],
                    (byte)readValue[i*4+3]
            });
        }
    }

    @Override
    public int[] writeBleData() {
        // The BLE layout packs fields next to each other instead of in 4-byte slots and leaves
        // byte 2 untouched. It overwrites readValue in place and returns that same array, so
        // afterwards readValue no longer follows the NFC layout.
        readValue[0] = source.id % 256;
        readValue[1] = source.id / 256;
        readValue[3] = current % 256;
        readValue[4] = current / 256;
        int gamaCurrent = SourceHelper.sourceModel.calculateGama(current);
        readValue[5] = gamaCurrent % 256;
        readValue[6] = gamaCurrent / 256;
        readValue[7] = source.dimType;
        readValue[8] = source.pullVoltageEnable;
        readValue[9] = source.pwmFrequency;
        readValue[10] = source.powerFadeTime % 256;
        readValue[11] = source.powerFadeTime / 256;
        readValue[12] = source.minBrtVoltage;
        return readValue;
    }

    @Override
    protected int provideLayoutId() {
        // Layout inflated by the base fragment into mViewBinding.
        return R.layout.ft_current_ad;
    }
}
