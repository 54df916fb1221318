/*
 * Backs the purchase screen's model API with static fields instead of instance fields. Every
 * PackageInternetBuyModel instance, and any class reading the public fields directly, therefore
 * sees the same values. Each getter and setter reads or writes one field, and nothing is copied,
 * so a list given to setChargeGroup is held by reference. The values outlive the screen that wrote
 * them and stay until something overwrites them.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the purchase state in static fields, so the operator list pages read the same phone
 * number, packages and credit as the buy screen.
 */
public final class PackageInternetBuyModel extends BasePresenter<PackageInternetBuyContract.PackageInternetBuyModelHost>
        implements PackageInternetBuyContract.PackageInternetBuyModelApi {
    /**
     * Starts null; isTopUpCharge returns it as is until setTopUpCharge has stored a value.
     */
    public static Boolean topUpCharge;
    public static String vendorCode;
    public static String phoneNumber;
    /**
     * Starts as an empty list, so getChargeGroup returns null only after setChargeGroup(null).
     */
    public static List<TopupItem> chargeGroupList = new ArrayList<>();
    public static List<TopupItem> topUpChargeGroupList = new ArrayList<>();
    public static MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCredit;
    public static long orderId;

    /**
     * Package-private, so only code in this package creates the model; the host goes to
     * BasePresenter.
     */
    PackageInternetBuyModel(PackageInternetBuyContract.PackageInternetBuyModelHost host) {
        super(host);
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        PackageInternetBuyModel.phoneNumber = phoneNumber;
    }

    @Override
    public Boolean isTopUpCharge() {
        return topUpCharge;
    }

    @Override
    public void setTopUpCharge(Boolean topUpCharge) {
        PackageInternetBuyModel.topUpCharge = topUpCharge;
    }

    @Override
    public String getVendorCode() {
        return vendorCode;
    }

    @Override
    public void setVendorCode(String vendorCode) {
        PackageInternetBuyModel.vendorCode = vendorCode;
    }

    @Override
    public List<TopupItem> getChargeGroup() {
        return chargeGroupList;
    }

    /**
     * Swaps the shared reference, not the contents; later changes to the caller's list show
     * through getChargeGroup everywhere.
     */
    @Override
    public void setChargeGroup(List<TopupItem> chargeGroup) {
        PackageInternetBuyModel.chargeGroupList = chargeGroup;
    }

    @Override
    public MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit() {
        return maxUsablePaymentCredit;
    }

    @Override
    public void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCredit) {
        PackageInternetBuyModel.maxUsablePaymentCredit = maxUsablePaymentCredit;
    }
}
