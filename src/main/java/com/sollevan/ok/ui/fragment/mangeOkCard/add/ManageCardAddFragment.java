/*
 * Card entry screen that collects a card number in four separate fields, plus CVV2, month and
 * year, and lets the user pick a joint venture from a searchable dialog. Typing moves focus
 * forward and backward between the four number fields. Button clicks forward the raw text to the
 * presenter. The presenter drives the screen back through the view methods: it fills or filters
 * the joint-venture list, shows the chosen name, shakes the button as an alert, reports a finished
 * add through CardAddedListener, or navigates to another screen. An optional account id from the
 * arguments is passed to the presenter as its flag before viewCreated runs.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.activity.card.CardActivity;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.ui.fragment.mangeOkCard.main.ManageCardMainFragment;
import com.sollevan.ok.utility.FontManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ManageCardAddFragment extends CustomMasterFragment<ManageCardAddContract.ManageCardAddActions>
        implements ManageCardAddContract.ManageCardAddView {

    /**
     * Argument key for the account id, which onViewCreated passes to the presenter's
     * presenterSetFlag.
     */
    public static final String ACCOUNT_ID = "accountId";

    @BindView(R.id.customButton_fr_card_filter_jv)
    CustomButton btnJointVenture;
    @BindView(R.id.et_cvv2)
    EditText cardCvv2;
    @BindView(R.id.et_month)
    EditText cardMonth;
    @BindView(R.id.et_year)
    EditText cardYear;
    @BindView(R.id.matrialEditText_card_number1)
    MaterialEditText etCardNo1;
    @BindView(R.id.matrialEditText_card_number2)
    MaterialEditText etCardNo2;
    @BindView(R.id.matrialEditText_card_number3)
    MaterialEditText etCardNo3;
    @BindView(R.id.matrialEditText_card_number4)
    MaterialEditText etCardNo4;

    private RecyclerView rvWelriTiaList;
    private MaterialProgressBar progressBarJointVentureList;

    /**
     * Optional callback. onCardAdded calls it only when one has been set.
     */
    public CardAddedListener addCardListener;

    /**
     * Gets new instance.
     *
     * @return the new instance
     */
    public static ManageCardAddFragment newInstance() {
        return new ManageCardAddFragment();
    }

    /**
     * New instance manage card add fragment.
     *
     * @param accountId the flag
     * @return the manage card add fragment
     */
    public static ManageCardAddFragment newInstance(int accountId) {
        // When getInt reads this back and the key is absent, it returns 0. Here the key is always
        // written.
        final Bundle bundle = new Bundle();
        bundle.putInt(ACCOUNT_ID, accountId);
        ManageCardAddFragment fragment = new ManageCardAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ManageCardAddContract.ManageCardAddActions getPresenterInstance() {
        return new ManageCardAddPresenter(this);
    }

    public void setAddCardListener(CardAddedListener addCardListener) {
        this.addCardListener = addCardListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_okcard_manage_card_add, container, false);
        // Keeps the binding so that onDestroyView can release it.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment made with the no-argument newInstance has no arguments, so the presenter's
        // flag is never set on this path.
        if (getArguments() != null)
            getPresenter().presenterSetFlag(getArguments().getInt(ACCOUNT_ID));
        // The number-field watchers are attached before viewCreated, so focus hopping already
        // works when the presenter starts.
        initCard();
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);

        // Posting delays the focus and keyboard request until the field is attached and laid out.
        // A showSoftInput call made before that point can be ignored.
        etCardNo1.post(() -> {
            etCardNo1.requestFocus();
            InputMethodManager imm = (InputMethodManager) etCardNo1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etCardNo1, InputMethodManager.SHOW_IMPLICIT);
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and its presenter, across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void setWelriTia(String name) {
        btnJointVenture.setText(name);
    }

    @Override
    public void serviceProviderEmptyAlertAnim() {
        YoYo.with(Techniques.Shake).playOn(btnJointVenture);
    }

    /**
     * Joins the four groups with no separators. For example, "1234", "5678", "9012" and "3456"
     * become "1234567890123456". Nothing here checks group lengths.
     */
    private String getCardNo() {
        return etCardNo1.getText().toString() + etCardNo2.getText().toString() + etCardNo3.getText().toString() + etCardNo4.getText().toString();
    }

    /**
     * Each watcher compares the length to exactly 4 or exactly 0. Typing a fourth character into
     * groups 1 to 3 moves focus to the next group. Clearing groups 2 to 4 moves focus back one
     * group. Group 1 never moves back, and group 4 never moves forward.
     */
    public void initCard() {
        etCardNo1.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    etCardNo2.requestFocus();
                }
            }
        });
        etCardNo2.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    etCardNo3.requestFocus();
                }
                if (s.length() == 0)
                    etCardNo1.requestFocus();

            }
        });
        etCardNo3.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    etCardNo4.requestFocus();
                }

                if (s.length() == 0)
                    etCardNo2.requestFocus();
            }
        });
        etCardNo4.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // The last group only steps back, to group 3, once it is emptied.
            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    etCardNo3.requestFocus();
            }
        });
    }

    /**
     * Builds and shows a new cancelable dialog on each call. Every edit in its search box shows
     * the progress bar and sends the text to the presenter, and the filtered results come back
     * through resetJointVentureAdapter.
     */
    @Override
    public void showJointVentureChoosing(List<JointVentureSearch> jointVentureList) {
        View view = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);
        MaterialDialog dlg = new MaterialDialog.Builder(getContext()).customView(view, false).cancelable(true).show();
        EditText edSearch = view.findViewById(R.id.edittext_dialog_joint_venture);
        // Stored in a field so that resetJointVentureAdapter can hide it when results arrive.
        progressBarJointVentureList = view.findViewById(R.id.progress_dialog_joint_venture);
        edSearch.setTypeface(FontManager.getInstance().getIranSans());
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //no need
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //no need
            }

            @Override
            public void afterTextChanged(Editable newText) {
                progressBarJointVentureList.setVisibility(View.VISIBLE);

                getPresenter().JointVentureChoosingTextChanged(newText);
            }
        });

        // Stored in a field as well, so later search results can replace the list inside this
        // dialog.
        rvWelriTiaList = view.findViewById(R.id.recyclerview_dialog_joint_venture);
        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(jointVentureList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's JointVentureSearch is read from the clicked view's tag. The
                // dialog closes before the presenter handles the choice.
                JointVentureSearch clickedItem = (JointVentureSearch) v.getTag();
                dlg.dismiss();
                getPresenter().userChooseJointVenture(clickedItem);
            }
        }));
    }

    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> jointVentureList) {
        // Both fields stay null until a dialog has been shown, so results that arrive before then
        // are dropped.
        if (rvWelriTiaList != null && progressBarJointVentureList != null) {
            progressBarJointVentureList.setVisibility(View.GONE);
            ((JointVentureSearchAdapter) rvWelriTiaList.getAdapter()).renewList(jointVentureList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }


    @Override
    public void goToActivityCard() {
        // Opens CardActivity and finishes the current activity, so pressing back does not return
        // here.
        Intent intentCard = new Intent(getContext(), CardActivity.class);
        startActivity(intentCard);
        getActivity().finish();
    }

    @Override
    public void onCardAdded() {
        if (addCardListener != null) addCardListener.onCardAdded();
    }

    @Override
    public void goToFragmentBankCard() {
        // Opens ManageCardMainFragment with argument 1. goToFragmentOkCard passes 0 instead.
        goToFragment(ManageCardMainFragment.newInstance(1));
    }

    @Override
    public void goToFragmentOkCard() {
        goToFragment(ManageCardMainFragment.newInstance(0));
    }

    /**
     * A tap on the root layout pops this fragment off the back stack.
     */
    @OnClick({R.id.customButton_fr_card_filter_jv, R.id.customButton_fr_card_send_btn,R.id.fragment_manage_card_add_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customButton_fr_card_send_btn:
                String cvv = cardCvv2.getText().toString();
                String month = cardMonth.getText().toString();
                String year = cardYear.getText().toString();
                // Sends the raw field text to the presenter. Nothing is trimmed or checked in this
                // method.
                getPresenter().onClickButtonSendAllocateRequest(getCardNo(), cvv, month, year);
                break;
            case R.id.customButton_fr_card_filter_jv:
                getPresenter().onClickButtonJointVenture();
                break;
            case R.id.fragment_manage_card_add_root:
                // The last case, with no break needed.
                popBackStack();
        }
    }

    /**
     * Lets the host learn that a card was added. The presenter triggers it through onCardAdded.
     */
    public interface CardAddedListener {
        void onCardAdded();
    }
}
