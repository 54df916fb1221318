/*
 * Declares the view, presenter and model interfaces for a screen that lists agreement points. The
 * fragment implements the view, and the presenter implements both presenter-side interfaces,
 * handing itself to the model as the PresenterRefContract. The model holds the list and point type
 * that the presenter reads.
 */
package com.sollevan.ok.ui.fragment.agreement.pointlist;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.webapiresponse.TimeSchedule;
import app.answer.AgreementEnums;

import java.util.ArrayList;
import java.util.List;

final class AgreementPointListContract {
  interface PointListViewContract extends FragmentActivityView {

    /**
     * pointLabels holds the column headings, which the presenter builds in the order level,
     * amount, point, time excludes, detail.
     */
    void initList(List<AgreementPoints> pointList,String[] pointLabels,AgreementEnums.PointAction pointType);

    void changeNotLoginUserViewVisibility(int visibility);

    void showFragmentTimeSchedule(AgreementPoints selectedItem, ArrayList<TimeSchedule> headerText,String[] headerLabels);

    void showInfoDialog(String description);

    void showTvMessage();
  }
  interface PointListPresenterContract extends ViewLifecycle {
    @Override
    void viewCreated();

    void setPointListFromIntent(ArrayList<AgreementPoints> pointListFromIntent);

    void onClickTimeException(AgreementPoints selectedItem);

    void onClickInfo(AgreementPoints selectedItem);

    void setPointTypeFromIntent(int pointType);
  }
  interface PointListModelContract extends LoggedInUserSession {
    List<AgreementPoints> getPointList();

    void setPointList(ArrayList<AgreementPoints> pointList);

    AgreementEnums.PointAction getPointType();

    /**
     * Takes the ordinal of a PointAction value, not the enum itself.
     */
    void setPointType(int mPointType);

    @Override
    User getUserInfo();
  }
  interface PresenterRefContract extends DialogHandle {}
}
