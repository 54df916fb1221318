package com.sollevan.ok.ui.fragment.packageservice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.packageService.packageServiceActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.gifts.available.PackageServiceDetailsFragmentNew;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.list.BuyPackageListFragment;
import com.sollevan.ok.ui.fragment.packageservice.main.PackageServiceFragment;
import com.sollevan.ok.ui.fragment.packageservice.qrCode.QrCodeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/** Job 32: partners' discount packages, buying one with points, the user's packages, and gifts. */
@RunWith(RobolectricTestRunner.class)
public class PackageServiceTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void discountPackagesAndGifts() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Discount packages");
        PackageServiceFragment partners = AppDriver.shown(main, PackageServiceFragment.class);
        View partnerList = partners.getView().findViewById(R.id.recyclerView_fr_package_service);
        AppDriver.waitFor(() -> AppDriver.texts(partnerList).contains("City Books"));
        AppDriver.click(partnerList, "Green Grocers");

        PackageServiceDetailsFragment cards = AppDriver.shown(main, PackageServiceDetailsFragment.class);
        // Not paid: the server takes no points and the app says so.
        buy(cards, "Not paid: no points were taken, so no code was given");

        AppDriver.click(partners.getView().findViewById(R.id.button_fr_package_my_service));
        BuyPackageListFragment mine = AppDriver.shown(main, BuyPackageListFragment.class);
        AppDriver.waitFor(() -> AppDriver.texts(mine.getView()).contains("Two books for one"));
        assertTrue(AppDriver.texts(mine.getView()).contains("10% off fresh fruit"));
        AppDriver.click(AppDriver.row(mine.getView().findViewById(R.id.recyclerView_fr_buy_package), "Two books for one").findViewById(R.id.row_buy_package_list_qr_code));
        QrCodeFragment qr = AppDriver.shown(main, QrCodeFragment.class);
        assertTrue(AppDriver.texts(qr.getView()).contains("TK-60002"));
        assertNotNull(((ImageView) qr.getView().findViewById(R.id.fragment_qr_code_image)).getDrawable());

        ClubServer.setPaid(true);
        ClubRun.tapMenu(main, "Gifts");
        buy(AppDriver.shown(main, PackageServiceDetailsFragmentNew.class), "Your code was registered");
    }

    /** The package service screen turned: the screen made first is let go, not kept by the reused presenter. */
    @Test
    public void theTurnedPackageServiceScreenLetsTheFirstOneGo() throws Exception {
        ClubRun.start();
        assertTrue(AppDriver.turnedLetsTheFirstGo(packageServiceActivity.class));
    }

    private static void buy(Fragment fragment, String answer) {
        View list = fragment.getView().findViewById(R.id.recyclerView_fr_package_service);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Free bread with any basket"));
        int before = ShadowDialog.getShownDialogs().size();
        AppDriver.click(AppDriver.row((RecyclerView) list, "10% off fresh fruit").findViewById(R.id.button_fr_package_buy_service));
        // The confirmation is the first material dialog shown after the press; other dialogs may show too.
        MaterialDialog[] confirm = new MaterialDialog[1];
        AppDriver.waitFor(() -> {
            java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = before; i < shown.size() && confirm[0] == null; i++) {
                confirm[0] = shown.get(i) instanceof MaterialDialog ? (MaterialDialog) shown.get(i) : null;
            }
            return confirm[0] != null;
        });
        AppDriver.click(confirm[0].getActionButton(DialogAction.POSITIVE));
        AppDriver.dialogWith(answer);
    }
}
