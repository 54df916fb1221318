/*
 * Data holds a SubItem with a User as ContactInfo; Data and ContactInfo both stay null until
 * assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;

public class ActivateContactResponse extends BaseServerResponse
{
    public SubItem Data;

    public class SubItem
    {
        public User ContactInfo;
    }
}
