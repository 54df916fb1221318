/*
 * Drives a screen for buying internet packages: a tab strip over a ViewPager holds one list page
 * per operator item supplied through initViewPager, and two radio buttons choose between code
 * charge and top-up charge. User input flows to the presenter: typed or picked phone numbers go to
 * setPhoneNumber, the charge type goes to setTopUpCharge, and page changes go to onPageSelected.
 * initViewPager, setPhoneNumber and changeChargeTypeTabData are the view side of the contract that
 * updates the screen. Results of other activities return through onActivityResult, which records
 * the result code in the static responseCode and then shows a message or takes over a picked
 * contact's mobile number. Views are bound in onViewCreated and released in onDestroyView, so
 * calls that touch views only work between those two.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list.PackageInternetListFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.ArrayList;
import java.util.List;
import app.answer.RequestCategories;

public class PackageInternetFragment extends CustomMasterFragment<PackageInternetBuyContract.PackageInternetBuyPresenterContract> implements PackageInternetBuyContract.PackageInternetBuyViewContract {

    @BindView(R.id.fragment_charge_viewpager_tab)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.fragment_charge_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.fragment_charge_radiogroup_charge_type)
    RadioGroup radioGroupChargeType;

    @BindView(R.id.fragment_charge_radiobutton_code_charge)
    RadioButton radioButtonCodeCharge;

    @BindView(R.id.fragment_charge_radiobutton_topup_charge)
    RadioButton radioButtonTopupCharge;

    @BindView(R.id.fragment_charge_image_view_contact)
    ImageView imageViewContact;

    @BindView(R.id.fragment_charge_edit_text_mobile_number)
    CustomEditText editTextMobileNumber;

    /**
     * One list page per operator item, in the same order as the ViewPager pages, so the current
     * page index selects its fragment; null until initViewPager receives a non-null list.
     */
    private ArrayList<PackageInternetListFragment> chargeListFragments;

    private Unbinder mUnbinder;

    /**
     * Static, so shared by every instance of this fragment: holds the last resultCode received in
     * onActivityResult as text, such as "-1", written before the result is handled.
     */
    public static String responseCode;



    /**
     * Request code that billResult matches to treat a result as coming from the contact picker.
     */
    public static final int PICK_CONTACT = 1360;

    /**
     * Gives the base fragment a presenter bound to this view; every user action below reaches it
     * through getPresenter().
     */
    @Override
    public PackageInternetPresenter getPresenterInstance() {
        return new PackageInternetPresenter(this);
    }

    /**
     * Validate mobile number.
     *
     * @param context      The context to get string resource.
     * @param mobileNumber The mobile number to validate.
     * @return True if the mobile number was valid, otherwise false.
     */
    public static boolean validateNumber(Context context, String mobileNumber) {
        // && binds tighter than ||, so a non-null number passes when it has 11 characters and the
        // local prefix, or 13 characters and the international prefix; a 12-character string fails
        // both branches whatever it starts with, and null returns false before any resource is
        // read.
        return mobileNumber != null &&
                (mobileNumber.length() == 11 && mobileNumber.startsWith(context.getString(R.string.phone_number_prefix)) ||
                mobileNumber.length() == 13 && mobileNumber.startsWith(context.getString(R.string.international_phone_number_prefix)));
    }


    /**
     * Refreshes the list of the currently selected tab.
     */
    @Override
    public void changeChargeTypeTabData() {
        // Both guards matter: chargeListFragments stays null until initViewPager runs, and
        // mViewPager becomes null once onDestroyView unbinds the views; the current page index
        // picks the matching list fragment to reload.
        if(chargeListFragments != null && mViewPager != null)
            chargeListFragments.get(mViewPager.getCurrentItem()).updateList();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every later step touches bound views; the returned
        // Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        // Defaults are pushed to the presenter before viewCreated, so it starts in code-charge
        // mode with the HamraheAval vendor code.
        getPresenter().setTopUpCharge(false);
        getPresenter().setVendorCode(RequestCategories.LegacyMobileVendor.HamraheAval.getCode());

        radioButtonTopupCharge.setTypeface(FontManager.getInstance().getIranSans());
        radioButtonCodeCharge.setTypeface(FontManager.getInstance().getIranSans());

        getPresenter().viewCreated();

        // Done on the keyboard only hides it and consumes the action; other actions return false
        // so the default handling still runs.
        editTextMobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        editTextMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including text set in code, is forwarded to the presenter as the
                // full current string.
                getPresenter().setPhoneNumber(s.toString());
            }
        });
        // Keeps the presenter's top-up flag in step with the radio button even when the button
        // changes without going through onClick.
        radioButtonTopupCharge.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().setTopUpCharge(isChecked));

    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_main_package_internet, container, false);
    }


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so non-view fields such as
        // chargeListFragments persist while the views are recreated through onCreateView and
        // onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set in onViewCreated, so this relies on that having run; unbinding nulls
        // the bound view fields.
        mUnbinder.unbind();
        // The snackbar is held statically by the list fragment and can outlive this view, so a
        // visible one is dismissed here.
        if (PackageInternetListFragment.snackbar != null && PackageInternetListFragment.snackbar.isShown())
            PackageInternetListFragment.snackbar.dismiss();
    }

    /**
     * Function to initialize one list page per operator and set up the operator tabs
     *
     * @param mobileNumberObject The operators to show as tabs
     * @param isCharge passed to every list page
     */
    @Override
    public void initViewPager(List<TopupItem> mobileNumberObject, Boolean isCharge) {
        // A null list leaves the pager and tabs untouched.
        if (mobileNumberObject != null) {
            try {
                chargeListFragments = new ArrayList<>();
                // Each page receives the item's position from indexOf, the shared isCharge flag
                // and the item's provider id.
                for (TopupItem operator : mobileNumberObject)
                    chargeListFragments.add(PackageInternetListFragment.newInstance(mobileNumberObject.indexOf(operator),isCharge,operator.getProviderId()));
                mViewPager.setAdapter(new PackageInternetGroupAdapter(getChildFragmentManager(), mobileNumberObject, chargeListFragments));
                LayoutInflater inflater = LayoutInflater.from(getContext());

                // Each tab shows an icon chosen by position and hides its text, although the page
                // title is still set on it; positions 0, 1 and 2 have their own drawables, and any
                // later position uses a common default one.
                mSmartTabLayout.setCustomTabView((container, position, adapter) -> {
                    View tabIcon = inflater.inflate(R.layout.custom_tab_icon, container, false);
                    TintableImageView imageViewspecial = (TintableImageView) tabIcon.findViewById(R.id.custom_tab_icon_image_view_big);
                    TintableTextView textView = (TintableTextView) tabIcon.findViewById(R.id.custom_tab_icon_text_view);
                    textView.setTypeface(FontManager.getInstance().getIranSans());
                    textView.setVisibility(View.GONE);
                    textView.setText(adapter.getPageTitle(position));
                    imageViewspecial.setVisibility(View.VISIBLE);
                    switch (position) {
                        case 0:
                            imageViewspecial.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_taliya));
                            break;
                        case 1:
                            imageViewspecial.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_rightel));
                            break;
                        case 2:
                            imageViewspecial.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_irancell));
                            break;
                        default:
                            imageViewspecial.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_hamrah));
                            break;
                    }
                    return tabIcon;
                });

                mSmartTabLayout.setOnTabClickListener(position -> {});
                // setViewPager builds the tabs from the adapter, so the custom tab view has to be
                // set before this call.
                mSmartTabLayout.setViewPager(mViewPager);
                // Opens on page index 3; ViewPager clamps the index to the last page when there
                // are fewer pages.
                mViewPager.setCurrentItem(3);
                // Keeping every page alive lets changeChargeTypeTabData refresh whichever page is
                // current without that page being recreated.
                mViewPager.setOffscreenPageLimit(chargeListFragments.size());
                mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On each selection the presenter gets the position and its tab view, any
                        // list snackbar is closed, and the newly selected list is reloaded.
                        getPresenter().onPageSelected(position, mSmartTabLayout.getTabAt(position));
                        PackageInternetListFragment.dismissSnackbar();
                        changeChargeTypeTabData();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // Looks the field up through the activity instead of using the bound editTextMobileNumber.
        CustomEditText editTextMobileNumber = getFragment().getActivity().findViewById(R.id.fragment_charge_edit_text_mobile_number);
        // setText fires the TextWatcher added in onViewCreated, so the presenter receives the
        // number there as well as on the next line.
        editTextMobileNumber.setText(phoneNumber);
        getPresenter().setPhoneNumber(phoneNumber);
    }

    /**
     * Switches between code charge and top-up charge when one of the charge type buttons is clicked.
     */
    @OnClick({R.id.fragment_charge_radiobutton_code_charge, R.id.fragment_charge_radiobutton_topup_charge, R.id.fragment_charge_image_view_contact})
    public void onClick(View view) {
        // Both charge-type branches swap the text colours so the chosen button is white and the
        // other gray, update the presenter's top-up flag, and reload the current list for the new
        // mode.
        switch (view.getId()) {
            case R.id.fragment_charge_radiobutton_code_charge:
                radioButtonCodeCharge.setTextColor(Color.WHITE);
                radioButtonTopupCharge.setTextColor(getFragment().getResources().getColor(R.color.charge_text_default_gray));
                getPresenter().setTopUpCharge(false);
                changeChargeTypeTabData();
                break;

            case R.id.fragment_charge_radiobutton_topup_charge:
                radioButtonTopupCharge.setTextColor(Color.WHITE);
                radioButtonCodeCharge.setTextColor(getFragment().getResources().getColor(R.color.charge_text_default_gray));
                getPresenter().setTopUpCharge(true);
                changeChargeTypeTabData();
                break;

            case R.id.fragment_charge_image_view_contact:
                // Picking a contact is handed to the presenter's permission request.
                getPresenter().askForContactPermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static copy is written before dispatch, so it is updated for every request code, not
        // only for payment results.
        responseCode = String.valueOf(resultCode);
        billResult(requestCode, resultCode, data);
    }

    /**
     * Handles the results of the payment screens and of the contact picker.
     */

    private void billResult(int requestCode, int resultCode, Intent data) {
        // Default text, kept when a payment result code matches none of the cases below; for
        // example resultCode 7 under request 200 still shows canceled_by_user.
        String message = getStringFromResource(R.string.canceled_by_user);
        switch (requestCode) {
            // The presenter receives the raw result first; the switch only picks the dialog
            // message, mapping -1 to cancel, 0 to success, 1 and 3 to a payment error, 2 to an
            // invalid terminal, 4 to expiry and 5 to inactive.
            case 200:
                getPresenter().onBillResult(resultCode, data);

                switch (resultCode) {
                    case -1:
                        message = getString(R.string.cancel_action_by_cutomer);
                        break;
                    case 0:
                        message = getString(R.string.pyment_successfull);

                        break;
                    case 1:
                        message = getString(R.string.error_in_payment);
                        break;
                    case 2:
                        message = getString(R.string.invalid_terminal_or_acceptor_number);
                        break;
                    case 3:
                        message = getString(R.string.error_in_payment);
                        break;
                    case 4:
                        message = getString(R.string.expire_date_payment);
                        break;
                    case 5:
                        message = getString(R.string.inactive_payment);
                }
                showConfirmDialog(message);
                break;
            case PICK_CONTACT:
                // Ignored unless the picker returned RESULT_OK, since only then does data carry
                // the contact Uri.
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = getFragment().getActivity().managedQuery(contactData, null, null, null, null);
                    // Only the first row of the picked contact is read; its _ID selects that
                    // contact's phone rows in the second query.
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts.DISPLAY_NAME));
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                        ContentResolver resolver = getFragment().getActivity().getContentResolver();

                        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                                null,
                                null);
                        // Every phone row is examined and home and work numbers are skipped; for
                        // each mobile number, dashes and spaces are stripped before validation, so
                        // one written with two spaces and a dash loses three characters before the
                        // 11 or 13 length check. Each valid mobile number calls setPhoneNumber, so
                        // when there are several, the last one stays in the field.
                        while (phoneCursor.moveToNext()) {
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            int phoneType = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                            // only valid mobile numbers are taken over
                            switch (phoneType) {
                                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                    break;
                                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                    if (phoneNumber != null)
                                        phoneNumber = phoneNumber.replace("-", "").replace(" ", "");
                                    if (validateNumber(getContext(), phoneNumber))
                                        setPhoneNumber(phoneNumber);
                                    break;
                                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                    break;
                            }
                        }
                        phoneCursor.close();
                    }
                }
                break;
            // Same result-code mapping as request 200, but with a separate set of string resources
            // read through getStringFromResource.
            case 600:
                getPresenter().onBillResult(resultCode, data);

                switch (resultCode) {
                    case -1:
                        message = getStringFromResource(R.string.canceled_by_user);
                        break;
                    case 0:
                        message = getStringFromResource(R.string.successful_pay);

                        break;
                    case 1:
                        message = getStringFromResource(R.string.failed_pay);
                        break;
                    case 2:
                        message = getStringFromResource(R.string.terminal_number_wrong);
                        break;
                    case 3:
                        message = getStringFromResource(R.string.failed_pay);
                        break;
                    case 4:
                        message = getStringFromResource(R.string.expired_module_time);
                        break;
                    case 5:
                        message = getStringFromResource(R.string.module_is_disabled);
                }
                showConfirmDialog(message);
                break;
        }
    }


}
