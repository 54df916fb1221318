/*
 * Request body for reserving flights. It extends BaseServerRequest and carries passenger ids,
 * contact fields, terminal id and password, sale channel and airport type codes, passenger counts,
 * origin and destination names, and one GoingEntity plus one ReturnEntity for the chosen legs.
 * GoingEntity and ReturnEntity have identical fields and accessors but are separate static types.
 * A value of one cannot be assigned to the other, and a field added to one must be added to the
 * other by hand. The class is a plain holder with no checks, so keeping counts, ids and legs
 * consistent falls to the code that fills it.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerRequest;

import java.util.List;

public class ReserveRequest extends BaseServerRequest {
    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show up
     * in this request.
     */
    private List<String> PassengerInfoId;
    /**
     * Phone, Mobile and Email are stored exactly as given, with no format checks.
     */
    private String Phone;
    /**
     * SaleChannel and AirportType are bare ints with no named constants here, and they read 0
     * until set.
     */
    private int SaleChannel;
    private int AirportType;
    private String Email;
    private String TerminalId;
    private String TerminalPassword;
    private GoingEntity Going;
    /**
     * Return stays null until setReturn is called, and nothing in this class requires it to be
     * set.
     */
    private ReturnEntity Return;
    private String Mobile;
    /**
     * OriginName and DestinationName are plain strings kept apart from the Origin and Destination
     * fields inside each leg, and nothing keeps them in step.
     */
    private String OriginName;
    private String DestinationName;
    /**
     * The counts are set independently of PassengerInfoId. Nothing here checks that their sum
     * matches the number of ids, for example 2 + 1 + 0 = 3 ids for two adults and one child.
     */
    private int AdultCount;
    private int ChildCount;
    private int InfantCount;

    public List<String> getPassengerInfoId() {
        return PassengerInfoId;
    }

    public void setPassengerInfoId(List<String> passengerInfoId) {
        PassengerInfoId = passengerInfoId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public ReturnEntity getReturn() {
        return Return;
    }

    /**
     * The parameter is named aReturn because return is a keyword, and the field Return differs
     * from that keyword only by case.
     */
    public void setReturn(ReturnEntity aReturn) {
        Return = aReturn;
    }

    public String getTerminalPassword() {
        return TerminalPassword;
    }

    public void setTerminalPassword(String terminalPassword) {
        TerminalPassword = terminalPassword;
    }

    public GoingEntity getGoing() {
        return Going;
    }

    public void setGoing(GoingEntity going) {
        Going = going;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getSaleChannel() {
        return SaleChannel;
    }

    public void setSaleChannel(int saleChannel) {
        SaleChannel = saleChannel;
    }

    public int getAirportType() {
        return AirportType;
    }

    public void setAirportType(int airportType) {
        AirportType = airportType;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }

    public String getDestinationName() {
        return DestinationName;
    }

    public void setDestinationName(String DestinationName) {
        this.DestinationName = DestinationName;
    }

    public String getOriginName() {
        return OriginName;
    }

    public void setOriginName(String OriginName) {
        this.OriginName = OriginName;
    }

    /**
     * Holds the return leg of the booking, with the same fields and accessors as GoingEntity.
     */
    public static class ReturnEntity {
        private String AirlineCode;
        private String Origin;
        private String Destination;
        /**
         * FlightDate is a raw string, and nothing here parses or checks its format.
         */
        private String FlightDate;
        private String FlightClass;
        /**
         * Prices are int, capped at 2,147,483,647. Three adults at 74232000 each multiply to
         * 222,696,000, well inside range, but 29 such fares (2,152,728,000) overflow.
         */
        private int AdultPrice;
        private int FlightId;
        /**
         * IsSystem reads false until set, and its getter is isIsSystem.
         */
        private boolean IsSystem;
        private int InfantPrice;
        private int ChildPrice;
        private String FlightNumber;
        private String AirlineName;

        public String getAirlineCode() {
            return AirlineCode;
        }

        public void setAirlineCode(String AirlineCode) {
            this.AirlineCode = AirlineCode;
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

        public String getFlightDate() {
            return FlightDate;
        }

        public void setFlightDate(String FlightDate) {
            this.FlightDate = FlightDate;
        }

        public String getFlightClass() {
            return FlightClass;
        }

        public void setFlightClass(String FlightClass) {
            this.FlightClass = FlightClass;
        }

        public int getAdultPrice() {
            return AdultPrice;
        }

        public void setAdultPrice(int AdultPrice) {
            this.AdultPrice = AdultPrice;
        }

        public int getFlightId() {
            return FlightId;
        }

        public void setFlightId(int FlightId) {
            this.FlightId = FlightId;
        }

        public boolean isIsSystem() {
            return IsSystem;
        }

        public void setIsSystem(boolean IsSystem) {
            this.IsSystem = IsSystem;
        }

        public int getInfantPrice() {
            return InfantPrice;
        }

        public void setInfantPrice(int InfantPrice) {
            this.InfantPrice = InfantPrice;
        }

        public int getChildPrice() {
            return ChildPrice;
        }

        public void setChildPrice(int ChildPrice) {
            this.ChildPrice = ChildPrice;
        }

        public String getFlightNumber() {
            return FlightNumber;
        }

        public void setFlightNumber(String FlightNumber) {
            this.FlightNumber = FlightNumber;
        }

        public String getAirlineName() {
            return AirlineName;
        }

        public void setAirlineName(String AirlineName) {
            this.AirlineName = AirlineName;
        }
    }

    /**
     * Holds the outbound leg and matches ReturnEntity field for field. A field added here is
     * absent from ReturnEntity unless it is added there too.
     */
    public static class GoingEntity {
        private String AirlineCode;
        private String Origin;
        private String Destination;
        private String FlightDate;
        private String FlightClass;
        private int AdultPrice;
        /**
         * FlightId is an int, so any id beyond 2,147,483,647 cannot be held.
         */
        private int FlightId;
        private boolean IsSystem;
        private int InfantPrice;
        private int ChildPrice;
        private String FlightNumber;
        private String AirlineName;

        public String getAirlineCode() {
            return AirlineCode;
        }

        public void setAirlineCode(String AirlineCode) {
            this.AirlineCode = AirlineCode;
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

        public String getFlightDate() {
            return FlightDate;
        }

        public void setFlightDate(String FlightDate) {
            this.FlightDate = FlightDate;
        }

        public String getFlightClass() {
            return FlightClass;
        }

        public void setFlightClass(String FlightClass) {
            this.FlightClass = FlightClass;
        }

        public int getAdultPrice() {
            return AdultPrice;
        }

        public void setAdultPrice(int AdultPrice) {
            this.AdultPrice = AdultPrice;
        }

        public int getFlightId() {
            return FlightId;
        }

        public void setFlightId(int FlightId) {
            this.FlightId = FlightId;
        }

        public boolean isIsSystem() {
            return IsSystem;
        }

        public void setIsSystem(boolean IsSystem) {
            this.IsSystem = IsSystem;
        }

        public int getInfantPrice() {
            return InfantPrice;
        }

        public void setInfantPrice(int InfantPrice) {
            this.InfantPrice = InfantPrice;
        }

        public int getChildPrice() {
            return ChildPrice;
        }

        public void setChildPrice(int ChildPrice) {
            this.ChildPrice = ChildPrice;
        }

        public String getFlightNumber() {
            return FlightNumber;
        }

        public void setFlightNumber(String FlightNumber) {
            this.FlightNumber = FlightNumber;
        }

        public String getAirlineName() {
            return AirlineName;
        }

        public void setAirlineName(String AirlineName) {
            this.AirlineName = AirlineName;
        }
    }
}
