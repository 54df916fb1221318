/*
 * Shows one joint venture's details as a passive view: the presenter pushes text, images, ratings,
 * point cards, working hours, contact icons and a map marker into it through the contract's
 * setters, and every click is forwarded back to the presenter. Arguments carry the venture as a
 * parcelable, as an id, or as both, plus an optional "isChild" flag. All of these reach the
 * presenter before viewCreated runs. The embedded MapView gets each lifecycle call by hand, and
 * its state is nested in the fragment's saved state. The fragment is subscribed to EventBus from
 * onResume to onPause, and it posts a sticky event when it is finally destroyed.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.WorkingHour;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.ui.adapter.AgreementPointsAdapter;
import com.sollevan.ok.ui.adapter.AgreementWorkingHoursAdapter;
import com.sollevan.ok.ui.fragment.agreement.branches.BranchesFragment;
import com.sollevan.ok.ui.fragment.agreement.point.AgreementPointFragment;
import com.sollevan.ok.ui.fragment.ceo.CeoFragment;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.MapsIntentHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgreementDetailsFragment extends CustomMasterFragment<AgreementDetailsContract.AgreementDetailsPresenter> implements AgreementDetailsContract.AgreementDetailsView, OnMapReadyCallback {

    /**
     * The MapView's own state bundle is nested under this key in the fragment's saved state.
     * onSaveInstanceState writes it and onViewCreated reads it, so both must use the same key.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";
    @BindView(R.id.map_agreement_detail)
    MapView mapView;
    @BindView(R.id.imageview_agreement_detail_top_image)
    ImageView ivTopImage;
    @BindView(R.id.imageview_agreement_detail_logo)
    ImageView ivTopLogo;
    @BindView(R.id.imageview_agreement_detail_call)
    ImageView ivTopCall;
    @BindView(R.id.imageview_agreement_detail_play)
    ImageView ivTopPlay;
    @BindView(R.id.textview_agreement_detail_rating_score)
    CustomTextView tvRating;
    @BindView(R.id.textview_agreement_details_rating_NumberOfVote)
    CustomTextView tvNumberOfVote;
    @BindView(R.id.appcompatratingbar_agreement_detail)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.imageview_agreement_detail_like)
    ImageView ivLike;
    @BindView(R.id.cardview_agreement_detail_earn)
    CardView cardViewEarn;
    @BindView(R.id.cardview_agreement_detail_take)
    CardView cardViewTake;
    @BindView(R.id.recyclerview_agreement_detail_earn)
    RecyclerView rvEarn;
    @BindView(R.id.recyclerview_agreement_detail_take)
    RecyclerView rvTake;
    @BindView(R.id.textview_agreement_detail_title)
    CustomTextView tvTitle;
    @BindView(R.id.textview_agreement_detail_desc)
    CustomTextView tvDesc;
    @BindView(R.id.textview_agreement_detail_tags)
    CustomTextView tvTags;
    @BindView(R.id.textview_agreement_detail_comment_title)
    CustomTextView tvCommentNumber;
    @BindView(R.id.textview_agreement_detail_address)
    CustomTextView tvAddress;
    @BindView(R.id.textview_agreement_detail_phone)
    CustomTextView tvPhone;
    @BindView(R.id.textview_agreement_detail_like_count)
    CustomTextView tvLikeCount;
    @BindView(R.id.textview_agreement_detail_comment_count)
    CustomTextView tvCommentCount;
    @BindView(R.id.view_agreement_detail_point_earn)
    FrameLayout earnPointTarget;
    @BindView(R.id.fragment_agreement_details_address_target)
    RelativeLayout addressTarget;
    @BindView(R.id.view_agreement_detail_point_take)
    FrameLayout spendPointTarget;
    @BindView(R.id.fragment_agreement_details_discount_codes)
    FrameLayout discountCodeTarget;
    @BindView(R.id.linearLyout_fr_agreement_tag)
    LinearLayout linearLayoutFrAgreementTag;
    @BindView(R.id.textview_agreement_detail_earn_all)
    CustomTextView tvEarnAll;
    @BindView(R.id.textview_agreement_detail_earn_my)
    CustomTextView tvEarnMe;
    @BindView(R.id.textview_agreement_detail_take_all)
    CustomTextView tvTakeAll;
    @BindView(R.id.textview_agreement_detail_take_my)
    CustomTextView tvTakeMe;
    @BindView(R.id.fragment_agreement_details_branches_image)
    ImageView branchesImage;
    @BindView(R.id.fragment_agreement_details_branches_text)
    CustomTextView branchesText;
    @BindView(R.id.view_agreement_detail_branches)
    View branchesView;
    @BindView(R.id.view_agreement_detail_ceo)
    View viewCEO;
    @BindView(R.id.view_agreement_detail_wiki)
    View viewWiki;
    @BindView(R.id.view_agreement_detail_available)
    TextView viewAvailable;
    @BindView(R.id.view_agreement_detail_available_circle)
    ImageView viewAvailableCircle;
    @BindView(R.id.view_agreement_detail_working_hours)
    View viewHours;
    @BindView(R.id.recyclerview_agreement_detail_working_hours)
    RecyclerView rvWorkingHours;
    @BindView(R.id.recyclerview_agreement_detail_related_news)
    RecyclerView rvRelatedNews;
    @BindView(R.id.view_agreement_detail_related_news)
    View viewRelatedNews;
    @BindView(R.id.imageview_agreement_detail_toolbar_back)
    View ivBack;
    @BindView(R.id.imageview_agreement_detail_toolbar_share)
    View ivShare;
    @BindView(R.id.imageview_agreement_detail_toolbar_drawer)
    View ivDrawer;
    @BindView(R.id.imageview_agreement_detail_instagram)
    ImageView ivSocialInstagram;
    @BindView(R.id.imageview_agreement_detail_telegram)
    ImageView ivSocialTelegram;
    @BindView(R.id.imageview_agreement_detail_email)
    ImageView ivSocialEmail;
    @BindView(R.id.imageview_agreement_detail_web)
    ImageView ivSocialWeb;
    @BindView(R.id.imageview_agreement_detail_comment)
    ImageView ivComment;

    /**
     * Used when the caller already holds the venture object. It is stored under "agreement" and
     * handed to setJointVentureFromIntent in onViewCreated.
     */
    public static AgreementDetailsFragment newInstance(JointVenture jointVenture) {
        Bundle args = new Bundle();
        args.putParcelable("agreement", jointVenture);
        AgreementDetailsFragment fragment = new AgreementDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when only the id is known. It is stored under "agreement_id" and handed to
     * setJointVentureIdFromIntent in onViewCreated.
     */
    public static AgreementDetailsFragment newInstance(String jvId) {
        Bundle args = new Bundle();
        args.putString("agreement_id", jvId);
        AgreementDetailsFragment fragment = new AgreementDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AgreementDetailsContract.AgreementDetailsPresenter getPresenterInstance() {
        // Each call builds a new presenter bound to this fragment as its view.
        return new JointVentureDetailsPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register call in onResume. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay symmetric.
        EventBus.getDefault().unregister(this);
        // MapView does not follow the fragment lifecycle by itself, so pause, resume, save and
        // destroy are forwarded manually.
        mapView.onPause();
    }

    @Subscribe
    public void newEventRateReceived(EventBusRate eventBusRate) {
        getPresenter().newEventRateReceived(eventBusRate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // unbinder is kept in the inherited mUnBinder and released in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_agreement_details, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // MapView.onCreate must run before any other MapView call. If reading the saved bundle
            // throws, the map is created fresh with null state, so the screen still opens.
            Bundle mapViewBundle = null;
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(KEY_MAP_SAVED_STATE);
            }
            mapView.onCreate(mapViewBundle);
        } catch (Exception e) {
            mapView.onCreate(null);
        }
        // The two argument keys are checked independently. If both are present, the presenter gets
        // the object first and then the id.
        if (getArguments() != null && getArguments().getParcelable("agreement") != null) {
            getPresenter().setJointVentureFromIntent(getArguments().getParcelable("agreement"));
        }
        if (getArguments() != null && getArguments().getString("agreement_id") != null) {
            getPresenter().setJointVentureIdFromIntent(getArguments().getString("agreement_id"));
        }
        // The flag is only passed when the key exists. Otherwise whatever default the presenter
        // holds is kept.
        if (getArguments() != null && getArguments().containsKey("isChild")) {
            boolean isChild = getArguments().getBoolean("isChild");
            getPresenter().setIsChildFromIntent(isChild);
        }
        // viewCreated is called after every argument has been set, so the presenter starts with
        // its data. getMapAsync comes after it, and its callback reports map readiness through
        // onMapReady.
        getPresenter().viewCreated();
        mapView.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The maps SDK is initialised before mapView.onResume on every resume, not only on the
        // first one.
        MapsInitializer.initialize(getContext());
        mapView.onResume();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The GoogleMap instance is not stored. Code that needs it, such as showJvPlaceOnMap,
        // fetches it again with getMapAsync.
        getPresenter().mapIsReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes while its view is still
        // destroyed and rebuilt. onCreateView and onViewCreated therefore run again on the same
        // instance, and onDestroy runs only when the fragment is really removed.
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes into its own bundle, which is then nested under KEY_MAP_SAVED_STATE
        // for onViewCreated to restore.
        Bundle mapViewBundle = new Bundle();
        mapView.onSaveInstanceState(mapViewBundle);
        outState.putBundle(KEY_MAP_SAVED_STATE, mapViewBundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mapView is destroyed before unbind, because unbind nulls the bound fields and a later
        // call would throw.
        mapView.onDestroy();
        mUnBinder.unbind();
    }

    @Override
    public void setEarnPointVisibility(boolean check) {
        // GONE also removes the card's layout space, so the content below moves up. The two
        // setters after this one follow the same rule.
        earnPointTarget.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSpendPointVisibility(boolean check) {
        spendPointTarget.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDiscountCodeVisibility(boolean check) {
        discountCodeTarget.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTextViewText(final AgreementDetailsContract.AgreementDetailField name, String value) {
        // The value is trimmed before use, so a null value throws here. Field constants not listed
        // in the switch are silently ignored.
        value = value.trim();
        switch (name) {
            case Title:
                tvTitle.setText(value);
                return;
            case Tags:
                tvTags.setText(value);
                return;
            case Description:
                tvDesc.setText(value);
                return;
            case CommentNumber:
                tvCommentNumber.setText(value);
                return;
            case Address:
                tvAddress.setText(value);
                // An address that trims to the literal text "null", for example " null ", hides
                // the address row with INVISIBLE, which keeps its space. No branch here makes the
                // row visible again.
                if (value.equals("null")) {
                    addressTarget.setVisibility(View.INVISIBLE);
                }

                return;
            case Phone:
                tvPhone.setText(value);
                return;
            case LikeNumber:
                tvLikeCount.setText(value);
                return;
            case Rating:
                tvRating.setText(value);
                return;
            case NumberOfVote:
                tvNumberOfVote.setText(value);
                return;
        }
    }

    @Override
    public void changeTextViewVisibility(final AgreementDetailsContract.AgreementDetailField name, int visibleType) {
        // Only Tags and Description actually change visibility. CommentNumber, Address, Phone and
        // any unlisted field are accepted and do nothing.
        switch (name) {
            case Tags:
                tvTags.setVisibility(visibleType);
                return;
            case Description:
                tvDesc.setVisibility(visibleType);

                return;
            case CommentNumber:
                return;
            case Address:
                return;
            case Phone:
                return;
        }
    }

    @Override
    public void setTopImage(String imagePath) {
        // This check skips loading once the views are unbound. While loading, the no-data drawable
        // is shown as the placeholder. A NullPointerException is only logged, so the view keeps
        // its previous content.
        if (ivTopImage != null) {
            try {
                Glide.with(ivTopImage).load(imagePath).apply(new ImageRequestOptions()
                        .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext()))).into(ivTopImage);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void changeLikeImage(int resId) {
        if (ivLike != null) {
            ivLike.setImageResource(resId);
        }
    }

    @Override
    public void broadcastJointVenture(EventBusJointVenture ev) {
        // The event is posted as non-sticky, so it only reaches subscribers registered at the
        // moment of posting.
        EventBus.getDefault().post(ev);
    }

    @Override
    public void intentCall(String number) throws ActivityNotFoundException {
        // ActivityNotFoundException is declared rather than caught, so the presenter that calls
        // this has to handle a device with no dialer.
        new IntentHelper(getContext()).call(number);
    }

    @Override
    public void showCommentFragment(String id, String name, app.answer.AgreementEnums.ContractType agreementModel) {
        // Navigation goes through the base-class helper, with the comment screen built from the
        // id, name and contract type.
        goToFragmentWithoutRemovingCurrent(CommentFragment.newInstance(id, name, agreementModel));
    }

    @Override
    public void showEarnPointCard(List<AgreementPoints> agreementPoints, String name[]) {
        // Each call creates a new layout manager and adapter, which replaces any earlier list
        // instead of updating it. Nested scrolling is turned off, so the list moves with the outer
        // scrolling parent.
        rvEarn.setLayoutManager(new LinearLayoutManager(getContext()));
        AgreementPointsAdapter agreementPointsAdapter = new AgreementPointsAdapter(agreementPoints,name);

        rvEarn.setAdapter(agreementPointsAdapter);
        rvEarn.setNestedScrollingEnabled(false);

    }


    @Override
    public void showTakePointCard(List<AgreementPoints> agreementPoints, String name[]) {
        rvTake.setLayoutManager(new LinearLayoutManager(getContext()));
        // This is the same replace-on-each-call pattern as the earn card, applied to the spend
        // list.
        AgreementPointsAdapter agreementPointsAdapter =  new AgreementPointsAdapter(agreementPoints,name);
        rvTake.setAdapter(agreementPointsAdapter);
        rvTake.setNestedScrollingEnabled(false);
    }

    @Override
    public void showEarnPointCard() {

        // Any exception while revealing or animating the earn card is logged and swallowed. The
        // take-card variant below has no such guard.
        try {
            cardViewEarn.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeInRight).playOn(cardViewEarn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showTakePointCard() {
        cardViewTake.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInRight).playOn(cardViewTake);
    }

    @Override
    public void showRelatedNews(List<News> newsList) {

    }

    @Override
    public void changePointTabState(AgreementDetailsContract.PointsTab tab) {
        // The selected tab gets white text on the agreement_tab colour, and its sibling gets navy
        // text on white. Each case only touches its own pair. For example, EarnMe makes tvEarnMe
        // white on agreement_tab and tvEarnAll navy on white, and leaves both Take tabs as they
        // were.
        switch (tab) {
            case EarnAll:
                tvEarnMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                return;

            case EarnMe:
                tvEarnAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                return;

            case TakeMe:
                tvTakeAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                return;
            case TakeAll:
                tvTakeMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                return;
        }
    }

    @Override
    public void showJvPlaceOnMap(final LatLng position) {
        // The callback runs once the map is ready, which is right away if it already is. The
        // camera jumps to the position at zoom 14, and a marker is added. Each call adds another
        // marker without clearing the earlier ones.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
                googleMap.addMarker(new MarkerOptions().position(position));
            }
        });
    }

    @Override
    public void hideMap() {
        // GONE frees the map's space in the layout. No method here shows the map again.
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void showAgreementPointFragment(app.answer.AgreementEnums.PointAction pointType, String id, String name) {
        goToFragmentWithoutRemovingCurrent(AgreementPointFragment.newInstance(pointType, id, name));
    }

    @Override
    public void showWorkingHoursList() {
        // This reveals the hours section with a fade-in from the right. initWorkingHoursList fills
        // the list separately.
        viewHours.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInRight).playOn(viewHours);
    }

    @Override
    public void initWorkingHoursList(List<WorkingHour> workingHours) {
        // The adapter is replaced on each call. Unlike the point lists, nested scrolling stays
        // enabled here.
        rvWorkingHours.setLayoutManager(new LinearLayoutManager(getContext()));
        AgreementWorkingHoursAdapter adapter = new AgreementWorkingHoursAdapter(workingHours);
        rvWorkingHours.setAdapter(adapter);
    }

    @Override
    public void callDirectionIntent(LatLng start, LatLng finish) {
        // The directions intent is built from the start and finish points and launched directly,
        // without a chooser or a try block.
        startActivity(MapsIntentHelper.directionBetweenTwoPoints(start, finish));
    }

    @Override
    public void setRatingBar(float rating) {
        // The null check covers calls that arrive after onDestroyView has unbound the bar.
        if (ratingBar != null)
            ratingBar.setRating(rating);
    }

    @Override
    public void enableMediaIcon(app.answer.AgreementEnums.ContactChannel socialType, int color, final String text) {
        // color is a resource id that is resolved to a colour value first. Each case enables the
        // icon, tints it and installs a listener that captures text. For example, an Instagram
        // handle passed here comes back unchanged to buttonInstagramClicked. Calling again
        // replaces the listener, and unlisted channels are ignored.
        int iconColor = MasterApplication.getInstance().getResourceColor(color);
        switch (socialType) {
            case Instagram:
                ivSocialInstagram.setEnabled(true);
                ivSocialInstagram.setColorFilter(iconColor);
                ivSocialInstagram.setOnClickListener((v) -> getPresenter().buttonInstagramClicked(text));
                return;
            case Telegram:
                ivSocialTelegram.setEnabled(true);
                ivSocialTelegram.setColorFilter(iconColor);
                ivSocialTelegram.setOnClickListener((v) -> getPresenter().buttonTelegramClicked(text));
                return;
            case Email:
                ivSocialEmail.setEnabled(true);
                ivSocialEmail.setColorFilter(iconColor);
                ivSocialEmail.setOnClickListener((v) -> getPresenter().buttonEmailClicked(text));
                return;
            case Web:
                ivSocialWeb.setEnabled(true);
                ivSocialWeb.setColorFilter(iconColor);
                ivSocialWeb.setOnClickListener((v) -> getPresenter().buttonWebClicked(text));
                return;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void callEmailIntent(String address) {
        // Sends to a single recipient with an empty subject and body.
        IntentHelper.sendEmail(getActivity(), new String[]{address}, "", "");
    }

    @Override
    public void callInstagramIntent(String address) {
        new IntentHelper(getContext()).openInstagramPage(address);
    }

    @Override
    public void callTelegramIntent(String address) {
        new IntentHelper(getContext()).openTelegram(address);
    }

    @Override
    public void intentWeb(String address) {
        new IntentHelper(getContext()).openLinkInBrowser(address);
    }

    @Override
    public void setTopLogo(String logoPath) {
        // Unlike setTopImage, there is no null check on the view here, but every Exception is
        // caught and logged.
        try {
            Glide.with(ivTopLogo).load(logoPath).apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext()))).into(ivTopLogo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void changeIconStyle(AgreementDetailsContract.MediaIconType icon, Boolean enable, int colorId) {
        switch (icon) {
            case Call:
                ivTopCall.setColorFilter(MasterApplication.getInstance().getResourceColor(colorId));
                ivTopCall.setEnabled(enable);
                return;
            case Video:
                ivTopPlay.setColorFilter(MasterApplication.getInstance().getResourceColor(colorId));
                ivTopPlay.setEnabled(enable);
                return;
        }
    }

    @Override
    public void intentVideo(String link) {
        IntentHelper.openVideo(getActivity(), link);
    }

    @Override
    public void goToBranchesActivity(String branchesName) {
        goToFragmentWithoutRemovingCurrent(BranchesFragment.newInstance(branchesName));
    }

    @Override
    public void setAvailableViewVisibility(boolean isVisible) {
        // The text and the circle tint follow the same flag: green with isAvailable, red with
        // isNotAvailable. MULTIPLY blends the tint with the drawable's own colours rather than
        // replacing them.
        viewAvailable.setText(getString(isVisible ? R.string.isAvailable : R.string.isNotAvailable));
        int colorId = isVisible ? R.color.md_green_400 : R.color.md_red_400;
        int colorFilter = ContextCompat.getColor(getContext(), colorId);
        viewAvailableCircle.setColorFilter(colorFilter, PorterDuff.Mode.MULTIPLY);
    }


    @Override
    public void goToNewsFragment(News news) {
        goToFragmentWithoutRemovingCurrent(NewsDetailsFragment.newInstance(news));
    }

    @Override
    public void showWiki() {
        viewWiki.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBranchesVisibility(boolean isVisible) {
        // The section is never hidden, only made unclickable and greyed out. Passing true
        // afterwards restores clicks but not the original icon and text colours.
        branchesView.setClickable(isVisible);
        if (!isVisible) {
            int color = getResources().getColor(R.color.md_grey_300);
            branchesImage.setColorFilter(color);
            branchesText.setTextColor(color);
        }
    }

    @Override
    public void initHeaderView() {
        // Wiring only happens when the view found under getHeaderId is a HeaderView. Its back
        // button then goes through onBackClicked, which pops the back stack.
        if (getView() != null && getView().findViewById(getHeaderId()) instanceof HeaderView) {
            headerView = getView().findViewById(getHeaderId());
            if (headerView != null) {
                headerView.findViewById(R.id.linearLayout_headerView_back_button).setOnClickListener((v) -> onBackClicked());
            }
        }
    }


    @Override
    public void onBackClicked() {
        popBackStack();
    }

    @Override
    public void gotoCeoFragment() {
        goToFragmentWithoutRemovingCurrent(new CeoFragment());
    }

    /**
     * One handler serves every listed id. The icon and its container for call, and likewise for
     * like, reach the same presenter method. The drawer id is the only case handled here without
     * the presenter.
     */
    @OnClick({R.id.view_agreement_detail_branches, R.id.view_agreement_detail_wiki, R.id.view_agreement_detail_comment, R.id.view_agreement_detail_point_take, R.id.view_agreement_detail_point_earn, R.id.textview_agreement_detail_earn_my, R.id.textview_agreement_detail_earn_all, R.id.textview_agreement_detail_take_my, R.id.textview_agreement_detail_take_all, R.id.view_agreement_detail_direction, R.id.view_agreement_detail_ceo, R.id.view_agreement_detail_address, R.id.fragment_agreement_details_discount_codes, R.id.view_agreement_detail_like, R.id.view_agreement_detail_call, R.id.imageview_agreement_detail_call, R.id.imageview_agreement_detail_like, R.id.imageview_agreement_detail_play, R.id.imageview_agreement_detail_toolbar_back, R.id.imageview_agreement_detail_toolbar_drawer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_agreement_detail_toolbar_back:
                getPresenter().buttonToolbarBackClicked();
                break;
            case R.id.imageview_agreement_detail_call:
            case R.id.view_agreement_detail_call:
                getPresenter().buttonCallClicked();
                break;
            case R.id.imageview_agreement_detail_like:
            case R.id.view_agreement_detail_like:
                getPresenter().buttonLikeClicked();
                break;
            case R.id.imageview_agreement_detail_play:
                getPresenter().buttonPlayClicked();
                break;
            case R.id.fragment_agreement_details_discount_codes:
                getPresenter().onDiscountCodesClick();
                break;
            case R.id.view_agreement_detail_address:
                getPresenter().buttonAddressClicked();
                break;
            case R.id.view_agreement_detail_ceo:
                getPresenter().gotoCeoFragment();
                break;
            case R.id.view_agreement_detail_branches:
                getPresenter().buttonBranchesClicked();
                break;
            case R.id.view_agreement_detail_direction:
                getPresenter().buttonDirectionClicked();
                break;
            case R.id.textview_agreement_detail_take_my:
                getPresenter().userChooseNewTab(AgreementDetailsContract.PointsTab.TakeMe);
                break;
            case R.id.textview_agreement_detail_take_all:
                getPresenter().userChooseNewTab(AgreementDetailsContract.PointsTab.TakeAll);
                break;
            case R.id.textview_agreement_detail_earn_all:
                getPresenter().userChooseNewTab(AgreementDetailsContract.PointsTab.EarnAll);
                break;
            case R.id.textview_agreement_detail_earn_my:
                getPresenter().userChooseNewTab(AgreementDetailsContract.PointsTab.EarnMe);
                break;
            case R.id.view_agreement_detail_point_earn:
                getPresenter().buttonEarnPointClicked();
                break;
            case R.id.view_agreement_detail_point_take:
                getPresenter().buttonTakePointClicked();
                break;
            case R.id.view_agreement_detail_comment:
                getPresenter().buttonCommentClicked();
                break;
            case R.id.view_agreement_detail_wiki:
                getPresenter().buttonWikiClicked();
                break;
            //drawer
            case R.id.imageview_agreement_detail_toolbar_drawer:
                // drawer is an inherited field and must be set before the toolbar drawer icon is
                // tapped.
                drawer.openDrawer();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the fragment is retained, this runs on real removal rather than on rotation. The
        // event is sticky, so a subscriber that registers later still receives this last value.
        EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(0));
    }

    @Override
    public void initView(User user) {
        // The user argument is not read. The toolbar is always reduced to the drawer icon, with
        // back and share hidden.
        ivBack.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivDrawer.setVisibility(View.VISIBLE);
    }
}
