package app.request;

import serialization.FieldKey;

/**
 * This is a plain holder with no constructor. Only applicationName has a default; every other
 * field stays null until assigned.
 */
public final class ClientInfo {

    @FieldKey(name = "ApplicationName")
    public String applicationName = "SDK;Android;3;SAMPLECO_4";
    @FieldKey(name = "PackageName")
    public String packageName;
    @FieldKey(name = "PhoneNumber")
    public String phoneNumber;
    @FieldKey(name = "PhoneNo")
    public String phoneNo;
    @FieldKey(name = "TerminalId")
    public String terminalId;
    @FieldKey(name = "Version")
    public String version;
    @FieldKey(name = "CardAcqId")
    public String cardAcqId;
}
