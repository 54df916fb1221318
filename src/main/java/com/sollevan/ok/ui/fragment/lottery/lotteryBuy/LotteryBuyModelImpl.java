/*
 * Plain in-memory holder for the joint-venture card info, city and id that the presenter copies
 * from the fragment arguments. getUserInfo is not defined here, so it comes from BasePresenter
 * under the LoggedInUserSession contract. Each setter simply overwrites its field, and null is
 * stored as given.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryBuy;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;

final class LotteryBuyModelImpl extends BasePresenter<LotteryBuyContract.LotteryBuyBaseView> implements LotteryBuyContract.LotteryBuyModel {
    private JointVentureCardInfoNew jointVenture;
    private City city;
    private String id;

    /**
     * The presenter passes itself as the owner view.
     */
    LotteryBuyModelImpl(LotteryBuyContract.LotteryBuyBaseView presenter) {
        super(presenter);
    }

    @Override
    public final JointVentureCardInfoNew getJointVenture() {
        return jointVenture;
    }

    @Override
    public final void setJointVenture(JointVentureCardInfoNew jointVenture) {
        this.jointVenture = jointVenture;
    }

    @Override
    public final City getCity() {
        return city;
    }

    @Override
    public final void setCity(City city) {
        this.city = city;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final void setId(String id) {
        this.id = id;
    }
}
