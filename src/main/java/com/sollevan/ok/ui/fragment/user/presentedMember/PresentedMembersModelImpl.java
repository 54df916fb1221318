/*
 * Model for the presented-members screen. It declares no methods of its own, so getUserInfo must
 * come from BasePresenter, which also receives the presenter passed to the constructor.
 */
package com.sollevan.ok.ui.fragment.user.presentedMember;

import com.sollevan.ok.base.BasePresenter;

final class PresentedMembersModelImpl  extends BasePresenter<PresentedMembersContract.PresentedMembersModelContract>
        implements PresentedMembersContract.PresentedMembersModel {

  PresentedMembersModelImpl(PresentedMembersContract.PresentedMembersModelContract presenter) {
    super(presenter);
  }
}
