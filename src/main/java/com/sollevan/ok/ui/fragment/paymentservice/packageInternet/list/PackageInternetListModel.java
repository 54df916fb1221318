/*
 * Holds the list screen's state between presenter calls: the selected charge group, the top-up
 * flag, spinner durations, the chosen package and the credit and wallet eligibility results. The
 * charge lists, the top-up flag and the max usable credit are read from or written to static
 * fields of PackageInternetBuyModel. That data is therefore shared with that class and outlives
 * this instance, while the other values live in instance fields. The presenter creates this model
 * with itself as the PaymentCallback.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetBuyModel;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

final class PackageInternetListModel extends BasePresenter<PackageInternetListContract.PaymentCallback> implements PackageInternetListContract.ModelContract {
    /**
     * In top-up mode the presenter takes characters 1 to 3 of this id, so it needs at least four
     * characters and must not be null.
     */
    String chargeGroupId;
    String chargeGroupName;
    /**
     * An index into the shared charges list; an out-of-range value makes the presenter's get calls
     * throw IndexOutOfBoundsException.
     */
    private int chargeGroupPosition;
    private boolean topUpCharge;
    /**
     * Null until onFragmentVisible builds it, and onSelectPacket does nothing while it is null or
     * empty.
     */
    private List<String> packetDuration;
    /**
     * Set only when the selected group has a non-null, non-empty items list.
     */
    private TopupItem packetItem;
    /**
     * Set from the credit check response data before the wallet request is sent.
     */
    private CanUsePaymentCreditResponse.DataBean canUseCredit;
    /**
     * Set from the wallet check response data just before ShowSnack reads both results.
     */
    private CanUsePaymentWalletResponse.DataBean canUseWallet;

    PackageInternetListModel(PackageInternetListContract.PaymentCallback mView) {
        super(mView);
    }

    @Override
    public final List<TopupItem> getChargesList() {
        // Returns the static list itself, so any change made through PackageInternetBuyModel is
        // seen here too.
        return PackageInternetBuyModel.chargeGroupList;
    }

    @Override
    public final List<TopupItem> getTopUpList() {
        return PackageInternetBuyModel.topUpChargeGroupList;
    }

    @Override
    public final String getChargeGroupId() {
        return chargeGroupId;
    }

    @Override
    public final void setChargeGroupId(String chargeGroupId) {
        this.chargeGroupId = chargeGroupId;
    }

    @Override
    public final String getChargeGroupName() {
        return chargeGroupName;
    }

    @Override
    public final void setChargeGroupName(String chargeGroupName) {
        this.chargeGroupName = chargeGroupName;
    }

    @Override
    public final int getChargeGroupPosition() {
        return chargeGroupPosition;
    }

    @Override
    public final void setChargeGroupPosition(int chargeGroupPosition) {
        this.chargeGroupPosition = chargeGroupPosition;
    }

    @Override
    public final void setIsTopUpCharge(boolean topUpCharge) {
        this.topUpCharge = topUpCharge;
        // Writing the static as well lets PackageInternetBuyModel and any other model instance see
        // the flag.
        PackageInternetBuyModel.topUpCharge = topUpCharge;
    }

    /**
     * This reads PackageInternetBuyModel.topUpCharge. setIsTopUpCharge also writes this shared
     * value.
     */
    @Override
    public final boolean isTopUpCharge() {
        return PackageInternetBuyModel.topUpCharge;
    }

    @Override
    public final TopupItem getPacketItem() {
        return packetItem;
    }

    @Override
    public final void setPacketItem(TopupItem packetItem) {
        this.packetItem = packetItem;
    }

    @Override
    public final List<String> getPacketDuration() {
        return packetDuration;
    }

    @Override
    public final void setPacketDuration(List<String> getPacketDuration) {
        this.packetDuration = getPacketDuration;
    }

    @Override
    public final MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit() {
        // snackThreshold calls isCanUse on this value, so it must be set before the snackbar logic
        // runs.
        return PackageInternetBuyModel.maxUsablePaymentCredit;
    }

    @Override
    public final void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCredit) {
        PackageInternetBuyModel.maxUsablePaymentCredit = maxUsablePaymentCredit;
    }

    @Override
    public final MaxUsablePaymentCreditResponse.DataBean getThresholdSnackbar() {
        return getMaxUsablePaymentCredit();
    }

    @Override
    public final void setCanUsePaymentCreditResponse(CanUsePaymentCreditResponse.DataBean canUseScore) {
        this.canUseCredit = canUseScore;
    }

    @Override
    public final CanUsePaymentCreditResponse.DataBean getCanUseCredit() {
        return canUseCredit;
    }

    @Override
    public final CanUsePaymentWalletResponse.DataBean getCanUseWallet() {
        return canUseWallet;
    }

    @Override
    public final void setCanUseWallet(CanUsePaymentWalletResponse.DataBean canUseWallet) {
        this.canUseWallet = canUseWallet;
    }
}
