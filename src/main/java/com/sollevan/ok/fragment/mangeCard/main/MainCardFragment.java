/*
 * Shows the user's cards in a tabbed ViewPager and offers a dialog for adding a card, acting as
 * the view for MainCardContract. onViewCreated binds the annotated views, builds a
 * MainCardPresenter around this fragment and asks it to load cards. The presenter answers through
 * two methods: showCards builds the pager adapter and links the tab strip, and showAddCard places
 * a CardAddFragment into R.id.view_cards_container. The starting page comes from the "accountId"
 * argument that newInstance stores. Toolbar clicks either open a card-type dialog, whose two
 * buttons report type 1 or 2 to the presenter, or ask drawerListener to open the drawer.
 */
package com.sollevan.ok.fragment.mangeCard.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.adapter.card.CardPagerAdapter;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.mangeCard.add.CardAddFragment;
import com.sollevan.ok.utility.FontManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainCardFragment extends BaseFragment
implements MainCardContract.View{


    /**
     * The tab strip is filled from viewPager in showCards. Like the other bound fields, it is null
     * until ButterKnife.bind runs and again after onDestroyView unbinds.
     */
    @BindView(R.id.fr_specialPoint_viewpagertab)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.ac_news_viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_fr_special_plan_toolbar_title)
    CustomTextView tvTitle;

    /**
     * A new presenter is built in every onViewCreated. The fragment itself is retained, so after
     * the activity is recreated the rebuilt view gets a fresh presenter.
     */
    private MainCardContract.Presenter presenter;

    private Unbinder unbinder;
    private final String tag = MainCardFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main_card, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bound fields become usable only from here on, and unbinder keeps the handle that
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);

        presenter = new MainCardPresenter(this);

        presenter.loadCards();

        // Page 1 is the default. An accountId argument of 1 keeps it, 0 selects page 0, and any
        // other value leaves page 1. Bundle.getInt returns 0 for a missing key, so arguments
        // without "accountId" also open on page 0; for example, newInstance(5) opens on page 1 and
        // newInstance(0) on page 0.
        viewPager.setCurrentItem(1);

        if (getArguments() != null) {

            if (getArguments().getInt("accountId") == 1) {

                viewPager.setCurrentItem(1);
            }

            if (getArguments().getInt("accountId") == 0) {

                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across activity recreation, so fields such as presenter
        // survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so this retained fragment holds no
        // references into the destroyed view hierarchy.
        unbinder.unbind();
    }

    /**
     * Stores accountId in the arguments, where onViewCreated reads it back to pick the initial
     * page.
     */
    public static MainCardFragment newInstance(int accountId){

        Bundle bundle = new Bundle();

        bundle.putInt("accountId", accountId);

        MainCardFragment fragment = new MainCardFragment();

        fragment.setArguments(bundle);

        return fragment;
    }


    //////////////////////////////view////////////////////////////

    @Override
    public void showCards(DiamondConstants.Card[] cards) {

        // The child fragment manager is used because the pages are fragments nested inside this
        // one. setViewPager comes after setAdapter so the tab strip builds its tabs from the
        // adapter that was just set.
        CardPagerAdapter adapter = new CardPagerAdapter(getChildFragmentManager(), cards);
        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    public void showAddCard(int accountId) {

        // Hands the add screen for accountId to BaseFragment's addFragment, tagged with its simple
        // class name and targeted at R.id.view_cards_container.
        CardAddFragment fragment = CardAddFragment.newInstanceForAccount(accountId);
        addFragment(fragment, CardAddFragment.class.getSimpleName(), R.id.view_cards_container);
    }

    @OnClick({R.id.imageview_card_toolbar_drawer,R.id.imageview_crdlist_toolbar_add})
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.imageview_crdlist_toolbar_add:

                LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                // Inflated with a null parent because the dialog takes this layout as its custom
                // view.
                View dialogContainer = layoutInflater.inflate(R.layout.dialog_add_card, null);

                // Builds the dialog around dialogContainer, passing a label string, centre gravity
                // and the FontManager typeface for both typeface arguments.
                final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .customView(dialogContainer, false)
                        .a(true)
                        .d("لغو")
                        .c(GravityEnum.CENTER)
                        .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                        .c();

                // findViewById on the dialog reaches views inside the custom layout.
                // R.id.btb_bank_card reports card type 1, and R.id.btn_card_ok below reports type
                // 2.
                dialog.findViewById(R.id.btb_bank_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The work is posted to the main looper, so the presenter call and the
                        // dismissal run after this click callback has returned rather than inside
                        // it.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.onCardTypeSelected(1);
                                dialog.dismiss();
                            }
                        });
                    }
                });

                dialog.findViewById(R.id.btn_card_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.onCardTypeSelected(2);
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.imageview_card_toolbar_drawer:
                drawerListener.openDrawer();
        }
    }
}
