/*
 * Request object that Gson writes as the JSON body; the fields are set only by the constructor and
 * have no getters, so Gson reads them by reflection and uses the field names as keys.
 */
package com.sollevan.operator_services.charge.core.api.model;

/**
 * Body of GetEniacMobileCharge: the client id and the app's device, version, test and locale
 * settings.
 */
public class GetEniacMobileChargeRequest {
    private String clientId;
    private int deviceType;
    private int appType;
    private int version;
    /**
     * Serialized under the key isTest, since Gson uses the field name as it stands.
     */
    private boolean isTest;
    private String country;
    private String language;

    public GetEniacMobileChargeRequest(String clientId, int deviceType, int appType, int version, boolean isTest, String country, String language) {
        this.clientId = clientId;
        this.deviceType = deviceType;
        this.appType = appType;
        this.version = version;
        this.isTest = isTest;
        this.country = country;
        this.language = language;
    }
}
