/*
 * Shows one step of the connection tips, chosen by the step number that newInstance stores in the
 * fragment arguments. Step 1 shows the activate title and the step-one text; any other value,
 * including 0 when no arguments are present, shows the Bluetooth title and the scan tip. Both
 * cases use the same step-one image.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.os.Bundle;

import com.cyrafen.lib_common_ui.base.BaseNormalFragment;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.FtConnectNfcBinding;
import com.cyrafen.smarthome.ltnfc.utils.Constants;

/**
 * 提示操作步骤
 */
public class FtConnectEditor extends BaseNormalFragment<FtConnectNfcBinding> {

    private int currentStep;

    /**
     * The step is stored in the arguments bundle rather than a field, so the system can restore it
     * when it recreates the fragment.
     */
    public static FtConnectEditor newInstance(int step) {
        FtConnectEditor fragment = new FtConnectEditor();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.CURRENT_STEP, step);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments currentStep stays 0, which changeFragment treats like any step
            // other than 1.
            currentStep = bundle.getInt(Constants.CURRENT_STEP);
        }

        changeFragment(currentStep);
    }

    /**
     * 切换提示步骤
     * @param step
     */
    private void changeFragment(int step){
        if(step == 1){
            mViewBinding.ivStepTip.setImageResource(R.mipmap.icon_step_one);
            mViewBinding.tvTipTitle.setText(R.string.activate);
            mViewBinding.tvTipDetail.setText(R.string.step_one);
        }else{
            mViewBinding.ivStepTip.setImageResource(R.mipmap.icon_step_one);
            mViewBinding.tvTipTitle.setText(R.string.bluetooth);
            mViewBinding.tvTipDetail.setText(R.string.scan_tip);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ft_connect_nfc;
    }
}
