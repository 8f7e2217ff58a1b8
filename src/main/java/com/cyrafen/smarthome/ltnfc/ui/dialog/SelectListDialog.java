/*
 * Shows a list of strings in a dialog and reports the index the user picks, or -1 for none, to a
 * confirm action. Setters supply the title, button texts, items, a starting index and the action
 * before asDefault's converter builds the view from them. With needConfirm true, a row tap only
 * moves the tick and the confirm button reports it. With needConfirm false, a tap reports at once
 * and closes the dialog. Tapping the ticked row clears the choice in both modes.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.view.Gravity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrafen.lib_common_ui.base.IAction;
import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSelectListBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectListDialog extends SmartDialog<DialogSelectListBinding> {

    private String title;
    private String cancelString;
    private String confirmString;
    /**
     * The dialog owns this list and gives it to the adapter as its data, so setSelectList copies
     * into it rather than replacing the reference.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * A value of -1 means nothing is chosen. Otherwise it is an index into selectList, which each
     * row's position is compared against to place the tick.
     */
    private int selectPosition = -1;
    private IAction<Integer> confirmAction;

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_select_list;
    }

    @Override
    protected String tag() {
        return "select_list_dialog";
    }

    public static SelectListDialog asDefault(boolean needConfirm) {
        return (SelectListDialog) new SelectListDialog().setViewConverter(new ViewConverter<DialogSelectListBinding, SelectListDialog>() {
            @Override
            protected void convertView(DialogSelectListBinding viewBinding, SelectListDialog dialog) {
                BaseQuickAdapter<String, BaseViewHolder> selectListAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_list, dialog.selectList) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // Only the row whose adapter position equals selectPosition gets the tick
                        // image. Every other row gets a transparent background, which clears a
                        // tick left on a recycled view.
                        helper.setText(R.id.tv_name, item)
                                .setBackgroundRes(R.id.iv_select,
                                        helper.getAdapterPosition() == dialog.selectPosition ? R.mipmap.ic_tick_sel : R.color.transparent);
                    }
                };
                selectListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The tap toggles the choice: with selectPosition 2, tapping row 2 sets -1 and
                    // tapping row 4 sets 4.
                    if (dialog.selectPosition == position) {
                        dialog.setSelectPosition(-1);
                    }else {
                        dialog.setSelectPosition(position);
                    }
                    if (needConfirm) {
                        // Every row is redrawn so that both the old and the new tick rows refresh.
                        selectListAdapter.notifyDataSetChanged();
                    }else {
                        if (dialog.confirmAction != null) {
                            // This reports the new value, so tapping the already ticked row sends
                            // -1.
                            dialog.confirmAction.act(dialog.selectPosition);
                        }
                        dialog.dismissDialog();
                    }
                });
                selectListAdapter.bindToRecyclerView(viewBinding.rvContent);
                viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
                viewBinding.rvContent.setHasFixedSize(true);
                ((DefaultItemAnimator) viewBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
                viewBinding.tvTitle.setText(dialog.title);
                // These texts are set without a null check. TextView shows null as empty, so the
                // layout's own text is replaced.
                viewBinding.tvCancel.setText(dialog.cancelString);
                viewBinding.tvConfirm.setText(dialog.confirmString);
                viewBinding.setClickCommand(new BindingCommand<>(view -> {
                    switch (view.getId()){
                        case R.id.tv_cancel:{
                            dialog.dismissDialog();
                        } break;
                        case R.id.tv_confirm:{
                            // This sends selectPosition as it stands: -1 when nothing is ticked,
                            // or the starting index from setSelectPosition if no row was tapped.
                            if (dialog.confirmAction != null) {
                                dialog.confirmAction.act(dialog.selectPosition);
                            }
                            dialog.dismissDialog();
                        } break;
                    }
                }));
            }
        }).setMargin(16).setY(16).setGravity(Gravity.BOTTOM);
    }


    public SelectListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectListDialog setCancelString(String cancelString) {
        this.cancelString = cancelString;
        return this;
    }

    public SelectListDialog setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        return this;
    }

    public SelectListDialog setSelectList(List<String> selectList) {
        // The items are copied, so later changes to the caller's list do not reach the dialog.
        this.selectList.clear();
        this.selectList.addAll(selectList);
        return this;
    }

    /**
     * The index is not range-checked, and an index with no matching row ticks nothing.
     */
    public SelectListDialog setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        return this;
    }

    public SelectListDialog setConfirmAction(IAction<Integer> confirmAction) {
        this.confirmAction = confirmAction;
        return this;
    }
}
