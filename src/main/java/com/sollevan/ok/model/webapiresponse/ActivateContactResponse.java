/*
 * Response whose Data holds a SubItem carrying the activated contact's User record.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.User;

public class ActivateContactResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public User ContactInfo;
    }
}
