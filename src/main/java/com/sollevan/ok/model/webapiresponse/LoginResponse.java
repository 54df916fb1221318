/*
 * Response that carries one User record directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.User;

public class LoginResponse extends BaseServerResponse {
    public User Data;
}
