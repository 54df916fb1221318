/*
 * Shows the detail screen for one joint venture entry and hands all decisions to a presenter.
 * onCreateView inflates the layout and binds the annotated view fields. onViewCreated creates a
 * JointVenturePresenter, gives it the id stored under "JV_ID" and starts it. The presenter then
 * calls back through the View2 methods to fill text, images, point lists, cards, tab colours and
 * the map. Clicks arrive in onViewClicked and go back to the presenter, except the toolbar back
 * button, which closes the activity itself. The MapView gets a call in each lifecycle callback,
 * and its saved state is nested in the fragment's state under "mapState".
 */
package com.sollevan.ok.fragment.jointventure;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.AgreementPointAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.comment.main.CommentFragment;
import com.sollevan.ok.model.agreement.AgreementPoints;
import com.sollevan.ok.model.eventbus.EventBusJointVenture;
import com.sollevan.ok.utility.IntentHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class JointVentureFragment extends BaseFragment implements JointVentureContract.View2, OnMapReadyCallback {

    private JointVentureContract.Presenter presenter;

    @BindView(R.id.imageview_agreement_detail_top_image)
    ImageView ivTopImage;
    @BindView(R.id.textview_agreement_detail_title)
    CustomTextView tvTitle;
    @BindView(R.id.textview_agreement_detail_desc)
    CustomTextView tvDesc;
    @BindView(R.id.linearLyout_fr_agreement_tag)
    LinearLayout linearLyoutFrAgreementTag;
    @BindView(R.id.textview_agreement_detail_like_count)
    CustomTextView tvLikeCount;
    @BindView(R.id.textview_agreement_detail_comment_count)
    CustomTextView tvCommentCount;
    @BindView(R.id.textview_agreement_detail_phone)
    CustomTextView tvPhone;
    @BindView(R.id.textview_agreement_detail_address)
    CustomTextView tvAddress;

    @BindView(R.id.imageview_agreement_detail_like)
    ImageView ivLike;
    @BindView(R.id.imageview_agreement_detail_comment)
    ImageView ivComment;

    @BindView(R.id.recyclerview_agreement_detail_earn)
    RecyclerView rvEarn;
    @BindView(R.id.textview_agreement_detail_earn_all)
    CustomTextView tvEarnAll;
    @BindView(R.id.textview_agreement_detail_earn_my)
    CustomTextView tvEarnMe;
    @BindView(R.id.recyclerview_agreement_detail_take)
    RecyclerView rvTake;
    @BindView(R.id.textview_agreement_detail_take_all)
    CustomTextView tvTakeAll;
    @BindView(R.id.textview_agreement_detail_take_my)
    CustomTextView tvTakeMe;
    @BindView(R.id.cardview_agreement_detail_earn)
    CardView cardViewEarn;
    @BindView(R.id.cardview_agreement_detail_take)
    CardView cardViewTake;
    @BindView(R.id.map_agreement_detail)
    MapView mapView;

    /**
     * The id goes into the arguments bundle under "JV_ID", the same key onViewCreated reads. A
     * fragment created without these arguments never passes an id to the presenter.
     */
    public static JointVentureFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("JV_ID", id);
        JointVentureFragment fragment = new JointVentureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agreement_details, container, false);
        // Binding must happen before any @BindView field is used. The returned unbinder is
        // released in onDestroyView, which also sets every bound field back to null.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is built each time a view is created. Because setRetainInstance keeps
        // the fragment object alive, it replaces the one from the previous view, and start() runs
        // again.
        presenter = new JointVenturePresenter(this);

        try {
            // The nested bundle is written by onSaveInstanceState under the same "mapState" key.
            // It is null on first creation.
            Bundle mapViewSavedInstanceState = savedInstanceState != null ? savedInstanceState.getBundle("mapState") : null;
            mapView.a(mapViewSavedInstanceState);
        } catch (Exception e) {
            // If the call with the saved map state throws, the same call is retried with a null
            // bundle, so the map starts without restored state instead of crashing the screen.
            mapView.a((Bundle) null);
        }

        // The id must be set before start() below, so the presenter has it when it begins loading.
        if (getArguments() != null) {
            presenter.setJointVentureId(getArguments().getString("JV_ID"));
        }

        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Initialization runs on every resume, before the map view call that follows it.
        MapsInitializer.initialize(getContext());

        mapView.a();
    }

    @Override
    public void onPause() {
        mapView.b();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView can already be null here, because unbind clears it in onDestroyView while the
        // fragment itself is retained.
        if (mapView != null)
            mapView.d();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This is reached through loadMap, which passes this fragment to getMapAsync. The
        // GoogleMap argument is not used; the presenter is only told that the map is ready.
        presenter.onMapReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives configuration changes, but its views are still inflated and
        // bound again each time.
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state is stored in its own bundle, nested under "mapState", and read back in
        // onViewCreated.
        Bundle mapViewBundle = new Bundle();
        mapView.b(mapViewBundle);
        outState.putBundle("mapState", mapViewBundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map call must come before unbind, because unbind sets mapView to null.
        mapView.c();
        unbinder.unbind();
    }

    @Override
    public void setTextField(JointVentureContract.TextField field, String text) {
        // text must not be null, or trim throws a NullPointerException. Leading and trailing
        // whitespace never reaches the views.
        text = text.trim();
        switch (field) {
            case CommentNumber:
                tvCommentCount.setText(text);
                break;
            case Description:
                tvDesc.setText(text);
                break;
            case LikeNumber:
                tvLikeCount.setText(text);
                break;
            case Title:
                tvTitle.setText(text);
                break;
            case Address:
                tvAddress.setText(text);
                break;
            case Phone:
                tvPhone.setText(text);
                break;
        }
    }

    @Override
    public void loadTopImage(String url) {
        // The image is loaded by the Universal Image Loader singleton into the top image view.
        ImageLoader.getInstance().displayImage(url, ivTopImage);
    }

    @Override
    public void setLikeIcon(int icon) {
        ivLike.setImageResource(icon);
        // The Pulse animation plays on every icon change, so the icon pulses whenever the
        // presenter changes it.
        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Pulse).playOn(ivLike);
    }

    @Override
    public void postVenture(EventBusJointVenture v) {
        EventBus.a().d(v);
    }

    /**
     * ActivityNotFoundException is declared so that the caller can handle the case where no app
     * can open the url.
     */
    @Override
    public void openLink(String url) throws ActivityNotFoundException {
        IntentHelper intentHelper = new IntentHelper(getContext());
        intentHelper.open(url);
    }

    @Override
    public void showCommentScreen(String venturePlace, String ventureId, DiamondConstants.CommentType commentType) {
        // The comment screen is created with the venture's place, id and comment type. It is
        // opened in the agreement container with the tag "JointVentureFragment".
        openFragment(CommentFragment.newInstance(venturePlace, ventureId, commentType),
                "JointVentureFragment", R.id.view_agreement_container);
    }

    @Override
    public void showEarnPoints(List<AgreementPoints> list, String[] titles) {
        // Every call builds a new layout manager and adapter, so any earlier earn list is
        // replaced. Nested scrolling is turned off so the list does not scroll separately from its
        // scrolling parent.
        rvEarn.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEarn.setAdapter(new AgreementPointAdapter(list, titles));
        rvEarn.setNestedScrollingEnabled(false);
    }

    @Override
    public void showTakePoints(List<AgreementPoints> list, String[] titles) {
        // This mirrors showEarnPoints for the take list. A repeated call likewise replaces the
        // previous adapter.
        rvTake.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTake.setAdapter(new AgreementPointAdapter(list, titles));
        rvTake.setNestedScrollingEnabled(false);
    }

    @Override
    public void showEarnCard() {
        // The card becomes visible and then slides in with a FadeInRight animation.
        cardViewEarn.setVisibility(View.VISIBLE);
        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInRight).playOn(cardViewEarn);
    }

    @Override
    public void showTakeCard() {
        cardViewTake.setVisibility(View.VISIBLE);
        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInRight).playOn(cardViewTake);
    }

    @Override
    public void highlightTab(JointVentureContract.TabType tab) {
        // Each tab pair is toggled on its own. The chosen tab gets white text on the agreement_tab
        // colour, and its partner gets navy text on white. For example, EarnMe makes tvEarnMe
        // white on agreement_tab and tvEarnAll navy on white, and leaves the take tabs untouched.
        switch (tab) {
            case EarnMe:
                tvEarnAll.setTextColor(MasterApplication.getInstance().resolveColor(R.color.button_navy_blue));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvEarnMe.setTextColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.agreement_tab));
                break;
            case EarnAll:
                tvEarnMe.setTextColor(MasterApplication.getInstance().resolveColor(R.color.button_navy_blue));
                tvEarnMe.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvEarnAll.setTextColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvEarnAll.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.agreement_tab));
                break;
            case TakeMe:
                tvTakeAll.setTextColor(MasterApplication.getInstance().resolveColor(R.color.button_navy_blue));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvTakeMe.setTextColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.agreement_tab));
                break;
            case TakeAll:
                tvTakeMe.setTextColor(MasterApplication.getInstance().resolveColor(R.color.button_navy_blue));
                tvTakeMe.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvTakeAll.setTextColor(MasterApplication.getInstance().resolveColor(R.color.white));
                tvTakeAll.setBackgroundColor(MasterApplication.getInstance().resolveColor(R.color.agreement_tab));
                break;
        }
    }

    @Override
    public void showLocation(LatLng location) {
        // An anonymous callback is used here instead of this, so the fragment's onMapReady, which
        // notifies the presenter, is not triggered again. Each call centres the camera at zoom
        // level 14 and adds one more marker; earlier markers are never removed.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.a(CameraUpdateFactory.newLatLngZoom(location, 14));
                googleMap.addMarker(new MarkerOptions().position(location));
            }
        });
    }

    @Override
    public void hideMap() {
        // GONE removes the map from the layout entirely, so it also takes up no space.
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void loadMap() {
        // When the map is ready, this fragment's onMapReady runs and forwards the event to the
        // presenter.
        mapView.getMapAsync(this);
    }

    @Override
    public void close() {
        // This is the presenter-driven way out. The toolbar back button in onViewClicked finishes
        // the activity directly instead.
        getActivity().finish();
    }

    @OnClick({R.id.view_agreement_detail_like, R.id.view_agreement_detail_comment,
            R.id.textview_agreement_detail_earn_all, R.id.textview_agreement_detail_earn_my,
            R.id.textview_agreement_detail_take_all, R.id.textview_agreement_detail_take_my,
            R.id.view_agreement_detail_address, R.id.imageview_agreement_detail_toolbar_back,
            R.id.view_agreement_detail_call})
    public void onViewClicked(View view) {
        // Dispatch is by view id. Each id matches one entry in the @OnClick list above, and the
        // four tab ids map to the four TabType values.
        switch (view.getId()) {
            case R.id.view_agreement_detail_like:
                presenter.onLikeClicked();
                break;
            case R.id.view_agreement_detail_comment:
                presenter.onCommentClicked();
                break;
            case R.id.textview_agreement_detail_earn_all:
                presenter.onTabSelected(JointVentureContract.TabType.EarnAll);
                break;
            case R.id.textview_agreement_detail_earn_my:
                presenter.onTabSelected(JointVentureContract.TabType.EarnMe);
                break;
            case R.id.textview_agreement_detail_take_all:
                presenter.onTabSelected(JointVentureContract.TabType.TakeAll);
                break;
            case R.id.textview_agreement_detail_take_my:
                presenter.onTabSelected(JointVentureContract.TabType.TakeMe);
                break;
            case R.id.imageview_agreement_detail_toolbar_back:
                getActivity().finish();
                break;
            case R.id.view_agreement_detail_address:
                presenter.onAddressClicked();
                break;
            case R.id.view_agreement_detail_call:
                presenter.onCallClicked();
                break;
        }
    }
}
