/*
 * Hosts a web page for the stock section and wires up the header's back control. Once the view
 * exists, it builds a URL from the stored user's contact id, the primary mobile and the saved JWT.
 * It then enables JavaScript and wide viewport and loads that URL. The back control pops the
 * fragment back stack.
 */
package com.sollevan.ok.ui.fragment.stock;

import app.filter.AppSettings;

import app.repository.UserRepository;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.User;

public final class StockFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webview = (WebView) getView().findViewById(R.id.webview);
        webview.setWebChromeClient(new WebChromeClient());
        FragmentActivity activity = getActivity();
        // runOnUiThread runs the block at once when called on the UI thread, as onViewCreated is,
        // so the page load starts before the header is wired. With no activity attached, nothing
        // is loaded.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserRepository<User> userRepository = UserRepository.getInstance();
                    String contactId = userRepository.getUserInfo().getContactId();
                    String jwtToken = AppSettings.getInstance().getJwtToken();
                    String primaryMobile = userRepository.getUserInfo().getPrimaryMobile();
                    // The stock_url resource must take three placeholders in this order: contact
                    // id, primary mobile, token.
                    String stockUrl = String.format(StockFragment.this.getString(R.string.stock_url),
                            contactId, primaryMobile, jwtToken);
                    WebView stockWebView = (WebView) StockFragment.this.getView().findViewById(R.id.webview);
                    WebSettings settings = stockWebView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setUseWideViewPort(true);
                    stockWebView.loadUrl(stockUrl);
                }
            });
        }
        // A missing header or back view leaves the control without a listener rather than failing.
        HeaderView header = (HeaderView) getView().findViewById(R.id.header);
        if (header != null) {
            // back button inside the header
            View backButton = header.findViewById(2131363420);
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // With no fragment manager the click does nothing; otherwise the top
                        // back-stack entry is popped, which returns to the previous fragment.
                        FragmentManager fragmentManager = StockFragment.this.getFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                });
            }
        }
    }

    public StockFragment() {
        super();
    }
}
