/*
 * Declares the contracts that tie together the view, presenter and model of the internet-package
 * purchase screen. The view receives lists to show and the phone number from the presenter. The
 * presenter is called by the view for loading, selection, payment and contact actions. The model
 * holds the lists and phone number between those calls.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.operator_services.iPackage.core.api.model.EniacInternet;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse;

import java.util.List;

public final  class EniacBuyInternetContract {
     /**
      * The presenter pushes data here. Each notify method hands over a whole list for the view to
      * display, rather than a single change.
      */
     public interface View extends FragmentActivityView {
        void addToSpinner(List<String> stringList);
        void notifyInternetRecycler(List<EniacInternet> eniacInternetList);
        void notifyOperatorRecycler(List<EniacOperatorResponse.EniacOperator> eniacOperatorList);
        void notifyInternetTypeRecycler(List<String> eniacInternetTypeList);
        void setPhoneNumber(String phoneNumber);

        void payCharge();
    }
     /**
      * The view calls these. Operators and packets are loaded separately, and packets are
      * requested by a service-type string.
      */
     public interface Presenter extends ViewLifecycle {
        void getOperatorListFromServer();
        void getInternetListFromServer(String serviceType);
          void savePayment(EniacInternet eniacInternet);

        void paymentResult(int paymentMethod);
        /**
         * Both the selected row index and the chosen payment method are passed together, so the
         * presenter needs no separate state for the payment method before the packet is picked.
         */
        void onSelectPacket(int position,int paymentMethod);
        String getUrl();
        void getContact();
        void askForContactPermission();
        void setPhoneNumber(String phoneNumber);

        @Override
        void viewCreated();
    }
     /**
      * Adds no methods beyond DialogHandle. It only types the callback the model holds.
      */
     public interface ModelPresenter extends DialogHandle {


    }
    /**
     * Getter and setter pairs for the data the presenter keeps between server responses and user
     * actions.
     */
    public interface Model extends LoggedInUserSession {
        List<String> getInternetDurationList();
        void setInternetDurationList(List<String> internetDurationList);

        List<EniacOperatorResponse.EniacOperator> getEniacOperatorList();
        void setEniacOperatorList(List<EniacOperatorResponse.EniacOperator> eniacOperatorList);

        List<EniacInternet> getEniacInternetList();
        void setEniacInternetList(List<EniacInternet> eniacInternetList);

        String getPhoneNumber();
        void setPhoneNumber(String phoneNumber);
    }

}
