/*
 * Gson request body for saving a payment. Each private field is bound by @SerializedName to a JSON
 * key, and @Expose marks it for Gson instances built to serialise only exposed fields. Numeric and
 * flag fields are boxed, so any left unset stay null and are left out of the JSON under Gson's
 * default settings. ChargeType is the only field with a starting value.
 */
package com.sollevan.ok.domain.entities.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavePaymentObject {
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    @SerializedName("PaymentSecondType")
    @Expose
    private String paymentSecondType;
    @SerializedName("PaymentProvider")
    @Expose
    private Integer paymentProvider;
    /**
     * An Integer, so the amount holds whole numbers up to 2,147,483,647 only; a null amount is
     * omitted under default Gson.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("PaymentPort")
    @Expose
    private String paymentPort;
    @SerializedName("ContactId")
    @Expose
    private String contactId;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("ReceiptNumber")
    @Expose
    private String receiptNumber;
    @SerializedName("PaymentNumber")
    @Expose
    private String paymentNumber;
    @SerializedName("Token")
    @Expose
    private String token;
    /**
     * SubSystem, Version and DeviceType are Integers, and with Gson's default null handling each
     * is sent only once it has been set.
     */
    @SerializedName("SubSystem")
    @Expose
    private Integer subSystem;
    @SerializedName("Version")
    @Expose
    private Integer version;
    @SerializedName("DeviceType")
    @Expose
    private Integer deviceType;
    /**
     * A boxed Boolean, where null means not set and differs from false. Under default Gson a null
     * is omitted, while false is written out as false.
     */
    @SerializedName("ByAdmin")
    @Expose
    private Boolean byAdmin;
    @SerializedName("UseWalletCharge")
    @Expose
    private Boolean useWalletCharge;
    @SerializedName("EniacChargeCode")
    @Expose
    private String eniacChargeCode;
    /**
     * The only key in this class that starts in lower case; the JSON name is exactly requestId,
     * unlike the capitalised keys around it.
     */
    @SerializedName("requestId")
    @Expose
    private String requestId;

    /**
     * Starts as "DIRECT", so every new instance sends that value unless setChargeType replaces it.
     * Passing null drops the key under default Gson instead of sending the default.
     */
    @SerializedName("ChargeType")
    @Expose
    private String chargeType = "DIRECT";

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentSecondType() {
        return paymentSecondType;
    }

    public void setPaymentSecondType(String paymentSecondType) {
        this.paymentSecondType = paymentSecondType;
    }

    public Integer getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(Integer paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getPaymentPort() {
        return paymentPort;
    }

    public void setPaymentPort(String paymentPort) {
        this.paymentPort = paymentPort;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getSubSystem() {
        return subSystem;
    }

    public void setSubSystem(Integer subSystem) {
        this.subSystem = subSystem;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Boolean getByAdmin() {
        return byAdmin;
    }

    public void setByAdmin(Boolean byAdmin) {
        this.byAdmin = byAdmin;
    }

    public Boolean getUseWalletCharge() {
        return useWalletCharge;
    }

    public void setUseWalletCharge(Boolean useWalletCharge) {
        this.useWalletCharge = useWalletCharge;
    }

    public String getEniacChargeCode() {
        return eniacChargeCode;
    }

    public void setEniacChargeCode(String eniacChargeCode) {
        this.eniacChargeCode = eniacChargeCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }
}
