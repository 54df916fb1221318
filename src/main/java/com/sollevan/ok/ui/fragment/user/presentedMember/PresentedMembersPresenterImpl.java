/*
 * Loads the members presented by the logged-in user and hands them to the view. When the view is
 * created, it reads the user from the model, posts the user's contact id as a JSON body to the
 * master-data API through runTask, and on a response passes the member list to the view's
 * initAdapter. The back button pops the fragment back stack.
 */
package com.sollevan.ok.ui.fragment.user.presentedMember;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.PresentedMember;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.PresentedMemberResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class PresentedMembersPresenterImpl
        extends BasePresenter3<PresentedMembersContract.PresentedMembersView, PresentedMembersContract.PresentedMembersModel>
        implements PresentedMembersContract.PresentedMembersModelContract, PresentedMembersContract.PresentedMembersPresenter {

  PresentedMembersPresenterImpl(PresentedMembersContract.PresentedMembersView view) {
    super(view);
  }

  @Override
  public final PresentedMembersContract.PresentedMembersModel getModelInstance() {

    return new PresentedMembersModelImpl(this);
  }

  @Override public final void viewCreated() {
    User user = getModel().getUserInfo();
    // With no logged-in user, no request is sent and the view's initAdapter is never called.
    if (user != null) {
      String contactId = user.getContactId();
      JSONObject jsonObject = new JSONObject();
      try {
        // With a fixed non-null key and a String value, put has nothing to reject, so the catch
        // branch does not run in practice.
        jsonObject.put("ContactId", contactId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
      runTask(new ObservableRequest<>(this, masterDataApi.getCustomerPresentedMembers(getBody(jsonObject)))
                      .onResponse(this::showPresentedMembers));
    }
  }

  private void showPresentedMembers(PresentedMemberResponse response) {
    // The member list sits inside the response's Data wrapper.
    List<PresentedMember> customerPresentedMembers = response.Data.CustomerPresentedMembers;
    getView().initAdapter(customerPresentedMembers);

  }

  @Override public final void onClickBack() {
    getView().popBackStack();
  }
}
