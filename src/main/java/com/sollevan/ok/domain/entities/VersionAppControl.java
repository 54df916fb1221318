/*
 * Holds update information for the app: a message, the Android version and package, a status, and
 * several store and web links, all kept as Strings with plain accessors and no checks.
 */
package com.sollevan.ok.domain.entities;

public class VersionAppControl {
    private String UpdateMessage;
    /**
     * The version is a String, so text order is not numeric order ("10" sorts before "9"); callers
     * must parse it before comparing versions.
     */
    private String AndroidVersion;
    /**
     * Status is kept as raw text, and this class never interprets it.
     */
    private String Status;
    private String AndroidPackage;
    private String AppstoreLink;
    private String AmLink;
    private String WebLink;
    private String CafeLink;
    private String PlaystoreLink;


    public String getUpdateMessage() {
        return UpdateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        UpdateMessage = updateMessage;
    }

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
