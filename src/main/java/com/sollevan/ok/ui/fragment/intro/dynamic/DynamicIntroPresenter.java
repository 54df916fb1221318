/*
 * Routes the intro item from the fragment into the model and back out to the view. setIntroItem
 * stores the item, and viewCreated reads it and calls initView. The call order matters: if no item
 * was stored first, initView receives null.
 */
package com.sollevan.ok.ui.fragment.intro.dynamic;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class DynamicIntroPresenter extends BasePresenter3<DynamicIntroContract.IntroViewContract, DynamicIntroContract.IntroModelContract>
        implements DynamicIntroContract.IntroModelProvider, DynamicIntroContract.IntroPresenterContract {
    
    DynamicIntroPresenter(DynamicIntroContract.IntroViewContract view) {
        super(view);
    }
    
    @Override
    public final DynamicIntroModel getModelInstance() {
        return new DynamicIntroModel(this);
    }
    
    @Override
    public final void setIntroItem(GetIntroResponse.DataBean.IntroBean introItem) {
        mModel.setIntroItem(introItem);
    }
    
    @Override
    public final void viewCreated() {
        // Reads from the model, so a later setIntroItem followed by another viewCreated redraws
        // with the newer item.
        mView.initView(mModel.getIntroItem());
    }
    
}
