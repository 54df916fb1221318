/*
 * Declares everything the joint venture detail screen needs, as one group of interfaces and two
 * enums. The presenter implements JointVentureActions and JointVentureViewContract, and it drives
 * a JointVentureView and a JointVentureModel. PointsTab names the four tabs of the point tables.
 * JointVentureField names the text views that the presenter fills through setTextViewText.
 */
package com.sollevan.ok.ui.fragment.jointventure;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.ActivityNotFoundException;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.answer.AgreementEnums;
final class JointVentureContract {
    /**
     * Screen operations the presenter calls; each takes already prepared values such as texts,
     * URLs, resource ids or coordinates.
     */
    interface JointVentureView extends FragmentActivityView {
        void setTextViewText (JointVentureField field, String text);

        void setTopImage (String imageUrl);

        void changeLikeImage (int resourceID);

        void broadcastJointVenture (EventBusJointVenture eventBusJointVenture);

        void changePointTabState (PointsTab tab);

        /**
         * The no-argument overloads only reveal a card; the list overloads fill it with rows and
         * with three column headline strings.
         */
        void showEarnPointCard ();
        void showTakePointCard ();
        void showEarnPointCard (List <AgreementPoints> earnPointsAgreement, String[] headlineNames);
        void showTakePointCard (List <AgreementPoints> takePointsAgreement, String[] headlineNames);

        void syncMap ();
        void hideMap ();
        void showJvPlaceOnMap (LatLng latLng);

        /**
         * May throw when no app can place a call, and the caller is expected to catch it.
         */
        void intentCall (String phoneNumber) throws ActivityNotFoundException;

        void finishActivity ();

        void showCommentFragment(String objectName, String objectID, AgreementEnums.RequestCategories.ContractType contractType);
    }

    /**
     * Holds the screen state across calls: the record id taken from the intent, the loaded record,
     * and the earn and take point lists.
     */
    interface JointVentureModel extends LoggedInUserSession {

        String getJointVentureId();
        void setJointVentureId(String jointVentureId);

        void setJointVenture (JointVenture jointVentureObject);
        JointVenture getJointVenture();

        @Override
        User getUserInfo();

        /**
         * The int is the user's diamond type; it selects the rows that apply to the current user.
         */
        List <AgreementPoints> getUserEarnedPoints (int usertype);

        List <AgreementPoints> getUserTakenPoints (int userType);

        List <AgreementPoints> getAllEarnedPoints ();

        List <AgreementPoints> getAllTakenPoints ();

        void setAgreementPointEarn (List <AgreementPoints> agreementPointsList);

        void setAgreementPointTake (List <AgreementPoints> agreementPointsList);
    }

    interface JointVentureViewContract extends DialogHandle {
    }

    /**
     * User events that the screen forwards to the presenter; setJointVentureIdFromIntent must run
     * before viewCreated, which reads the id back from the model.
     */
    interface JointVentureActions extends ViewLifecycle {
        @Override
        void viewCreated ();

        void setJointVentureIdFromIntent (String jointVentureId);

        void buttonToolbarBackClicked ();
        void buttonLikeClicked ();
        void buttonCommentClicked ();
        void buttonCallClicked ();
        void buttonAddressClicked ();

        void userChooseNewTab (PointsTab pointsTab);

        void mapIsReady ();
    }

    /**
     * Earn and Take choose the card; Me and All choose whether rows are filtered by the user's
     * type.
     */
    enum PointsTab {
        EarnMe,
        EarnAll,
        TakeMe,
        TakeAll,
    }

    enum JointVentureField {
        Title,
        Description,
        LikeNumber,
        CommentNumber,
        Address,
        Phone,
    }
}
