package app.topup2;

import java.util.ArrayList;

import json.FieldKey;

/**
 * Only services is public; callers read the list and nothing else.
 */
public final class ServiceCategory2 {
    @FieldKey(value = "ServiceCategoryCode") private int serviceCategoryCode;
    @FieldKey(value = "ServiceCategoryName") private String serviceCategoryName;

    @FieldKey(value = "Services") public ArrayList<TopupService> services;

}
