/*
 * Forwards shopping-list fetch, save and delete requests to a ShoppingListAPIService that is built
 * with this view model. Fetch and save look up the signed-in user's contact id from UserRepository
 * on every call, so they always use the current user. Delete needs only the list id. Each method
 * hands back the service's Disposable so the caller can cancel the request, and results arrive
 * only through the callback.
 */
package com.sollevan.ok.ui.fragment.shoppinglist;

import app.repository.UserRepository;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.agreement.ShoppingListModel;
import com.sollevan.ok.platform.network.service.shoppinglist.ShoppingListAPIService;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShoppingListMainViewModel extends BaseViewModel {

    /**
     * The service is created once per view model and receives this instance, so every request made
     * through it shares this view model.
     */
    private final ShoppingListAPIService shoppingListAPIService = new ShoppingListAPIService(this);

    public Disposable getShoppingList(Function1<? super BaseEntity<List<ShoppingListModel>>, Unit> callback) {
        // The user info is read fresh on each call rather than cached, so a change of user between
        // calls is picked up.
        String currentContactId = UserRepository.getInstance().getUserInfo().getContactId();
        return shoppingListAPIService.getShoppingList(currentContactId, callback);
    }
    public Disposable saveShoppingList(String name, String description,String id, Function1<? super BaseEntity<String>, Unit> callback) {
        String ContactId = UserRepository.getInstance().getUserInfo().getContactId();
        // When the id is passed, it is forwarded with the name and description; what the service
        // does with it is decided by the service.
        return shoppingListAPIService.saveShoppingList(ContactId, name, description,id, callback);
    }
    public Disposable deleteShoppingList(String shoppinglistID, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        return shoppingListAPIService.deleteShoppingList(shoppinglistID, callback);
    }
}
