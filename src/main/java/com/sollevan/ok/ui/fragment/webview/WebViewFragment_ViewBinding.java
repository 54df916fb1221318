/*
 * Binds and releases the fragment's webView field for ButterKnife: the constructor looks up the
 * WebView id in the inflated view and fails if it is missing or of another type, and unbind clears
 * the field again.
 */
package com.sollevan.ok.ui.fragment.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment fragment;

    public WebViewFragment_ViewBinding(WebViewFragment fragment, View source) {
        this.fragment = fragment;

        fragment.webView = Utils.findRequiredViewAsType(source, R.id.fragment_web_view_web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.fragment;
        // A second unbind throws, because the first one nulls fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        target.webView = null;
    }

}
