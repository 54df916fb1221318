package com.sollevan.ok.fragment.packageservice.details;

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
import com.sollevan.ok.adapter.PackageServiceAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.packageservice.showallpackage.ShowAllPackageFragment;
import com.sollevan.ok.model.BuyCardInfo;
import com.sollevan.ok.model.JointVentureCardInfo;
import com.sollevan.ok.model.PackageServiceDetails;
import com.sollevan.ok.utility.FontManager;

import java.util.List;

/**
 * Lists the packages of one card and shows the buy-confirmation and result dialogs when the
 * presenter asks.
 */
public class PackageServiceDeTailsFragment extends BaseFragment implements PackageServiceContract.PackageServiceView {
    @BindView(R.id.recyclerView_fr_package_service)
    RecyclerView recyclerView;
    @BindView(R.id.customView_fr_package_details_toolbar_title)
    CustomTextView tvTitle;
    private PackageServiceContract.PackageServicePresenter presenter;
    private Unbinder unbinder;

    public static PackageServiceDeTailsFragment newInstance(JointVentureCardInfo item) {
        Bundle args = new Bundle();
        // The key "item" must match the key read back in onViewCreated.
        args.putParcelable("item", item);

        PackageServiceDeTailsFragment fragment = new PackageServiceDeTailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_packeg_service_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView. The unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter = new PackageServicePresenterImpl(this);
        // Without arguments the presenter gets no card info but still loads packages.
        if (getArguments() != null) {
            presenter.setCardInfo((JointVentureCardInfo) getArguments().getParcelable("item"));
        }
        presenter.loadPackages();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, but the presenter is still replaced in
        // onViewCreated whenever the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.imageview_fr_package_toolbar_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imageview_fr_package_toolbar_back:
                presenter.onBackClick();
                break;
        }
    }

    @Override
    public void showPackages(List<PackageServiceDetails> packageServiceDetails) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PackageServiceAdapter(packageServiceDetails, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each buy button must carry its PackageServiceDetails as its tag. The cast fails
                // if the tag has another type.
                PackageServiceDetails packageServiceDetails = (PackageServiceDetails) v.getTag();
                presenter.onBuyClick(packageServiceDetails);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The show-all button follows the same tag rule as the buy button.
                PackageServiceDetails packageServiceDetails = (PackageServiceDetails) v.getTag();
                presenter.onShowAllClick(packageServiceDetails);
            }
        }));
    }

    @Override
    public void showPurchaseDialog(final PackageServiceDetails packageServiceDetails) {
        new MaterialDialog.Builder(getContext())
                .a("خرید بسته")
                .b(true)
                .a(true)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("بلی")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // The purchase runs only from this callback. The other callback just
                        // dismisses the dialog.
                        presenter.buyPackage(packageServiceDetails);
                    }
                })
                .d("خیر")
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dialog.dismiss();
                    }
                })
                .b("ایا مایل به خرید این بسته هستید ؟\n" +
                        " در صورت پاسخ مثبت میزان امتیاز مورد نظر از شما کسر خواهد شد.")
                .c();
    }

    @Override
    public void showPurchaseResult(List<BuyCardInfo> buyCardInfos, String message) {

        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the dialog.
        String messageS = ""+message;
        new MaterialDialog.Builder(getContext())
                .b(true)
                .a(true)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .d("متوجه شدم.")
                .c(GravityEnum.END)
                .b(messageS)
                .b(GravityEnum.START)
                .c(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dialog.dismiss();
                        // Closing the result dialog also leaves this screen, whatever the purchase
                        // outcome was.
                        goBack();
                    }
                })
                .c();
    }

    @Override
    public void openShowAllPackages(String fund) {
        // This replaces rather than adds, so the details screen is swapped out of the package
        // container.
        replaceFragment(ShowAllPackageFragment.newInstance(fund), "ShowAllPackageFragment", R.id.container_packageService);
    }

    @Override
    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }
}
