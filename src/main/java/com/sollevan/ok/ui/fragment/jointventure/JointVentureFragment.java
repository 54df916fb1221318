/*
 * Shows the details of one joint venture: title, description, contact lines, like and comment
 * counters, a top image, two point cards with All/Mine tabs, and a map. The fragment is a passive
 * view: clicks and lifecycle milestones go to the presenter from getPresenterInstance, which
 * drives the screen back through view methods such as setTextViewText, showEarnPointCard or
 * showJvPlaceOnMap. The id given to newInstance travels in the arguments bundle and reaches the
 * presenter in onViewCreated, before viewCreated is called. Each lifecycle callback of the
 * embedded MapView is forwarded by hand, and the map's saved state is kept under its own key.
 */
package com.sollevan.ok.ui.fragment.jointventure;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.ui.adapter.AgreementPointsAdapter;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.IntentHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.greenrobot.eventbus.EventBus;

import app.answer.AgreementEnums;

import java.util.List;

public class JointVentureFragment extends CustomMasterFragment<JointVentureContract.JointVentureActions>
        implements JointVentureContract.JointVentureView,
        OnMapReadyCallback {

    /**
     * Key under which the MapView's own state bundle is nested in the fragment's saved state;
     * onSaveInstanceState writes it and onViewCreated reads it back.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";


    // Linear layout containing tags
    @BindView(R.id.linearLyout_fr_agreement_tag)
    LinearLayout linearLyoutFrAgreementTag;
    // top image
    @BindView(R.id.imageview_agreement_detail_top_image)
    ImageView ivTopImage;
    // Title
    @BindView(R.id.textview_agreement_detail_title)
    CustomTextView tvTitle;
    // Description
    @BindView(R.id.textview_agreement_detail_desc)
    CustomTextView tvDesc;
    // Like count
    @BindView(R.id.textview_agreement_detail_like_count)
    CustomTextView tvLikeCount;
    // Like image
    @BindView(R.id.imageview_agreement_detail_like)
    ImageView ivLike;
    // comment count.
    @BindView(R.id.textview_agreement_detail_comment_count)
    CustomTextView tvCommentCount;
    // Comment image
    @BindView(R.id.imageview_agreement_detail_comment)
    ImageView ivComment;
    //phone number
    @BindView(R.id.textview_agreement_detail_phone)
    CustomTextView tvPhone;
    //address
    @BindView(R.id.textview_agreement_detail_address)
    CustomTextView tvAddress;
    //Earn points recycler view
    @BindView(R.id.recyclerview_agreement_detail_earn)
    RecyclerView rvEarn;
    //Earn points tab all
    @BindView(R.id.textview_agreement_detail_earn_all)
    CustomTextView tvEarnAll;
    //Earn points tab mine
    @BindView(R.id.textview_agreement_detail_earn_my)
    CustomTextView tvEarnMe;
    //Take points recycler
    @BindView(R.id.recyclerview_agreement_detail_take)
    RecyclerView rvTake;
    //Take points tab all
    @BindView(R.id.textview_agreement_detail_take_all)
    CustomTextView tvTakeAll;
    //Take points tab mine
    @BindView(R.id.textview_agreement_detail_take_my)
    CustomTextView tvTakeMe;
    // cardView for earn points
    @BindView(R.id.cardview_agreement_detail_earn)
    CardView cardViewEarn;
    // cardView for take points
    @BindView(R.id.cardview_agreement_detail_take)
    CardView cardViewTake;
    /**
     * Map showing the venture's location. Its lifecycle is driven by hand from this fragment's
     * callbacks, and the view binding's unbind sets it to null.
     */
    @BindView(R.id.map_agreement_detail)
    MapView mapView;


    public JointVentureFragment() {
    }

    /**
     * Stores the venture id under "JV_ID", the same key onViewCreated reads, so renaming one side
     * without the other leaves the presenter without an id.
     */
    public static JointVentureFragment newInstance(String jointVentureId) {
        Bundle args = new Bundle();
        args.putString("JV_ID", jointVentureId);
        JointVentureFragment fragment = new JointVentureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public JointVentureContract.JointVentureActions getPresenterInstance() {
        // Creates a new presenter with this fragment as its view; the presenter updates the screen
        // through the JointVentureView methods below.
        return new JointVenturePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_agreement_details, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views and detach their click
        // listeners.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must receive onCreate before its other lifecycle calls. If restoring the
        // saved map bundle throws, the map is created again with no state instead of crashing the
        // screen.
        try {
            Bundle mapViewBundle = null;
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(KEY_MAP_SAVED_STATE);
            }
            mapView.onCreate(mapViewBundle);
        } catch (Exception e) {
            mapView.onCreate(null);
        }

        // The id is handed over first so the presenter already holds it when viewCreated runs.
        if (getArguments() != null) {
            getPresenter().setJointVentureIdFromIntent(getArguments().getString("JV_ID"));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Maps SDK is initialized before the MapView resumes, so that camera updates and
        // marker options can be built later in showJvPlaceOnMap.
        MapsInitializer.initialize(getContext());
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        // Map callbacks run before super on the way down (pause, stop, destroy) and after super on
        // the way up (start, resume).
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView is null once the bindings are cleared in onDestroyView, and the fragment can
        // still receive this callback after that.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Reached after syncMap requests the map. The GoogleMap object is not used here; the
        // presenter is only told that the map is available.
        getPresenter().mapIsReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep this fragment instance across configuration changes
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into a separate bundle, nested under KEY_MAP_SAVED_STATE to
        // match what onViewCreated looks up.
        Bundle mapViewBundle = new Bundle();
        mapView.onSaveInstanceState(mapViewBundle);
        outState.putBundle(KEY_MAP_SAVED_STATE, mapViewBundle);
    }

    @OnClick({R.id.view_agreement_detail_like, R.id.view_agreement_detail_comment, R.id.view_agreement_detail_address, R.id.view_agreement_detail_call,
            R.id.textview_agreement_detail_earn_all, R.id.textview_agreement_detail_earn_my, R.id.textview_agreement_detail_take_all,
            R.id.textview_agreement_detail_take_my, R.id.imageview_agreement_detail_toolbar_back})
    public void onViewClicked(View view) {
        // Each bound id maps to one presenter action, and the four tab ids pass the PointsTab they
        // stand for. The back arrow closes the hosting activity directly, without going through
        // the presenter.
        switch (view.getId()) {
            case R.id.view_agreement_detail_like:
                getPresenter().buttonLikeClicked();
                break;
            case R.id.view_agreement_detail_comment:
                getPresenter().buttonCommentClicked();
                break;
            case R.id.view_agreement_detail_address:
                getPresenter().buttonAddressClicked();
                break;
            case R.id.view_agreement_detail_call:
                getPresenter().buttonCallClicked();
                break;
            case R.id.textview_agreement_detail_earn_all:
                getPresenter().userChooseNewTab(JointVentureContract.PointsTab.EarnAll);
                break;
            case R.id.textview_agreement_detail_earn_my:
                getPresenter().userChooseNewTab(JointVentureContract.PointsTab.EarnMe);
                break;
            case R.id.textview_agreement_detail_take_all:
                getPresenter().userChooseNewTab(JointVentureContract.PointsTab.TakeAll);
                break;
            case R.id.textview_agreement_detail_take_my:
                getPresenter().userChooseNewTab(JointVentureContract.PointsTab.TakeMe);
                break;
            case R.id.imageview_agreement_detail_toolbar_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before unbind because unbind sets mapView to null; in the reverse
        // order this line would throw a NullPointerException.
        mapView.onDestroy();
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void setTextViewText(JointVentureContract.JointVentureField field, String text) {
        // Surrounding whitespace is trimmed before display, so " 12 " shows as "12". A field value
        // with no case below leaves the screen unchanged.
        text = text.trim();
        switch (field) {
            case Title:
                tvTitle.setText(text);
                break;
            case Description:
                tvDesc.setText(text);
                break;
            case Phone:
                tvPhone.setText(text);
                break;
            case Address:
                tvAddress.setText(text);
                break;
            case LikeNumber:
                tvLikeCount.setText(text);
                break;
            case CommentNumber:
                tvCommentCount.setText(text);
                break;
        }
    }

    @Override
    public void setTopImage(String imageCode) {
        try {
            // Glide loads the image from the given string into the header and shows the no-data
            // drawable until the load completes. A NullPointerException raised while building the
            // request is only printed, and the image stays as it was.
            Glide.with(ivTopImage)
                    .load(imageCode)
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(ivTopImage);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeLikeImage(int drawableRes) {
        // Shows the icon chosen by the presenter and plays a pulse animation so the change is
        // noticed.
        ivLike.setImageResource(drawableRes);
        YoYo.with(Techniques.Pulse).playOn(ivLike);
    }

    @Override
    public void broadcastJointVenture(EventBusJointVenture jointVenture) {
        // Posts on the default EventBus, so any subscriber registered elsewhere in the app
        // receives the updated venture.
        EventBus.getDefault().post(jointVenture);
    }

    @Override
    public void intentCall(String number) throws ActivityNotFoundException {
        // ActivityNotFoundException is declared and not caught here, so the caller has to handle a
        // device with nothing to place the call.
        new IntentHelper(getContext()).call(number);
    }

    @Override
    public void showCommentFragment(String jointVentureName, String agreementId,
                                    AgreementEnums.ContractType type) {
        // Opens the comment screen for this venture, passing its name, agreement id and contract
        // type to the comment fragment.
        goToFragmentWithoutRemovingCurrent(CommentFragment.newInstance(jointVentureName, agreementId, type));
    }

    @Override
    public void showEarnPointCard(List<AgreementPoints> data, String[] tabNames) {
        // A new layout manager and adapter are installed on each call, so a tab switch replaces
        // the whole list. Nested scrolling is turned off so the list does not take part in nested
        // scrolling with its parent.
        rvEarn.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEarn.setAdapter(new AgreementPointsAdapter(data, tabNames));
        rvEarn.setNestedScrollingEnabled(false);
    }

    @Override
    public void showTakePointCard(List<AgreementPoints> data, String[] tabNames) {
        // Same steps as the earn list, applied to the take card.
        rvTake.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTake.setAdapter(new AgreementPointsAdapter(data, tabNames));
        rvTake.setNestedScrollingEnabled(false);
    }

    @Override
    public void showEarnPointCard() {
        // This overload takes no data: it only reveals the earn card with a fade-in from the
        // right, and the rows come from the overload that takes data.
        cardViewEarn.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInRight).playOn(cardViewEarn);
    }

    @Override
    public void showTakePointCard() {
        cardViewTake.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInRight).playOn(cardViewTake);
    }

    @Override
    public void changePointTabState(JointVentureContract.PointsTab tabIndex) {
        // Only the two tabs of the tapped card are restyled, so the earn and take cards keep
        // separate selections; for example, EarnMe leaves TakeAll and TakeMe as they were. The
        // chosen tab gets white text on the agreement_tab colour, and its partner gets navy text
        // on white.
        switch (tabIndex) {
            //highlight the chosen tab and reset the other tab of the same card
            case EarnAll:
                tvEarnMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                break;
            case EarnMe:
                tvEarnAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                break;
            case TakeAll:
                tvTakeMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                break;
            case TakeMe:
                tvTakeAll.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeMe.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().getResourceColor(R.color.agreement_tab));
                break;
        }
    }

    @Override
    public void showJvPlaceOnMap(LatLng position) {
        // The map is fetched asynchronously. When it is ready, the camera jumps to the position at
        // zoom level 14 and a marker is placed there; each call adds another marker without
        // removing earlier ones.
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
        // GONE removes the map from the layout, so it takes no space.
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void syncMap() {
        // Requests the map with this fragment as the callback, which leads to onMapReady above.
        mapView.getMapAsync(this);
    }

    @Override
    public void finishActivity() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

}
