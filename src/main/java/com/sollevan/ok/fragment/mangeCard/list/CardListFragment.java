/*
 * Shows the customer's card list under a toolbar. It offers report-lost and report-broken actions
 * behind confirmation dialogs, an enable switch, a retry panel, a drawer button and an add button
 * that leads to CardAddFragment. Views are bound in onCreateView into the inherited unbinder. In
 * onViewCreated a new presenter is created and asked to load, and the switch listener is attached
 * after that. The presenter drives the screen back through showCards, setSwitchChecked,
 * showErrorView and openAddCard, while taps and any EventBus String are routed to it.
 */
package com.sollevan.ok.fragment.mangeCard.list;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.card.CardAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.mangeCard.add.CardAddFragment;
import com.sollevan.ok.fragment.mangeCard.list.contract.CardListPresenter;
import com.sollevan.ok.fragment.mangeCard.list.contract.CardListView;
import com.sollevan.ok.listener.card.adapter.CardItemListener;
import com.sollevan.ok.model.card.CustomerCardInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardListFragment extends BaseFragment implements CardListView {
    /**
     * Recreated on every onViewCreated, so the retained fragment does not keep a presenter from
     * one view to the next.
     */
    private CardListPresenter presenter;
    /**
     * The view fields are assigned by CardListFragment_ViewBinding and set back to null by unbind
     * in onDestroyView.
     */
    @BindView(R.id.cardlist_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_card_connection_error)
    View retryView;
    @BindView(R.id.button_card_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.sh_enable)
    Switch shEnable;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_list, container, false);
        // Binding here, before onViewCreated, means the fields are ready by the time the presenter
        // is built and loadCards runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CardListPresenterImpl(this);
        // Cards are requested before the switch listener is attached, so a synchronous
        // setSwitchChecked during loadCards does not call back into onEnableChanged.
        presenter.loadCards();
        setupSwitchListener();
    }

    public void setupSwitchListener() {
        // Fires for user toggles and for state-changing setSwitchChecked calls alike.
        shEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onEnableChanged(isChecked);
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, but views are rebound and the
        // presenter rebuilt whenever a new view is created.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; a second unbind without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matched by the EventBus call in onStop, made before super.onStop, so the two calls
        // bracket the started state.
        EventBus.a().a(this);
    }

    @Override
    public void onStop() {
        EventBus.a().c(this);
        super.onStop();
    }

    @Override
    public void showCards(List<CustomerCardInfo.ListCards> cardList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CardAdapter(cardList, new CardItemListener() {
            @Override
            public void onItemClick(CustomerCardInfo.ListCards card, View view) {
                showConfirmDialog("اعلام مفقودی کارت", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.reportLost(card);
                    }
                });
            }
        }, new CardItemListener() {
            @Override
            public void onItemClick(CustomerCardInfo.ListCards card, View view) {
                showConfirmDialog("اعلام خرابی", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.reportBroken(card);
                    }
                });
            }
        }));
    }

    /**
     * Embeds the label s in the message text and passes two callbacks: one that only dismisses the
     * dialog, and the caller's callback, which runs the report.
     */
    private void showConfirmDialog(String s, MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(getContext())
                .a("پیام سیستم")
                .b("ایا برای انجام " + s + " کارت مطمئن هستید؟")
                .d("خیر")
                .c("بله")
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .a(callback).c();
    }

    @Override
    public void openAddCard() {
        // Places CardAddFragment into view_cards_container under the tag "CardAddFragment"; it is
        // called through CardListView, so the presenter decides when this navigation happens.
        replaceFragment(CardAddFragment.newInstance(), "CardAddFragment", R.id.view_cards_container);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        // Android calls the checked-change listener only when this changes the state, so presenter
        // updates echo back through onEnableChanged.
        shEnable.setChecked(checked);
    }

    @OnClick({R.id.imageview_crdlist_toolbar_add, R.id.button_card_try_again, R.id.imageview_login_toolbar_drawer})
    public void onClick(View v) {
        // The three ids match the @OnClick list, so every bound click lands in one case; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.imageview_crdlist_toolbar_add:
                presenter.addCard();
                break;
            case R.id.button_card_try_again:
                presenter.retry();
                break;
            case R.id.imageview_login_toolbar_drawer:
                // drawer is not declared here and comes from the base class.
                drawer.open();
                break;
        }
    }

    @Override
    public void showErrorView(int visibility, String error) {
        // retryView and tvErrorRetry are both null after unbind, so this check keeps calls that
        // arrive after onDestroyView from crashing.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // Only VISIBLE animates and updates the text; other visibilities leave the previous
            // error text unchanged.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(error);
            }
        }
    }


    /**
     * Every delivered String triggers a refresh, whatever it says; the message is only logged.
     */
    @Subscribe
    public void onMessageEvent(String message) {
        Log.e("Event Message", message);
        presenter.refresh();
    }
}
