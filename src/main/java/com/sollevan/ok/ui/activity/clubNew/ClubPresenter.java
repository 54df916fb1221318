/*
 * Presenter for the club screen. It creates its model with itself as the bridge. On viewCreated it
 * reads the launching intent's extras through the view and forwards the "dest" value.
 */
package com.sollevan.ok.ui.activity.clubNew;

import android.os.Bundle;

final class ClubPresenter implements ClubContract.ClubModelBridge, ClubContract.ClubPresenterContract {

    private ClubContract.ClubViewContract view;
    private ClubContract.ClubModelContract model;

    ClubPresenter(ClubContract.ClubViewContract v){
        view = v;
        model = new ClubModel(this);
    }


    @Override
    public final void viewCreated() {

        Bundle extras = view.getActivity().getIntent().getExtras();
        // If the intent has no extras, showClubFragment is never called. If the extras have no
        // "dest", it is called with null.
        if (extras != null) {
            view.showClubFragment(extras.getString("dest"));
        }
    }
}
