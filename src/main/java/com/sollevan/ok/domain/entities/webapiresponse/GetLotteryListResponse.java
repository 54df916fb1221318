/*
 * Models a server response that lists lotteries. Each DataBean pairs one LotteryBean, holding its
 * name, dates, type code and the caller's chance count, with the list of BonusBean prizes offered
 * in it. All types are plain getter/setter holders with no parceling or validation. Dates are kept
 * as strings and numeric fields as primitives, so an unset count reads as 0 and an unset flag as
 * false, never null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetLotteryListResponse extends BaseServerResponse {

    /**
     * Null until setData runs; getData returns the stored list itself rather than a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Lottery and Bonus are set independently, so either can be null. Nothing here checks that
     * each BonusBean's LotteryId equals the Lottery's Id.
     */
    public static class DataBean {

        private LotteryBean Lottery;
        private List<BonusBean> Bonus;

        public LotteryBean getLottery() {
            return Lottery;
        }

        public void setLottery(LotteryBean Lottery) {
            this.Lottery = Lottery;
        }

        public List<BonusBean> getBonus() {
            return Bonus;
        }

        public void setBonus(List<BonusBean> Bonus) {
            this.Bonus = Bonus;
        }

        public static class LotteryBean {

            private String Id;
            private String LotteryName;
            private String PublishDate;
            private String ExpireDate;
            /**
             * Primitive int, so an absent LotteryTypeCode reads as 0, and callers cannot tell it
             * apart from a real 0.
             */
            private int LotteryTypeCode;
            /**
             * Held on its own and not computed from the size of the enclosing DataBean's Bonus
             * list, so the two values can differ.
             */
            private int BonusCount;
            private String ExternalLotteryId;
            private String ExternalLotteryGuid;
            /**
             * Primitive int; an unset chance count reads as 0.
             */
            private int YourChanceCount;
            private String TitleText;
            /**
             * Defaults to false when not set.
             */
            private boolean ActiveForYou;
            private String Description;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getLotteryName() {
                return LotteryName;
            }

            public void setLotteryName(String LotteryName) {
                this.LotteryName = LotteryName;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public String getExpireDate() {
                return ExpireDate;
            }

            public void setExpireDate(String ExpireDate) {
                this.ExpireDate = ExpireDate;
            }

            public int getLotteryTypeCode() {
                return LotteryTypeCode;
            }

            public void setLotteryTypeCode(int LotteryTypeCode) {
                this.LotteryTypeCode = LotteryTypeCode;
            }

            public int getBonusCount() {
                return BonusCount;
            }

            public void setBonusCount(int BonusCount) {
                this.BonusCount = BonusCount;
            }

            /**
             * The field is a String but this getter is declared to return Object. Callers get the
             * String typed as Object and need a cast to use String methods, while the setter still
             * takes a String.
             */
            public Object getExternalLotteryId() {
                return ExternalLotteryId;
            }

            public void setExternalLotteryId(String ExternalLotteryId) {
                this.ExternalLotteryId = ExternalLotteryId;
            }

            public String getExternalLotteryGuid() {
                return ExternalLotteryGuid;
            }

            public void setExternalLotteryGuid(String ExternalLotteryGuid) {
                this.ExternalLotteryGuid = ExternalLotteryGuid;
            }

            public int getYourChanceCount() {
                return YourChanceCount;
            }

            public void setYourChanceCount(int YourChanceCount) {
                this.YourChanceCount = YourChanceCount;
            }

            public String getTitleText() {
                return TitleText;
            }

            public void setTitleText(String TitleText) {
                this.TitleText = TitleText;
            }

            public boolean isActiveForYou() {
                return ActiveForYou;
            }

            public void setActiveForYou(boolean ActiveForYou) {
                this.ActiveForYou = ActiveForYou;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }
        }

        /**
         * Plain prize record. LotteryId refers back to a lottery only by its id string, and
         * ImageUrl is kept as text without any checks.
         */
        public static class BonusBean {

            private String BonusId;
            private String LotteryId;
            private String BonusName;
            /**
             * Primitive int, so an unset BonusTypeCode reads as 0.
             */
            private int BonusTypeCode;
            private String ImageUrl;

            public String getBonusId() {
                return BonusId;
            }

            public void setBonusId(String BonusId) {
                this.BonusId = BonusId;
            }

            public String getLotteryId() {
                return LotteryId;
            }

            public void setLotteryId(String LotteryId) {
                this.LotteryId = LotteryId;
            }

            public String getBonusName() {
                return BonusName;
            }

            public void setBonusName(String BonusName) {
                this.BonusName = BonusName;
            }

            public int getBonusTypeCode() {
                return BonusTypeCode;
            }

            public void setBonusTypeCode(int BonusTypeCode) {
                this.BonusTypeCode = BonusTypeCode;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }
        }
    }
}
