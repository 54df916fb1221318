/*
 * Holds the lottery filter's current values as plain fields behind the FilterState getters and
 * setters, and passes its router to BasePresenter. The setters do no checks, so null and repeated
 * values are stored as given. Every field starts as null.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryFilter;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.List;

final class LotteryFilterPresenter extends BasePresenter<LotteryFilterContract.Router> implements LotteryFilterContract.FilterState {


    public LotteryFilterPresenter(LotteryFilterContract.Router router) {
        super(router);
    }

    // region FilterState

    private City city;
    /**
     * The selectable groups; the group field below holds the one that is chosen.
     */
    private List<SLAService> groups;
    private SLAService group;
    private String name;

    /**
     * A boxed Integer, so null can mean that no position has been set.
     */
    private Integer positionGroup;

    @Override
    public City getCity() {
        return city;
    }

    @Override
    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public List<SLAService> getGroups() {
        return groups;
    }

    @Override
    public void setGroups(List<SLAService> groups) {
        this.groups = groups;
    }

    @Override
    public SLAService getGroup() {
        return group;
    }

    @Override
    public void setGroup(SLAService group) {
        this.group = group;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Integer getPositionGroup() {
        return positionGroup;
    }

    @Override
    public void setPositionGroup(Integer positionGroup) {
        this.positionGroup = positionGroup;
    }

    //endregion
}
