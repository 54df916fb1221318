/*
 * Declares the four roles of the FAQ screen: the view the fragment implements, the presenter
 * actions the fragment calls, the model that holds the loaded functionality list and a per-id
 * question cache, and the callback type the model is built with. The presenter sits between view
 * and model and implements both its own role and that callback.
 */
package com.sollevan.ok.ui.fragment.faq.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.view.View;
import android.widget.ExpandableListView;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.help.FAQ;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.List;

final class FAQContract {

    interface FAQView extends FragmentActivityView {

        void initRecycleView(List<Functionality> functionalities);

        void showFragmentFAQList(Functionality functionality);

        void reAdapter(List<Functionality> functionalities);

        void setTvToolbarTitle(String title);

        void changeRetryViewVisibility(int i);
    }

    interface FAQPresenter extends ViewLifecycle {

        void onClickEnumsItems(Functionality functionality);

        void onGroupClick(ExpandableListView parent, View v, int groupPosition, long id, String functionalityName);

        void buttonRetryClicked();

        @Override
        void viewCreated();
    }

    interface FAQModelPresenter extends DialogHandle {

    }

    interface FAQModel extends LoggedInUserSession {

        List<Functionality> getFAQFunctionalityList();

        void setFunctionalityList(List<Functionality> functionalityList);

        /**
         * Stores a question list under a functionality id; getQuestionFromHashMap returns an empty
         * list for ids never stored.
         */
        void putQuestionInHashMap(Long id, List<FAQ> FAQList);

        List<FAQ> getQuestionFromHashMap(Long id);

        @Override
        User getUserInfo();
    }
}
