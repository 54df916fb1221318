/*
 * Screen of the available gifts, following a view–presenter split. The fragment reads the id from
 * its arguments, hands it to the presenter and reports that the view is ready. The presenter then
 * calls back to fill the list, set the title and show dialogs. Item, info, buy and back clicks all
 * go to the presenter, which decides what happens next.
 */
package com.sollevan.ok.ui.fragment.gifts.available;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.BuyCardInfo;
import com.sollevan.ok.domain.entities.PackageServiceDetails;
import com.sollevan.ok.ui.adapter.PackageServiceDetailsAdapterNew;
import com.sollevan.ok.ui.fragment.packageservice.showallpackage.ShowAllPackageFragment;

import java.util.List;

/**
 * The available gifts: the discount packages the user can buy with points. Buying asks first;
 * the answer shows the points left.
 */
public class PackageServiceDetailsFragmentNew extends CustomMasterFragment<AvailableGiftsContract.AvailableGiftsPresenterContract>
        implements AvailableGiftsContract.AvailableGiftsViewContract {

    /**
     * Argument key for the id passed to newInstance.
     */
    private static final String ID = "id";

    private RecyclerView recyclerView;
    private TextView tvTitle;

    /**
     * The id travels in the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static PackageServiceDetailsFragmentNew newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        PackageServiceDetailsFragmentNew fragment = new PackageServiceDetailsFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AvailableGiftsContract.AvailableGiftsPresenterContract getPresenterInstance() {
        // The base fragment calls this to get its presenter, which holds this view.
        return new AvailableGiftsPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Base setup runs first; its returned view is ignored in favour of the inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_packeg_service_details, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_fr_package_service);
        tvTitle = view.findViewById(R.id.customView_fr_package_details_toolbar_title);
        // Back is routed to the presenter instead of popping directly.
        view.findViewById(R.id.imageview_fr_package_toolbar_back).setOnClickListener(v -> getPresenter().onClickBack());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id must reach the presenter before viewCreated. Without arguments, viewCreated still
        // runs with no id set.
        if (getArguments() != null) {
            getPresenter().setIdFromIntent(getArguments().getString(ID));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void initAdapter(List<PackageServiceDetails> list) {
        // Each call sets a new adapter and replaces any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The item and info listeners read the PackageServiceDetails from the clicked view's tag,
        // so the adapter must tag its row views.
        recyclerView.setAdapter(new PackageServiceDetailsAdapterNew(list,
                v -> getPresenter().onClickItem((PackageServiceDetails) v.getTag()),
                v -> getPresenter().onClickInfo((PackageServiceDetails) v.getTag())));
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showDialogInfoBuyPoint(int point, String message) {
        showConfirmDialog(message);
    }

    @Override
    public void showDialogBuyPackage(PackageServiceDetails packageServiceDetails) {
        // Confirmation showing the card name. Buy hands the same package to the presenter, and
        // cancel only closes the dialog.
        new MaterialDialog.Builder(getContext())
                .content(packageServiceDetails.getDiscountCardName())
                .positiveText(getStringFromResource(R.string.buy))
                .negativeText(getStringFromResource(R.string.cancel))
                .onPositive((dialog, which) -> getPresenter().onClickBuy(packageServiceDetails))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showDialogInfoBuy(List<BuyCardInfo> cardInfo, String invoiceCode) {
        // The invoice code comes first, then one discount code per line. For example, invoice "A1"
        // with codes "X" and "Y" gives "A1\nX\nY". A null invoice code starts the text empty.
        StringBuilder message = new StringBuilder(invoiceCode == null ? "" : invoiceCode);
        if (cardInfo != null) {
            for (BuyCardInfo card : cardInfo) {
                message.append("\n").append(card.getDiscountCode());
            }
        }
        showConfirmDialog(message.toString());
    }

    @Override
    public void showDialogAllPackage(String id) {
        // The current fragment stays underneath, so going back returns here.
        goToFragmentWithoutRemovingCurrent(ShowAllPackageFragment.newInstance(id));
    }
}
