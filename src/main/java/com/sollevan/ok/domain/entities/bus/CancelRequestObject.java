/*
 * Mutable holder for a cancel request: a password, a request id, a count, a numeric product type
 * code, a mobile number, an email, a reference URL and an optional parameter. Each field has a
 * plain getter and setter with no checks, so unset strings stay null and unset ints stay 0.
 * Callers fill it field by field before use.
 */
package com.sollevan.ok.domain.entities.bus;

public class CancelRequestObject {

    private String Password;

    private String RequestId;

    private int Count;

    private int ProductType;//code related to product type

    private String Mobile;

    private String Email;

    private String RefUrl;

    /**
     * Free-form string that is stored and returned unchanged; nothing in this class reads it.
     */
    private String OptionalParam;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getRefUrl() {
        return RefUrl;
    }

    public void setRefUrl(String refUrl) {
        RefUrl = refUrl;
    }

    public String getOptionalParam() {
        return OptionalParam;
    }

    public void setOptionalParam(String optionalParam) {
        OptionalParam = optionalParam;
    }
}
