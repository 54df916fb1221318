/*
 * Shows a tappable list of objects and reports the one the user picks. A caller sets the list with
 * setData and a listener with setOnItemClickListener. Once the view exists, the presenter asks it
 * to build the RecyclerView. Adapter clicks go to the presenter, which closes the picker and hands
 * the item back through callOnItemClickListener. An optional title argument becomes the header
 * label, and the retained instance keeps data and the listener across configuration changes.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.PagingRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemPickerFragment extends CustomMasterFragment<ItemPickerContract.PresenterActions> implements ItemPickerContract.View2 {
    /**
     * Argument key for the optional header text; the no-argument newInstance leaves it out, so no
     * header label is set.
     */
    public static final String TITLE = "title";
    @BindView(R.id.fragment_item_picker_recycler)
    PagingRecyclerView recyclerView;
    private Unbinder mUnbinder;
    private ItemPickerAdapter adapter;
    private ItemClickListener itemClickListener;
    /**
     * Must be set before the view is created, since initRecyclerView copies it when the
     * presenter's viewCreated runs.
     */
    private List<?> data;

    public static ItemPickerFragment newInstance() {
        Bundle bundle = new Bundle();
        ItemPickerFragment fragment = new ItemPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ItemPickerFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        ItemPickerFragment fragment = new ItemPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ItemPickerPresenter getPresenterInstance() {
        return new ItemPickerPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_item_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().getString(TITLE) != null) {
            setHeaderLabel(getArguments().getString(TITLE));
        }
        mPresenter.viewCreated();
        // A tap on the root view closes the picker.
        Objects.requireNonNull(getView()).setOnClickListener(v -> popBackStack());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        adapter = new ItemPickerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter gets a copy, so later changes to the caller's list do not show in the
        // picker.
        adapter.setItems(new ArrayList<>(data));
        recyclerView.setAdapter(adapter);
        // Clicks go through the presenter rather than straight to itemClickListener, so the picker
        // is closed before the item is reported.
        adapter.setOnItemClickListener(mPresenter::onItemClickListener);
    }

    @Override
    public void callOnItemClickListener(Object item) {
        itemClickListener.onItemClicked(item);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public interface ItemClickListener {
        void onItemClicked(Object item);
    }
}
