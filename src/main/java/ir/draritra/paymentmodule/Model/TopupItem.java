/*
 * Gson-mapped model of one top-up provider: its operator code and name plus a list of service
 * entries. Each entry carries a service name and code, amount fields (min, max, amount and a
 * fixed-amount flag) and a duration title, code and id. The accessors read and write the same
 * public fields, so direct field access and the getters give the same values.
 */
package ir.draritra.paymentmodule.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopupItem {

    @SerializedName(value = "OperatorCode")
    public String providerId;

    @SerializedName(value = "ProviderName")
    public String providerName;

    /**
     * The wire key is Items, while the accessors are named getTopupItems and setTopupItems; both
     * reach this same field.
     */
    @SerializedName(value = "Items")
    public List<TopupServiceItem> items;

    public TopupItem() {
    }

    public TopupItem(String providerId, String providerName, List<TopupServiceItem> items) {
        this.providerId = providerId;
        this.providerName = providerName;
        this.items = items;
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

    public List<TopupServiceItem> getTopupItems() {
        return items;
    }

    public void setTopupItems(List<TopupServiceItem> topupItems) {
        this.items = topupItems;
    }

    /**
     * Declared static so it can be created without an enclosing TopupItem instance, which
     * reflective JSON deserialization of nested entries relies on.
     */
    public static class TopupServiceItem {
        @SerializedName(value = "ServiceName")
        public String serviceName;

        /**
         * serviceCode and the amount fields use boxed types, so a missing key leaves null rather
         * than zero; DurationCode and DurationId are primitive ints and default to 0 instead.
         */
        @SerializedName(value = "ServiceCode")
        public Integer serviceCode;

        @SerializedName(value = "MinAmount")
        public Long minAmount;

        @SerializedName(value = "MaxAmount")
        public Long maxAmount;

        @SerializedName(value = "Amount")
        public Long amount;

        @SerializedName(value = "IsFixedAmount")
        public Boolean isFixedAmount;

        /**
         * The capitalised field name is kept as it stands; the JSON key comes from the annotation,
         * and the accessors use durationTitle.
         */
        @SerializedName(value = "DurationTitle")
        public String DurationTitle;

        @SerializedName(value = "DurationCode")
        public int DurationCode;

        @SerializedName(value = "DurationId")
        public int DurationId;

        /**
         * This is the class's only constructor, and it takes all nine values in field order;
         * durationTitle, durationCode and durationId fill the capitalised fields.
         */
        public TopupServiceItem(String serviceName, Integer serviceCode, Long minAmount, Long maxAmount, Long amount, Boolean isFixedAmount, String durationTitle, int durationCode,int durationId) {
            this.serviceName = serviceName;
            this.serviceCode = serviceCode;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.amount = amount;
            this.isFixedAmount = isFixedAmount;
            this.DurationTitle = durationTitle;
            this.DurationCode = durationCode;
            this.DurationId = durationId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public Integer getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(Integer serviceCode) {
            this.serviceCode = serviceCode;
        }

        public Long getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(Long minAmount) {
            this.minAmount = minAmount;
        }

        public Long getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(Long maxAmount) {
            this.maxAmount = maxAmount;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        /**
         * Returns the boxed flag, which is null when IsFixedAmount was absent; unboxing it
         * straight into a boolean would throw NullPointerException.
         */
        public Boolean getFixedAmount() {
            return isFixedAmount;
        }

        public void setFixedAmount(Boolean fixedAmount) {
            isFixedAmount = fixedAmount;
        }

        public String getDurationTitle() {
            return DurationTitle;
        }

        public void setDurationTitle(String durationTitle) {
            DurationTitle = durationTitle;
        }

        public int getDurationCode() {
            return DurationCode;
        }

        public void setDurationCode(int durationCode) {
            DurationCode = durationCode;
        }

        public int getDurationId() {
            return DurationId;
        }

        public void setDurationId(int durationId) {
            DurationId = durationId;
        }
    }

}
