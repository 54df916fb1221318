/*
 * Request object that Gson writes as the JSON body of GetEniacOperator; it has the same fields as
 * GetEniacMobileChargeRequest and also no getters.
 */
package com.sollevan.operator_services.iPackage.core.api.model;

/**
 * Body of GetEniacOperator: the client id and the app's device, version, test and locale
 * settings.
 */
public class EniacOperatorRequest {
    private String clientId;
    private int deviceType;
    private int appType;
    private int version;
    private boolean isTest;
    private String country;
    private String language;

    public EniacOperatorRequest(String clientId, int deviceType, int appType, int version, boolean isTest, String country, String language) {
        this.clientId = clientId;
        this.deviceType = deviceType;
        this.appType = appType;
        this.version = version;
        this.isTest = isTest;
        this.country = country;
        this.language = language;
    }
}
