/*
 * Shows the splash banner and then forwards to the next screen. Order matters here: onViewCreated
 * binds the views before telling the presenter the view exists. The presenter then fetches banners
 * and calls setSplashImage, which loads them and asks the presenter to navigate. The presenter
 * finally calls one of the two goTo methods, and each starts an activity and finishes the host.
 */
package com.sollevan.ok.ui.fragment.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

import java.util.List;

public class SplashImageFragment extends CustomMasterFragment<SplashContracts.SplashPresenter> implements SplashContracts.SplashView {

    @BindView(R.id.fragment_splash_image)
    CustomImageView splashImage;

    @Override
    public SplashContracts.SplashPresenter getPresenterInstance() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_splash,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        getPresenter().viewCreated();
    }

    /**
     * Every banner is loaded into the same image view, and an empty or null list loads nothing.
     * Navigation is requested in this same call, right after the loads are queued, whatever the
     * list held.
     */
    @Override
    public void setSplashImage(GetBanersResponse response) {
        List<BanersBean> baners = response.Data.getBaners();
        response.Data.getSplashInterval();
        if (baners!=null && baners.size()>0){
            for (int i=0;i<baners.size();i++) {
                Glide.with(getContext()).load(baners.get(i).getImage()).into(splashImage);
            }
        }
        getPresenter().gotoNextActivity();
    }

    @Override
    public void goToNextActivity(Class activityClass) {
        startActivity(new Intent(getActivity(),activityClass));
        // Finishing the host activity takes the splash off the back stack, so pressing back does
        // not return to it.
        getActivity().finish();
    }

    @Override
    public void goToMainTabWithIntent(String region) {
        Intent intent = new Intent(getActivity(),MainTabActivity.class);
        intent.putExtra("region", region);
        startActivity(intent);
        getActivity().finish();
    }
}
