/*
 * Holds no state of its own; the presenter uses it through BuyPackageListModelContract to read the
 * logged-in user.
 */
package com.sollevan.ok.ui.fragment.packageservice.list;

import com.sollevan.ok.base.BasePresenter;

final class BuyPackageListModel
    extends BasePresenter<BuyPackageListContract.BuyPackageListPresenterMarker>
    implements BuyPackageListContract.BuyPackageListModelContract
{

    BuyPackageListModel(BuyPackageListContract.BuyPackageListPresenterMarker presenter) {
        super(presenter);
    }
}
