/*
 * Keeps the one intro item for a DynamicIntroPresenter. The item is written when the fragment's
 * view is created and read when the view is filled.
 */
package com.sollevan.ok.ui.fragment.intro.dynamic;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class DynamicIntroModel extends BasePresenter<DynamicIntroContract.IntroModelProvider> implements DynamicIntroContract.IntroModelContract {
    
    /**
     * Null until the first setIntroItem call; each later call overwrites it.
     */
    private GetIntroResponse.DataBean.IntroBean introItem;
    
    DynamicIntroModel(DynamicIntroContract.IntroModelProvider presenter) {
        super(presenter);
    }
    
    @Override
    public final GetIntroResponse.DataBean.IntroBean getIntroItem() {
        return introItem;
    }
    
    @Override
    public final void setIntroItem(GetIntroResponse.DataBean.IntroBean introItem) {
        this.introItem = introItem;
    }
}
