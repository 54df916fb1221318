/*
 * Plain holders for an operator's charge types and their prices, filled from the operator API's
 * response. An EniacChargeType carries its operator code, name, description and a list of
 * EniacPrice entries. Each EniacPrice repeats its own operator and provider codes beside the
 * price, so a single price can be handled without its parent type. Only EniacPrice has setters,
 * which lets a price be filled in field by field.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import java.util.List;

/**
 * The charge types of an operator and their prices, as the operator API sends them.
 */
public final class EniacEntities {

    /**
     * One charge type of an operator, with its list of prices.
     */
    public static class EniacChargeType {
        private String operatorCode;
        private String name;
        private String description;
        /**
         * Never initialized here, so it stays null unless the response fills it; iterate only
         * after a null check.
         */
        private List<EniacPrice> eniacPrice;

        public String getOperatorCode() {
            return operatorCode;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<EniacPrice> getEniacPrice() {
            return eniacPrice;
        }
    }

    /**
     * One price of a charge type; a custom amount is built on the device with the same fields.
     */
    public static class EniacPrice {
        /**
         * Boxed Float, so an absent price stays null rather than 0; unboxing it into a float
         * without a check throws NullPointerException.
         */
        private Float price;
        private String code;
        private String typeCode;
        private String typeCodeDesc;
        /**
         * Kept per price, separately from EniacChargeType's own operatorCode, so a price built
         * alone still names its operator.
         */
        private String operatorCode;
        private String providerCode;
        private String description;

        public Float getPrice() {
            return price;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeCodeDesc() {
            return typeCodeDesc;
        }

        public void setTypeCodeDesc(String typeCodeDesc) {
            this.typeCodeDesc = typeCodeDesc;
        }

        public String getOperatorCode() {
            return operatorCode;
        }

        public void setOperatorCode(String operatorCode) {
            this.operatorCode = operatorCode;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public void setProviderCode(String providerCode) {
            this.providerCode = providerCode;
        }

        public String getDescription() {
            return description;
        }
    }
}
