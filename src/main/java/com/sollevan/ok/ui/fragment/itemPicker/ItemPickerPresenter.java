/*
 * Drives the picker: when the view is created it has the list set up, and on an item click it
 * closes the picker, then forwards the item to the view's listener.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import com.sollevan.ok.base.BasePresenter3;

final class ItemPickerPresenter extends BasePresenter3<ItemPickerContract.View2, ItemPickerContract.Model>
        implements ItemPickerContract.Presenter, ItemPickerContract.PresenterActions {
    ItemPickerPresenter(ItemPickerContract.View2 view) {
        super(view);
    }

    @Override
    public ItemPickerModel getModelInstance() {
        return new ItemPickerModel(this);
    }

    @Override
    public void viewCreated() {
        mView.initRecyclerView();
    }

    @Override
    public void onItemClickListener(Object item) {
        mView.popBackStack();
        mView.callOnItemClickListener(item);
    }
}
