/*
 * Declares the contracts for an intro page in the dynamic package. The fragment is the view, and
 * the presenter drives it and is also handed to the model as its provider. The model keeps the one
 * intro item the view renders.
 */
package com.sollevan.ok.ui.fragment.intro.dynamic;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class DynamicIntroContract {
    
    interface IntroViewContract extends FragmentActivityView {
        void initView(GetIntroResponse.DataBean.IntroBean introBean);
    }
    
    /**
     * setIntroItem must be called before viewCreated for the view to get a non-null item.
     */
    interface IntroPresenterContract extends ViewLifecycle {
        void setIntroItem(GetIntroResponse.DataBean.IntroBean introItem);
    }
    
    interface IntroModelProvider extends DialogHandle {}
    
    /**
     * Holds the item between the fragment's setIntroItem call and the presenter's viewCreated.
     */
    interface IntroModelContract extends LoggedInUserSession {
        GetIntroResponse.DataBean.IntroBean getIntroItem();
        
        void setIntroItem(GetIntroResponse.DataBean.IntroBean introBean);
    }
    
}
