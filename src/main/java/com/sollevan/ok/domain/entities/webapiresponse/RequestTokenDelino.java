/*
 * Request filled only through setters; it has no getters, so its values leave only through code
 * that reads the fields directly.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

/**
 * Asks for a Delino login token with the customer's contact details and location.
 */
public class RequestTokenDelino extends BaseServerRequest {

    private String Mobile;
    private String Email;
    private String ContactId;
    /**
     * The coordinates are kept as strings, so the caller chooses their decimal format.
     */
    private String Lat;
    private String Lng;

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLng(String lng) {
        Lng = lng;
    }
}
