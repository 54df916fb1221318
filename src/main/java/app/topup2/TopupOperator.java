package app.topup2;

import json.FieldKey;

import java.util.ArrayList;

/**
 * Name is package-private and read by TopupOperatorsResponse.
 */
public final class TopupOperator {
    @FieldKey(value = "OperatorCode") public int operatorCode;
    @FieldKey(value = "Name") String name;

    @FieldKey(value = "ServiceCategories") public ArrayList<ServiceCategory2> serviceCategories;
}
