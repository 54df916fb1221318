package com.sollevan.ok.fragment.packageservice.main;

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
import com.sollevan.ok.adapter.JointVentureAdapter2;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.fragment.packageservice.details.PackageServiceDeTailsFragment;
import com.sollevan.ok.fragment.packageservice.list.BuyPackageListFragment;
import com.sollevan.ok.model.JointVentureCardInfo;
import com.sollevan.ok.model.User;

import java.util.List;

/**
 * Main package screen with a three-column grid of joint ventures. It opens detail and buy-list
 * screens in R.id.container_packageService.
 */
public class PackageServiceFragment extends BaseFragment implements PackageServiceContract.PackageServiceView {

    @BindView(R.id.recyclerView_fr_package_service) RecyclerView recyclerView;

    private PackageServiceContract.PackageServicePresenter presenter;
    private Unbinder unbinder;

    public PackageServiceFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_package_service,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before start(), since the presenter may call back into show methods
        // at once.
        unbinder = ButterKnife.bind(this,view);
        presenter = new PackageServicePresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained instance: presenter and bindings are rebuilt on each onViewCreated, while
        // onCreate runs only once.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showUserInfo(User user) {
        setupUserView(R.id.rootView_package,user);
    }

    @Override
    public void showJointVentureDetails(JointVentureCardInfo jointVentureCardInfo) {
        // Details are added to the same container under the tag "container_packageService".
        addFragment(PackageServiceDeTailsFragment.newInstance(jointVentureCardInfo),"container_packageService",R.id.container_packageService);
    }

    @OnClick({R.id.imageview_fr_package_toolbar_menu,R.id.button_fr_package_my_service})
    public void click(View view){
        switch (view.getId()){
            case R.id.imageview_fr_package_toolbar_menu:{
               // menuListener may be unset, so the menu tap is ignored when there is none.
               if (menuListener != null){
                   menuListener.onMenuClicked();
               }
               break;
            }

            case R.id.button_fr_package_my_service:{
                presenter.onMyServiceClick();
                break;
            }
        }
    }

    @Override
    public void showJointVentures(List<JointVentureCardInfo> list) {
        // Three columns per row; for example 7 items fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Fixed size is off because the grid height depends on the item count.
        recyclerView.setHasFixedSize(false);

        JointVentureAdapter2 jointVentureAdapter = new JointVentureAdapter2(list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter must store a JointVentureCardInfo in each clicked view's tag, or
                // this cast fails.
                JointVentureCardInfo cardInfo = (JointVentureCardInfo) view.getTag();
                presenter.onJointVentureClick(cardInfo);
            }
        });
        recyclerView.setAdapter(jointVentureAdapter);
    }

    @Override
    public void showBuyPackageList() {
        addFragment(new BuyPackageListFragment(),"BuyPackageListFragment",R.id.container_packageService);
    }
}
