/*
 * Carries a lottery result: a top-level YourChanceCount plus a DataBean with image, title, bonus,
 * description, point, winner text and routing values. Only DataBean implements Parcelable, so it
 * can travel through a Parcel and be rebuilt by CREATOR, while the outer response cannot. A Parcel
 * holds no field names, so the Parcel constructor and writeToParcel must visit the fields in the
 * same order with the same types.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class DoLotteryResponse extends BaseServerResponse{
    private DataBean Data;
    /**
     * Separate from DataBean.YourChanceCount; nothing here copies one into the other, so each
     * returns only what was set on it.
     */
    private int YourChanceCount;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getYourChanceCount() {
        return YourChanceCount;
    }

    public void setYourChanceCount(int YourChanceCount) {
        this.YourChanceCount = YourChanceCount;
    }

    public static class DataBean implements Parcelable {
        private String ImageUrl;
        /**
         * Parcelable requires this public static CREATOR. createFromParcel delegates to the
         * protected Parcel constructor, and newArray only allocates an array of the given size
         * filled with nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>(){
            @Override
            public final DataBean createFromParcel(Parcel in){
                return new DataBean(in);
            }
            @Override
            public final DataBean[] newArray(int size){
                return new DataBean[size];
            }
        };
        private boolean ActiveForYou;
        private int YourChanceCount;
        private String TitleText;
        private String BonusId;
        private String BonusName;
        private int BonusTypeCode;
        /**
         * Typed as Object and left out of both writeToParcel and the Parcel constructor, so a
         * DataBean rebuilt from a Parcel has it null.
         */
        private Object ExternalBonusGuid;
        private String Description;
        private int Point;
        private String WinnerText;
        private String Routing;


        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public boolean isActiveForYou() {
            return ActiveForYou;
        }

        public void setActiveForYou(boolean activeForYou) {
            ActiveForYou = activeForYou;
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

        public String getBonusId() {
            return BonusId;
        }

        public void setBonusId(String BonusId) {
            this.BonusId = BonusId;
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

        public Object getExternalBonusGuid() {
            return ExternalBonusGuid;
        }

        public void setExternalBonusGuid(Object ExternalBonusGuid) {
            this.ExternalBonusGuid = ExternalBonusGuid;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int point) {
            Point = point;
        }

        public String getWinnerText() {
            return WinnerText;
        }

        public void setWinnerText(String WinnerText) {
            this.WinnerText = WinnerText;
        }

        public String getRouting() {
            return Routing;
        }

        public void setRouting(String Routing) {
            this.Routing = Routing;
        }

        /**
         * Reads the 11 parceled fields in exactly the order writeToParcel wrote them: int, string,
         * string, string, int, string, int, string, byte, string, string. Moving one line here
         * without the same move in writeToParcel would shift every later value into the wrong
         * field.
         */
        protected DataBean(Parcel in) {
            YourChanceCount = in.readInt();
            TitleText = in.readString();
            BonusId = in.readString();
            BonusName = in.readString();
            BonusTypeCode = in.readInt();
            ImageUrl = in.readString();
            Point = in.readInt();
            WinnerText = in.readString();
            // The boolean comes back from a byte: a written 1 gives 1 != 0, which is true, and a
            // written 0 gives false.
            ActiveForYou = in.readByte()!=0;
            Description = in.readString();
            Routing = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(YourChanceCount);
            dest.writeString(TitleText);
            dest.writeString(BonusId);
            dest.writeString(BonusName);
            dest.writeInt(BonusTypeCode);
            dest.writeString(ImageUrl);
            dest.writeInt(Point);
            dest.writeString(WinnerText);
            // Writes true as byte 1 and false as 0, matching the != 0 check in the Parcel
            // constructor.
            dest.writeByte((byte) (ActiveForYou?1:0));
            dest.writeString(Description);
            dest.writeString(Routing);

        }
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

    }


}
