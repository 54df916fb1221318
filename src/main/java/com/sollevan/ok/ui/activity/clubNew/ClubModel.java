/*
 * Club model. It holds the bridge passed in by ClubPresenter.
 */
package com.sollevan.ok.ui.activity.clubNew;

final class ClubModel implements ClubContract.ClubModelContract {

    private ClubContract.ClubModelBridge presenterBridge;

    ClubModel(ClubContract.ClubModelBridge bridge){
        presenterBridge = bridge;
    }


}
