/*
 * Carries a server reply whose Data is a list of lottery entries, each a DataBean that Android can
 * pass between components as a Parcel. The protected Parcel constructor and writeToParcel form a
 * pair that must read and write the same fields in the same order. They put a presence byte before
 * each nullable Integer and use a three-value byte for each nullable Boolean. PrimaryImage, a
 * nested PrimaryImageBean, is held by an entry but is not part of that byte sequence, so an entry
 * rebuilt from a Parcel has it null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetLotteryResponse extends BaseServerResponse {

    /**
     * Entries of the reply; null until setData or another writer assigns it, so callers of getData
     * must handle null.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One lottery entry; implements Parcelable so it can be written into a Parcel, for example
     * inside an Intent or Bundle, and rebuilt from it.
     */
    public static class DataBean implements Parcelable {

        private Integer CountAllCode;
        private Integer CountYourCode;
        private Integer PointNumber;
        /**
         * NeedMorePoint is a primitive int, so unlike the Integer counters it defaults to 0, can
         * never be null, and is written to the Parcel as a bare int with no presence byte.
         */
        private int NeedMorePoint;
        /**
         * IsAvailable and ShowLimitHoldLottery are nullable Booleans that writeToParcel encodes as
         * 0 for null, 1 for true and 2 for false.
         */
        private Boolean IsAvailable;
        private String DiscountCardId;
        private String DiscountCardName;
        private String AccountId;
        private String Description;
        private String StartDate;
        private String ExpireDate;
        private String HoldingDate;
        private Integer RequiredLimitHoldLottery;
        private Boolean ShowLimitHoldLottery;
        private String HowGetBonus;
        private String HowViewWinList;
        private String Instruction;
        private String WinSite;
        /**
         * PrimaryImage is the one field that neither the Parcel constructor nor writeToParcel
         * touches.
         */
        private PrimaryImageBean PrimaryImage;
        private String AccountEmail;
        private String AccountTell;
        private String AccountAdress;
        /**
         * ImageUrl has a getter but no setter here; within this class only the Parcel constructor
         * assigns it.
         */
        private String ImageUrl;

        /**
         * Leaves every field at its default: null for the object fields and 0 for NeedMorePoint.
         */
        public DataBean() {
        }

        /**
         * Rebuilds an entry from a Parcel filled by writeToParcel. A Parcel carries no field
         * names, so every read must sit at the same position as its write; one missing or extra
         * read shifts all later values into the wrong fields.
         */
        protected DataBean(Parcel in) {
            // Presence byte: 0 means the writer had null and no int follows, any other value means
            // an int follows. Example: PointNumber 7 was written as byte 1 then int 7, so this
            // reads 1 and then 7; a null was written as a lone 0.
            byte tmpPointNumber = in.readByte();
            if (tmpPointNumber == 0) {
                PointNumber = null;
            } else {
                PointNumber = in.readInt();
            }
            DiscountCardId = in.readString();
            DiscountCardName = in.readString();
            if (in.readByte() == 0) {
                CountAllCode = null;
            } else {
                CountAllCode = in.readInt();
            }
            if (in.readByte() == 0) {
                CountYourCode = null;
            } else {
                CountYourCode = in.readInt();
            }
            AccountId = in.readString();
            Description = in.readString();
            StartDate = in.readString();
            ExpireDate = in.readString();
            HoldingDate = in.readString();
            HowGetBonus = in.readString();
            HowViewWinList = in.readString();
            Instruction = in.readString();
            if (in.readByte() == 0) {
                RequiredLimitHoldLottery = null;
            } else {
                RequiredLimitHoldLottery = in.readInt();
            }
            WinSite = in.readString();
            AccountEmail = in.readString();
            AccountTell = in.readString();
            AccountAdress = in.readString();
            // Tri-state decode: byte 0 gives null, 1 gives true, and 2 (or any other non-zero
            // byte) gives false.
            byte tmpIsAvailable = in.readByte();
            IsAvailable = tmpIsAvailable == 0 ? null : tmpIsAvailable == 1;
            // Read without a presence byte because writeToParcel writes NeedMorePoint as a plain
            // int.
            NeedMorePoint = in.readInt();
            byte tmpShowLimitHoldLottery = in.readByte();
            ShowLimitHoldLottery = tmpShowLimitHoldLottery == 0 ? null : tmpShowLimitHoldLottery == 1;
            ImageUrl = in.readString();
        }

        /**
         * Writes fields in exactly the order the Parcel constructor reads them, which is not their
         * declaration order. A new field must be inserted at the same position in both methods.
         * flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null Integer is written as the marker 0 alone; a set one as marker 1 followed by
            // its int value.
            if (PointNumber == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(PointNumber);
            }
            dest.writeString(DiscountCardId);
            dest.writeString(DiscountCardName);
            if (CountAllCode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(CountAllCode);
            }
            if (CountYourCode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(CountYourCode);
            }
            dest.writeString(AccountId);
            dest.writeString(Description);
            dest.writeString(StartDate);
            dest.writeString(ExpireDate);
            dest.writeString(HoldingDate);
            dest.writeString(HowGetBonus);
            dest.writeString(HowViewWinList);
            dest.writeString(Instruction);
            if (RequiredLimitHoldLottery == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(RequiredLimitHoldLottery);
            }
            dest.writeString(WinSite);
            dest.writeString(AccountEmail);
            dest.writeString(AccountTell);
            dest.writeString(AccountAdress);
            // Nested ternary maps null to 0, true to 1 and false to 2, which the constructor's
            // tmpIsAvailable check turns back into the same three states.
            dest.writeByte((byte) (IsAvailable == null ? 0 : IsAvailable ? 1 : 2));
            dest.writeInt(NeedMorePoint);
            // Same 0/1/2 encoding as IsAvailable, decoded by the tmpShowLimitHoldLottery check.
            dest.writeByte((byte) (ShowLimitHoldLottery == null ? 0 : ShowLimitHoldLottery ? 1 : 2));
            dest.writeString(ImageUrl);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR when unparceling the type.
         * createFromParcel delegates to the protected constructor; newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getDiscountCardId() {
            return DiscountCardId;
        }

        public void setDiscountCardId(String discountCardId) {
            DiscountCardId = discountCardId;
        }

        public String getDiscountCardName() {
            return DiscountCardName;
        }

        public void setDiscountCardName(String discountCardName) {
            DiscountCardName = discountCardName;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String expireDate) {
            ExpireDate = expireDate;
        }

        public String getHoldingDate() {
            return HoldingDate;
        }

        public void setHoldingDate(String holdingDate) {
            HoldingDate = holdingDate;
        }

        public String getHowGetBonus() {
            return HowGetBonus;
        }

        public void setHowGetBonus(String howGetBonus) {
            HowGetBonus = howGetBonus;
        }

        public String getHowViewWinList() {
            return HowViewWinList;
        }

        public void setHowViewWinList(String howViewWinList) {
            HowViewWinList = howViewWinList;
        }

        public String getInstruction() {
            return Instruction;
        }

        public void setInstruction(String instruction) {
            Instruction = instruction;
        }

        public Integer getRequiredLimitHoldLottery() {
            return RequiredLimitHoldLottery;
        }

        public void setRequiredLimitHoldLottery(Integer requiredLimitHoldLottery) {
            RequiredLimitHoldLottery = requiredLimitHoldLottery;
        }

        public String getWinSite() {
            return WinSite;
        }

        public void setWinSite(String winSite) {
            WinSite = winSite;
        }

        public PrimaryImageBean getPrimaryImage() {
            return PrimaryImage;
        }

        public void setPrimaryImage(PrimaryImageBean primaryImage) {
            PrimaryImage = primaryImage;
        }

        /**
         * May return null, and a Parcel round trip keeps it null rather than turning it into 0.
         */
        public Integer getPointNumber() {
            return PointNumber;
        }

        public Boolean getShowLimitHoldLottery() {
            return ShowLimitHoldLottery;
        }

        public void setPointNumber(Integer pointNumber) {
            PointNumber = pointNumber;
        }

        public String getAccountEmail() {
            return AccountEmail;
        }

        public void setAccountEmail(String accountEmail) {
            AccountEmail = accountEmail;
        }

        public String getAccountTell() {
            return AccountTell;
        }

        public void setAccountTell(String accountTell) {
            AccountTell = accountTell;
        }

        public String getAccountAdress() {
            return AccountAdress;
        }

        public void setAccountAdress(String accountAdress) {
            AccountAdress = accountAdress;
        }

        public Integer getCountAllCode() {
            return CountAllCode;
        }

        public void setCountAllCode(Integer countAllCode) {
            CountAllCode = countAllCode;
        }

        public Integer getCountYourCode() {
            return CountYourCode;
        }

        public void setCountYourCode(Integer countYourCode) {
            CountYourCode = countYourCode;
        }

        /**
         * Returns 0 when nothing was set, since the field is primitive.
         */
        public int getNeedMorePoint() {
            return NeedMorePoint;
        }

        public void setNeedMorePoint(int needMorePoint) {
            NeedMorePoint = needMorePoint;
        }

        /**
         * Getter and setter use the name Available for the field IsAvailable; the value may be
         * null.
         */
        public Boolean getAvailable() {
            return IsAvailable;
        }

        public void setAvailable(Boolean available) {
            IsAvailable = available;
        }

        /**
         * Image details attached to an entry. It does not implement Parcelable, and DataBean's
         * Parcel methods leave PrimaryImage out.
         */
        public static class PrimaryImageBean {

            /**
             * Type is an Integer and may be null; FileSource, Status and ShowMessage are
             * primitives that default to 0, 0 and false.
             */
            private Integer Type;
            private String Url;
            private String Id;
            private int FileSource;
            private int Status;
            private String InternalMessage;
            private boolean ShowMessage;

            public Integer getType() {
                return Type;
            }

            public void setType(Integer type) {
                Type = type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public int getFileSource() {
                return FileSource;
            }

            public void setFileSource(int fileSource) {
                FileSource = fileSource;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getInternalMessage() {
                return InternalMessage;
            }

            public void setInternalMessage(String internalMessage) {
                InternalMessage = internalMessage;
            }

            public boolean isShowMessage() {
                return ShowMessage;
            }

            public void setShowMessage(boolean showMessage) {
                ShowMessage = showMessage;
            }
        }
    }
}
