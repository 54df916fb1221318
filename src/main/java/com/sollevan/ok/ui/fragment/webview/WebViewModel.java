/*
 * Holds the web link that the presenter copies from the fragment's arguments and returns it when
 * the view is created; the link stays null until setWebLink runs.
 */
package com.sollevan.ok.ui.fragment.webview;

import com.sollevan.ok.base.BasePresenter;

final class WebViewModel
        extends BasePresenter<WebViewContract.WebViewPresenterContract>
        implements WebViewContract.WebViewModelContract {

    private String webLink;

    WebViewModel(WebViewContract.WebViewPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public final String getWebLink() {
        return webLink;
    }

    @Override
    public final void setWebLink(String webLink) {
        this.webLink = webLink;
    }

}
