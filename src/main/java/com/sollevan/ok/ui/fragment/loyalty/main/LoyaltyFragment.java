/*
 * Shows the loyalty summary screen. It inflates the layout and binds the widgets in onViewCreated,
 * then tells the presenter the view exists so it can start pushing data through the LoyaltyView
 * setters. Most text setters write only while the fragment still has a Context, so callbacks that
 * arrive after detachment skip the widgets. Images load through Glide, and the score breakdown
 * opens ScoreInfoFragment. Taps on the my-activity button and on the toolbar drawer icon both go
 * through one onClick.
 */
package com.sollevan.ok.ui.fragment.loyalty.main;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.ImageCacheUtils;

import app.answer.RequestCategories;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyFragment extends CustomMasterFragment<LoyaltyContract.LoyaltyPresenter> implements LoyaltyContract.LoyaltyView {
    @BindView(R.id.customview_loyalty_NumberOfScore)
    CustomTextView tvNumberOfScore;

    @BindView(R.id.textview_loyalty_earned_point)
    CustomTextView tvEarnedPoint;

    @BindView(R.id.textview_loyalty_consume_point)
    CustomTextView tvConsumedPoint;

    @BindView(R.id.point_loyality)
    CustomTextView tvPointLoyalty;

    @BindView(R.id.customview_loyalty_DiamondName)
    CustomTextView tvDiamondName;

    @BindView(R.id.customview_loyalty_NumberOfDiamondToNextLevel)
    CustomTextView tvNumberOfDiamondToNextLevel;

    @BindView(R.id.customview_loyalty_NumberOfDiamond)
    CustomTextView tvNumberOfDiamond;

    @BindView(R.id.customView_loyalty_FinishDiamonDate)
    CustomTextView tvFinishDiamondDate;

    @BindView(R.id.textview_loyalty_total_variety_of_visited)
    CustomTextView tvTotalVarietyOfVisited;

    @BindView(R.id.textview_loyalty_variety_of_visited)
    CustomTextView tvVarietyOfVisited;

    @BindView(R.id.textview_loyalty_total_number_of_visited)
    CustomTextView tvTotalNumberOfVisited;

    @BindView(R.id.textview_loyalty_number_of_visited)
    CustomTextView tvNumberOfVisited;

    @BindView(R.id.periodic_time)
    CustomTextView tvTotalPeriodicTime;

    @BindView(R.id.textview_loyalty_total_consume_point)
    CustomTextView tvTotalConsumedPoint;

    @BindView(R.id.textview_loyalty_total_earned_point)
    CustomTextView tvTotalEarnedPoint;

    @BindView(R.id.tv_bed_bes)
    CustomTextView tvBedBes;

    @BindView(R.id.fragment_loyalty_my_activity)
    CustomButton btnMyActivity;

    @BindView(R.id.fragment_loyalty_logo)
    ImageView ivLogo;

    @BindView(R.id.imageView_loyalty_diamond)
    ImageView ivLoyaltyDiamond;
    /**
     * Set in onViewCreated and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    private Unbinder mUnbinder;

    /**
     * Attaches an empty arguments bundle; no values are passed in.
     */
    public static LoyaltyFragment newInstance() {
        Bundle args = new Bundle();
        LoyaltyFragment fragment = new LoyaltyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LoyaltyContract.LoyaltyPresenter getPresenterInstance() {
        // Creates a LoyaltyMainPresenter with this fragment as its view.
        return new LoyaltyMainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_loyalty, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before viewCreated so that the presenter's first setter calls find
        // non-null widgets.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps this fragment object and its fields across activity
        // recreation; only its view is destroyed and rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound widget and both click listeners. A second unbind on the same binding
        // throws IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    public void iniLogo(String logoUrl) {
        // Glide.with(ivLogo) ties the load to the lifecycle of that view.
        Glide.with(ivLogo).load(logoUrl).into(ivLogo);
    }

    @Override
    public void setNumberOfScore(String text) {
        // getContext returns null once the fragment is detached, so the check skips the write
        // rather than touch a stale view. The same guard is repeated in the text setters below.
        if (getFragment().getContext() != null)
            tvNumberOfScore.setText(text);
    }

    @Override
    public void setDiamondName(String text) {
        if (getFragment().getContext() != null)
            tvDiamondName.setText(text);
    }

    @Override
    public void setNumberOfDiamondToNextLevel(String text) {
        if (getFragment().getContext() != null)
            tvNumberOfDiamondToNextLevel.setText(text);
    }

    @Override
    public void setConsumedPoint(String text) {
        if (getFragment().getContext() != null)
            tvConsumedPoint.setText(text);
    }

    @Override
    public void setEarnedPoint(String text) {
        if (getFragment().getContext() != null)
            tvEarnedPoint.setText(text);

    }

    @Override
    public void setLoyaltyPoint(String text) {
        if (getFragment().getContext() != null)
            tvPointLoyalty.setText(text);
    }

    @Override
    public void setFinishDiamondDate(String text) {
        if (getFragment().getContext() != null)
            tvFinishDiamondDate.setText(text);
    }

    @Override
    public void setVarietyOfVisited(String text) {
        if (getFragment().getContext() != null)
            tvVarietyOfVisited.setText(text);
    }

    @Override
    public void setBeginDate(String text) {

    }

    @Override
    public void setNumberOfVisited(String text) {
        if (getFragment().getContext() != null)
            tvNumberOfVisited.setText(text);
    }

    @Override
    public void setImageDiamond(int drawableRes) {

        ivLoyaltyDiamond.setImageResource(drawableRes);
    }

    @Override
    public void intentUrl(String url) throws ActivityNotFoundException {
        // A null URL is ignored. If no app can handle the URL, startActivity throws
        // ActivityNotFoundException back to the caller, as the contract declares.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void showSumTransactionDialog(RequestCategories.ScoreKind[] scoreKinds, List<SumTransaction> sumTransactionList) {
        // The list is copied into a new ArrayList before being handed to
        // ScoreInfoFragment.newInstance. For example, three SumTransaction items become a fresh
        // three-item ArrayList.
        goToFragmentWithoutRemovingCurrent(ScoreInfoFragment.newInstance(new ArrayList<SumTransaction>(sumTransactionList)));
    }

    @Override
    public void setTotalConsumedPoint(String text) {
        if (getFragment().getContext() != null)
            tvTotalConsumedPoint.setText(text);
    }

    @Override
    public void setTotalEarnedPoint(String text) {
        if (getFragment().getContext() != null)
            tvTotalEarnedPoint.setText(text);
    }

    @Override
    public void setTotalVarietyOfVisited(String text) {
        if (getFragment().getContext() != null)
            tvTotalVarietyOfVisited.setText(text);
    }

    @Override
    public void setTotalNumberOfVisited(String text) {
        if (getFragment().getContext() != null)
            tvTotalNumberOfVisited.setText(text);
    }

    @Override
    public void setNumberOfValidDay(String text) {
        // The number of valid days is shown in the periodic-time field.
        if (getFragment().getContext() != null)
            tvTotalPeriodicTime.setText(text);
    }

    @Override
    public void setNumberOfScoreTemp(String text) {

    }

    @Override
    public void setNumberOfDiamond(String numberOfDiamond) {
        if (getFragment().getContext() != null)
            tvNumberOfDiamond.setText(numberOfDiamond);
    }

    @Override
    public void setBedBes(String bes) {
        if (getFragment().getContext() != null)
            tvBedBes.setText(bes);
    }

    @Override
    public void setBes(String bes) {

    }

    @Override
    public void setImageDiamondLink(String link) {
        if (getFragment().getContext() != null) {
            ImageRequestOptions requestOptions = new ImageRequestOptions();
            // The no-data drawable is shown while the diamond image link loads.
            requestOptions.placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext()));
            Glide.with(ivLoyaltyDiamond)
                    .load(link)
                    .apply(requestOptions)
                    .into(ivLoyaltyDiamond);
        }
    }


    @Override
    public void showRootDialogForceClose() {
        // The dialog cannot be cancelled and does not dismiss itself, so it stays until the exit
        // button finishes the whole activity. The same typeface is passed for both typeface slots.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(getStringFromResource(R.string.exit))
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content(getStringFromResource(R.string.rooted_device))
                .onPositive((dialog, which) -> getActivity().finish())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handler runs first, then the presenter receives the same arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setMyActivityButtonVisibility(Boolean flag) {
        // flag is a Boolean that gets unboxed here, so a null value throws NullPointerException.
        // false uses GONE, which also frees the button's layout space.
        if (flag == true) btnMyActivity.setVisibility(View.VISIBLE);
        else btnMyActivity.setVisibility(View.GONE);
    }

    @OnClick({R.id.fragment_loyalty_my_activity, R.id.imageview_login_toolbar_drawer})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id other than the two bound ones does nothing.
        switch (view.getId()) {
            case R.id.fragment_loyalty_my_activity:
                getPresenter().onClickMyActivity();
                break;
            case R.id.imageview_login_toolbar_drawer:
                drawer.openDrawer();
                break;
        }
    }


}
