/*
 * Lists DALI templates and lets the user add, open and sync them, with the view model holding the
 * shared list. In editor mode the list is TemplateHelper's in-memory editor list; otherwise it
 * comes from the repository. onResume swaps the right list into the view model and fires
 * refreshList, whose observer redraws the adapter and the empty view. In editor mode, tapping a
 * template with no groups first reads it from the box, and the editor screen opens only when
 * queryOver fires; any other tap opens it at once. New templates get the lowest free name and
 * index, and the sync button passes the chosen direction to the view model.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrafen.lib_common_ui.base.VMActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.cyrafen.lib_common_ui.view.dialog.EditDialog;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActTemplateListBinding;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.Injection;
import com.cyrafen.smarthome.ltnfc.source.DaliSource;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.SourceModel;
import com.cyrafen.smarthome.ltnfc.ui.dialog.SelectListDialog;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.smart.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class ActTemplateList extends VMActivity<ActTemplateListBinding, ActTemplateVM> {
    protected BaseQuickAdapter<DaliTemplate, BaseViewHolder> daliAdapter;
    /**
     * Read from the intent in initView. When true, the list is TemplateHelper's editor list, new
     * templates are not saved to the repository, and the sync button is shown.
     */
    private boolean fromEditor = false;
    /**
     * Kept in a field because the queryOver observer navigates later, after the asynchronous read,
     * and needs the same row.
     */
    private int selectPosition;

    @Override
    protected int provideLayoutId() {
        return R.layout.act_template_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setTitle(getString(R.string.template_title));
        setEditImage(R.mipmap.ic_daliset_add);
        fromEditor = getIntent().getBooleanExtra(Constants.FROM_EDITOR, false);
        // Template scenes hold DALI CT; SE-40 W2D is the DALI model the editor is synced to.
        SourceHelper.sourceModel = new DaliSource(SourceModel.SE_40_W2D);
        mViewBinding.btSync.setVisibility(fromEditor ? View.VISIBLE : View.GONE);
        // The adapter starts on the list the view model holds now. onResume later replaces that
        // list object, so the refreshList observer must hand the new one to setNewData.
        daliAdapter = new BaseQuickAdapter<DaliTemplate, BaseViewHolder>(R.layout.item_template,
                mViewModel.templateList) {
            @Override
            protected void convert(BaseViewHolder helper, DaliTemplate item) {
                helper.setText(R.id.tv_name, item.getName());
                // The divider is shown on every row except the last; for example, with 3 templates
                // rows 0 and 1 show it and row 2 does not.
                helper.setGone(R.id.view_divider, helper.getAdapterPosition() != mViewModel.templateList.size() - 1);
            }
        };
        daliAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            // In editor mode a template with no groups is read from the box before editing, and
            // navigation waits for queryOver; every other tap opens the editor directly.
            if (fromEditor && mViewModel.templateList.get(position).getGroupList().size() == 0) {
                showLoadingDialog(getString(R.string.reading));
                // The box is addressed by the template's own index, not by the row, because stored
                // indexes can have gaps.
                mViewModel.startQueryEditorData(mViewModel.templateList.get(selectPosition).getTemplateIndex());
            } else {
                NavUtils.destination(ActEditTemplate.class)
                        .withBoolean(Constants.FROM_EDITOR, fromEditor)
                        .withInt(Constants.TEMPLATE_POSITION, selectPosition)
                        .withLong(Constants.TEMPLATE_ID, mViewModel.templateList.get(position).getId())
                        .withBoolean(Constants.EDIT_MODE, true)
                        .navigation(this);
            }
        });
        daliAdapter.bindToRecyclerView(mViewBinding.rvContent);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // One command serves both buttons; the empty-view retry button adds a template rather than
        // reloading.
        mViewBinding.setClickCommand(new BindingCommand<>(view -> {
            switch (view.getId()) {
                case R.id.bt_sync:
                    showSyncDialog();
                    break;
                case R.id.empty_retry_view:
                    edit();
                    break;
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!fromEditor) {
            // Re-read on every resume, not only in initView, so the list reflects what the
            // repository or editor list holds whenever the screen returns to the front.
            mViewModel.templateList = Injection.repo().queryTemplateList();
        } else {
            mViewModel.templateList = TemplateHelper.instance().editorTemplateList;
        }
        mViewModel.refreshList.call();
    }

    @Override
    protected void startObserve() {
        mViewModel.refreshList.observe(this, avoid -> {
            if (mViewModel.templateList.isEmpty()) {
                mViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutEmpty.setVisibility(View.GONE);
            }
            // Passing the current list also rebinds the adapter after onResume has replaced the
            // list object.
            daliAdapter.setNewData(mViewModel.templateList);
        });
        mViewModel.queryOver.observe(this, avoid -> {
            dismissLoadingDialog();
            // Fires when a single-template read ends, including when the box rejects that read;
            // selectPosition still names the tapped row.
            NavUtils.destination(ActEditTemplate.class)
                    .withBoolean(Constants.FROM_EDITOR, fromEditor)
                    .withInt(Constants.TEMPLATE_POSITION, selectPosition)
                    .withLong(Constants.TEMPLATE_ID, mViewModel.templateList.get(selectPosition).getId())
                    .withBoolean(Constants.EDIT_MODE, true)
                    .navigation(this);
        });
    }

    /**
     * 添加模板
     */
    @Override
    protected void edit() {
        super.edit();
        // Adding is capped at MAX_TEMPLATE (16), and at the cap the tap does nothing. The cap also
        // keeps getTemplateIndex at 16 or below, within the 16 indexes the view model reads.
        if (mViewModel.templateList.size() < ActTemplateVM.MAX_TEMPLATE) {
            EditDialog.asDefault()
                    .setContent(getTemplateName())
                    .setTitle(getString(R.string.create_template))
                    .setConfirmAction(name -> {
                        // Blank or whitespace-only names are refused, but an accepted name is
                        // passed on untrimmed.
                        if (TextUtils.isEmpty(name.trim())) {
                            SmartToast.showShort(getString(R.string.input_name));
                            return;
                        }
                        createDaliTemplate(name);
                    }).showDialog(this);
        }
    }

    /**
     * 新建模板
     *
     * @param name 模板名称
     */
    public void createDaliTemplate(String name) {
        DaliTemplate template = new DaliTemplate();
        template.setName(name);
        template.setTemplateIndex(getTemplateIndex());
        // Only repository templates get an id; in editor mode the template exists only in the
        // in-memory list.
        if (!fromEditor) {
            long tempId = Injection.repo().saveTemplate(template);
            template.setId(tempId);
        }
        // Persistence, if any, is already done, so adding here only updates the displayed list
        // before the redraw.
        mViewModel.templateList.add(template);
        mViewModel.refreshList.call();
    }

    /**
     * 获取最小可用模板名称
     */
    public String getTemplateName() {
        if (mViewModel.templateList.isEmpty()) {
            return getString(R.string.dali_template) + 1;
        }
        // Tries suffixes 1, 2, 3 and so on, returning the first name no template uses and
        // comparing against trimmed names. For example, existing suffixes 1 and 3 give suffix 2.
        // The loop ends because the list is finite.
        String name = "";
        boolean taken = true;
        int index = 0;
        while (taken) {
            taken = false;
            index++;
            name = getString(R.string.dali_template) + index;
            for (DaliTemplate template : mViewModel.templateList) {
                if (template.getName().trim().equals(name)) {
                    taken = true;
                    break;
                }
            }
        }
        return name;
    }

    /**
     * 获取最小可用索引号
     */
    public int getTemplateIndex() {
        if (mViewModel.templateList.isEmpty()) {
            return 1;
        }
        // Same search over numeric indexes: indexes 1, 2 and 4 give 3, and with n templates the
        // result is at most n + 1.
        int index = 0;
        boolean taken = true;
        while (taken) {
            taken = false;
            index++;
            for (DaliTemplate template : mViewModel.templateList) {
                if (template.getTemplateIndex() == index) {
                    taken = true;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 数据同步
     */
    private void showSyncDialog() {
        // Order matters: position 0 copies editor data into the app and position 1 copies app data
        // to the editor, which the confirm handler relies on.
        List<String> dataSourceList = new ArrayList<>();
        dataSourceList.add(getString(R.string.edit_data_to_app));
        dataSourceList.add(getString(R.string.app_data_to_editor));
        SelectListDialog.asDefault(true)
                .setTitle(getString(R.string.data_sync))
                .setCancelString(getString(R.string.cancel))
                .setConfirmString(getString(R.string.confirm))
                .setSelectPosition(-1)
                .setConfirmAction(typePosition -> {
                    // -1 is the initial selection, so confirming without choosing an option does
                    // nothing.
                    if (typePosition == -1) {
                        return;
                    }
                    MessageDialog.show(this, getString(R.string.tips),
                            getString(typePosition == 0 ? R.string.edit_data_to_app_tip : R.string.app_data_to_editor_tip))
                            .setCancelable(false)
                            .setOkButton(getString(R.string.confirm), (dialog, view) -> {
                                showLoadingDialog(getString(R.string.syncing));
                                if (typePosition == 0) {
                                    //同步全部数据
                                    mViewModel.startAppSyncEditorData();
                                } else {
                                    mViewModel.startEditorSyncAppData();
                                }
                                return false;
                            }).setCancelButton(getString(R.string.cancel), (dialog, v) -> false);
                }).setSelectList(dataSourceList)
                .showDialog(this);
    }
}
