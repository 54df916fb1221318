/*
 * Hosts the card management screen. On view creation it passes the account id from the arguments,
 * if one was given, to the presenter and then signals viewCreated. The remaining view methods
 * build a pager holding a bank-card page, open add-card screens and dialogs, and leave for login.
 * When an add-card screen reports success, the bank page is refreshed.
 */
package com.sollevan.ok.ui.fragment.mangecard.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.sollevan.ok.ui.adapter.clubNew.TabViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomRtlViewPager;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.mangecard.add.ManageCardAddFragment;
import com.sollevan.ok.ui.fragment.mangecard.bank.ManageCardBankFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.StateMaintainer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ManageCardMainFragment extends CustomMasterFragment<ManageCardContract.ManageCardPresenterContract> implements ManageCardContract.ManageCardView {

    /**
     * Argument key for the account id; it is present only when the int overload of newInstance is
     * used.
     */
    public static final String ACCOUNT_ID = "accountId";
    @BindView(R.id.fr_specialPoint_viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.fragment_manage_card_main_view_pager)
    CustomRtlViewPager viewPager;
    private final String FragmentName = ManageCardMainFragment.class.getName();
    private List<Fragment> fragmentList;
    /**
     * Set by initPagerAdapter and used by the add-card listener, so showAddCardFragment relies on
     * the pager having been built first.
     */
    private ManageCardBankFragment manageCardBankFragment;
    private Unbinder mUnbinder;
    private StateMaintainer mStateMaintainer;

    public static ManageCardMainFragment newInstance() {
        Bundle args = new Bundle();
        ManageCardMainFragment fragment = new ManageCardMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores accountId under ACCOUNT_ID, and onViewCreated forwards it to the presenter.
     */
    public static ManageCardMainFragment newInstance(int accountId) {
        Bundle args = new Bundle();
        args.putInt(ACCOUNT_ID, accountId);
        ManageCardMainFragment fragment = new ManageCardMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ManageCardContract.ManageCardPresenterContract getPresenterInstance() {
        return new ManageCardMainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_manage_card_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The id is set before viewCreated, so the presenter already holds it when it starts.
        // Without the key, the presenter keeps its own default.
        if (getArguments() != null && getArguments().containsKey(ACCOUNT_ID))
            getPresenter().setAccountId(getArguments().getInt(ACCOUNT_ID));
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fragmentList, the bank page reference and the base class
        // fields across configuration changes while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void initPagerAdapter(List<String> list, Boolean okCard, int startPosition) {
        // Each call builds a fresh list holding one bank page, created with argument 1.
        fragmentList = new ArrayList<>();
        manageCardBankFragment = ManageCardBankFragment.newInstance(1);

        fragmentList.add(manageCardBankFragment);
        TabViewPagerAdapter manageCardPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(manageCardPagerAdapter);

        // The tab strip is attached after the adapter is set, so it takes its tabs from that
        // adapter.
        smartTabLayout.setViewPager(viewPager);

        // A null okCard is treated as having no OK card.
        if (Boolean.TRUE.equals(okCard)) {
            // With an OK card, start 1 selects page 1 and disables swiping, start 0 selects page
            // 0, and any other value leaves the page unchanged. For example, okCard true with
            // start 1 locks the pager.
            if (startPosition == 1) {
                viewPager.setCurrentItem(1);
                viewPager.setPagingEnabled(false);
            } else if (startPosition == 0) {
                viewPager.setCurrentItem(0);
            }
            }
        else {
            // Without an OK card, page 1 is selected and the tab strip is hidden, whatever
            // startPosition is.
            viewPager.setCurrentItem(1);
            smartTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddCardFragment(int cardType) {
        ManageCardAddFragment manageCardAddFragment = ManageCardAddFragment.newInstance(cardType);
        // After the add screen reports a new card, the bank page reloads through onRefresh.
        manageCardAddFragment.setAddCardListener(() -> manageCardBankFragment.onRefresh());
        goToFragmentWithoutRemovingCurrent(manageCardAddFragment);
    }

    @Override
    public void logoutUser() {
        // LoginActivity is started with FLAG_ACTIVITY_NEW_TASK and the hosting activity is
        // finished, so the card screen does not remain behind it; the fragment must still be
        // attached here.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLogoutForceDialog(String message) {
        // The dialog can be neither cancelled nor auto-dismissed, so the only way out is the
        // confirm button, which asks the presenter to log out.
        new MaterialDialog.Builder(getActivity())
                .autoDismiss(false)
                .cancelable(false)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content(message)
                .title(getStringFromResource(R.string.bug))
                .positiveText(getStringFromResource(R.string.confirm))
                .onPositive((dialog1, which) -> {
                    getPresenter().logoutUser();
                })
                .show();
    }

    @OnClick({R.id.imageview_crdlist_toolbar_add, R.id.imageview_card_toolbar_drawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_card_toolbar_drawer:
                // drawer is a field inherited from the base fragment.
                drawer.openDrawer();
                break;
            case R.id.imageview_crdlist_toolbar_add:
                getPresenter().onAddCardClicked();
                break;
        }
    }

    @Override
    public void showAddCardSelectorDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_card, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .negativeText(getStringFromResource(R.string.cancel))
                .buttonsGravity(GravityEnum.CENTER)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .show();
        // Each button posts its work to the main looper, so opening the add screen and dismissing
        // the dialog run after the current click dispatch returns. The bank button passes card
        // type 1 and the OK card button passes type 2.
        dialog.findViewById(R.id.btb_bank_card).setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> {
            showAddCardFragment(1);
            dialog.dismiss();
        }));

        dialog.findViewById(R.id.btn_card_ok).setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> {
            showAddCardFragment(2);
            dialog.dismiss();
        }));
    }
}
