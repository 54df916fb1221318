/*
 * Lists the packages of a joint-venture card, banner or account and lets the user buy them or read
 * their details. A presenter built by getPresenterInstance holds the logic. This fragment only
 * forwards its arguments and clicks to it, and it renders whatever the presenter asks for: the
 * title, the list, confirm and info dialogs, or the all-packages screen. The newInstance overloads
 * differ only in which argument keys they fill, and keys they leave unset read back as null. The
 * instance is retained across configuration changes while its views are rebound each time.
 */
package com.sollevan.ok.ui.fragment.packageservice.details;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.BuyCardInfo;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.PackageServiceDetails;
import com.sollevan.ok.ui.adapter.PackageServiceDetailsAdapter;
import com.sollevan.ok.ui.fragment.gifts.available.AvailableGiftsContract;
import com.sollevan.ok.ui.fragment.gifts.available.AvailableGiftsPresenterImpl;
import com.sollevan.ok.ui.fragment.packageservice.showallpackage.ShowAllPackageFragment;
import com.sollevan.ok.utility.FontManager;

import java.util.List;

public class PackageServiceDetailsFragment extends CustomMasterFragment<AvailableGiftsContract.AvailableGiftsPresenterContract> implements AvailableGiftsContract.AvailableGiftsViewContract {
    @BindView(R.id.recyclerView_fr_package_service)
    RecyclerView recyclerView;
    @BindView(R.id.customView_fr_package_details_toolbar_title)
    CustomTextView tvTitle;
    private AvailableGiftsContract.AvailableGiftsPresenterContract presenter;
    private Unbinder unbinder;

    /**
     * This overload sets only "item" and "city", so the presenter receives null for id, title and
     * accountId.
     */
    public static PackageServiceDetailsFragment newInstance(JointVentureCardInfoNew item, City city) {
        Bundle args = new Bundle();
        args.putParcelable("item", item);
        args.putParcelable("city", city);

        PackageServiceDetailsFragment fragment = new PackageServiceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PackageServiceDetailsFragment newInstance(String id) {
        return newInstance(id, null);
    }

    public static PackageServiceDetailsFragment newInstance(String id, String title) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);

        PackageServiceDetailsFragment fragment = new PackageServiceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With fromBanner the id is a banner's card id, as in newInstance(id, title); otherwise it is
     * the account whose packages are listed.
     */
    public static PackageServiceDetailsFragment newInstance(String id, String title, boolean fromBanner) {
        // For example, newInstance("7", "t", true) stores id "7" and accountId null, while
        // newInstance("7", "t", false) stores id null and accountId "7"; the title is stored
        // either way.
        PackageServiceDetailsFragment fragment = newInstance(fromBanner ? id : null, title);
        // getArguments is never null here because the newInstance call above has just set the
        // arguments.
        fragment.getArguments().putString("accountId", fromBanner ? null : id);
        return fragment;
    }

    @Override
    public AvailableGiftsContract.AvailableGiftsPresenterContract getPresenterInstance() {
        // The presenter is given this fragment as its view, so its callbacks land on the methods
        // below.
        return new AvailableGiftsPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_packeg_service_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before the presenter is used so views such as tvTitle exist if
        // viewCreated calls setTitle or initAdapter right away.
        unbinder = ButterKnife.bind(this, view);
        presenter = getPresenter();
        // Every key is passed through even when unset, and null signals to the presenter that the
        // value is absent.
        if (getArguments() != null) {
            presenter.setJointVentureList((JointVentureCardInfoNew) getArguments().getParcelable("item"));
            presenter.setCityFromIntent((City) getArguments().getParcelable("city"));
            presenter.setIdFromIntent(getArguments().getString("id"));
            presenter.setBannerTitle(getArguments().getString("title"));
            presenter.setAccountId(getArguments().getString("accountId"));
        }
        // viewCreated comes after all the setters so the presenter has its full input before it
        // starts work.
        presenter.viewCreated();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so fields such as presenter outlive
        // the view, while the views themselves are unbound and rebound.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and tvTitle, and calling it a second time would throw.
        unbinder.unbind();
    }


    @OnClick(R.id.imageview_fr_package_toolbar_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imageview_fr_package_toolbar_back:
                presenter.onClickBack();
                break;
        }
    }

    @Override
    public void initAdapter(List<PackageServiceDetails> packageServiceDetails) {
        // A new layout manager and adapter are set on each call, replacing any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PackageServiceDetailsAdapter(packageServiceDetails, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners expect the clicked view's tag to hold its PackageServiceDetails;
                // any other tag type would fail the cast.
                PackageServiceDetails packageServiceDetails = (PackageServiceDetails) v.getTag();
                presenter.onClickItem(packageServiceDetails);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageServiceDetails packageServiceDetails = (PackageServiceDetails) v.getTag();
                presenter.onClickInfo(packageServiceDetails);
            }
        }));
    }

    @Override
    public void showDialogBuyPackage(final PackageServiceDetails packageServiceDetails) {
        new MaterialDialog.Builder(getContext())
                .title("خرید بسته")
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText("بلی")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        presenter.onClickBuy(packageServiceDetails);
                    }
                })
                .negativeText("خیر")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dialog.dismiss();
                    }
                })
                .content("ایا مایل به خرید این بسته هستید ؟\n" +
                        " در صورت پاسخ مثبت میزان امتیاز مورد نظر از شما کسر خواهد شد.")
                .show();
    }

    @Override
    public void showDialogInfoBuy(List<BuyCardInfo> buyCardInfos, String message) {

        String messageS = ""+message;
        new MaterialDialog.Builder(getContext())
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .negativeText("متوجه شدم.")
                .buttonsGravity(GravityEnum.END)
                .content(messageS)
                .contentGravity(GravityEnum.START)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    // Whichever button closes this dialog also pops the back stack, so reading the
                    // result leaves this screen.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dialog.dismiss();
                        popBackStack();
                    }
                })
                .show();
    }

    @Override
    public void showDialogAllPackage(String fund) {
        // The all-packages screen is opened on top while this fragment is kept, so going back
        // returns here.
        goToFragmentWithoutRemovingCurrent(ShowAllPackageFragment.newInstance(fund));
    }

    @Override
    public void showDialogInfoBuyPoint(int point, String message) {
        // Reuses the info dialog with just the message, so closing it also pops the back stack.
        showDialogInfoBuy(null, message);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
