/*
 * Gson target for GetEniacOperator; its nested EniacOperator is also reused by
 * GetEniacMobileChargeResponse, so changing a field changes the parsing of both answers.
 */
package com.sollevan.operator_services.iPackage.core.api.model;

import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacEntities.EniacChargeType;

import java.util.List;

/**
 * Answer of GetEniacOperator: the mobile operators.
 */
public class EniacOperatorResponse {
    /**
     * Null when the key is absent, because Gson leaves the field unset rather than making an empty
     * list.
     */
    private List<EniacOperator> eniacOperatorList;

    public List<EniacOperator> getEniacOperatorList() {
        return eniacOperatorList;
    }

    /**
     * One mobile operator: its codes, icons, custom charge limits and charge types.
     */
    public static class EniacOperator {
        private String code;
        private String providerCode;
        private String activeImageUrl;
        private String deactiveImageUrl;
        /**
         * Primitive, so a missing key reads as false, and custom charge is then treated as off.
         */
        private boolean customCharge;
        private String customChargeCode;
        /**
         * Boxed, so a missing limit stays null; callers must check for null before comparing an
         * amount against either bound.
         */
        private Double minPriceForCharge;
        private Double maxPriceForCharge;
        /**
         * Element type comes from the UI package, so these response models depend on that class's
         * Gson shape.
         */
        private List<EniacChargeType> eniacType;

        public String getCode() {
            return code;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public String getActiveImageUrl() {
            return activeImageUrl;
        }

        public String getDeactiveImageUrl() {
            return deactiveImageUrl;
        }

        /**
         * Named with get rather than is, so any code that looks up a Java bean property must use
         * this name.
         */
        public boolean getCustomCharge() {
            return customCharge;
        }

        public String getCustomChargeCode() {
            return customChargeCode;
        }

        public Double getMinPriceForCharge() {
            return minPriceForCharge;
        }

        public Double getMaxPriceForCharge() {
            return maxPriceForCharge;
        }

        public List<EniacChargeType> getEniacType() {
            return eniacType;
        }
    }
}
