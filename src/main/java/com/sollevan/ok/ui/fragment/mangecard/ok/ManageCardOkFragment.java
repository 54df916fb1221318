/*
 * Shows the customer's cards in a tab. When the view is created, it binds its views, tells the
 * presenter, and then hooks the enable switch to the presenter. The presenter calls back through
 * the view interface to build the recycler, add or clear cards, and toggle the no-result and retry
 * views. Cancel and faulty clicks open a yes/no dialog, and only a yes reaches the presenter. The
 * fragment refreshes each time the tab becomes visible, and while started it answers any String
 * posted on the default EventBus by asking the presenter to retry.
 */
package com.sollevan.ok.ui.fragment.mangecard.ok;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.card.CustomerCardInfo;
import com.sollevan.ok.ui.fragment.mangecard.add.ManageCardAddFragment;
import com.sollevan.ok.utility.StateMaintainer;
import com.suke.widget.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManageCardOkFragment extends TabFragment<ManageCardOkContract.ManageCardOkPresenter>
        implements ManageCardOkContract.ManageCardOkView {

    @BindView(R.id.cardlist_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.button_card_try_again_error)
    CustomTextView tvErrorRetry;

    @BindView(R.id.view_card_connection_error)
    View retryView;

    @BindView(R.id.fragment_card_ok_no_result)
    View noResultView;

    @BindView(R.id.sh_enable)
    SwitchButton shEnable;

    private ManageCardOkAdapter adapter;
    private StateMaintainer mStateMaintainer;
    private Unbinder mUnbinder;
    public static final String ACCOUNT_ID = "accountId";
    private final String FragmentName = ManageCardOkFragment.class.getName();

    /**
     * The account id is stored in the arguments bundle under ACCOUNT_ID so that it survives
     * fragment recreation.
     */
    public static ManageCardOkFragment newInstance(int accountId) {
        Bundle args = new Bundle();
        args.putInt(ACCOUNT_ID, accountId);
        ManageCardOkFragment fragment = new ManageCardOkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ManageCardOkContract.ManageCardOkPresenter getPresenterInstance() {
        return new CustomerCardPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is discarded; this layout is inflated without being
        // attached to the container.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_manage_card_ok, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before viewCreated, because presenter callbacks such as
        // initRecyclerView and setEnable use these fields; the unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        getPresenter().viewCreated();

        init();

    }

    public void init() {
        shEnable.setOnCheckedChangeListener((view, isChecked) ->
                getPresenter().switchChangeStatus(isChecked));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the instance is retained across configuration changes, fields such as the
        // adapter outlive the view, while the view bindings are cleared in onDestroyView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so String events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initRecyclerView() {
        // Each initRecyclerView call creates a new, empty adapter, so previously added cards are
        // dropped.
        adapter = new ManageCardOkAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Confirming the missing-card dialog sends the row's card to cancelButtonClicked; choosing
        // no only dismisses it.
        adapter.setListener((item, view) -> {
            showConfirmDialog(
                    getStringFromResource(R.string.missing_card),
                    (dialog, which) -> getPresenter().cancelButtonClicked(item));
        });

        adapter.setFaultyListener((item, view) -> {
            showConfirmDialog(
                    getStringFromResource(R.string.disrupt_card),
                    (dialog, which) -> getPresenter().
                            cancelButtonFaultyClicked(item));
        });

    }

    @Override
    public void addItems(List<CustomerCardInfo.ListCards> items) {
        adapter.addItems(items);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void setNoResultVisibility(int visibility) {
        noResultView.setVisibility(visibility);
    }

    /**
     * The content is always the card action message; the positive button runs the caller's
     * callback, which is how both adapter listeners reach the presenter.
     */
    private void showConfirmDialog(String title, MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(getContext())
                .title(getStringFromResource(R.string.system_message))
                .content(getStringFromResource(R.string.card_action_message))
                .negativeText(getStringFromResource(R.string.no))
                .positiveText(getStringFromResource(R.string.yes))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive(onPositive)
                .show();
    }

    @Override
    public void showAddCardFragment() {
        ManageCardAddFragment addFragment = ManageCardAddFragment.newInstance();
        goToFragmentWithoutRemovingCurrent(addFragment);
    }

    @Override
    public void setEnable(boolean isChecked) {
        shEnable.setChecked(isChecked);
    }

    @OnClick({R.id.button_card_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_card_try_again:
                getPresenter().buttonRetryClick();
                break;
        }

    }

    @Override
    public void changeRetryViewVisibility(int visibility, String errorMessage) {
        // The null check covers calls that arrive after onDestroyView has unbound retryView; the
        // fade-in and error text are applied only when the view is being shown.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(errorMessage);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(String message) {
        Log.e("Event Message", message);
        getPresenter().retryViewCreated();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the tab becomes visible, the presenter reloads through onRefresh.
        getPresenter().onRefresh();
    }

    public void onRefresh() {
        getPresenter().onRefresh();
    }
}
