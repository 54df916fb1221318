/*
 * Shows a web page inside a fragment and turns a redirect to a non-http(s) link into a payment
 * result. A factory method stores the link and an optional title as arguments. Once the view
 * exists, they are handed to the presenter, which is then told the view is ready. initWebView
 * configures and loads the page. When the page navigates to a custom-scheme link, its status and
 * message query values choose the text of a confirm dialog. Confirming reports the status to the
 * registered listener and pops the fragment, while the back key walks the page history first.
 */
package com.sollevan.ok.ui.fragment.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewFragment
        extends CustomMasterFragment<WebViewContract.WebViewPresenter>
        implements WebViewContract.WebViewView {

    /**
     * Argument-bundle keys shared by both factory methods and read back in onViewCreated.
     */
    private static final String WEB_LINK = "WEB_LINK";
    private static final String TITLE = "TITLE";

    @BindView(R.id.fragment_web_view_web_view)
    WebView webView;

    private Unbinder mUnbinder;
    /**
     * Stays null until setOnPopBackStackListener is called, so it is null-checked before each use.
     */
    private PopBackStackListener onPopBackStackListener;

    public static WebViewFragment newInstance(String webLink) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_LINK, webLink);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores a title, which onViewCreated forwards only
     * when the key exists.
     */
    public static  WebViewFragment newInstance(String webLink , String title) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_LINK, webLink);
        bundle.putString(TITLE, title);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public WebViewPresenterImpl getPresenterInstance() {
        return new WebViewPresenterImpl(WebViewFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUnbinder = ButterKnife.bind(WebViewFragment.this, view);

        // Each value is pushed only if its key is present, and both are pushed before viewCreated
        // so the presenter already holds them when notified.
        if (getArguments() != null) {
            if (getArguments().containsKey(WEB_LINK))
                getPresenter().setWebLink(getArguments().getString(WEB_LINK));

            if (getArguments().containsKey(TITLE))
                getPresenter().setTitle(getArguments().getString(TITLE));
        }

        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its presenter and listener, across configuration changes even
        // though the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onViewCreated so the bound WebView field is released along with
        // the view.
        mUnbinder.unbind();
    }

    /**
     * Turns percent-escapes and '+' into characters, so "a%20b+c" becomes "a b c". UTF-8 is a
     * standard charset, so the catch is not expected to run.
     */
    public static String decodeValue(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex.getCause());
        }
    }

    @Override
    public void initWebView(String webLink) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public final  void onReceivedError(final WebView wv, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(wv, request, error);
                dismissLoadingDialog();
            }

        });

        // The page is laid out at its own viewport width and then zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(webLink);

        getView().requestFocus();
        getView().setFocusableInTouchMode(true);

        // This client takes the first one's place, so it too closes the loading dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public final void onReceivedError(final WebView wv, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(wv, request, error);
                dismissLoadingDialog();
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override = false;
                if (url == null)
                    return override;

                final String HTTP = "http://";
                final String HTTPS = "https://";

                // Non-web links carry the payment result back to the app
                if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
                    Uri uri = Uri.parse(url);
                    // Stays 0 if the status parameter is missing or not a number, because the
                    // resulting exception is caught.
                    int status = 0;
                    try {
                        // Backslashes are stripped before parsing, so "1\" reads as 1, while an
                        // empty parameter list makes get(0) throw.
                        status = Integer.valueOf(uri.getQueryParameters("status").get(0).replace("\\", ""));

                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    String message = "";

                    // A status of 0 uses the page's own message. If that parameter is absent, the
                    // default unsuccessful-payment text is shown instead.
                    if (status == 0) {
                        try {
                            message = decodeValue(uri.getQueryParameters("message").get(0));
                        } catch (Exception exception) {
                            message = getStringFromResource(R.string.unsuccessful_payment);
                        }
                    } else if (status == 1) {
                        // Any status other than 0 or 1 leaves the message empty.
                        message = getStringFromResource(R.string.successful_payment);
                    }

                    // The lambda needs an effectively final copy because status is reassigned
                    // above.
                    final int finalStatus = status;
                    showConfirmDialog(message, dialog -> {
                        if (onPopBackStackListener != null) {
                            // The listener learns the status before the fragment leaves the back
                            // stack.
                            onPopBackStackListener.onPopBackStack(finalStatus);
                        }
                        popBackStack();
                    });
                    // Returning true stops the WebView from trying to open the custom-scheme link
                    // itself.
                    return true;
                }
                // Plain http(s) links return false, so the WebView loads them in place.
                return override;
            }

        });

        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key is consumed only while the page has history; otherwise
                    // returning false lets the fragment's normal back handling run.
                    if (webView.isFocused() && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public void setOnPopBackStackListener(PopBackStackListener onPopBackStackListener) {
        this.onPopBackStackListener = onPopBackStackListener;
    }

    public interface PopBackStackListener {

        /**
         * Receives the parsed payment status, such as 1 for success or 0 for a failure or
         * unreadable status.
         */
        void onPopBackStack(int returnFlag);

    }
}
