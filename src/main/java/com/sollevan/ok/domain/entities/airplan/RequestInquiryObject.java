/*
 * Holds the inputs for an inquiry about one reservation: the reservation id and the terminal id
 * and password sent with it.
 */
package com.sollevan.ok.domain.entities.airplan;

public class RequestInquiryObject {
    /**
     * An int id, so an instance whose id has not been set reports zero rather than null.
     */
    private int ReserveId;
    private String TerminalId;
    private String TerminalPassword;

    public int getReserveId() {
        return ReserveId;
    }

    public void setReserveId(int reserveId) {
        ReserveId = reserveId;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }

    public String getTerminalPassword() {
        return TerminalPassword;
    }

    public void setTerminalPassword(String terminalPassword) {
        TerminalPassword = terminalPassword;
    }
}
