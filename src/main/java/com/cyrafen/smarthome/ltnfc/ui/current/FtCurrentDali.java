/*
 * Edits the parameters of a DALI lighting driver, read from a device over NFC or over BLE
 * depending on editType. convertData decodes the shared readValue buffer into a DaliParam snapshot
 * (lastSource) and a working clone (source). Widgets, dialogs and LiveData observers then change
 * only source, and displayData pushes source back into the widgets. writeNfcData and writeBleData
 * encode source, plus a few values read straight from widgets, back into readValue in the layout
 * of the chosen transport. The device type in source picks the colour-temperature scale, and
 * changeDaliType sets flags on the shared SourceHelper.sourceModel that the address-increase
 * handlers and the writers read.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.FtCurrentDaliBinding;
import com.cyrafen.smarthome.ltnfc.model.DaliGroup;
import com.cyrafen.smarthome.ltnfc.model.DaliScene;
import com.cyrafen.smarthome.ltnfc.model.DaliState;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.Injection;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.param.DaliParam;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseSettingFragment;
import com.cyrafen.smarthome.ltnfc.ui.dialog.MultiSelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.SelectListDialog;
import com.cyrafen.smarthome.ltnfc.ui.dialog.SinglePickerDialog;
import com.cyrafen.smarthome.ltnfc.ui.template.TemplateHelper;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LightUtils;
import com.cyrafen.smarthome.ltnfc.utils.ParamUtilsKt;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Settings fragment that holds two DaliParam copies, the decoded snapshot and the edited one, and
 * drives every widget from the edited copy.
 */
public class FtCurrentDali extends BaseSettingFragment<FtCurrentDaliBinding> {
    /**
     * Marker put in a scene brightness slot when the light has no level in that scene; the scene
     * list shows it as not set. Clearing the template and getDataFromTemplate both fill slots with
     * it.
     */
    public static final int BRT_INVALID = 0xFF;
    /**
     * Marker put in a scene colour-temperature slot when no value applies; the scene list shows
     * the invalid string for it instead of a Kelvin figure.
     */
    public static final int CT_INVALID = 0xFFFF;
    /**
     * Its value is never read; each setValue only triggers the observer in startObserve, which
     * re-ranges both power-state CT sliders and puts their thumbs back at the stored power-on and
     * power-off values.
     */
    private MutableLiveData<Integer> ctRange = new MutableLiveData<>();
    /**
     * Carries addresses requested by the plus and minus buttons; the observer clamps them to
     * 0..DALI_ADD_MAX before storing them in source and in the edit text.
     */
    private MutableLiveData<Integer> address = new MutableLiveData<>();
    /**
     * Same role as address for the address increase, clamped to 0..ADD_INCREASE_MAX, or to 0..8
     * when doubleAdd is set.
     */
    private MutableLiveData<Integer> addressIncrease = new MutableLiveData<>();
    /**
     * Holds a CT value picked on the power-on slider; its observer stores it in source (snapped by
     * getStepK for type 4) and updates the label and the thumb.
     */
    private MutableLiveData<Integer> powerOnCt = new MutableLiveData<>();
    /**
     * Holds a CT value picked on the power-off slider; handled like powerOnCt but for the
     * power-off fields.
     */
    private MutableLiveData<Integer> powerOffCt = new MutableLiveData<>();
    /**
     * Index into templateList of the chosen template; -1 means none is chosen, and writeBleData
     * then writes template index 0.
     */
    private int selectPosition = -1;//模板选择框的位置
    protected BaseQuickAdapter<Integer, BaseViewHolder> groupAdapter;
    protected BaseQuickAdapter<Integer, BaseViewHolder> sceneAdapter;
    /**
     * Set by showParam; when false, the group and scene lists stay hidden even if their masks have
     * bits set.
     */
    private boolean showTemplate;//是否显示场景组别
    private GridLayoutManager groupGridLayoutManager;
    /**
     * Working copy changed by all widgets and encoded by both writers; it is replaced by a clone
     * of lastSource when restore is pressed.
     */
    private DaliParam source;//当前选中的参数
    /**
     * Snapshot decoded by convertData; it is only cloned, never edited here, so restore can return
     * to the values read from the device.
     */
    private DaliParam lastSource;//读取的原始参数，用于恢复
    /**
     * Shared by the min, max, power-on and power-off brightness sliders; the seekBar identity
     * picks which field of source changes. Progress is zero-based while levels start at 1, so
     * progress 0 stores level 1 and progress 99 stores 100.
     */
    private SeekBar.OnSeekBarChangeListener brtChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls made in code, such as those in displayData, are ignored so they do
            // not rewrite source; displayData sets these labels itself.
            if (!fromUser) {
                return;
            }
            if (seekBar == mViewBinding.seekbarBrtMax) {
                source.maxBrt = progress + 1;
                mViewBinding.tvMaxLevel.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.maxBrt), source.maxBrt));
            } else if (seekBar == mViewBinding.seekbarBrtMin) {
                source.minBrt = progress + 1;
                mViewBinding.tvMinLevel.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.minBrt), source.minBrt));
            } else if (seekBar == mViewBinding.layoutPowerOn.seekbarBrt) {
                source.powerOnBrt = progress + 1;
                mViewBinding.layoutPowerOn.tvBrt.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.powerOnBrt), source.powerOnBrt));
            } else if (seekBar == mViewBinding.layoutPowerOff.seekbarBrt) {
                source.powerOffBrt = progress + 1;
                mViewBinding.layoutPowerOff.tvBrt.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.powerOffBrt), source.powerOffBrt));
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
     * 色温滑块的值在1-max_ct范围内
     * dt6
     * 0xfe
     * dt8
     * 9000
     */
    private SeekBar.OnSeekBarChangeListener ctChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Shared by the power-on and power-off CT sliders. Progress is an offset from CT8_MIN for
        // type 4 and from CT6_MIN otherwise, so ct = progress + that minimum, and values outside
        // minCt..maxCt are clamped. There is no fromUser check, so this also runs for setProgress
        // calls made by the observers and by its own snap-back.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int ct;
            if (source.daliDeviceType == 4) {
                // Example: with minCt - CT8_MIN = 500, a drag to progress 300 gives ct = minCt and
                // moves the thumb back to 500; that setProgress re-enters this method with 500,
                // which takes the else branch and yields the same ct.
                if (source.minCt - Constants.CT8_MIN > progress) {
                    ct = source.minCt;
                    seekBar.setProgress(source.minCt - Constants.CT8_MIN);
                } else if (source.maxCt - Constants.CT8_MIN < progress) {
                    ct = source.maxCt;
                    seekBar.setProgress(source.maxCt - Constants.CT8_MIN);
                } else {
                    ct = progress + Constants.CT8_MIN;
                }
            } else {
                if (source.minCt - Constants.CT6_MIN > progress) {

                    ct = source.minCt;
                    seekBar.setProgress(source.minCt - Constants.CT6_MIN);
                } else if (source.maxCt - Constants.CT6_MIN < progress) {
                    ct = source.maxCt;
                    seekBar.setProgress(source.maxCt - Constants.CT6_MIN);
                } else {
                    ct = progress + Constants.CT6_MIN;
                }
            }
            // The value goes through LiveData instead of straight into source, so the observer
            // does the type 4 snapping, the label and the thumb in one place.
            if (seekBar == mViewBinding.layoutPowerOn.seekbarCt.seekBar) {
                powerOnCt.setValue(ct);
            } else if (seekBar == mViewBinding.layoutPowerOff.seekbarCt.seekBar) {
                powerOffCt.setValue(ct);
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
     * Factory that stores the edit mode in the arguments; initData reads it back under the same
     * key.
     */
    public static FtCurrentDali newInstance(int editType) {
        FtCurrentDali dali = new FtCurrentDali();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.EDIT_TYPE, editType);
        dali.setArguments(bundle);
        return dali;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments editType keeps whatever it already holds; with arguments but no key it
        // falls back to EDIT_BY_NFC.
        if (getArguments() != null) {
            editType = getArguments().getInt(Constants.EDIT_TYPE, Constants.EDIT_BY_NFC);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // One click handler for every clickable view in the layout, dispatched on the view id.
        mViewBinding.setClickCommand(new BindingCommand<>(view -> {
            switch (view.getId()) {
                case R.id.bt_restore_param:
                    // Cloning leaves lastSource untouched, so restore can be pressed any number of
                    // times; displayData then redraws every widget from the clone.
                    source = lastSource.clone();
                    displayData();
                    break;
                case R.id.iv_add_plus:
                    // The raw +1 or -1 is posted unchecked and the address observer clamps it, so
                    // pressing plus at DALI_ADD_MAX leaves the address at DALI_ADD_MAX.
                    address.setValue(source.address + 1);
                    break;
                case R.id.iv_add_reduce:
                    address.setValue(source.address - 1);
                    break;
                case R.id.iv_add_increase_plus:
                    // With doubleAdd set the increase moves in steps of 2, matching the even-only
                    // rule of the etAddIncrease watcher; the observer clamps the result.
                    if (!SourceHelper.sourceModel.doubleAdd) {
                        addressIncrease.setValue(source.addressIncrease + 1);
                    } else {
                        addressIncrease.setValue(source.addressIncrease + 2);
                    }
                    break;
                case R.id.layout_dim_interface:
                    // Opens the dim-interface screen and passes it the current device type.
                    NavUtils.destination(ActSetDimInterface.class)
                            .withInt(Constants.DALI_SOURCE_TYPE, source.daliDeviceType)
                            .navigation(getActivity());
                    break;
                case R.id.iv_add_increase_reduce:
                    if (!SourceHelper.sourceModel.doubleAdd) {
                        addressIncrease.setValue(source.addressIncrease - 1);
                    } else {
                        addressIncrease.setValue(source.addressIncrease - 2);
                    }
                    break;
                case R.id.tv_over_time_1:
                    List<String> data1 = new ArrayList<>();
                    // Choices 1 to 16 stand for the low part fadeDelayTime % 16 at positions 0 to
                    // 15, so the shown number is one more than the stored part.
                    for (int i = 1; i <= 16; i++) {
                        data1.add(String.valueOf(i));
                    }
                    SinglePickerDialog.asDefault()
                            .setTitle(getString(R.string.select_param_title))
                            .setSelectList(data1)
                            .setSelectPosition(source.fadeDelayTime % 16)
                            .setSelectListener(position -> {
                                // Keeps the high part (fadeDelayTime / 16) and replaces the low
                                // part. Example: fadeDelayTime 35 and position 7 give 35 / 16 * 16
                                // + 7 = 32 + 7 = 39.
                                source.fadeDelayTime = source.fadeDelayTime / 16 * 16 + position;
                                showFadeOverTime();
                            })
                            .showDialog(getActivity());
                    break;
                case R.id.tv_over_time_2:
                    List<String> data2 = new ArrayList<>();
                    // Entries of R.array.fade_over_time are indexed by the high part fadeDelayTime
                    // / 16, the same index that picks the unit in showFadeOverTime.
                    data2.addAll(Arrays.asList(getResources().getStringArray(R.array.fade_over_time)));
                    SinglePickerDialog.asDefault()
                            .setTitle(getString(R.string.select_param_title))
                            .setSelectList(data2)
                            .setSelectPosition(source.fadeDelayTime / 16)
                            .setSelectListener(position -> {
                                // Keeps the low part and replaces the high part. Example:
                                // fadeDelayTime 35 and position 1 give 35 % 16 + 1 * 16 = 3 + 16 =
                                // 19.
                                source.fadeDelayTime = source.fadeDelayTime % 16 + position * 16;
                                showFadeOverTime();
                            })
                            .showDialog(getActivity());
                    break;
                case R.id.layout_set_template:
                    // Templates are not offered while the address is above DALI_ADD_MAX; the click
                    // then does nothing.
                    if (source.address > Constants.DALI_ADD_MAX) {
                        return;
                    }
                    // NFC editing reads templates from the repository, BLE editing takes the
                    // editor list from TemplateHelper; either way templateList is replaced, and
                    // selectPosition indexes it from then on.
                    if (editType == Constants.EDIT_BY_NFC) {
                        templateList = Injection.repo().queryTemplateList();
                    } else {
                        templateList = TemplateHelper.instance().editorTemplateList;
                    }
                    List<String> data3 = new ArrayList<>();
                    for (DaliTemplate template : templateList) {
                        data3.add(template.getName());
                    }
                    // With no templates no dialog opens, and the current group and scene data stay
                    // as they are.
                    if (data3.size() == 0) {
                        return;
                    }
                    SelectListDialog.asDefault(true)
                            .setTitle(getString(R.string.select_solution))
                            .setCancelString(getString(R.string.cancel))
                            .setConfirmString(getString(R.string.confirm))
                            .setSelectPosition(selectPosition)
                            .setConfirmAction(position -> {
                                // The position is stored even when it is -1, so a later
                                // writeBleData writes template index 0.
                                selectPosition = position;
                                //如果未选择模板，则清空当前内容
                                if (position != -1) {
                                    mViewBinding.tvTemplate.setText(templateList.get(selectPosition).getName());
                                    DaliTemplate template = templateList.get(selectPosition);
                                    // In BLE mode a template with no groups is not applied here;
                                    // bus code 5 is posted with the template's index instead.
                                    // Otherwise the group and scene membership of the current
                                    // address is taken from the template.
                                    if (editType == Constants.EDIT_BY_BLE && templateList.get(selectPosition).getGroupList().size() == 0) {
                                        EventBusUtils.post(new LiveBusHelper(5, template.getTemplateIndex()));
                                    } else {
                                        getDataFromTemplate(template);
                                    }
                                } else {
                                    // Choosing no template clears the membership: both masks
                                    // become 0 and every one of the 16 scene slots gets the
                                    // invalid markers.
                                    mViewBinding.tvTemplate.setText("");
                                    source.groupNumber = 0;
                                    source.sceneNumber = 0;
                                    for (int i = 0; i < 16; i++) {
                                        source.sceneBrtArray[i] = BRT_INVALID;
                                        source.sceneCtArray[i] = CT_INVALID;
                                    }
                                }
                                // Rebuilds both lists to match the new masks, whichever branch
                                // ran.
                                showTemplateInfo();
                            })
                            .setSelectList(data3)
                            .showDialog(getActivity());
                    break;
            }
        }));
        // A typed address goes into source only when it lies in 0..DALI_ADD_MAX; other values
        // leave source.address as it was while the field still shows them. The address observer's
        // setText also lands here, so each accepted address change rebuilds the group and scene
        // lists.
        mViewBinding.etAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    int address = Integer.parseInt(s.toString());
                    if (address <= Constants.DALI_ADD_MAX && address >= 0) {
                        source.address = address;
                        showTemplateInfo();
                    }
                }
            }
        });
        // Set before the watcher is attached, so this initial text does not reach source.
        mViewBinding.etAddIncrease.setText("0");
        mViewBinding.etAddIncrease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field changes nothing. Without doubleAdd any value in
                // 0..ADD_INCREASE_MAX is taken; with doubleAdd only the even values 0 to 8 are, so
                // typing 5 is ignored.
                if (!TextUtils.isEmpty(s)) {
                    int increase = Integer.parseInt(s.toString());
                    if (!SourceHelper.sourceModel.doubleAdd) {
                        if (increase > Constants.ADD_INCREASE_MAX || increase < 0) {
                            return;
                        }
                        source.addressIncrease = increase;
                        // The plus icon shows disabled at the upper limit and the minus icon at 0;
                        // only the icons change, the buttons still post values and the observer
                        // clamps them.
                        mViewBinding.ivAddIncreasePlus.setImageResource(source.addressIncrease >= Constants.ADD_INCREASE_MAX ? R.mipmap.ic_btn_plus_disable : R.mipmap.ic_btn_plus_nor);
                    } else {
                        if (increase > 8 || increase < 0 || increase % 2 != 0) {
                            return;
                        }
                        source.addressIncrease = increase;
                        mViewBinding.ivAddIncreasePlus.setImageResource(source.addressIncrease >= 8 ? R.mipmap.ic_btn_plus_disable : R.mipmap.ic_btn_plus_nor);
                    }
                    mViewBinding.ivAddIncreaseReduce.setImageResource(source.addressIncrease > 0 ? R.mipmap.ic_btn_reduce_nor : R.mipmap.ic_btn_reduce_disable);
                }
            }
        });
        // Writes the chosen curve both into source and into the static LightUtils.curveType; 0 is
        // the logarithmic choice and 1 the linear one, and the picture follows source.curveType.
        mViewBinding.radioDimCurve.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_linear:
                    LightUtils.curveType = 1;
                    source.curveType = 1;
                    break;
                case R.id.radio_log:
                    LightUtils.curveType = 0;
                    source.curveType = 0;
                    break;
            }
            mViewBinding.ivDimCurve.setImageResource(
                    source.curveType == 0 ? R.mipmap.pic_curve_log : R.mipmap.pic_curve_linear);
        });
        // Both range sliders share brtChangeListener, which tells them apart by identity.
        mViewBinding.seekbarBrtMin.setOnSeekBarChangeListener(brtChangeListener);
        mViewBinding.seekbarBrtMax.setOnSeekBarChangeListener(brtChangeListener);
        // The left value indexes the list from ParamUtilsKt.getFadeTime() and is only shown here;
        // the writers copy the slider position into source.fadeProgress at write time.
        mViewBinding.fadeTimeSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                mViewBinding.tvFadeTime.setText(ParamUtilsKt.getFadeTime().get((int) leftValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The default choice resets the range to the type's default limits
        // (CT8_MIN_DEFAULT..CT8_MAX_DEFAULT for type 4, CT6_MIN..CT6_MAX otherwise) and locks the
        // range slider; the custom choice only unlocks it.
        mViewBinding.radioCtRange.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_ct_default) {
                if (source.daliDeviceType == 4) {
                    source.minCt = Constants.CT8_MIN_DEFAULT;
                    source.maxCt = Constants.CT8_MAX_DEFAULT;
                } else {
                    source.minCt = Constants.CT6_MIN;
                    source.maxCt = Constants.CT6_MAX;
                }
                mViewBinding.ctRangeSeekbar.setEnabled(false);
            } else {
                mViewBinding.ctRangeSeekbar.setEnabled(true);
            }
            // Only types 3 and 4 have power-state CT sliders to re-range, so only they post to
            // ctRange.
            if (source.daliDeviceType == 4 || source.daliDeviceType == 3) {
                ctRange.setValue(source.maxCt - source.minCt);
            }
        });
        // For type 4 both ends are snapped through getStepK and shown with a K suffix; other types
        // store and show the raw slider values.
        mViewBinding.ctRangeSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (source.daliDeviceType == 4) {
                    source.minCt = SourceHelper.getStepK((int) leftValue);
                    source.maxCt = SourceHelper.getStepK((int) rightValue);
                    mViewBinding.tvCtMin.setText(String.format(Locale.US, "%sK", source.minCt));
                    mViewBinding.tvCtMax.setText(String.format(Locale.US, "%sK", source.maxCt));
                } else {
                    source.minCt = (int) leftValue;
                    source.maxCt = (int) rightValue;
                    mViewBinding.tvCtMin.setText(String.format(Locale.US, "%s", source.minCt));
                    mViewBinding.tvCtMax.setText(String.format(Locale.US, "%s", source.maxCt));

                }
                // Posting the width maxCt - minCt triggers the ctRange observer even when the
                // width is unchanged, because LiveData notifies observers on every setValue.
                ctRange.setValue(source.maxCt - source.minCt);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The power-on and power-off blocks use the same included layout, so the same listeners
        // and ids serve both and only the target fields of source differ.
        mViewBinding.layoutPowerOn.setTitle(getString(R.string.power_on_state));
        mViewBinding.layoutPowerOn.seekbarBrt.setOnSeekBarChangeListener(brtChangeListener);
        mViewBinding.layoutPowerOn.seekbarCt.seekBar.setOnSeekBarChangeListener(ctChangeListener);
        // Radio choices map to power states 1 full brightness, 2 no brightness, 3 memory and 4
        // customised; displayData maps 1..4 back to the same ids.
        mViewBinding.layoutPowerOn.radioPower.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
            }
        });
        mViewBinding.layoutPowerOff.setTitle(getString(R.string.power_off_state));
        mViewBinding.layoutPowerOff.seekbarBrt.setOnSeekBarChangeListener(brtChangeListener);
        mViewBinding.layoutPowerOff.seekbarCt.seekBar.setOnSeekBarChangeListener(ctChangeListener);
        mViewBinding.layoutPowerOff.radioPower.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_full_bright:
                    source.powerOffState = 1;
                    break;
                case R.id.rd_no_bright:
                    source.powerOffState = 2;
                    break;
                case R.id.rd_memory:
                    source.powerOffState = 3;
                    break;
                case R.id.rd_customize:
                    source.powerOffState = 4;
                    break;
            }
        });
        // Runs after every listener is attached, so the radio listeners fire while displayData
        // checks radios and write back the values source already holds.
        convertData();
    }

    /**
     * 显示信息
     */
    private void showTemplateInfo() {
        // Both adapters are rebuilt from scratch on each call, and this is the path by which any
        // mask or address change reaches the lists.
        initGroupAdapter();
        initSceneAdapter();
    }

    @Override
    protected void startObserve() {
        super.startObserve();
        // For each CT range change the power sliders first get the new limits, then their thumbs
        // are set from the stored CT minus the type's minimum; other types get only the range
        // call.
        ctRange.observe(this, value -> {
            mViewBinding.layoutPowerOn.seekbarCt.setRange(source.daliDeviceType, source.minCt, source.maxCt);
            mViewBinding.layoutPowerOff.seekbarCt.setRange(source.daliDeviceType, source.minCt, source.maxCt);
            if (source.daliDeviceType == 4) {
                mViewBinding.layoutPowerOn.seekbarCt.seekBar.setProgress(source.powerOnCt - Constants.CT8_MIN);
                mViewBinding.layoutPowerOff.seekbarCt.seekBar.setProgress(source.powerOffCt - Constants.CT8_MIN);
            } else if (source.daliDeviceType == 3) {
                mViewBinding.layoutPowerOn.seekbarCt.seekBar.setProgress(source.powerOnCt - Constants.CT6_MIN);
                mViewBinding.layoutPowerOff.seekbarCt.seekBar.setProgress(source.powerOffCt - Constants.CT6_MIN);
            }
        });
        // The clamp starts from the current source.address, not from the posted value. Example: at
        // DALI_ADD_MAX, plus posts DALI_ADD_MAX + 1 and min(DALI_ADD_MAX, DALI_ADD_MAX) keeps it
        // there; minus at 0 posts -1 and max(0, 0) keeps 0.
        address.observe(this, value -> {
            if (value > Constants.DALI_ADD_MAX) {
                source.address = Math.min(source.address, Constants.DALI_ADD_MAX);
            } else if (value < 0) {
                source.address = Math.max(source.address, 0);
            } else {
                source.address = value;
            }
            // Setting the text also fires the etAdd watcher, which rebuilds the group and scene
            // lists for the new address.
            mViewBinding.etAdd.setText(String.valueOf(source.address));
        });
        // The limits depend on doubleAdd, which changeDaliType sets from the device type; the
        // result is shown in etAddIncrease, whose watcher then updates the button icons.
        addressIncrease.observe(this, value -> {
            if (!SourceHelper.sourceModel.doubleAdd) {
                if (value > Constants.ADD_INCREASE_MAX) {
                    source.addressIncrease = Math.min(source.addressIncrease, Constants.ADD_INCREASE_MAX);
                } else if (value < 0) {
                    source.addressIncrease = Math.max(source.addressIncrease, 0);
                } else {
                    source.addressIncrease = value;
                }
            } else {
                if (value > 8) {
                    source.addressIncrease = Math.min(source.addressIncrease, 8);
                } else if (value < 0) {
                    source.addressIncrease = Math.max(source.addressIncrease, 0);
                } else {
                    source.addressIncrease = value;
                }
            }
            mViewBinding.etAddIncrease.setText(String.valueOf(source.addressIncrease));
        });
        // changeView gets the raw value first; for type 4 the stored CT is then snapped by
        // getStepK, and the thumb is set from the stored value so it sits on the snapped step.
        powerOnCt.observe(this, value -> {
            mViewBinding.layoutPowerOn.seekbarCt.changeView(source.daliDeviceType, value);
            if (source.daliDeviceType == 4) {
                source.powerOnCt = SourceHelper.getStepK(value);
                mViewBinding.layoutPowerOn.seekbarCt.seekBar.setProgress(source.powerOnCt - Constants.CT8_MIN);
                mViewBinding.layoutPowerOn.tvCt.setText(String.format(Locale.US, "%sK", source.powerOnCt));
            } else {
                source.powerOnCt = value;
                mViewBinding.layoutPowerOn.seekbarCt.seekBar.setProgress(source.powerOnCt - Constants.CT6_MIN);
                mViewBinding.layoutPowerOn.tvCt.setText(String.format(Locale.US, "%s", source.powerOnCt));
            }
        });
        // Same steps as the power-on observer, applied to the power-off slider, label and fields.
        powerOffCt.observe(this, value -> {
            mViewBinding.layoutPowerOff.seekbarCt.changeView(source.daliDeviceType, value);
            if (source.daliDeviceType == 4) {
                source.powerOffCt = SourceHelper.getStepK(value);
                mViewBinding.layoutPowerOff.seekbarCt.seekBar.setProgress(source.powerOffCt - Constants.CT8_MIN);
                mViewBinding.layoutPowerOff.tvCt.setText(String.format(Locale.US, "%sK", source.powerOffCt));
            } else {
                source.powerOffCt = value;
                mViewBinding.layoutPowerOff.seekbarCt.seekBar.setProgress(source.powerOffCt - Constants.CT6_MIN);
                mViewBinding.layoutPowerOff.tvCt.setText(String.format(Locale.US, "%s", source.powerOffCt));
            }
        });
    }

    /**
     * Derives the current address's membership from a template. Each group listing the address
     * sets bit groupIndex of groupNumber, so groups 0 and 3 give 1 + 8 = 9. Each scene with a
     * state at the address sets bit sceneIndex of sceneNumber and fills that scene's slots with
     * the state's brightness and its CT passed through convertKtoCt.
     */
    private void getDataFromTemplate(DaliTemplate template) {
        //所选择模板的群组列表
        List<DaliGroup> groups = template.getGroupList();
        //计数
        int number = 0;
        for (int i = 0; i < groups.size(); i++) {
            DaliGroup group = groups.get(i);
            if (group.getLightIds().contains(source.address)) {
                number = number + (1 << group.getGroupIndex());
            }
        }
        source.groupNumber = number;
        //所选择模板的场景列表
        List<DaliScene> scenes = template.getSceneList();
        number = 0;
        // Slots are indexed by scene index; a scene the template lacks keeps the invalid markers.
        Arrays.fill(source.sceneBrtArray, BRT_INVALID);
        Arrays.fill(source.sceneCtArray, CT_INVALID);
        for (int i = 0; i < scenes.size(); i++) {
            DaliScene scene = scenes.get(i);
            // The light state list is looked up with the address as the index; a null entry means
            // the light has no state in that scene.
            DaliState state = scene.getLightStateList().get(source.address);
            if (state != null) {
                number = number + (1 << scene.getSceneIndex());
                source.sceneBrtArray[scene.getSceneIndex()] = state.brt;
                // Scene slots hold the convertKtoCt form, and the scene list turns them back with
                // convertCttoK for display.
                source.sceneCtArray[scene.getSceneIndex()] = SourceHelper.convertKtoCt(state.ct);
            } else {
                source.sceneBrtArray[scene.getSceneIndex()] = BRT_INVALID;
                source.sceneCtArray[scene.getSceneIndex()] = CT_INVALID;
            }
        }
        source.sceneNumber = number;
    }

    /**
     * Pushes every field of source into the widgets: labels, slider positions, radio choices, the
     * device-type layout and the group and scene lists. Any exception is caught and printed, so a
     * bad value stops the rest of the refresh without closing the screen.
     */
    @Override
    public void displayData() {
        try {
            // Bus code 1 carries the output current held in source.
            EventBusUtils.post(new LiveBusHelper(1, source.current));
            showParam(source.id);
            mViewBinding.etAdd.setText(String.valueOf(source.address));
            mViewBinding.etAddIncrease.setText(String.valueOf(source.addressIncrease));
            mViewBinding.radioDimCurve.check(source.curveType == 0 ? R.id.radio_log : R.id.radio_linear);
            mViewBinding.ivDimCurve.setImageResource(source.curveType == 0 ? R.mipmap.pic_curve_log : R.mipmap.pic_curve_linear);

            // Levels start at 1 and progress at 0, the reverse of the mapping in
            // brtChangeListener.
            mViewBinding.seekbarBrtMax.setProgress(source.maxBrt - 1);
            mViewBinding.tvMaxLevel.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.maxBrt), source.maxBrt));
            mViewBinding.seekbarBrtMin.setProgress(source.minBrt - 1);
            mViewBinding.tvMinLevel.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.minBrt), source.minBrt));

            // fadeProgress is both the slider position and the index into the fade-time list.
            mViewBinding.fadeTimeSeekbar.setProgress(source.fadeProgress);
            mViewBinding.tvFadeTime.setText(ParamUtilsKt.getFadeTime().get(source.fadeProgress));
            showFadeOverTime();
            // A range equal to either type's default pair shows as the default choice, anything
            // else as custom; checking a radio fires its listener, which reapplies the defaults or
            // unlocks the slider and posts to ctRange for types 3 and 4.
            if ((source.minCt == Constants.CT8_MIN_DEFAULT && source.maxCt == Constants.CT8_MAX_DEFAULT) || (source.minCt == Constants.CT6_MIN && source.maxCt == Constants.CT6_MAX)) {
                mViewBinding.radioCtRange.check(R.id.radio_ct_default);
            } else {
                mViewBinding.radioCtRange.check(R.id.radio_ct_customize);
            }

            int[] powerOnIds = new int[]{R.id.rd_full_bright, R.id.rd_no_bright, R.id.rd_memory, R.id.rd_customize};
            // Power states 1..4 pick ids 0..3 of powerOnIds; a state of 0 or below falls back to
            // full brightness, and states above 4 were already turned into 1 by convertData.
            mViewBinding.layoutPowerOn.radioPower.check(source.powerOnState > 0 ? powerOnIds[source.powerOnState - 1] : powerOnIds[0]);
            mViewBinding.layoutPowerOn.seekbarBrt.setProgress(source.powerOnBrt - 1);
            mViewBinding.layoutPowerOn.tvBrt.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.powerOnBrt), source.powerOnBrt));

            mViewBinding.layoutPowerOff.radioPower.check(source.powerOffState > 0 ? powerOnIds[source.powerOffState - 1] : powerOnIds[0]);
            mViewBinding.layoutPowerOff.seekbarBrt.setProgress(source.powerOffBrt - 1);
            mViewBinding.layoutPowerOff.tvBrt.setText(String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(source.powerOffBrt), source.powerOffBrt));
            // The device type is applied after the generic fields so its visibility and range
            // settings take effect last; showTemplateInfo then uses the masks and the showTemplate
            // flag set by showParam above.
            changeDaliType(source.daliDeviceType);
            showTemplateInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据淡光时间列表设置淡光时间显示
     */
    private void showFadeOverTime() {
        // fadeDelayTime packs two parts: the low part (% 16) is a multiplier shown as 1..16, and
        // the high part (/ 16) picks a unit step from the tables below. Example: 35 gives
        // multiplier 35 % 16 + 1 = 4 and index 2, so the three texts read 4, 1s and 4 * 1 = 4s.
        mViewBinding.tvOverTime1.setText(String.valueOf(source.fadeDelayTime % 16 + 1));
        int index = source.fadeDelayTime / 16;
        String[] units = new String[]{"ms", "ms", "s", "s", "min"};
        int[] values = {0, 100, 1, 10, 1};
        // A high part above 4 indexes past the five-entry tables; the exception is caught and the
        // two derived texts keep their earlier content.
        try {
            mViewBinding.tvOverTime2.setText(values[index] + units[index]);
            mViewBinding.tvOverTime3.setText(values[index] * (source.fadeDelayTime % 16 + 1) + units[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置DALI型号标识 半功率、替代地址
     */
    private void changeDaliType(int index) {
        //设置DALI半功率标识与替代地址标识
        SourceHelper.sourceModel.halfPower = (index == 2 || index == 5);
        // Both flags live on the shared sourceModel: halfPower (types 2 and 5) doubles the current
        // passed to calculateGama in the writers, and doubleAdd (types 3 and 5) makes address
        // increases step by 2 up to 8.
        SourceHelper.sourceModel.doubleAdd = (index == 3 || index == 5);
        // The power-on/off CT sliders show for the CT types; the DT6 dim branch hides them.
        mViewBinding.layoutPowerOn.groupCt.setVisibility(View.VISIBLE);
        mViewBinding.layoutPowerOff.groupCt.setVisibility(View.VISIBLE);
        // Types 4 and 3 each get their own CT scale and step on the range slider and their own
        // power-slider maximum. Every other value takes the dim branch, which hides the CT range
        // block; that block is shown again only by showParam for types 3 and 4.
        if (index == 4) {//设置显示范围为1000K-10000K
            mViewBinding.tvInterface.setText(R.string.dt8_ct);
            mViewBinding.tvAddCh.setVisibility(View.GONE);
            mViewBinding.ctRangeSeekbar.setRange(Constants.CT8_MIN, Constants.CT8_MAX, 100);
            mViewBinding.ctRangeSeekbar.setProgress(source.minCt, source.maxCt);
            mViewBinding.layoutPowerOn.seekbarCt.seekBar.setMax(Constants.CT8_PROGRESS);
            mViewBinding.layoutPowerOff.seekbarCt.seekBar.setMax(Constants.CT8_PROGRESS);
        } else if (index == 3) {//设置显示范围为1-254
            mViewBinding.tvInterface.setText(R.string.dt6_ct);
            mViewBinding.tvAddCh.setVisibility(View.GONE);
            mViewBinding.ctRangeSeekbar.setRange(Constants.CT6_MIN, Constants.CT6_MAX, 10);
            mViewBinding.ctRangeSeekbar.setProgress(source.minCt, source.maxCt);
            mViewBinding.layoutPowerOn.seekbarCt.seekBar.setMax(Constants.CT6_PROGRESS);
            mViewBinding.layoutPowerOff.seekbarCt.seekBar.setMax(Constants.CT6_PROGRESS);
        } else {//调光dali
            mViewBinding.tvInterface.setText(R.string.dt6_dim);
            mViewBinding.tvAddCh.setVisibility(View.VISIBLE);
            // Only types 1 and 2 have their own address and channel label; every other dim type,
            // including 5, gets add2_ch2.
            if (index == 1) {
                mViewBinding.tvAddCh.setText(R.string.add1_ch1);
            } else if (index == 2) {
                mViewBinding.tvAddCh.setText(R.string.add1_ch2);
            } else {
                mViewBinding.tvAddCh.setText(R.string.add2_ch2);
            }

            //调光dali设备没有色温范围
            mViewBinding.layoutCtRange.setVisibility(View.GONE);
            mViewBinding.layoutPowerOn.groupCt.setVisibility(View.GONE);
            mViewBinding.layoutPowerOff.groupCt.setVisibility(View.GONE);
        }
    }


    /**
     * Shows or hides each settings block from the item list saved for this parameter id. Indexes
     * match getShowList: 0 current, 1 DALI address, 2 dim curve, 3 brightness range, 4 fade time,
     * 5 CT range, 6 power-on, 7 power-off, 8 template.
     */
    @Override
    public void showParam(int id) {
        // With nothing saved the list is just [0], so only the output current item counts as
        // selected.
        List<Integer> arrays = getParamList(source.id);
        // Bus code 3 carries whether the output current item is selected.
        EventBusUtils.post(new LiveBusHelper(3, arrays.contains(0)));//电流
        mViewBinding.layoutDaliSet.setVisibility(arrays.contains(1) ? View.VISIBLE : View.GONE);//dali设置
        // The quick address-increase block appears only in BLE mode and only while the address
        // item is selected.
        if (editType == Constants.EDIT_BY_BLE) {
            mViewBinding.layoutDaliIncreaseSet.setVisibility(arrays.contains(1) ? View.VISIBLE : View.GONE);//dali快速设置
        } else {
            mViewBinding.layoutDaliIncreaseSet.setVisibility(View.GONE);//dali快速设置
        }
        mViewBinding.layoutDimCurve.setVisibility(arrays.contains(2) ? View.VISIBLE : View.GONE);//调光方式
        mViewBinding.layoutMinLevel.setVisibility(arrays.contains(3) ? View.VISIBLE : View.GONE);//最小输出
        mViewBinding.layoutMaxLevel.setVisibility(arrays.contains(3) ? View.VISIBLE : View.GONE);//最大输出
        mViewBinding.layoutFadeTime.setVisibility(arrays.contains(4) ? View.VISIBLE : View.GONE);//淡光时间
        // The CT range block is decided here only for types 3 and 4; for other types
        // changeDaliType hides it.
        if (source.daliDeviceType == 4 || source.daliDeviceType == 3) {
            mViewBinding.layoutCtRange.setVisibility(arrays.contains(5) ? View.VISIBLE : View.GONE);//色温范围
        }
        mViewBinding.layoutPowerOn.layoutPowerState.setVisibility(arrays.contains(6) ? View.VISIBLE : View.GONE);//开机状态
        mViewBinding.layoutPowerOff.layoutPowerState.setVisibility(arrays.contains(7) ? View.VISIBLE : View.GONE);//关机状态
        // Type 3 never shows the template, group or scene blocks and clears showTemplate, so
        // initGroupAdapter and initSceneAdapter also keep their lists hidden.
        if (source.daliDeviceType == 3) {
            showTemplate = false;
            mViewBinding.layoutSetTemplate.setVisibility(View.GONE);//模板
            mViewBinding.layoutBelongGroup.setVisibility(View.GONE);//群组
            mViewBinding.layoutBelongScene.setVisibility(View.GONE);//场景
        } else {
            showTemplate = arrays.contains(8);
            mViewBinding.layoutSetTemplate.setVisibility(arrays.contains(8) ? View.VISIBLE : View.GONE);//模板
            // The group and scene blocks also need a non-zero mask, the same test the adapters
            // apply.
            mViewBinding.layoutBelongGroup.setVisibility(arrays.contains(8) && source.groupNumber != 0 ? View.VISIBLE : View.GONE);//群组
            mViewBinding.layoutBelongScene.setVisibility(arrays.contains(8) && source.sceneNumber != 0 ? View.VISIBLE : View.GONE);//场景
        }
    }

    /**
     * Builds the nine choices for the multi-select dialog in the index order 0..8 that showParam
     * uses, each pre-checked when its index is in the saved list.
     */
    @Override
    public List<MultiSelectListDialog.SelectItem> getShowList() {
        List<MultiSelectListDialog.SelectItem> dataList = new ArrayList<>();
        List<Integer> arrays = getParamList(source.id);
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.output_current), arrays.contains(0)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.dali_address), arrays.contains(1)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.dim_curve), arrays.contains(2)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.brt_range), arrays.contains(3)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.fade_time), arrays.contains(4)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.ct_range), arrays.contains(5)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.power_on_state), arrays.contains(6)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.power_off_state), arrays.contains(7)));
        dataList.add(new MultiSelectListDialog.SelectItem(getResources().getString(R.string.template_title), arrays.contains(8)));
        return dataList;
    }

    /**
     * 将保存的选择结果取出
     */
    private List<Integer> getParamList(int id) {
        // Selections are saved per parameter id, under PARAM_SELECT followed by the id.
        List<Integer> arrays = SharedPreferenceUtil.queryIntegerList(Constants.PARAM_SELECT + id);
        // A missing list means nothing was saved; the default [0] selects only the output current.
        if (arrays == null) {
            arrays = new ArrayList<>();
            arrays.add(0);
        }
        return arrays;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ft_current_dali;
    }

    /**
     * Replaces the group adapter for the current mask on each call and attaches an eight-column
     * grid; the block is hidden when the mask is 0 or showTemplate is false.
     */
    private void initGroupAdapter() {
        if (source.groupNumber == 0 || !showTemplate) {
            mViewBinding.layoutBelongGroup.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutBelongGroup.setVisibility(View.VISIBLE);
        }
        List<Integer> data = TemplateHelper.instance().getList(source.groupNumber);
        groupAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_address, data) {
            @Override
            protected void convert(BaseViewHolder helper, Integer address) {
                helper.setText(R.id.tv_address, String.valueOf(address));
                // Makes each cell one eighth of the grid width high, giving square cells; the
                // manager field is read at bind time, after it has been assigned below.
                helper.itemView.getLayoutParams().height = groupGridLayoutManager.getWidth() / 8;
                helper.setBackgroundRes(R.id.tv_address, R.drawable.shape_address_unselect);
            }
        };
        groupAdapter.bindToRecyclerView(mViewBinding.rvGroup);
        groupGridLayoutManager = new GridLayoutManager(getActivity(), 8);
        mViewBinding.rvGroup.setLayoutManager(groupGridLayoutManager);
        mViewBinding.rvGroup.setHasFixedSize(true);
        // Turning off change animations stops DefaultItemAnimator from cross-fading an item when
        // it is rebound; the cast expects the RecyclerView's animator to be a DefaultItemAnimator.
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvGroup.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * Works like initGroupAdapter for scenes, in a four-column grid; each item is a scene index
     * used to read the brightness and CT slots.
     */
    private void initSceneAdapter() {
        if (source.sceneNumber == 0 || !showTemplate) {
            mViewBinding.layoutBelongScene.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutBelongScene.setVisibility(View.VISIBLE);
        }
        List<Integer> data = TemplateHelper.instance().getList(source.sceneNumber);
        sceneAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_scene, data) {
            @Override
            protected void convert(BaseViewHolder helper, Integer position) {
                helper.setText(R.id.tv_address, String.valueOf(position));
                // A slot holding a marker shows not set for brightness or invalid for CT;
                // otherwise brightness shows as a percentage with the raw level in brackets, and
                // CT is turned back with convertCttoK and given a K suffix.
                int brt = source.sceneBrtArray[position];
                int ct = source.sceneCtArray[position];
                if (ct != CT_INVALID) {
                    helper.setText(R.id.tv_ct, String.format(Locale.US, "%sK", SourceHelper.convertCttoK(ct)));
                } else {
                    helper.setText(R.id.tv_ct, getString(R.string.invalid));
                }
                if (brt != BRT_INVALID) {
                    helper.setText(R.id.tv_brt, String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(brt), brt));
                } else {
                    helper.setText(R.id.tv_brt, getString(R.string.not_set));
                }
                helper.setBackgroundRes(R.id.layout_address, R.drawable.shape_address_unselect);
            }
        };
        sceneAdapter.bindToRecyclerView(mViewBinding.rvScene);
        mViewBinding.rvScene.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mViewBinding.rvScene.setHasFixedSize(true);
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvScene.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * Decodes readValue into a fresh lastSource, clamps the CT fields, then clones it into source
     * and displays it; the NFC and BLE buffers have different layouts, chosen by editType.
     */
    @Override
    public void convertData() {
        lastSource = new DaliParam();
        if (editType == Constants.EDIT_BY_NFC) {
            // Multi-byte fields are little-endian, as value = high * 256 + low. Offsets are written
            // as 2 + n and are the indexes writeNfcData writes. For example, the address is read
            // from 2 + 10 = 12, and writeNfcData writes it back to 12.
            lastSource.id = readValue[1] * 256 + readValue[0];
            lastSource.current = readValue[5] * 256 + readValue[4];
            lastSource.address = readValue[2 + 10];
            lastSource.curveType = readValue[2 + 14];// 调光方式
            lastSource.daliDeviceType = readValue[2 + 42];
            // Power states above 4 are read as 1; 0 is kept, and displayData then shows full
            // brightness for it.
            lastSource.powerOnState = (readValue[2 + 18] > 4 ? 1 : readValue[2 + 18]);
            lastSource.powerOnBrt = readValue[2 + 19];

            // For type 4 the CT limits pass through convertCttoK and are clamped to
            // CT8_MIN..CT8_MAX; type 3 keeps raw values clamped to CT6_MIN..CT6_MAX; other types
            // keep raw values unclamped.
            if (lastSource.daliDeviceType == 4) {
                lastSource.minCt = SourceHelper.convertCttoK(readValue[2 + 23] * 256 + readValue[2 + 22]);
                lastSource.minCt = Math.max(Constants.CT8_MIN, lastSource.minCt);
                lastSource.maxCt = SourceHelper.convertCttoK(readValue[2 + 25] * 256 + readValue[2 + 24]);
                lastSource.maxCt = Math.min(Constants.CT8_MAX, lastSource.maxCt);
                lastSource.powerOnCt = SourceHelper.convertCttoK(readValue[2 + 21] * 256 + readValue[2 + 20]);
                lastSource.powerOffCt = SourceHelper.convertCttoK(readValue[2 + 41] * 256 + readValue[2 + 40]);
            } else {
                lastSource.minCt = readValue[2 + 23] * 256 + readValue[2 + 22];
                lastSource.maxCt = readValue[2 + 25] * 256 + readValue[2 + 24];
                if (lastSource.daliDeviceType == 3) {
                    lastSource.minCt = Math.max(Constants.CT6_MIN, lastSource.minCt);
                    lastSource.maxCt = Math.min(Constants.CT6_MAX, lastSource.maxCt);
                }
                lastSource.powerOnCt = readValue[2 + 21] * 256 + readValue[2 + 20];
                lastSource.powerOffCt = readValue[2 + 41] * 256 + readValue[2 + 40];
            }

            // The fade field is read as one number that keeps both packed parts, the multiplier
            // low and the unit high, as showFadeOverTime splits them.
            lastSource.fadeDelayTime = readValue[2 + 27] * 256 + readValue[2 + 26];
            lastSource.fadeProgress = readValue[2 + 28];

            lastSource.maxBrt = readValue[2 + 34];
            lastSource.minBrt = readValue[2 + 35];

            lastSource.powerOffState = (readValue[2 + 38] > 4 ? 1 : readValue[2 + 38]);
            lastSource.powerOffBrt = readValue[2 + 39];

            // Group and scene masks use one bit per index, the same form getDataFromTemplate
            // builds.
            lastSource.groupNumber = readValue[2 + 47] * 256 + readValue[2 + 46];
            lastSource.sceneNumber = readValue[2 + 49] * 256 + readValue[2 + 48];

            // Sixteen scene slots: one brightness byte each from 52 and two CT bytes each from 68.
            // Example: scene 3 reads brightness at 55 and CT as readValue[75] * 256 +
            // readValue[74].
            for (int i = 0; i < 16; i++) {
                lastSource.sceneBrtArray[i] = readValue[52 + i];
                lastSource.sceneCtArray[i] = readValue[69 + i * 2] * 256 + readValue[68 + i * 2];
            }
        } else {
            // The BLE layout uses the same indexes that writeBleData writes for these fields.
            lastSource.id = readValue[1] * 256 + readValue[0];
            lastSource.current = readValue[4] * 256 + readValue[3];
            lastSource.address = readValue[9];
            lastSource.curveType = readValue[10];// 调光方式
            lastSource.powerOnState = (readValue[11] > 4 ? 1 : readValue[11]);
            lastSource.powerOnBrt = readValue[12];

            // The type is read before the CT fields because it decides how they are decoded.
            lastSource.daliDeviceType = readValue[29];
            if (lastSource.daliDeviceType == 4) {
                lastSource.minCt = SourceHelper.convertCttoK(readValue[16] * 256 + readValue[15]);
                lastSource.minCt = Math.max(Constants.CT8_MIN, lastSource.minCt);
                lastSource.maxCt = SourceHelper.convertCttoK(readValue[18] * 256 + readValue[17]);
                lastSource.maxCt = Math.min(Constants.CT8_MAX, lastSource.maxCt);
                lastSource.powerOnCt = SourceHelper.convertCttoK(readValue[14] * 256 + readValue[13]);
                lastSource.powerOffCt = SourceHelper.convertCttoK(readValue[28] * 256 + readValue[27]);
            } else {
                lastSource.minCt = readValue[16] * 256 + readValue[15];
                lastSource.maxCt = readValue[18] * 256 + readValue[17];
                if (lastSource.daliDeviceType == 3) {
                    lastSource.minCt = Math.max(Constants.CT6_MIN, lastSource.minCt);
                    lastSource.maxCt = Math.min(Constants.CT6_MAX, lastSource.maxCt);
                }
                lastSource.powerOnCt = readValue[14] * 256 + readValue[13];
                lastSource.powerOffCt = readValue[28] * 256 + readValue[27];
            }

            lastSource.fadeDelayTime = readValue[20] * 256 + readValue[19];
            lastSource.fadeProgress = readValue[21];

            lastSource.maxBrt = readValue[23];
            lastSource.minBrt = readValue[24];

            lastSource.powerOffState = (readValue[25] > 4 ? 1 : readValue[25]);
            lastSource.powerOffBrt = readValue[26];

            lastSource.groupNumber = readValue[31] * 256 + readValue[30];
            lastSource.sceneNumber = readValue[33] * 256 + readValue[32];
            // Three bytes per scene from index 34: brightness, then CT low and CT high. Example:
            // scene 2 uses 40, 41 and 42.
            int index = 34;
            for (int i = 0; i < 16; i++) {
                lastSource.sceneBrtArray[i] = readValue[index + 3 * i];
                lastSource.sceneCtArray[i] = readValue[index + 3 * i + 2] * 256 + readValue[index + 3 * i + 1];
            }
        }
        // Clamps the power CTs into minCt..maxCt with the upper bound first, so if minCt exceeds
        // maxCt the result is minCt. Example: powerOnCt 50 with range 100..200 gives min(50, 200)
        // = 50, then max(50, 100) = 100.
        lastSource.powerOnCt = Math.min(lastSource.powerOnCt, lastSource.maxCt);
        lastSource.powerOnCt = Math.max(lastSource.powerOnCt, lastSource.minCt);
        lastSource.powerOffCt = Math.min(lastSource.powerOffCt, lastSource.maxCt);
        lastSource.powerOffCt = Math.max(lastSource.powerOffCt, lastSource.minCt);
        // source starts as a clone, so edits made in the screen never reach lastSource.
        source = lastSource.clone();
        displayData();
    }

    /**
     * Encodes source into the NFC layout of readValue, bumps a counter, adds a checksum, then
     * splits the buffer into 4-byte blocks in writeIds and writeBytes, which are rebuilt on each
     * call.
     */
    @Override
    public void writeNfcData() {
        super.writeNfcData();
        // The id and the current field are written low byte first, the way convertData reads them.
        readValue[0] = source.id % 256;
        readValue[1] = source.id / 256;
        readValue[4] = current % 256;//当前电流
        readValue[5] = current / 256;
        // With halfPower set the current is doubled before calculateGama; the result is written
        // twice, at 6-7 and at 8-9.
        int gama = SourceHelper.sourceModel.calculateGama(SourceHelper.sourceModel.halfPower ? (current * 2) : current);
        readValue[6] = gama % 256;//计算代码
        readValue[7] = gama / 256;
        readValue[8] = gama % 256;
        readValue[9] = gama / 256;
        // The address is read from the edit text at write time, so the written value is whatever
        // the field shows; an empty field keeps the address held.
        if (!TextUtils.isEmpty(mViewBinding.etAdd.getText())) {
            source.address = Integer.parseInt(mViewBinding.etAdd.getText().toString());
        }
        readValue[12] = source.address;//地址
        readValue[16] = source.curveType;//调光方式
        readValue[20] = source.powerOnState;//开机状态
        readValue[21] = source.powerOnBrt;//开机灯光亮度

        // For type 4 CtMiddle becomes the midpoint of 1000000 / minCt and 1000000 / maxCt, rounded
        // up. Example: 2700 and 6500 give 370 + 153 = 523, which is odd, so CtMiddle = 524 / 2 =
        // 262.
        if (source.daliDeviceType == 4) {
            int reciprocalSum = 1000000 / source.minCt + 1000000 / source.maxCt;
            if (reciprocalSum % 2 == 0) {
                SourceHelper.sourceModel.CtMiddle = reciprocalSum / 2;
            } else {
                SourceHelper.sourceModel.CtMiddle = (reciprocalSum + 1) / 2;
            }
        }

        // Type 4 stores the CTs passed through convertKtoCt, while convertData reads them through
        // convertCttoK; other types store the raw values.
        if (source.daliDeviceType == 4) {
            readValue[22] = SourceHelper.convertKtoCt(source.powerOnCt) % 256;//开机灯光色温值
            readValue[23] = SourceHelper.convertKtoCt(source.powerOnCt) / 256;
            readValue[24] = SourceHelper.convertKtoCt(source.minCt) % 256;//最小色温
            readValue[25] = SourceHelper.convertKtoCt(source.minCt) / 256;
            readValue[26] = SourceHelper.convertKtoCt(source.maxCt) % 256;//最大色温
            readValue[27] = SourceHelper.convertKtoCt(source.maxCt) / 256;
        } else {
            readValue[22] = source.powerOnCt % 256;
            readValue[23] = source.powerOnCt / 256;
            readValue[24] = source.minCt % 256;
            readValue[25] = source.minCt / 256;
            readValue[26] = source.maxCt % 256;
            readValue[27] = source.maxCt / 256;
        }

        readValue[28] = source.fadeDelayTime % 256;//淡光时间
        readValue[29] = source.fadeDelayTime / 256;
        // The fade rate is taken from the slider at write time, since the slider listener only
        // updates the label.
        source.fadeProgress = (int) mViewBinding.fadeTimeSeekbar.getLeftSeekBar().getProgress();
        readValue[30] = source.fadeProgress;//淡光速率

        // Nothing in this fragment changes pwmFrequency; it is written as source holds it.
        readValue[32] = source.pwmFrequency;//pwm频率

        readValue[36] = source.maxBrt;//最大输出
        readValue[37] = source.minBrt;//最小输出

        readValue[40] = source.powerOffState;//关机状态
        readValue[41] = source.powerOffBrt;//关机灯光亮度
        if (source.daliDeviceType == 4) {
            readValue[42] = SourceHelper.convertKtoCt(source.powerOffCt) % 256;//关机状态色温值
            readValue[43] = SourceHelper.convertKtoCt(source.powerOffCt) / 256;
        } else {
            readValue[42] = source.powerOffCt % 256;//关机状态色温值
            readValue[43] = source.powerOffCt / 256;
        }

        readValue[44] = source.daliDeviceType;//灯具类型

        // Masks go to 48-51 and the scene slots to 52-99, 16 brightness bytes then 16 two-byte
        // CTs, the places convertData reads them from.
        readValue[48] = source.groupNumber % 256;//群组数
        readValue[49] = source.groupNumber / 256;
        readValue[50] = source.sceneNumber % 256;//场景数
        readValue[51] = source.sceneNumber / 256;

        for (int i = 0; i < 16; i++) {
            readValue[52 + i] = source.sceneBrtArray[i];
            readValue[68 + 2 * i] = source.sceneCtArray[i] % 256;
            readValue[69 + 2 * i] = source.sceneCtArray[i] / 256;
        }

        // Byte 100 is a counter raised by one on each write, wrapping from 255 or more back to 0.
        if (readValue[100] >= 255) {
            readValue[100] = 0;
        } else {
            readValue[100] = readValue[100] + 1;
        }
        // Called after every field and the counter are set, so it gets the final buffer; the sum
        // is stored low byte first at 101-102.
        int sum = SourceHelper.sourceModel.getCheckSum(readValue);
        readValue[101] = sum % 256; //计算验证和
        readValue[102] = sum / 256;

        writeIds.clear();
        writeBytes.clear();
        // Block i carries readValue[4i] to readValue[4i + 3], and the byte casts keep the low
        // eight bits. Example: block 3 holds indexes 12 to 15, which include the address at 12.
        for (int i = 0; i < SourceHelper.sourceModel.getBlockNumber(); i++) {
            writeIds.add(i);
            writeBytes.add(new byte[]{(byte) readValue[i * 4], (byte) readValue[i * 4 + 1], (byte) readValue[i * 4 + 2], (byte) readValue[i * 4 + 3]});
        }
    }

    /**
     * Encodes source into the BLE layout and returns the first 32 entries, indexes 0 to 31; unlike
     * writeNfcData it adds no counter or checksum and fills no block lists.
     */
    @Override
    public int[] writeBleData() {
        super.writeBleData();
        readValue[0] = source.id % 256;
        readValue[1] = source.id / 256;
        readValue[3] = current % 256;//当前电流
        readValue[4] = current / 256;
        int gama = SourceHelper.sourceModel.calculateGama(SourceHelper.sourceModel.halfPower ? (current * 2) : current);
        readValue[5] = gama % 256;//计算代码
        readValue[6] = gama / 256;
        readValue[7] = gama % 256;
        readValue[8] = gama / 256;
        if (!TextUtils.isEmpty(mViewBinding.etAdd.getText())) {
            source.address = Integer.parseInt(mViewBinding.etAdd.getText().toString());
        }
        // Fields from here sit at the BLE indexes convertData reads, for example address 9, curve
        // 10 and power-on state and brightness 11-12.
        readValue[9] = source.address % 256;//地址
        readValue[10] = source.curveType;//调光方式
        readValue[11] = source.powerOnState;//开机状态
        readValue[12] = source.powerOnBrt;//开机灯光亮度

        if (source.daliDeviceType == 4) {
            int reciprocalSum = 1000000 / source.minCt + 1000000 / source.maxCt;
            if (reciprocalSum % 2 == 0) {
                SourceHelper.sourceModel.CtMiddle = reciprocalSum / 2;
            } else {
                SourceHelper.sourceModel.CtMiddle = (reciprocalSum + 1) / 2;
            }
        }

        if (source.daliDeviceType == 4) {
            readValue[13] = SourceHelper.convertKtoCt(source.powerOnCt) % 256;//开机灯光色温值
            readValue[14] = SourceHelper.convertKtoCt(source.powerOnCt) / 256;
            readValue[15] = SourceHelper.convertKtoCt(source.minCt) % 256;//最小色温
            readValue[16] = SourceHelper.convertKtoCt(source.minCt) / 256;
            readValue[17] = SourceHelper.convertKtoCt(source.maxCt) % 256;//最大色温
            readValue[18] = SourceHelper.convertKtoCt(source.maxCt) / 256;
        } else {
            readValue[13] = source.powerOnCt % 256;
            readValue[14] = source.powerOnCt / 256;
            readValue[15] = source.minCt % 256;
            readValue[16] = source.minCt / 256;
            readValue[17] = source.maxCt % 256;
            readValue[18] = source.maxCt / 256;
        }

        readValue[19] = source.fadeDelayTime % 256;//淡光时间
        readValue[20] = source.fadeDelayTime / 256;
        source.fadeProgress = (int) mViewBinding.fadeTimeSeekbar.getLeftSeekBar().getProgress();
        readValue[21] = source.fadeProgress;//淡光速率

        readValue[22] = source.pwmFrequency;//pwm频率

        readValue[23] = source.maxBrt;//最大输出
        readValue[24] = source.minBrt;//最小输出

        readValue[25] = source.powerOffState;//关机状态
        readValue[26] = source.powerOffBrt;//关机灯光亮度
        if (source.daliDeviceType == 4) {
            readValue[27] = SourceHelper.convertKtoCt(source.powerOffCt) % 256;//关机状态色温值
            readValue[28] = SourceHelper.convertKtoCt(source.powerOffCt) / 256;
        } else {
            readValue[27] = source.powerOffCt % 256;//关机状态色温值
            readValue[28] = source.powerOffCt / 256;
        }

        readValue[29] = source.daliDeviceType;//灯具类型

        // Only the BLE layout carries the address increase, edited in the quick-setting block that
        // showParam shows only in BLE mode.
        readValue[30] = source.addressIncrease;//地址增量

        // Index 31 names the chosen template by its own template index, or 0 when none is chosen.
        if (selectPosition != -1) {
            readValue[31] = templateList.get(selectPosition).getTemplateIndex();
        } else {
            readValue[31] = 0;
        }
        return Arrays.copyOfRange(readValue, 0, 32);
    }

    /**
     * Reapplies the template at selectPosition and redraws the lists; it needs selectPosition to
     * be a valid index into the current templateList.
     */
    @Override
    public void showTemplate() {
        getDataFromTemplate(templateList.get(selectPosition));
        showTemplateInfo();
    }

    /**
     * Bus code 2 carries a new device type: source takes it and runs initParam before
     * changeDaliType and displayData redraw every widget. Other codes are ignored.
     */
    @Override
    protected void handleBusEvent(LiveBusHelper liveBusHelper) {
        switch (liveBusHelper.getCode()) {
            case 2:
                //设置当前DALI型号
                source.daliDeviceType = (int) liveBusHelper.getData();
                source.initParam();
                changeDaliType(source.daliDeviceType);
                displayData();
        }
    }

    /**
     * Turns on bus events for this fragment, which arrive in handleBusEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
