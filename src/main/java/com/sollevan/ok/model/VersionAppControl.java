/*
 * Holds app version and store link data, all as strings. With no Gson annotations, JSON keys must
 * match the field names exactly, for example "AndroidVersion" or "PlaystoreLink". No method
 * compares versions or checks links; callers must parse AndroidVersion themselves before comparing
 * it with the installed version.
 */
package com.sollevan.ok.model;

public class VersionAppControl {

    private String AndroidVersion;

    private String AndroidPackage;

    private String AppstoreLink;

    private String CafeLink;

    private String PlaystoreLink;

    private  String AmLink;

    private String WebLink;

    /**
     * Status is text, not a number, so callers must compare it as a string.
     */
    private String Status;

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public String getAndroidPackage() {
        return AndroidPackage;
    }

    public void setAndroidPackage(String androidPackage) {
        AndroidPackage = androidPackage;
    }

    public String getAppstoreLink() {
        return AppstoreLink;
    }

    public void setAppstoreLink(String appstoreLink) {
        AppstoreLink = appstoreLink;
    }

    public String getCafeLink() {
        return CafeLink;
    }

    public void setCafeLink(String cafeLink) {
        CafeLink = cafeLink;
    }

    public String getPlaystoreLink() {
        return PlaystoreLink;
    }

    public void setPlaystoreLink(String playstoreLink) {
        PlaystoreLink = playstoreLink;
    }

    public String getAmLink() {
        return AmLink;
    }

    public void setAmLink(String amLink) {
        AmLink = amLink;
    }

    public String getWebLink() {
        return WebLink;
    }

    public void setWebLink(String webLink) {
        WebLink = webLink;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
