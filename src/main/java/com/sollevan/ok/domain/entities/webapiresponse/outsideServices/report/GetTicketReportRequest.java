/*
 * Input for a ticket report: a ContactId string, an integer TicketType and an AirportType flag,
 * with plain getters and setters. Unset, ContactId is null, TicketType 0 and AirportType false,
 * and nothing checks these values.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report;

public class GetTicketReportRequest {

    private String ContactId;
    private int TicketType;
    private boolean AirportType;

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String ContactId) {
        this.ContactId = ContactId;
    }

    public int getTicketType() {
        return TicketType;
    }

    public void setTicketType(int TicketType) {
        this.TicketType = TicketType;
    }

    public boolean isAirportType() {
        return AirportType;
    }

    public void setAirportType(boolean AirportType) {
        this.AirportType = AirportType;
    }
}
