package ir.draritra.paymentmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sollevan.ok.ui.fragment.club.ClubRun;

import ir.draritra.paymentmodule.Model.TopupItem;
import ir.draritra.paymentmodule.Screen.Main.View_Main;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 46: the payment module's calls and its payment screen, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SadadPayTest.CleanPhone.class, instrumentedPackages = "rootcheck")
public class SadadPayTest {

    /** The phone the payment runs on has no su on its search paths (the test machine's own PATH has one). */
    @Implements(className = "rootcheck.RootFileChecker", isInAndroidSdk = false)
    public static class CleanPhone {
        @Implementation
        protected static boolean canFindSu() {
            return false;
        }

        @Implementation
        protected static boolean canFindSu2() {
            return false;
        }
    }

    private Activity caller;

    @Before
    public void start() throws Exception {
        ClubServer.start(0);
        System.setProperty("club.server.url", ClubServer.getUrl());
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        ClubRun.stop();
    }

    @Test
    public void payATopUpOnTheModulesScreen() throws Exception {
        ShadowBuild.setManufacturer("Samsung");
        List<TopupItem> items = new ArrayList<>();
        SadadPay.getAvailableTopupItems(caller, new SadadPay.GetAvailableTopupItemsCallback() {
            @Override
            public void onGetAvailableTopupItemsCallbackSuccess(List<TopupItem> list) {
                items.addAll(list);
            }

            @Override
            public void onGetAvailableTopupItemsCallbackError(String errMsg) {
            }
        });
        ClubRun.waitUntil(() -> !items.isEmpty());
        assertEquals(3, items.size());

        SadadPay.setup_topupcharge(caller, "09121234567", "0919", 50000, 3, "09121234567", 1001L, "1234567", "870012345", null);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<View_Main> controller = Robolectric.buildActivity(View_Main.class, intent).setup();
        View_Main screen = controller.get();
        View root = screen.getWindow().getDecorView();
        ClubRun.waitUntil(() -> ClubServer.getReceived("GetTopupServices").size() > 1 && ClubRun.texts(root).toString().contains("Direct top-up"));
        System.out.println("SCREEN " + ClubRun.texts(root) + " toast " + ShadowToast.getTextOfLatestToast());
        for (String p : new String[]{"GetSdkConfig", "VerifyMerchant", "BaleRegisteration", "GetCardList", "GetTopupServices"}) {
            System.out.println("GOT " + p + " " + ClubServer.getReceived(p));
        }
        ((EditText) screen.findViewById(R.id.am_pan_Et)).setText("6037991234561235");
        ((EditText) screen.findViewById(R.id.am_pin2_Et)).setText("12345");
        ((EditText) screen.findViewById(R.id.am_cvv2_Et)).setText("123");
        ((EditText) screen.findViewById(R.id.am_expireDateMonth_Et)).setText("03");
        ((EditText) screen.findViewById(R.id.am_expireDateYear_Et)).setText("07");
        screen.findViewById(R.id.am_pay_Bt).performClick();
        ClubRun.waitUntil(() -> !ClubServer.getReceived("TopupRequest_Backend").isEmpty());
        ClubRun.waitUntil(() -> false);
        System.out.println("UNPAID " + ClubServer.getReceived("TopupRequest_Backend"));
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            System.out.println("DIALOG " + d.isShowing() + " " + ClubRun.texts(d.getWindow().getDecorView()));
        }
        ClubServer.setPaid(true);
        screen.findViewById(R.id.am_pay_Bt).performClick();
        ClubRun.waitUntil(() -> !ClubServer.getReceived("TopupVerify_Backend").isEmpty());
        ClubRun.idle();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            System.out.println("DIALOG2 " + d.isShowing() + " " + ClubRun.texts(d.getWindow().getDecorView()));
        }
    }
}
