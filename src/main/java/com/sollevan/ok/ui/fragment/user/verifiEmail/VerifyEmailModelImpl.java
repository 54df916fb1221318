/*
 * Model for email verification that keeps no state of its own; getUserInfo returns the current
 * user straight from the UserRepository singleton, and the constructor takes the presenter as its
 * DialogHandle base.
 */
package com.sollevan.ok.ui.fragment.user.verifiEmail;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class VerifyEmailModelImpl extends BasePresenter<VerifyEmailContract.VerifyEmailModelBase> implements VerifyEmailContract.VerifyEmailModel {
    VerifyEmailModelImpl(VerifyEmailContract.VerifyEmailModelBase base) {
        super(base);
    }

    @Override // com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailContract.VerifyEmailModel
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
}
