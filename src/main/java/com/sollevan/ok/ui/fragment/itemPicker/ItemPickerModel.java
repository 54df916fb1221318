/*
 * Model for the picker screen, with no state of its own beyond passing the presenter to its base.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import com.sollevan.ok.base.BasePresenter;

final class ItemPickerModel extends BasePresenter<ItemPickerContract.Presenter> implements ItemPickerContract.Model {

    ItemPickerModel(ItemPickerContract.Presenter presenter) {
        super(presenter);
    }
}
