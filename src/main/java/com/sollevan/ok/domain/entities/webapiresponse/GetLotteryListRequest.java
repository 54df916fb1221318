/*
 * Request carrying AccountId and ContactId strings plus a ByAdmin flag on top of the shared
 * request fields. The strings start as null and ByAdmin starts as false until set.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class GetLotteryListRequest extends BaseServerRequest {
    private String AccountId;
    private String ContactId;
    private boolean ByAdmin;

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public boolean isByAdmin() {
        return ByAdmin;
    }

    public void setByAdmin(boolean byAdmin) {
        ByAdmin = byAdmin;
    }
}
