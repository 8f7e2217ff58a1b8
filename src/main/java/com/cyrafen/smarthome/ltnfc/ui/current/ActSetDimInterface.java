/*
 * Lets the user pick a DALI dimming interface type and hands the choice back over the event bus.
 * The type is an int: 4 is the DT8 CT button and 3 is DT6 CT. Any other value means DT6 dimming,
 * where 1, 2 and 5 pick one of three channel options. Each tap first redraws the previous type and
 * asks for confirmation in a dialog. Confirming redraws the new type and posts code 1 with the
 * current source model's minimum output, cancelling restores the old value, and the toolbar
 * confirm posts code 2 with the type and closes the screen.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import android.view.View;

import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActSetDimInterfaceBinding;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.smart.dialog.v3.MessageDialog;

public class ActSetDimInterface extends BaseNormalActivity<ActSetDimInterfaceBinding> {

    /**
     * Selected interface type, taken from the intent extra, or 1 when the extra is absent.
     */
    private int daliSourceType;

    @Override
    protected void initView() {
        super.initView();
        daliSourceType = getIntent().getIntExtra(Constants.DALI_SOURCE_TYPE, 1);

        setTitle(getString(R.string.dim_interface));
        setBackImage(R.mipmap.icon_back);
        setEditString(getString(R.string.confirm));

        mViewBinding.rdDt8Ct.setOnClickListener(radioButtonListener);
        mViewBinding.rdDt6Ct.setOnClickListener(radioButtonListener);
        mViewBinding.rdDt6Dim.setOnClickListener(radioButtonListener);

        mViewBinding.radioAdd1Ch1.setListener(radioImageTextListener);
        mViewBinding.radioAdd1Ch2.setListener(radioImageTextListener);
        mViewBinding.radioAdd2Ch2.setListener(radioImageTextListener);

        changeType(daliSourceType);
    }

    /**
     * Runs after the listener has already stored the new type, so daliSourceType holds the tapped
     * choice and old holds the one still drawn.
     */
    private void showResetDialog(int old) {
        MessageDialog.show(this,
                        getString(R.string.change_interface),
                        getString(R.string.change_interface_tip))
                .setCancelable(false)
                .setOkButton(getString(R.string.confirm), (baseDialog, v) -> {
                    changeType(daliSourceType);
                    // Bus code 1 carries IOutMin of whatever model SourceHelper.sourceModel holds
                    // at the moment of confirming.
                    EventBusUtils.post(new LiveBusHelper(1,
                            SourceHelper.sourceModel.IOutMin));
                    return false;
                }).setCancelButton(getString(R.string.cancel), (baseDialog, v) -> {
                    // On cancel, the type drawn before the tap stays the one confirm posts.
                    daliSourceType = old;
                    return false;
                });
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.act_set_dim_interface;
    }

    // The UI keeps showing the old type until the change is confirmed in the dialog
    private View.OnClickListener radioButtonListener = v -> {
        int old = daliSourceType;
        if (v.getId() == R.id.rd_dt8_ct) {
            daliSourceType = 4;
        } else if (v.getId() == R.id.rd_dt6_ct) {
            daliSourceType = 3;
        } else if (old == 4 || old == 3) {
            // DT6 dim starts on its first channel choice; tapped again, it keeps the current one.
            daliSourceType = 1;
        }
        changeType(old);
        if (old != daliSourceType) {
            showResetDialog(old);
        }
    };
    /**
     * The checked flag is ignored and only the firing view counts, so any view other than the
     * first two channel options maps to 5.
     */
    private RadioImageTextView.OnCheckChangedListener radioImageTextListener = (view, check) -> {
        int old = daliSourceType;
        if (view.getId() == R.id.radio_add1_ch1) {
            daliSourceType = 1;
        } else if (view.getId() == R.id.radio_add1_ch2) {
            daliSourceType = 2;
        } else {
            daliSourceType = 5;
        }
        changeType(old);
        if (old != daliSourceType) {
            showResetDialog(old);
        }
    };

    /**
     * Checks one of the three interface buttons and one channel option for the given type,
     * enabling the channel options only for DT6 dimming. For 4 or 3 every channel option ends up
     * unchecked, and a value such as 0 checks DT6 dim with no channel.
     */
    private void changeType(int type) {
        mViewBinding.rdDt8Ct.setChecked(type == 4);
        mViewBinding.rdDt6Ct.setChecked(type == 3);
        mViewBinding.rdDt6Dim.setChecked(type != 4
                && type != 3);

        mViewBinding.radioAdd1Ch1.setEnable(type != 4
                && type != 3);
        mViewBinding.radioAdd1Ch2.setEnable(type != 4
                && type != 3);
        mViewBinding.radioAdd2Ch2.setEnable(type != 4
                && type != 3);

        mViewBinding.radioAdd1Ch1.setCheck(type == 1);
        mViewBinding.radioAdd1Ch2.setCheck(type == 2);
        mViewBinding.radioAdd2Ch2.setCheck(type == 5);
    }

    @Override
    protected void edit() {
        super.edit();
        // Because a cancelled tap has already been undone, only confirmed types reach this post.
        EventBusUtils.post(new LiveBusHelper(2,
                daliSourceType));
        finish();
    }
}
