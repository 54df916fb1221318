/*
 * Holds the add-card screen's state for its presenter: the joint venture the user picked and an
 * integer flag. It reads user and setting data from the shared UserRepository and AppSettings
 * instances on each call, with no caching.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.add;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import app.filter.AppSettings;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

final class AddCardModel extends BasePresenter<ManageCardAddContract.ManageCardAddPresenterContract>
        implements ManageCardAddContract.ManageCardAddModel {

    private JointVentureSearch chosenJointVenture;
    /**
     * Stays null until setFlag runs. getFlag unboxes it to int, so getFlag must only be called
     * after setFlag.
     */
    Integer flag = null;

    AddCardModel(ManageCardAddContract.ManageCardAddPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public final void setJointVenture(JointVentureSearch jv) {
        this.chosenJointVenture = jv;
    }

    @Override
    public final JointVentureSearch getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public final String getPhone() {
        // Falls back to an empty string when no user is stored, so callers never receive null from
        // this path.
        User u = UserRepository.getInstance().getUserInfo();
        if (u == null) {
            return "";
        } else {
            return u.getPrimaryMobile();
        }
    }

    @Override
    public final User getUserInfo() {
        // Returns the repository's value unchanged, which can be null when no user is stored.
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public final int getFlag() {
        return flag;
    }

    @Override
    public final void setFlag(int flag) {
        this.flag = flag;
    }
}
