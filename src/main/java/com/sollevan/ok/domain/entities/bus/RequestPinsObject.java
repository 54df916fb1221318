/*
 * Holds a pin request with the same eight fields, in the same types, as CancelRequestObject: a
 * password, a request id, a count, a product type code, mobile, email, a reference URL and an
 * optional parameter. Getters and setters pass values through with no checks.
 */
package com.sollevan.ok.domain.entities.bus;

public class RequestPinsObject {

    private String Password;

    private String RequestId;

    private int Count;

    private int ProductType;//code related to product type

    private String Mobile;

    private String Email;

    private String RefUrl;

    private String OptionalParam;

    /**
     * Sets nothing, so strings start as null and ints as 0.
     */
    public RequestPinsObject()
    {

    }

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
