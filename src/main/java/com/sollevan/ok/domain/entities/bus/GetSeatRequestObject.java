/*
 * Holds the strings that identify a seat lookup: credentials, a service number, a company token
 * and a request id. All five have plain getters and setters with no validation, so a field left
 * unset stays null.
 */
package com.sollevan.ok.domain.entities.bus;

public class GetSeatRequestObject {




        private String Username;

        private String Password;

        /**
         * Kept as a string, so any leading zeros or letters stay exactly as set.
         */
        private String ServiceNumber;

        private String CompanyToken;

        private String RequestId;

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

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }
}
