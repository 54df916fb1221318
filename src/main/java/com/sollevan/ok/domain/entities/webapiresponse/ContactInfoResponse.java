/*
 * Adds one public User field, Data, to the base response fields; it stays null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;

public class ContactInfoResponse extends BaseServerResponse {

    public User Data;
}
