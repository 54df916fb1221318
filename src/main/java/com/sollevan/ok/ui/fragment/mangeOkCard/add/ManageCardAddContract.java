/*
 * Declares the contracts that tie the add-card screen together. The model holds session data, the
 * flag and the chosen joint venture. The view shows joint-venture choices and alerts and handles
 * navigation. The actions carry user input to a presenter, which implements them together with the
 * presenter contract, drives the view, and reads and writes the model.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.add;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.text.Editable;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.List;

final class ManageCardAddContract {

    interface ManageCardAddModel extends LoggedInUserSession {

        String getOfoghKouroshId();

        String getPhone();

        /**
         * The presenter's send action reads this value to choose between allocating a card (2) and
         * creating a credit card (1); any other value sends nothing.
         */
        int getFlag();

        @Override
        User getUserInfo();

        JointVentureSearch getChosenJointVenture();

        void setJointVenture(JointVentureSearch welriTia);

        void setFlag(int flag);
    }

    interface ManageCardAddView extends FragmentActivityView {

        void resetJointVentureAdapter(List<JointVentureSearch> searches);

        void showJointVentureChoosing(List<JointVentureSearch> searches);

        void onCardAdded();

        void setWelriTia(String accountName);

        void serviceProviderEmptyAlertAnim();

        void goToActivityCard();

        void goToFragmentOkCard();

        void goToFragmentBankCard();

    }

    interface ManageCardAddActions extends ViewLifecycle {

        void onClickButtonJointVenture();

        void onClickButtonSendAllocateRequest(String card, String cvv2, String month, String year);

        void presenterSetFlag(int flag);

        void JointVentureChoosingTextChanged(Editable editable);

        void userChooseJointVenture(JointVentureSearch accountSearch);

        @Override
        void viewCreated();

    }

    interface ManageCardAddPresenterContract extends DialogHandle {


    }
}
