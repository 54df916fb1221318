/*
 * Declares the interfaces that connect the about-us screen's view, presenter and model.
 * AboutUsView is implemented by AboutUsFragment and receives display data and intent requests.
 * PresenterActions, implemented by AboutUsPresenter, takes lifecycle events and click callbacks,
 * and the presenter forwards each click to the matching call*Intent method. ModelContract and
 * ModelCallbacks add nothing to what they extend.
 */
package com.sollevan.ok.ui.fragment.aboutUs;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.answer.AgreementEnums;

final class AboutUsContract {

    interface AboutUsView extends FragmentActivityView {

        // view methods

        void initLogo(String logoUrl);

        void setTvDescription(String description);

        void setTvVersion(String version);

        void initPhone(String phone);

        /**
         * color is a color resource id, which the view resolves to a color value itself.
         */
        void enableMediaIcon(AgreementEnums.ContactChannel channel, int color, String link);

        // intent methods

        void callPhoneIntent(String phone);

        void callEmailIntent(String email);

        void callInstagramIntent(String url);

        void callTelegramIntent(String url);

        void callWebIntent(String url);
    }

    interface PresenterActions extends ViewLifecycle {

        // view callbacks
        void onPhoneClicked(String phone);

        void onEmailClicked(String email);

        void onInstagramClicked(String url);

        void onTelegramClicked(String url);

        void onWebClicked(String url);
    }

    interface ModelContract extends DialogHandle {

    }

    interface ModelCallbacks extends LoggedInUserSession {

    }
}
