/*
 * Plain storage for the scan screen's state: the flow mode set from the fragment arguments, and
 * the raw text of the last discount QR code that parsed successfully. No validation is done on
 * either value.
 */
package com.sollevan.ok.ui.fragment.jv.scan;

import com.sollevan.ok.base.BasePresenter;

/**
 * Built through the presenter's getModelInstance, with the presenter passed as its owner.
 */
final class JvScanModel extends BasePresenter<JvScanContract.JvScanPresenterBase> implements JvScanContract.JvScanModelContract {

    private String m_next;
    private String m_discountCode;

    JvScanModel(JvScanContract.JvScanPresenterBase presenter) {
        super(presenter);
    }


    @Override
    public final String getNext(){
        return m_next;
    }

    @Override
    public final void setNext(String next){
        m_next = next;
    }

    @Override
    public final String getDiscountCode(){
        return m_discountCode;
    }

    @Override
    public final void setDiscountCode(String discountCode){
        m_discountCode = discountCode;
    }
}
