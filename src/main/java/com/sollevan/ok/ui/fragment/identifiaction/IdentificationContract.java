/*
 * Declares the four roles of the identification screen: IdentificationFragment implements
 * IdentificationView, IdentificationPresenterImpl implements both IdentificationPresenter and
 * IdentificationModelOwner, and IdentificationModelImpl implements IdentificationModel with that
 * presenter passed in as its owner. User actions go from the view to the presenter, the presenter
 * reads the user and logs out through the model, and results return to the view through the
 * presenter's calls.
 */
package com.sollevan.ok.ui.fragment.identifiaction;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

final class IdentificationContract
{

    interface IdentificationModelOwner extends DialogHandle
    {
    }

    interface IdentificationView extends FragmentActivityView
    {

        void changeRetryViewVisibility(int visibility, String callerMessage);

        void setTextFullName(String name);

        void setTextMobile(String primaryMobile);

        void setToolbarTitle(String userCode);

        void showCode(String customerIdentificationCode);

        /**
         * The fragment draws nothing unless contactId splits on '-' into exactly five parts.
         */
        void generateQrCode(String customerIdentificationCode, String primaryMobile, String contactId);

        void logoutUser();

        void showLogoutForceDialog(String message);
    }

    interface IdentificationPresenter extends ViewLifecycle
    {
        void getDataFromServer();

        void buttonRetryClick();

        void logoutUser();

        @Override
        void viewCreated();
    }

    interface IdentificationModel extends LoggedInUserSession
    {
        String getUserPass();

        @Override
        User getUserInfo();

        void logoutUser();
    }
}
