/*
 * Declares the pieces of the full-screen TV screen: the view plays a stream URL, the presenter
 * accepts that URL and the model keeps it, with lifecycle and retry behaviour taken from the
 * shared contract interfaces.
 */
package com.sollevan.ok.ui.activity.tv;

import app.ui.contract.DisposableLifecycle;
import app.ui.contract.ExtendedRetryCallback;
import app.ui.contract.FailedTaskUserSession;
import app.ui.contract.SimpleView;

final class TvContract {
    interface View extends SimpleView {
        void initPlayer(String strams);
    }

    interface Presenter extends DisposableLifecycle {
        void setStream(String stream);
    }

    interface Model extends FailedTaskUserSession {
        String getStream();
        void setStream(String stream);
    }

    interface ModelOwner extends ExtendedRetryCallback {
    }
}
