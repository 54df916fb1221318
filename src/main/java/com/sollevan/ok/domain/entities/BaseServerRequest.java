/*
 * Holds a mutable request header with default device, version, token and subsystem values plus
 * locale codes. Callers may override any of them through setters before sending. The field names
 * are capitalized, and a serializer that uses field names as keys, as Gson does by default, emits
 * them exactly as written.
 */
package com.sollevan.ok.domain.entities;

import app.filter.AppSettings;

public class BaseServerRequest {
    /**
     * These defaults equal the ones in the no-argument BaseRequestModel constructor. The two
     * classes keep them separately, so a change to one leaves the other unchanged.
     */
    private int DeviceType = 9;
    private int Version = 1;
    private String Token = "API_TOKEN_PLACEHOLDER";
    private int SubSystem = 1;
    /**
     * Read once from AppSettings when the object is constructed. There are setters for these
     * codes but no getters.
     */
    private String CountryAbbreviationCode= AppSettings.getInstance().getCountryAbbreviationCode();;
    private String LanguageAbbreviationCode= AppSettings.getInstance().getLanguageAbbreviationCode();

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        this.DeviceType = deviceType;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        this.Version = version;
    }

    public String getToken() {
        return Token;
    }

    /**
     * Replaces the default token for this object only; other instances keep the default.
     */
    public void setToken(String token) {
        this.Token = token;
    }

    public int getSubSystem() {
        return SubSystem;
    }

    public void setSubSystem(int subSystem) {
        this.SubSystem = subSystem;
    }

    /**
     * Overrides the value taken from AppSettings at construction, for this object only.
     * AppSettings itself is not changed.
     */
    public void setCountryAbbreviationCode(String countryAbbreviationCode) {
        CountryAbbreviationCode = countryAbbreviationCode;
    }

    public void setLanguageAbbreviationCode(String languageAbbreviationCode) {
        LanguageAbbreviationCode = languageAbbreviationCode;
    }
}
