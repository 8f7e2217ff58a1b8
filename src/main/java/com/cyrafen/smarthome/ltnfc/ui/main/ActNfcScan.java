/*
 * Reads an NFC-V tag and passes its decoded content to ActSourceNfcSetting. Tapping the scan
 * button shows a scan dialog and sets canRead, and the dialog's callback clears it. Tag intents
 * arrive in onNewIntent. While canRead is set, the tag is read from block 0, each byte is XORed
 * with a key that alternates by position, and the result is passed on as formatted hex before this
 * screen closes. The edit action opens the template list instead.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.text.TextUtils;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.utils.NavUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActNfcScanBinding;
import com.cyrafen.smarthome.ltnfc.nfc.NfcHelper;
import com.cyrafen.smarthome.ltnfc.nfc.NfcVUtil;
import com.cyrafen.smarthome.ltnfc.ui.base.BaseNfcActivity;
import com.cyrafen.smarthome.ltnfc.ui.current.ActSourceNfcSetting;
import com.cyrafen.smarthome.ltnfc.ui.dialog.ScanNfcDialog;
import com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateList;
import com.cyrafen.smarthome.ltnfc.utils.Constants;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

/**
 * NFC 扫描
 */
public class ActNfcScan extends BaseNfcActivity<ActNfcScanBinding> {

    /**
     * Gate for onNewIntent: true only while the scan dialog is up and no read is in progress.
     */
    private boolean canRead;

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.app_read_write));
        setBackImage(R.mipmap.icon_back);
        setEditString(getString(R.string.dali_template));

        mViewBinding.setClickCommand(new BindingCommand(()->{
            // When checkNfcStatus fails, no dialog opens and reading stays off.
            if(!checkNfcStatus()) return;
            dialog = ScanNfcDialog.asDefault()
                    .setOnDialogCallback(()->{
                        canRead = false;
                    });
            dialog.showDialog(ActNfcScan.this);
            canRead = true;
        }));
    }

    @Override
    protected void edit() {
        super.edit();
        NavUtils.destination(ActTemplateList.class).navigation(ActNfcScan.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * NFC 监听
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        LHomeLog.i(this.getClass(), "NFC DATA:" + intent.getAction());
        if (tag != null && canRead) {
            // Cleared before reading so further tag intents during this read are dropped. The tag
            // is closed when the block ends, and the finally block re-enables reading, whether the
            // read succeeded, came back empty or threw.
            canRead = false;
            try (NfcV nfcVTag = NfcV.get(tag)) {
                nfcVTag.connect();

                nfcVUtil = new NfcVUtil(nfcVTag);
                // An empty result skips everything below: the dialog stays open and the finally
                // block re-enables reading for the next tag.
                String data = nfcVUtil.readBlocks(0, MAX_BLOCK_COUNT);
                if(!TextUtils.isEmpty(data)){
                    LHomeLog.i(this.getClass(), "NFC DATA:"+data);
                    dialog.dismissDialog();
                    //偶数位字节与0xA5异或，奇数位字节与0xB6异或，还原数据
                    byte[] dataBytes = HexUtil.hexStringToBytes(data);
                    // Index parity counts from the first byte read from block 0: bytes 0, 2, 4 use
                    // EVEN_CODE and bytes 1, 3, 5 use ODD_CODE.
                    for(int i = 0; i < dataBytes.length; i++){
                        if(0 == i % 2){
                            dataBytes[i] ^= NfcHelper.EVEN_CODE;
                        }else{
                            dataBytes[i] ^= NfcHelper.ODD_CODE;
                        }
                    }

                    String dataHexAll = HexUtil.formatHexString(dataBytes);
                    LHomeLog.i(this.getClass(), "NFC DATA:"+dataHexAll);

                    NavUtils.destination(ActSourceNfcSetting.class)
                            .withString(Constants.NFC_DATA_ALL, dataHexAll)
                            .navigation(ActNfcScan.this);
                    // The screen closes after handing off the data; the finally block still runs
                    // and sets canRead on this finishing instance.
                    finishActivity();
                }
            } catch (Exception e) {
                // Any failure while connecting or reading is only logged; the dialog stays open,
                // so the user can present the tag again.
                LHomeLog.e(this.getClass(), e.getMessage());
            }finally {
                canRead = true;
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_nfc_scan;
    }
}
