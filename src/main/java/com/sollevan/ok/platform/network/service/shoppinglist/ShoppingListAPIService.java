/*
 * Sends the shopping list calls, for lists and for the items in them, each as a JSON body through
 * ApiRequests.subscribe, which reports loading and errors to the listener given at construction.
 * Lists are addressed as Id in their own calls and as ShoppingListId in item calls, while items
 * use their own Id.
 */
package com.sollevan.ok.platform.network.service.shoppinglist;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.agreement.ShoppingListItemModel;
import com.sollevan.ok.domain.entities.agreement.ShoppingListModel;
import com.sollevan.ok.platform.network.service.ApiRequests;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Requests of the customer's shopping lists. Loading starts and ends and error messages go to the
 * listener, the result to the callback.
 */
public final class ShoppingListAPIService {

    private final BaseContract.ObservableRequest listener;
    /**
     * Created per instance against the main address; all six calls share it.
     */
    private final SaleManagementApi saleManagementApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(SaleManagementApi.class);

    public ShoppingListAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    public Disposable getShoppingList(String contactId, Function1<? super BaseEntity<List<ShoppingListModel>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the contact is sent; the callback receives the lists parsed into
            // ShoppingListModel entries.
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.getShoppingList(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable saveShoppingList(String contactId, String name, String description, String id, Function1<? super BaseEntity<String>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("Name", name);
            jsonObject.put("Description", description);
            // All four fields go out as strings; a null Id, like any null field, is left out of
            // the body, for example {"ContactId":"c","Name":"Milk"}.
            jsonObject.put("Id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.saveShoppingList(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable deleteShoppingList(String shoppingListId, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The list's own id goes under the key Id here, not ShoppingListId as in the item
            // calls.
            jsonObject.put("Id", shoppingListId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.deleteShoppingList(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable getShoppingListItem(String shoppingListId, Function1<? super BaseEntity<List<ShoppingListItemModel>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Asks for the items of one list, keyed by ShoppingListId.
            jsonObject.put("ShoppingListId", shoppingListId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.getShoppingListItem(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable saveShoppingListItem(String shoppingListId, String name, String description, String id, boolean checked, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ShoppingListId", shoppingListId);
            jsonObject.put("Name", name);
            jsonObject.put("Description", description);
            jsonObject.put("Id", id);
            // Checked goes out as a JSON boolean, so a ticked item sends "Checked":true next to
            // its list, name, description and Id.
            jsonObject.put("Checked", checked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.saveShoppingListItem(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable deleteShoppingListItem(String id, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Here Id names the item, so an item is removed without naming its list.
            jsonObject.put("Id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.deleteShoppingListItem(ApiRequests.body(jsonObject)), callback);
    }
}
