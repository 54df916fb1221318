/*
 * Stores the filter state the presenter works on: picked city, loaded group list, chosen group,
 * entered name and the group's spinner position. Every accessor just reads or writes its field
 * with no checks or copies, and null means unset for each value.
 */
package com.sollevan.ok.ui.fragment.packageservice.discountFilter;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.List;

final class DiscountFilterModelImpl extends BasePresenter<DiscountFilterContract.DiscountFilterDialog> implements DiscountFilterContract.DiscountFilterModel {

    private City city;
    /**
     * Same order as the spinner entries after the leading "all", which is what lets position n map
     * to index n-1.
     */
    private List<SLAService> groups;
    private SLAService group;
    private String name;
    /**
     * Boxed so null can mean that no position has been chosen.
     */
    private Integer positionGroup;

    public DiscountFilterModelImpl(DiscountFilterContract.DiscountFilterDialog presenter) {
        super(presenter);
    }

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

}
