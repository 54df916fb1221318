/*
 * start must run before any page change, since onPageSelected compares the position against the
 * page count that start sets.
 */
package com.sollevan.ok.ui.activity.intro.newIntro;

import androidx.fragment.app.Fragment;

import app.answer.AppConstants;
import app.filter.AppSettings;

import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;
import com.sollevan.ok.ui.fragment.intro.EmptyFragment;
import com.sollevan.ok.ui.fragment.intro.dynamic.IntroFragment;

import java.util.ArrayList;

/**
 * Builds one page for each intro item the language selector saved, followed by a page showing the
 * login layout. Reaching that last page ends the first visit and opens the login screen.
 */
final class IntroPresenter implements IntroContract.Presenter {

    private final IntroContract.View2 view;
    /**
     * Set by start; until then it is 0, so onPageSelected would compare against -1 and never
     * match.
     */
    private int pageCount;

    IntroPresenter(IntroContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        ArrayList<Fragment> pages = new ArrayList<>();
        GetIntroResponse introResponse = AppSettings.get(AppConstants.INTRO, GetIntroResponse.class);
        // A missing intro, data or list gives no intro pages, leaving only the login page.
        if (introResponse != null && introResponse.getData() != null && introResponse.getData().getIntro() != null) {
            for (GetIntroResponse.DataBean.IntroBean intro : introResponse.getData().getIntro()) {
                pages.add(IntroFragment.newInstance(intro));
            }
        }
        pages.add(new EmptyFragment());
        pageCount = pages.size();
        view.showPages(pages);
        // With no intro items the login page is the only one, so no page change will follow.
        if (pageCount == 1) {
            onPageSelected(0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the last index counts: with three intro items pageCount is 4, so position 3 ends
        // the first visit and earlier positions do nothing.
        if (position == pageCount - 1) {
            AppSettings.getInstance().setFirstVisit(false);
            view.openLogin();
        }
    }
}
