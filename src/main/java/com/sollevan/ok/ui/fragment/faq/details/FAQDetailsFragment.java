/*
 * Shows the FAQ details screen as a fragment that inflates its layout, binds views with
 * ButterKnife and creates its presenter through the base-class hook. On each view creation it
 * binds the views and then notifies the presenter. On view destruction it releases the bindings,
 * while the fragment instance itself is retained across configuration changes.
 */
package com.sollevan.ok.ui.fragment.faq.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class FAQDetailsFragment extends CustomMasterFragment<FAQDetailsContract.FAQDetailsPresenter> implements FAQDetailsContract.FAQDetailsView {

    /**
     * The arguments bundle is empty, but attaching it still gives later code a non-null
     * getArguments().
     */
    public static FAQDetailsFragment newInstance() {
        Bundle arguments = new Bundle();
        FAQDetailsFragment fragment = new FAQDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private Unbinder mUnbinder;

    @Override
    public FAQDetailsContract.FAQDetailsPresenter getPresenterInstance() {
        return new FAQDetailsPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View Inflater = inflater.inflate(R.layout.fragment_faq_details, container, false);
        return Inflater;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before viewCreated so bound views are ready when the presenter reacts;
        // the Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance outlives view recreation, for example on rotation, so onCreateView
        // and onViewCreated run again while fields survive.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so the retained fragment does not keep the destroyed view
        // hierarchy.
        mUnbinder.unbind();
    }
}
