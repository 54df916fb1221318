/*
 * Hosts the card management screen. It binds the layout, builds the card adapter, and forwards row
 * and button taps to the presenter. It also carries out the presenter's requests to show dialogs,
 * open the add-card screen, fill or clear the list, and log out. On view creation, an account id
 * from the arguments goes to the presenter before viewCreated starts loading. The fragment
 * instance is retained, so the presenter outlives view recreation while the adapter and bindings
 * are rebuilt each time.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.card.CardBank;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.mangeOkCard.add.ManageCardAddFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.StateMaintainer;

import java.util.ArrayList;
import java.util.List;

public class ManageCardMainFragment extends CustomMasterFragment<ManageCardContract.ManageCardPresenter>
        implements ManageCardContract.ManageCardView
{
    private final String FragmentName = ManageCardMainFragment.class.getName();
    private StateMaintainer mStateMaintainer;
    private List<Fragment> fragmentList;
    private Unbinder mUnbinder;
    private ManageCardBankAdapter adapter;
    private boolean pVisible = false;

    /**
     * Argument key read in onViewCreated; only the int overload of newInstance sets it.
     */
    public static final String ACCOUNT_ID = "accountId";

    public static ManageCardMainFragment newInstance()
    {
        Bundle args = new Bundle();
        ManageCardMainFragment fragment = new ManageCardMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ManageCardMainFragment newInstance(int accountId)
    {
        Bundle args = new Bundle();
        args.putInt(ACCOUNT_ID, accountId);
        ManageCardMainFragment fragment = new ManageCardMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView listView;

    @Override
    public ManageCardContract.ManageCardPresenter getPresenterInstance()
    {
        return new ManageCardPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_ok_manage_card_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);

        // The account id must reach the presenter before viewCreated, because viewCreated reads it
        // when setting up the tabs.
        if (getArguments()!=null && getArguments().containsKey(ACCOUNT_ID))
            getPresenter().setAccountId(getArguments().getInt(ACCOUNT_ID));
        getPresenter().viewCreated();
        // The adapter is created only after viewCreated has started loading. addItems tolerates a
        // missing adapter but clearItems does not, so card results must arrive after this point.
        adapter = new ManageCardBankAdapter();
        adapter.setListener(new ManageCardBankAdapter.CardActionListener()
        {
            @Override
            public void onClick(int option, CardBank cardBank, int position)
            {
                // Option 0 comes from the delete icon and option 1 from the refresh icon; any
                // other code is ignored.
                switch (option)
                {
                    case 0:
                        mPresenter.deleteCard(cardBank, position);
                        break;
                    case 1:
                        mPresenter.onGetCredit(cardBank, position);
                        break;
                }
            }

        });
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes. The presenter and its state survive,
        // while the view, bindings and adapter are recreated in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the ButterKnife bindings for this view; a second unbind without a new bind
        // throws.
        mUnbinder.unbind();
    }

    @Override
    public void initPagerAdapter(List<String> titles, int accountId)
    {
        fragmentList = new ArrayList<>();
    }

    @Override
    public void showAddCardFragment(int CardType)
    {
        ManageCardAddFragment fragment= ManageCardAddFragment.newInstance(CardType);
        // When the add-card screen reports success, the list is reloaded through the presenter.
        fragment.setAddCardListener(this::onRefresh);
        goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void logoutUser()
    {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Opens the login screen in a new task and finishes the hosting activity, leaving the
        // login screen in its place.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Both the floating button and the toolbar button lead to the same presenter call.
     */
    @OnClick({R.id.fab_add_card, R.id.imageview_crdlist_toolbar_add})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fab_add_card:
            case R.id.imageview_crdlist_toolbar_add:
                getPresenter().onAddCardClicked();
                break;
        }
    }

    @Override
    public void showLogoutForceDialog(String message)
    {
        // The dialog neither auto-dismisses nor cancels, so it stays until confirmed. Confirming
        // goes through the presenter back to logoutUser here, which ends the activity.
        new MaterialDialog.Builder(getActivity()).autoDismiss(false).cancelable(false)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans()).content(message)
                .title(getStringFromResource(R.string.bug))
                .positiveText(getStringFromResource(R.string.confirm))
                .onPositive((dialog, which) -> {
                    getPresenter().logoutUser();
                }).show();
    }

    @Override
    public void showAddCardSelectorDialog()
    {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_card, null);

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext()).customView(v, false)
                .cancelable(true).negativeText(getStringFromResource(R.string.cancel))
                .buttonsGravity(GravityEnum.CENTER)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans());

        final MaterialDialog addCardDialog = dialogBuilder.show();

        // Each dialog button posts its work to the main looper, so the add-card screen opens after
        // the current click is handled. The bank card button passes type 1 and the other button
        // passes type 2.
        addCardDialog.findViewById(R.id.btb_bank_card)
                .setOnClickListener(view -> new Handler(Looper.getMainLooper())
                        .post(() ->
                        {
                            showAddCardFragment(1);
                            addCardDialog.dismiss();
                        }));

        addCardDialog.findViewById(R.id.btn_card_ok)
                .setOnClickListener(view -> new Handler(Looper.getMainLooper())
                        .post(() ->
                        {
                            showAddCardFragment(2);
                            addCardDialog.dismiss();
                        }));
    }

    @Override
    public void showPasswordDialog()
    {
        // Skips the dialog when the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        Dialog cardPasswordDialog = new Dialog(getActivity());
        cardPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cardPasswordDialog.setContentView(R.layout.dialog_okcard_pass);

        // Reset so that each new dialog starts with the password hidden.
        pVisible = false;

        EditText passwordText = cardPasswordDialog.findViewById(R.id.et_password);

        cardPasswordDialog.findViewById(R.id.pass_transform)
                .setOnClickListener(view ->
                {
                    pVisible = !pVisible;
                    // A null transformation shows the text plainly, and a new
                    // PasswordTransformationMethod masks it again.
                    passwordText.setTransformationMethod(pVisible ? null : new PasswordTransformationMethod());
                });

        cardPasswordDialog.show();
    }

    @Override
    public void showDeleteDialog(CardBank cardBank, int position)
    {
        // Confirming asks the presenter to delete the card on the server; cancelling has no
        // listener. The list is reloaded after the deletion rather than edited by position.
        showQuestionDialog(getStringFromResource(R.string.notice),
                getString(R.string.sure_removing_card),
                getStringFromResource(R.string.confirm), v -> mPresenter.removeCard(cardBank),
                getStringFromResource(R.string.cancel), null);
    }

    @Override
    public void addItems(List<CardBank> list)
    {
        // The adapter is null until onViewCreated has run, and in that case the items are dropped.
        if (adapter != null){
            Log.d("@@@", ""+list.size());
            adapter.addItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh()
    {
        // The presenter clears the list and then requests the cards again.
        mPresenter.onRefresh();
    }

    @Override
    public void clearItems()
    {
        // Assumes onViewCreated has already created the adapter.
        adapter.clearItems();
    }
}
