/*
 * Holds four string values, set through setters: ticket number, cancel date, terminal id and
 * terminal password. There is no explicit constructor, so the default one leaves every field null
 * until it is set. No value is checked or formatted here.
 */
package com.sollevan.ok.domain.entities.airplan;

public class CancelForfietPriceObject {

    private String TicketNumber;
    private String CancelDate;
    private String TerminalId;
    private String TerminalPassword;

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setTicketNumber(String TicketNumber) {
        this.TicketNumber = TicketNumber;
    }

    public String getCancelDate() {
        return CancelDate;
    }

    public void setCancelDate(String CancelDate) {
        this.CancelDate = CancelDate;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String TerminalId) {
        this.TerminalId = TerminalId;
    }

    public String getTerminalPassword() {
        return TerminalPassword;
    }

    public void setTerminalPassword(String TerminalPassword) {
        this.TerminalPassword = TerminalPassword;
    }
}
