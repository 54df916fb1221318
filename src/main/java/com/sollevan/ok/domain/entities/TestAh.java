/*
 * Wrapper whose single Data field holds a DataBean, a flat set of string values and boolean
 * switches with getters and setters and no logic. Neither class uses @SerializedName, so under
 * Gson-style reflective mapping the field names, with their capitals and underscores, would be the
 * JSON keys. Nothing here combines or checks the values; each accessor returns or stores one
 * field.
 */
package com.sollevan.ok.domain.entities;

public class TestAh {

    /**
     * Data is null until setData is called or a mapper fills it, so a chain like
     * getData().getLogoUrl() needs the caller to handle a missing Data.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The class is static nested, so it can be created without a TestAh instance; Gson cannot
     * build a non-static inner class on its own.
     */
    public static class DataBean {

        /**
         * String fields default to null, so callers of these getters must handle null for any
         * value that was never set.
         */
        private String LogoUrl;
        private String NoImageURL;
        /**
         * Boolean fields default to false, so a flag left out of the input reads as false rather
         * than as unknown.
         */
        private boolean LoginOTP;
        private String AboutPageBg_web;
        private String LandingPageBg_web;
        private String NoCardImageUrl;
        private String NoCardFilmUrl;
        private boolean PaymentWithoutCard;
        private boolean BuyCharge;
        private boolean OkCard;
        private boolean OkFestival;
        private boolean OkWallet;
        private boolean MyActivity;
        private String LotteryBanner;
        private boolean OkLottery;
        /**
         * Tv_clientid, Tv_username and Tv_password are plain strings held in memory with public
         * getters and setters; nothing here masks or clears them.
         */
        private String Tv_clientid;
        private String Tv_username;
        private String Tv_password;
        private String DelinoConfirmationText;

        public String getLogoUrl() {
            return LogoUrl;
        }

        /**
         * Each setter's parameter shadows the field of the same name, so the this. prefix is what
         * makes the assignment reach the field.
         */
        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getNoImageURL() {
            return NoImageURL;
        }

        public void setNoImageURL(String NoImageURL) {
            this.NoImageURL = NoImageURL;
        }

        public boolean isLoginOTP() {
            return LoginOTP;
        }

        public void setLoginOTP(boolean LoginOTP) {
            this.LoginOTP = LoginOTP;
        }

        /**
         * Accessors keep the field spelling, for example getAboutPageBg_web and getTv_clientid, so
         * renaming a field means renaming its accessors to match.
         */
        public String getAboutPageBg_web() {
            return AboutPageBg_web;
        }

        public void setAboutPageBg_web(String AboutPageBg_web) {
            this.AboutPageBg_web = AboutPageBg_web;
        }

        public String getLandingPageBg_web() {
            return LandingPageBg_web;
        }

        public void setLandingPageBg_web(String LandingPageBg_web) {
            this.LandingPageBg_web = LandingPageBg_web;
        }

        public String getNoCardImageUrl() {
            return NoCardImageUrl;
        }

        public void setNoCardImageUrl(String NoCardImageUrl) {
            this.NoCardImageUrl = NoCardImageUrl;
        }

        public String getNoCardFilmUrl() {
            return NoCardFilmUrl;
        }

        public void setNoCardFilmUrl(String NoCardFilmUrl) {
            this.NoCardFilmUrl = NoCardFilmUrl;
        }

        public boolean isPaymentWithoutCard() {
            return PaymentWithoutCard;
        }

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

        public void setMyActivity(boolean MyActivity) {
            this.MyActivity = MyActivity;
        }

        public String getLotteryBanner() {
            return LotteryBanner;
        }

        public void setLotteryBanner(String LotteryBanner) {
            this.LotteryBanner = LotteryBanner;
        }

        public boolean isOkLottery() {
            return OkLottery;
        }

        public void setOkLottery(boolean OkLottery) {
            this.OkLottery = OkLottery;
        }

        public String getTv_clientid() {
            return Tv_clientid;
        }

        public void setTv_clientid(String Tv_clientid) {
            this.Tv_clientid = Tv_clientid;
        }

        public String getTv_username() {
            return Tv_username;
        }

        public void setTv_username(String Tv_username) {
            this.Tv_username = Tv_username;
        }

        public String getTv_password() {
            return Tv_password;
        }

        public void setTv_password(String Tv_password) {
            this.Tv_password = Tv_password;
        }

        public String getDelinoConfirmationText() {
            return DelinoConfirmationText;
        }

        public void setDelinoConfirmationText(String DelinoConfirmationText) {
            this.DelinoConfirmationText = DelinoConfirmationText;
        }
    }
}
