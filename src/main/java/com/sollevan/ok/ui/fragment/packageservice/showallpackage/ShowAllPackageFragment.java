/*
 * Hosts the screen that lists all package services for a joint venture. newInstance stores the id
 * in the arguments. onViewCreated binds the views, hands that id to the presenter and then calls
 * viewCreated, which starts the request. The presenter later calls initAdapter with the list, and
 * the back button asks the presenter to pop the screen.
 */
package com.sollevan.ok.ui.fragment.packageservice.showallpackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.PackageServiceDetails;

import java.util.List;

public class ShowAllPackageFragment extends CustomMasterFragment<ShowAllPackageContract.ShowAllPackagePresenterContract> implements ShowAllPackageContract.ShowAllPackageView {

    /**
     * Argument key under which newInstance stores the id and onViewCreated reads it back.
     */
    public static final String ID = "id";
    /**
     * Set in onViewCreated and released in onDestroyView, so the bindings last only as long as the
     * view.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.recyclerView_fr_package_service)
    RecyclerView recyclerView;

    public static ShowAllPackageFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        ShowAllPackageFragment showAllPackageFragment = new ShowAllPackageFragment();
        showAllPackageFragment.setArguments(args);
        return showAllPackageFragment;
    }

    @Override
    public ShowAllPackageContract.ShowAllPackagePresenterContract getPresenterInstance() {
        return new ShowAllPackagePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_all_package, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The id must reach the presenter before viewCreated below, because viewCreated reads
            // it from the model to build the request.
            getPresenter().setJointVentureIdFromIntent((String) getArguments().get(ID));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes. Its arguments, including the
        // discount card id the presenter stores there, survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


    @Override
    public void initAdapter(List<PackageServiceDetails> packageServiceDetails) {
        // A fresh layout manager and adapter are set on every call, so each response replaces the
        // whole list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PackageServiceAdapter2 packageServiceAdapter = new PackageServiceAdapter2(packageServiceDetails);
        recyclerView.setAdapter(packageServiceAdapter);
    }

    @OnClick({R.id.imageview_fr_package_toolbar_back})
    public void click(View v) {
        // The click binding covers only the back image; the id check keeps any other view from
        // popping the screen.
        if (v.getId() == R.id.imageview_fr_package_toolbar_back) {
            getPresenter().onClickBack();
        }
    }
}
