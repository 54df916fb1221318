package com.sollevan.ok.platform.network.service.shoppinglist;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.agreement.ShoppingListItemModel;
import com.sollevan.ok.domain.entities.agreement.ShoppingListModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Requests of the customer's shopping lists. Loading starts and ends and error messages go to the
 * listener, the result to the callback.
 */
public final class ShoppingListAPIService {

    private final BaseContract.ObservableRequest listener;
    private final SaleManagementApi saleManagementApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(SaleManagementApi.class);

    public ShoppingListAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    public Disposable getShoppingList(String contactId, Function1<? super BaseEntity<List<ShoppingListModel>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(saleManagementApi.getShoppingList(getBody(jsonObject)), callback);
    }

    public Disposable saveShoppingList(String contactId, String name, String description, String id, Function1<? super BaseEntity<String>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("Name", name);
            jsonObject.put("Description", description);
            jsonObject.put("Id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(saleManagementApi.saveShoppingList(getBody(jsonObject)), callback);
    }

    public Disposable deleteShoppingList(String shoppingListId, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Id", shoppingListId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(saleManagementApi.deleteShoppingList(getBody(jsonObject)), callback);
    }

    public Disposable getShoppingListItem(String shoppingListId, Function1<? super BaseEntity<List<ShoppingListItemModel>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ShoppingListId", shoppingListId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(saleManagementApi.getShoppingListItem(getBody(jsonObject)), callback);
    }

    public Disposable saveShoppingListItem(String shoppingListId, String name, String description, String id, boolean checked, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ShoppingListId", shoppingListId);
            jsonObject.put("Name", name);
            jsonObject.put("Description", description);
            jsonObject.put("Id", id);
            jsonObject.put("Checked", checked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(saleManagementApi.saveShoppingListItem(getBody(jsonObject)), callback);
    }

    public Disposable deleteShoppingListItem(String id, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(saleManagementApi.deleteShoppingListItem(getBody(jsonObject)), callback);
    }

    private RequestBody getBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private <T> Disposable subscribe(Observable<T> observable, Function1<? super T, Unit> callback) {
        listener.getOnLoading().onNext(BaseViewModel.LoadingState.START_LOADING);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> listener.getOnLoading().onNext(BaseViewModel.LoadingState.FINISH_LOADING))
                .subscribe(callback::invoke, error -> listener.getOnError().onNext(String.valueOf(error.getMessage())));
    }
}
