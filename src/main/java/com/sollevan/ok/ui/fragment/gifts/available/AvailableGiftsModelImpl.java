/*
 * Holds the available-gifts screen state as plain fields that the presenter sets from its inputs
 * and reads when it builds the title and the card requests. Each getter returns null until its
 * setter has run, and each setter overwrites the field without checks.
 */
package com.sollevan.ok.ui.fragment.gifts.available;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;

/**
 * Implement model of MVP pattern.
 *
 */

class AvailableGiftsModelImpl extends BasePresenter<AvailableGiftsContract.ModelMarker> implements AvailableGiftsContract.AvailableGiftsModelContract {

    /**
     * When non-null, the presenter takes the title and the account id from this rather than from
     * bannerTitle and accountId.
     */
    private JointVentureCardInfoNew jointVenture;
    private String bannerTitle;
    private City city;
    private String id, accountId;

    /**
     * Receives the presenter that creates it, typed as the marker interface.
     */
    AvailableGiftsModelImpl(AvailableGiftsContract.ModelMarker presenter) {
        super(presenter);
    }

    @Override
    public JointVentureCardInfoNew getJointVenture() {
        return jointVenture;
    }

    @Override
    public void setJointVenture(JointVentureCardInfoNew jointVenture) {
        this.jointVenture = jointVenture;
    }

    @Override
    public City getCity() {
        return city;
    }

    @Override
    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getBannerTitle() {
        return bannerTitle;
    }

    @Override
    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
