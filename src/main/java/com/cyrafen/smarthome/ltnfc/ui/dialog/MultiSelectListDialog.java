/*
 * Bottom-sheet dialog where each row is a name with a tick that toggles independently. The builder
 * setters fill title, button texts, items and listener. asDefault installs a view converter that
 * binds the rows, the texts and one click command. A tap flips the row's select flag and redraws
 * only that row. Confirm passes the ticked positions, in list order, to the listener, and every
 * click on the command closes the dialog.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.view.Gravity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSelectListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing strings, each with its own tick. Taps toggle rows; confirm reports the
 * positions of the ticked rows in list order.
 */
public class MultiSelectListDialog extends SmartDialog<DialogSelectListBinding> {

    private String title;
    private String cancelString;
    private String confirmString;
    /**
     * This is the list the adapter is built on, so it stays final and is refilled in place rather
     * than replaced.
     */
    private final List<SelectItem> selectList = new ArrayList<>();
    private MultiSelectListener multiSelectListener;

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_select_list;
    }

    @Override
    protected String tag() {
        return "multi_select_list_dialog";
    }

    public static MultiSelectListDialog asDefault() {
        // The dialog sits at the bottom with a margin of 16 and a y offset of 16, in whatever
        // units SmartDialog applies.
        return (MultiSelectListDialog) new MultiSelectListDialog().setViewConverter(new ViewConverter<DialogSelectListBinding, MultiSelectListDialog>() {
            @Override
            protected void convertView(DialogSelectListBinding viewBinding, MultiSelectListDialog dialog) {
                // The adapter is given the dialog's own list, so toggles change the same
                // SelectItem objects the caller passed in.
                BaseQuickAdapter<SelectItem, BaseViewHolder> adapter = new BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.item_select_list, dialog.selectList) {
                    @Override
                    protected void convert(BaseViewHolder helper, SelectItem item) {
                        helper.setText(R.id.tv_name, item.name)
                                .setBackgroundRes(R.id.iv_select, item.select ? R.mipmap.ic_tick_sel : R.color.transparent);
                    }
                };
                // Flipping the flag and then notifying only this position redraws that row with
                // the tick or a transparent background.
                adapter.setOnItemClickListener((a, view, position) -> {
                    SelectItem item = dialog.selectList.get(position);
                    item.select = !item.select;
                    a.notifyItemChanged(position);
                });
                adapter.bindToRecyclerView(viewBinding.rvContent);
                viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
                ((DefaultItemAnimator) viewBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
                viewBinding.tvTitle.setText(dialog.title);
                viewBinding.tvCancel.setText(dialog.cancelString);
                viewBinding.tvConfirm.setText(dialog.confirmString);
                viewBinding.setClickCommand(new BindingCommand<>(view -> {
                    // The cancel path and a confirm with no listener both skip the scan and only
                    // dismiss.
                    if (view.getId() == R.id.tv_confirm && dialog.multiSelectListener != null) {
                        List<Integer> positions = new ArrayList<>();
                        // Positions are collected in list order; for flags [false, true, true],
                        // the listener gets [1, 2], and with nothing ticked it gets an empty list.
                        for (int i = 0; i < dialog.selectList.size(); i++) {
                            if (dialog.selectList.get(i).select) {
                                positions.add(i);
                            }
                        }
                        dialog.multiSelectListener.onSelect(positions);
                    }
                    // This runs after every click on the command, so confirm also closes the
                    // dialog once the listener has returned.
                    dialog.dismissDialog();
                }));
            }
        }).setMargin(16).setY(16).setGravity(Gravity.BOTTOM);
    }

    public MultiSelectListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MultiSelectListDialog setCancelString(String cancelString) {
        this.cancelString = cancelString;
        return this;
    }

    public MultiSelectListDialog setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        return this;
    }

    /**
     * Takes the caller's items into the dialog's list; taps change their select flags.
     */
    public MultiSelectListDialog setSelectList(List<SelectItem> selectList) {
        // Clearing and refilling replaces any earlier items while the adapter keeps the same list;
        // a null argument throws at addAll.
        this.selectList.clear();
        this.selectList.addAll(selectList);
        return this;
    }

    public MultiSelectListDialog setMultiSelectListener(MultiSelectListener multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
        return this;
    }

    public interface MultiSelectListener {
        void onSelect(List<Integer> positions);
    }

    /**
     * name is the row text and select is the tick state, which taps change in place.
     */
    public static class SelectItem {
        String name;
        boolean select;

        public SelectItem(String name, boolean select) {
            this.name = name;
            this.select = select;
        }
    }
}
