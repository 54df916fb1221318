/*
 * Main package-service screen: a three-column grid of joint-venture card items, a toolbar menu
 * button and a my-service button. Views are bound in onViewCreated, and the presenter is taken
 * from getPresenter() and told viewCreated(). From there the presenter drives the screen through
 * the view-contract methods, such as initList to fill the grid, and showFragmentPackageService or
 * showFragmentMyService to open another screen through goToFragmentWithoutRemovingCurrent. Item
 * taps reach the presenter as the tapped JointVentureCardInfoNew. Header-label and clear-icon
 * requests go to helper methods. The instance is retained, but the bindings are remade with each
 * new view.
 */
package com.sollevan.ok.ui.fragment.packageservice.main;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.ui.adapter.PackageServiceAdapter;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.list.BuyPackageListFragment;

import java.util.List;

public class PackageServiceFragment extends CustomMasterFragment<PackageServiceContract.PackageServicePresenterContract> implements PackageServiceContract.PackageServiceViewContract {

    @BindView(R.id.recyclerView_fr_package_service) RecyclerView recyclerView;

    /**
     * Assigned in onViewCreated; the click handler and the item listener read it, so they depend
     * on that method having run.
     */
    private PackageServiceContract.PackageServicePresenterContract presenter;
    private Unbinder unbinder;

    public PackageServiceFragment() {}

    public static PackageServiceFragment newInstance() {
        return new PackageServiceFragment();
    }

    @Override
    public PackageServiceContract.PackageServicePresenterContract getPresenterInstance() {
        // Each call builds a new PackageServicePresenter with this fragment as its view.
        return new PackageServicePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_package_service,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        presenter = getPresenter();
        // viewCreated comes after binding, so recyclerView is set before initList can use it.
        presenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView(User user) {
        // Opened as a main screen, so the toolbar shows the drawer menu.
        setViewVisibility(getView().findViewById(R.id.imageview_fr_package_toolbar_menu), true);
    }

    @Override
    public void showFragmentPackageService(JointVentureCardInfoNew jointVentureCardInfo, City city) {
        goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragment.newInstance(jointVentureCardInfo, city));
    }

    @OnClick({R.id.imageview_fr_package_toolbar_menu,R.id.button_fr_package_my_service})
    public void click(View view){
        switch (view.getId()){
            case R.id.imageview_fr_package_toolbar_menu:{
               // With no drawer, the menu tap does nothing.
               if (drawer != null){
                   drawer.openDrawer();
               }
               break;
            }

            case R.id.button_fr_package_my_service:{
                presenter.onClickMyService();
                break;
            }
        }
    }

    @Override
    public void initList(List<JointVentureCardInfoNew> list) {
        // Three items per row: seven items fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // false because the grid's size may change with its content.
        recyclerView.setHasFixedSize(false);

        // One listener serves every item; it finds the tapped item from the view's tag, not from
        // an adapter position.
        PackageServiceAdapter jointVentureAdapter = new PackageServiceAdapter(list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter must store a JointVentureCardInfoNew in each clicked view's tag, or
                // this cast fails.
                JointVentureCardInfoNew cardInfo = (JointVentureCardInfoNew) view.getTag();
                presenter.onClickItem(cardInfo);
            }
        });
        recyclerView.setAdapter(jointVentureAdapter);
    }

    @Override
    public void showFragmentMyService() {
        goToFragmentWithoutRemovingCurrent(BuyPackageListFragment.newInstance());
    }

    @Override
    public void setCityName(String city) {
        setHeaderLabel(city);
    }

    @Override
    public void removeSearchEt() {
        // Uses the same header label as setCityName, but passes null instead of a city name.
        setHeaderLabel(null);
    }

    @Override
    public void showRemoveIcon(boolean isRemove) {
        // Delegates to setClearIconVisibility, which does nothing in this class, so the call has
        // no visible effect here.
        setClearIconVisibility(isRemove);
    }

    @Override
    public void setClearIconVisibility(boolean isVisible) {
        // This layout has no filter or city bar, so there is no clear icon to show.
    }
}
