/*
 * Shows a vertical list of package details for one id and passes toolbar back taps to a presenter.
 * newInstance stores the id in the arguments bundle under "id". onViewCreated binds the views,
 * builds a new ShowAllPackagePresenterImpl, passes it that id and only then starts it, so the
 * presenter already has the id when it begins. The list comes in through showPackageDetails. The
 * instance is retained across configuration changes, while the bindings and the presenter are
 * rebuilt with each view.
 */
package com.sollevan.ok.fragment.packageservice.showallpackage;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.model.PackageServiceDetails;

import java.util.List;

public class ShowAllPackageFragment extends BaseFragment implements ShowAllPackageContract.ShowAllPackageView {
    @BindView(R.id.recyclerView_fr_package_service) RecyclerView recyclerView;

    private ShowAllPackageContract.ShowAllPackagePresenter presenter;
    private Unbinder unbinder;

    public ShowAllPackageFragment(){}

    public static ShowAllPackageFragment newInstance(String id) {
        
        Bundle args = new Bundle();
        // This key must match the one read back in onViewCreated.
        args.putString("id",id);
        ShowAllPackageFragment fragment = new ShowAllPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_package,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder  = ButterKnife.bind(this,view);
        presenter = new ShowAllPackagePresenterImpl(this);
        // A fragment made with the bare constructor has no arguments, so setId is skipped and the
        // presenter starts without an id.
        if (getArguments() != null){
            // get returns null when the key is absent, so null can reach setId.
            String id = (String) getArguments().get("id");
            presenter.setId(id);
        }
        presenter.start();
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

    @OnClick({R.id.imageview_fr_package_toolbar_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.imageview_fr_package_toolbar_back:{
                presenter.onBackClick();
                break;
            }
        }
    }

    @Override
    public void showPackageDetails(List<PackageServiceDetails> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call sets a new layout manager and adapter, replacing any earlier list.
        recyclerView.setAdapter(new PackageDetailsAdapter(list));
    }
}
