/*
 * Turns the Operators list into TopupItem objects for the payment module's model. toTopupItems
 * walks the operators in order and uses each one's name and code as provider name and id. It then
 * copies the services of that operator's first category into TopupServiceItem entries.
 */
package app.topup2;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.ArrayList;

public final class TopupOperatorsResponse extends BaseResponse2 {
    @SerializedName(value = "Operators") public ArrayList<TopupOperator> operators;

    /**
     * Builds one TopupItem per operator. For example, two operators whose first categories hold
     * three and four services give two items, with three and four service items.
     */
    public final ArrayList<TopupItem> toTopupItems() {
        try {
            ArrayList<TopupItem> list = new ArrayList<>();

            for (TopupOperator operator : this.operators) {
                TopupItem item = new TopupItem();
                item.setProviderName(operator.name);
                // The int code becomes the provider id through String.valueOf; for example, 12
                // becomes "12".
                item.setProviderId(String.valueOf(operator.operatorCode));

                ArrayList<TopupItem.TopupServiceItem> items = new ArrayList<>();

                // Only index 0 is read, so services in any later category are left out.
                ArrayList<TopupService> topupServices = operator.serviceCategories.get(0).services;
                for (TopupService service : topupServices) {
                    items.add(new TopupItem.TopupServiceItem(
                            service.serviceName,
                            service.serviceCode,
                            service.minAmount,
                            service.maxAmount,
                            service.amount,
                            service.isFixedAmount,
                            service.durationTitle,
                            service.durationCode,
                            service.durationId
                    ));
                }

                item.setTopupItems(items);
                list.add(item);
            }
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
