package com.sollevan.ok.domain.entities;

import app.filter.AppSettings;

/**
 * Common request envelope that Gson serializes; the field names are capitalized so the JSON keys
 * come out capitalized too.
 */
public class BaseRequestModel<T> {

    /**
     * The fields are final, so the values are fixed when the object is constructed.
     */
    private final int DeviceType;
    private final int Version;
    private final String Token ;
    private final int SubSystem ;
    private final String CountryAbbreviationCode;
    private final String LanguageAbbreviationCode;


    public final int getDeviceType() {
        return DeviceType;
    }

    public final int getVersion() {
        return Version;
    }

    public final String getToken() {
        return Token;
    }

    public final int getSubSystem() {
        return SubSystem;
    }

    /**
     * Fills in fixed defaults and reads the country and language codes from AppSettings when the
     * object is created, so a later preference change does not affect an object that already
     * exists.
     */
    public BaseRequestModel() {
        this(9, 1, "API_TOKEN_PLACEHOLDER", 1,
                AppSettings.getInstance().getCountryAbbreviationCode(),
                AppSettings.getInstance().getLanguageAbbreviationCode());
    }

    public BaseRequestModel(int DeviceType, int Version, String Token, int SubSystem, String CountryAbbreviationCode, String LanguageAbbreviationCode) {
        this.DeviceType = DeviceType;
        this.Version = Version;
        this.Token = Token;
        this.SubSystem = SubSystem;
        this.CountryAbbreviationCode = CountryAbbreviationCode;
        this.LanguageAbbreviationCode = LanguageAbbreviationCode;
    }

    public final String getCountryAbbreviationCode() {
        return CountryAbbreviationCode;
    }

    public final String getLanguageAbbreviationCode() {
        return LanguageAbbreviationCode;
    }
}
