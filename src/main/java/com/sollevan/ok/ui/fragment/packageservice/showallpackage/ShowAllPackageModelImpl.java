/*
 * Holds the joint venture id for the show-all-packages presenter as a plain in-memory field. The
 * field starts null and is set from the fragment's arguments. The presenter base passed in goes to
 * the BasePresenter parent.
 */
package com.sollevan.ok.ui.fragment.packageservice.showallpackage;

import com.sollevan.ok.base.BasePresenter;

final class ShowAllPackageModelImpl extends BasePresenter<ShowAllPackageContract.ShowAllPresenterBase> implements ShowAllPackageContract.ShowAllPackageModel{

    private String jointVentureId;

    ShowAllPackageModelImpl(ShowAllPackageContract.ShowAllPresenterBase presenterBase) {
        super(presenterBase);
    }

    @Override
    public String getJointVentureId() {
        return jointVentureId;
    }

    @Override
    public void setJointVentureId(String jointVentureId) {
        this.jointVentureId = jointVentureId;
    }
}
