/*
 * Bottom-anchored dialog with two wheel pickers, minutes on the left and seconds on the right,
 * each fed a list of strings. Callers configure it through chained setters after asDefault(). The
 * view converter then reads those fields to build the adapters and layout managers, show each
 * non-empty picker, scroll it to its preselected index, and set the title, button text and units.
 * Finish reports the picked index of both wheels to the SelectListener and then dismisses, while
 * cancel only dismisses. With supportRightAway off, both wheel listeners push the seconds wheel
 * off index 0 whenever minutes and seconds both sit at index 0.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.adapter.PickerAdapter;
import com.cyrafen.smarthome.ltnfc.databinding.DialogTimeSelectorBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 时间选择弹框
 */
public final class TimeSelectDialog extends SmartDialog<DialogTimeSelectorBinding> {

    /**
     * Both managers are created in initRv, so they and their getters are null until the view has
     * been converted.
     */
    PickerLayoutManager mMinuteManager;
    PickerLayoutManager mSecondManager;
    // 单位
    private String minUnit, secUnit;

    // 是否带单位
    private boolean withUnit;

    private String title, saveText;

    /**
     * When false, a pick of minute index 0 together with second index 0 cannot stay, because the
     * seconds wheel is moved to index 1. The default of true allows it.
     */
    boolean supportRightAway = true;

    /**
     * Filled by copying in setMinList. While it is empty, the converter leaves the minute picker's
     * visibility and unit untouched.
     */
    private List<String> minList = new ArrayList<>();

    private List<String> secList = new ArrayList<>();

    /**
     * Preselected indexes. The default -1, or any index outside the list, makes the wheel start at
     * index 0 (see updateTimeData).
     */
    private int selectMinPosition = -1;

    private int selectSecPosition = -1;

    private SelectListener mSelectListener;

    @Override
    protected String tag() {
        return this.getClass().getSimpleName();
    }

    public static TimeSelectDialog asDefault() {
        return (TimeSelectDialog) new TimeSelectDialog()
                .setViewConverter(new ViewConverter<DialogTimeSelectorBinding, TimeSelectDialog>() {
                    @Override
                    protected void convertView(DialogTimeSelectorBinding binding, TimeSelectDialog dialog) {
                        // initRv runs first so the pickers have the adapters and layout managers
                        // that the scrolls below and the finish handler rely on.
                        dialog.initRv(binding);
                        if (!dialog.minList.isEmpty()) {
                            binding.pickViewMin.setVisibility(View.VISIBLE);
                            updateTimeData(dialog.minList, dialog.selectMinPosition, binding.pickViewMin);
                            binding.setMinUnit(dialog.minUnit);
                        }
                        if (!dialog.secList.isEmpty()) {
                            binding.pickerViewSec.setVisibility(View.VISIBLE);
                            updateTimeData(dialog.secList, dialog.selectSecPosition, binding.pickerViewSec);
                            binding.setSecUnit(dialog.secUnit);
                        }
                        binding.tvTitle.setText(dialog.title);
                        // A null saveText keeps whatever text the layout gives the finish button.
                        if (dialog.saveText != null) {
                            binding.tvFinish.setText(dialog.saveText);
                        }
                        binding.setWithUnit(dialog.withUnit);
                        binding.setClickCommand(new BindingCommand<>(view -> {
                            int id = view.getId();
                            if (id == R.id.tv_cancel) {
                                dialog.dismissDialog();
                            } else if (id == R.id.tv_finish) {
                                if (dialog.mSelectListener != null) {
                                    // The listener receives indexes into minList and secList, not
                                    // the strings themselves.
                                    dialog.mSelectListener.confirm(dialog.getMinuteManager().getPickedPosition(),dialog.getSecondManager().getPickedPosition());
                                }
                                dialog.dismissDialog();
                            }
                        }));
                    }
                })
                .setMargin(16).setY(16).setOutCancel(true).setGravity(Gravity.BOTTOM);
    }
    /**
     * Scrolls a picker to the preselected index. Each SelectItem gets its own list index as
     * position, so the search simply finds i == selectPosition. For example, 3 in a 10-item list
     * scrolls to 3, while -1 or 12 matches nothing and pos stays 0.
     */
    private static void updateTimeData(List<String> data,int selectPosition,RecyclerView view) {
        List<SelectItem> mTimeList = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < data.size(); i++) {
            mTimeList.add(new SelectItem(i,data.get(i)));
        }
        for (int i = 0; i < data.size(); i++) {
            if (mTimeList.get(i).position == selectPosition) {
                pos = i;
            }
        }
        view.scrollToPosition(pos);
    }

    private void initRv(DialogTimeSelectorBinding binding) {
        PickerAdapter timeMinuteAdapter = new PickerAdapter(getContext());
        PickerAdapter timeSecondAdapter = new PickerAdapter(getContext());
        timeMinuteAdapter.setData(minList);
        timeSecondAdapter.setData(secList);
        mMinuteManager = new PickerLayoutManager.Builder(getContext())
                .setAlpha(true)
                .setMaxItem(5)
                .build();
        mSecondManager = new PickerLayoutManager.Builder(getContext())
                .setAlpha(true)
                .setMaxItem(5)
                .build();
        binding.pickViewMin.setLayoutManager(mMinuteManager);
        binding.pickerViewSec.setLayoutManager(mSecondManager);
        binding.pickViewMin.setAdapter(timeMinuteAdapter);
        binding.pickerViewSec.setAdapter(timeSecondAdapter);

        // 左边分钟，右边秒
        mMinuteManager.setOnPickerListener((pickerView, position) -> {
            if (!supportRightAway && getMinuteManager().getPickedPosition() == 0
                    && getSecondManager().getPickedPosition() == 0) {
                // Only the seconds wheel is moved, so with 0 minutes the earliest pick that can
                // stay is second index 1.
                binding.pickerViewSec.scrollToPosition(1);
            }
        });
        mSecondManager.setOnPickerListener((pickerView, position) -> {
            if (!supportRightAway && getMinuteManager().getPickedPosition() == 0
                    && getSecondManager().getPickedPosition() == 0) {
                binding.pickerViewSec.scrollToPosition(1);
            }
        });
    }

    public PickerLayoutManager getMinuteManager() {
        return mMinuteManager;
    }

    public void setMinuteManager(PickerLayoutManager mMinuteManager) {
        this.mMinuteManager = mMinuteManager;
    }

    public PickerLayoutManager getSecondManager() {
        return mSecondManager;
    }

    public void setSecondManager(PickerLayoutManager mSecondManager) {
        this.mSecondManager = mSecondManager;
    }

    public TimeSelectDialog setMinList(List<String> minList) {
        // Copies the entries, so later changes to the caller's list do not reach the dialog. A
        // null argument throws from addAll.
        this.minList.clear();
        this.minList.addAll(minList);
        return this;
    }

    public TimeSelectDialog setSecList(List<String> secList) {
        this.secList.clear();
        this.secList.addAll(secList);
        return this;
    }

    public TimeSelectDialog setSelectMinPosition(int selectMinPosition) {
        this.selectMinPosition = selectMinPosition;
        return this;
    }

    public TimeSelectDialog setSelectSecPosition(int selectSecPosition) {
        this.selectSecPosition = selectSecPosition;
        return this;
    }

    public TimeSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TimeSelectDialog setSaveText(String saveText) {
        this.saveText = saveText;
        return this;
    }

    public TimeSelectDialog withUnit(boolean withUnit) {
        this.withUnit = withUnit;
        return this;
    }

    public TimeSelectDialog setMinUnit(String minUnit) {
        this.minUnit = minUnit;
        return this;
    }

    public TimeSelectDialog setSecUnit(String secUnit) {
        this.secUnit = secUnit;
        return this;
    }

    public TimeSelectDialog supportRightAway(boolean supportRightAway) {
        this.supportRightAway = supportRightAway;
        return this;
    }

    public TimeSelectDialog setSelectListener(SelectListener selectListener) {
        this.mSelectListener = selectListener;
        return this;
    }

    public interface SelectListener{
        /**
         * Called when finish is clicked, with the picked minute and second indexes.
         */
        void confirm(int minutePosition,int secondPosition);
    }
    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_time_selector;
    }

    /**
     * Pairs a list index with its string; updateTimeData matches on position.
     */
    private final static class SelectItem {
        int position;
        String itemString;

        public SelectItem(int position, String itemString) {
            this.position = position;
            this.itemString = itemString;
        }
    }
}
