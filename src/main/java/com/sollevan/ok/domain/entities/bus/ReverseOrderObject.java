/*
 * Holds a reverse-order request: a request id, a site password, a product type code, a count,
 * mobile, email, a reference URL and an optional parameter. It differs from CancelRequestObject
 * and RequestPinsObject only in naming the password SitePassword and in the order of its fields.
 * Like them, it just stores values without checks.
 */
package com.sollevan.ok.domain.entities.bus;

public class ReverseOrderObject {

    private String RequestId;

    private String SitePassword;

    private int ProductType;//code related to product type

    /**
     * Stays 0 unless setCount is called.
     */
    private int Count;

    private String Mobile;

    private String Email;

    private String RefUrl;

    private String OptionalParam;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getSitePassword() {
        return SitePassword;
    }

    public void setSitePassword(String sitePassword) {
        SitePassword = sitePassword;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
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
