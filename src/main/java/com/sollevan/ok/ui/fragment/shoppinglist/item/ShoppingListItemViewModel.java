/*
 * Hands shopping-list item requests (load, save, delete) to one ShoppingListAPIService and returns
 * each call's Disposable, so the caller can cancel or track it. Results reach the caller only
 * through the callback it passes.
 */
package com.sollevan.ok.ui.fragment.shoppinglist.item;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.agreement.ShoppingListItemModel;
import com.sollevan.ok.platform.network.service.shoppinglist.ShoppingListAPIService;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShoppingListItemViewModel extends BaseViewModel {

    /**
     * One service per view model, constructed with this view model.
     */
    private final ShoppingListAPIService shoppingListAPIService = new ShoppingListAPIService(this);

    public Disposable getShoppingListItem(String shoppingListId, Function1<? super BaseEntity<List<ShoppingListItemModel>>, Unit> callback) {
        return shoppingListAPIService.getShoppingListItem(shoppingListId, callback);
    }

    public Disposable saveShoppingListItem(String shoppingListId, String name, String description, String id, boolean checked, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        // All values are passed on unchanged, including a possibly empty description and the
        // checked flag.
        return shoppingListAPIService.saveShoppingListItem(shoppingListId, name, description, id, checked, callback);
    }

    public Disposable deleteShoppingListItem(String id, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        return shoppingListAPIService.deleteShoppingListItem(id, callback);
    }
}
