package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main.EniacChargeFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy.EniacBuyInternetFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 41: top-up and internet packages through the operator service, paid on the payment page. */
@RunWith(RobolectricTestRunner.class)
public class EniacTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void topUpAndInternetThroughTheOperatorService() throws Exception {
        FragmentActivity main = ClubRun.start();
        open(main, "Operator top-up");
        EniacChargeFragment charge = AppDriver.shown(main, EniacChargeFragment.class);
        View types = main.findViewById(R.id.recycler_type);
        AppDriver.waitFor(() -> AppDriver.texts(types).contains("Special top-up"));
        // A mistake: a custom amount under the operator's minimum.
        ((EditText) main.findViewById(R.id.fragment_charge_edit_text_custom)).setText("5000");
        AppDriver.click(main.findViewById(R.id.text_view_custom_value_confirm));
        AppDriver.idle();
        assertEquals("Minimum payment", ShadowToast.getTextOfLatestToast());

        AppDriver.click(types, "Normal top-up");
        AppDriver.click(AppDriver.inRow(types, "50,000 credit", R.id.text_view_buy));
        WebView page = pay(main, 1);
        assertEquals("919-n-50", ClubServer.getReceived("SavePayment").get(0).get("EniacChargeCode").getAsString());
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("order_id=60001&payment_type=804320000&plan=user_charge&price=50000"));
        // The payment page is the bank's; its return link carries the result: first not paid, then paid.
        result(page, "okclub://payment?status=0&message=Not%20paid", "Not paid");
        assertEquals(0, charge.getViewPager().getCurrentItem());
        AppDriver.click(AppDriver.inRow(types, "20,000 credit", R.id.text_view_buy));
        result(pay(main, 2), "okclub://payment?status=1", "Successful payment");
        assertEquals(1, charge.getViewPager().getCurrentItem());

        // Back on the main tabs, as a user goes, then to the operator's internet packages.
        main.onBackPressed();
        AppDriver.idle();
        open(main, "Operator internet");
        EniacBuyInternetFragment internet = AppDriver.shown(main, EniacBuyInternetFragment.class);
        View packages = internet.getView().findViewById(R.id.recycler_internet);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(packages).contains("1 GB for a day")));
        View kinds = internet.getView().findViewById(R.id.recycler_internet_type);
        assertEquals(java.util.Arrays.asList("Credit", "Data"), AppDriver.texts(kinds));
        AppDriver.click(kinds, "Data");
        assertTrue(AppDriver.texts(packages).contains("3 GB data for a week"));
        assertTrue(!AppDriver.texts(packages).contains("1 GB for a day"));
        AppDriver.click(AppDriver.inRow(packages, "3 GB data for a week", R.id.gridview_text_buy));
        page = pay(main, 3);
        assertEquals("req-103", ClubServer.getReceived("SavePayment").get(2).get("requestId").getAsString());
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("payment_type=804320001&plan=user_charge&price=27250"));
    }

    @Test
    public void customAmountsWithinTheOperatorsLimits() throws Exception {
        FragmentActivity main = ClubRun.start();
        open(main, "Operator top-up");
        View types = main.findViewById(R.id.recycler_type);
        AppDriver.waitFor(() -> AppDriver.texts(types).contains("Special top-up"));
        EditText custom = main.findViewById(R.id.fragment_charge_edit_text_custom);
        custom.setText("3000000");
        AppDriver.click(main.findViewById(R.id.text_view_custom_value_confirm));
        AppDriver.idle();
        assertEquals("Maximum payment", ShadowToast.getTextOfLatestToast());
        // Nothing and zero are passed over without a word.
        int toasts = ShadowToast.shownToastCount();
        custom.setText("0");
        AppDriver.click(main.findViewById(R.id.text_view_custom_value_confirm));
        AppDriver.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The second operator takes no custom amount: its row goes, its own top-ups show.
        android.view.ViewGroup operators = main.findViewById(R.id.recycler_operator);
        AppDriver.texts(operators);
        AppDriver.click(operators.getChildAt(1).findViewById(R.id.image_view));
        AppDriver.idle();
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout_custom).getVisibility());
        assertTrue(AppDriver.texts(types).contains("Direct top-up"));
        AppDriver.click(operators.getChildAt(0).findViewById(R.id.image_view));
        AppDriver.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_custom).getVisibility());
        // Back at the first operator, an amount within the limits is bought as the user's own amount;
        // in the Persian interface the field shows it in Persian digits.
        AppSettings.getInstance().setLanguage("fa");
        custom.setText("25000");
        assertEquals("\u06f2\u06f5,\u06f0\u06f0\u06f0", custom.getText().toString());
        AppDriver.click(main.findViewById(R.id.text_view_custom_value_confirm));
        pay(main, 1);
        assertEquals("DESIRE", ClubServer.getReceived("SavePayment").get(0).get("ChargeType").getAsString());
        assertEquals(25000, ClubServer.getReceived("SavePayment").get(0).get("Amount").getAsInt());
    }

    @Test
    public void aThirdOperatorsPricesInTheColoursOfItsTopUpKinds() throws Exception {
        ClubServer.setAnswer("GetEniacMobileCharge", "{\"data\": {\"eniacOperator\": [{\"code\": \"3\", \"providerCode\": \"921\","
                + " \"activeImageUrl\": \"${server}/files/menu-charge.png\", \"deactiveImageUrl\": \"${server}/files/menu-charge.png\", \"customCharge\": false,"
                + " \"eniacType\": [{\"operatorCode\": \"3\", \"name\": \"Normal top-up\", \"description\": \"Credit added to the line\", \"eniacPrice\": [{\"price\": 20000,"
                + " \"code\": \"921-n-20\", \"typeCode\": \"normal\", \"typeCodeDesc\": \"Normal top-up\", \"operatorCode\": \"3\", \"providerCode\": \"921\", \"description\": \"20,000 credit\"}]}]}]}}");
        FragmentActivity main = ClubRun.start();
        open(main, "Operator top-up");
        View types = main.findViewById(R.id.recycler_type);
        AppDriver.waitFor(() -> AppDriver.texts(types).contains("Normal top-up"));
        AppDriver.click(types, "Normal top-up");
        assertEquals(R.drawable.charge_type_eniac_rightel, shadowOf(AppDriver.inRow(types, "Normal top-up", R.id.relativeLayout).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.charge_item_rightel, shadowOf(AppDriver.inRow(types, "20,000 credit", R.id.relativeLayout_price).getBackground()).getCreatedFromResId());
        // Its payment bar too.
        AppDriver.click(AppDriver.inRow(types, "20,000 credit", R.id.text_view_buy));
        AppDriver.waitFor(() -> main.findViewById(R.id.charge_payment_snackbar_button_ok) != null);
        assertEquals(R.drawable.charge_item_rightel_pay_button, shadowOf(main.findViewById(R.id.charge_payment_snackbar_button_ok).getBackground()).getCreatedFromResId());
    }

    private static void open(FragmentActivity main, String item) {
        ((MainTabActivity) main).setCurrentItem(0);
        AppDriver.idle();
        AppDriver.click(AppDriver.row(AppDriver.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler), item));
    }

    /** Confirms the shown purchase; the app saves the payment and opens the payment page. */
    private static WebView pay(FragmentActivity main, int saved) {
        AppDriver.waitFor(() -> main.findViewById(R.id.charge_payment_snackbar_button_ok) != null);
        AppDriver.click(main.findViewById(R.id.charge_payment_snackbar_button_ok));
        AppDriver.waitFor(() -> ClubServer.getReceived("SavePayment").size() == saved);
        return AppDriver.shown(main, WebViewFragment.class).getView().findViewById(R.id.fragment_web_view_web_view);
    }

    /** The payment page sends the app its return link; the app shows the result and goes on when it is confirmed. */
    private static void result(WebView page, String link, String message) {
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        AppDriver.click(AppDriver.dialogWith(message).findViewById(R.id.textView_dialog_button));
        AppDriver.idle();
    }
}
