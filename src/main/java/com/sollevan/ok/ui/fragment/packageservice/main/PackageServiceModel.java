/*
 * Holds the package-service screen's filter state between reloads: city, service group, name, a
 * position, a pending item id and the around-me flag. The fields are plain values with getters and
 * setters. A null city, group or name means the presenter leaves that filter out of its request.
 */
package com.sollevan.ok.ui.fragment.packageservice.main;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;

final class PackageServiceModel
        extends BasePresenter<PackageServiceContract.PackageServicePresenterMarker>
        implements PackageServiceContract.PackageServiceModelContract
{
    private City city;
    private SLAService group;
    private String name;
    /**
     * Passed back to DiscountFilterFragment when it opens; the presenter reads it nowhere else.
     */
    private Integer position;
    /**
     * Item id waiting to be opened; the presenter sets it back to null once that item's details
     * are shown.
     */
    private String id;
    /**
     * Defaults to false, so requests start without location.
     */
    private boolean aroundMe;

    PackageServiceModel(PackageServiceContract.PackageServicePresenterMarker presenter) {
        super(presenter);
    }

    @Override
    public final City getCity() {
        return city;
    }

    @Override
    public final void setCity(City city) {
        this.city = city;
    }

    @Override
    public final SLAService getGroup() {
        return group;
    }

    @Override
    public final void setGroup(SLAService group) {
        this.group = group;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final Integer getPosition() {
        return position;
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public final boolean isAroundMe() {
        return aroundMe;
    }

    @Override
    public final void setAroundMe(boolean aroundMe) {
        this.aroundMe = aroundMe;
    }
}
