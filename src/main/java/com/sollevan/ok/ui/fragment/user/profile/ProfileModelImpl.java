/*
 * Stores the profile screen's state for the presenter. The user record goes to the UserRepository
 * singleton and the JV list and selection go to the AppSettings singleton, while the region value
 * and the rule type live only in fields of this instance.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

import java.util.List;

final  class ProfileModelImpl extends BasePresenter<ProfileContract.ProfileModelContract> implements ProfileContract.ProfileModel {

@Override
    public final void saveUserInfoDB(User user) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }
    /**
     * Nothing in this class assigns it again, so getRuleType always returns 1.
     */
    private int ruleType = 1;

    @Override
    public final int getRuleType() {
        return ruleType;
    }
/**
 * Starts as null and holds whatever setRegionIntent last stored. It is lost when this instance is
 * replaced, unlike the JV data kept in AppSettings.
 */
private  String regionIntent=null;
    @Override
    public final String getRegionIntent() {
        return regionIntent;
    }
    @Override
    public final void setRegionIntent(String regionIntent) {
        this.regionIntent = regionIntent;
    }

    public ProfileModelImpl(ProfileContract.ProfileModelContract contract) {
super(contract);

    }

    /**
     * Reads and writes use the same AppSettings instance, so a list saved through any model
     * instance is returned here.
     */
    @Override
    public final List<User.WelriTiaUserInfoBean> getJvData() {
        return AppSettings.getInstance().getJvData();
    }

    @Override
    public final void setSelectedJv(User.WelriTiaUserInfoBean info) {
        AppSettings.getInstance().setSelectedJv(info);
    }

    @Override
    public final void saveJvData(List<User.WelriTiaUserInfoBean> jvs) {
        AppSettings.getInstance().saveJvData(jvs);
    }
}
