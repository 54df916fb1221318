/*
 * Plain holder for one card's mobile number, account id, start and expire date strings and integer
 * status, all assigned once by the constructor but left as public fields.
 */
package com.sollevan.ok.domain.entities.card;

public class Card {

    public String PrimaryMobile;
    public String AccountId;
    public String StartDate;
    public String ExpireDate;
    public int Status;

    public Card(String primaryMobile, String accountId, String startDate, String expireDate, int status) {
        PrimaryMobile = primaryMobile;
        AccountId = accountId;
        StartDate = startDate;
        ExpireDate = expireDate;
        Status = status;
    }
}
