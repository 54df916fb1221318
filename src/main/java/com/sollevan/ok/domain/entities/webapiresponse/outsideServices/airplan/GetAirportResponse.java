/*
 * Airport list response in which Data holds RowsFieldInGetAirport rows, each made of an id, a
 * code, two titles and a city name. Each row is Parcelable, so it can be passed through a Parcel
 * and rebuilt through CREATOR. The Parcel constructor and writeToParcel handle Id, Iata, Title and
 * CityName in the same order.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetAirportResponse extends BaseServerResponse {
    /**
     * Id : 5
     * IATA : DEZ
     * Title : دزفول
     * TitleEn : null
     * CityName : Dezful
     */
    public List<RowsFieldInGetAirport> Data;

    public List<RowsFieldInGetAirport> getData() {
        return Data;
    }

    public void setData(List<RowsFieldInGetAirport> Data) {
        this.Data = Data;
    }

    public static class RowsFieldInGetAirport implements Parcelable {

        /**
         * Id is a long, written with writeLong and read with readLong. Switching either call to an
         * int variant would shift every field read after it.
         */
        private long Id;
        private String Iata;
        /**
         * TitleEn is typed Object, and the sample shows it as null, so check for null and test the
         * runtime type before using it as text.
         */
        private Object TitleEn;
        private String Title;
        private String CityName;

        /**
         * Reads Id, Iata, Title and CityName in that order, the same order writeToParcel writes
         * them. Parcel reads are positional, so the two methods must change together.
         */
        protected RowsFieldInGetAirport(Parcel in) {
            Id = in.readLong();
            Iata = in.readString();
            Title = in.readString();
            CityName = in.readString();
        }

        /**
         * Android calls CREATOR to rebuild rows from a Parcel. newArray only sizes an array of
         * nulls for typed array reads.
         */
        public static final Creator<RowsFieldInGetAirport> CREATOR = new Creator<RowsFieldInGetAirport>() {
            @Override
            public RowsFieldInGetAirport createFromParcel(Parcel in) {
                return new RowsFieldInGetAirport(in);
            }

            @Override
            public RowsFieldInGetAirport[] newArray(int size) {
                return new RowsFieldInGetAirport[size];
            }
        };

        public long getIdField() {
            return Id;
        }

        public void setIdField(long Id) {
            this.Id = Id;
        }

        public String getIATAField() {
            return Iata;
        }

        public void setIATAField(String IATA) {
            this.Iata = IATA;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public Object getTitleEn() {
            return TitleEn;
        }

        public void setTitleEn(Object TitleEn) {
            this.TitleEn = TitleEn;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the contract with the Parcel constructor: one long first, then three
         * strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(Id);
            dest.writeString(Iata);
            dest.writeString(Title);
            dest.writeString(CityName);
        }
    }
}
