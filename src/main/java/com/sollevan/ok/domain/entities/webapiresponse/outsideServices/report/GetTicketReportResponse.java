/*
 * Reply to a ticket-report query. BaseServerResponse supplies the shared fields, and Data is a
 * list of DataEntity records. Each record holds going-leg airline and flight fields, matching
 * return-leg fields, contact details, price and payment values, and a nested PassengerInfoList.
 * The response and both nested classes implement Serializable, so a whole report can pass through
 * Java serialization as one object graph. All fields are plain values with matching accessors and
 * no validation, and strings and lists stay null until set.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.io.Serializable;
import java.util.List;

public class GetTicketReportResponse extends BaseServerResponse implements Serializable{

    /**
     * getData returns this list as stored, so changes made through it show up in this response.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * Stores the given list without copying, so a caller that keeps and edits it changes this
     * response's Data.
     */
    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Serializable; it is a non-static inner class, so serializing it also takes along the
     * enclosing GetTicketReportResponse, which is serializable as well.
     */
    public class DataEntity implements Serializable{

        /**
         * Kept under this spelling, which getOrginiata and setOrginiata share, so a rename must
         * change the field and both accessors together.
         */
        private String Orginiata;
        /**
         * Going-leg group of airline code, airline name, flight number and image value, all text.
         * The return leg mirrors these four in ReturnAirlineCode through ReturnAirLineImage.
         */
        private String GoingAirlineCode;
        private String GoingAirlineName;
        private String GoingFlightNumber;
        private String GoingAirLineImage;
        private String OriginName;
        /**
         * Time and date are separate strings here (DepartureDate sits further down), as are
         * ReturningDate and ReturningTime. No format is parsed or checked, so any combining or
         * comparing must happen in the caller.
         */
        private String DepartureTime;
        private String ReturningDate;
        private String ReturningTime;
        private String ReturnAirlineCode;
        private String ReturnAirlineName;
        private String ReturnFlightNumber;
        private String ReturnAirLineImage;
        /**
         * Email, Mobile and Phone are free text with no checks, and any of them may be null.
         */
        private String Email;
        private String Mobile;
        private String Phone;
        /**
         * The total price is a String, not a number, so arithmetic needs parsing first, and the
         * caller must handle null or non-numeric values. Nothing here keeps it equal to the sum of
         * the passengers' PassengerTicketPrice strings.
         */
        private String SumPrice;
        private String Authority;
        private String DepartureDate;
        /**
         * The flight ids are ints, so an unset id reads 0. A caller can tell an unset
         * ReturnFlightId from a real 0 only through other fields, such as ReturnFlightNumber being
         * null.
         */
        private int GoingFlightId;
        private int ReturnFlightId;
        /**
         * Unlike the flight ids and Paymentid, this id is a String, so it stays null rather than 0
         * when unset.
         */
        private String TicketRequestHistoryId;
        /**
         * Spelled with a lowercase id, and getPaymentid and setPaymentid match that spelling. It
         * reads 0 when unset.
         */
        private int Paymentid;
        /**
         * The destination pair mirrors Orginiata and OriginName. Destinationiata keeps its
         * spelling in both accessors.
         */
        private String Destinationiata;
        private String DestinationName;

        /**
         * Passengers on this record. The list is null until setPassengerInfoList runs, and the
         * getter hands back the stored list itself.
         */
        private List<PassengerInfoListEntity> PassengerInfoList;

        public String getOrginiata() {
            return Orginiata;
        }

        public void setOrginiata(String Orginiata) {
            this.Orginiata = Orginiata;
        }

        public String getGoingAirlineCode() {
            return GoingAirlineCode;
        }

        public void setGoingAirlineCode(String GoingAirlineCode) {
            this.GoingAirlineCode = GoingAirlineCode;
        }

        public String getGoingAirlineName() {
            return GoingAirlineName;
        }

        public void setGoingAirlineName(String GoingAirlineName) {
            this.GoingAirlineName = GoingAirlineName;
        }

        public String getGoingFlightNumber() {
            return GoingFlightNumber;
        }

        public void setGoingFlightNumber(String GoingFlightNumber) {
            this.GoingFlightNumber = GoingFlightNumber;
        }

        public String getGoingAirLineImage() {
            return GoingAirLineImage;
        }

        public void setGoingAirLineImage(String GoingAirLineImage) {
            this.GoingAirLineImage = GoingAirLineImage;
        }

        public String getOriginName() {
            return OriginName;
        }

        public void setOriginName(String OriginName) {
            this.OriginName = OriginName;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String DepartureTime) {
            this.DepartureTime = DepartureTime;
        }

        public String getReturningDate() {
            return ReturningDate;
        }

        public void setReturningDate(String ReturningDate) {
            this.ReturningDate = ReturningDate;
        }

        public String getReturningTime() {
            return ReturningTime;
        }

        public void setReturningTime(String ReturningTime) {
            this.ReturningTime = ReturningTime;
        }

        public String getReturnAirlineCode() {
            return ReturnAirlineCode;
        }

        public void setReturnAirlineCode(String ReturnAirlineCode) {
            this.ReturnAirlineCode = ReturnAirlineCode;
        }

        public String getReturnAirlineName() {
            return ReturnAirlineName;
        }

        public void setReturnAirlineName(String ReturnAirlineName) {
            this.ReturnAirlineName = ReturnAirlineName;
        }

        public String getReturnFlightNumber() {
            return ReturnFlightNumber;
        }

        public void setReturnFlightNumber(String ReturnFlightNumber) {
            this.ReturnFlightNumber = ReturnFlightNumber;
        }

        public String getReturnAirLineImage() {
            return ReturnAirLineImage;
        }

        public void setReturnAirLineImage(String ReturnAirLineImage) {
            this.ReturnAirLineImage = ReturnAirLineImage;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getSumPrice() {
            return SumPrice;
        }

        public void setSumPrice(String SumPrice) {
            this.SumPrice = SumPrice;
        }

        public String getAuthority() {
            return Authority;
        }

        public void setAuthority(String Authority) {
            this.Authority = Authority;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public int getGoingFlightId() {
            return GoingFlightId;
        }

        public void setGoingFlightId(int GoingFlightId) {
            this.GoingFlightId = GoingFlightId;
        }

        public int getReturnFlightId() {
            return ReturnFlightId;
        }

        public void setReturnFlightId(int ReturnFlightId) {
            this.ReturnFlightId = ReturnFlightId;
        }

        public String getTicketRequestHistoryId() {
            return TicketRequestHistoryId;
        }

        public void setTicketRequestHistoryId(String TicketRequestHistoryId) {
            this.TicketRequestHistoryId = TicketRequestHistoryId;
        }

        public int getPaymentid() {
            return Paymentid;
        }

        public void setPaymentid(int Paymentid) {
            this.Paymentid = Paymentid;
        }

        public String getDestinationiata() {
            return Destinationiata;
        }

        public void setDestinationiata(String Destinationiata) {
            this.Destinationiata = Destinationiata;
        }

        public String getDestinationName() {
            return DestinationName;
        }

        public void setDestinationName(String DestinationName) {
            this.DestinationName = DestinationName;
        }

        public List<PassengerInfoListEntity> getPassengerInfoList() {
            return PassengerInfoList;
        }

        public void setPassengerInfoList(List<PassengerInfoListEntity> PassengerInfoList) {
            this.PassengerInfoList = PassengerInfoList;
        }

        /**
         * Non-static inner class; serializable, as the DataEntity holding it is.
         */
        public class PassengerInfoListEntity implements Serializable {
            /**
             * Every passenger field is a string, including the birth date and price, so none is
             * parsed or range-checked. PassengerPasportNo keeps its spelling in both accessors.
             */
            private String PassengerPasportNo;
            private String PassengerNationalCode;
            private String PassengerBirthDate;
            /**
             * The id is text, not an int like the flight ids, so comparisons must use equals
             * rather than ==.
             */
            private String PassengerId;
            /**
             * To total prices of 1200 and 800, a caller must parse each string and add them to get
             * 2000. A null or blank price would make that parse fail.
             */
            private String PassengerTicketPrice;
            /**
             * The Persian and English full names are stored independently. Nothing fills one from
             * the other, so either can be null while the other is set.
             */
            private String PassengerPersianFullName;
            private String PassengerEnglishFullName;

            public String getPassengerPasportNo() {
                return PassengerPasportNo;
            }

            public void setPassengerPasportNo(String PassengerPasportNo) {
                this.PassengerPasportNo = PassengerPasportNo;
            }

            public String getPassengerNationalCode() {
                return PassengerNationalCode;
            }

            public void setPassengerNationalCode(String PassengerNationalCode) {
                this.PassengerNationalCode = PassengerNationalCode;
            }

            public String getPassengerBirthDate() {
                return PassengerBirthDate;
            }

            public void setPassengerBirthDate(String PassengerBirthDate) {
                this.PassengerBirthDate = PassengerBirthDate;
            }

            public String getPassengerId() {
                return PassengerId;
            }

            public void setPassengerId(String PassengerId) {
                this.PassengerId = PassengerId;
            }

            public String getPassengerTicketPrice() {
                return PassengerTicketPrice;
            }

            public void setPassengerTicketPrice(String PassengerTicketPrice) {
                this.PassengerTicketPrice = PassengerTicketPrice;
            }

            public String getPassengerPersianFullName() {
                return PassengerPersianFullName;
            }

            public void setPassengerPersianFullName(String PassengerPersianFullName) {
                this.PassengerPersianFullName = PassengerPersianFullName;
            }

            public String getPassengerEnglishFullName() {
                return PassengerEnglishFullName;
            }

            public void setPassengerEnglishFullName(String PassengerEnglishFullName) {
                this.PassengerEnglishFullName = PassengerEnglishFullName;
            }
        }
    }
}
