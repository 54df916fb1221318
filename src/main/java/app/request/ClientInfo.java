/*
 * Plain holder of client identification values, serialized under the annotated keys. Only the
 * application name has a default; every other field stays null until a caller assigns it.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class ClientInfo {

    @SerializedName(value = "ApplicationName")
    public String applicationName = "SDK;Android;3;SAMPLECO_4";
    @SerializedName(value = "PackageName")
    public String packageName;
    @SerializedName(value = "PhoneNumber")
    public String phoneNumber;
    @SerializedName(value = "PhoneNo")
    public String phoneNo;
    @SerializedName(value = "TerminalId")
    public String terminalId;
    @SerializedName(value = "Version")
    public String version;
    @SerializedName(value = "CardAcqId")
    public String cardAcqId;
}
