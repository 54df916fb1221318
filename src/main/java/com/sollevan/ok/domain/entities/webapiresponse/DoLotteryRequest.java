/*
 * Adds six values to the base request fields: account, lottery, contact and external lottery ids
 * as strings, an int type code and a ByAdmin flag. Each is a private field with a plain getter and
 * setter and no validation. Unset strings stay null, LotteryTypeCode stays 0 and ByAdmin stays
 * false.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class DoLotteryRequest extends BaseServerRequest {
    private String AccountId;
    private String LotteryId;
    /**
     * No range check: any int is kept as given, and an unset field sends 0.
     */
    private int LotteryTypeCode;
    private String ContactId;
    private String ExternalLotteryGuid;
    private boolean ByAdmin;

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getLotteryId() {
        return LotteryId;
    }

    public void setLotteryId(String lotteryId) {
        LotteryId = lotteryId;
    }

    public int getLotteryTypeCode() {
        return LotteryTypeCode;
    }

    public void setLotteryTypeCode(int lotteryTypeCode) {
        LotteryTypeCode = lotteryTypeCode;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public String getExternalLotteryGuid() {
        return ExternalLotteryGuid;
    }

    public void setExternalLotteryGuid(String externalLotteryGuid) {
        ExternalLotteryGuid = externalLotteryGuid;
    }

    public boolean isByAdmin() {
        return ByAdmin;
    }

    public void setByAdmin(boolean byAdmin) {
        ByAdmin = byAdmin;
    }
}
