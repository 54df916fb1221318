/*
 * Wraps a DataBean holding four title strings and a list of CountryAndLanguageBean entries. Each
 * entry pairs country fields (id, int code, area code, name, abbreviation) with language fields
 * (code, name, default flag, abbreviation), plus an int Direction and an image URL. Only the entry
 * type implements Parcelable: its Parcel constructor and writeToParcel walk the same 11 fields in
 * the same order, so an entry can pass through a Parcel and be rebuilt by CREATOR. DataBean and
 * the outer response are plain holders with getters and setters and are not parceled here.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetCountryAndLanguageResponse extends BaseServerResponse {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an enclosing response. The titles come in two
     * pairs, one with an _fa suffix and one with _en; nothing in this class picks between them.
     */
    public static class DataBean {

        private String Title1_fa;
        private String Title2_fa;
        private String Title1_en;
        private String Title2_en;
        /**
         * No initializer, so getCountryAndLanguage returns null, not an empty list, until
         * setCountryAndLanguage runs. The setter keeps the caller's list reference rather than a
         * copy.
         */
        private List<CountryAndLanguageBean> CountryAndLanguage;

        public String getTitle1_fa() {
            return Title1_fa;
        }

        public void setTitle1_fa(String Title1_fa) {
            this.Title1_fa = Title1_fa;
        }

        public String getTitle2_fa() {
            return Title2_fa;
        }

        public void setTitle2_fa(String Title2_fa) {
            this.Title2_fa = Title2_fa;
        }

        public String getTitle1_en() {
            return Title1_en;
        }

        public void setTitle1_en(String Title1_en) {
            this.Title1_en = Title1_en;
        }

        public String getTitle2_en() {
            return Title2_en;
        }

        public void setTitle2_en(String Title2_en) {
            this.Title2_en = Title2_en;
        }

        public List<CountryAndLanguageBean> getCountryAndLanguage() {
            return CountryAndLanguage;
        }

        public void setCountryAndLanguage(List<CountryAndLanguageBean> CountryAndLanguage) {
            this.CountryAndLanguage = CountryAndLanguage;
        }

        public static class CountryAndLanguageBean implements Parcelable {
            /**
             * Parcelable requires this public static CREATOR. createFromParcel hands the Parcel to
             * the protected constructor, and newArray only allocates an array of n nulls.
             */
            public static final Creator<CountryAndLanguageBean> CREATOR = new Creator<CountryAndLanguageBean>() {
                @Override
                public final CountryAndLanguageBean createFromParcel(Parcel parcel) {
                    return new CountryAndLanguageBean(parcel);
                }

                @Override
                public final CountryAndLanguageBean[] newArray(int n) {
                    return new CountryAndLanguageBean[n];
                }
            };

            private String CountryId;
            private int CountryCode;
            private String AreaCode;
            private String CountryName;
            private String CountryAbbreviationCode;
            private String LanguageCode;
            private String LanguageName;
            private boolean IsDefualtLanguage;
            private String LanguageAbbreviationCode;
            private int Direction;
            private String ImageUrl;

            /**
             * Reads in the write order: string, int, string, string, string, string, string, byte,
             * string, int, string. Any field that is added or moved must change here and in
             * writeToParcel together, or every later field would read the wrong value.
             */
            protected CountryAndLanguageBean(Parcel in) {
                CountryId = in.readString();
                CountryCode = in.readInt();
                AreaCode = in.readString();
                CountryName = in.readString();
                CountryAbbreviationCode = in.readString();
                LanguageCode = in.readString();
                LanguageName = in.readString();
                // The flag travels as a byte: writeToParcel stores true as 1, and 1 != 0 restores
                // true, while 0 restores false.
                IsDefualtLanguage = in.readByte() != 0;
                LanguageAbbreviationCode = in.readString();
                Direction = in.readInt();
                ImageUrl = in.readString();
            }

            public String getCountryId() {
                return CountryId;
            }

            public void setCountryId(String CountryId) {
                this.CountryId = CountryId;
            }

            public int getCountryCode() {
                return CountryCode;
            }

            public void setCountryCode(int CountryCode) {
                this.CountryCode = CountryCode;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            public String getCountryName() {
                return CountryName;
            }

            public void setCountryName(String CountryName) {
                this.CountryName = CountryName;
            }

            public String getCountryAbbreviationCode() {
                return CountryAbbreviationCode;
            }

            public void setCountryAbbreviationCode(String CountryAbbreviationCode) {
                this.CountryAbbreviationCode = CountryAbbreviationCode;
            }

            public String getLanguageCode() {
                return LanguageCode;
            }

            public void setLanguageCode(String LanguageCode) {
                this.LanguageCode = LanguageCode;
            }

            public String getLanguageName() {
                return LanguageName;
            }

            public void setLanguageName(String LanguageName) {
                this.LanguageName = LanguageName;
            }

            public boolean isDefualtLanguage() {
                return IsDefualtLanguage;
            }

            public void setIsDefualtLanguage(boolean IsDefualtLanguage) {
                this.IsDefualtLanguage = IsDefualtLanguage;
            }

            public String getLanguageAbbreviationCode() {
                return LanguageAbbreviationCode;
            }

            public void setLanguageAbbreviationCode(String LanguageAbbreviationCode) {
                this.LanguageAbbreviationCode = LanguageAbbreviationCode;
            }

            public int getDirection() {
                return Direction;
            }

            public void setDirection(int Direction) {
                this.Direction = Direction;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(CountryId);
                dest.writeInt(CountryCode);
                dest.writeString(AreaCode);
                dest.writeString(CountryName);
                dest.writeString(CountryAbbreviationCode);
                dest.writeString(LanguageCode);
                dest.writeString(LanguageName);
                // Writes the boolean as one byte, 1 or 0, to match the != 0 check in the Parcel
                // constructor.
                dest.writeByte((byte) (IsDefualtLanguage ? 1 : 0));
                dest.writeString(LanguageAbbreviationCode);
                dest.writeInt(Direction);
                dest.writeString(ImageUrl);
            }
        }
    }
}
