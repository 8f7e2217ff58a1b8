/*
 * Bottom picker dialog. The setters store the title, a copy of the items, the start position and
 * the listener on the instance, and the converter in asDefault reads those fields in convertView,
 * so they must be set before that runs. The converter joins a PickerAdapter and a five-row fading
 * PickerLayoutManager to pickerView and scrolls to the start position. Any click routed through
 * the command dismisses the dialog, and a click on the finish view first reports the picked index.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.view.Gravity;

import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.adapter.PickerAdapter;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSinglePickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one wheel picker over a list of strings; confirm reports the picked index.
 */
public final class SinglePickerDialog extends SmartDialog<DialogSinglePickerBinding> {

    private String title;
    /**
     * Final and refilled by setSelectList rather than replaced; the adapter is given this same
     * list object.
     */
    private final List<String> selectList = new ArrayList<>();
    /**
     * Starts at 0 when setSelectPosition isn't called.
     */
    private int selectPosition;
    private SelectListener mSelectListener;

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_single_picker;
    }

    @Override
    protected String tag() {
        // Gives "SinglePickerDialog".
        return this.getClass().getSimpleName();
    }

    public static SinglePickerDialog asDefault() {
        return (SinglePickerDialog) new SinglePickerDialog()
                .setViewConverter(new ViewConverter<DialogSinglePickerBinding, SinglePickerDialog>() {
                    @Override
                    protected void convertView(DialogSinglePickerBinding binding, SinglePickerDialog dialog) {
                        PickerAdapter adapter = new PickerAdapter(dialog.getContext());
                        adapter.setData(dialog.selectList);
                        PickerLayoutManager manager = new PickerLayoutManager.Builder(dialog.getContext())
                                .setAlpha(true)
                                .setMaxItem(5)
                                .build();
                        binding.pickerView.setLayoutManager(manager);
                        binding.pickerView.setAdapter(adapter);
                        // Out-of-range positions start at the first item.
                        int position = dialog.selectPosition;
                        // Example: with three items, 2 starts on the last row, while 3 or -1 start
                        // on row 0.
                        binding.pickerView.scrollToPosition(position >= 0 && position < dialog.selectList.size() ? position : 0);
                        binding.tvTitle.setText(dialog.title);
                        binding.setClickCommand(new BindingCommand<>(view -> {
                            // The index is read at click time, so if the wheel is still moving it
                            // is whichever row is nearest the middle at that instant.
                            if (view.getId() == R.id.tv_finish && dialog.mSelectListener != null) {
                                dialog.mSelectListener.confirm(manager.getPickedPosition());
                            }
                            // Reached for every click handled here, whether or not a listener was
                            // set.
                            dialog.dismissDialog();
                        }));
                    }
                })
                .setMargin(16).setY(16).setOutCancel(true).setGravity(Gravity.BOTTOM);
    }

    public SinglePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Copies the items into the dialog's own list.
     */
    public SinglePickerDialog setSelectList(List<String> selectList) {
        this.selectList.clear();
        // A null argument makes addAll throw; an empty list gives an empty wheel, and confirm then
        // reports 0.
        this.selectList.addAll(selectList);
        return this;
    }

    public SinglePickerDialog setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        return this;
    }

    public SinglePickerDialog setSelectListener(SelectListener selectListener) {
        this.mSelectListener = selectListener;
        return this;
    }

    public interface SelectListener {
        void confirm(int position);
    }
}
