/*
 * Plain data holder for one charge provider: an id, a display name and the list of charge amounts
 * offered. It is filled either through the empty constructor and setters or through the
 * three-argument constructor.
 */
package ir.draritra.paymentmodule.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for one charge provider; field names differ from the wire keys, which come from the
 * SerializedName annotations.
 */
public class ChargeItem {

    @SerializedName(value = "OperatorCode")
    private String providerId;

    @SerializedName(value = "ProviderName")
    private String providerName;

    /**
     * The constructor, setter and getter pass the same list reference without copying, so a
     * caller's later edits to it show here.
     */
    @SerializedName(value = "Amount")
    private List<Long> chargeAmount;

    public ChargeItem() {

    }

    public ChargeItem(String providerId, String providerName, List<Long> chargeAmount) {
        this.providerId = providerId;
        this.providerName = providerName;
        this.chargeAmount = chargeAmount;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public List<Long> getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(List<Long> chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

}
