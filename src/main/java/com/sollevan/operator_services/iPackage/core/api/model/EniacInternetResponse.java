/*
 * Gson target for GetEniacInternetCharge, holding the list under the key eniacInternetList; the
 * list is null when that key is missing.
 */
package com.sollevan.operator_services.iPackage.core.api.model;

import java.util.List;

/**
 * Answer of GetEniacInternetCharge: the internet packages of one operator.
 */
public class EniacInternetResponse {
    private List<EniacInternet> eniacInternetList;

    public List<EniacInternet> getEniacInternetList() {
        return eniacInternetList;
    }
}
