/*
 * The presenter is told to start and of each page change, and answers by handing pages to the view
 * or sending it to login.
 */
package com.sollevan.ok.ui.activity.intro.newIntro;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Contract of the intro screen shown on the first visit: its pages, then the login screen.
 */
final class IntroContract {

    interface View2 {

        void showPages(ArrayList<Fragment> pages);

        void openLogin();
    }

    interface Presenter {

        void start();

        void onPageSelected(int position);
    }
}
