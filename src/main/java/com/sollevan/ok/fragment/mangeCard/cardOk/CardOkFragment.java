/*
 * Shows a customer's cards in a list and lets the user report a card lost or broken, each only
 * after a confirmation dialog. A new presenter does the loading and reporting. onViewCreated binds
 * the views, builds that presenter, asks it to load cards and only then hooks up the enable
 * switch. The presenter answers through the CardOkView callbacks showCards, setSwitchChecked and
 * showErrorView. Retry taps, switch changes and any String delivered by EventBus are all forwarded
 * to the presenter. The instance is retained across configuration changes, but its views are
 * unbound in onDestroyView, so the view fields are null until the next onViewCreated.
 */
package com.sollevan.ok.fragment.mangeCard.cardOk;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.card.CardAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.mangeCard.cardOk.contract.CardOkPresenter;
import com.sollevan.ok.fragment.mangeCard.cardOk.contract.CardOkView;
import com.sollevan.ok.listener.card.adapter.CardItemListener;
import com.sollevan.ok.model.card.CustomerCardInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * To show CardOk list*/
public class CardOkFragment extends BaseFragment implements CardOkView {
    private final String tag = CardOkFragment.class.getName();
    /**
     * All four view fields are assigned by CardOkFragment_ViewBinding when bound and set back to
     * null by its unbind.
     */
    @BindView(R.id.cardlist_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.view_card_connection_error)
    View retryView;
    @BindView(R.id.button_card_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.sh_enable)
    Switch shEnable;
    /**
     * Replaced by a fresh CardOkPresenterImpl on every onViewCreated, so the retained fragment
     * gets a new presenter for each view.
     */
    private CardOkPresenter presenter;
    /**
     * Held from onViewCreated to onDestroyView; the binding throws if unbound twice, so each bind
     * allows exactly one unbind.
     */
    private Unbinder viewUnbinder;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_ok, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so the view fields stay null until
        // this line has run.
        viewUnbinder = ButterKnife.bind(this, view);
        presenter = new CardOkPresenterImpl(this);
        // Cards are requested before the switch listener exists, so a setSwitchChecked made
        // synchronously inside loadCards does not echo back into onEnableChanged.
        presenter.loadCards();
        setupSwitchListener();
    }

    public void setupSwitchListener() {
        // Fires for user toggles and also for setSwitchChecked calls that change the state, so the
        // presenter's own updates come back through onEnableChanged.
        shEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onEnableChanged(isChecked);
            }
        });
    }

    /**
     * Puts accountId into the arguments under the key "accountId"; for example, newInstance(7)
     * yields a fragment whose getArguments().getInt("accountId") returns 7.
     */
    public static Fragment newInstance(int accountId) {
        Bundle args = new Bundle();
        CardOkFragment fragment = new CardOkFragment();
        args.putInt("accountId", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes while its view is destroyed and
        // recreated, so views are rebound and the presenter rebuilt each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matched by the EventBus call in onStop, which runs before super.onStop, so the two calls
        // bracket the started state.
        EventBus.a().a(this);
    }

    @Override
    public void onStop() {
        EventBus.a().c(this);
        super.onStop();
    }

    /**
     * Each call installs a new layout manager and a new CardAdapter, so the whole list is rebuilt
     * from cardList. The first listener given to the adapter leads to reportLost and the second to
     * reportBroken, each only once the dialog callback runs.
     */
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
     * Puts the label s into the message text and gives the builder two callbacks: one that only
     * dismisses the dialog, and the caller's callback, which runs the report.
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
    public void setSwitchChecked(boolean checked) {
        // Android fires the checked-change listener only when this changes the state, so the
        // presenter hears its own update through onEnableChanged; setting the same value again
        // fires nothing.
        shEnable.setChecked(checked);
    }

    @OnClick(R.id.button_card_try_again)
    public void onClick(View v) {
        // Only the try-again button is bound to this method, so the single case covers every click
        // it receives.
        switch (v.getId()) {
            case R.id.button_card_try_again:
                presenter.retry();
                break;
        }
    }

    @Override
    public void showErrorView(int visibility, String error) {
        // retryView is null after onDestroyView, so this check keeps a late presenter callback
        // from crashing; unbind clears tvErrorRetry at the same time, so the check covers both
        // fields.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // Only VISIBLE animates and sets the error text; GONE or INVISIBLE just hides the
            // panel and leaves the last text in place.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(error);
            }
        }
    }


    /**
     * Any String that EventBus delivers reaches this handler, whatever its content; it is logged
     * at error level and the presenter is asked to refresh.
     */
    @Subscribe
    public void onMessageEvent(String message) {
        Log.e("Event Message", message);
        presenter.refresh();
    }
}
