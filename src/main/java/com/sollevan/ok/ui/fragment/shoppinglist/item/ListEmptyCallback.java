/*
 * Tells ViewSwitcher whether a response held since construction is empty. isEmpty reads the data
 * on each call, and both null data and an empty list count as empty.
 */
package com.sollevan.ok.ui.fragment.shoppinglist.item;

import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.utility.ViewSwitcher;

import java.util.List;

/**
 * Treats a response as empty when it carries no items.
 */
public final class ListEmptyCallback implements ViewSwitcher.EmptyCondition {

    private final BaseEntity<? extends List<?>> response;

    public ListEmptyCallback(BaseEntity<? extends List<?>> response) {
        this.response = response;
    }

    @Override
    public boolean isEmpty() {
        return response.getData() == null || response.getData().isEmpty();
    }
}
