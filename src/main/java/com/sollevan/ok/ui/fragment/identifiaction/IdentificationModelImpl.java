/*
 * Gives the presenter the stored user and password and performs logout through app-wide
 * singletons, keeping no fields of its own.
 */
package com.sollevan.ok.ui.fragment.identifiaction;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.UserSessionManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

final class IdentificationModelImpl extends BasePresenter<IdentificationContract.IdentificationModelOwner> implements IdentificationContract.IdentificationModel
{
    IdentificationModelImpl(IdentificationContract.IdentificationModelOwner modelOwner)
    {
        super(modelOwner);
    }


    @Override
    public final User getUserInfo()
    {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final String getUserPass()
    {
        return AppSettings.getInstance().getPassword();
    }


    @Override
    public final void logoutUser()
    {
        // The session and the stored FCM token state are cleared first, so the local logout holds
        // even if the Firebase call below fails.
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        AppSettings.getInstance().setFcmToken("");
        try
        {
            // deleteInstanceId blocks and may throw IOException, which is only printed.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
