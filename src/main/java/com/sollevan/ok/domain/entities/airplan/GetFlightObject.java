/*
 * Bundles a flight search request: route, dates and passenger counts in FilghtRequestBean,
 * together with a terminal id, password, class type and system flag. An instance can be copied
 * with clone or passed between Android components as a Parcelable. The parcel carries only
 * ClassType, IsSystem, TerminalId and Password, in that order. As a result, an instance rebuilt
 * from a parcel has a null FilghtRequest.
 */
package com.sollevan.ok.domain.entities.airplan;

import android.os.Parcel;
import android.os.Parcelable;

public class GetFlightObject implements Parcelable, Cloneable {

    private FilghtRequestBean FilghtRequest;
    private String TerminalId;
    private String Password;
    /**
     * Boxed so that an unset value (null) can be told apart from any number, which is why the
     * parcel needs a presence byte before it.
     */
    private Integer ClassType;
    /**
     * Has three states (null, true and false), which are packed into one byte in the parcel.
     */
    private Boolean IsSystem;

    /**
     * Leaves every field null, including FilghtRequest, so getFilghtRequest returns null until
     * setFilghtRequest is called.
     */
    public GetFlightObject() {

    }

    protected GetFlightObject(Parcel in) {
        // A leading 0 byte means ClassType was null and no int follows; otherwise the int comes
        // next, mirroring writeToParcel.
        if (in.readByte() == 0) {
            ClassType = null;
        } else {
            ClassType = in.readInt();
        }
        byte tmpIsSystem = in.readByte();
        // Decodes the three-state byte: 0 becomes null, 1 becomes true, and any other value, such
        // as 2, becomes false.
        IsSystem = tmpIsSystem == 0 ? null : tmpIsSystem == 1;
        TerminalId = in.readString();
        Password = in.readString();
    }

    public static final Creator<GetFlightObject> CREATOR = new Creator<GetFlightObject>() {
        @Override
        public GetFlightObject createFromParcel(Parcel in) {
            return new GetFlightObject(in);
        }

        @Override
        public GetFlightObject[] newArray(int size) {
            return new GetFlightObject[size];
        }
    };

    public Integer getClassType() {
        return ClassType;
    }

    public void setClassType(Integer classType) {
        ClassType = classType;
    }

    public Boolean isIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(Boolean isSystem) {
        IsSystem = isSystem;
    }

    public FilghtRequestBean getFilghtRequest() {
        return FilghtRequest;
    }

    public void setFilghtRequest(FilghtRequestBean FilghtRequest) {
        this.FilghtRequest = FilghtRequest;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String TerminalId) {
        this.TerminalId = TerminalId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte must come before the int so the reader knows whether to consume an int
        // next.
        if (ClassType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ClassType);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (IsSystem == null ? 0 : IsSystem ? 1 : 2));
        dest.writeString(TerminalId);
        dest.writeString(Password);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same FilghtRequestBean reference,
     * and a change to that bean through one copy is seen through the other.
     */
    @Override
    public GetFlightObject clone() throws CloneNotSupportedException {
        return (GetFlightObject) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Search criteria for one trip: origin and destination codes, titles and city names, departure
     * and return dates, passenger counts by age group, and an airport type.
     */
    public static class FilghtRequestBean {

        private String Origin;
        private String Destination;
        private String DepartureDate;
        private String ReturningDate;
        private int AdultCount;
        private int ChildCount;
        private int InfantCount;
        private int AirportType;
        private String destCityName;
        private String originCityName;
        private String OriginTitle;
        private String DestinationTitle;
        /**
         * Shadow of the returning date. setReturningDate writes both fields, while
         * setTempReturningDate changes only this one, so the two can differ until the next
         * setReturningDate.
         */
        private String tempReturningDate;

        public String getOrigin() {
            return Origin;
        }

        public void setOrigin(String Origin) {
            this.Origin = Origin;
        }

        public String getDestination() {
            return Destination;
        }

        public void setDestination(String Destination) {
            this.Destination = Destination;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public String getReturningDate() {
            return ReturningDate;
        }

        public void setReturningDate(String ReturningDate) {
            this.tempReturningDate = ReturningDate;
            this.ReturningDate = ReturningDate;
        }

        public int getAdultCount() {
            return AdultCount;
        }

        public void setAdultCount(int AdultCount) {
            this.AdultCount = AdultCount;
        }

        public int getChildCount() {
            return ChildCount;
        }

        public void setChildCount(int ChildCount) {
            this.ChildCount = ChildCount;
        }

        public int getInfantCount() {
            return InfantCount;
        }

        public void setInfantCount(int InfantCount) {
            this.InfantCount = InfantCount;
        }

        public int getAirportType() {
            return AirportType;
        }

        public void setAirportType(int AirportType) {
            this.AirportType = AirportType;
        }

        public String getDestCityName() {
            return destCityName;
        }

        public void setDestCityName(String DestCityName) {
            this.destCityName = DestCityName;
        }

        public String getOriginCityName() {
            return originCityName;
        }

        public void setOriginCityName(String OriginCityName) {
            this.originCityName = OriginCityName;
        }

        public String getOriginTitle() {
            return OriginTitle;
        }

        public void setOriginTitle(String originTitle) {
            OriginTitle = originTitle;
        }

        /**
         * The accessor names say DestTitle, while the field is DestinationTitle.
         */
        public String getDestTitle() {
            return DestinationTitle;
        }

        public void setDestTitle(String destTitle) {
            DestinationTitle = destTitle;
        }

        public String getTempReturningDate() {
            return tempReturningDate;
        }

        public void setTempReturningDate(String tempReturningDate) {
            this.tempReturningDate = tempReturningDate;
        }
    }
}
