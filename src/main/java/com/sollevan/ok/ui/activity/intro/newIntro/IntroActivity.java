/*
 * Runs the intro slides. onCreate binds views, creates an IntroPresenter for this activity and
 * starts it; showPages puts the fragments it receives into the ViewPager, attaches the
 * SmartTabLayout indicator and reports every page selection back to presenter.onPageSelected.
 * openLogin moves to the login screen with no transition animation and finishes this activity.
 */
package com.sollevan.ok.ui.activity.intro.newIntro;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.adapter.viewpager.IntroAdapter;
import com.sollevan.ok.base.BaseActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class IntroActivity extends BaseActivity implements IntroContract.View2 {

    private IntroContract.Presenter presenter;


    @BindView(R.id.viewpager_intro)
    ViewPager viewpager;
    @BindView(R.id.tab_intro)
    SmartTabLayout smartTab;
    @BindView(R.id.root)
    FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);

        this.presenter = new IntroPresenter(this);

        this.presenter.start();
    }

    @Override
    public void showPages(ArrayList<Fragment> pages) {
        // The adapter is built on the support fragment manager with the given list of fragments as
        // its pages.
        IntroAdapter adapter = new IntroAdapter(this.getSupportFragmentManager(), pages);
        this.viewpager.setAdapter(adapter);

        // Only page selection is forwarded; the scroll callbacks are left empty.
        this.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after setAdapter, so the tab strip is linked to a pager that already has its
        // pages.
        this.smartTab.setViewPager(this.viewpager);
    }


    @Override
    public void openLogin() {
        Intent loginIntent = new Intent(this.getContext(), LoginActivity.class);
        this.startActivity(loginIntent);
        // no_anim is used for both the entering and the leaving animation, so the switch shows no
        // transition.
        this.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        this.finish();
    }

}
