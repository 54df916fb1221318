/*
 * Models a settings response whose inherited part comes from BaseServerResponse and whose payload
 * sits in one DataBean. DataBean groups link strings for images and pages, boolean switches, three
 * Tv_ credential strings, a confirmation text and a branch count. Every accessor just stores or
 * returns a field, so no defaults are filled in here and nothing checks links or flags.
 */
package com.sollevan.ok.domain.entities;

public class GetBaseSettingResponse extends BaseServerResponse {

    /**
     * The field is named Data, which is also the name of a class in this package; inside this
     * class the simple name Data in an expression means this field, so that class would need its
     * full name here.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * The parameter shadows the field, so the this qualifier is required; without it the
     * assignment would write the parameter to itself.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so instances need no enclosing GetBaseSettingResponse.
     */
    public static class DataBean {

        private String AboutPageBg_web;
        private String LandingPageBg_web;
        /**
         * Boolean fields are primitives: any that is not set reads as false, never null, so absent
         * and off cannot be told apart.
         */
        private boolean PaymentWithoutCard;
        private boolean BuyCharge;
        private boolean OkCard;
        private boolean OkFestival;
        private boolean OkWallet;
        private boolean MyActivity;
        private boolean LoginOTP;
        private String LotteryBanner;
        private boolean OkLottery;
        /**
         * The Tv_ strings, password included, are held as plain strings with no masking; getters
         * return them as stored.
         */
        private String Tv_clientid;
        private String Tv_username;
        private String Tv_password;
        private String DelinoConfirmationText;
        private String LogoUrl;
        private String NoImageURL;
        /**
         * A primitive int, so an unset count reads as 0.
         */
        private int BranchCount;
        private String NoCardFilmUrl;
        private String NoCardImageUrl;
        private boolean StartMobileWithZero;

        private String TermsAndConditionUrl;

        public String getTermsAndConditionUrl() {
            return TermsAndConditionUrl;
        }

        public void setTermsAndConditionUrl(String termsAndConditionUrl) {
            TermsAndConditionUrl = termsAndConditionUrl;
        }

        public String getNoCardFilmUrl() {
            return NoCardFilmUrl;
        }

        public void setNoCardFilmUrl(String noCardFilmUrl) {
            NoCardFilmUrl = noCardFilmUrl;
        }

        public String getNoCardImageUrl() {
            return NoCardImageUrl;
        }

        public void setNoCardImageUrl(String noCardImageUrl) {
            NoCardImageUrl = noCardImageUrl;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getNoImageURL() {
            return NoImageURL;
        }

        public void setNoImageURL(String noImageURL) {
            NoImageURL = noImageURL;
        }

        /**
         * Boolean getters are named isX and the rest getX; names with underscores such as
         * getAboutPageBg_web copy the field names exactly.
         */
        public boolean isLoginOTP() {
            return LoginOTP;
        }

        public void setLoginOTP(boolean loginOTP) {
            LoginOTP = loginOTP;
        }

        public String getAboutPageBg_web() {
            return AboutPageBg_web;
        }

        public void setAboutPageBg_web(String aboutPageBg_web) {
            AboutPageBg_web = aboutPageBg_web;
        }

        public String getLandingPageBg_web() {
            return LandingPageBg_web;
        }

        public void setLandingPageBg_web(String landingPageBg_web) {
            LandingPageBg_web = landingPageBg_web;
        }

        public boolean isPaymentWithoutCard() {
            return PaymentWithoutCard;
        }

        /**
         * Setters in this group name the parameter like the field, so they need this; the other
         * setters use lowercase parameters and assign directly.
         */
        public void setPaymentWithoutCard(boolean PaymentWithoutCard) {
            this.PaymentWithoutCard = PaymentWithoutCard;
        }

        public boolean isBuyCharge() {
            return BuyCharge;
        }

        public void setBuyCharge(boolean BuyCharge) {
            this.BuyCharge = BuyCharge;
        }

        public boolean isOkCard() {
            return OkCard;
        }

        public void setOkCard(boolean OkCard) {
            this.OkCard = OkCard;
        }

        public boolean isOkFestival() {
            return OkFestival;
        }

        public void setOkFestival(boolean OkFestival) {
            this.OkFestival = OkFestival;
        }

        public boolean isOkWallet() {
            return OkWallet;
        }

        public void setOkWallet(boolean OkWallet) {
            this.OkWallet = OkWallet;
        }

        public boolean isMyActivity() {
            return MyActivity;
        }

        public void setMyActivity(boolean myActivity) {
            MyActivity = myActivity;
        }

        public String getLotteryBanner() {
            return LotteryBanner;
        }

        public void setLotteryBanner(String lotteryBanner) {
            LotteryBanner = lotteryBanner;
        }

        public boolean isOkLottery() {
            return OkLottery;
        }

        public void setOkLottery(boolean okLottery) {
            OkLottery = okLottery;
        }

        public String getTv_clientid() {
            return Tv_clientid;
        }

        public void setTv_clientid(String tv_clientid) {
            Tv_clientid = tv_clientid;
        }

        public String getTv_username() {
            return Tv_username;
        }

        public void setTv_username(String tv_username) {
            Tv_username = tv_username;
        }

        public String getTv_password() {
            return Tv_password;
        }

        public void setTv_password(String tv_password) {
            Tv_password = tv_password;
        }

        public String getDelinoConfirmationText() {
            return DelinoConfirmationText;
        }

        public void setDelinoConfirmationText(String delinoConfirmationText) {
            DelinoConfirmationText = delinoConfirmationText;
        }

        public int getBranchCount() {
            return BranchCount;
        }

        public void setBranchCount(int branchCount) {
            BranchCount = branchCount;
        }

        /**
         * Returns the stored flag only; nothing in this class adds or strips a leading zero from a
         * mobile number.
         */
        public boolean isStartMobileWithZero() {
            return StartMobileWithZero;
        }

        public void setStartMobileWithZero(boolean startMobileWithZero) {
            StartMobileWithZero = startMobileWithZero;
        }
    }
}
