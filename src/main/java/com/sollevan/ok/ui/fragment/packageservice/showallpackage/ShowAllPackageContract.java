/*
 * Declares the four roles of the show-all-packages screen. They are a model that holds the joint
 * venture id on top of the logged-in session, a view that receives the package list, the
 * presenter's lifecycle and back-click entry points, and the dialog-handling base the model is
 * tied to.
 */
package com.sollevan.ok.ui.fragment.packageservice.showallpackage;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.PackageServiceDetails;

import java.util.List;

final class ShowAllPackageContract {

    interface ShowAllPackageModel extends LoggedInUserSession {
        String getJointVentureId();

        void setJointVentureId(String jointVentureId);
    }


    interface ShowAllPackageView extends FragmentActivityView {
        void initAdapter(List<PackageServiceDetails> packageServiceDetailses);
    }

    interface ShowAllPackagePresenterContract extends ViewLifecycle {
        void onClickBack();

        void setJointVentureIdFromIntent(String id);

        @Override
        void viewCreated();

    }

    interface ShowAllPresenterBase extends DialogHandle {

    }
}
