/*
 * Screen for buying mobile charge. It shows a pager of charge lists with one page per item the
 * presenter supplies, a switch between code and top-up charge, and a mobile number field that can
 * be filled from a picked contact. Before calling viewCreated, the fragment pushes its starting
 * state into the presenter: the top-up flag, a vendor code and the phone number. initViewPager,
 * setPhoneNumber and changeChargeTypeTabData are the contract's view-side entry points. Activity
 * results with request codes 200 and 300 become confirm dialogs through billResult, while contact
 * picks arrive under PICK_CONTACT.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.buy;

import app.repository.UserRepository;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.answer.RequestCategories;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.ui.adapter.viewpager.ChargeGroupAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.charge.list.ChargeListFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.draritra.paymentmodule.Model.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class ChargeFragment extends CustomMasterFragment<PaymentChargeContracts.ChargeViewCallbacks> implements PaymentChargeContracts.ChargeView {

    /**
     * Request code for the contact picker. onActivityResult acts on it only together with
     * RESULT_OK.
     */
    public static final int PICK_CONTACT = 1360;
    @BindView(R.id.fragment_charge_viewpager_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_charge_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_charge_radiogroup_charge_type)
    RadioGroup radioGroupChargeType;
    @BindView(R.id.fragment_charge_radiobutton_code_charge)
    RadioButton radioButtonCodeCharge;
    @BindView(R.id.fragment_charge_radiobutton_topup_charge)
    RadioButton radioButtonTopUpCharge;
    @BindView(R.id.fragment_charge_image_view_contact)
    ImageView imageViewContact;
    @BindView(R.id.fragment_charge_edit_text_mobile_number)
    CustomEditText editTextMobileNumber;
    public static ChargeModel mModel;
    /**
     * Holds the pages in the same order as the adapter's items, so a pager position indexes
     * straight into this list.
     */
    private ArrayList<ChargeListFragment> chargeListFragments;

    public ChargeFragment() {
        // Required empty public constructor
    }

    public static ChargeFragment newInstance() {

        Bundle args = new Bundle();

        ChargeFragment fragment = new ChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PaymentChargeContracts.ChargeViewCallbacks getPresenterInstance() {
        return new ChargePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_charge, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts in code-charge mode with a fixed default vendor; both are set
        // before viewCreated so it starts from them.
        getPresenter().setTopUpCharge(false);
        getPresenter().setVendorCode(RequestCategories.LegacyMobileVendor.HamraheAval.getCode());
        // The edit text is prefilled only when the stored primary mobile is non-null. Here the
        // number goes to the presenter, not to the field.
        if (UserRepository.getInstance().getUserInfo().getPrimaryMobile() != null) {
            getPresenter().setPhoneNumber(UserRepository.getInstance().getUserInfo().getPrimaryMobile());
        }
        radioButtonTopUpCharge.setTypeface(FontManager.getInstance().getIranSans());
        radioButtonCodeCharge.setTypeface(FontManager.getInstance().getIranSans());

        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);

        // The Done action hides the keyboard and consumes the event. Any other action returns
        // false, so the default handling still runs.
        editTextMobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(view);
                return true;
            }

            return false;
        });
        editTextMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including text set through setPhoneNumber, sends the full current
                // text to the presenter, so the presenter always holds what the field shows.
                getPresenter().setPhoneNumber(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // Sets the flag whenever the checked state changes by any route. onClick sets it as well
        // for direct clicks.
        radioButtonTopUpCharge.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getPresenter().setTopUpCharge(isChecked);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chargeListFragments != null)
            for (ChargeListFragment frag : chargeListFragments) {
                frag.onDestroyView();
            }

        // Unbinding also removes the click listeners that the binding attached.
        mUnBinder.unbind();
    }

    /**
     * Builds one ChargeListFragment per item from its index, the editable flag and its provider
     * id, and sets an adapter on the child manager. It then installs icon-only tabs and reports
     * page changes to the presenter. A null list leaves the pager untouched. Any exception thrown
     * during setup is caught and ignored, and the last-page selection after the try block still
     * runs.
     */
    @Override
    public void initViewPager(final List<ChargeItem> chargeGroupItemBeans, Boolean editable) {
        try {
            if (chargeGroupItemBeans != null) {
                chargeListFragments = new ArrayList<>();
                for (ChargeItem item : chargeGroupItemBeans) {
                    chargeListFragments.add(ChargeListFragment.newInstance(chargeGroupItemBeans.indexOf(item), editable, item.getProviderId()));
                }
                mViewPager.setAdapter(new ChargeGroupAdapter(getChildFragmentManager(), chargeGroupItemBeans, chargeListFragments));
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // The tab provider has to be set before setViewPager below, because the tabs are
                // built in that call. Each tab keeps its title text hidden and shows only the
                // icon.
                mSmartTabLayout.setCustomTabView((container, position, adapter) -> {
                    View customView = inflater.inflate(R.layout.custom_tab_icon, container, false);
                    TintableImageView imageView = (TintableImageView) customView
                            .findViewById(R.id.custom_tab_icon_image_view_big);
                    TintableTextView textView = (TintableTextView) customView
                            .findViewById(R.id.custom_tab_icon_text_view);
                    textView.setTypeface(FontManager.getInstance().getIranSans());
                    textView.setVisibility(View.GONE);
                    textView.setText(adapter.getPageTitle(position));
                    imageView.setVisibility(View.VISIBLE);

                    // Positions 0, 1 and 2 each get their own icon, and every later position
                    // shares the default one; for example, a fifth tab at position 4 shows the
                    // same icon as position 3.
                    switch (position) {
                        case 0:
                            imageView.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_taliya));
                            break;
                        case 1:
                            imageView.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_rightel));

                            break;
                        case 2:
                            imageView.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_irancell));

                            break;
                        default:
                            imageView.setBackground(ContextCompat.getDrawable(getView().getContext(), R.drawable.tab_hamrah));
                            break;
                    }

                    return customView;
                });
                mSmartTabLayout.setOnTabClickListener(position -> {
                });
                mSmartTabLayout.setViewPager(mViewPager);
                // With the limit equal to the page count, every page stays created while swiping
                // instead of being destroyed and rebuilt.
                mViewPager.setOffscreenPageLimit(chargeListFragments.size());
                // The listener goes through SmartTabLayout because the tab strip already listens
                // to the pager itself and passes page changes on to this listener.
                mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Sends the selected item and its tab to the presenter, clears any list
                        // snackbar, and then refreshes the newly selected page. The presenter
                        // update runs before that refresh.
                        getPresenter().onPageSelected(chargeGroupItemBeans.get(position), mSmartTabLayout.getTabAt(position));
                        ChargeListFragment.dismissSnackBar();

                        changeChargeTypeTabData();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } catch (Exception e) {
        }
        if (chargeGroupItemBeans != null) {
            // Opens the last page with a smooth scroll; with four items, position 3 opens. An
            // empty list gives -1, which ViewPager ignores when its adapter has no pages.
            mViewPager.setCurrentItem(chargeGroupItemBeans.size() - 1, true);
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // The field is found through the activity. setText fires the TextWatcher, so the presenter
        // receives the same number.
        CustomEditText editTextMobileNumber = getFragment().getActivity().findViewById(R.id.fragment_charge_edit_text_mobile_number);
        editTextMobileNumber.setText(phoneNumber);
    }


    @Override
    public void changeChargeTypeTabData() {
        // Null until initViewPager has received a list.
        if (chargeListFragments != null)
            chargeListFragments.get(mViewPager.getCurrentItem()).updateList();
    }

    @Override
    public void showSnackCanUse(MaxUsablePaymentCreditResponse.DataBean dataBean) {

    }

    /**
     * Choosing a charge type colours the chosen button white and the other gray, sets the
     * presenter's top-up flag, and reloads the current page's list. The contact icon only asks the
     * presenter for contact permission.
     */
    @OnClick({R.id.fragment_charge_radiobutton_code_charge, R.id.fragment_charge_radiobutton_topup_charge, R.id.fragment_charge_image_view_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_charge_radiobutton_code_charge:
                radioButtonCodeCharge.setTextColor(Color.WHITE);
                radioButtonTopUpCharge.setTextColor(getFragment().getResources().getColor(R.color.charge_text_default_gray));
                getPresenter().setTopUpCharge(false);
                changeChargeTypeTabData();
                break;
            case R.id.fragment_charge_radiobutton_topup_charge:
                radioButtonTopUpCharge.setTextColor(Color.WHITE);
                radioButtonCodeCharge.setTextColor(getFragment().getResources().getColor(R.color.charge_text_default_gray));
                getPresenter().setTopUpCharge(true);
                changeChargeTypeTabData();
                break;
            case R.id.fragment_charge_image_view_contact:
                getPresenter().askForContactPermission();
                break;
            // The drawer id is not one of the ids registered in @OnClick, so this case is never
            // reached here.
            case R.id.imageview_login_toolbar_drawer:
                drawer.openDrawer();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public boolean onBackPressed() {
        // setStatusBarColor exists only from API 21, hence the version check. It restores the
        // primary dark colour before leaving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getFragment().getActivity().getWindow().setStatusBarColor(getFragment().getResources().getColor(R.color.primary_dark));
        }
        popBackStack();
        // Closes any snackbar left open by a list page so it does not remain visible after the
        // screen is gone.
        ChargeListFragment.dismissSnackBar();
        return super.onBackPressed();
    }

    /**
     * The && checks bind tighter than ||, so each length goes with its own prefix from string
     * resources. An 11-character number needs the local prefix, a 13-character number needs the
     * international prefix, and a 12-character number or null returns false.
     */
    public static boolean validateNumber(Context context, String phoneNumber) {

        return phoneNumber != null && (phoneNumber.length() == 11 && phoneNumber.startsWith(context.getString(R.string.phone_number_prefix))
                || phoneNumber.length() == 13 && phoneNumber.startsWith(context.getString(R.string.international_phone_number_prefix)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 200 and 300 go to billResult whatever the result code. A picker result
        // needs RESULT_OK, so a cancelled pick does nothing.
        if (requestCode == 200 || requestCode == 300) {
            billResult(requestCode, resultCode, data);

        } else if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {

            //listen to data when we pick the contacts
            Uri contactData = data.getData();
            //cursor, responsible for retrieving the requested information after the query
            Cursor cursor = getFragment().getActivity().managedQuery(contactData, null, null, null, null);
            //if the cursor returns info
            if (cursor.moveToFirst()) {
                //retrieve the display name of the contact
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                //defining a string id, which is responsible for getting the id of the contact
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //defining the cursor for querying all available numbers of the contact
                Cursor phones = getFragment().getActivity().getContentResolver().query(
                        //passing the information, which points to the table where the data associated with the phone number is
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        //look for the id we already selected
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                        //no selection arguments and no sort order
                        null, null);
                // Only mobile numbers that pass validateNumber once dashes and spaces are removed
                // are used; if the contact has several, the last valid one wins.
                while (phones.moveToNext()) {
                    //a number associated with the contact, who may have multiple numbers
                    String currentNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    //identify the type of the number, whether it is a MOBILE, WORK, HOME or other number
                    int typeNumber = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    switch (typeNumber) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            // Dashes and spaces are removed before validation; for example, "12-34
                            // 5" becomes "12345", and only the cleaned form is checked and set.
                            currentNumber = currentNumber.replace("-", "").replace(" ", "");
                            if (validateNumber(getContext(), currentNumber))
                                setPhoneNumber(currentNumber);
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                            break;
                        default:
                            break;
                    }
                }
                // Only this cursor is closed here. The contact cursor came from managedQuery,
                // which leaves it to the activity.
                phones.close();
            }
        }
    }

    /**
     * Turns a payment result code into a confirm dialog after reporting it to the presenter.
     */
    private void billResult(int requestCode, int resultCode, Intent intent) {
        // A result code of 0 with no intent counts as a loading failure. For example, (0, null)
        // becomes -1, so the presenter receives -1 and the cancel message is shown. A 0 that
        // arrives with an intent stays a success.
        if (resultCode == 0 && intent == null) {
            // app loading error
            resultCode = -1;
        }
        // The presenter receives the adjusted code before any dialog appears.
        getPresenter().onBillResult(resultCode, intent);
        switch (requestCode) {
            case 200:
            case 300:
                // Codes not listed, such as 6 or -2, show no dialog. Cases 1 and 3 fall through to
                // the same error message as -6.
                switch (resultCode) {
                    case -1:
                        // app loading error  لود شدن برنامه بانک
                        showConfirmDialog(getString(R.string.cancel_action_by_cutomer));
                        break;
                    case 0:
                        // successful
                        showConfirmDialog(getString(R.string.pyment_successfull));
                        break;
                    case 2:
                        //invalid TerminalNo and AcceptorNo
                        showConfirmDialog(getString(R.string.invalid_terminal_or_acceptor_number));
                        break;
                    case 4:
                        //pan's validation problem
                        showConfirmDialog(getString(R.string.expire_date_payment));
                        break;
                    case 5:
                        //customer account is inactive
                        showConfirmDialog(getString(R.string.inactive_payment));
                        break;
                    case 1:
                        // unsuccessful
                    case 3:
                    case -6:
                        // problem in payment
                        showConfirmDialog(getString(R.string.error_in_payment));
                        // Returning here has the same effect as the break below, because nothing
                        // follows the switch.
                        return;

                }
                break;
        }
    }
}
