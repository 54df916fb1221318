/*
 * Defines the four interfaces of the add-card screen's view, model and presenter split.
 * ManageCardAddFragment implements the view. ManageCardAddPresenterImpl implements both the
 * presenter and ManageCardAddModelView. ManageCardAddModelImpl implements the model, which the
 * presenter creates and reads for the flag, the user and the chosen item.
 */
package com.sollevan.ok.ui.fragment.mangecard.add;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.text.Editable;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.List;

final class ManageCardAddContract {

    interface ManageCardAddView extends FragmentActivityView {

        void showJointVentureChoosing(List<JointVentureSearch> agreementSearches);

        void setWelriTia(String name);

        void serviceProviderEmptyAlertAnim();

        void resetJointVentureAdapter(List<JointVentureSearch> result);


        void goToActivityCard();

        void goToFragmentOkCard();

        void goToFragmentBankCard();

        void onCardAdded();

    }

    interface ManageCardAddModelView extends DialogHandle {
    }

    interface ManageCardAddModel extends LoggedInUserSession {
        void setJointVenture(JointVentureSearch jointVenture);

        JointVentureSearch getChosenJointVenture();

        String getPhone();

        @Override
        User getUserInfo();

        String getOfoghKouroshId();

        /**
         * The flag picks the request the presenter sends: 2 allocates a card to the account, 1
         * creates a credit card, and any other value sends nothing.
         */
        void setFlag(int flag);

        int getFlag();
    }

    interface ManageCardAddPresenter extends ViewLifecycle {

        void onClickButtonJointVenture();

        /**
         * cardNo is the four input fields joined together as typed.
         */
        void onClickButtonSendAllocateRequest(String cardNo);

        void presenterSetFlag(int flag);

        void JointVentureChoosingTextChanged(Editable s);

        void userChooseJointVenture(JointVentureSearch jv);

        @Override
        void viewCreated();
    }


}
