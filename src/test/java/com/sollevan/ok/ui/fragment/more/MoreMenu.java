/*
 * Sets up a logged-in state by making, in order, the server calls the app makes at start, then
 * builds the main tab activity that reads that state. startLoggedIn must run before open or main.
 * It fills MenuRepository, AppSettings and DictionaryRepository, logs in through two one-time-code
 * steps, and stores the user, token and login flag. open and main then build MainTabActivity, and
 * top reads the last fragment its manager holds.
 */
package com.sollevan.ok.ui.fragment.more;

import androidx.fragment.app.Fragment;

import app.answer.AppConstants;
import app.filter.AppSettings;
import app.repository.DictionaryRepository;
import app.repository.MenuRepository;
import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryRequest;
import com.sollevan.ok.platform.network.service.ApiRequests;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.List;

import server.ClubServer;

/**
 * Brings tests to the main screen as the app does: the stand-in server, the menu, settings and
 * dictionary the splash stores, a country and language (English) as the selector keeps them, a
 * user logged in by one-time code; then opens an item of the More tab.
 */
public final class MoreMenu {

    public static void startLoggedIn(String mobile) throws Exception {
        // freshInstall runs first, so nothing an earlier test stored remains when the settings
        // below are written.
        AppDriver.freshInstall();
        // ButterKnife's click listener turns itself back on by a post to the main looper; a post an
        // earlier test left unrun would keep every bound click off in this JVM.
        AppDriver.enableClicks();
        RetrofitFactory factory = new RetrofitFactory();
        GeneralApi general = factory.initRetrofit(AppConstants.MAIN_URL).create(GeneralApi.class);
        // Clearing first keeps earlier menu entries from mixing with the ones saved next.
        MenuRepository.clearMenuSettings();
        // blockingFirst waits on this thread for the first answer, so each value is stored before
        // the next call uses it.
        MenuRepository.saveMenuSetting(general.getMenuSetting(new BaseServerRequest()).blockingFirst().getData());
        AppSettings.getInstance().setBaseSetting(general.getBaseSetting("fa").blockingFirst());
        // The second entry of the country list is taken; a list with fewer than two entries throws
        // here.
        CountryAndLanguageBean country = general.getCountryAndLanguage(new BaseServerRequest()).blockingFirst().getData().getCountryAndLanguage().get(1);
        // The abbreviation is lowercased before it is stored as the app language.
        AppSettings.getInstance().setLanguage(country.getLanguageAbbreviationCode().toLowerCase());
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", country, true);
        AppSettings.getInstance().setLanguageSelected(true);
        DictionaryRepository.saveItems(general.getLanguageDictionary(new GetLanguageDictionaryRequest()).blockingFirst().getData());
        MasterDataApi master = factory.initRetrofit(AppConstants.MAIN_URL).create(MasterDataApi.class);
        JSONObject json = new JSONObject().put("PrimaryMobile", mobile);
        master.loginOTPStep1(ApiRequests.body(json)).blockingFirst();
        // Step 1 makes the server keep a code for this mobile. Reading it back and adding it to
        // the same JSON object makes step 2 send both the mobile and the code.
        json.put("VerificationCode", ClubServer.getLastCode(mobile));
        User user = master.loginOTPStep2(ApiRequests.body(json)).blockingFirst().Data;
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
        // The user is stored before the token and the login flag, and the flag is set last.
        AppSettings.getInstance().saveJvData(user.getWelriTiaUserInfo());
        AppSettings.getInstance().setJwtToken(user.getJwtToken());
        AppSettings.getInstance().setLogin(true);
    }

    /** Opens the main screen, goes to the More tab and taps the item with the given name. */
    public static MainTabActivity open(String name) {
        MainTabActivity activity = main();
        // Page index 4 is where the More tab's panel lives. idle lets the page build its list
        // before row searches it for the name.
        activity.viewPager.setCurrentItem(4);
        AppDriver.idle();
        AppDriver.click(AppDriver.row(activity.findViewById(R.id.rv_panel), name));
        return activity;
    }

    /** Opens the main screen, on its club tab. */
    public static MainTabActivity main() {
        // windowFocusChanged(true) gives the built activity window focus after setup. idle then
        // runs what its start posted.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().windowFocusChanged(true).get();
        AppDriver.idle();
        return activity;
    }

    /** The fragment shown on top of the main screen. */
    public static Fragment top(MainTabActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the top one. With no fragments,
        // get(-1) throws.
        return fragments.get(fragments.size() - 1);
    }
}
