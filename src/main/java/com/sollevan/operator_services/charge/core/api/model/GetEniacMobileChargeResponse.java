/*
 * Gson target for the charge answer, which nests the operator list under a data object and reuses
 * the EniacOperator model from the internet-package answer.
 */
package com.sollevan.operator_services.charge.core.api.model;

import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse.EniacOperator;

import java.util.List;

/**
 * Answer of GetEniacMobileCharge: the operators with their charge types and prices.
 */
public class GetEniacMobileChargeResponse {
    private Data data;

    /**
     * Null when the body has no data key, because Gson leaves an absent field unset.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private List<EniacOperator> eniacOperator;

        public List<EniacOperator> getEniacOperator() {
            return eniacOperator;
        }
    }
}
