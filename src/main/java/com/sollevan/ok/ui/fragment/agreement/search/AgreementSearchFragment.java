/*
 * Shows a searchable list of joint-venture accounts, optionally limited to a city, and opens an
 * account's details when a row is tapped. The city id arrives through the fragment arguments, and
 * each keystroke in the search box goes to the presenter together with that id. The presenter
 * later pushes results back through setJointVentureListToFragments or empties them through
 * clearData. listSource is the one list shared with the adapter, so every update changes it in
 * place and then notifies the adapter instead of handing over a new list.
 */
package com.sollevan.ok.ui.fragment.agreement.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.adapter.AgreementSearchAdapter;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchContract.SearchPresenterContract;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchContract.SearchViewContract;

import java.util.ArrayList;
import java.util.List;

public class AgreementSearchFragment extends CustomMasterFragment<SearchPresenterContract> implements SearchViewContract {
    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.button_agreement_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.fragment_temp_search_icon)
    CustomImageView imageViewSearch;
    @BindView(R.id.fragment_temp_search_edittext)
    CustomEditText editTextSearchText;
    @BindView(R.id.fragment_temp_search_ll)
    LinearLayout linearLayoutSearch;
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyclerView_fr_map_jv)
    RecyclerView listView;
    @BindView(R.id.jv_list_search_et)
    CustomEditText jvSearch;
    private AgreementSearchAdapter adapter;
    /**
     * Handed to the adapter by reference, so it must be mutated in place and not reassigned, or
     * the adapter would keep showing the old contents.
     */
    private List<JointVentureSearch> listSource = new ArrayList<>();
    private static final String CITY_ID = "CITY_ID";
    /**
     * Stays null when no city was passed; the presenter then sends its search without a CityId
     * field.
     */
    private String cityId = null;

    /**
     * The id is kept in the arguments so it survives fragment recreation; null is accepted and is
     * read back as null.
     */
    public static AgreementSearchFragment newInstance(String cityId){
        AgreementSearchFragment fragment= new AgreementSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CITY_ID,cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SearchPresenterContract getPresenterInstance() {
        return new SearchPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_agreement_search, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The city is read before the text listener is attached, because that listener sends this
        // field with every keystroke.
        if (getArguments() != null){
            cityId = getArguments().getString(CITY_ID,null);
        }
        // This subscribes the presenter's debounced search stream, so it runs before the listener
        // is added: a PublishSubject drops items sent before anyone subscribes.
        mPresenter.viewCreated();
        adapter = new AgreementSearchAdapter(listSource);
        // A tap opens the details screen keyed by the tapped row's account id.
        adapter.setOnItemClickListener(jointVentureSearch -> goToFragment(AgreementDetailsFragment.newInstance(jointVentureSearch.getAccountId())));
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        jvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including deleting down to empty text, is forwarded; the
                // debouncing and the empty-text check happen in the presenter, not here.
                Log.d("@@@@ onTextChanged", s.toString());
                mPresenter.onSearchChanged(s,cityId);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps listSource and cityId across configuration changes, while
        // the view fields are bound again in each onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binder throws on a second unbind, so it is released only through this path.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }


    @Override
    public void setJointVentureListToFragments(List<JointVentureSearch> list) {
        Log.d("@@@@@",list.size() + "");
        listSource.clear();
        if (!list.isEmpty()) {
            listSource.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearData() {
        // With no activity attached there is no UI thread to post to, so the call is ignored.
        if (getActivity() == null) {
            return;
        }

        // The presenter calls this from its debounced stream before switching to the main thread,
        // so the clear and notify are posted to the UI thread.
        getActivity().runOnUiThread(() -> {
            if (listSource != null) {
                listSource.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackClicked() {
        popBackStack();
    }
}
