/*
 * Screen that shows a page named by the caller: actionStart packs the url and title extras,
 * initView sets the title bar and configures the WebView, initData loads the url, back presses
 * step through the page history, and onDestroy releases the WebView.
 */
package com.brimelor.rediodramas.h5;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityCommonWebviewBinding;

/**
 * 网页（用户协议、隐私政策、充值协议等）
 */
public class DramaH5Activity extends BaseActivity<ActivityCommonWebviewBinding> {

    /**
     * Called with a non-Activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK, which is not
     * added here; both extras are read back only by this screen, under the keys url and title.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, DramaH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommonWebviewBinding getViewBinding() {
        return ActivityCommonWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
        // Only the back icon is handled; other ids from the title bar are ignored.
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are on so script-driven pages work; wide viewport with
        // overview mode scales the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links stay inside this screen instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once the page has fully loaded.
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // Reads the extra at load time, so whatever actionStart stored is exactly what opens.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back walks the page history first and closes the screen only on the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView is released while the binding still
        // refers to it.
        binding.webView.destroy();
        super.onDestroy();
    }
}
