/*
 * Gson model of one package in GetEniacInternetCharge's list; the raw integer codes are kept
 * private and exposed only through the enum getters.
 */
package com.sollevan.operator_services.iPackage.core.api.model;

import operator.enums.PackageDuration;
import operator.enums.PackageType;

/**
 * One internet package. Its type and duration arrive as codes and are read as enums; a missing
 * code gives null.
 */
public class EniacInternet {
    private String code;
    private String providerCode;
    private String requestId;
    private String title;
    /**
     * Boxed, so an absent JSON value stays null instead of becoming 0.0; callers must check before
     * unboxing.
     */
    private Double price;
    private Double priceVat;
    /**
     * Boxed for the same reason; the null check in getPackageType depends on it.
     */
    private Integer packageType;
    private Integer packageDuration;

    public String getCode() {
        return code;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public Double getPriceVat() {
        return priceVat;
    }

    public PackageType getPackageType() {
        // Converts on every call instead of caching, so the stored code remains the single source.
        return packageType == null ? null : PackageType.Companion.from(packageType);
    }

    public PackageDuration getPackageDuration() {
        return packageDuration == null ? null : PackageDuration.Companion.from(packageDuration);
    }
}
