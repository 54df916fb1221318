/*
 * Extends BaseServerResponse with a Data object of menu flags and text settings, each read and
 * written through a getter and setter pair. The outer class exposes Data both as a public field
 * and through getData and setData, and all three touch the same field. Most flags are Boolean
 * wrappers, so each can be null, while IsChabokServiceEnable is a primitive that defaults to
 * false.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class OKMenuControllerResponse extends BaseServerResponse {
        public subItem Data;

    public subItem getData() {
        return Data;
    }

    public void setData(subItem data) {
        Data = data;
    }

    /**
     * A non-static inner class, so each subItem belongs to an enclosing OKMenuControllerResponse
     * instance. Its fields are package-private or private, so code outside the package must use
     * the accessors.
     */
    public class subItem {

        /**
         * Boolean wrapper fields start as null when unset. Unboxing one into a boolean, as in if
         * (getOkCard()), throws NullPointerException, so use Boolean.TRUE.equals(...) where a null
         * should count as false.
         */
        Boolean LoginOTP;
        Boolean MyActivity;
        Boolean OkWallet;
        Boolean OkFestival;
        Boolean OkCard;
        Boolean PaymentWithoutCard;
        Boolean AboutUs;
        Boolean ManagerMessage;
        Boolean BuyCharge;
        String LotteryBanner;
        Boolean OkLottery;
        /**
         * The three Tv_ strings are plain values with no checks. Each getter returns whatever was
         * last set, or null if nothing was set.
         */
        String Tv_username;
        String Tv_password;
        String Tv_clientid;
        /**
         * A primitive boolean, so it reads false when never set, unlike the Boolean fields above,
         * which read null.
         */
        private boolean IsChabokServiceEnable;

        String DelinoConfirmationText;




        /**
         * The accessor names drop the Is prefix of the field: the getter is isChabokServiceEnable
         * and the setter is setChabokServiceEnable.
         */
        public boolean isChabokServiceEnable() {
            return IsChabokServiceEnable;
        }

        public void setChabokServiceEnable(boolean chabokServiceEnable) {
            IsChabokServiceEnable = chabokServiceEnable;
        }

        public String getTv_clientid() {
            return Tv_clientid;
        }

        public void setTv_clientid(String tv_clientid) {
            Tv_clientid = tv_clientid;
        }

        public String getTv_password() {
            return Tv_password;
        }

        public void setTv_password(String tv_password) {
            Tv_password = tv_password;
        }

        public String getTv_username() {
            return Tv_username;
        }

        public void setTv_username(String tv_username) {
            Tv_username = tv_username;
        }

        public Boolean getOkLottery() {
            return OkLottery;
        }

        public void setOkLottery(Boolean okLottery) {
            OkLottery = okLottery;
        }

        public String getLotteryBanner() {
            return LotteryBanner;
        }

        public void setLotteryBanner(String lotteryBanner) {
            LotteryBanner = lotteryBanner;
        }


        public Boolean getBuyCharge() {
            return BuyCharge;
        }

        public void setBuyCharge(Boolean buyCharge) {
            BuyCharge = buyCharge;
        }

        public Boolean getManagerMessage() {
            return ManagerMessage;
        }

        public void setManagerMessage(Boolean managerMessage) {
            ManagerMessage = managerMessage;
        }

        public Boolean getAboutUs() {
            return AboutUs;
        }

        public void setAboutUs(Boolean aboutUs) {
            AboutUs = aboutUs;
        }

        public Boolean getPaymentWithoutCard() {
            return PaymentWithoutCard;
        }

        public void setPaymentWithoutCard(Boolean paymentWithoutCard) {
            PaymentWithoutCard = paymentWithoutCard;
        }

        public Boolean getOkCard() {
            return OkCard;
        }

        public void setOkCard(Boolean okCard) {
            OkCard = okCard;
        }

        public Boolean getOkFestival() {
            return OkFestival;
        }

        public void setOkFestival(Boolean okFestival) {
            OkFestival = okFestival;
        }

        public Boolean getOkWallet() {
            return OkWallet;
        }

        public void setOkWallet(Boolean okWallet) {
            OkWallet = okWallet;
        }

        public Boolean getMyActivity() {
            return MyActivity;
        }

        public void setMyActivity(Boolean myActivity) {
            MyActivity = myActivity;
        }

        public Boolean getLoginOTP() {
            return LoginOTP;
        }

        public void setLoginOTP(Boolean loginOTP) {
            LoginOTP = loginOTP;
        }

        public String getDelinoConfirmationText() {
            return DelinoConfirmationText;
        }

        public void setDelinoConfirmationText(String delinoConfirmationText) {
            DelinoConfirmationText = delinoConfirmationText;
        }
    }
}
