/*
 * Shared setup and helpers for the partner-screen tests. logIn prepares state before any activity
 * exists: it calls the server's country, OTP step 1 and step 2 endpoints through its own Retrofit
 * client and stores the results in AppSettings and UserRepository. toMainTabs then starts the app
 * on this instance's AppDriver and gets past the feedback prompt. The static helpers find
 * fragments and lists and walk the Branches tab's city picker; they take the MainTabActivity that
 * toMainTabs returns.
 */
package com.sollevan.ok.ui.fragment.agreement;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.webapiresponse.LoginResponse;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.beforSelectCity.BeforeSelectCityFragment;
import com.sollevan.ok.ui.fragment.agreement.branchMain.BranchMainFragment;
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;
import com.sollevan.ok.ui.fragment.agreement.jointVenture.AgreementJointVentureListFragment;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;
import com.sollevan.ok.ui.fragment.feedback.main.FeedBackFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;


import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ClubServer;

/**
 * Runs the app for the partner screens' tests: the stand-in server, a chosen language and a user
 * logged in by one-time code as the app's own login stores one, then the splash up to the main tabs.
 */
public final class PartnersRun {

    /**
     * Unlike StartTest's silent driver, this one prints to standard output.
     */
    public final AppDriver app = new AppDriver(System.out);

    /** Chooses English in Iran and logs in by one-time code, as the selector and OTP screens do. */
    public static void logIn() throws Exception {
        // A separate client at the server's URL, with Gson and RxJava 2 adapters, lets each call
        // run synchronously through blockingFirst.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ClubServer.getUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // Index 1 of the server's country-and-language list is saved under the selector's key as
        // the English-in-Iran choice, so reordering that list changes what is saved.
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", retrofit.create(GeneralApi.class)
                .getCountryAndLanguage(new BaseServerRequest()).blockingFirst().getData().getCountryAndLanguage().get(1), true);
        // Language selected and first visit false are what make the splash skip the selector and
        // intro.
        AppSettings.getInstance().setLanguage("en");
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
        MasterDataApi api = retrofit.create(MasterDataApi.class);
        // The same JSON object is reused, so step 2 sends the mobile number plus the verification
        // code.
        JSONObject json = new JSONObject().put("PrimaryMobile", "09121234567");
        api.loginOTPStep1(body(json)).blockingFirst();
        // The code is the one the server last issued for this number in step 1.
        json.put("VerificationCode", ClubServer.getLastCode("09121234567"));
        LoginResponse login = api.loginOTPStep2(body(json)).blockingFirst();
        // Storing the user and its JWT token, as the app's login does, is what routes the splash
        // to the main tabs.
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(login.Data);
        AppSettings.getInstance().setJwtToken(login.Data.getJwtToken());
    }

    /**
     * From the splash to the main tabs. The member has a purchase awaiting feedback, which the club
     * tab asks for first; the member goes past it with the phone's back, as a user may.
     */
    public MainTabActivity toMainTabs() {
        app.start();
        // runUntil waits up to 30 seconds; the instanceof check fails the test if the run stopped
        // on another screen.
        Activity main = app.runUntil(MainTabActivity.class, 30000);
        assertTrue(main instanceof MainTabActivity);
        // The feedback screen is reached first so that the back press dismisses it rather than
        // acting on the tabs.
        AppDriver.shown(main, FeedBackFragment.class);
        main.onBackPressed();
        // Lets the back press settle before callers inspect the tabs.
        AppDriver.idle();
        return (MainTabActivity) main;
    }

    /** The last added fragment of the activity that is of the given class, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Every match overwrites found, so of several matches the last one in the manager's list
        // wins, and fragments that are not added are skipped.
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Taps the club menu's "Partner offers" row, scrolled to as a user does; the offers screen once shown. */
    public static View openOffers(MainTabActivity main) {
        RecyclerView menu = main.findViewById(R.id.fragment_club_recycler_view);
        // The menu fills asynchronously, and tapping before it has rows would find no row.
        AppDriver.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        AppDriver.click(AppDriver.row(menu, "Partner offers"));
        return AppDriver.shown(main, AgreementServiceListFragment.class).getView();
    }

    /** The partners list of the agreements screen or of the Branches tab. */
    public static RecyclerView partners(Fragment screen) {
        // Both screens host the list as a child fragment under the same id, so one cast serves
        // both.
        return ((AgreementJointVentureListFragment) screen.getChildFragmentManager()
                .findFragmentById(R.id.fragment_agreement_jvlist)).getRecyclerView();
    }

    /**
     * Taps the Branches tab, which asks for a city first while the phone knows no place of its
     * own; the user searches the cities and picks the one given. The tab once its branches show.
     */
    public static BranchMainFragment branchesIn(MainTabActivity main, String city) {
        MainScreen.openTab(main, 1);
        // Tapping the prompt's list text opens the city list.
        AppDriver.click(AppDriver.shown(main, BeforeSelectCityFragment.class).getView().findViewById(R.id.before_select_city_list_text));
        RecyclerView cities = AppDriver.shown(main, CityListFragment.class).getView().findViewById(R.id.fragment_city_list_recycler_view);
        // The searched city's row text, for example "Tehran - Tehran", must appear before it can
        // be tapped.
        AppDriver.waitFor(() -> cities.getAdapter() != null && AppDriver.texts(cities).contains(city));
        AppDriver.click(AppDriver.row(cities, city));
        BranchMainFragment tab = AppDriver.shown(main, BranchMainFragment.class);
        // Returns only when the city prompt is gone and the partners list has rows, so callers may
        // read the list at once.
        AppDriver.waitFor(() -> shown(main, BeforeSelectCityFragment.class) == null && partners(tab).getAdapter().getItemCount() > 0);
        return tab;
    }
}
