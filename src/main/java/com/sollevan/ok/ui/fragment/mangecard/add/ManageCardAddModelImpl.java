/*
 * Keeps the add-card screen's state for the presenter, namely the chosen list item and the flag.
 * It reads the current user and the account id from UserRepository and AppSettings on every call
 * and does not keep them.
 */
package com.sollevan.ok.ui.fragment.mangecard.add;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import app.filter.AppSettings;

final class ManageCardAddModelImpl extends BasePresenter<ManageCardAddContract.ManageCardAddModelView> implements ManageCardAddContract.ManageCardAddModel {

    private JointVentureSearch chosenJointVenture;

    ManageCardAddModelImpl(ManageCardAddContract.ManageCardAddModelView view) {
        super(view);
    }

    @Override
    public final void setJointVenture(JointVentureSearch agreementSearch) {
        this.chosenJointVenture = agreementSearch;
    }

    @Override
    public final JointVentureSearch getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public final String getPhone() {
        User user = UserRepository.getInstance().getUserInfo();
        // With no user the phone is an empty string, and the allocation request sends it as it is.
        if (user == null) {
            return "";
        } else {
            return user.getPrimaryMobile();
        }
    }

    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    /**
     * The flag starts as null, so setFlag must run before getFlag, because unboxing null throws
     * NullPointerException.
     */
    Integer flag = null;

    @Override
    public final int getFlag() {
        return flag;
    }

    @Override
    public final void setFlag(int flag) {
        this.flag = flag;
    }
}
