/*
 * Runs the home screen. It holds a privacy-consent checkbox saved in shared preferences, a
 * language toggle and two entry buttons that do nothing until consent is given. The first button
 * opens the NFC scan screen. The second opens ActConnectNfc only after three checks in a row:
 * Bluetooth must be on, otherwise an enable request is shown; fine location permission must be
 * granted, otherwise it is requested; on API 23 and above the GPS provider must be on, otherwise a
 * dialog offers the location settings. The permission and settings results come back through
 * onRequestPermissionsResult and onActivityResult, which rejoin the same chain.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActMainBinding;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LanguageUtils;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;
import com.smart.dialog.util.BaseDialog;
import com.smart.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActMain extends BaseNormalActivity<ActMainBinding> {

    /**
     * Request codes that tell the return from the location settings apart from the permission
     * result.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * Mirrors the checkbox; both entry buttons check it before navigating.
     */
    private boolean agreePrivacy = false;

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.tvViewGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The saved value is restored before the change listener is attached, so setChecked here
        // does not write it back.
        agreePrivacy = SharedPreferenceUtil.queryBooleanValue(Constants.PRIVACY_PROTOCOL);
        mViewBinding.checkBox.setChecked(agreePrivacy);
        mViewBinding.setClickCommand(new BindingCommand(v -> {
            switch (v.getId()) {
                case R.id.iv_language:
                    // Switches to English when the current language is Chinese, otherwise to
                    // Simplified Chinese; onResume then shows the icon for the other language.
                    Locale target = LanguageUtils.isChinese(ActMain.this) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
                    LanguageUtils.applyLanguage(ActMain.this, target, ActMain.class);
                    break;

                case R.id.tv_protocol_text_click:
                    NavUtils.destination(ActWebview.class).withString(Constants.WEB_URL, "file:///android_asset/privacy.html").navigation(ActMain.this);
                    break;

                case R.id.layout_function_1:
                    if(!agreePrivacy){
                        SmartToast.showShort(R.string.please_agree_protocol);
                        // Returning leaves the click handler without navigating, after the toast.
                        return;
                    }
                    NavUtils.destination(ActNfcScan.class).navigation(ActMain.this);
                    break;

                case R.id.layout_function_2:
                    if(!agreePrivacy){
                        SmartToast.showShort(R.string.please_agree_protocol);
                        return;
                    }

                    checkBluetoothStatus();

                    break;
            }
        }));
        mViewBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreePrivacy = b;
                SharedPreferenceUtil.edit().keepShared(Constants.PRIVACY_PROTOCOL, b);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LanguageUtils.isChinese(this)) {
            mViewBinding.ivLanguage.setImageResource(R.mipmap.ic_language_en);
        } else {
            mViewBinding.ivLanguage.setImageResource(R.mipmap.ic_language_cn);
        }
    }

    private void checkBluetoothStatus(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(!bluetoothAdapter.isEnabled()){ //蓝牙未打开
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 0 matches neither constant, so onActivityResult takes no action here;
            // once Bluetooth is on, the user taps the entry again to continue.
            ActivityUtils.getTopActivity().startActivityForResult(intent, 0);
        }else{ //蓝牙已打开
            //扫描之前先需要判断是否有定位权限，没有权限的话不能扫描
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };

            // Permissions already granted go straight to onPermissionGranted, and the rest are
            // requested in one call. With the single permission listed, exactly one of the two
            // paths runs.
            List<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions){
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permission);
                } else {
                    deniedPermissions.add(permission);
                }
            }

            if (!deniedPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
    }

    private void onPermissionGranted(String permission) {
        // Below API 23 the GPS check is skipped and navigation happens at once. Otherwise, if GPS
        // is off, OK opens the location settings with REQUEST_CODE_OPEN_GPS and Cancel stays on
        // this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGpsIsOpen()) {
            MessageDialog.show(this, getString(R.string.tips), getString(R.string.open_gps_tip))
                    .setCancelable(false)
                    .setOkButton(getString(R.string.confirm), (BaseDialog baseDialog, View v) -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                        return false;
                    })
                    .setCancelButton(getString(R.string.cancel), (BaseDialog baseDialog, View v) -> {
                        return false;
                    });
        }else{
            NavUtils.destination(ActConnectNfc.class).navigation(ActMain.this);
        }
    }

    /**
     * A missing location service counts as GPS off.
     */
    private boolean checkGpsIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted permission rejoins the GPS check; denied results are ignored with no
        // message.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the location settings, GPS is checked again; if it is still off
        // nothing happens and the user stays here.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (!checkGpsIsOpen()) {
                return;
            }
            NavUtils.destination(ActConnectNfc.class).navigation(ActMain.this);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_main;
    }
}
