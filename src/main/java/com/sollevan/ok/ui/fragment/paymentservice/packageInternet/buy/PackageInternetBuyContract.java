/*
 * Declares the roles of the internet package purchase screen. The view builds one page per
 * operator, shows the phone number and refreshes the charge type tabs. The presenter receives
 * page, contact and payment-result events from that view. The model API holds the phone number,
 * top-up flag, vendor code, operator groups and usable credit, which the presenter reads and
 * writes. The model host adds only dialog handling to what a model needs from its owner.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

/**
 * Groups the view, presenter and model interfaces of the internet package purchase screen.
 */
public final class PackageInternetBuyContract {

    public interface PackageInternetBuyViewContract extends FragmentActivityView {
        /**
         * One list page per operator, in the given order.
         */
        void initViewPager(List<TopupItem> operators, Boolean isTopUpCharge);

        void setPhoneNumber(String phoneNumber);

        void changeChargeTypeTabData();
    }

    interface PackageInternetBuyPresenterContract extends ViewLifecycle {
        void setPhoneNumber(String phoneNumber);

        Boolean getTopUpCharge();

        void setTopUpCharge(boolean topUpCharge);

        void setVendorCode(String code);

        void onPageSelected(int position, View view);

        void askForContactPermission();

        void getContact();

        void onPageScrolled(FragmentManager fragmentManager);

        /**
         * Receives the result of the payment activity; data may be null.
         */
        void onBillResult(int responseCode, Intent data);
    }

    interface PackageInternetBuyModelHost extends DialogHandle {
    }

    public interface PackageInternetBuyModelApi extends LoggedInUserSession {
        String getPhoneNumber();

        void setPhoneNumber(String phoneNumber);

        /**
         * Boxed Boolean: PackageInternetBuyModel starts its field as null, so unboxing this before
         * setTopUpCharge has run throws NullPointerException.
         */
        Boolean isTopUpCharge();

        void setTopUpCharge(Boolean topUpCharge);

        String getVendorCode();

        void setVendorCode(String vendorCode);

        List<TopupItem> getChargeGroup();

        void setChargeGroup(List<TopupItem> chargeGroup);

        MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit();

        void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCredit);
    }
}
