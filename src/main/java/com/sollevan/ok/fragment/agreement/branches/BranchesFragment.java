/*
 * A map-and-list screen of a joint venture's branches, driven by a presenter that this fragment
 * builds and feeds with the "jvId" and "child" arguments. The fragment passes its lifecycle events
 * to the embedded MapView and keeps the GoogleMap it receives asynchronously in a field. It routes
 * list clicks, scrolls, marker taps, city searches, toolbar clicks and permission results to the
 * presenter. The presenter calls back through the view methods to fill the horizontal list, add
 * markers, move the camera and open a city dialog or comment screen. The list must be set up
 * before branches are shown, and the map must be ready before markers are created.
 */
package com.sollevan.ok.fragment.agreement.branches;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.BranchesAdapter;
import com.sollevan.ok.adapter.CityAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.listener.BranchActionListener;
import com.sollevan.ok.fragment.comment.main.CommentFragment;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Acts as the passive view of the branches contract and also as the map-ready callback registered
 * in onViewCreated.
 */
public class BranchesFragment extends BaseFragment
        implements BranchesContract.BranchesView,OnMapReadyCallback {


    /**
     * Holds the map once onMapReady or the moveCameraTo fallback receives it; createMarkers throws
     * while it is still null, and animateCamera does nothing.
     */
    GoogleMap googleMap;

    //region Vars

    // Presenter
    private BranchesContract.BranchesPresenter presenter;

    //endregion

    //region Views

    @BindView(R.id.map_branches)
    MapView mapView;

    /**
     * Bound by the generated view binding, which sets this and the other bound fields back to null
     * on unbind.
     */
    @BindView(R.id.recyclerview_branches)
    RecyclerView rvBranches;

    @BindView(R.id.imageview_branches_toolbar_filter)
    ImageView ivFilter;

    @BindView(R.id.matrialprogreesbar_branches)
    MaterialProgressBar progressBar;

    @BindView(R.id.customTextView_fr_branch_title)
    CustomTextView tvTitle;

    /**
     * Only set when showCityDialog runs, so updateCities depends on a city dialog having been
     * shown first.
     */
    private RecyclerView cityRecyclerView;

    //endregion

    //region Factory

    public static BranchesFragment newInstance(String jointVentureId, boolean isChild) {

        // These keys must match the ones onViewCreated reads; any other key would leave the
        // presenter without a joint venture id or with child set to false.
        Bundle args = new Bundle();
        args.putString("jvId", jointVentureId);
        args.putBoolean("child", isChild);
        BranchesFragment fragment = new BranchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion

    // Required empty constructor
    public BranchesFragment() {
    }

    //region LifeCircle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens here, so the bound views exist from onViewCreated until unbind in
        // onDestroyView.
        View rootView = inflater.inflate(R.layout.fragment_branches, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The map view's state is passed through a nested bundle under "mapState", which onViewCreated
     * reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because unbind clears mapView, so this can run after the view is gone.
        if (mapView != null) {
            Bundle mapViewState = new Bundle();
            mapView.b(mapViewState);
            outState.putBundle("mapState", mapViewState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is built for each created view, even though the fragment instance itself
        // is retained.
        presenter = new BranchesPresenterImpl(this);

        // The arguments are handed over before start so the presenter knows which joint venture it
        // is loading when it starts.
        if (getArguments() != null) {
            presenter.setJointVentureId(getArguments().getString("jvId"));
            presenter.setChild(getArguments().getBoolean("child"));
        }

        // If reading the saved bundle or passing it to the map view throws, the map view is given
        // a null bundle instead, so a broken saved state does not stop the screen from opening.
        try {
            Bundle mapViewState = null;
            if (savedInstanceState != null)
                mapViewState = savedInstanceState.getBundle("mapState");
            mapView.a(mapViewState);
        } catch (Exception e) {
            mapView.a((Bundle) null);
        }

        // Registers this fragment, so onMapReady later caches the map and installs the marker
        // click handler.
        mapView.getMapAsync(this);

        // Called last, after the arguments and the map request are in place.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Initialized on every resume, before the map view is resumed.
        MapsInitializer.initialize(getContext());
        mapView.a();
    }

    /**
     * The map view is paused before the fragment's own pause.
     */
    @Override
    public void onPause() {
        mapView.b();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The null check covers a low-memory callback that arrives after the views have been
        // unbound.
        if (mapView != null)
            mapView.d();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes; views are still re-inflated and
        // rebound each time.
        setRetainInstance(true);
    }

    /**
     * The map view call must come before unbind, because unbind sets mapView to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.c();
        unbinder.unbind();
        presenter.onDestroy();
    }

    //endregion

    //region MVP

    @Override
    public void initMap() {
        // Asks for the map separately from onMapReady and does not store it in the googleMap
        // field.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                try{
                    googleMap.b(true);
                }catch (SecurityException e){

                }

            }
        });
    }

    /**
     * The list scrolls horizontally and starts with an empty adapter; showBranches later replaces
     * its data.
     */
    @Override
    public void setupBranchList() {
        rvBranches.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Both click kinds are forwarded to the presenter unchanged.
        rvBranches.setAdapter(new BranchesAdapter(new ArrayList<JointVenture>(), new BranchActionListener() {
            @Override
            public void onBranchClicked(JointVenture jointVenture) {
                presenter.onBranchClicked(jointVenture);
            }

            @Override
            public void onBranchLongClicked(JointVenture jointVenture) {
                presenter.onBranchLongClicked(jointVenture);
            }
        }));

        // Every scroll callback, whatever dx and dy are, is reported to the presenter.
        rvBranches.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                presenter.onListScrolled();
            }
        });
    }

    /**
     * Casts the adapter, so setupBranchList must have run first.
     */
    @Override
    public void showBranches(List<JointVenture> branches) {
        ((BranchesAdapter) rvBranches.getAdapter()).setBranches(branches);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setFilterIcon(int drawableRes) {
        ivFilter.setImageResource(drawableRes);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The dialog is created and shown here, and its search box and list report back to the
     * presenter.
     */
    @Override
    public void showCityDialog(List<City> cities) {
        LayoutInflater dialogInflater = getLayoutInflater(null);
        View dialogView = dialogInflater.inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .a(true)
                .c();

        // Applies the shared typeface so the search text matches the app font.
        EditText etSearch = (EditText)dialogView.findViewById(R.id.edittext_dialog_city);
        etSearch.setTypeface(FontManager.getInstance().getTypeface());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the completed text is sent, once after each change. The other two watcher
                // methods do nothing.
                presenter.onCitySearchChanged(s);
            }
        });

        cityRecyclerView = (RecyclerView)dialogView.findViewById(R.id.recyclerview_dialog_city);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row carries its City as the view tag. The click handler reads that tag, closes the
        // dialog and then tells the presenter which city was picked.
        cityRecyclerView.setAdapter(new CityAdapter(cities, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                City city = (City)v.getTag();
                dialog.dismiss();
                presenter.onCitySelected(city);
            }
        }));
    }

    /**
     * Posts the swap to the UI thread, so callers may use it from a background thread.
     */
    @Override
    public void updateCities(final List<City> cities) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CityAdapter) cityRecyclerView.getAdapter()).setCities(cities);
            }
        });
    }

    /**
     * Returns only the markers that were actually added, so its size can be smaller than the
     * branch list.
     */
    @Override
    public List<Marker> createMarkers(List<JointVenture> branches) throws NullPointerException {
        List<Marker> markers = new ArrayList<>();

        // A map that is not ready is reported by throwing, not by returning an empty list.
        if (googleMap == null)
            throw new NullPointerException();

        // A branch is skipped only when both coordinates are exactly 0.0. For example, latitude
        // 0.0 with longitude 51.4 still gets a marker. Each marker uses the default icon tinted to
        // hue 180 on the 0–360 scale.
        for (JointVenture jointVenture : branches) {

            // branches at (0, 0) have no location and get no marker
            if (jointVenture.getLatitude() != 0.0 || jointVenture.getLongitude() != 0.0)
                markers.add(googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(jointVenture.getLatitude(), jointVenture.getLongitude()))
                        .a(jointVenture.getName())
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(180))));
        }

        return markers;
    }

    @Override
    public GoogleMap getMap() {
        return googleMap;
    }

    /**
     * Zooms to level 13 around the given point.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void moveCameraTo(final LatLng latLng) {
        if(googleMap!=null){
            googleMap.b(CameraUpdateFactory.newLatLngZoom(latLng,13));
        }else{
            // When the map is not cached yet, it is fetched and stored first. Unlike onMapReady,
            // this path installs no marker click listener.
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    BranchesFragment.this.googleMap = googleMap;
                    BranchesFragment.this.googleMap.b(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                }
            });
        }
    }

    /**
     * Casts to LinearLayoutManager, which setupBranchList installs.
     */
    @Override
    public int getFirstVisiblePosition() {
        return ((LinearLayoutManager) rvBranches.getLayoutManager()).m();
    }

    @Override
    public void scrollToPosition(int position) {
        rvBranches.a(position);
    }

    /**
     * Uses the branch-activity container if it exists, otherwise the agreement container. If
     * neither is present, nothing opens.
     */
    @Override
    public void openCommentFragment(String accountId, String branchName, DiamondConstants.CommentType commentType) {
        View container = getActivity().findViewById(R.id.framlayout_activity_branch);
        if (container == null)
            container = getActivity().findViewById(R.id.view_agreement_container);
        if (container != null)
            showFragment(CommentFragment.newInstance(branchName, accountId, commentType), "BranchesFragment", container.getId());
    }

    /**
     * Also relies on the BranchesAdapter installed by setupBranchList.
     */
    @Override
    public void notifyBranchesChanged() {
        ((BranchesAdapter) rvBranches.getAdapter()).notifyDataChanged();
    }

    /**
     * The presenter is notified whatever the request code or the grant results are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onPermissionsResult();
    }

    //endregion

    //region Listeners
    @OnClick({R.id.imageview_branches_toolbar_filter, R.id.imageview_branches_toolbar_back})
    public void OnClick(View view) {
        // The filter and back icons share this handler; any other view id is ignored.
        switch (view.getId()) {
            case R.id.imageview_branches_toolbar_filter: {
                presenter.onFilterClicked();
                break;
            }
            case R.id.imageview_branches_toolbar_back:
                presenter.onBackPressed();
        }
    }

    /**
     * Delegates to the hosting activity's back handling.
     */
    @Override
    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void setApiClient(com.google.android.gms.common.api.c_2 apiClient) {

    }
//endregion



    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Caches the map before telling the presenter it is ready, so presenter calls that follow
        // can use createMarkers and getMap.
        this.googleMap = googleMap;
        // Returning true consumes the tap, so the map's default marker behaviour is replaced by
        // the presenter's handling.
        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.d();
                presenter.onMarkerClicked(marker);
                return true;
            }
        });
        // Notifies the presenter last, after the map is stored and the listener is set.
        presenter.onMapReady();
    }

    /**
     * Does nothing until the map is available.
     */
    @Override
    public void animateCamera(double lat,double lon,float zoom){
        if(googleMap!=null){
            LatLng latLng = new LatLng(lat,lon);
            googleMap.a(CameraUpdateFactory.newLatLng(latLng));
            googleMap.a( CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            googleMap.b(CameraUpdateFactory.a());
            // Ends with a zoom animation lasting 3000 ms and no completion callback.
            googleMap.animateCamera(CameraUpdateFactory.a(zoom), 3000, null);
        }
    }
}
