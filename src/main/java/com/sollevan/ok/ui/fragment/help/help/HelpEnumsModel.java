/*
 * Supplies the signed-in user's record to the help-category presenter by delegating to the shared
 * UserRepository instance, and keeps no state of its own.
 */
package com.sollevan.ok.ui.fragment.help.help;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class HelpEnumsModel extends BasePresenter<HelpEnumsContract.HelpEnumsModelViewContract> implements HelpEnumsContract.HelpEnumsModelContract {


    HelpEnumsModel(HelpEnumsContract.HelpEnumsModelViewContract _view) {

        super(_view);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
}
