/*
 * Data holds a subItem with one int Status, which reads 0 until set.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class FCMTokenResponse extends BaseServerResponse
{
    public subItem Data;

    public class subItem
    {
        public int Status;
    }
}
