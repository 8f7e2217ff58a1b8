/*
 * Edits the settings of a BLE light source stored as an int byte array: on, off and fade times in
 * tenths of a second, a colour temperature range in kelvin, a power-on state code, and power-on
 * brightness and colour temperature. convertData decodes the inherited readValue into lastSource,
 * clones it into source and calls displayData to fill the widgets. From then on the listeners
 * write each user change into source. The ctRange and powerOnCt LiveData relay range and colour
 * temperature changes to the power-on colour temperature seekbar. writeNfcData and writeBleData
 * encode source back into readValue, each with its own byte offsets; the NFC path also bumps a
 * counter, adds a checksum and splits the array into 4-byte blocks.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.FtCurrentBleBinding;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.SourceModel;
import com.cyrafen.smarthome.ltnfc.source.param.BleParam;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseSettingFragment;
import com.cyrafen.smarthome.ltnfc.ui.dialog.MultiSelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.TimeSelectDialog;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LightUtils;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FtCurrentBle extends BaseSettingFragment<FtCurrentBleBinding>{

    /**
     * source is the working copy that every listener edits, and lastSource is the decoded snapshot
     * used by the restore button; both stay null until convertData runs at the end of initView.
     */
    private BleParam source;
    private BleParam lastSource;
    /**
     * Only the change of ctRange matters, since its observer reads minCt and maxCt from source
     * directly; powerOnCt carries the clamped kelvin value from the colour temperature seekbar
     * listener.
     */
    private MutableLiveData<Integer> ctRange = new MutableLiveData<>();
    private MutableLiveData<Integer> powerOnCt = new MutableLiveData<>();

    /**
     * The edit type travels in the fragment arguments; initData reads it back and falls back to
     * Constants.EDIT_BY_NFC when the key is missing.
     */
    public static FtCurrentBle newInstance(int type) {
        FtCurrentBle fragment = new FtCurrentBle();
        Bundle args = new Bundle();
        args.putInt(Constants.EDIT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            editType = getArguments().getInt(Constants.EDIT_TYPE, Constants.EDIT_BY_NFC);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Each time row opens the picker preselected with the stored value, while restore replaces
        // source with lastSource.clone() and redraws, dropping all unsaved edits.
        mViewBinding.setClickCommand(new BindingCommand<View>(view -> {
            switch (view.getId()) {
                case R.id.layout_light_on:
                    showPickTimeDialog(SELECT_ON_TIME, source.powerOnTime);
                    break;
                case R.id.layout_light_off:
                    showPickTimeDialog(SELECT_OFF_TIME, source.powerOffTime);
                    break;
                case R.id.layout_light_power_on:
                    showPickTimeDialog(SELECT_FADE_TIME, source.powerFadeTime);
                    break;
                case R.id.bt_restore_param:
                    source = lastSource.clone();
                    displayData();
                    break;
            }
        }));
        // The default choice forces the range to the CT8 default pair and locks the range slider;
        // the custom choice only unlocks it and keeps the current min and max. Either way a new
        // span is posted so the power-on seekbar is clamped again.
        mViewBinding.radioCtRange.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radio_ct_default) {
                source.minCt = Constants.CT8_MIN_DEFAULT;
                source.maxCt = Constants.CT8_MAX_DEFAULT;
                mViewBinding.ctRangeSeekbar.setEnabled(false);
            } else {
                mViewBinding.ctRangeSeekbar.setEnabled(true);
            }
            ctRange.setValue(source.maxCt - source.minCt);
        });
        mViewBinding.ctRangeSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Slider positions pass through SourceHelper.getStepK before being stored, so the
                // labels show the stepped kelvin value, such as "3000K", and not the raw slider
                // float.
                source.minCt = SourceHelper.getStepK((int) leftValue);
                source.maxCt = SourceHelper.getStepK((int) rightValue);
                mViewBinding.tvCtMin.setText(String.format(Locale.US, "%sK", source.minCt));
                mViewBinding.tvCtMax.setText(String.format(Locale.US, "%sK", source.maxCt));
                ctRange.setValue(source.maxCt - source.minCt);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        mViewBinding.layoutPowerOn.setTitle(getString(R.string.power_on_state));
        mViewBinding.layoutPowerOn.seekbarBrt.setOnSeekBarChangeListener(seekBarChangeListener);
        // The power-on colour temperature seekbar works in offsets from Constants.CT8_MIN, so
        // progress p stands for p + CT8_MIN kelvin, up to CT8_PROGRESS.
        mViewBinding.layoutPowerOn.seekbarCt.seekBar.setMax(Constants.CT8_PROGRESS);
        mViewBinding.layoutPowerOn.seekbarCt.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // The buttons map to power-on state codes 1 to 4 in the same order as the radioId array in
        // displayData; any other id leaves the state unchanged.
        mViewBinding.layoutPowerOn.radioPower.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rd_full_bright:
                    source.powerOnState = 1;
                    break;
                case R.id.rd_no_bright:
                    source.powerOnState = 2;
                    break;
                case R.id.rd_memory:
                    source.powerOnState = 3;
                    break;
                case R.id.rd_customize:
                    source.powerOnState = 4;
                    break;
                default:
                    break;
            }
        });
        // Runs last so that every listener is registered before displayData sets the widgets,
        // which lets those widget updates flow back into source.
        convertData();
    }

    @Override
    protected void startObserve() {
        super.startObserve();
        // The posted span itself is ignored; the seekbar gets the new limits and is moved back to
        // the stored powerOnCt offset.
        ctRange.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mViewBinding.layoutPowerOn.seekbarCt.setRange(source.minCt, source.maxCt);
                mViewBinding.layoutPowerOn.seekbarCt.seekBar.setProgress(source.powerOnCt - Constants.CT8_MIN);
            }
        });
        // Stores the stepped kelvin value, then repositions the seekbar and label to match, so the
        // bar shows the snapped value and not the raw drag position.
        powerOnCt.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mViewBinding.layoutPowerOn.seekbarCt.changeView(integer);
                source.powerOnCt = SourceHelper.getStepK(integer);
                mViewBinding.layoutPowerOn.seekbarCt.seekBar.setProgress(source.powerOnCt - Constants.CT8_MIN);
                mViewBinding.layoutPowerOn.tvCt.setText(String.format(Locale.US, "%sK", source.powerOnCt));
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Brightness progress is zero-based, while the stored value starts at 1: progress 0
            // stores 1, and displayData subtracts 1 again.
            if (seekBar == mViewBinding.layoutPowerOn.seekbarBrt) {
                source.powerOnBrt = progress + 1;
                mViewBinding.layoutPowerOn.tvBrt.setText(String.format(Locale.US, "%s[%d]",
                        LightUtils.brt2PercentHasBelowZero(source.powerOnBrt), source.powerOnBrt));
            } else if (seekBar == mViewBinding.layoutPowerOn.seekbarCt.seekBar) {
                int ct;
                // Keeps the power-on temperature inside the chosen range: with minCt at CT8_MIN +
                // 500, a drag to progress 200 yields ct = minCt and pushes the bar back to 500;
                // the same happens above maxCt.
                if (source.minCt - Constants.CT8_MIN > progress) {
                    ct = source.minCt;
                    seekBar.setProgress(source.minCt - Constants.CT8_MIN);
                } else if (source.maxCt - Constants.CT8_MIN < progress) {
                    ct = source.maxCt;
                    seekBar.setProgress(source.maxCt - Constants.CT8_MIN);
                } else {
                    ct = progress + Constants.CT8_MIN;
                }
                powerOnCt.setValue(ct);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Tell showPickTimeDialog and its callback which field of source the picked time belongs to.
     */
    private final int SELECT_ON_TIME = 1;
    private final int SELECT_OFF_TIME = 2;
    private final int SELECT_FADE_TIME = 3;

    /**
     * 显示时间选择对话框（单位 0.1 秒）
     */
    private void showPickTimeDialog(int type, int currentTime) {
        // The first column lists "00" to "59" and the second "000", "100" … "900", so each list
        // position equals the digit it stands for.
        List<String> data1 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            data1.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        List<String> data2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data2.add(i == 0 ? "000" : String.valueOf(i * 100));
        }
        TimeSelectDialog.asDefault()
                .setTitle(getString(R.string.please_select_time))
                .setMinList(data1)
                .setSecList(data2)
                .withUnit(true)
                .setMinUnit(getString(R.string.sec))
                .setSecUnit(getString(R.string.ms))
                .setSelectMinPosition(currentTime / 10)
                .setSelectSecPosition(currentTime % 10)
                .setSelectListener((position1, position2) -> {
                    // Times are in tenths of a second: the first column is whole seconds (0–59)
                    // and the second is tenths, so 2 s plus the "500" entry gives 25. The dialog
                    // preselects with currentTime / 10 and currentTime % 10.
                    int time = position1 * 10 + position2;
                    // Any type other than the on and off codes falls through to the fade time.
                    if (type == SELECT_ON_TIME) {
                        source.powerOnTime = time;
                        // The label divides by 10 with one decimal, so a stored 25 shows as "2.5"
                        // followed by the seconds unit.
                        mViewBinding.tvOnTime.setText(String.format(Locale.US, "%.1f%s",
                                (float) source.powerOnTime / 10, getString(R.string.sec)));
                    } else if (type == SELECT_OFF_TIME) {
                        source.powerOffTime = time;
                        mViewBinding.tvOffTime.setText(String.format(Locale.US, "%.1f%s",
                                (float) source.powerOffTime / 10, getString(R.string.sec)));
                    } else {
                        source.powerFadeTime = time;
                        mViewBinding.tvPowerOnTime.setText(String.format(Locale.US, "%.1f%s",
                                (float) source.powerFadeTime / 10, getString(R.string.sec)));
                    }
                })
                .showDialog(getActivity());
    }

    @Override
    protected void displayData() {
        // Any exception is printed and stops the refresh, leaving the widgets after the failing
        // step as they were.
        try {
            showParam(source.id);
            mViewBinding.tvOnTime.setText(String.format(Locale.US, "%.1f%s",
                    (float) source.powerOnTime / 10, getString(R.string.sec)));
            mViewBinding.tvOffTime.setText(String.format(Locale.US, "%.1f%s",
                    (float) source.powerOffTime / 10, getString(R.string.sec)));
            mViewBinding.tvPowerOnTime.setText(String.format(Locale.US, "%.1f%s",
                    (float) source.powerFadeTime / 10, getString(R.string.sec)));
            // Only the exact default pair selects the default button; any other pair selects
            // custom, and the check can fire the range listener above.
            if (source.minCt == Constants.CT8_MIN_DEFAULT && source.maxCt == Constants.CT8_MAX_DEFAULT) {
                mViewBinding.radioCtRange.check(R.id.radio_ct_default);
            } else {
                mViewBinding.radioCtRange.check(R.id.radio_ct_customize);
            }
            // The range slider takes kelvin values directly, unlike the power-on seekbar, which
            // takes offsets.
            mViewBinding.ctRangeSeekbar.setProgress(source.minCt, source.maxCt);
            int[] radioId = new int[]{
                    R.id.rd_full_bright, R.id.rd_no_bright,
                    R.id.rd_memory, R.id.rd_customize};
            // State codes 1 to 4 index radioId at code − 1, so state 3 checks rd_memory; a code of
            // 0 or below falls back to the first button.
            mViewBinding.layoutPowerOn.radioPower.check(source.powerOnState > 0 ?
                    radioId[source.powerOnState - 1] : radioId[0]);
            // Reverses the +1 from the brightness listener, so a stored 1 becomes progress 0.
            mViewBinding.layoutPowerOn.seekbarBrt.setProgress(source.powerOnBrt - 1);
            mViewBinding.layoutPowerOn.tvBrt.setText(String.format(Locale.US, "%s[%d]",
                    LightUtils.brt2PercentHasBelowZero(source.powerOnBrt), source.powerOnBrt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showParam(int id) {
        // Index 0 of the stored selection is not a row here; whether it is selected is posted on
        // the event bus with code 3. Indices 1 to 5 show or hide rows in the same order that
        // getShowList uses.
        List<Integer> list = getParamList(id);
        EventBusUtils.post(new LiveBusHelper(3,
                list.contains(0)));
        mViewBinding.layoutLightOn.setVisibility(list.contains(1) ? View.VISIBLE : View.GONE);
        mViewBinding.layoutLightOff.setVisibility(list.contains(2) ? View.VISIBLE : View.GONE);
        mViewBinding.layoutLightPowerOn.setVisibility(list.contains(3) ? View.VISIBLE : View.GONE);
        mViewBinding.layoutCtRange.setVisibility(list.contains(4) ? View.VISIBLE : View.GONE);
        mViewBinding.layoutPowerOn.layoutPowerState.setVisibility(list.contains(5) ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<MultiSelectListDialog.SelectItem> getShowList() {
        List<MultiSelectListDialog.SelectItem> showList = new ArrayList<>();
        // Builds six items for indices 0 to 5, in the order showParam reads them; each one is
        // checked when the stored list for this source id contains its index.
        List<Integer> list = getParamList(source.id);
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.output_current),
                list.contains(0)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.app_str_on_time_tip),
                list.contains(1)));

        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.app_str_off_time_tip),
                list.contains(2)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.app_str_power_on_tip),
                list.contains(3)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.ct_range),
                list.contains(4)));
        showList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.power_on_state),
                list.contains(5)));
        return showList;
    }

    private List<Integer> getParamList(int id) {
        // The selection is stored per source id under Constants.PARAM_SELECT + id; with nothing
        // stored, the list is just [0], so no optional row is shown.
        List<Integer> list = SharedPreferenceUtil.queryIntegerList(Constants.PARAM_SELECT + id);
        if (list == null) {
            list = new ArrayList<>();
            list.add(0);
        }
        return list;
    }

    @Override
    public void convertData() {
        // Each field is two bytes, low byte first: for example byte 8 = 44 and byte 9 = 1 give 1 *
        // 256 + 44 = 300 for powerOnTime, which shows as 30.0 seconds.
        lastSource = new BleParam();
        lastSource.id = readValue[1] * 256 + readValue[0];
        lastSource.current = readValue[5] * 256 + readValue[4];
        lastSource.powerOnTime = readValue[9] * 256 + readValue[8];
        lastSource.powerOffTime = readValue[11] * 256 + readValue[10];
        lastSource.powerFadeTime = readValue[13] * 256 + readValue[12];
        // Raw temperatures are converted to kelvin, and then the minimum is raised to at least
        // CT8_MIN and the maximum lowered to at most CT8_MAX.
        lastSource.minCt = SourceHelper.convertCttoK(readValue[17] * 256 + readValue[16]);
        lastSource.minCt = Math.max(Constants.CT8_MIN, lastSource.minCt);
        lastSource.maxCt = SourceHelper.convertCttoK(readValue[19] * 256 + readValue[18]);
        lastSource.maxCt = Math.min(Constants.CT8_MAX, lastSource.maxCt);

        // A state byte above 4 would index past radioId in displayData, so it becomes 1 here.
        lastSource.powerOnState = readValue[20] <= 4 ? readValue[20] : 1;
        lastSource.powerOnBrt = readValue[21];
        lastSource.powerOnCt = SourceHelper.convertCttoK(readValue[23] * 256 + readValue[22]);
        // A power-on temperature outside the decoded range is replaced by minCt, which keeps the
        // seekbar clamp consistent from the start.
        if (lastSource.powerOnCt < lastSource.minCt || lastSource.powerOnCt > lastSource.maxCt) {
            lastSource.powerOnCt = lastSource.minCt;
        }
        lastSource.maxBrt = readValue[24];
        lastSource.minBrt = readValue[25];

        // Edits go to a clone, so lastSource keeps the decoded values for the restore button.
        source = lastSource.clone();
        displayData();
    }

    @Override
    public void writeNfcData() {
        // Uses the same offsets that convertData reads, with the source type added at byte 2 and
        // the output current and its PWM value at bytes 4 to 7; low byte is value % 256 and high
        // byte is value / 256, so 300 becomes 44 and 1.
        readValue[0] = source.id % 256;
        readValue[1] = source.id / 256;
        readValue[2] = SourceModel.TYPE_BLE;
        readValue[4] = current % 256;
        readValue[5] = current / 256;
        // The PWM bytes are derived from the current through the source model's calculateGama, not
        // stored separately.
        int pwm = SourceHelper.sourceModel.calculateGama(current);
        readValue[6] = pwm % 256;
        readValue[7] = pwm / 256;
        readValue[8] = source.powerOnTime % 256;
        readValue[9] = source.powerOnTime / 256;
        readValue[10] = source.powerOffTime % 256;
        readValue[11] = source.powerOffTime / 256;
        readValue[12] = source.powerFadeTime % 256;
        readValue[13] = source.powerFadeTime / 256;
        readValue[16] = SourceHelper.convertKtoCt(source.minCt) % 256;
        readValue[17] = SourceHelper.convertKtoCt(source.minCt) / 256;
        readValue[18] = SourceHelper.convertKtoCt(source.maxCt) % 256;
        readValue[19] = SourceHelper.convertKtoCt(source.maxCt) / 256;
        readValue[20] = source.powerOnState;
        readValue[21] = source.powerOnBrt;
        readValue[22] = SourceHelper.convertKtoCt(source.powerOnCt) % 256;
        readValue[23] = SourceHelper.convertKtoCt(source.powerOnCt) / 256;
        readValue[24] = source.maxBrt;
        readValue[25] = source.minBrt;
        // Byte 28 is a counter that goes up by one on each write and wraps from 255 back to 0.
        if (readValue[28] >= 255) {
            readValue[28] = 0;
        } else {
            readValue[28] = readValue[28] + 1;
        }
        // The checksum is computed after every other field, including the counter, is written, and
        // is stored low byte first in bytes 29 and 30, so it has to stay the last change to the
        // array.
        int sum = SourceHelper.sourceModel.getCheckSum(readValue);
        readValue[29] = sum % 256;
        readValue[30] = sum / 256;
        
        // Both lists are rebuilt so that block i carries readValue[4i] to readValue[4i + 3], cast
        // to bytes, which keeps only the low 8 bits of each int.
        writeIds.clear();
        writeBytes.clear();
        for (int i = 0; i < SourceHelper.sourceModel.getBlockNumber(); i++) {
            writeIds.add(i);
            writeBytes.add(new byte[]{(byte) readValue[i * 4], (byte) readValue[i * 4 + 1],
                    (byte) readValue[i * 4 + 2], (byte) readValue[i * 4 + 3]});
        }
    }

    @Override
    public int[] writeBleData() {
        // The BLE layout has no type byte, PWM-free gap, counter or checksum, and puts each field
        // at its own offset; it overwrites the shared readValue array in place and returns that
        // same array.
        readValue[0] = source.id % 256;
        readValue[1] = source.id / 256;
        readValue[3] = current % 256;
        readValue[4] = current / 256;
        int pwm = SourceHelper.sourceModel.calculateGama(current);
        readValue[5] = pwm % 256;
        readValue[6] = pwm / 256;
        readValue[7] = source.powerOnTime % 256;
        readValue[8] = source.powerOnTime / 256;
        readValue[9] = source.powerOffTime % 256;
        readValue[10] = source.powerOffTime / 256;
        readValue[11] = source.powerFadeTime % 256;
        readValue[12] = source.powerFadeTime / 256;
        readValue[13] = SourceHelper.convertKtoCt(source.minCt) % 256;
        readValue[14] = SourceHelper.convertKtoCt(source.minCt) / 256;
        readValue[15] = SourceHelper.convertKtoCt(source.maxCt) % 256;
        readValue[16] = SourceHelper.convertKtoCt(source.maxCt) / 256;
        readValue[17] = source.powerOnState;
        readValue[18] = source.powerOnBrt;
        readValue[19] = SourceHelper.convertKtoCt(source.powerOnCt) % 256;
        readValue[20] = SourceHelper.convertKtoCt(source.powerOnCt) / 256;
        readValue[21] = source.maxBrt;
        readValue[22] = source.minBrt;
        return readValue;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ft_current_ble;
    }
}
