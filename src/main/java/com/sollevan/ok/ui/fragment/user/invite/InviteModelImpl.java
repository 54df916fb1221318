/*
 * Invite-screen model. saveUserInfoDB hands the user to the shared UserRepository to insert as the
 * new contact and remove older ones. getUserInfo is not defined here and comes from the base
 * class.
 */
package com.sollevan.ok.ui.fragment.user.invite;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class InviteModelImpl extends BasePresenter<InviteContract.InvitePresenterBase> implements InviteContract.InviteModel {

    InviteModelImpl(InviteContract.InvitePresenterBase mPresenter) {
        super(mPresenter);
    }

    @Override
    public void saveUserInfoDB(final User user) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }

}
