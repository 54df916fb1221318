/*
 * Groups the four interfaces of the presented-members screen: the view receives the list to
 * display, the presenter reacts to view creation and the back button, and the model supplies the
 * logged-in user whose contact id the presenter sends in its request.
 */
package com.sollevan.ok.ui.fragment.user.presentedMember;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.PresentedMember;
import com.sollevan.ok.domain.entities.User;

import java.util.List;

final  class PresentedMembersContract {
  interface PresentedMembersView extends FragmentActivityView {
    void initAdapter(List<PresentedMember> presentedMember);
  }
  interface  PresentedMembersPresenter extends ViewLifecycle {
    void onClickBack();

    @Override
    void viewCreated();
  }
   interface PresentedMembersModelContract extends DialogHandle {

  }
  interface PresentedMembersModel extends LoggedInUserSession {
    @Override
    User getUserInfo();
  }
}
