/*
 * Acts as the launch screen. After a 500 ms delay it checks a stored first-launch flag. When the
 * flag is set, it opens ActMain and finishes. Otherwise it shows a dialog that cannot be cancelled
 * and that holds a clickable privacy link: agreeing stores the flag and continues to ActMain, and
 * refusing only finishes this activity.
 */
package com.cyrafen.smarthome.ltnfc.ui.splash;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActWelcomeBinding;
import com.cyrafen.smarthome.ltnfc.ui.main.ActMain;
import com.cyrafen.smarthome.ltnfc.ui.main.ActWebview;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;
import com.cyrafen.smarthome.ltnfc.utils.TextClickUtil;
import com.smart.dialog.v3.MessageDialog;

public class ActWelcome extends BaseNormalActivity<ActWelcomeBinding> {

    @Override
    protected int provideLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    protected void initView() {
        super.initView();

        // The check runs 500 ms later on the main handler, so the welcome layout stays visible for
        // at least that long.
        getMainHandler().postDelayed(() -> {
            if (!SharedPreferenceUtil.queryBooleanValue(Constants.FIRST_IN)) {
                showUseTipDialog();
            } else {
                NavUtils.destination(ActMain.class).navigation(this);
                finishActivity();
            }
        }, 500);
    }

    private void showUseTipDialog() {

        // Inflated without a parent and then set as the dialog's custom view. Its TextView gets
        // the clickable text after the dialog is built.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_tv, null);
        TextView messageView = dialogView.findViewById(R.id.tv);
        MessageDialog.show((AppCompatActivity) ActivityUtils.getTopActivity(), getString(R.string.app_str_first_in_tip), "")
                .setCancelable(false)
                .setOkButton(getString(R.string.app_str_agree), (baseDialog, v1) -> {
                    // The flag is saved before navigating, so the dialog is not shown again on the
                    // next launch.
                    SharedPreferenceUtil.edit().keepShared(Constants.FIRST_IN, true);
                    NavUtils.destination(ActMain.class).navigation(this);
                    finishActivity();
                    return false;
                }).setCancelButton(getString(R.string.app_str_refuse), (baseDialog, v1) -> {
            finishActivity();
            return false;
        })
                .setCustomView(dialogView);

        // Fills the message view from the two string resources and attaches the spans from
        // getClickableSpans.
        TextClickUtil.setTextClick(this, messageView, getClickableSpans(),
                R.string.reg_protocol_msg, R.string.protocol_part1);
    }

    private ClickableSpan[] getClickableSpans() {
        return new ClickableSpan[]{
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link red with no underline and no shadow, so it looks like
                        // plain coloured text.
                        ds.setColor(getResources().getColor(R.color.color_text_red));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }

                    @Override
                    public void onClick(View widget) {
                        // Opens the privacy page bundled in the app's assets inside ActWebview.
                        NavUtils.destination(ActWebview.class).withString(Constants.WEB_URL, "file:///android_asset/privacy.html").navigation(ActWelcome.this);
                    }
                }
        };
    }

}
