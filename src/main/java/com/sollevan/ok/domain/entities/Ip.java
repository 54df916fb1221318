/*
 * Holds seventeen String fields whose names carry a geoplugin_ prefix, covering request, status,
 * place, coordinate and currency values, each with a getter and setter that store or return it
 * unchanged. Nothing here parses, validates or converts, so latitude, longitude and the currency
 * converter are held as text and any arithmetic on them needs parsing first.
 */
package com.sollevan.ok.domain.entities;

public class Ip {

    /**
     * No constructor is declared, so the implicit one leaves every field null until a setter is
     * called.
     */
    private String geoplugin_request;
    private String geoplugin_status;
    private String geoplugin_city;
    private String geoplugin_region;
    private String geoplugin_areaCode;
    private String geoplugin_dmaCode;
    private String geoplugin_countryCode;
    private String geoplugin_countryName;
    private String geoplugin_continentCode;
    /**
     * Latitude and longitude are Strings; convert with Double.parseDouble or similar before any
     * arithmetic, and expect NumberFormatException on text that is not a number.
     */
    private String geoplugin_latitude;
    private String geoplugin_longitude;
    private String geoplugin_regionCode;
    private String geoplugin_regionName;
    private String geoplugin_currencyCode;
    private String geoplugin_currencySymbol;
    /**
     * Two symbol fields are kept side by side; nothing here relates one to the other.
     */
    private String geoplugin_currencySymbol_UTF8;
    /**
     * Also a String, so any numeric use needs parsing first.
     */
    private String geoplugin_currencyConverter;

    /**
     * Accessor names keep the underscore and lowercase prefix of the fields, e.g.
     * getGeoplugin_request for geoplugin_request.
     */
    public String getGeoplugin_request() {
        return geoplugin_request;
    }

    /**
     * Setters accept any value, including null or empty text; no trimming or format check is done.
     */
    public void setGeoplugin_request(String geoplugin_request) {
        this.geoplugin_request = geoplugin_request;
    }

    public String getGeoplugin_status() {
        return geoplugin_status;
    }

    public void setGeoplugin_status(String geoplugin_status) {
        this.geoplugin_status = geoplugin_status;
    }

    public String getGeoplugin_city() {
        return geoplugin_city;
    }

    public void setGeoplugin_city(String geoplugin_city) {
        this.geoplugin_city = geoplugin_city;
    }

    public String getGeoplugin_region() {
        return geoplugin_region;
    }

    public void setGeoplugin_region(String geoplugin_region) {
        this.geoplugin_region = geoplugin_region;
    }

    public String getGeoplugin_areaCode() {
        return geoplugin_areaCode;
    }

    public void setGeoplugin_areaCode(String geoplugin_areaCode) {
        this.geoplugin_areaCode = geoplugin_areaCode;
    }

    public String getGeoplugin_dmaCode() {
        return geoplugin_dmaCode;
    }

    public void setGeoplugin_dmaCode(String geoplugin_dmaCode) {
        this.geoplugin_dmaCode = geoplugin_dmaCode;
    }

    public String getGeoplugin_countryCode() {
        return geoplugin_countryCode;
    }

    public void setGeoplugin_countryCode(String geoplugin_countryCode) {
        this.geoplugin_countryCode = geoplugin_countryCode;
    }

    public String getGeoplugin_countryName() {
        return geoplugin_countryName;
    }

    public void setGeoplugin_countryName(String geoplugin_countryName) {
        this.geoplugin_countryName = geoplugin_countryName;
    }

    public String getGeoplugin_continentCode() {
        return geoplugin_continentCode;
    }

    public void setGeoplugin_continentCode(String geoplugin_continentCode) {
        this.geoplugin_continentCode = geoplugin_continentCode;
    }

    /**
     * Returns the raw text; null if never set, and Double.parseDouble on that null throws
     * NullPointerException.
     */
    public String getGeoplugin_latitude() {
        return geoplugin_latitude;
    }

    public void setGeoplugin_latitude(String geoplugin_latitude) {
        this.geoplugin_latitude = geoplugin_latitude;
    }

    public String getGeoplugin_longitude() {
        return geoplugin_longitude;
    }

    public void setGeoplugin_longitude(String geoplugin_longitude) {
        this.geoplugin_longitude = geoplugin_longitude;
    }

    public String getGeoplugin_regionCode() {
        return geoplugin_regionCode;
    }

    public void setGeoplugin_regionCode(String geoplugin_regionCode) {
        this.geoplugin_regionCode = geoplugin_regionCode;
    }

    public String getGeoplugin_regionName() {
        return geoplugin_regionName;
    }

    public void setGeoplugin_regionName(String geoplugin_regionName) {
        this.geoplugin_regionName = geoplugin_regionName;
    }

    public String getGeoplugin_currencyCode() {
        return geoplugin_currencyCode;
    }

    public void setGeoplugin_currencyCode(String geoplugin_currencyCode) {
        this.geoplugin_currencyCode = geoplugin_currencyCode;
    }

    public String getGeoplugin_currencySymbol() {
        return geoplugin_currencySymbol;
    }

    public void setGeoplugin_currencySymbol(String geoplugin_currencySymbol) {
        this.geoplugin_currencySymbol = geoplugin_currencySymbol;
    }

    /**
     * Returns the stored text unchanged; this class applies no encoding.
     */
    public String getGeoplugin_currencySymbol_UTF8() {
        return geoplugin_currencySymbol_UTF8;
    }

    public void setGeoplugin_currencySymbol_UTF8(String geoplugin_currencySymbol_UTF8) {
        this.geoplugin_currencySymbol_UTF8 = geoplugin_currencySymbol_UTF8;
    }

    /**
     * Returns the stored text as is; no conversion to a number happens here.
     */
    public String getGeoplugin_currencyConverter() {
        return geoplugin_currencyConverter;
    }

    public void setGeoplugin_currencyConverter(String geoplugin_currencyConverter) {
        this.geoplugin_currencyConverter = geoplugin_currencyConverter;
    }
}
