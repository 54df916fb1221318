/*
 * Reads user data for the presenter; the phone number comes from the repository singleton's
 * current user info, with the presenter passed in as host.
 */
package com.sollevan.ok.ui.fragment.user.changePass;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;

final class ChangePasswordModel extends BasePresenter<ChangePasswordContract.ChangePasswordPresenterHost> implements ChangePasswordContract.ChangePasswordModelContract{
    ChangePasswordModel(ChangePasswordContract.ChangePasswordPresenterHost host) {
        super(host);
    }

    @Override
    public final String getUserPhone() {
         return UserRepository.getInstance().getUserInfo().getPrimaryMobile();
    }
}
