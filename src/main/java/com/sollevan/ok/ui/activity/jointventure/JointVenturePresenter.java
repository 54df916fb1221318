/*
 * Decides where the joint-venture screen goes. If the model returns a user, the view shows the
 * fragment for the stored ID; otherwise it opens login. setView lets a recreated activity take
 * over this presenter.
 */
package com.sollevan.ok.ui.activity.jointventure;

final class JointVenturePresenter
        implements JointVentureContract.PresenterOwner,
        JointVentureContract.JointVenturePresenterContract {

    private JointVentureContract.JointVentureView view;
    private JointVentureContract.JointVentureDataContract model;

    JointVenturePresenter(JointVentureContract.JointVentureView view) {
        this.view = view;
        this.model = new JointVentureModel(this);
    }

    @Override
    public void viewCreated() {
        if (model.getUserInfo() != null) {
            view.showJointVentureFragment(model.getJvId());
        } else {
            view.goToLoginActivity();
        }
    }

    @Override
    public void setJvIdFromIntent(String jvId) {
        model.setJvId(jvId);
    }

    @Override
    public void setView(JointVentureContract.JointVentureView view) {
        this.view = view;
    }
}
