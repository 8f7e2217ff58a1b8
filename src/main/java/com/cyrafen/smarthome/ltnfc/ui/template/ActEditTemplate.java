/*
 * Lets the user edit one lighting template: its name, which light addresses belong to each group,
 * and the brightness and colour temperature each scene gives to groups or lights. An intent flag
 * picks where the template comes from, either the local repository or TemplateHelper's editor
 * list. The same flag decides whether saving and deleting go to the repository or go through the
 * view model and device commands. A row of 16 number cells chooses which group or scene is edited.
 * The shared fields selectNumber, curType and curAddressType decide which list each adapter reads,
 * so they must be set before an adapter is rebuilt or refreshed.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrafen.lib_common_ui.base.VMActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditTemplateBinding;
import com.cyrafen.smarthome.ltnfc.message.CmdAssistant;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.model.DaliGroup;
import com.cyrafen.smarthome.ltnfc.model.DaliScene;
import com.cyrafen.smarthome.ltnfc.model.DaliState;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.Injection;
import com.cyrafen.smarthome.ltnfc.ui.dialog.SelectBrtCtDialog;
import com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LightUtils;
import com.smart.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ActEditTemplate extends VMActivity<ActEditTemplateBinding, ActTemplateVM> {

    /**
     * Values for curType, set by changeView; any value other than TYPE_GROUP is handled as the
     * scene panel.
     */
    private static final int TYPE_GROUP = 1;    //分组
    private static final int TYPE_SCENE = 2;    //场景
    /**
     * Number of group and scene number cells, and how many default groups and scenes
     * initTemplateData creates when the template has none.
     */
    private static final int FIX_NUM = 16;

    /**
     * State list of the selected scene for the current address type; it is the list object the
     * scene returns, so setting its entries edits the scene's data.
     */
    private List<DaliState> sceneStateList = new ArrayList<>();
    /**
     * Copy of sceneStateList that backs sceneAdapter; it must be refilled (see setDataList) after
     * sceneStateList changes, or the grid shows old rows.
     */
    private List<DaliState> dataList = new ArrayList<>();
    protected BaseQuickAdapter<Integer, BaseViewHolder> numberAdapter;
    protected BaseQuickAdapter<Integer, BaseViewHolder> groupAdapter;
    protected BaseQuickAdapter<DaliState, BaseViewHolder> sceneAdapter;
    private GridLayoutManager numberGridLayoutManager;
    private GridLayoutManager groupGridLayoutManager;
    // 1: 分组地址, 2: 灯地址
    private int curAddressType = 1;
    private int curSelectAddress = -1;
    /**
     * Index of the selected number cell; it indexes daliGroupList in the group panel and
     * daliSceneList in the scene panel, and is reset to 0 when the panel is switched.
     */
    private int selectNumber;
    private int curType;
    /**
     * 修改数据容器，分组内灯设置
     */
    private List<DaliGroup> daliGroupList = new ArrayList<>();
    private List<DaliScene> daliSceneList = new ArrayList<>();
    // 模板对象
    DaliTemplate template;
    private long templateId;
    /**
     * When true, the template is held in TemplateHelper's editor list and saving or deleting talks
     * to the device; otherwise the local repository is used.
     */
    private boolean fromEditor = false;
    /**
     * Index of the edited template in whichever list was chosen; it is 0 when the intent carries
     * no value.
     */
    private int templatePosition;

    /**
     * 场景选择中 灯 或 分组的 单选框
     */
    private RadioImageTextView.OnCheckChangedListener listener = (view, isCheck) -> {
        // A tap on either button picks the address type of the tapped button, then both radios are
        // set explicitly so exactly one shows as checked, and the scene grid is reloaded from the
        // matching list.
        if (view.getId() == R.id.radio_group) {
            curAddressType = 1;
        } else {
            curAddressType = 2;
        }
        mViewBinding.radioGroup.setCheck(curAddressType == 1);
        mViewBinding.radioLight.setCheck(curAddressType == 2);
        initSceneAdapter();
    };

    @Override
    protected void initView() {
        super.initView();
        setBackImage(R.mipmap.icon_back);
        setTitle(getString(R.string.template_title));

        // Missing extras default to create mode, repository mode and position 0.
        boolean isEdit = getIntent().getBooleanExtra(Constants.EDIT_MODE, false);
        templateId = getIntent().getLongExtra(Constants.TEMPLATE_ID, -1L);
        fromEditor = getIntent().getBooleanExtra(Constants.FROM_EDITOR, false);
        templatePosition = getIntent().getIntExtra(Constants.TEMPLATE_POSITION, 0);

        if (!fromEditor) {
            mViewModel.templateList = Injection.repo().queryTemplateList();
        } else {
            mViewModel.templateList = TemplateHelper.instance().editorTemplateList;
        }

        setTitle(isEdit ? getString(R.string.edit_template) : getString(R.string.create_template));
        setEditString(getString(R.string.save));

        // The chosen list must have an entry at templatePosition, or get throws
        // IndexOutOfBoundsException before any view is filled.
        template = mViewModel.templateList.get(templatePosition);
        mViewBinding.etName.setText(template.getName());
        // Puts the cursor after the last character of the loaded name.
        mViewBinding.etName.setSelection(mViewBinding.etName.getText().toString().length());

        // Delete is offered only when editing an existing template.
        mViewBinding.btDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mViewBinding.setClickCommand(new BindingCommand<>((view) -> {
            switch (view.getId()) {
                case R.id.bt_delete:
                    MessageDialog.show(this, getString(R.string.tips), getString(R.string.delete_template_tip))
                            .setCancelable(false)
                            .setOkButton(getString(R.string.confirm), (dialog, v) -> {
                                // A local template is deleted at once. A device template is
                                // removed from the editor list only after the device answers the
                                // delete command for its template index; on a timeout the list and
                                // screen stay as they were and an error is shown.
                                if (!fromEditor) {
                                    Injection.repo().deleteTemplate(template);
                                    finishActivity();
                                } else {
                                    CmdAssistant.sendCmdWithResult(CmdManager.deleteTemplate(template.getTemplateIndex()), new OnSendListener() {
                                        @Override
                                        public void onSuccess(ResponseMsg msg) {
                                            TemplateHelper.instance().editorTemplateList.remove(template);
                                            finishActivity();
                                        }

                                        @Override
                                        public void onTimeout() {
                                            showErrorDialog(getString(R.string.delete_fail));
                                        }
                                    });
                                }
                                return false;
                            })
                            .setCancelButton(getString(R.string.cancel), (dialog, v) -> false);
                    break;
                // Restore re-runs initTemplateData, which rebuilds the number grid and returns to
                // the group panel.
                case R.id.bt_restore_template:
                    initTemplateData();
                    break;
                case R.id.tv_group:
                    // Switching panels resets the selection to number 0 and redraws the number
                    // grid before the panel's adapter reads selectNumber.
                    changeView(TYPE_GROUP);
                    selectNumber = 0;
                    numberAdapter.notifyDataSetChanged();
                    initGroupAdapter();
                    break;
                case R.id.tv_scene:
                    changeView(TYPE_SCENE);
                    selectNumber = 0;
                    numberAdapter.notifyDataSetChanged();
                    initSceneAdapter();
                    break;
            }
        }));

        initTemplateData();

        mViewBinding.radioGroup.setEnable(true);
        mViewBinding.radioLight.setEnable(true);
        mViewBinding.radioGroup.setCheck(true);
        mViewBinding.radioGroup.setListener(listener);
        mViewBinding.radioLight.setListener(listener);
    }

    @Override
    protected void startObserve() {
        // Runs when the view model reports that the write has finished; the edited template is put
        // back into the shared editor list at the same position.
        mViewModel.writeOver.observe(this, v -> {
            TemplateHelper.instance().editorTemplateList.set(templatePosition, template);
            showSuccessDialog(getString(R.string.save_success));
        });
    }


    private void initTemplateData() {
        // The template's own lists are used, so edits in the grids change them. An empty list is
        // filled with FIX_NUM default entries indexed 0 to 15.
        daliGroupList = template.getGroupList();
        if (daliGroupList.size() == 0) {
            for (int i = 0; i < FIX_NUM; i++) {
                DaliGroup daliGroup = new DaliGroup();
                daliGroup.setGroupIndex(i);
                daliGroupList.add(daliGroup);
            }
        }
        daliSceneList = template.getSceneList();
        if (daliSceneList.size() == 0) {
            for (int i = 0; i < FIX_NUM; i++) {
                DaliScene daliScene = new DaliScene();
                daliScene.setSceneIndex(i);
                daliSceneList.add(daliScene);
            }
        }

        // changeView runs first so curType is set before the number grid's click handler can read
        // it.
        changeView(TYPE_GROUP);
        initNumberAdapter();
        initGroupAdapter();
        // Scene view starts with group addresses, and the radio buttons show it.
        curAddressType = 1;
        // The radios are set directly so the scene panel, when opened, matches curAddressType.
        mViewBinding.radioGroup.setCheck(true);
        mViewBinding.radioLight.setCheck(false);
    }


    @Override
    protected void edit() {
        super.edit();

        // The lists are written back before saving. The name is trimmed, so "  Hall " is saved as
        // "Hall".
        template.setGroupList(daliGroupList);
        template.setSceneList(daliSceneList);

        String name = mViewBinding.etName.getText().toString().trim();
        template.setName(name);

        if (!fromEditor) {
            Injection.repo().saveTemplate(template);
            SmartToast.showShort(R.string.save_success);
        } else {
            // The list entry is replaced first, because the view model receives only the position
            // and reads the template from that list. The loading dialog stays until the writeOver
            // observer shows the result.
            showLoadingDialog(getString(R.string.saving));
            mViewModel.templateList.set(templatePosition, template);
            mViewModel.startWriteAppData(templatePosition);
        }
    }


    /**
     * 页码数据列表适配器
     */
    private void initNumberAdapter() {
        // Cells 0 to 15, one per group or scene number.
        final List<Integer> list = new ArrayList<>();
        for (int i = 0; i < FIX_NUM; i++) {
            list.add(i);
        }
        numberAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_address, list) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {

                helper.setText(R.id.tv_address, String.valueOf(item));

                //网格rv适配器通用
                helper.itemView.getLayoutParams().height = numberGridLayoutManager.getWidth() / 8;
                // The selected number gets white text on the selected shape; every other cell uses
                // the unselected style.
                helper.setTextColor(R.id.tv_address, getResources().getColor(item == selectNumber ?
                        R.color.white : R.color.color_text_light_black));
                helper.setBackgroundRes(R.id.tv_address, item == selectNumber ?
                        R.drawable.shape_address_select : R.drawable.shape_address_unselect);
            }
        };

        numberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // curSelectAddress is cleared, and the visible panel is rebuilt so it reads the newly
            // selected group or scene.
            selectNumber = position;
            curSelectAddress = -1;
            numberAdapter.notifyDataSetChanged();
            if (curType == TYPE_GROUP) {
                initGroupAdapter();
            } else {
                initSceneAdapter();
            }

        });
        numberAdapter.bindToRecyclerView(mViewBinding.rvNumber);
        // The layout manager is set after binding, but rows are bound only during layout, which
        // needs it, so convert can read its width. Width / 8 with 8 columns gives square cells.
        mViewBinding.rvNumber.setLayoutManager(numberGridLayoutManager = new GridLayoutManager(this, 8));
        mViewBinding.rvNumber.setHasFixedSize(true);
        ((DefaultItemAnimator) mViewBinding.rvNumber.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 获取当前组灯的面板适配器
     */
    private void initGroupAdapter() {
        final List<Integer> list = new ArrayList<>();
        // The 64 light addresses 0 to 63 that a group can contain.
        for (int i = 0; i < 64; i++) {
            list.add(i);
        }
        // The adapter is created once; later calls only refresh it, because its rows read
        // daliGroupList and selectNumber each time they are bound.
        if (groupAdapter == null) {
            groupAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_address, list) {
                @Override
                protected void convert(BaseViewHolder helper, Integer item) {
                    helper.setText(R.id.tv_address, String.valueOf(item));

                    //网格rv适配器通用
                    helper.itemView.getLayoutParams().height = groupGridLayoutManager.getWidth() / 8;

                    // An address is highlighted when the selected group's light list contains it.
                    List<Integer> contain = daliGroupList.get(selectNumber).getLightIds();
                    helper.setTextColor(R.id.tv_address, getResources().getColor(contain.contains(item) ?
                            R.color.white : R.color.color_text_light_black));
                    helper.setBackgroundRes(R.id.tv_address, contain.contains(item) ?
                            R.drawable.shape_address_select : R.drawable.shape_address_unselect);
                }
            };
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This toggles membership. remove(Integer.valueOf(position)) removes by value;
                    // remove(int) would remove by index, so tapping 5 removes the address 5, not
                    // the sixth entry.
                    if (daliGroupList.get(selectNumber).getLightIds().contains(position)) {
                        daliGroupList.get(selectNumber).getLightIds().remove(Integer.valueOf(position));
                    } else {
                        daliGroupList.get(selectNumber).getLightIds().add(position);
                    }
                    groupAdapter.notifyItemChanged(position);
                }
            });
            groupAdapter.bindToRecyclerView(mViewBinding.rvGroup);
            mViewBinding.rvGroup.setLayoutManager(groupGridLayoutManager = new GridLayoutManager(this, 8));
            mViewBinding.rvGroup.setHasFixedSize(true);
            ((DefaultItemAnimator) mViewBinding.rvGroup.getItemAnimator()).setSupportsChangeAnimations(false);

        } else {
            groupAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 选中xx组页码后的场景适配器，按分组地址或灯地址显示
     */
    private void initSceneAdapter() {
        // Type 1 shows the selected scene's per-group states; type 2 shows its per-light states.
        if (curAddressType == 1) {
            sceneStateList = daliSceneList.get(selectNumber).getGroupStateList();
        } else {
            sceneStateList = daliSceneList.get(selectNumber).getLightStateList();
        }

        // The adapter keeps a reference to dataList, so the same object is cleared and refilled
        // instead of being replaced.
        dataList.clear();
        dataList.addAll(sceneStateList);

        if (sceneAdapter == null) {
            sceneAdapter = new BaseQuickAdapter<DaliState, BaseViewHolder>(R.layout.item_scene, dataList) {


                @Override
                protected void convert(BaseViewHolder helper, DaliState item) {
                    // The cell label is its position, which is the group or light address.
                    helper.setText(R.id.tv_address, String.valueOf(helper.getAdapterPosition()));
                    DaliState state = null;
                    boolean isCheck = false;

                    //分组灯没保存场景记录，就从灯里筛出来
                    if (curAddressType == 1) {
                        // In group mode the cell's state comes from the group's lights. The light
                        // list is sorted in place, so the stored order changes. The first light
                        // with a non-null scene state wins, and that state, or null if there is
                        // none, is written back into sceneStateList. Example: group lights [7, 2]
                        // become [2, 7]; if light 2 has no state and light 7 does, the cell shows
                        // light 7's values and is highlighted.
                        Collections.sort(daliGroupList.get(helper.getAdapterPosition()).getLightIds());
                        for (int i = 0; i < daliGroupList.get(helper.getAdapterPosition()).getLightIds().size(); i++) {
                            int address = daliGroupList.get(helper.getAdapterPosition()).getLightIds().get(i);
                            if (daliSceneList.get(selectNumber).getLightStateList().get(address) != null) {
                                isCheck = true;
                                state = daliSceneList.get(selectNumber).getLightStateList().get(address);
                                break;
                            }
                        }
                        sceneStateList.set(helper.getAdapterPosition(), state);
                    } else {
                        // In light mode the copied row item is shown as is, and any non-null entry
                        // counts as set.
                        state = item;
                        if (item != null) {
                            isCheck = true;
                        }
                    }

                    if (state != null) {
                        // A CT equal to CT_INVALID shows as invalid; otherwise the value is shown
                        // with "K". A BRT equal to BRT_INVALID shows as not set; otherwise the
                        // percentage is followed by the raw value in brackets.
                        helper.setText(R.id.tv_ct, state.ct == TemplateHelper.CT_INVALID ? getString(R.string.invalid) : String.format(Locale.US, "%sK", state.ct));
                        helper.setText(R.id.tv_brt, state.brt == TemplateHelper.BRT_INVALID ? getString(R.string.not_set) :
                                String.format(Locale.US, "%s[%d]", LightUtils.brt2PercentHasBelowZero(state.brt), state.brt));
                    } else {
                        helper.setText(R.id.tv_ct, getString(R.string.invalid));
                        helper.setText(R.id.tv_brt, getString(R.string.not_set));
                    }

                    // Every text and the cell background are highlighted only when the cell has a
                    // state.
                    helper.setTextColor(R.id.tv_address, getResources().getColor(isCheck ? R.color.white : R.color.color_text_light_black));
                    helper.setTextColor(R.id.tv_brt, getResources().getColor(isCheck ? R.color.white : R.color.color_text_light_black));
                    helper.setTextColor(R.id.tv_ct, getResources().getColor(isCheck ? R.color.white : R.color.color_text_light_black));
                    helper.setBackgroundRes(R.id.layout_address, isCheck ?
                            R.drawable.shape_address_select : R.drawable.shape_address_unselect);

                }

            };


            sceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (curSelectAddress == position) {
                        curSelectAddress = -1;
                    } else {
                        curSelectAddress = position;
                    }

                    // A tap toggles the entry: an existing state is cleared, and an empty entry
                    // gets a new state at BRT_MAX and CT8_MAX. In group mode the same change is
                    // applied to every light in that group, and then the grid is redrawn.
                    if (sceneStateList.get(position) != null) {
                        sceneStateList.set(position, null);
                        if (curAddressType == 1) {
                            syncGroupDeviceState(position, null);  //同步组内灯场景
                        }
                    } else {
                        sceneStateList.set(position, new DaliState(position, Constants.BRT_MAX, Constants.CT8_MAX));
                        if (curAddressType == 1) {
                            syncGroupDeviceState(position, new DaliState(position, Constants.BRT_MAX, Constants.CT8_MAX)); //同步组内灯场景
                        }
                    }
                    setDataList();
                }
            });

            sceneAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Long press edits only an entry that already has a state. The dialog starts
                    // from the stored values, with the invalid values replaced by the maxima.
                    DaliState state = sceneStateList.get(position);
                    if (state == null) return false;
                    SelectBrtCtDialog.asDefault()
                            .setTitle(String.format(Locale.US, getString(R.string.address), position))
                            .setBrt(state.brt == TemplateHelper.BRT_INVALID ? Constants.BRT_MAX : state.brt)
                            .setCt(state.ct == TemplateHelper.CT_INVALID ? Constants.CT8_MAX : state.ct)
                            .setOnSaveListener((brt, ct) -> {
                                // The chosen values are stored as a new state at this position.
                                // notifyDataSetChanged only schedules the rebind, so
                                // syncGroupDeviceState updates the member lights before a group
                                // cell reads them again.
                                DaliState chosen = new DaliState(position);
                                chosen.brt = brt;
                                chosen.ct = ct;
                                sceneStateList.set(position, new DaliState(position, chosen));
                                setDataList();
                                if (curAddressType == 1) {
                                    syncGroupDeviceState(position, chosen); //同步组内灯场景
                                }
                                return false;
                            })
                            .showDialog(ActEditTemplate.this);
                    return false;
                }
            });
            sceneAdapter.bindToRecyclerView(mViewBinding.rvScene);
            // Scene cells are laid out four per row.
            mViewBinding.rvScene.setLayoutManager(new GridLayoutManager(this, 4));
            mViewBinding.rvScene.setHasFixedSize(true);
            ((DefaultItemAnimator) mViewBinding.rvScene.getItemAnimator()).setSupportsChangeAnimations(false);

        } else {
            // An existing adapter only needs a refresh, because dataList was refilled above.
            sceneAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Refills the adapter's copy from sceneStateList and redraws all cells. It is needed after
     * every change, because the adapter never reads sceneStateList directly.
     */
    private void setDataList() {
        dataList.clear();
        dataList.addAll(sceneStateList);
        sceneAdapter.notifyDataSetChanged();
    }

    /**
     * groupIndex indexes daliGroupList. Each light address in that group indexes the selected
     * scene's light state list, so that list needs an entry for every address a group can hold
     * (0 to 63). A null config clears those lights.
     */
    private void syncGroupDeviceState(int groupIndex, DaliState config) {
        // The group's member addresses are taken from the group at the tapped position, not from
        // the selected number.
        for (Integer lightAddress : daliGroupList.get(groupIndex).getLightIds()) {
            if (config != null) {
                // Each light gets a new state built from its own address and the config.
                daliSceneList.get(selectNumber).getLightStateList().set(lightAddress, new DaliState(lightAddress, config));
            } else {
                daliSceneList.get(selectNumber).getLightStateList().set(lightAddress, null);
            }
        }

    }

    /**
     * 分组灯或场景面板切换
     */
    private void changeView(int type) {
        // curType is set first; the number grid's click handler uses it to decide which panel to
        // rebuild. The group panel hides the address-type radios and the tip, and the scene panel
        // shows them.
        curType = type;
        if (type == TYPE_GROUP) {
            mViewBinding.tvGroup.setBackgroundResource(R.drawable.shape_red_bg_20);
            mViewBinding.tvScene.setBackgroundResource(R.color.transparent);
            mViewBinding.tvGroup.setTextColor(getResources().getColor(R.color.white));
            mViewBinding.tvScene.setTextColor(getResources().getColor(R.color.color_text_black));
            mViewBinding.tvFirst.setText(getString(R.string.group_number));
            mViewBinding.layoutAddressType.setVisibility(View.GONE);
            mViewBinding.tvSecond.setText(R.string.choose_light_add);
            mViewBinding.tvSecondTip.setVisibility(View.GONE);
            mViewBinding.rvGroup.setVisibility(View.VISIBLE);
            mViewBinding.rvScene.setVisibility(View.GONE);

        } else {
            mViewBinding.tvGroup.setBackgroundResource(R.color.transparent);
            mViewBinding.tvScene.setBackgroundResource(R.drawable.shape_red_bg_20);
            mViewBinding.tvGroup.setTextColor(getResources().getColor(R.color.color_text_black));
            mViewBinding.tvScene.setTextColor(getResources().getColor(R.color.white));
            mViewBinding.tvFirst.setText(getString(R.string.scene_number));
            mViewBinding.layoutAddressType.setVisibility(View.VISIBLE);
            mViewBinding.tvSecond.setText(R.string.edit_scene);
            mViewBinding.tvSecondTip.setVisibility(View.VISIBLE);
            mViewBinding.rvGroup.setVisibility(View.GONE);
            mViewBinding.rvScene.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int provideLayoutId() {
        // The layout whose views mViewBinding exposes.
        return R.layout.act_edit_template;
    }
}
