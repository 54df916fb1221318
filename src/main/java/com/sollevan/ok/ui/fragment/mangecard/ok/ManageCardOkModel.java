/*
 * Model for the customer-card tab: it reads the logged-in user from UserRepository and a stored id
 * from AppSettings, and keeps an in-memory retry status for the presenter.
 */
package com.sollevan.ok.ui.fragment.mangecard.ok;

import app.repository.UserRepository;
import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class ManageCardOkModel extends BasePresenter<ManageCardOkContract.ManageCardOkHost>
        implements ManageCardOkContract.ManageCardOkModelContract {

    /**
     * Not persisted; it starts at 0 and is lost along with this instance.
     */
    private int statusRetry;

    ManageCardOkModel(ManageCardOkContract.ManageCardOkHost host) {
        super(host);
    }

    @Override
    public String getPhone() {
        User user = UserRepository.getInstance().getUserInfo();

        // With no logged-in user, the phone is returned as an empty string rather than null.
        if (user == null) {
            return "";
        }

        return user.getPrimaryMobile();
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public int getStatusRetry() {
        return statusRetry;
    }

    @Override
    public void setStatusRetry(int statusRetry) {
        this.statusRetry = statusRetry;
    }
}
