/*
 * Carries a mobile number, contact id, notification token, password and an int ByAdmin value for a
 * token request; the only constructor sets all five, and setters may change each later.
 */
package com.sollevan.ok.domain.entities;

public class GetjwtTokenAfterUpdateRequest  extends BaseServerRequest {

    private String MobileNumber;
    private String ContactId;
    private String NotifToken;
    private String Password;
    private int ByAdmin;

    /**
     * The first four parameters are all Strings, so passing them in the wrong order compiles and
     * silently swaps values; keep the order mobile, contact id, notification token, password, then
     * ByAdmin.
     */
    public GetjwtTokenAfterUpdateRequest(String mobileNumber, String contactId, String notifToken, String password, int byAdmin) {
        MobileNumber = mobileNumber;
        ContactId = contactId;
        NotifToken = notifToken;
        Password = password;
        ByAdmin = byAdmin;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String ContactId) {
        this.ContactId = ContactId;
    }

    public String getNotifToken() {
        return NotifToken;
    }

    public void setNotifToken(String NotifToken) {
        this.NotifToken = NotifToken;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public int getByAdmin() {
        return ByAdmin;
    }

    public void setByAdmin(int ByAdmin) {
        this.ByAdmin = ByAdmin;
    }
}
