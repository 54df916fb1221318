/*
 * Holds the point screen's state in memory: the earned and taken point lists, the venture id, the
 * point type as an enum ordinal, and the center name. The per-user getters filter a stored list by
 * diamond type code into a new list on each call, while the all-points getters return the stored
 * lists themselves. User info comes from the UserRepository singleton.
 */
package com.sollevan.ok.ui.fragment.agreement.point;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;

import java.util.ArrayList;
import java.util.List;

import app.answer.AgreementEnums;

final class AgreementPointModelImpl extends BasePresenter<AgreementPointContract.PointEventHandler> implements AgreementPointContract.AgreementPointModel {
    private int pointTypeIndex;
    private String centerName;
    /**
     * Both lists start empty so the filters return empty lists before data arrives; the setters
     * store whatever they receive, including null.
     */
    private List<AgreementPoints> takenPoints = new ArrayList<>();
    private List<AgreementPoints> earnedPoints = new ArrayList<>();

    private String jointVentureId = "";

    AgreementPointModelImpl(AgreementPointContract.PointEventHandler mEvent) {
        super(mEvent);
    }

    @Override
    public void setAgreementPointEarn(List<AgreementPoints> earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    @Override
    public void setAgreementPointTake(List<AgreementPoints> takenPoints) {
        this.takenPoints = takenPoints;
    }

    @Override
    public List<AgreementPoints> getUserTakenPoints(int diamondType) {
        // For points with codes 1, 2, 1 and diamondType 1, the result holds the first and third
        // points in their original order.
        List<AgreementPoints> matchingPoints = new ArrayList<>();
        for (AgreementPoints point : takenPoints) {
            if (point.getDiamondInfo().getDiamondTypeCode() == diamondType) {
                matchingPoints.add(point);
            }
        }
        return matchingPoints;
    }

    @Override
    public List<AgreementPoints> getUserEarnedPoints(int diamondType) {
        List<AgreementPoints> matchingPoints = new ArrayList<>();
        for (AgreementPoints point : earnedPoints) {
            if (point.getDiamondInfo().getDiamondTypeCode() == diamondType) {
                matchingPoints.add(point);
            }
        }
        return matchingPoints;
    }

    @Override
    public List<AgreementPoints> getAllTakenPoints() {
        return takenPoints;
    }

    @Override
    public List<AgreementPoints> getAllEarnedPoints() {
        return earnedPoints;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getWelriTiaId() {
        return jointVentureId;
    }

    @Override
    public void setJointVentureId(String welriTiaId) {
        this.jointVentureId = welriTiaId;
    }

    @Override
    public AgreementEnums.PointAction getPointType() {
        // The default index 0 maps to the first constant; an index outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return AgreementEnums.PointAction.values()[pointTypeIndex];
    }

    @Override
    public void setPointType(int pointType) {
        pointTypeIndex = pointType;
    }

    @Override
    public String getCenterName() {
        return centerName;
    }

    @Override
    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }
}
