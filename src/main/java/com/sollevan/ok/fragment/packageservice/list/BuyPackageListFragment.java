/*
 * Shows a vertical list of card info items and passes toolbar back taps to a presenter. Each time
 * a view is created, the fragment binds its views, builds a fresh BuyPackageListPresenterImpl with
 * itself as the view, and starts it. The list then arrives through showCards. The instance is
 * retained across configuration changes, but the bindings and the presenter are remade with every
 * new view, and the bindings are released in onDestroyView.
 */
package com.sollevan.ok.fragment.packageservice.list;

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
import com.sollevan.ok.adapter.CardInfoAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.model.CardInfo;

import java.util.List;

public class BuyPackageListFragment extends BaseFragment implements BuyPackageListContract.BuyPackageListView {
    @BindView(R.id.recyclerView_fr_buy_package) RecyclerView recyclerView;

    private BuyPackageListContract.BuyPackageListPresenter presenter;
    private Unbinder unbinder;

    public BuyPackageListFragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_package_list,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the presenter starts, so recyclerView is already set when showCards
        // can touch it.
        unbinder = ButterKnife.bind(this,view);
        presenter = new BuyPackageListPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate when the activity is recreated, but onViewCreated
        // still runs each time, which is why the presenter is built there.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException, so this relies on one
        // onDestroyView for each bind.
        unbinder.unbind();
    }

    @Override
    public void showCards(List<CardInfo> list) {
        // Each call installs a new layout manager and adapter, so the previous list is replaced
        // whole rather than updated.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CardInfoAdapter(list));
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
}
