/*
 * Scans for BLE devices, lists the ones whose advertisement matches the editor marker, and
 * connects to a tapped device before opening ActEditorMain with it. Scanning starts on every
 * resume and is cancelled on pause. Scan results go through onScanning into deviceList, which
 * backs mAdapter, so the list and the adapter share one state. A successful connection is stored
 * on the EditorManager singleton, and a later tap on a device the manager already reports as
 * connected skips the reconnect.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.bluetooth.BluetoothGatt;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.base.BaseNormalFragment;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.FtNfcScanBinding;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FtEditorScan extends BaseNormalFragment<FtNfcScanBinding> {
    /**
     * Only grows: onScanning appends each new MAC once and nothing in this class removes entries,
     * so devices from earlier scans stay listed across resumes.
     */
    private List<BleDevice> deviceList = new ArrayList<>();

    private BaseQuickAdapter<BleDevice, BaseViewHolder> mAdapter;

    public static FtEditorScan newInstance() {
        return new FtEditorScan();
    }

    @Override
    protected void initView() {
        super.initView();

        // BleManager is initialised with the application context before it is configured: 1
        // reconnect retry 5000 ms apart, a 15000 ms connect timeout and a 5000 ms operation
        // timeout.
        BleManager.getInstance().init(getActivity().getApplication());
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000).setConnectOverTime(15000).setOperateTimeout(5000);
        EditorManager.instance().setScanRule();

        mAdapter = new BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_bt_device, deviceList) {
            @Override
            protected void convert(BaseViewHolder helper, BleDevice item) {
                // Every row shows the same fixed editor name and tells devices apart only by MAC
                // address.
                helper.setText(R.id.tv_device_name, String.format(Locale.US, "%s(%s)", EditorManager.EDITOR_NAME, item.getMac()));
                helper.addOnClickListener(R.id.bt_connect);
            }
        };
        // Only the connect button in a row is wired, through addOnClickListener in convert, so
        // taps elsewhere in the row do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_connect) {
                BleDevice device = deviceList.get(position);
                // A device the manager already reports as connected goes straight to the editor
                // screen. Otherwise the manager is reset and a new connection is opened.
                if (EditorManager.instance().isConnected(device)) {
                    SmartToast.showShort(R.string.device_connected);
                    NavUtils.destination(ActEditorMain.class).withParcelable(Constants.NFC_EDITOR, device).navigation(getActivity());
                } else {
                    EditorManager.instance().reset();
                    connect(deviceList.get(position));
                }
            }
        });
        mAdapter.bindToRecyclerView(mViewBinding.rvNfc);

        // Adds 5 dp on every side of each item, so two neighbouring rows end up 10 dp apart.
        mViewBinding.rvNfc.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(ConvertUtils.dp2px(5), ConvertUtils.dp2px(5),
                        ConvertUtils.dp2px(5), ConvertUtils.dp2px(5));
            }
        });
        // A grid with one column lays the items out as a plain vertical list.
        mViewBinding.rvNfc.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mViewBinding.rvNfc.setHasFixedSize(true);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ft_nfc_scan;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning restarts on each resume, and new results are appended to the existing list.
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan while the fragment is not in the foreground, so results no longer reach
        // mAdapter then.
        BleManager.getInstance().cancelScan();
    }

    public void rotateAnim() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        mViewBinding.ivRotate.startAnimation(rotateAnimation);
    }

    public void startScan() {
        mViewBinding.tvScanState.setText(getString(R.string.scan));
        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                rotateAnim();
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            // May be called several times for the same device, so duplicates are filtered below.
            @Override
            public void onScanning(BleDevice result) {
                // Only list devices whose scan record carries "0602" at one of the two known offsets
                String hexData = HexUtil.formatHexString(result.getScanRecord());
                // The scan record is turned into a hex string, and the marker is tested at
                // character offsets 24 and 40. A record that matches at neither offset is ignored.
                if (hexData.startsWith(EditorManager.NFC_TYPE, 24)
                        || hexData.startsWith(EditorManager.NFC_TYPE, 40)) {
                    boolean hasAdd = false;
                    // Compares MACs one by one, which is linear in the list size, so each device
                    // is added and redrawn only once.
                    for (BleDevice tempDevice : deviceList) {
                        if (tempDevice.getMac().equals(result.getMac())) {
                            hasAdd = true;
                            break;
                        }
                    }
                    if (!hasAdd) {
                        deviceList.add(result);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Skips the UI update when the view binding is null, because the scan can finish
                // after the view is gone.
                if (mViewBinding != null) {
                    mViewBinding.tvScanState.setText(getString(R.string.scan_finish));
                    mViewBinding.ivRotate.clearAnimation();
                }
            }
        });
    }

    private void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // The loading dialog shown here is replaced by either the error dialog or the
                // success dialog.
                showLoadingDialog(getString(R.string.connecting));
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                showErrorDialog(getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Stores the connected device on the manager before setMtuSize runs and before the
                // editor screen opens.
                EditorManager.instance().editor = bleDevice;
                EditorManager.instance().setMtuSize();
                showSuccessDialog(getString(R.string.connect_success));
                // The same device is also passed to ActEditorMain as a parcelable extra under
                // Constants.NFC_EDITOR.
                NavUtils.destination(ActEditorMain.class).withParcelable(Constants.NFC_EDITOR,bleDevice).navigation(getActivity());
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

}
