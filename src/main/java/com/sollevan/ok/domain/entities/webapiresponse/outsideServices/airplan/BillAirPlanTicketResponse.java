/*
 * Models a ticket bill returned by the server, in which Data holds an outbound leg, a return leg,
 * a total price and a passenger list. BillAirPlanTicketData implements Parcelable: writeToParcel
 * packs it, and CREATOR rebuilds it through the protected Parcel constructor. The write side and
 * the read side must list fields in the same order. GoingBean is the type of both the Going and
 * Return legs, and in the sample its IsReturn flag is false for the outbound leg and true for the
 * return one. PassengerInfoBean describes one traveller with names, identity fields and a ticket
 * price string.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

/**
 * Data is public and is also wrapped by getData and setData, so both paths read or replace the
 * same BillAirPlanTicketData reference.
 */
public class BillAirPlanTicketResponse extends BaseServerResponse {

    /**
     * Going : {"AirLineCode":"EP","AirLineName":"Iran Airtour Airlines","Origin":"THR","Destination":"MHD","DepartureDate":"2018-11-04T23:00:00","ArrivalDate":"2018-11-04T23:00:00","ClassTypeName":"عادی","RemainedStatus":"N/A","RemainedStatusName":"نا مشخص","Id":"H4uer2-dJFUlEW","AirCraft":"737-800","IsReturn":false,"RefundType":"سیستمی قابل استرداد","RefundDescription":"بیشتر خطوط هوایی این بلیط را غیر قابل استرداد می دانند. تعداد اندکی از خطوط هوایی ممکن است این بلیط را با کسر 20 درصد از مبلغ استرداد نمایند.","FlightClass":"C","AdultPrice":74232000,"ChildPrice":0,"InfantPrice":0,"FlightType":0,"NumberOfStops":"توقف نداره","FlightNumber":"EP947","FlightTypeInfo":"توقف نداره","IsSystem":true}
     * Return : {"AirLineCode":"EP","AirLineName":"Iran Airtour Airlines","Origin":"MHD","Destination":"THR","DepartureDate":"2019-11-04T22:00:00","ArrivalDate":"2019-11-04T22:00:00","ClassTypeName":"عادی","RemainedStatus":"N/A","RemainedStatusName":"نا مشخص","Id":"uTjbpe-tNwyD5q","AirCraft":"737-800","IsReturn":true,"RefundType":"سیستمی قابل استرداد","RefundDescription":"بیشتر خطوط هوایی این بلیط را غیر قابل استرداد می دانند. تعداد اندکی از خطوط هوایی ممکن است این بلیط را با کسر 20 درصد از مبلغ استرداد نمایند.","FlightClass":"C","AdultPrice":77190480,"ChildPrice":0,"InfantPrice":0,"FlightType":0,"NumberOfStops":"توقف نداره","FlightNumber":"EP948","FlightTypeInfo":"توقف نداره","IsSystem":true}
     * TotalPrice : 100000
     */

    public BillAirPlanTicketData Data;

    public BillAirPlanTicketData getData() {
        return Data;
    }

    public void setData(BillAirPlanTicketData data) {
        Data = data;
    }

    /**
     * This is a static nested class, so it can be created and parcelled without an enclosing
     * response. The Parcel constructor and writeToParcel form a matched pair.
     */
    public static class BillAirPlanTicketData implements Parcelable {
        /**
         * AirLineCode : EP
         * AirLineName : Iran Airtour Airlines
         * Origin : THR
         * Destination : MHD
         * DepartureDate : 2018-11-04T23:00:00
         * ArrivalDate : 2018-11-04T23:00:00
         * ClassTypeName : عادی
         * RemainedStatus : N/A
         * RemainedStatusName : نا مشخص
         * Id : H4uer2-dJFUlEW
         * AirCraft : 737-800
         * IsReturn : false
         * RefundType : سیستمی قابل استرداد
         * RefundDescription : بیشتر خطوط هوایی این بلیط را غیر قابل استرداد می دانند. تعداد اندکی از خطوط هوایی ممکن است این بلیط را با کسر 20 درصد از مبلغ استرداد نمایند.
         * FlightClass : C
         * AdultPrice : 74232000
         * ChildPrice : 0
         * InfantPrice : 0
         * FlightType : 0
         * NumberOfStops : توقف نداره
         * FlightNumber : EP947
         * FlightTypeInfo : توقف نداره
         * IsSystem : true
         */
        private GoingBean Going;
        /**
         * Return uses the same GoingBean type as Going. The name is legal because Java identifiers
         * are case-sensitive and only lowercase return is reserved.
         */
        private GoingBean Return;
        /**
         * TotalPrice is a String here, while GoingBean.TotalPrice is an int. The sample shows
         * 100000, so any arithmetic needs a parse first, and Integer.parseInt throws
         * NumberFormatException on null or on text that is not digits.
         */
        private String TotalPrice;
        /**
         * PassengerInfo stays null until setPassengerInfo is called, so check it before iterating.
         */
        private List<PassengerInfoBean> PassengerInfo;

        /**
         * Parcel reads are positional, so this constructor must read values in exactly the order
         * writeToParcel wrote them. A field added to one side needs a matching entry at the same
         * position on the other.
         */
        protected BillAirPlanTicketData(Parcel in) {
            TotalPrice = in.readString();
        }

        /**
         * Parcel.writeString accepts null, and readString gives null back, so an unset TotalPrice
         * survives the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TotalPrice);
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR must be public, static, final and named exactly this, because Android looks it
         * up by reflection when unparcelling. newArray returns an array of nulls of the requested
         * size.
         */
        public static final Creator<BillAirPlanTicketData> CREATOR = new Creator<BillAirPlanTicketData>() {
            @Override
            public BillAirPlanTicketData createFromParcel(Parcel in) {
                return new BillAirPlanTicketData(in);
            }

            @Override
            public BillAirPlanTicketData[] newArray(int size) {
                return new BillAirPlanTicketData[size];
            }
        };

        public GoingBean getGoing() {
            return Going;
        }

        public void setGoing(GoingBean Going) {
            this.Going = Going;
        }

        public GoingBean getReturn() {
            return Return;
        }

        public void setReturn(GoingBean Return) {
            this.Return = Return;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are visible in
         * this object.
         */
        public List<PassengerInfoBean> getPassengerInfo() {
            return PassengerInfo;
        }

        public void setPassengerInfo(List<PassengerInfoBean> PassengerInfo) {
            this.PassengerInfo = PassengerInfo;
        }

        /**
         * Holds one flight leg. It is a plain static holder with no Parcelable support of its own.
         */
        public static class GoingBean {


            private String AirLineCode;
            /**
             * AirLineImage and AirLineImage2X do not appear in the sample leg and stay null until
             * set.
             */
            private String AirLineImage;
            private String AirLineImage2X;
            private String AirLineName;
            /**
             * Origin and Destination are plain strings, three-letter codes in the sample, and
             * nothing here checks their length or format.
             */
            private String Origin;
            private String Destination;
            /**
             * DepartureDate and ArrivalDate are raw strings in the yyyy-MM-dd'T'HH:mm:ss pattern
             * seen in the sample, with no time zone. Nothing here parses them, so parse before
             * comparing.
             */
            private String DepartureDate;
            private String ArrivalDate;
            private String ClassTypeName;
            private String RemainedStatus;
            private String RemainedStatusName;
            /**
             * Id is a String here, unlike the int FlightId in ReserveRequest's leg types, so
             * values cannot be copied across without conversion.
             */
            private String Id;
            private String AirCraft;
            private boolean IsReturn;
            private String RefundType;
            private String RefundDescription;
            private String FlightClass;
            /**
             * Prices are int, which caps each at 2,147,483,647. The sample adult fare of 74232000
             * fits about 28 times over. Summing 29 such fares in int (2,152,728,000) overflows, so
             * use long for totals.
             */
            private int AdultPrice;
            private int ChildPrice;
            private int InfantPrice;
            private int FlightType;
            /**
             * NumberOfStops and FlightTypeInfo are strings that hold words rather than digits in
             * the sample, so do not parse them as counts.
             */
            private String NumberOfStops;
            private String FlightNumber;
            private String FlightTypeInfo;
            private boolean IsSystem;

            /**
             * This int TotalPrice is absent from the sample leg and reads 0 until set. It is
             * separate from BillAirPlanTicketData's String TotalPrice.
             */
            private int TotalPrice;

            public boolean isIsSystem() {
                return IsSystem;
            }

            public void setIsSystem(boolean IsSystem) {
                this.IsSystem = IsSystem;
            }

            public int getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(int TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public int getAdultPrice() {
                return AdultPrice;
            }

            public void setAdultPrice(int AdultPrice) {
                this.AdultPrice = AdultPrice;
            }

            public int getChildPrice() {
                return ChildPrice;
            }

            public void setChildPrice(int ChildPrice) {
                this.ChildPrice = ChildPrice;
            }

            public int getInfantPrice() {
                return InfantPrice;
            }

            public void setInfantPrice(int InfantPrice) {
                this.InfantPrice = InfantPrice;
            }

            public String getAirLineCode() {
                return AirLineCode;
            }

            public void setAirLineCode(String AirLineCode) {
                this.AirLineCode = AirLineCode;
            }

            public String getAirLineImage() {
                return AirLineImage;
            }

            public void setAirLineImage(String AirLineImage) {
                this.AirLineImage = AirLineImage;
            }

            public String getAirLineImage2X() {
                return AirLineImage2X;
            }

            public void setAirLineImage2X(String AirLineImage2X) {
                this.AirLineImage2X = AirLineImage2X;
            }

            public String getAirLineName() {
                return AirLineName;
            }

            public void setAirLineName(String AirLineName) {
                this.AirLineName = AirLineName;
            }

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

            public String getArrivalDate() {
                return ArrivalDate;
            }

            public void setArrivalDate(String ArrivalDate) {
                this.ArrivalDate = ArrivalDate;
            }

            public String getClassTypeName() {
                return ClassTypeName;
            }

            public void setClassTypeName(String ClassTypeName) {
                this.ClassTypeName = ClassTypeName;
            }

            public String getRemainedStatus() {
                return RemainedStatus;
            }

            public void setRemainedStatus(String RemainedStatus) {
                this.RemainedStatus = RemainedStatus;
            }

            public String getRemainedStatusName() {
                return RemainedStatusName;
            }

            public void setRemainedStatusName(String RemainedStatusName) {
                this.RemainedStatusName = RemainedStatusName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getAirCraft() {
                return AirCraft;
            }

            public void setAirCraft(String AirCraft) {
                this.AirCraft = AirCraft;
            }

            /**
             * IsReturn reads false until set, and in the sample only the return leg carries true.
             */
            public boolean isIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(boolean IsReturn) {
                this.IsReturn = IsReturn;
            }

            public String getRefundType() {
                return RefundType;
            }

            public void setRefundType(String RefundType) {
                this.RefundType = RefundType;
            }

            public String getRefundDescription() {
                return RefundDescription;
            }

            public void setRefundDescription(String RefundDescription) {
                this.RefundDescription = RefundDescription;
            }

            public String getFlightClass() {
                return FlightClass;
            }

            public void setFlightClass(String FlightClass) {
                this.FlightClass = FlightClass;
            }


            public int getFlightType() {
                return FlightType;
            }

            public void setFlightType(int FlightType) {
                this.FlightType = FlightType;
            }

            public String getNumberOfStops() {
                return NumberOfStops;
            }

            public void setNumberOfStops(String NumberOfStops) {
                this.NumberOfStops = NumberOfStops;
            }

            public String getFlightNumber() {
                return FlightNumber;
            }

            public void setFlightNumber(String FlightNumber) {
                this.FlightNumber = FlightNumber;
            }

            public String getFlightTypeInfo() {
                return FlightTypeInfo;
            }

            public void setFlightTypeInfo(String FlightTypeInfo) {
                this.FlightTypeInfo = FlightTypeInfo;
            }

        }

        /**
         * Holds one traveller. Country, PasportNo and PasportExpireDate are typed Object, so
         * callers must check for null and test the runtime type before treating them as text or
         * dates.
         */
        public static class PassengerInfoBean {
            /**
             * Nationality : true
             * Country : null
             * Gender : true
             * BirthDate :
             * Ages : 1
             * PasportNo : null
             * PasportExpireDate : null
             * TicketPrice : 50000000
             */

            private String PersianFirstName;
            private String PersianLastName;
            private String EnglishFirstName;
            private String EnglishLastName;
            /**
             * Nationality and Gender are primitive booleans, so unset values read false and cannot
             * be told apart from an explicit false.
             */
            private boolean Nationality;
            private Object Country;
            private String NationalCode;
            private boolean Gender;
            private String MobileNumber;
            private String BirthDate;
            private int Ages;
            private Object PasportNo;
            private Object PasportExpireDate;
            /**
             * TicketPrice is a String, unlike the int prices on GoingBean. The sample value
             * 50000000 parses with Integer.parseInt because it is below 2,147,483,647.
             */
            private String TicketPrice;

            public String getPersianFirstName() {
                return PersianFirstName;
            }

            public void setPersianFirstName(String PersianFirstName) {
                this.PersianFirstName = PersianFirstName;
            }

            public String getPersianLastName() {
                return PersianLastName;
            }

            public void setPersianLastName(String PersianLastName) {
                this.PersianLastName = PersianLastName;
            }

            public String getEnglishFirstName() {
                return EnglishFirstName;
            }

            public void setEnglishFirstName(String EnglishFirstName) {
                this.EnglishFirstName = EnglishFirstName;
            }

            public String getEnglishLastName() {
                return EnglishLastName;
            }

            public void setEnglishLastName(String EnglishLastName) {
                this.EnglishLastName = EnglishLastName;
            }

            public boolean isNationality() {
                return Nationality;
            }

            public void setNationality(boolean Nationality) {
                this.Nationality = Nationality;
            }

            public Object getCountry() {
                return Country;
            }

            public void setCountry(Object Country) {
                this.Country = Country;
            }

            public String getNationalCode() {
                return NationalCode;
            }

            public void setNationalCode(String NationalCode) {
                this.NationalCode = NationalCode;
            }

            public boolean isGender() {
                return Gender;
            }

            public void setGender(boolean Gender) {
                this.Gender = Gender;
            }

            public String getMobileNumber() {
                return MobileNumber;
            }

            public void setMobileNumber(String MobileNumber) {
                this.MobileNumber = MobileNumber;
            }

            public String getBirthDate() {
                return BirthDate;
            }

            public void setBirthDate(String BirthDate) {
                this.BirthDate = BirthDate;
            }

            public int getAges() {
                return Ages;
            }

            public void setAges(int Ages) {
                this.Ages = Ages;
            }

            public Object getPasportNo() {
                return PasportNo;
            }

            public void setPasportNo(Object PasportNo) {
                this.PasportNo = PasportNo;
            }

            public Object getPasportExpireDate() {
                return PasportExpireDate;
            }

            public void setPasportExpireDate(Object PasportExpireDate) {
                this.PasportExpireDate = PasportExpireDate;
            }

            public String getTicketPrice() {
                return TicketPrice;
            }

            public void setTicketPrice(String TicketPrice) {
                this.TicketPrice = TicketPrice;
            }
        }
    }


}
