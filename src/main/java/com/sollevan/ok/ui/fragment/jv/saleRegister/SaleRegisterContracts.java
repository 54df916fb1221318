/*
 * Declares the contracts that tie the sale-registration screen together. The model keeps the
 * identified customer item and the chosen special point on top of the logged-in session. The view
 * offers setters and getters keyed by field, plus visibility switches. The presenter reacts to
 * lifecycle and button events. The presenter also implements the model contract, so the model
 * reaches back to it through the dialog-handling interface.
 */
package com.sollevan.ok.ui.fragment.jv.saleRegister;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;

final class SaleRegisterContracts {

    interface SaleRegisterModel extends LoggedInUserSession {
        SpecialPoint getSpecialPoint();
        void setSpecialPoint(SpecialPoint specialPoint);

        CustomeridentificationResponse.DataBean getItem();
        void setItem(CustomeridentificationResponse.DataBean item);

    }

    interface SaleRegisterView extends FragmentActivityView {
        void init();
        void setTextToEditText(SaleRegisterField field, Object text);
        String getTextFromEditText(SaleRegisterField field);
        void LoadImageUser(String path);
        /**
         * The int status in this and the other visibility methods receives android View visibility
         * constants from the presenter (VISIBLE, GONE, INVISIBLE).
         */
        void showContainerDetails(int status);
        void setSpecialPointUsable(String pointUsable);
        void setMaxUsableReceiveDiscount(String pointUsableReceiveDiscount);
        void setUseSpecialPoint(boolean useSpecialPoint);
        boolean isUseSpecialPoint();
        CustomEditText getEditText(SaleRegisterField field);
        void setFocus();
        void clearAllEditText();
        void changeCalcView(int status);

        void changeSpecialPointView(int status);

        void showSpecialPointMessage(String specialPointMessage);
    }

    interface SaleRegisterModelContract extends DialogHandle {

    }

    interface SaleRegisterPresenterContract extends ViewLifecycle {
        void setItemFromIntent(CustomeridentificationResponse.DataBean item);
        void buttonRegisterClicked();
        void buttonCalculateClicked();
        void buttonRefresh();
        void clearAllCalculateFields();
        void clearAllFields();
    }
    /**
     * These constants are the keys passed to setTextToEditText, getTextFromEditText and
     * getEditText. Because the setter takes Object, the presenter writes plain strings to most
     * keys but a long to DISCOUNT_SPECIAL.
     */
    enum SaleRegisterField{
        DISCOUNT_SPECIAL,
        EDIT_TEX_TTOTAL_PRICE, EDIT_TEXT_POINT,ALL_DISCOUNT, TXT_PERCENT_DISCOUNTSALE, EDIT_TEXT_FACTORNO, MAX_SCORE, EDIT_TEXT_PAYMENTPRICE, EDIT_TEXT_DESCRIPCTION, CONSUMED_POINT, ERANED_POINT,EDIT_POINT_ALL,EDIT_TEXT_FAMILY,EDIT_TEXT_MOBILE, TXT_DISCOUNT_SALE, ERNED_PINT_SPECIAL, PRICES_SPECIAL

    }

}
