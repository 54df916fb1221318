/*
 * Interfaces tying the map screen's activity (View2), presenter (Presenter, Marker2) and stub
 * (Listener).
 */
package com.sollevan.ok.ui.activity.map;

import com.sollevan.ok.interfaces.BaseView;

final class MapContract {

    interface View2 extends BaseView {
        void showFragmentMap();
    }

    interface Listener {

    }

    interface Presenter {
        void viewCreated();
    }

    interface Marker2 {
    }

}
