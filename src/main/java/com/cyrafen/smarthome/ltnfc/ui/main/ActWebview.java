/*
 * Shows a web page, with the URL taken from the WEB_URL intent extra and a fixed protocol title.
 * Links tapped in the page load in the same WebView.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActWebviewBinding;
import com.cyrafen.smarthome.ltnfc.utils.Constants;

public class ActWebview extends BaseNormalActivity<ActWebviewBinding> {

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.reg_protocol_part1));
        setBackImage(R.mipmap.icon_back);

        mViewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                webView.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra(Constants.WEB_URL);
        mViewBinding.webview.loadUrl(url);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_webview;
    }
}
