/*
 * Hosts the request screen: it sets a translucent status bar on KitKat and newer, then builds or
 * recovers a RequestPresenter through mStateMaintainer. On first creation the presenter's
 * viewCreated calls showRequestManagementFragment, which puts a RequestManagementFragment into the
 * bound container. The presenter is stored again in every onStop so a later creation can fetch it
 * by ActivityName.
 */
package com.sollevan.ok.ui.activity.request;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.activity.request.RequestContract.RequestPresenterContract;
import com.sollevan.ok.ui.activity.request.RequestContract.RequestView;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class RequestActivity extends MasterDrawerActivity implements RequestView {

    private RequestPresenterContract mPresenter;
    @BindView(R.id.view_request_container)
    FrameLayout container;
    private final String ActivityName = RequestActivity.class.getName();
    private final StateMaintainer mStateMaintainer =
            new StateMaintainer(getSupportFragmentManager(), ActivityName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView; below KitKat the window keeps its default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        ButterKnife.bind(this);
        setTopStatusBarGradient();
        initializePresenter();
        if (savedInstanceState == null) mPresenter.viewCreated();
    }

    private void initializePresenter() {
        if (mStateMaintainer.firstTimeIn()) makeNewPresenter();
        else {
            mPresenter = mStateMaintainer.get(ActivityName);
            // If get returns null a fresh presenter is made and stored; a non-null one is reused
            // as it is.
            if (mPresenter == null) makeNewPresenter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter() {
        mPresenter = new RequestPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showRequestManagementFragment() {
        // container.getId() is the view_request_container id bound by ButterKnife; any exception
        // from the fragment change is printed and not rethrown.
        try {
            goToFragment(new RequestManagementFragment(), "RequestActivity", container.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
