/*
 * Models a server response that lists the customer's lottery-code holdings, one DataBean per
 * discount card. Each entry holds code counts, date strings, instruction text, contact details and
 * win flags. DataBean implements Parcelable so an entry can be written to an Android Parcel and
 * rebuilt from it. writeToParcel emits fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Nullable Integer and Boolean fields
 * carry a leading marker byte so that null survives the round trip. The nested PrimaryImageBean is
 * plain data and is left out of the parcel form.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

/**
 * Adds only the Data list to the base response. getData hands back the stored list itself, so
 * changes a caller makes to it show up in this object.
 */
public class GetCustomerAllocatedLotteryCodeResponse extends BaseServerResponse {

    /**
     * Null until setData runs, so callers must treat a null list and an empty list as different
     * states.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Entries are built either through the setters or from a Parcel via CREATOR. The two paths
     * fill the same fields, except PrimaryImage, which only the setter assigns.
     */
    public static class DataBean implements Parcelable {

        private String DiscountCardId;
        private String DiscountCardName;
        /**
         * Boxed Integer rather than int, so a missing count stays null instead of reading as 0.
         * getCountAllCode can therefore return null, and unboxing it without a check throws
         * NullPointerException.
         */
        private Integer CountAllCode;
        private Integer CountYourCode;
        private String AccountId;
        private String Description;
        private String StartDate;
        private String ExpireDate;
        private String HoldingDate;
        private String HowGetBonus;
        private String HowViewWinList;
        private String Instruction;
        private Integer RequiredLimitHoldLottery;
        private String WinSite;
        private String AccountTell;
        private String AccountEmail;
        private String AccountAdress;
        private Integer SumPoint;
        /**
         * Tri-state flag exposed as getWin and setWin; null is kept distinct from false through
         * parceling.
         */
        private Boolean IsWin;
        /**
         * Read through getShowLimitHoldLottery; the only assignment to it in this class is in the
         * Parcel constructor.
         */
        private Boolean ShowLimitHoldLottery;
        /**
         * Not written by writeToParcel, so a DataBean rebuilt from a Parcel has PrimaryImage null
         * even if the source object had one.
         */
        private PrimaryImageBean PrimaryImage;
        /**
         * There is a getter but no setter, and the Parcel constructor is the only place in this
         * class that assigns it.
         */
        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getDiscountCardId() {
            return DiscountCardId;
        }

        public void setDiscountCardId(String DiscountCardId) {
            this.DiscountCardId = DiscountCardId;
        }

        public String getDiscountCardName() {
            return DiscountCardName;
        }

        public void setDiscountCardName(String DiscountCardName) {
            this.DiscountCardName = DiscountCardName;
        }



        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String ExpireDate) {
            this.ExpireDate = ExpireDate;
        }

        public String getHoldingDate() {
            return HoldingDate;
        }

        public void setHoldingDate(String HoldingDate) {
            this.HoldingDate = HoldingDate;
        }

        public String getHowGetBonus() {
            return HowGetBonus;
        }

        public void setHowGetBonus(String HowGetBonus) {
            this.HowGetBonus = HowGetBonus;
        }

        public String getHowViewWinList() {
            return HowViewWinList;
        }

        public void setHowViewWinList(String HowViewWinList) {
            this.HowViewWinList = HowViewWinList;
        }

        public String getInstruction() {
            return Instruction;
        }

        public void setInstruction(String Instruction) {
            this.Instruction = Instruction;
        }

        public Integer getRequiredLimitHoldLottery() {
            return RequiredLimitHoldLottery;
        }

        public void setRequiredLimitHoldLottery(Integer RequiredLimitHoldLottery) {
            this.RequiredLimitHoldLottery = RequiredLimitHoldLottery;
        }

        public String getWinSite() {
            return WinSite;
        }

        public void setWinSite(String WinSite) {
            this.WinSite = WinSite;
        }

        public PrimaryImageBean getPrimaryImage() {
            return PrimaryImage;
        }

        public void setPrimaryImage(PrimaryImageBean PrimaryImage) {
            this.PrimaryImage = PrimaryImage;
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

        public Integer getSumPoint() {
            return SumPoint;
        }

        public void setSumPoint(Integer sumPoint) {
            SumPoint = sumPoint;
        }

        public Boolean getWin() {
            return IsWin;
        }

        public void setWin(Boolean win) {
            IsWin = win;
        }

        /**
         * Returning 0 tells Android that the parcel holds no file descriptors or other special
         * objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.DiscountCardId);
            dest.writeString(this.DiscountCardName);
            // Writes a presence byte, then the value. For example, CountAllCode 7 is written as
            // byte 1 followed by int 7, while null is just byte 0 with no int after it.
            if (this.CountAllCode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.CountAllCode);
            }
            if (this.CountYourCode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.CountYourCode);
            }
            dest.writeString(this.AccountId);
            dest.writeString(this.Description);
            dest.writeString(this.StartDate);
            dest.writeString(this.ExpireDate);
            dest.writeString(this.HoldingDate);
            dest.writeString(this.HowGetBonus);
            dest.writeString(this.HowViewWinList);
            dest.writeString(this.Instruction);
            // This is written with a presence byte like the other nullable Integers, and the
            // constructor reads it back the same way, so the two must stay paired.
            if (this.RequiredLimitHoldLottery == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.RequiredLimitHoldLottery);
            }
            dest.writeString(this.WinSite);
            dest.writeString(this.AccountTell);
            dest.writeString(this.AccountEmail);
            dest.writeString(this.AccountAdress);
            if (this.SumPoint == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.SumPoint);
            }
            // Nullable booleans: 0 = null, 1 = true, 2 = false
            dest.writeByte(this.IsWin == null ? (byte) 0 : this.IsWin ? (byte) 1 : (byte) 2);
            dest.writeByte(this.ShowLimitHoldLottery == null ? (byte) 0 : this.ShowLimitHoldLottery ? (byte) 1 : (byte) 2);

            // ImageUrl is the last item in the parcel, and the constructor reads it last to match.
            dest.writeString(this.ImageUrl);


        }

        public Boolean getShowLimitHoldLottery() {
            return ShowLimitHoldLottery;
        }

        /**
         * Protected so that normal creation goes through CREATOR. Reads must follow
         * writeToParcel's order exactly, because a Parcel keeps only a read position and no field
         * names.
         */
        protected DataBean(Parcel in) {
            this.DiscountCardId = in.readString();
            this.DiscountCardName = in.readString();
            // A 0 byte means the writer had null and no int follows; any other byte means an int
            // comes next.
            if (in.readByte() == 0) {
                this.CountAllCode = null;
            } else {
                this.CountAllCode = in.readInt();
            }
            if (in.readByte() == 0) {
                this.CountYourCode = null;
            } else {
                this.CountYourCode = in.readInt();
            }
            this.AccountId = in.readString();
            this.Description = in.readString();
            this.StartDate = in.readString();
            this.ExpireDate = in.readString();
            this.HoldingDate = in.readString();
            this.HowGetBonus = in.readString();
            this.HowViewWinList = in.readString();
            this.Instruction = in.readString();
            if (in.readByte() == 0) {
                this.RequiredLimitHoldLottery = null;
            } else {
                this.RequiredLimitHoldLottery = in.readInt();
            }
            this.WinSite = in.readString();
            this.AccountTell = in.readString();
            this.AccountEmail = in.readString();
            this.AccountAdress = in.readString();
            if (in.readByte() == 0) {
                this.SumPoint = null;
            } else {
                this.SumPoint = in.readInt();
            }
            byte tmpIsWin = in.readByte();
            // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value,
            // including the 2 written for false, gives false.
            this.IsWin = tmpIsWin == 0 ? null : tmpIsWin == 1;
            byte tmpShowLimitHoldLottery = in.readByte();
            this.ShowLimitHoldLottery = tmpShowLimitHoldLottery == 0 ? null : tmpShowLimitHoldLottery == 1;

            this.ImageUrl=in.readString();

        }

        /**
         * Android looks up this static field by name to rebuild DataBean instances, so it must
         * stay public static final and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Plain holder whose primitive FileSource, Status and ShowMessage default to 0 and false.
         * It is not Parcelable, and DataBean's parcel form skips it.
         */
        public static class PrimaryImageBean {

            private String Type;
            private String Url;
            private String Id;
            private int FileSource;
            private int Status;
            private String InternalMessage;
            private boolean ShowMessage;

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getFileSource() {
                return FileSource;
            }

            public void setFileSource(int FileSource) {
                this.FileSource = FileSource;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getInternalMessage() {
                return InternalMessage;
            }

            public void setInternalMessage(String InternalMessage) {
                this.InternalMessage = InternalMessage;
            }

            public boolean isShowMessage() {
                return ShowMessage;
            }

            public void setShowMessage(boolean ShowMessage) {
                this.ShowMessage = ShowMessage;
            }
        }
    }
}
