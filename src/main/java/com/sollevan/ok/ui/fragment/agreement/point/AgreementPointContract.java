/*
 * Declares the contracts for the agreement-points screen: a view that shows a title and a pager
 * built from two point lists, a model that stores earned and taken lists with the venture id,
 * point type and center name, and the presenter calls the fragment makes. The presenter implements
 * both PointEventHandler and the presenter contract and passes itself to the model as its handler.
 */
package com.sollevan.ok.ui.fragment.agreement.point;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;

import java.util.List;

import app.answer.AgreementEnums;

final class AgreementPointContract {

    interface AgreementPointView extends FragmentActivityView {
        void setTopTitle(String title);
        void initViewPagerAdapter(List<AgreementPoints> userPoints, List<AgreementPoints> allPoints, AgreementEnums.PointAction pointAction);
    }

    interface PointEventHandler extends DialogHandle {

    }

    interface AgreementPointModel extends LoggedInUserSession {
        void setAgreementPointEarn(List<AgreementPoints> earnedPoints);

        void setAgreementPointTake(List<AgreementPoints> takenPoints);

        /**
         * Takes a diamond type code and returns only the taken points whose diamond info carries
         * that code.
         */
        List<AgreementPoints> getUserTakenPoints(int type);

        List<AgreementPoints> getUserEarnedPoints(int type);

        List<AgreementPoints> getAllTakenPoints();

        List<AgreementPoints> getAllEarnedPoints();

        @Override
        User getUserInfo();

        String getWelriTiaId();

        void setJointVentureId(String welriTiaId);

        AgreementEnums.PointAction getPointType();

        /**
         * Takes an ordinal of AgreementEnums.PointAction, as newInstance stores it in the fragment
         * arguments.
         */
        void setPointType(int pointType);

        String getCenterName();

        void setCenterName(String centerName);

    }

    interface AgreementPointPresenterContract extends ViewLifecycle {
        void buttonToolbarBackClicked();

        void setJointVentureIdFromIntent(String jointVentureId);

        void setPointTypeFromIntent(int pointType);

        void setCenterName(String centerName);

        @Override
        void viewCreated();
    }
}
