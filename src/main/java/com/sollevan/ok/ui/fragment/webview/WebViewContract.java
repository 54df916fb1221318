/*
 * Declares the contracts that tie the web-view screen together: the fragment implements
 * WebViewView, WebViewPresenterImpl implements both presenter interfaces, and WebViewModel
 * implements the model contract, which holds the link from the fragment's arguments until
 * initWebView needs it.
 */
package com.sollevan.ok.ui.fragment.webview;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class WebViewContract {

    interface WebViewModelContract
            extends LoggedInUserSession {

        /**
         * Returns null until setWebLink has been called.
         */
        String getWebLink();

        void setWebLink(String webLink);

    }

    interface WebViewPresenterContract extends DialogHandle {

    }

    interface WebViewPresenter extends ViewLifecycle {

        void setWebLink(String webLink);

        void setTitle(String title);

    }

    interface WebViewView extends FragmentActivityView {

        void initWebView(String webLink);

    }

}
