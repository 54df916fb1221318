/*
 * Request body extending BaseServerRequest with a mobile number and a ByAdmin flag, both set
 * through setters; ByAdmin stays false unless it is set.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class GetDeviceTokenOfTvChannelsRequest extends BaseServerRequest {

    private String MobileNumber;
    private boolean ByAdmin;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public boolean isByAdmin() {
        return ByAdmin;
    }

    public void setByAdmin(boolean ByAdmin) {
        this.ByAdmin = ByAdmin;
    }
}
