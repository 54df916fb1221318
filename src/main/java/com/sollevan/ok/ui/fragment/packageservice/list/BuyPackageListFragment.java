/*
 * Shows the user's allocated discount cards in a RecyclerView and passes each user action to its
 * presenter. Views are bound in onViewCreated before the presenter's viewCreated runs, so the
 * presenter's callbacks find bound views, and onDestroyView releases them again. Copy and QR-code
 * taps on a row go from the adapter to the presenter, which may answer by opening a QR code
 * fragment.
 */
package com.sollevan.ok.ui.fragment.packageservice.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.ui.adapter.BuyPackageListAdapter;
import com.sollevan.ok.ui.fragment.packageservice.qrCode.QrCodeFragment;

import java.util.List;

public class BuyPackageListFragment extends CustomMasterFragment<
        BuyPackageListContract.BuyPackageListPresenterContract> implements BuyPackageListContract.BuyPackageListViewContract
{
    @BindView(R.id.recyclerView_fr_buy_package) RecyclerView recyclerView;

    @BindView(R.id.view_no_result) View noResult;

    private Unbinder mUnbinder;

    public static BuyPackageListFragment newInstance()
    {
        Bundle bundle = new Bundle();

        BuyPackageListFragment fragment = new BuyPackageListFragment();
        // The bundle is empty, since the screen needs no arguments.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public BuyPackageListContract.BuyPackageListPresenterContract getPresenterInstance() {
        return new BuyPackageListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_buy_package_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before viewCreated, because the presenter's callbacks write to
        // recyclerView and noResult.
        mUnbinder = ButterKnife.bind(this, view) ;
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives configuration changes, but its views are still recreated,
        // so they are rebound on each onViewCreated and unbound in onDestroyView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; a second call throws, because the binding refuses to
        // unbind twice.
        mUnbinder.unbind();
    }

    @Override
    public void initAdapter(List<CardInfo> cardInfoList)
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BuyPackageListAdapter adapter = new BuyPackageListAdapter(cardInfoList);
        recyclerView.setAdapter(adapter);
        // Both listeners pass the tapped card to the presenter, which either copies its code or
        // asks this view to open the QR screen.
        adapter.setOnCopyClickListener(info -> getPresenter().onCopyListener(info));
        adapter.setOnQrCodeClickListener(getPresenter()::onQrCodeClicked);
    }

    @Override
    public void showNoResult(int visibility)
    {
        noResult.setVisibility(visibility);
    }

    @Override
    public void showQrCodeFragment(CardInfo cardInfo) {
        goToFragmentWithoutRemovingCurrent(QrCodeFragment.newInstance(cardInfo));
    }
}
