/*
 * Holds the loaded data for one joint venture screen: the venture, its id, and the earned and
 * taken point lists. Setters replace the stored references. The getAll methods return those same
 * lists, while the getUser methods build new lists filtered by diamond type code. User info is
 * read from the shared UserRepository each time and is not stored here.
 */
package com.sollevan.ok.ui.fragment.jointventure;

import app.repository.UserRepository;

import androidx.annotation.Nullable;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

 final class JointVenturePresenterImpl extends BasePresenter<JointVentureContract.JointVentureViewContract> implements JointVentureContract.JointVentureModel {
    @Nullable
    private JointVenture venture;
    private String jointVentureId = "";
    /**
     * Both lists start empty, so the filters and getters return empty lists before any data is
     * set.
     */
    private List<AgreementPoints> earnedPoints = new ArrayList<>();
    private List<AgreementPoints> takenPoints = new ArrayList<>();

    JointVenturePresenterImpl(JointVentureContract.JointVentureViewContract view) {
        super(view);
    }

    @Override
    public
    @Nullable
    JointVenture getJointVenture() {
        return venture;
    }

    @Override
    public void setJointVenture(JointVenture jointVenture) {
        this.venture = jointVenture;
    }

    @Override
    public void setAgreementPointEarn(List<AgreementPoints> agreementPoints) {
        // The given list reference is stored as is, not copied.
        this.earnedPoints = agreementPoints;
    }

    @Override
    public void setAgreementPointTake(List<AgreementPoints> agreementPoints) {
        this.takenPoints = agreementPoints;
    }

    @Override
    public List<AgreementPoints> getUserTakenPoints(int diamondType) {
        // Keeps, in stored order, each item whose diamond type code equals the argument; for
        // example, codes [1, 2, 1] with diamondType 1 give the first and third items. A new list
        // is built on each call, so callers can change it without touching the stored list.
        List<AgreementPoints> selectedList = new ArrayList<>();
        for (AgreementPoints agreementPoint : takenPoints) {
            if (agreementPoint.getDiamondInfo().getDiamondTypeCode() == diamondType)
                selectedList.add(agreementPoint);
        }
        return selectedList;
    }

    @Override
    public List<AgreementPoints> getUserEarnedPoints(int diamondType) {
        // Same filter as above, applied to the earned list.
        List<AgreementPoints> selectedList = new ArrayList<>();
        for (AgreementPoints agreementPoint : earnedPoints) {
            if (agreementPoint.getDiamondInfo().getDiamondTypeCode() == diamondType)
                selectedList.add(agreementPoint);
        }
        return selectedList;
    }

    @Override
    public List<AgreementPoints> getAllTakenPoints() {
        // Returns the stored list itself, so a caller's changes also affect later filtering.
        return takenPoints;
    }

    @Override
    public List<AgreementPoints> getAllEarnedPoints() {
        return earnedPoints;
    }

    @Override
    public String getJointVentureId() {
        return jointVentureId;
    }

    @Override
    public void setJointVentureId(String jointVentureId) {
        this.jointVentureId = jointVentureId;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
}
