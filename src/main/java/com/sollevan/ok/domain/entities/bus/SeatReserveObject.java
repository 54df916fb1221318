/*
 * Builds a seat reservation from service identity (credentials, service number, company token),
 * the route as numeric source and destination codes, customer contact details, a request id, a buy
 * source code and a list of seats. Each seat is a SeatsBean with an int seat id, an int gender
 * code and an ExtensionDataBean that has no fields of its own. Callers fill the outer object and
 * each seat through setters. Nothing is copied or checked, so the seat list and nested beans are
 * shared by reference and stay null until set.
 */
package com.sollevan.ok.domain.entities.bus;

import java.util.List;

public class SeatReserveObject {

    private String Username;

    private String Password;

    private String ServiceNumber;

    private String CompanyToken;

        private int SourceCode;

        private int DestinationCode;

        private String CustomerEmail;

        private String CustomerName;

        private String CustomerPhone;

        private String RequestId;

        /**
         * Numeric code stored as given; it is 0 if never set.
         */
        private int BuySource;


        /**
         * Holds the caller's list itself, so changes made after setSeats show up here. It is null
         * until set, and an empty list is accepted as well.
         */
        private List<SeatsBean> Seats;

        public String getUsername() {
            return Username;
        }

        public void setUsername(String username) {
            Username = username;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getServiceNumber() {
            return ServiceNumber;
        }

        public void setServiceNumber(String serviceNumber) {
            ServiceNumber = serviceNumber;
        }

        public String getCompanyToken() {
            return CompanyToken;
        }

        public void setCompanyToken(String companyToken) {
            CompanyToken = companyToken;
        }

        public int getSourceCode() {
            return SourceCode;
        }

        public void setSourceCode(int sourceCode) {
            SourceCode = sourceCode;
        }

        public int getDestinationCode() {
            return DestinationCode;
        }

        public void setDestinationCode(int destinationCode) {
            DestinationCode = destinationCode;
        }

        public String getCustomerEmail() {
            return CustomerEmail;
        }

        public void setCustomerEmail(String customerEmail) {
            CustomerEmail = customerEmail;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            CustomerPhone = customerPhone;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        public int getBuySource() {
            return BuySource;
        }

        public void setBuySource(int buySource) {
            BuySource = buySource;
        }

        public List<SeatsBean> getSeats() {
            return Seats;
        }

        public void setSeats(List<SeatsBean> seats) {
            Seats = seats;
        }

        /**
         * Static nested class, so a seat can be created without an outer instance, as new
         * SeatReserveObject.SeatsBean().
         */
        public static class SeatsBean {

            private int SeatId;

            /**
             * Int code stored as given; this class defines no mapping for its values.
             */
            private int Gender;



            /**
             * Null unless set. Because ExtensionDataBean declares no fields, setting one adds only
             * an empty object.
             */
            private ExtensionDataBean ExtensionData;

            public ExtensionDataBean getExtensionData() {
                return ExtensionData;
            }

            public void setExtensionData(ExtensionDataBean extensionData) {
                ExtensionData = extensionData;
            }

            public int getGender() {
                return Gender;
            }

            public void setGender(int gender) {
                Gender = gender;
            }

            public int getSeatId() {
                return SeatId;
            }

            public void setSeatId(int seatId) {
                SeatId = seatId;
            }

            /**
             * Empty static class, so every instance carries no state.
             */
            public static class ExtensionDataBean {
            }
        }
}
