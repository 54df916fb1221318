/*
 * Plain record of a card's primary mobile, account id, start and expiry dates as strings, and an
 * integer status. One constructor sets all five fields, and each stays publicly mutable.
 */
package com.sollevan.ok.model.card;

public class Card {
    public String PrimaryMobile;
    public String AccountId;
    public String StartDate;
    public String ExpireDate;
    public int Status;

    public Card(String PrimaryMobile, String AccountId, String StartDate, String ExpireDate, int Status){
        this.PrimaryMobile = PrimaryMobile;
        this.AccountId = AccountId;
        this.StartDate = StartDate;
        this.ExpireDate = ExpireDate;
        this.Status = Status;
    }
}
