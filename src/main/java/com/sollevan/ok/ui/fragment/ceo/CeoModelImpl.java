/*
 * Keeps the screen's child flag in memory; it starts as false until the presenter copies the
 * argument value in.
 */
package com.sollevan.ok.ui.fragment.ceo;

import com.sollevan.ok.base.BasePresenter;

final class CeoModelImpl extends BasePresenter<CeoContract.CeoHost> implements CeoContract.CeoModel {

    private boolean child;
    CeoModelImpl(CeoContract.CeoHost presenter) {
        super(presenter);
        child = false;
    }


    @Override
    public boolean getChild() {
        return child;
    }

    @Override
    public void setChild(boolean state) {
        child = state;
    }
}
