/*
 * Hosts the branches screen: a MapView with branch markers, a horizontal branch list, a toolbar
 * with filter and AR buttons, and a searchable city dialog. User events from these widgets go to
 * the presenter returned by getPresenterInstance, and the presenter drives the screen back through
 * the BranchesView methods. The MapView lifecycle is passed on by hand from onViewCreated,
 * onResume, onPause, onLowMemory and onDestroyView. mGoogleMap is set only once a map callback
 * arrives and is cleared when the view is destroyed, so methods that need the map either check it
 * for null or wait for it with getMapAsync. The retained instance keeps this object across
 * configuration changes, but the views and the map are created again each time.
 */
package com.sollevan.ok.ui.fragment.agreement.branches;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.interfaces.JointVentureClickListener;
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.adapter.JointVentureBranchesAdapter;
import com.sollevan.ok.ui.fragment.ar_view.ArViewFragment;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.answer.RequestCategories;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BranchesFragment extends CustomMasterFragment<BranchesContract.BranchesPresenter> implements BranchesContract.BranchesView, OnMapReadyCallback {

    /**
     * Key for a nested bundle that holds only the MapView's own state; onViewCreated reads it
     * back.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";

    /**
     * Null until onMapReady or the animateToNewPoint callback runs, and null again after
     * onDestroyView; getGoogleMap returns it as it stands.
     */
    GoogleMap mGoogleMap;

    @BindView(R.id.map_branches)
    MapView mapView;

    @BindView(R.id.recyclerview_branches)
    RecyclerView rvBranches;

    @BindView(R.id.imageview_branches_toolbar_filter)
    ImageView ivFilter;

    @BindView(R.id.matrialprogreesbar_branches)
    MaterialProgressBar progressBar;

    @BindView(R.id.customTextView_fr_branch_title)
    CustomTextView tvTitle;

    @BindView(R.id.fragment_branches_ar)
    ImageView ivAr;

    /**
     * Set each time showCityFilterDialog runs; updateCityChoosingAdapter needs it, so that method
     * only works once the dialog has been shown.
     */
    private RecyclerView rvCityChoosingList;

    /**
     * The "jvId" key must match the key onViewCreated reads when it passes the id to the
     * presenter.
     */
    public static BranchesFragment newInstance(String jvId) {
        Bundle args = new Bundle();
        args.putString("jvId", jvId);

        BranchesFragment fragment = new BranchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BranchesContract.BranchesPresenter getPresenterInstance() {
        // Builds a new presenter bound to this fragment as its view.
        return new BranchesPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_branches, container, false);
        // The unbinder is released in onDestroyView after the map has been destroyed.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves into its own bundle, so its keys stay separate from those of the fragment
        // in outState.
        Bundle mapViewBundle = new Bundle();
        mapView.onSaveInstanceState(mapViewBundle);
        outState.putBundle(KEY_MAP_SAVED_STATE, mapViewBundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id reaches the presenter before viewCreated below, so it is already set when that
        // call runs.
        if (getArguments() != null)
            getPresenter().setJointVentureIdFromIntent(getArguments().getString("jvId"));

        Bundle mapViewInstance;
        // Any failure while restoring the saved map state falls back to a fresh map with no saved
        // state.
        try {
            mapViewInstance = null;
            if (savedInstanceState != null)
                mapViewInstance = savedInstanceState.getBundle(KEY_MAP_SAVED_STATE);
            mapView.onCreate(mapViewInstance);
        } catch (Exception e) {
            mapView.onCreate(null);
        }
        // onMapReady stores the map and then tells the presenter through mapIsReady; viewCreated
        // below is not ordered after that.
        mapView.getMapAsync(this);
        getPresenter().viewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Maps is initialised before the MapView resumes.
        MapsInitializer.initialize(getContext());
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment finishes its own pause.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    /**
     * Left empty; the client passed in is not kept.
     */
    @Override
    public void initGoogleApiClient(GoogleApiClient googleApiClient) {

    }

    @Override
    public void initBranchList() {
        // Horizontal layout: the list is read by first fully visible position and scrolled by
        // index.
        rvBranches.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts empty and grows through addNewItemsToList; comment and direction taps on an item
        // go to the presenter with that branch.
        rvBranches.setAdapter(new JointVentureBranchesAdapter(new ArrayList<>(), new JointVentureClickListener() {
            @Override
            public void onclickComment(JointVenture jointVenture) {
                getPresenter().buttonCommentClicked(jointVenture);
            }

            @Override
            public void onClickDirection(JointVenture jointVenture) {
                getPresenter().onClickDirection(jointVenture);
            }
        }));
        rvBranches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll delta, however small; the presenter decides what a scroll
                // means.
                getPresenter().branchListScrolled();
            }
        });
    }

    @Override
    public void addNewItemsToList(List<JointVenture> jointVentures) {
        ((JointVentureBranchesAdapter) rvBranches.getAdapter()).addNewItems(jointVentures);
    }

    @Override
    public void getUserLocation() {
        // Requests the map again instead of using mGoogleMap, so the my-location layer is turned
        // on even before onMapReady; without location permission the SecurityException is dropped
        // and the layer stays off.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                try {
                    googleMap.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    //ignored
                }
            }
        });
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public List<Marker> addMarkersOnMap(List<JointVenture> jointVentureList) throws NullPointerException {
        List<Marker> newMarkers = new ArrayList<>();
        if (mGoogleMap == null)
            throw new NullPointerException();
        for (JointVenture j : jointVentureList)
            if (j.getLatitude() != 0 || j.getLongitude() != 0)
                newMarkers.add(mGoogleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(j.getLatitude(), j.getLongitude()))
                        .title(j.getName())
                        .icon(BitmapDescriptorFactory.defaultMarker(180))));
        return newMarkers;
    }

    @Override
    public void animateToNewPoint(LatLng point) {
        // Zoom level 13; without a map yet, the method waits for it, keeps it in mGoogleMap, and
        // then animates.
        if (mGoogleMap != null)
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 13f));
        else
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mGoogleMap = googleMap;
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 13f));
                }
            });
    }

    @Override
    public int getCurrentVisibleBranchItem() {
        return ((LinearLayoutManager) rvBranches.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void goToPositionInBranchList(int position) {
        rvBranches.scrollToPosition(position);
    }

    @Override
    public void showCommentFragment(String branchId, String branchName, RequestCategories.ContractType reqType) {
        // Opens the comment screen on top of this fragment without removing it.
        goToFragmentWithoutRemovingCurrent(CommentFragment.newInstance(branchName, branchId, reqType));
    }

    @Override
    public void showCityFilterDialog(List<City> allCities) {
        // Each call inflates and shows a new cancelable dialog.
        View v = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(v, false)
                .cancelable(true)
                .show();

        EditText edittextCity = (EditText) v.findViewById(R.id.edittext_dialog_city);
        edittextCity.setTypeface(FontManager.getInstance().getIranSans());
        edittextCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the full text after every edit, so the presenter can filter on each
                // keystroke.
                getPresenter().cityChoosingTextChanged(s);
            }
        });

        rvCityChoosingList = (RecyclerView) v.findViewById(R.id.recyclerview_dialog_city);
        rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCityChoosingList.setAdapter(new CityAdapter(allCities, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row carries its City as the view tag; the dialog is closed before the
                // presenter is told about the choice.
                City city = (City) v.getTag();
                dialog.dismiss();
                getPresenter().userChooseCity(city);
            }
        }));

    }

    @Override
    public void updateCityChoosingAdapter(List<City> filteredList) {
        // Posts to the UI thread, so a background thread can call this.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CityAdapter) rvCityChoosingList.getAdapter()).renewList(filteredList);
            }
        });
    }

    @Override
    public void changeFilterIcon(@DrawableRes int drawable) {
        ivFilter.setImageResource(drawable);
    }

    @Override
    public void clearBranchList() {
        ((JointVentureBranchesAdapter) rvBranches.getAdapter()).clearItems();
    }

    @Override
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Returning true consumes the tap and stops the default Google Maps handling, which is why
        // the info window is opened by hand first.
        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();
                getPresenter().mapMarkerClicked(marker);
                return true;
            }
        });
        // The presenter is told only after the marker listener is in place.
        getPresenter().mapIsReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes; fields survive, but onDestroyView clears the map
        // and the bound views.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed and its reference dropped before the views are unbound.
        mapView.onDestroy();
        mGoogleMap = null;
        super.onDestroyView();
        mUnBinder.unbind();
    }

    /**
     * One handler serves both bound buttons, told apart by view id.
     */
    @OnClick({R.id.imageview_branches_toolbar_filter, R.id.fragment_branches_ar})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_branches_toolbar_filter:
                getPresenter().buttonToolbarFilterClicked();
                break;
            case R.id.fragment_branches_ar:
                getPresenter().onClickToolbarAR();
                break;
        }
    }

    @Override
    public void zoomIn(double lat, double lng, float zoom) {
        // Does nothing without a map. Otherwise it jumps to the point at the target zoom, starts a
        // one-level zoom-in, and then animates to the target zoom over 3000 ms.
        if (mGoogleMap != null) {
            LatLng latLng = new LatLng(lat, lng);
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomIn());
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom), 3000, null);
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult();
    }

    @Override
    public GoogleMap getGoogleMap() {
        return mGoogleMap;
    }

    @Override
    public void changeArButtonVisibility(int visible) {
        ivAr.setVisibility(visible);
    }

    @Override
    public void showArView(List<JointVenture> allBranches) {
        // Passes the full branch list to the AR screen.
        ArViewFragment.start(BranchesFragment.this, allBranches);
    }

}
