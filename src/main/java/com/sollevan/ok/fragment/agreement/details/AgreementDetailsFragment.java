/*
 * Shows the details of one agreement (a JointVenture passed in the arguments) as the passive view
 * of a presenter pair. Every click, map-ready callback and rate event goes to an
 * AgreementDetailsContract.Presenter, which calls back setter-style methods to fill texts, images,
 * point lists, working hours, social buttons, tab colours and the map. newInstance stores the
 * arguments, onViewCreated hands them to a new presenter and calls presenter.start() before asking
 * for the map. The embedded MapView is driven from this fragment's lifecycle callbacks and its
 * state is saved under "mapState". Comments, points and the CEO screen open as fragments added
 * into view_agreement_container, while branches open a separate activity.
 */
package com.sollevan.ok.fragment.agreement.details;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.activity.agreementBranch.AgreementBranchActivity;
import com.sollevan.ok.adapter.AgreementPointAdapter;
import com.sollevan.ok.adapter.WorkingHourAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.agreement.point.AgreementPointFragment;
import com.sollevan.ok.fragment.ceo.CeoFragment;
import com.sollevan.ok.fragment.comment.main.CommentFragment;
import com.sollevan.ok.model.User;
import com.sollevan.ok.model.WorkingHour;
import com.sollevan.ok.model.agreement.AgreementPoints;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.eventbus.EventBusJointVenture;
import com.sollevan.ok.model.eventbus.EventBusRate;
import com.sollevan.ok.model.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.utility.DirectionsIntents;
import com.sollevan.ok.utility.IntentHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnMapReadyCallback so the fragment itself can be passed to mapView.getMapAsync in
 * onViewCreated.
 */
public class AgreementDetailsFragment extends BaseFragment implements AgreementDetailsContract.View, OnMapReadyCallback {


    @BindView(R.id.recyclerview_agreement_detail_take)
    RecyclerView rvTake;

    @BindView(R.id.textview_agreement_detail_take_all)
    CustomTextView tvTakeAll;

    /**
     * Bound to the take_my id; the click handler maps that id to TabType.TakeMe.
     */
    @BindView(R.id.textview_agreement_detail_take_my)
    CustomTextView tvTakeMe;

    @BindView(R.id.textview_agreement_detail_phone)
    CustomTextView tvPhone;

    @BindView(R.id.textview_agreement_detail_address)
    CustomTextView tvAddress;

    @BindView(R.id.textview_agreement_detail_comment_title)
    CustomTextView tvCommentNumber;

    @BindView(R.id.linearLyout_fr_agreement_tag)
    LinearLayout linearLyoutFrAgreementTag;

    @BindView(R.id.textview_agreement_detail_tags)
    CustomTextView tvTags;

    @BindView(R.id.textview_agreement_detail_comment_count)
    CustomTextView tvCommentCount;

    @BindView(R.id.textview_agreement_detail_like_count)
    CustomTextView tvLikeCount;

    @BindView(R.id.textview_agreement_detail_rating_score)
    CustomTextView tvRating;

    @BindView(R.id.textview_agreement_details_rating_NumberOfVote)
    CustomTextView tvNumberOfVote;

    @BindView(R.id.textview_agreement_detail_desc)
    CustomTextView tvDesc;

    @BindView(R.id.textview_agreement_detail_title)
    CustomTextView tvTitle;

    @BindView(R.id.imageview_agreement_detail_logo)
    ImageView ivTopLogo;

    @BindView(R.id.imageview_agreement_detail_like)
    ImageView ivLike;

    @BindView(R.id.imageview_agreement_detail_top_image)
    ImageView ivTopImage;

    @BindView(R.id.textview_agreement_detail_earn_all)
    CustomTextView tvEarnAll;

    @BindView(R.id.textview_agreement_detail_earn_my)
    CustomTextView tvEarnMe;

    @BindView(R.id.imageview_agreement_detail_comment)
    ImageView ivComment;

    @BindView(R.id.recyclerview_agreement_detail_earn)
    RecyclerView rvEarn;

    @BindView(R.id.cardview_agreement_detail_earn)
    CardView cardViewEarn;

    @BindView(R.id.cardview_agreement_detail_take)
    CardView cardViewTake;

    @BindView(R.id.imageview_agreement_detail_call)
    ImageView ivTopCall;

    @BindView(R.id.imageview_agreement_detail_play)
    ImageView ivTopPlay;

    @BindView(R.id.view_agreement_detail_working_hours)
    View viewHours;

    @BindView(R.id.recyclerview_agreement_detail_working_hours)
    RecyclerView rvWorkingHours;

    /**
     * Declared as a TextView because setAvailability writes the availability label into it.
     */
    @BindView(R.id.view_agreement_detail_available)
    TextView viewAvailable;

    /**
     * Tinted green or red by setAvailability to match the label.
     */
    @BindView(R.id.view_agreement_detail_available_circle)
    ImageView viewAvailableCircle;

    @BindView(R.id.map_agreement_detail)
    MapView mapView;

    @BindView(R.id.appcompatratingbar_agreement_detail)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.imageview_agreement_detail_web)
    ImageView ivSocialWeb;

    @BindView(R.id.recyclerview_agreement_detail_related_news)
    RecyclerView rvRelatedNews;

    @BindView(R.id.imageview_agreement_detail_instagram)
    ImageView ivSocialInstagram;

    @BindView(R.id.imageview_agreement_detail_telegram)
    ImageView ivSocialTelegram;

    @BindView(R.id.imageview_agreement_detail_email)
    ImageView ivSocialEmail;

    @BindView(R.id.view_agreement_detail_ceo)
    View viewCEO;

    @BindView(R.id.view_agreement_detail_wiki)
    View viewWiki;

    @BindView(R.id.view_agreement_detail_related_news)
    View viewRelatedNews;

    @BindView(R.id.imageview_agreement_detail_toolbar_drawer)
    View ivDrawer;

    @BindView(R.id.imageview_agreement_detail_toolbar_back)
    View ivBack;

    @BindView(R.id.imageview_agreement_detail_toolbar_share)
    View ivShare;

    /**
     * Created anew in onViewCreated, so it is null before the first view exists; onAttach and
     * onDetach check for that.
     */
    private AgreementDetailsContract.Presenter presenter;

    /**
     * The keys "agreement" and "isChild" must match the ones onViewCreated reads back; a fragment
     * built without this factory has no arguments and gets no agreement.
     */
    public static AgreementDetailsFragment newInstance(JointVenture agreement, boolean isChild) {
        Bundle args = new Bundle();
        args.putParcelable("agreement", agreement);
        args.putBoolean("isChild", isChild);
        AgreementDetailsFragment fragment = new AgreementDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().c(this);
        mapView.b();
    }

    @Subscribe
    public void newEventRateReceived(EventBusRate eventBusRate) {
        presenter.onRateReceived(eventBusRate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the unbinder is kept so onDestroyView can release the bound views.
        View rootView = inflater.inflate(R.layout.fragment_agreement_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view, so the presenter can only assume the views bound
        // just before.
        presenter = new AgreementDetailsPresenter(this);
        // Restore the saved map state; start with a fresh map if it can't be restored.
        try {
            // On a first creation savedInstanceState is null, so a null bundle is passed; the
            // "mapState" key is the one onSaveInstanceState writes.
            Bundle b = savedInstanceState != null ? savedInstanceState.getBundle("mapState") : null;
            mapView.a(b);
        } catch (Exception e) {
            mapView.a((Bundle) null);
        }

        // The Parcelable is cast back to JointVenture because newInstance stored a JointVenture
        // under this key.
        if (getArguments() != null)
            presenter.setAgreement((JointVenture) getArguments().getParcelable("agreement"));

        // containsKey is checked because getBoolean would return false for a missing key, and the
        // presenter's own default should then stay in place.
        if (getArguments() != null && getArguments().containsKey("isChild")) {
            boolean isChild = getArguments().getBoolean("isChild");
            presenter.setIsChild(isChild);
        }

        // start() runs before getMapAsync so the presenter already holds the agreement when
        // onMapReady later reaches it.
        presenter.start();
        mapView.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().a(this);
        // MapsInitializer.initialize prepares the Maps SDK so map factories such as
        // CameraUpdateFactory can be used by showLocation.
        MapsInitializer.initialize(getContext());
        mapView.a();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The GoogleMap argument is ignored; the presenter reacts, for example by calling
        // showLocation, which asks the MapView for the map again.
        presenter.onMapReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes means onCreate and onDestroy are
        // skipped on rotation, but the view is still rebuilt, so onViewCreated and a new presenter
        // still follow.
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map writes its state into a separate bundle, nested under "mapState" so it stays
        // apart from the fragment's own entries.
        Bundle mapViewSaveState = new Bundle();
        mapView.b(mapViewSaveState);
        outState.putBundle("mapState", mapViewSaveState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map call comes before unbind because unbinding releases the bound fields, mapView
        // among them; the presenter is detached last so it stops calling back into views that are
        // gone.
        mapView.c();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void setTextValue(AgreementDetailsContract.TextField valueType, final String value) {
        // value must not be null because trim() is called on it; for example "  12 " is shown as
        // "12". A TextField with no case below is ignored.
        final String trimmed = value.trim();

        switch (valueType) {
            case CommentNumber:
                tvCommentNumber.setText(trimmed);
                break;
            case Description:
                tvDesc.setText(trimmed);
                break;
            case LikeNumber:
                tvLikeCount.setText(trimmed);
                break;
            case Title:
                tvTitle.setText(trimmed);
                break;
            case Address:
                tvAddress.setText(trimmed);
                break;
            case Phone:
                tvPhone.setText(trimmed);
                break;
            case Tags:
                tvTags.setText(trimmed);
                break;
            case Rating:
                tvRating.setText(trimmed);
                break;
            case NumberOfVote:
                tvNumberOfVote.setText(trimmed);
                break;
        }
    }

    @Override
    public void setFieldVisibility(AgreementDetailsContract.TextField textField, int value) {
        // Only Description and Tags have a visibility switch; value is passed straight to
        // setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        switch (textField) {
            case Description:
                tvDesc.setVisibility(value);
                break;

            case Tags:
                tvTags.setVisibility(value);
                break;
        }
    }

    @Override
    public void showTopImage(String url) {
        // The null check skips loading when the view fields are not bound; ImageLoader fetches the
        // url and sets the image later.
        if (ivTopImage != null)
            ImageLoader.getInstance().displayImage(url, ivTopImage);
    }

    @Override
    public void setLikeImage(int resId) {
        if (ivLike != null)
            ivLike.setImageResource(resId);
    }

    @Override
    public void postJointVentureEvent(EventBusJointVenture eventBus) {
        EventBus.getDefault().d(eventBus);
    }

    /**
     * ActivityNotFoundException is declared so the presenter can handle the case where the
     * helper's intent has no app to receive it.
     */
    @Override
    public void openInstagram(String instagram) throws ActivityNotFoundException {
        new IntentHelper(getContext()).openInstagram(instagram);
    }

    @Override
    public void showComments(String commentParentId, String welriTiaTitle, DiamondConstants.CommentType type) {
        // Adds the comment screen into view_agreement_container under the tag
        // "AgreementDetailsFragment", the same tag showCeo uses.
        addFragment(CommentFragment.newInstance(commentParentId, welriTiaTitle, type), "AgreementDetailsFragment", R.id.view_agreement_container);
    }

    @Override
    public void showEarnPoints(List<AgreementPoints> agreementPoints, String[] pointTypes) {
        // A new layout manager and adapter are set on each call, so a later call replaces the
        // whole list rather than merging into it.
        rvEarn.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEarn.setAdapter(new AgreementPointAdapter(agreementPoints, pointTypes));
        // With nested scrolling off, the list does not take part in nested scrolling and moves
        // with its parent instead.
        rvEarn.setNestedScrollingEnabled(false);
    }

    @Override
    public void showTakePoints(List<AgreementPoints> agreementPoints, String[] pointTypes) {
        rvTake.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTake.setAdapter(new AgreementPointAdapter(agreementPoints, pointTypes));
        rvTake.setNestedScrollingEnabled(false);
    }

    @Override
    public void selectTab(AgreementDetailsContract.TabType tabType) {
        // Earn and Take are two separate tab pairs: each case paints the chosen tab white on
        // agreement_tab and its partner navy on white, and leaves the other pair as it was. For
        // example, EarnMe makes tvEarnMe white on agreement_tab and tvEarnAll navy on white, with
        // both Take tabs unchanged.
        switch (tabType) {
            case EarnAll:
                tvEarnMe.setTextColor(MasterApplication.getInstance().getColorResource(R.color.button_navy_blue));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.white));

                tvEarnAll.setTextColor(MasterApplication.getInstance().getColorResource(R.color.white));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.agreement_tab));
                break;

            case EarnMe:
                tvEarnAll.setTextColor(MasterApplication.getInstance().getColorResource(R.color.button_navy_blue));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.white));

                tvEarnMe.setTextColor(MasterApplication.getInstance().getColorResource(R.color.white));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.agreement_tab));
                break;

            case TakeMe:
                tvTakeAll.setTextColor(MasterApplication.getInstance().getColorResource(R.color.button_navy_blue));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.white));

                tvTakeMe.setTextColor(MasterApplication.getInstance().getColorResource(R.color.white));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.agreement_tab));
                break;

            case TakeAll:
                tvTakeMe.setTextColor(MasterApplication.getInstance().getColorResource(R.color.button_navy_blue));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.white));

                tvTakeAll.setTextColor(MasterApplication.getInstance().getColorResource(R.color.white));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().getColorResource(R.color.agreement_tab));
                break;
        }
    }

    @Override
    public void showLocation(final LatLng location) {
        // A fresh map request is made, so this works whether or not the map is ready yet; the
        // camera and marker steps run once it is.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                // The camera update targets location at zoom level 14, and a marker is added at
                // the same point.
                googleMap.a(CameraUpdateFactory.newLatLngZoom(location, 14.0F));
                googleMap.addMarker(new MarkerOptions().position(location));
            }
        });
    }

    @Override
    public void hideMap() {
        // GONE also removes the map's space from the layout, not just its pixels.
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void showAgreementPoints(DiamondConstants.AgreementPointType pointType, String agreementId) {
        // Uses its own tag "AgreementPointFragment", unlike the comment and CEO screens.
        addFragment(AgreementPointFragment.newInstance(pointType, agreementId), "AgreementPointFragment", R.id.view_agreement_container);
    }

    @Override
    public void showWorkingHoursView() {
        // The view is made visible before the animation plays, since animating a hidden view would
        // show nothing.
        viewHours.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInRight).playOn(viewHours);
    }

    @Override
    public void showWorkingHours(List<WorkingHour> workingHour) {
        rvWorkingHours.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWorkingHours.setAdapter(new WorkingHourAdapter(workingHour));
    }

    @Override
    public void showDirections(LatLng sourceLatLng, LatLng destinationLatLng) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // directions intent.
        startActivity(DirectionsIntents.getDirectionsIntent(sourceLatLng, destinationLatLng));
    }

    @Override
    public void setRating(float ratingValue) {
        if (ratingBar != null)
            ratingBar.setRating(ratingValue);
    }

    @Override
    public void enableSocialButton(DiamondConstants.SocialType socialType, int backgroundColor, final String link) {
        // backgroundColor is a colour resource id, resolved here to an actual colour before
        // tinting.
        int color = MasterApplication.getInstance().getColorResource(backgroundColor);
        // Each case enables the icon, tints it and sets a listener that captures link for the
        // presenter; a social type that is never passed here keeps its icon's layout state and has
        // no listener from this method.
        switch (socialType) {
            case Web:
                ivSocialWeb.setEnabled(true);
                ivSocialWeb.setColorFilter(color);

                ivSocialWeb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onWebClicked(link);
                    }
                });
                break;

            case Instagram:
                ivSocialInstagram.setEnabled(true);
                ivSocialInstagram.setColorFilter(color);

                ivSocialInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onInstagramClicked(link);
                    }
                });
                break;

            case Telegram:
                ivSocialTelegram.setEnabled(true);
                ivSocialTelegram.setColorFilter(color);

                ivSocialTelegram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onTelegramClicked(link);
                    }
                });

                break;

            case Email:
                ivSocialEmail.setEnabled(true);
                ivSocialEmail.setColorFilter(color);

                ivSocialEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onEmailClicked(link);
                    }
                });

                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching the presenter here as well as in onDestroyView means a second call can happen;
        // the null check covers detaching before any view was created.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On the first attach the presenter does not exist yet, so attachView only runs on later
        // attaches of a fragment that already created one.
        if (presenter != null)
            presenter.attachView();
    }

    // region Implementations

    @Override
    public void sendMessage(String number) {
        // The number is wrapped in a one-element recipient array, and empty strings fill the
        // remaining two arguments.
        IntentHelper.sendMessage(getActivity(), new String[]{number}, "", "");
    }

    @Override
    public void openLink(String link) {
        new IntentHelper(getContext()).openLink(link);
    }

    @Override
    public void openExternalLink(String link) {
        new IntentHelper(getContext()).openExternalLink(link);
    }

    @Override
    public void showLogo(String url) {
        ImageLoader.getInstance().displayImage(url, ivTopLogo);
    }

    @Override
    public void setActionButtonState(AgreementDetailsContract.ActionButton actionButton, final Boolean enabled, int color) {
        switch (actionButton) {
            case Call:
                ivTopCall.setColorFilter(MasterApplication.getInstance().getColorResource(color));
                ivTopCall.setEnabled(enabled);
                break;

            case Video:
                ivTopPlay.setColorFilter(MasterApplication.getInstance().getColorResource(color));
                ivTopPlay.setEnabled(enabled);
                break;
        }
    }

    @Override
    public void openUrl(String url) {
        IntentHelper.openUrl(getActivity(), url);
    }

    @Override
    public void openBranches(String agreementId) {

        // The activity gets the agreement id under "id", and "isChild" is always true here,
        // whatever this fragment itself was given.
        Intent i = new Intent(getActivity(), AgreementBranchActivity.class);
        i.putExtra("id", agreementId);
        i.putExtra("isChild", true);
        startActivity(i);
    }

    @Override
    public void setAvailability(boolean isAvailable) {
        // The label comes from string resources, and the circle is tinted with MULTIPLY, so green
        // or red is mixed with the icon's own colours.
        viewAvailable.setText(isAvailable ? getString(R.string.isAvailable) : getString(R.string.isNotAvailable));
        int color = isAvailable ? R.color.md_green_400 : R.color.md_red_400;
        viewAvailableCircle.setColorFilter(ContextCompat.c(getContext(), color), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void showRelatedNews(List<News> relatedNews) {
    }

    @Override
    public void openWebsite(String url) {
        new IntentHelper(getContext()).openWebsite(url);
    }

    /**
     * One handler serves every listed id. Two ids lead to the same presenter action for call (view
     * and image) and two for like, and the drawer icon is handled here without the presenter.
     */
    @OnClick({R.id.view_agreement_detail_like, R.id.view_agreement_detail_call, R.id.imageview_agreement_detail_play, R.id.view_agreement_detail_direction, R.id.view_agreement_detail_comment, R.id.imageview_agreement_detail_toolbar_back, R.id.imageview_agreement_detail_call, R.id.view_agreement_detail_branches, R.id.view_agreement_detail_address, R.id.imageview_agreement_detail_like, R.id.view_agreement_detail_point_take, R.id.view_agreement_detail_point_earn, R.id.textview_agreement_detail_earn_all, R.id.textview_agreement_detail_earn_my, R.id.textview_agreement_detail_take_all, R.id.textview_agreement_detail_take_my, R.id.view_agreement_detail_ceo, R.id.imageview_agreement_detail_toolbar_drawer, R.id.view_agreement_detail_wiki})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_agreement_detail_address:
                presenter.onAddressClicked();
                break;

            case R.id.view_agreement_detail_like:
                presenter.onLikeClicked();
                break;

            case R.id.view_agreement_detail_point_earn:
                presenter.onPointEarnClicked();
                break;

            case R.id.view_agreement_detail_point_take:
                presenter.onPointTakeClicked();
                break;

            case R.id.view_agreement_detail_comment:
                presenter.onCommentClicked();
                break;

            case R.id.textview_agreement_detail_take_all:
                presenter.onTabSelected(AgreementDetailsContract.TabType.TakeAll);
                break;

            case R.id.textview_agreement_detail_earn_all:
                presenter.onTabSelected(AgreementDetailsContract.TabType.EarnAll);
                break;

            case R.id.textview_agreement_detail_take_my:
                presenter.onTabSelected(AgreementDetailsContract.TabType.TakeMe);
                break;

            case R.id.view_agreement_detail_direction:
                presenter.onDirectionClicked();
                break;

            case R.id.imageview_agreement_detail_toolbar_back:
                presenter.onBackClicked();
                break;

            case R.id.textview_agreement_detail_earn_my:
                presenter.onTabSelected(AgreementDetailsContract.TabType.EarnMe);
                break;

            case R.id.view_agreement_detail_call:
            case R.id.imageview_agreement_detail_call:
                presenter.onCallClicked();
                break;

            case R.id.view_agreement_detail_branches:
                presenter.onBranchesClicked();
                break;

            case R.id.imageview_agreement_detail_like:
                presenter.onLikeClicked();
                break;

            case R.id.imageview_agreement_detail_play:
                presenter.onPlayClicked();
                break;

            case R.id.view_agreement_detail_ceo:
                presenter.onCeoClicked();
                break;

            case R.id.imageview_agreement_detail_toolbar_drawer:
                // drawerController comes from BaseFragment; it is used directly because opening
                // the drawer needs no agreement data.
                drawerController.openDrawer();
                break;

            case R.id.view_agreement_detail_wiki:
                presenter.onWikiClicked();
                break;
        }
    }

    @Override
    public void hideWiki() {
        viewWiki.setVisibility(View.GONE);
    }

    @Override
    public void goBack() {
        // More than one entry in the fragment manager means there is an earlier screen to return
        // to inside this activity; with one or none, the host activity is finished.
        if (getFragmentManager().d() > 1)
            getFragmentManager().b();
        else
            getActivity().finish();
    }

    @Override
    public void showCeo() {
        // CeoFragment is created without arguments and added under the same tag as the comment
        // screen.
        addFragment(new CeoFragment(), "AgreementDetailsFragment", R.id.view_agreement_container);
    }

    // endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, this runs only when the fragment is really removed,
        // not on each rotation. It sends an EventBusShowGroupButtonMapDown carrying 0 to the
        // default bus.
        EventBus.getDefault().e(new EventBusShowGroupButtonMapDown(0));
    }

    @Override
    public void setupDrawerMode(User user) {
        // Drawer mode swaps the toolbar: back and share are hidden, the drawer is set up on the
        // root view for this user, then the drawer icon is shown.
        ivBack.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        setupDrawer(R.id.rootView_agreement_details, user);
        ivDrawer.setVisibility(View.VISIBLE);
    }
}
