package com.sollevan.ok.ui.fragment.mangecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.card.CardActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.mangecard.add.ManageCardAddFragment;
import com.sollevan.ok.ui.fragment.mangecard.bank.ManageCardBankFragment;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 45: the club menu's card screen: the user's bank cards, confirming, removing and adding one. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void listRemoveAndAddCards() throws Exception {
        FragmentActivity main = ClubRun.start();
        View list = openCards(main);
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("Bank: Melli", "6037-9912-3456-7890", "Confirmed", "Not confirmed")));

        // A card not yet confirmed is confirmed by a small payment on the payment page.
        AppDriver.click(AppDriver.inRow(list, "6104-3377-1234-5678", R.id.iv_active_card_bank));
        AppDriver.click(AppDriver.dialogWith("Message active").findViewById(R.id.textView_dialog_button));
        WebViewFragment page = AppDriver.shown(main, WebViewFragment.class);
        String url = shadowOf((WebView) page.getView().findViewById(R.id.fragment_web_view_web_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("plan=user_card_authenticate") && url.endsWith("contact_id=c-100246"));
        page.popBackStack();
        AppDriver.idle();

        AppDriver.click(AppDriver.inRow(list, "6104-3377-1234-5678", R.id.iv_remove_card_bank));
        AppDriver.click(AppDriver.dialogWith("Sure removing card").findViewById(R.id.textView_dialog_button));
        AppDriver.waitFor(() -> !ClubServer.getReceived("MasterData/DeleteCreditCard").isEmpty());
        assertEquals("6104337712345678", ClubServer.getReceived("MasterData/DeleteCreditCard").get(0).get("CreditCardNumber").getAsString());
        AppDriver.waitFor(() -> "Your card was removed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("6037-9912-3456-7890") && !AppDriver.texts(list).contains("6104-3377-1234-5678")));

        // The server keeps a bank card: the add button asks which kind, the bank one is entered.
        ManageCardAddFragment add = openAdd(main, R.id.btb_bank_card);
        enter(add, "6219", "8610", "22");
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        assertEquals("Invalid card", ShadowToast.getTextOfLatestToast());
        enter(add, "6219", "8610", "2233", "4455");
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("6219-8610-2233-4455"));
        // Its bank is the one whose cards begin with 621986.
        assertTrue(AppDriver.texts(list).contains("Bank: Saman Bank"));
        assertEquals(1, ClubServer.getReceived("MasterData/CreateCreditCard").size());
        assertEquals("Your card was saved", ShadowToast.getTextOfLatestToast());
        // A card added is removed as well.
        AppDriver.click(AppDriver.inRow(list, "6219-8610-2233-4455", R.id.iv_remove_card_bank));
        AppDriver.click(AppDriver.dialogWith("Sure removing card").findViewById(R.id.textView_dialog_button));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("6037-9912-3456-7890") && !AppDriver.texts(list).contains("6219-8610-2233-4455")));

        // A club card is given to the user's number.
        add = openAdd(main, R.id.btn_card_ok);
        enter(add, "9830", "0055", "6677", "8899");
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        AppDriver.waitFor(() -> "Success register card".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("09121234567", ClubServer.getReceived("MasterData/AllocationCard").get(0).get("PrimaryMobile").getAsString());
    }

    @Test
    public void cardNumberRulesAndServerRefusals() throws Exception {
        FragmentActivity main = ClubRun.start();
        // The card activity holds the same card screen.
        FragmentActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        View list = AppDriver.shown(cards, ManageCardBankFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("6104-3377-1234-5678"));
        ManageCardAddFragment add = openAdd(cards, R.id.btb_bank_card);
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        assertEquals("Input your number card", ShadowToast.getTextOfLatestToast());
        enter(add, "6219", "8610", "2233", "445");
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        assertEquals("Invalid card", ShadowToast.getTextOfLatestToast());
        assertTrue(ClubServer.getReceived("MasterData/CreateCreditCard").isEmpty());
        // Persian digits are sent as plain ones; the server refuses the card and its reason shows.
        ClubServer.setAnswer("MasterData/CreateCreditCard", "{\"Success\":false,\"SuccessStatus\":2,\"Message\":\"This card is already saved\"}");
        enter(add, "۶۲۱۹", "۸۶۱۰", "۲۲۳۳", "۴۴۵۵");
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        AppDriver.dialogWith("This card is already saved");
        assertEquals("6219861022334455", ClubServer.getReceived("MasterData/CreateCreditCard").get(0).get("CreditCardNumber").getAsString());

        // A refused identification request (status 1) ends the session: its message shows, the user is out.
        ClubServer.setAnswer("SaleManagement/RequestCustomerIdentificationCode", "{\"Success\":false,\"SuccessStatus\":1,\"Message\":\"Your session has ended\"}");
        ClubRun.tapMenu(main, "My cards");
        AppDriver.dialogWith("Your session has ended");
        assertNull(UserRepository.getInstance().getUserInfo());
    }

    @Test
    public void aNewCardShowsItsBank() throws Exception {
        FragmentActivity main = ClubRun.start();
        View list = openCards(main);
        ManageCardAddFragment add = openAdd(main, R.id.btb_bank_card);
        enter(add, "5022", "2910", "1234", "5678");
        AppDriver.click(add.getView().findViewById(R.id.customButton_fr_card_send_btn));
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("5022-2910-1234-5678"));
        // The bank whose cards begin with 502229.
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("Bank: Pasargad Bank"));
    }

    @Test
    public void aReturnLinkWithoutAStatusIsNotPaid() throws Exception {
        FragmentActivity main = ClubRun.start();
        View list = openCards(main);
        AppDriver.click(AppDriver.inRow(list, "6104-3377-1234-5678", R.id.iv_active_card_bank));
        AppDriver.click(AppDriver.dialogWith("Message active").findViewById(R.id.textView_dialog_button));
        WebView page = AppDriver.shown(main, WebViewFragment.class).getView().findViewById(R.id.fragment_web_view_web_view);
        // A return link without its status, or a phone link, is taken as not paid.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "okclub://payment"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:02112345678"));
        AppDriver.dialogWith("Unsuccessful payment");
    }

    /** The club menu's "My cards": the card list, once it shows the user's cards. */
    private static View openCards(FragmentActivity main) {
        ClubRun.tapMenu(main, "My cards");
        View list = AppDriver.shown(main, ManageCardBankFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("6104-3377-1234-5678"));
        return list;
    }

    static ManageCardAddFragment openAdd(FragmentActivity main, int kind) {
        AppDriver.click(main.findViewById(R.id.imageview_crdlist_toolbar_add));
        AppDriver.idle();
        AppDriver.click(AppDriver.dialogWith("Bank").findViewById(kind));
        return AppDriver.shown(main, ManageCardAddFragment.class);
    }

    static void enter(ManageCardAddFragment add, String... parts) {
        int[] ids = {R.id.matrialEditText_card_number1, R.id.matrialEditText_card_number2, R.id.matrialEditText_card_number3, R.id.matrialEditText_card_number4};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) add.getView().findViewById(ids[i])).setText(i < parts.length ? parts[i] : "");
        }
        AppDriver.idle();
    }
}
