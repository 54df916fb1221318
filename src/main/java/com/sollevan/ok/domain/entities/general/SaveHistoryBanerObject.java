/*
 * Carries two string identifiers, a contact id and a BanerId, as a mutable pair; both start null
 * and are stored exactly as given.
 */
package com.sollevan.ok.domain.entities.general;

public class SaveHistoryBanerObject {

    private String ContactId;
    private String BanerId;

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public String getBanerId() {
        return BanerId;
    }

    public void setBanerId(String banerId) {
        BanerId = banerId;
    }
}
