/*
 * Holds the joint-venture ID set from the launching intent. It fetches the current user from the
 * user repository on each call rather than caching it.
 */
package com.sollevan.ok.ui.activity.jointventure;

import app.repository.UserRepository;

import com.sollevan.ok.domain.entities.User;

final class JointVentureModel
        implements JointVentureContract.JointVentureDataContract {

    @SuppressWarnings("unused")
    private JointVentureContract.PresenterOwner presenter;

    private String jvId;

    JointVentureModel(JointVentureContract.PresenterOwner presenter) {
        this.presenter = presenter;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getJvId() {
        return jvId;
    }

    @Override
    public void setJvId(String jvId) {
        this.jvId = jvId;
    }
}
