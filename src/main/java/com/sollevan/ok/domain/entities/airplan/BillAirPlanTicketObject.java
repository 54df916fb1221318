/*
 * Groups the outbound and return flight legs of a ticket with a list of passenger info ids. Both
 * legs use the same GoingBean type, which holds the prices, airline details, route, times, class
 * and refund data of one flight as plain fields with getters and setters. The class has no
 * Parcelable or Serializable support and does no validation; it stores every value as given.
 */
package com.sollevan.ok.domain.entities.airplan;

import java.util.List;

public class BillAirPlanTicketObject {

    /**
     * Outbound leg. The constructor stores it as given and accepts null.
     */
    private GoingBean Going;
    /**
     * Return leg, of the same GoingBean type as Going. Since return is a Java keyword, the
     * constructor and setter name the parameter returnBean.
     */
    private GoingBean Return;
    /**
     * Passenger record ids as strings. The list is kept by reference, so changes the caller makes
     * later show up here.
     */
    private List<String> PassengerInfoId;

    /**
     * Takes the two legs and the passenger id list in that order. Any of them may be null, because
     * nothing is checked.
     */
    public BillAirPlanTicketObject(GoingBean going, GoingBean returnBean, List<String> passengerInfoId) {
        Going = going;
        Return = returnBean;
        PassengerInfoId = passengerInfoId;
    }

    public GoingBean getGoing() {
        return Going;
    }

    public void setGoing(GoingBean going) {
        Going = going;
    }

    public GoingBean getReturn() {
        return Return;
    }

    public void setReturn(GoingBean returnBean) {
        Return = returnBean;
    }

    public List<String> getPassengerInfoId() {
        return PassengerInfoId;
    }

    public void setPassengerInfoId(List<String> passengerInfoId) {
        PassengerInfoId = passengerInfoId;
    }

    /**
     * Holds the details of one flight leg. All fields are set together through the single
     * 26-argument constructor, and each has a plain getter and setter afterwards.
     */
    public static class GoingBean {

        /**
         * Boolean fields keep their Is prefix, so their getters are named isIsSystem and
         * isIsReturn.
         */
        private boolean IsSystem;
        /**
         * Prices are whole ints. This class fixes no unit, and it neither computes nor checks any
         * relation between TotalPrice and the per-passenger prices.
         */
        private int TotalPrice;
        private int AdultPrice;
        private int ChildPrice;
        private int InfantPrice;
        /**
         * AirLineImage and AirLineImage2X are separate strings, and this class does not derive one
         * from the other.
         */
        private String AirLineCode;
        private String AirLineImage;
        private String AirLineImage2X;
        private String AirLineName;
        private String Origin;
        private String Destination;
        /**
         * Dates are kept as strings, so their format is whatever the caller supplies. Nothing here
         * parses or compares them.
         */
        private String DepartureDate;
        private String ArrivalDate;
        private String ClassTypeName;
        /**
         * RemainedStatus and RemainedStatusName are independent strings, with no mapping between
         * them in this class.
         */
        private String RemainedStatus;
        private String RemainedStatusName;
        private String Id;
        private String AirCraft;
        /**
         * Each leg has its own value, so Going and Return each carry one. Nothing ties this flag
         * to the slot of the outer object that holds the leg.
         */
        private boolean IsReturn;
        private String RefundDescription;
        private String RefundType;
        private String FlightClass;
        /**
         * FlightType is an int and FlightTypeInfo is a separate string. The class keeps them apart
         * and converts neither into the other.
         */
        private int FlightType;
        /**
         * NumberOfStops is a string rather than a number, so any arithmetic on it needs parsing
         * first.
         */
        private String NumberOfStops;
        private String FlightNumber;
        private String FlightTypeInfo;

        /**
         * Parameters follow the field order exactly. Many neighbouring parameters share a type,
         * such as the run of Strings from airLineCode to airCraft. Passing two of them in the
         * wrong order still compiles and silently swaps the values.
         */
        public GoingBean(boolean isSystem, int totalPrice, int adultPrice, int childPrice, int infantPrice, String airLineCode, String airLineImage, String airLineImage2X, String airLineName, String origin, String destination, String departureDate, String arrivalDate, String classTypeName, String remainedStatus, String remainedStatusName, String id, String airCraft, boolean isReturn, String refundDescription, String refundType, String flightClass, int flightType, String numberOfStops, String flightNumber, String flightTypeInfo) {
            IsSystem = isSystem;
            TotalPrice = totalPrice;
            AdultPrice = adultPrice;
            ChildPrice = childPrice;
            InfantPrice = infantPrice;
            AirLineCode = airLineCode;
            AirLineImage = airLineImage;
            AirLineImage2X = airLineImage2X;
            AirLineName = airLineName;
            Origin = origin;
            Destination = destination;
            DepartureDate = departureDate;
            ArrivalDate = arrivalDate;
            ClassTypeName = classTypeName;
            RemainedStatus = remainedStatus;
            RemainedStatusName = remainedStatusName;
            Id = id;
            AirCraft = airCraft;
            IsReturn = isReturn;
            RefundDescription = refundDescription;
            RefundType = refundType;
            FlightClass = flightClass;
            FlightType = flightType;
            NumberOfStops = numberOfStops;
            FlightNumber = flightNumber;
            FlightTypeInfo = flightTypeInfo;
        }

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

        public boolean isIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(boolean IsReturn) {
            this.IsReturn = IsReturn;
        }

        public String getRefundDescription() {
            return RefundDescription;
        }

        public void setRefundDescription(String RefundDescription) {
            this.RefundDescription = RefundDescription;
        }

        public String getRefundType() {
            return RefundType;
        }

        public void setRefundType(String RefundType) {
            this.RefundType = RefundType;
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
}
