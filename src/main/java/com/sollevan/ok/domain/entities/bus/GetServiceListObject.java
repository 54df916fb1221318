/*
 * Collects the inputs for a service list query: credentials, numeric source and destination codes,
 * a departure date string, a time type, a passenger count and a request id. Values are only stored
 * and returned. Nothing here checks that source and destination differ, that the count is positive
 * or that the date follows any format.
 */
package com.sollevan.ok.domain.entities.bus;

public class GetServiceListObject {

    private String Username;
    private String Password;
    /**
     * Pairs with DestinationCode; both are 0 until set.
     */
    private int SourceCode;
    private int DestinationCode;

    /**
     * Kept as text in whatever format the caller sets.
     */
    private String DepartDate;

    private int  TimeType;

    private int  PassengerCount;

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

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public int getTimeType() {
        return TimeType;
    }

    public void setTimeType(int timeType) {
        TimeType = timeType;
    }

    public int getPassengerCount() {
        return PassengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        PassengerCount = passengerCount;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
