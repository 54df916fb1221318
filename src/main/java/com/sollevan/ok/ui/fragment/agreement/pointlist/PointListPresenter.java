/*
 * Decides what the agreement point screen shows and handles its row clicks. viewCreated reads the
 * list and type that the fragment stored in the model, then chooses between the not-logged-in
 * view, the message view or the populated list. An info click shows the point's description. A
 * time-exception click posts the point's agreement header id to the API and, on response, opens
 * the time schedule dialog.
 */
package com.sollevan.ok.ui.fragment.agreement.pointlist;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.webapiresponse.TimeSchedulResponse;
import com.sollevan.ok.domain.entities.webapiresponse.TimeSchedule;
import app.answer.AgreementEnums;
import app.repository.StringResources;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class PointListPresenter extends BasePresenter3<AgreementPointListContract.PointListViewContract, AgreementPointListContract.PointListModelContract> implements AgreementPointListContract.PresenterRefContract,
    AgreementPointListContract.PointListPresenterContract {

  PointListPresenter(AgreementPointListContract.PointListViewContract view) {
    super(view);
  }

  @Override
  public AgreementPointListContract.PointListModelContract getModelInstance() {
    return new PointListModel(this);
  }

  @Override
  public void viewCreated() {
    // With an empty list, a missing user shows the not-logged-in view and a logged-in user sees
    // the message instead.
    if (getModel().getPointList().size() == 0){
      if (getModel().getUserInfo()==null){
        getView().changeNotLoginUserViewVisibility(View.VISIBLE);
      }else {
        getView().showTvMessage();
      }
    }else {
      // The second heading depends on the type: for Take the labels are level, discount, point,
      // time excludes, detail, and for any other type discount is replaced by the buy amount text.
      getView().initList(
          getModel().getPointList(),
          new String[]{
              getView().getStringFromResource(R.string.level),
              getModel().getPointType() == AgreementEnums.PointAction.Take ? getView().getStringFromResource(R.string.discount) : StringResources.getString(R.string.buy_amount),
              getView().getStringFromResource(R.string.point),
              getView().getStringFromResource(R.string.time_excludes),
              getView().getStringFromResource(R.string.detail),
          }
          ,getModel().getPointType());
    }
  }

  @Override
  public void setPointListFromIntent(ArrayList<AgreementPoints> pointListFromIntent) {
    getModel().setPointList(pointListFromIntent);
  }

  @Override
  public void setPointTypeFromIntent(int pointType) {
    getModel().setPointType(pointType);
  }

  private void showTimeSchedule(final AgreementPoints selectedItem, TimeSchedulResponse response) {
    ArrayList<TimeSchedule> excludeTimeList = response.Data.Days;
    // Any loading dialog is dismissed before the schedule dialog opens; labels are passed in the
    // order until, from, day.
    getView().dismissLoadingDialog();
    getView().showFragmentTimeSchedule(selectedItem,excludeTimeList,new String[]{mView.getStringFromResource(R.string.until_)
        ,mView.getStringFromResource(R.string.from_),getView().getStringFromResource(R.string.day)});
  }

  @Override
  public void onClickInfo(AgreementPoints selectedItem) {
    getView().showInfoDialog(selectedItem.getDescription());
  }

  @Override
  public void onClickTimeException(final AgreementPoints selectedItem) {
    // A null item does nothing; a JSONException while building the body is printed and no request
    // is sent.
    if (selectedItem != null) {
      JSONObject jsonObject = new JSONObject();
      try {
        // The body is a JSON object with the single key AgreementheaderId, spelled exactly as
        // here.
        jsonObject.put("AgreementheaderId", selectedItem.getAgreementHeaderId());
        AgreementApi agreementApi = createRetrofit(AgreementApi.class);
        runTask(new ObservableRequest<>(this, agreementApi.slaTimeSchedule(getBody(jsonObject)))
            .onResponse(response -> showTimeSchedule(selectedItem, response)
            ));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
