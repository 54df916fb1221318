/*
 * Screen for buying a mobile internet package: the user picks an operator, a package type and a
 * package, enters or picks a phone number, confirms in a full-screen snackbar, and then pays in a
 * web view. The fragment is the passive view of a presenter. Operator, type and package choices
 * and every edit of the number are forwarded to the presenter, which pushes lists back through the
 * notify methods and addToSpinner. The three adapters are created empty in onViewCreated and later
 * receive whole new lists. lastInternetTypeIndexSelected links the type tabs to the spinner, so
 * either control reports both indices, and a web payment that returns code 1 is passed on to the
 * optional BuyListener.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacOperatorAdapter;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternet;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class EniacBuyInternetFragment extends CustomMasterFragment<EniacBuyInternetContract.Presenter>
        implements EniacOperatorAdapter.EniacOperatorClickListener, EniacInternetAdapter.InternetClickListener, EniacInternetTypeAdapter.InternetTypeClickListener, EniacBuyInternetContract.View {

    /**
     * Request code that billResult checks for a contact pick; results that carry any other request
     * code are ignored there.
     */
    public static final int PICK_CONTACT = 1360;
    /**
     * Set from every activity result, whatever its request code, to the decimal text of the result
     * code. It is static, so all instances share it.
     */
    public static String responseCode;
    /**
     * Static, so every instance shares one snackbar reference, and dismissSnackBar acts on
     * whichever bar was made last.
     */
    private static Snackbar snackBar;
    private Unbinder mUnbinder;
    private EniacOperatorAdapter eniacOperatorAdapter;
    private EniacInternetAdapter eniacInternetAdapter;
    private EniacInternetTypeAdapter eniacInternetTypeAdapter;
    /**
     * Index of the chosen package-type tab. It starts at 0, is reset to 0 when an operator is
     * clicked, and is sent along with the spinner position whenever a package is selected.
     */
    private Integer lastInternetTypeIndexSelected = 0;

    /**
     * Optional. While it is null, a successful payment is reported to no one.
     */
    private BuyListener buyListener;

    /**
     * Accepts an 11-character number that starts with the local prefix string, or a 13-character
     * number that starts with the international prefix, and returns false for null. Length counts
     * every character, so separators must be stripped first, as billResult does.
     */
    public static boolean validateNumber(Context context, String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        return ((phoneNumber.length() == 11 && phoneNumber.startsWith(context.getString(R.string.phone_number_prefix))) || (phoneNumber.length() == 13 && phoneNumber.startsWith(context.getString(R.string.international_phone_number_prefix))));
    }

    @BindView(R.id.recycler_operator)
    RecyclerView recyclerOperator;

    @BindView(R.id.recycler_internet)
    RecyclerView recyclerInternet;

    @BindView(R.id.recycler_internet_type)
    RecyclerView recyclerInternetType;

    @BindView(R.id.fragment_charge_image_view_contact)
    ImageView imageViewContact;

    @BindView(R.id.fragment_charge_edit_text_mobile_number)
    CustomEditText editTextMobileNumber;

    @BindView(R.id.spinner_internet)
    SearchableSpinner internetSpinner;

    @Override
    public EniacBuyInternetPresenter getPresenterInstance() {
        return new EniacBuyInternetPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(R.layout.fragment_eniac_i_package_buy, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields. They are null before this line and become null again once
        // onDestroyView unbinds them.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();

        // Each adapter starts with an empty list and has this fragment as its click listener. Data
        // arrives later through the notify methods.
        eniacOperatorAdapter = new EniacOperatorAdapter(getContext(), new ArrayList<>());
        eniacOperatorAdapter.setEniacOperatorlistClickListener(this);
        recyclerOperator.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerOperator.setAdapter(eniacOperatorAdapter);

        eniacInternetAdapter = new EniacInternetAdapter(getContext(), new ArrayList<>());
        eniacInternetAdapter.setEniacInternetListClickListener(this);
        recyclerInternet.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerInternet.setAdapter(eniacInternetAdapter);

        eniacInternetTypeAdapter = new EniacInternetTypeAdapter(getContext(), new ArrayList<>());
        eniacInternetTypeAdapter.setEniacInternetTypeListClickListener(this);
        recyclerInternetType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerInternetType.setAdapter(eniacInternetTypeAdapter);


        // The Done action only hides the keyboard. Any other action returns false, so default
        // handling still runs.
        editTextMobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(getActivity());
                return true;
            }
            return false;
        });

        editTextMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the whole current text after each change, so the presenter always holds
                // the latest input, including a partly typed number.
                getPresenter().setPhoneNumber(editable.toString());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so fields such as
        // lastInternetTypeIndexSelected and buyListener keep their values while the view is
        // rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. It depends on mUnbinder having been set in onViewCreated.
        mUnbinder.unbind();
    }

    @Override
    public void notifyOperatorRecycler(List<EniacOperatorResponse.EniacOperator> list) {
        eniacOperatorAdapter.setEniacOperatorlist(list);
        eniacOperatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyInternetRecycler(List<EniacInternet> list) {
        eniacInternetAdapter.setEniacInternetList(list);
        eniacInternetAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyInternetTypeRecycler(List<String> types) {
        eniacInternetTypeAdapter.setEniacInternetTypelist(types);
        eniacInternetTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the field through the activity rather than the bound view. setText fires the
     * TextWatcher, which already forwards the text, and the next line then sends the same number
     * to the presenter again.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        ((CustomEditText) getFragment().getActivity().findViewById(R.id.fragment_charge_edit_text_mobile_number)).setText(phoneNumber);
        getPresenter().setPhoneNumber(phoneNumber);
    }

    @Override
    public void addToSpinner(List<String> internetDesc) {
        // Builds a fresh adapter on each call. Choosing entry i reports i together with the
        // remembered type index: choosing entry 2 while tab 1 is active sends (2, 1).
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.layout_simple_spinner_item, internetDesc);
        internetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getPresenter().onSelectPacket(i, lastInternetTypeIndexSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        internetSpinner.setAdapter(adapter);
        internetSpinner.setTitle(getString(R.string.select));
        internetSpinner.setPositiveButton(getString(R.string.close));
    }

    @Override
    public void payCharge() {
        // Opens the payment page at the presenter's URL on top of this fragment, which stays in
        // the back stack. When the page is popped, its result code goes to the presenter, and only
        // code 1 also calls onSuccessfulBuy.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(mPresenter.getUrl(), null);
        webViewFragment.setOnPopBackStackListener(i -> {
            ((EniacBuyInternetContract.Presenter) getPresenter()).paymentResult(i);
            if (i == 1) {
                if (buyListener != null) {
                    buyListener.onSuccessfulBuy();
                }
            }
        });
        goToFragmentWithoutRemovingCurrent(webViewFragment);
    }

    private void dismissSnackBar() {
        // Does nothing when no snackbar has been made yet.
        if (snackBar != null)
            snackBar.dismiss();
    }

    /**
     * Builds a full-screen confirmation snackbar for the chosen package, coloured by provider
     * code. For an unknown code both drawables stay 0 and the layout keeps its default
     * backgrounds.
     */
    private void showSnack(final EniacInternet eniacInternet) {
        // Zero means "no drawable". A code outside the four cases leaves both values at 0.
        int background = 0, background2 = 0;
        switch (eniacInternet.getProviderCode()) {
            case "919":
                background = R.drawable.charge_item_hamrah_aval;
                background2 = R.drawable.charge_item_hamrah_aval_pay_button;
                break;
            case "935":
                background = R.drawable.charge_item_irancell;
                background2 = R.drawable.charge_item_irancell_pay_button;
                break;
            case "921":
                background = R.drawable.charge_item_talya;
                background2 = R.drawable.charge_item_talya_pay_button;
                break;
            case "932":
                background = R.drawable.charge_item_rightel;
                background2 = R.drawable.charge_item_rightel_pay_button;
                break;
            default:
                break;
        }
        // With empty text and no timeout, the bar stays until a button or Back closes it. Its own
        // text view is hidden and replaced by the inflated layout.
        snackBar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        snackbarLayout.findViewById(R.id.snackbar_text).setVisibility(View.INVISIBLE);

        LayoutInflater layoutInflater = getFragment().getActivity().getLayoutInflater();
        View snackView = layoutInflater.inflate(R.layout.charge_eniac_payment_snackbar, null);
        // Takes focus so that the key listener below receives Back presses.
        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        // A Back key-down closes a visible bar and is consumed; if the bar is already gone, the
        // event is passed on. Every other key event, including the Back key-up, is consumed.
        snackView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (snackBar.isShown()) {
                        dismissSnackBar();
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        });

        LinearLayout linearLayout = (LinearLayout) snackView.findViewById(R.id.charge_payment_snackbar_main_ll);
        // Skipped for an unknown provider, so the layout keeps its own background.
        if (background != 0)
            linearLayout.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(background));
        final CustomTextView button = snackView.findViewById(R.id.charge_payment_snackbar_button_ok);
        CustomTextView button2 = snackView.findViewById(R.id.charge_payment_snackbar_button_cancel);
        // When background2 is 0, setBackgroundResource clears the button's background.
        button.setBackgroundResource(background2);

        // Closes the bar, then asks the presenter to record the purchase of this package.
        button.setOnClickListener(view -> {
            dismissSnackBar();
            mPresenter.savePayment(eniacInternet);
        });

        button2.setOnClickListener(view -> dismissSnackBar());

        TextView textViewNumber = (TextView) snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_phone_number);
        // Takes the number from the model's static field, not from the text box.
        textViewNumber.setText(EniacBuyInternetModel.phoneNumber);
        textViewNumber.setTextColor(Color.WHITE);
        TextView textViewPrice = (TextView) snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_price);
        // The confirmation shows getPriceVat, while list rows show getPrice. Both values are
        // converted to float before formatting.
        textViewPrice.setText(getStringFromResource(R.string.price_currency, CurrencyFormatter.convertToPointFormat(eniacInternet.getPriceVat().floatValue())));
        textViewPrice.setTextColor(Color.WHITE);
        TextView textViewTypeTitle = (TextView) snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_type);
        TextView textViewType = (TextView) snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_type);
        textViewType.setTextColor(Color.WHITE);
        ((View) textViewTypeTitle.getParent()).setVisibility(View.VISIBLE);
        textViewType.setText(eniacInternet.getTitle());
        snackbarLayout.setPadding(0, 0, 0, 0);
        // Index 0 puts the custom view before the bar's own content. With zero padding, a
        // transparent background and match-parent width and height, the bar fills its parent.
        snackbarLayout.addView(snackView, 0);
        snackbarLayout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackBar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackBar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackBar.show();
    }

    @OnClick(R.id.fragment_charge_image_view_contact)
    public void onClick(View view) {
        // Asks the presenter for contact permission rather than opening the contact picker
        // directly.
        if (view.getId() == R.id.fragment_charge_image_view_contact) {
            getPresenter().askForContactPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Recorded before the request code is checked.
        responseCode = String.valueOf(resultCode);

        billResult(requestCode, resultCode, data);

    }

    private void billResult(int requestCode, int resultCode, Intent data) {
        getStringFromResource(R.string.canceled_by_user);

        // Only a successful contact pick is handled. A cancelled pick or any other request code
        // does nothing.
        if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // The first row of the picked contact supplies its _ID, which then selects that
                // contact's phone rows.
                Cursor c = getFragment().getActivity().managedQuery(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phones = getFragment().getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    // Every mobile number that passes validateNumber is written to the field, so
                    // when a contact has several valid numbers, the last one wins.
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // only mobile numbers are taken
                        if (phoneType == 2) {
                            // Separators are removed before validation, so a number stored as
                            // "0912 345 6789" is accepted.
                            String cleanedNumber = phoneNumber.replace("-", "").replace(" ", "");
                            if (validateNumber(getContext(), cleanedNumber))
                                setPhoneNumber(cleanedNumber);

                        }
                    }
                    phones.close();
                }
            }
        }
    }

    @Override
    public void onOperatorItemClick(View v, EniacOperatorResponse.EniacOperator eniacOperator) {
        // Resets the type index to the first tab before the presenter loads packages for this
        // operator's provider code.
        lastInternetTypeIndexSelected = 0;
        mPresenter.getInternetListFromServer(eniacOperator.getProviderCode());
    }

    @Override
    public void onBuyClick(View view, EniacInternet eniacInternet) {
        // A buy click only opens the confirmation; nothing reaches the presenter until its confirm
        // button is pressed.
        showSnack(eniacInternet);
    }

    @Override
    public void onInternetTypeItemClick(View view, int position) {
        // Remembers the tab and reports it with the package currently chosen in the spinner:
        // spinner entry 4 and tab 1 send (4, 1).
        lastInternetTypeIndexSelected = position;
        mPresenter.onSelectPacket(internetSpinner.getSelectedItemPosition(), position);
    }

    /**
     * Can be set or replaced at any time, because the field is read only when the payment page
     * returns.
     */
    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    /**
     * Callback for the host, called only after a payment result of 1.
     */
    public interface BuyListener {
        void onSuccessfulBuy();
    }
}
