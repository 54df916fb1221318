/*
 * Logs a user in through the server rule, opens "My stocks" from the More menu, and checks the web
 * page the stock fragment loads and what its back button does.
 */
package com.sollevan.ok.ui.fragment.stock;

import static com.sollevan.ok.ui.fragment.more.MoreMenu.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.more.MoreMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Rule
    public final TestRule server = AppDriver.server(() -> MoreMenu.startLoggedIn("09120000039"));

    @Test
    public void opensTheUsersStockPageAndGoesBack() {
        MainTabActivity activity = MoreMenu.open("My stocks");
        StockFragment stock = (StockFragment) top(activity);
        WebView page = stock.requireView().findViewById(R.id.webview);
        User user = (User) UserRepository.getInstance().getUserInfo();
        // The URL must match exactly: the contact id, the logged-in mobile and the stored token,
        // as query parameters in that order.
        assertEquals("https://stock.example/?contactId=" + user.getContactId() + "&mobile=09120000039&token="
                + AppSettings.getInstance().getJwtToken(), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        AppDriver.click(stock.requireView().findViewById(R.id.linearLayout_headerView_back_button));
        // Back must remove the stock fragment from the activity's fragment manager; hiding it
        // would fail this check.
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(stock));
    }
}
