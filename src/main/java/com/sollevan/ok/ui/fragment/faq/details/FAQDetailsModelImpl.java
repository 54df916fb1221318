/*
 * Model for the details screen; it only passes its owning presenter to the base constructor and
 * adds no state or behaviour.
 */
package com.sollevan.ok.ui.fragment.faq.details;

import com.sollevan.ok.base.BasePresenter;

final class FAQDetailsModelImpl extends BasePresenter<FAQDetailsContract.FAQDetailsModelOwner> implements FAQDetailsContract.FAQDetailsModelContract {

    FAQDetailsModelImpl(FAQDetailsContract.FAQDetailsModelOwner owner) {
        super(owner);
    }
}
