/*
 * Server reply whose public Data field carries a single User object.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;

public class LoginResponse extends BaseServerResponse {
    public User Data;
}
