/*
 * Adds a public User field, Data, to the base response fields; it is null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;

public class ContactInfoRespons extends BaseServerResponse{

    public User Data;
}
