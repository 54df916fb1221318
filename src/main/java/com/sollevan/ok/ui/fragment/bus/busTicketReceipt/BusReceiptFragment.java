/*
 * Receipt screen fragment that inflates fragment_bus_receipt, binds it with ButterKnife and tells
 * its presenter once the view exists. The fragment is retained across configuration changes, so
 * the same instance survives while its view is rebuilt. Binding in onCreateView and unbinding in
 * onDestroyView keeps each view's bindings paired with that view.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketReceipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class BusReceiptFragment extends CustomMasterFragment<BusReceiptContract.Presenter> implements BusReceiptContract.View2 {

    private Unbinder mUnbinder;

    public static BusReceiptFragment newInstance() {
        Bundle args = new Bundle();
        BusReceiptFragment fragment = new BusReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BusReceiptContract.Presenter getPresenterInstance() {
        return new BusReceiptPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_bus_receipt, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder comes from the latest onCreateView, so each destroyed view releases its own
        // bindings.
        mUnbinder.unbind();
    }


}
