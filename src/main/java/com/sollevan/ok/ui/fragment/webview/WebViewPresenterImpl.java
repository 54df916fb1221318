/*
 * Relays between the fragment and WebViewModel: the link from the arguments goes into the model,
 * viewCreated reads it back and passes it to the view's initWebView, and the title goes straight
 * to the view's header without being stored.
 */
package com.sollevan.ok.ui.fragment.webview;

import com.sollevan.ok.base.BasePresenter3;

final class WebViewPresenterImpl extends BasePresenter3<WebViewContract.WebViewView, WebViewContract.WebViewModelContract>
        implements WebViewContract.WebViewPresenter, WebViewContract.WebViewPresenterContract {


    WebViewPresenterImpl(WebViewContract.WebViewView view) {
        super(view);
    }

    @Override
    public final WebViewModel getModelInstance() {
        // Each call builds a new model that holds no link until setWebLink is called on it.
        return new WebViewModel(WebViewPresenterImpl.this);
    }

    @Override
    public final void viewCreated() {
        mView.initWebView(mModel.getWebLink());
    }

    @Override
    public final void setWebLink(String webLink) {
        mModel.setWebLink(webLink);
    }

    @Override
    public final void setTitle(String title) {
        mView.setHeaderLabel(title);
    }
}
