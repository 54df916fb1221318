/*
 * Models a server reply describing one account record: name, codes, address, email, credit and
 * point totals, map coordinates, percentage limits, a return window and message settings. Unlike
 * the other replies beside it, the outer class exposes its payload as a public field with no
 * accessors, so callers read and assign Data directly. Every DataBean value is plain storage. No
 * accessor checks ranges, converts units or derives one value from another, so any relation
 * between totals, such as remaining credit against the limit, is only what the server sent.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetWelriTiaSpecialInfoResponse extends BaseServerResponse {

    /**
     * Data is null until assigned, and there is no getter to guard it, so calling Data.getName()
     * on an unfilled reply throws a NullPointerException.
     */
    public DataBean Data;



    /**
     * Each primitive field starts at 0, 0.0 or false, so a value that was never set cannot be told
     * apart from a real zero or false.
     */
    public static class DataBean {

        private String Name;
        private String AccountCode;
        /**
         * EconomicCode and AccountCodePap are typed Object, unlike the String codes around them,
         * so callers must check the runtime type before treating either one as text.
         */
        private Object EconomicCode;
        private Object AccountCodePap;
        private String Address;
        private String PostalCode;
        /**
         * AccountCreditLimit and CreditRemain are long, while the Sum fields below are int. A
         * value such as 3,000,000,000 fits in these fields but exceeds the int maximum of
         * 2,147,483,647.
         */
        private long AccountCreditLimit;
        private String PrimaryEmail;
        /**
         * The Sum fields come in Bed and Bes pairs for price, credit and point. The class stores
         * each half of a pair separately and never nets or adds them.
         */
        private int SumPriceBed;
        private int SumPriceBes;
        private int SumCreditBed;
        private int SumCreditBes;
        private long CreditRemain;
        private int SumPointBed;
        private int SumPointBes;
        /**
         * Coordinates are doubles with no range check, and if they are never set, both stay at
         * 0.0.
         */
        private double Longitude;
        private double Latitude;
        /**
         * These percentage and limit values are whole ints, so a fractional percent cannot be held
         * here. DiscountPercent in the maximum-consumption reply, by contrast, is a double.
         */
        private int Percentoffactor;
        private int MaxAccountPercentCredit;
        private int Maxdiscountfromtotalbuy;
        private int Icrmmarkup;
        private int Validreturndays;
        /**
         * CalculationMethod is free text, and nothing in this class limits it to a fixed set of
         * values.
         */
        private String CalculationMethod;
        /**
         * The boolean flag and the int cost are independent fields, so setting one does not change
         * the other.
         */
        private boolean CustomeridentificationMessage;
        private int CustomerIdentificationMessageCost;
        /**
         * Status, InternalMessage and ShowMessage repeat the trailer that the DataBeans of the
         * other responses here also carry. This class gives them no meaning beyond storage.
         */
        private int Status;
        private Object InternalMessage;
        private boolean ShowMessage;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAccountCode() {
            return AccountCode;
        }

        public void setAccountCode(String AccountCode) {
            this.AccountCode = AccountCode;
        }

        public Object getEconomicCode() {
            return EconomicCode;
        }

        public void setEconomicCode(Object EconomicCode) {
            this.EconomicCode = EconomicCode;
        }

        public Object getAccountCodePap() {
            return AccountCodePap;
        }

        public void setAccountCodePap(Object AccountCodePap) {
            this.AccountCodePap = AccountCodePap;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPostalCode() {
            return PostalCode;
        }

        public void setPostalCode(String PostalCode) {
            this.PostalCode = PostalCode;
        }

        public long getAccountCreditLimit() {
            return AccountCreditLimit;
        }

        public void setAccountCreditLimit(long AccountCreditLimit) {
            this.AccountCreditLimit = AccountCreditLimit;
        }

        public String getPrimaryEmail() {
            return PrimaryEmail;
        }

        public void setPrimaryEmail(String PrimaryEmail) {
            this.PrimaryEmail = PrimaryEmail;
        }

        public int getSumPriceBed() {
            return SumPriceBed;
        }

        public void setSumPriceBed(int SumPriceBed) {
            this.SumPriceBed = SumPriceBed;
        }

        public int getSumPriceBes() {
            return SumPriceBes;
        }

        public void setSumPriceBes(int SumPriceBes) {
            this.SumPriceBes = SumPriceBes;
        }

        public int getSumCreditBed() {
            return SumCreditBed;
        }

        public void setSumCreditBed(int SumCreditBed) {
            this.SumCreditBed = SumCreditBed;
        }

        public int getSumCreditBes() {
            return SumCreditBes;
        }

        public void setSumCreditBes(int SumCreditBes) {
            this.SumCreditBes = SumCreditBes;
        }

        public long getCreditRemain() {
            return CreditRemain;
        }

        public void setCreditRemain(long CreditRemain) {
            this.CreditRemain = CreditRemain;
        }

        public int getSumPointBed() {
            return SumPointBed;
        }

        public void setSumPointBed(int SumPointBed) {
            this.SumPointBed = SumPointBed;
        }

        public int getSumPointBes() {
            return SumPointBes;
        }

        public void setSumPointBes(int SumPointBes) {
            this.SumPointBes = SumPointBes;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public int getPercentoffactor() {
            return Percentoffactor;
        }

        public void setPercentoffactor(int Percentoffactor) {
            this.Percentoffactor = Percentoffactor;
        }

        public int getMaxAccountPercentCredit() {
            return MaxAccountPercentCredit;
        }

        public void setMaxAccountPercentCredit(int MaxAccountPercentCredit) {
            this.MaxAccountPercentCredit = MaxAccountPercentCredit;
        }

        public int getMaxdiscountfromtotalbuy() {
            return Maxdiscountfromtotalbuy;
        }

        public void setMaxdiscountfromtotalbuy(int Maxdiscountfromtotalbuy) {
            this.Maxdiscountfromtotalbuy = Maxdiscountfromtotalbuy;
        }

        public int getIcrmmarkup() {
            return Icrmmarkup;
        }

        public void setIcrmmarkup(int Icrmmarkup) {
            this.Icrmmarkup = Icrmmarkup;
        }

        public int getValidreturndays() {
            return Validreturndays;
        }

        public void setValidreturndays(int Validreturndays) {
            this.Validreturndays = Validreturndays;
        }

        public String getCalculationMethod() {
            return CalculationMethod;
        }

        public void setCalculationMethod(String CalculationMethod) {
            this.CalculationMethod = CalculationMethod;
        }

        public boolean isCustomeridentificationMessage() {
            return CustomeridentificationMessage;
        }

        public void setCustomeridentificationMessage(boolean CustomeridentificationMessage) {
            this.CustomeridentificationMessage = CustomeridentificationMessage;
        }

        public int getCustomerIdentificationMessageCost() {
            return CustomerIdentificationMessageCost;
        }

        public void setCustomerIdentificationMessageCost(int CustomerIdentificationMessageCost) {
            this.CustomerIdentificationMessageCost = CustomerIdentificationMessageCost;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(Object InternalMessage) {
            this.InternalMessage = InternalMessage;
        }

        public boolean isShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(boolean ShowMessage) {
            this.ShowMessage = ShowMessage;
        }
    }
}
