/*
 * Shows the add-card form: four four-digit input fields, a button that opens a searchable chooser
 * dialog, and a send button. Typing moves focus between the fields, and send joins them into one
 * string for the presenter. The presenter checks that string and, from the flag passed in through
 * newInstance(int), picks which request to make. It then calls back through the view methods to
 * fill and refresh the chooser list, label the chooser button, report success through
 * OnCardAddedListener and close the screen. The chooser dialog's views are kept in fields so that
 * later search results can reach the open list.
 */
package com.sollevan.ok.ui.fragment.mangecard.add;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import app.repository.DictionaryRepository;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.activity.card.CardActivity;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.ui.fragment.mangecard.main.ManageCardMainFragment;
import com.sollevan.ok.utility.FontManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ManageCardAddFragment extends CustomMasterFragment<ManageCardAddContract.ManageCardAddPresenter> implements ManageCardAddContract.ManageCardAddView {

    @BindView(R.id.customButton_fr_card_filter_jv)
    CustomButton btnJointVenture;
    @BindView(R.id.matrialEditText_card_number1)
    MaterialEditText etCardNo1;
    @BindView(R.id.matrialEditText_card_number2)
    MaterialEditText etCardNo2;
    @BindView(R.id.matrialEditText_card_number3)
    MaterialEditText etCardNo3;
    @BindView(R.id.matrialEditText_card_number4)
    MaterialEditText etCardNo4;
    @BindView(R.id.plz_add_16_digits_card_number)
    CustomTextView tvPlzAdd16DigitsCardNumber;

    /**
     * Bundle key under which newInstance(int) stores the flag that onViewCreated hands to the
     * presenter.
     */
    public static final String ACCOUNT_ID = "accountId";

    /**
     * A fragment made this way has no arguments, so onViewCreated never calls presenterSetFlag for
     * it.
     */
    @NonNull
    public static ManageCardAddFragment newInstance() {
        return new ManageCardAddFragment();
    }

    @Override
    public ManageCardAddContract.ManageCardAddPresenter getPresenterInstance() {
        return new ManageCardAddPresenterImpl(this);
    }


    @NonNull
    public static ManageCardAddFragment newInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt(ACCOUNT_ID, flag);
        ManageCardAddFragment fragment = new ManageCardAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnCardAddedListener {
        void onCardAdded();
    }

    /**
     * The host sets this to learn when a card was added; it may stay null, and then onCardAdded
     * does nothing.
     */
    public OnCardAddedListener addCardListener;

    public void setAddCardListener(OnCardAddedListener addCardListener) {
        this.addCardListener = addCardListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_manage_card_add, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views; the hint text comes
        // from DictionaryRepository rather than from the layout.
        mUnBinder = ButterKnife.bind(this, view);
        tvPlzAdd16DigitsCardNumber.setText(DictionaryRepository.getString(R.string.plzAdd16DigitsCardNumber));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag is pushed into the model before viewCreated, so it is already set when the user
        // can first tap send.
        if (getArguments() != null) {
            getPresenter().presenterSetFlag(getArguments().getInt(ACCOUNT_ID));
        }
        initCard();
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
        // Posting delays focus and keyboard until the field is attached and laid out, because
        // showSoftInput on a view not yet in a window can be ignored.
        etCardNo1.post(() -> {
            etCardNo1.requestFocus();
            InputMethodManager imm = (InputMethodManager) etCardNo1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etCardNo1, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fragment instance, with fields such as addCardListener, is kept across
        // configuration changes instead of being recreated.
        setRetainInstance(true);
    }


    @Override
    public void setWelriTia(String accountName) {
        btnJointVenture.setText(accountName);
    }


    @Override
    public void serviceProviderEmptyAlertAnim() {
        YoYo.with(Techniques.Shake)
                .playOn(btnJointVenture);
    }

    /**
     * Joins the four fields in order with no separator, e.g. "1234", "5678", "9012", "3456" gives
     * "1234567890123456"; a partly filled field just makes the string shorter, which the
     * presenter's 16-character check rejects.
     */
    private String getCardNo() {
        return etCardNo1.getText().toString() + etCardNo2.getText().toString() + etCardNo3.getText().toString() + etCardNo4.getText().toString();
    }

    /**
     * Wires focus hops between the fields: reaching 4 characters moves forward and becoming empty
     * moves back. The first field has no backward hop and the last has no forward one, so focus
     * stays within the group.
     */
    public void initCard() {
        etCardNo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    etCardNo2.requestFocus();
                }
            }
        });
        etCardNo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    etCardNo3.requestFocus();
                }
                // An empty second field sends focus back to the first, so the user can keep
                // deleting digits without tapping.
                if (s.length() == 0) {
                    etCardNo1.requestFocus();
                }
            }
        });
        etCardNo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    etCardNo4.requestFocus();
                }
                if (s.length() == 0) {
                    etCardNo2.requestFocus();
                }
            }
        });
        etCardNo4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etCardNo3.requestFocus();
                }
            }
        });
    }

    /**
     * These hold the views of the most recently opened chooser dialog so that
     * resetJointVentureAdapter, called later from a server response, can update it; they stay null
     * until the first dialog is shown.
     */
    private MaterialProgressBar progressBarJointVentureList;
    private RecyclerView rvWelriTiaList;

    @Override
    public void showJointVentureChoosing(List<JointVentureSearch> joinVentures) {

        // Each call builds a new cancelable dialog whose list starts with the given items; the
        // presenter passes an empty list, and resetJointVentureAdapter refills it.
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .cancelable(true)
                .show();


        EditText etJointVentureSearch = dialogView.findViewById(R.id.edittext_dialog_joint_venture);
        progressBarJointVentureList = dialogView.findViewById(R.id.progress_dialog_joint_venture);

        etJointVentureSearch.setTypeface(FontManager.getInstance().getIranSans());
        etJointVentureSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit shows the spinner and asks the presenter to search with the
                        // whole current text; resetJointVentureAdapter hides the spinner when
                        // results arrive.
                        progressBarJointVentureList.setVisibility(View.VISIBLE);
                        getPresenter().JointVentureChoosingTextChanged(s);
                    }
                });


        rvWelriTiaList = dialogView.findViewById(R.id.recyclerview_dialog_joint_venture);
        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click handler expects the clicked row's tag to hold its JointVentureSearch. It
        // closes the dialog first and then hands the item to the presenter, which labels the
        // button and stores the item in the model.
        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(joinVentures, (View v) -> {
            JointVentureSearch welriTia = (JointVentureSearch) v.getTag();
            dialog.dismiss();
            getPresenter().userChooseJointVenture(welriTia);
        }));
    }

    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> result) {
        // Covers results arriving before any dialog was created; once one has been created, these
        // fields keep pointing at the last dialog even after it is dismissed.
        if (rvWelriTiaList != null && progressBarJointVentureList != null) {
            progressBarJointVentureList.setVisibility(View.GONE);
            JointVentureSearchAdapter adapter = (JointVentureSearchAdapter) rvWelriTiaList.getAdapter();
            // The cast holds because showJointVentureChoosing only ever installs a
            // JointVentureSearchAdapter.
            adapter.renewList(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the ButterKnife-bound fields and removes their click listeners, so view
        // methods must not touch those fields after this point.
        mUnBinder.unbind();
    }

    @Override
    public void goToActivityCard() {
        // Finishing the host activity means the back button does not return here.
        startActivity(new Intent(getContext(), CardActivity.class));
        getActivity().finish();
    }

    @Override
    public void onCardAdded() {
        if (addCardListener != null) {
            addCardListener.onCardAdded();
        }
    }

    @Override
    public void goToFragmentBankCard() {
        // Replaces this screen with the main card list, passing 1 here and 0 in
        // goToFragmentOkCard.
        goToFragment(ManageCardMainFragment.newInstance(1));
    }

    @Override
    public void goToFragmentOkCard() {
        goToFragment(ManageCardMainFragment.newInstance(0));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.customButton_fr_card_send_btn, R.id.fragment_manage_card_add_root, R.id.customButton_fr_card_filter_jv})
    public void onClick(View v) {

        // Send passes the joined card number, tapping the root view leaves the screen, and the
        // chooser button opens the search dialog; the return and break statements behave the same
        // here.
        switch (v.getId()) {
            case R.id.customButton_fr_card_send_btn:
                getPresenter().onClickButtonSendAllocateRequest(getCardNo());
                return;
            case R.id.fragment_manage_card_add_root:
                popBackStack();
                return;
            case R.id.customButton_fr_card_filter_jv:
                getPresenter().onClickButtonJointVenture();
                break;
        }
    }

}
