/*
 * Model of the travel type screen; it only passes its creating presenter to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.train.trainTravelType;

import com.sollevan.ok.base.BasePresenter;

final class TravelTypeModel extends BasePresenter<TravelTypeContract.ModelBase> implements TravelTypeContract.ModelInstance {

    TravelTypeModel(TravelTypeContract.ModelBase presenter) {
        super(presenter);
    }
}
