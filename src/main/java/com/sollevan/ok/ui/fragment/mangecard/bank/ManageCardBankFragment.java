/*
 * Screen that lists the user's bank cards and lets the user remove one or start activating one.
 * Once the view is created it tells the presenter, which calls back initRecyclerView, then feeds
 * loaded cards through addItems and toggles the empty-state view. Row clicks reach activeCard or
 * dialogRemove, which read the card from the view tag, ask for confirmation and hand off to the
 * presenter. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.mangecard.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.card.CardBank;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;
import com.sollevan.ok.utility.StateMaintainer;

import java.util.List;

public class ManageCardBankFragment
        extends CustomMasterFragment<ManageCardBankContract.ManageCardBankPresenter>
        implements ManageCardBankContract.ManageCardBankView {


    public static final String ACCOUNT_ID = "accountId";
    private final String FragmentName = ManageCardBankFragment.class.getName();

    @BindView(R.id.recyclerview_special_points_detail_list)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_card_bank_no_result)
    View noResultView;

    private ManageCardBankAdapter adapter;
    private StateMaintainer mStateMaintainer ;

    /**
     * Stores the account id in the arguments under ACCOUNT_ID; nothing in this class reads it
     * back.
     */
    public static ManageCardBankFragment newInstance(int accountId) {
        Bundle args = new Bundle();
        args.putInt(ACCOUNT_ID, accountId);
        ManageCardBankFragment fragment = new ManageCardBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ManageCardBankContract.ManageCardBankPresenter getPresenterInstance() {
        return new ManageCardBankPresenterImpl(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_manage_card_bank, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after binding, because the presenter at once calls initRecyclerView, which
        // uses recyclerView.
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        // The no-argument constructor leaves every listener null, so the setters below must run
        // before rows are clicked.
        adapter = new ManageCardBankAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListenerActiveCard((View view)->activeCard(view));
        adapter.setListenerRemove((View view)->dialogRemove(view));
        adapter.setListener((View view)->view.getTag());



    }

    @Override
    public void addItems(List<CardBank> bankCards) {
        adapter.addItems(bankCards);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void setNoResultVisibility(int visibility) {
        noResultView.setVisibility(visibility);
    }

    private void activeCard(View view) {
        // onBindViewHolder set this tag to the row's card.
        CardBank card = (CardBank) view.getTag();
        // The presenter is told before the dialog appears, whether or not the user then confirms.
        mPresenter.activeClicked(card);
        showQuestionDialog(getStringFromResource(R.string.notice),
                getStringFromResource(R.string.message_active),
                getStringFromResource(R.string.confirm),
                (v)-> {
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(mPresenter.getUrl(), null);
                    // When the web page is popped, the list reloads so a changed card status
                    // shows.
                    webViewFragment.setOnPopBackStackListener(fragment->getPresenter().onRefresh());
                    // This screen stays on the back stack, so going back returns here.
                    goToFragmentWithoutRemovingCurrent(webViewFragment);
                },
                getStringFromResource(R.string.cancel),
                null);

    }

    private void dialogRemove(View view) {
        CardBank card = (CardBank) view.getTag();
        // The delete request is sent only on confirm; cancel is given no action.
        showQuestionDialog(getStringFromResource(R.string.notice),
                getString(R.string.sure_removing_card),
                getStringFromResource(R.string.confirm), v ->
                        mPresenter.removeClicked(card),
                getStringFromResource(R.string.cancel),
                null);

    }

    /**
     * Reload entry point that clears the list and fetches the cards again through the presenter.
     */
    public void onRefresh() {
        mPresenter.onRefresh();
    }

}
