/*
 * Holds only the presenter passed to BasePresenter and adds no state or methods.
 */
package com.sollevan.ok.ui.fragment.events.zoom;

import com.sollevan.ok.base.BasePresenter;

final class ZoomModelImpl extends BasePresenter<ZoomContract.ZoomModelPresenter> implements ZoomContract.ZoomModel {

    ZoomModelImpl(ZoomContract.ZoomModelPresenter presenter) {
        super(presenter);


    }
}
