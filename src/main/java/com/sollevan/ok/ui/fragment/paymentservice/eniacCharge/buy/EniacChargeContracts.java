/*
 * Groups the interfaces for the charge purchase screen. EniacChargeView is the state contract that
 * EniacChargePresenter implements: it gets and sets the chosen operator, the operator list and the
 * phone number, and also returns the logged-in user. The other three interfaces describe views of
 * the screen. The presenter is typed on EniacChargeBaseView, which adds no methods to
 * DialogHandle.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse.EniacOperator;

import java.util.List;

public final class EniacChargeContracts {

    /**
     * EniacChargePresenter backs these accessors with static fields, so a value set through any
     * presenter instance is what every other instance returns.
     */
    public interface EniacChargeView extends LoggedInUserSession
    {
        EniacOperator getCurrentProvider();
        void setCurrentProvider(EniacOperator currentProvider);
        List<EniacOperator> getEniacOperator();
        void setEniacOperator(List<EniacOperator> eniacOperatorList);
        String getPhoneNumber();
        void setPhoneNumber (String number);
        /**
         * This is redeclared from LoggedInUserSession, and the presenter answers it from
         * UserRepository rather than from its own fields.
         */
        @Override
        User getUserInfo();
    }

    /**
     * This interface is empty, so a presenter typed on it can only use what DialogHandle declares.
     */
    interface EniacChargeBaseView extends DialogHandle {
    }

    interface EniacChargeBuyView extends FragmentActivityView {
        void notifyRecyclers(List<EniacOperator> eniacOperatorList);
        void setPhoneNumber(String number);
        void showSnack(EniacEntities.EniacPrice eniacPriceItem);
        void payCharge();
    }

    interface EniacChargeFragmentView extends ViewLifecycle {
        void paymentResult(int resultCode);
        void getContact();
        void askForContactPermission();
        void savePayment(EniacEntities.EniacPrice eniacPrice);
        void buttonCustomChargeClicked(String inputNumber);
        void setCurrentProvider(EniacOperator currentProvider);
        EniacOperator getCurrentProvider();
        void setPhoneNumber(String number);
        String getUrl();
        @Override
        void viewCreated();

    }

}
