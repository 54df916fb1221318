/*
 * Shows the JV dashboard as a retained fragment that inflates its layout, binds the widgets with
 * ButterKnife and hands control to a presenter as soon as the view exists. The presenter fills the
 * screen through setTextViewByType, the filter icon, the profile image and the date dialogs.
 * Clicks on the filter and chart icons go back to the presenter, while the sale, return and report
 * buttons navigate directly. The filter screen opened by goToJvFilterFragment reports back through
 * onActivityResult, which passes either the chosen dates or a clear request on to the presenter.
 */
package com.sollevan.ok.ui.fragment.jv.dashboard;

import com.sollevan.ok.utility.ImageRequestOptions;
import com.sollevan.ok.utility.PersianCalendar;
import app.answer.AppConstants;
import app.answer.RequestCategories.PointTransactionType;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.ui.fragment.jv.dashboardChart.DashboardChartFragment;
import com.sollevan.ok.ui.fragment.jv.filter.JvFilterFragment;
import com.sollevan.ok.ui.fragment.jv.scan.JvScanFragment;
import com.sollevan.ok.ui.fragment.jv.transaction.main.TransactionMainFragment;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Widget fields are null until onViewCreated and again after onDestroyView, so presenter calls
 * that touch views are only valid between those two points.
 */
public class JvDashboardFragment extends CustomMasterFragment<JvDashboardContract.JvDashboardPresenter>
        implements JvDashboardContract.JvDashboardView {

    public static final String JV = "JV";

    public static JvDashboardFragment newInstance(User.WelriTiaUserInfoBean welriTiaUserInfoBean) {
        Bundle args = new Bundle();

        JvDashboardFragment fragment = new JvDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are assigned by the generated JvDashboardFragment_ViewBinding, so they must
     * stay non-private, and every id must exist in the inflated layout or binding throws.
     */
    @BindView(R.id.customView_fr_dashbord_jvName)
    CustomTextView tvJvName;
    @BindView(R.id.customView_fr_dashbord_branch)
    CustomTextView tvJvBranch;
    @BindView(R.id.customView_fr_dashbord_userName)
    CustomTextView tvUserName;
    @BindView(R.id.customView_fr_dashbord_comment)
    CustomTextView tvComment;
    @BindView(R.id.customView_fr_dashbord_like)
    CustomTextView tvLike;
    @BindView(R.id.customView_fr_dashbord_customer)
    CustomTextView tvCustomer;
    @BindView(R.id.customView_fr_dashbord_NUmberOfReturns)
    CustomTextView tvNUmberOfReturns;
    @BindView(R.id.customView_fr_dashbord_NumberOfFactor)
    CustomTextView tvNumberOfFactor;
    @BindView(R.id.customView_fr_dashbord_TotalReturnedAmount)
    PriceTextView tvReturnedAmount;
    @BindView(R.id.customView_fr_dashbord_TotalAmont)
    PriceTextView tvTotalAmount;
    @BindView(R.id.customView_fr_dashbord_DiscountAmont)
    PriceTextView tvDiscountAmount;
    @BindView(R.id.customView_fr_dashbord_NetPayAmont)
    PriceTextView tvNetPayAmount;
    @BindView(R.id.customView_fr_dashbord_TotalReceivePoint)
    CustomTextView tvTotalReceivePoint;
    @BindView(R.id.customView_fr_dashbord_TotalExportPoint)
    CustomTextView tvTotalExportPoint;

    /**
     * The chart and filter icons are both bound fields and click sources routed to OnClick.
     */
    @BindView(R.id.imageview_dashbord_toolbar_chart)
    ImageView ivChart;

    @BindView(R.id.imageview_dashbord_toolbar_filter)
    ImageView ivFilter;

    @BindView(R.id.customTextView_fr_dashboard_date)
    CustomTextView tvFromToDate;

    @BindView(R.id.customTextView_dashboard_remain)
    CustomTextView tvRemain;
    @BindView(R.id.fragment_jv_dashboard_profile_image)
    ImageView profileImage;

    /**
     * These two are not bound by ButterKnife and may be null, which is why setTextViewByType
     * checks them before writing.
     */
    private CustomTextView tvFromDate;//from date in filter
    private CustomTextView tvToDate;//to date in filter


    /**
     * Created in onViewCreated and released in onDestroyView. Because the instance is retained, a
     * fresh binding is made each time the view is recreated.
     */
    private Unbinder mUnbinder;
    private View view;

    /**
     * Creates a presenter that receives this fragment as its view.
     */
    @Override
    public JvDashboardPresenter getPresenterInstance() {
        return new JvDashboardPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToRoot false so the container attaches it; widgets are not bound yet
        // at this point.
        view = inflater.inflate(R.layout.fragment_jv_dashboard_new, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before viewCreated so that any view calls the presenter makes from
        // it reach non-null widgets.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void setTextViewByType(String text, JvDashboardContract.JvDashboardTextField textField) {
        switch (textField) {
            case Like:
                tvLike.setText(text);
                break;
            case Comment:
                tvComment.setText(text);
                break;
            case tvUserName:
                tvUserName.setText(text);
                break;
            case jvBranch:
                tvJvBranch.setText(text);
                break;
            case jvTitleName:
                tvJvName.setText(text);
                break;
            case TotalReturnedAmount:
                tvReturnedAmount.setText(text);
                break;
            case TotalAmount:
                tvTotalAmount.setText(text);
                break;
            case DiscountAmount:
                tvDiscountAmount.setText(text);
                break;
            case NetPayAmount:
                tvNetPayAmount.setText(text);
                break;
            case TotalReceivePoint:
                tvTotalReceivePoint.setText(text);
                break;
            case TotalExportPoint:
                tvTotalExportPoint.setText(text);
                break;
            case NumberOfCustomerOrJV:
                tvCustomer.setText(text);
                break;
            case NUmberOfReturns:
                tvNUmberOfReturns.setText(text);
                break;
            case NumberOfFactor:
                tvNumberOfFactor.setText(text);
                break;
            case FromToDate:
                tvFromToDate.setText(text);
                break;
            case FROM_DATE_DIALOG:
                if (tvFromDate != null)
                    tvFromDate.setText(text);
                break;
            case TO_DATE_DIALOG:
                if (tvToDate != null)
                    tvToDate.setText(text);
                break;
        }
    }


    @OnClick({R.id.fragment_jv_dashboard_submit_sale, R.id.fragment_jv_dashboard_submit_return, R.id.fragment_jv_dashboard_sale_report, R.id.fragment_jv_dashboard_return_report, R.id.imageview_dashbord_toolbar_filter, R.id.imageview_dashbord_toolbar_chart})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_jv_dashboard_submit_sale:
                // The scan screen receives its mode as the string "SALE" or "RETURN".
                goToFragmentWithoutRemovingCurrent(JvScanFragment.newInstance("SALE"));
                break;
            case R.id.fragment_jv_dashboard_submit_return:
                goToFragmentWithoutRemovingCurrent(JvScanFragment.newInstance("RETURN"));
                break;
            case R.id.fragment_jv_dashboard_sale_report:
                // The sale report is limited to three PointTransactionType codes and the return
                // report to one (Referral); TransactionMainFragment receives the list together
                // with a title string.
                ArrayList<Integer> listSales = new ArrayList<>();
                listSales.add(PointTransactionType.BuyWithConsumPoint.getType());
                listSales.add(PointTransactionType.BUY_WITH_EARN_POINT.getType());
                listSales.add(PointTransactionType.Discount.getType());
                goToFragmentWithoutRemovingCurrent(
                        TransactionMainFragment.newInstance(getStringFromResource(R.string.sale_report), listSales));
                break;
            case R.id.fragment_jv_dashboard_return_report:

                ArrayList<Integer> listReturn = new ArrayList<>();
                listReturn.add(PointTransactionType.Referral.getType());

                goToFragmentWithoutRemovingCurrent(
                        TransactionMainFragment.newInstance(getStringFromResource(R.string.return_report), listReturn));
                break;
            case R.id.imageview_dashbord_toolbar_filter:
                mPresenter.onClickFilterShowDialog();
                break;
            case R.id.imageview_dashbord_toolbar_chart:
                mPresenter.onClickChart();
                break;
            default:
                break;
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, and with it the presenter, survives configuration changes, but
        // its views do not. That is why binding is redone in onViewCreated and released in
        // onDestroyView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears every widget field and click listener, so the retained instance holds
        // no old views. A second unbind without a new bind throws IllegalStateException.
        mUnbinder.unbind();
    }


    @Override
    public void changeBackgroundFilter(boolean hasFilter) {
        if (hasFilter)
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        else
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
    }

    @Override
    public void setVisibilityChartIcon(int visibility) {
    }

    @Override
    public void setVisibilityTvRemain(int visibility) {

    }

    @Override
    public void setProfileImage(String url) {
        Glide.with(profileImage)
                .load(url)
                .apply(new ImageRequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_vector_profile))
                .into(profileImage);
    }

    @Override
    public void setTextRemain(String textRemain) {

    }

    //region navigation section
    @Override
    public void showFragmentDashboardChart() {
        goToFragmentWithoutRemovingCurrent(DashboardChartFragment.newInstance());
    }

    @Override
    public void showDateFromChoosingDialog(Calendar cal, boolean isPersian) {
        if (isPersian) {

            PersianCalendar date = new PersianCalendar();
            date.setTimeInMillis(cal.getTimeInMillis());

            DatePickerDialog datePickerDialog = new DatePickerDialog();

            // The presenter receives a PersianCalendar, which is accepted wherever a Calendar is
            // expected.
            datePickerDialog.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                PersianCalendar date1 = new PersianCalendar();
                date1.setPersianDate(year, monthOfYear, dayOfMonth);
                mPresenter.userChooseDateFromDialog(date1);
            }, date.getPersianYear(), date.getPersianMonth(), date.getPersianDay(), false, null);

            datePickerDialog.setTitleText(getStringFromResource(R.string.to_date));
            // The Persian picker is shown through the activity's framework FragmentManager, and
            // the other picker through this fragment's manager.
            datePickerDialog.show(getActivity().getFragmentManager(), "");
        } else {
            DatePickerDialogGig datePickerDialogGig = new DatePickerDialogGig();
            datePickerDialogGig.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                // Only year, month and day are set, so the result keeps the time of day at which
                // the user picked. Month is zero-based on both sides: a cal in March yields MONTH
                // 2, and picking that month returns 2.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                mPresenter.userChooseDateFromDialog(calendar);
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH), false, null);

            datePickerDialogGig.setTitle(getStringFromResource(R.string.to_date));
            datePickerDialogGig.show(getFragmentManager(), "");
        }


    }


    @Override
    public void showDateToChoosingDialog(Calendar cal, boolean isPersian) {
        if (isPersian) {
            PersianCalendar date = new PersianCalendar();
            date.setTimeInMillis(cal.getTimeInMillis());

            DatePickerDialog datePickerDialog = new DatePickerDialog();

            datePickerDialog.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                PersianCalendar date1 = new PersianCalendar();
                date1.setPersianDate(year, monthOfYear, dayOfMonth);
                mPresenter.userChooseDateToDialog(date1);
            }, date.getPersianYear(), date.getPersianMonth(), date.getPersianDay(), false, null);

            datePickerDialog.setTitleText(getStringFromResource(R.string.to_date));
            datePickerDialog.show(getActivity().getFragmentManager(), "");
        } else {
            DatePickerDialogGig datePickerDialogGig = new DatePickerDialogGig();
            datePickerDialogGig.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                mPresenter.userChooseDateToDialog(calendar);
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH), false, null);

            datePickerDialogGig.setTitle(getStringFromResource(R.string.to_date));
            datePickerDialogGig.show(getFragmentManager(), "");


        }


    }

    @Override
    public void goToJvFilterFragment(Calendar fromDate, Calendar toDate) {

        JvFilterFragment fragment = JvFilterFragment.newInstance(fromDate, toDate);
        // Request code FILTER_CODE links this request to the check in onActivityResult; both values
        // must stay the same.
        fragment.setTargetFragment(getFragment(), AppConstants.FILTER_CODE);
        goToFragmentWithoutRemovingCurrent(fragment);
    }
    //endregion


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the filter screen, SUBMIT_CODE means done, with both dates in the extras, and
        // CLEAR_CODE means the filter was cleared. Any other result code is ignored.
        if (requestCode == AppConstants.FILTER_CODE) {
            //done check
            if (resultCode == AppConstants.SUBMIT_CODE) {
                // data is read without a null check, so a SUBMIT_CODE result must carry an Intent;
                // a missing extra arrives as null.
                Calendar fromDate = (Calendar) data.getSerializableExtra("FROM_DATE");
                getPresenter().setFilterFromDate(fromDate);

                Calendar toDate = (Calendar) data.getSerializableExtra("TO_DATE");
                getPresenter().setFilterToDate(toDate);

                // Both dates are stored before the done call so that the presenter acts on the new
                // range.
                getPresenter().onClickFilterDoneDialog();
            }
            //clear check
            if (resultCode == AppConstants.CLEAR_CODE) {
                getPresenter().onClickClearFilter();
            }

        }

    }
}
