/*
 * Shows the terms-and-conditions page in a WebView, taking the URL from the base settings held by
 * AppSettings. UTF-8 is the default text encoding and the wide viewport is on. A null or empty URL
 * leaves the view blank, and the header's back button finishes the activity.
 */
package com.sollevan.ok.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.HeaderView;

public class TermsAndConditions extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        String url = AppSettings.getInstance().getBaseSetting().getData().getTermsAndConditionUrl();
        // onCreate already runs on the UI thread, so runOnUiThread runs this block right away.
        runOnUiThread(() -> {
            if (url != null && !url.isEmpty())
                webView.loadUrl(url);

        });
        HeaderView headerView = findViewById(R.id.header_view);
        View btnBack = headerView.findViewById(R.id.imv_btn_back);
        // The header's back image button closes this activity and returns to the previous screen.
        btnBack.setOnClickListener(view -> {
            finish();
        });

    }


}
