/*
 * Builds one logged-in member for the account-screen tests. It calls the server's Retrofit
 * interfaces directly and blocks with blockingFirst, so every setting and the account exist before
 * the main activity is created. openMainScreen clears the app, loads menus, dictionary, country,
 * base setting and cities, then signs up, activates and logs in the given number. It stores the
 * result where the app reads its session. Tests then use openProfile to navigate and api to check
 * the server on their own.
 */
package com.sollevan.ok.ui.fragment.user;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;

import app.filter.AppSettings;
import app.repository.CityRepository;
import app.repository.DictionaryRepository;
import app.repository.MenuRepository;
import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryRequest;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubFragment;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.UserSessionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ClubServer;

/**
 * The account screens' starting point: the stand-in server running, the settings the splash
 * stores (menus, dictionary, country), a member signed up and logged in with mobile and password
 * and stored as the app's own login stores it, and the main tabs open on the club tab.
 */
public final class LoggedInUser {

    /** The password the user signed up with. */
    public static final String PASSWORD = "secret123";

    /**
     * All members are static, so no instance is ever made.
     */
    private LoggedInUser() {
    }

    public static MainTabActivity openMainScreen(String mobile) throws Exception {
        // Callers that do not care about the birth date get a member that has one.
        return openMainScreen(mobile, "1990-03-21T00:00:00");
    }

    /** The same, for a member who signed up with that birth date (null: without one). */
    public static MainTabActivity openMainScreen(String mobile, String birthDate) throws Exception {
        // No join ventures or user left by an earlier test in this JVM
        AppDriver.freshInstall();
        GeneralApi general = api(GeneralApi.class);
        MasterDataApi masterData = api(MasterDataApi.class);
        // The menus are cleared before saving, so a menu from an earlier setup cannot remain
        // beside the new one.
        MenuRepository.clearMenuSettings();
        MenuRepository.saveMenuSetting(general.getMenuSetting(new BaseServerRequest()).blockingFirst().getData());
        DictionaryRepository.saveItems(general.getLanguageDictionary(new GetLanguageDictionaryRequest()).blockingFirst().getData());
        // The first entry of the server's country-and-language list is stored as the selected one,
        // and the language is then marked as chosen.
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", general.getCountryAndLanguage(new BaseServerRequest())
                .blockingFirst().getData().getCountryAndLanguage().get(0), true);
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setBaseSetting(general.getBaseSetting("fa").blockingFirst());
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(masterData.getCity(new CityRequest(false, 200)).blockingFirst().Data.CityInfo);

        // Sign-up, activation and login all send this same encrypted form; the plain password is
        // only stored locally, at setPassword.
        String password = SecurityHelper.getInstance().encrypt(PASSWORD);
        masterData.icrmSignUpContact(body(new JSONObject().put("PrimaryMobile", mobile).put("Firstname", "Sara")
                .put("LastName", "Karimi").put("BirthDate", birthDate).put("Password", password))).blockingFirst();
        // Activation needs the code the server recorded for this number at sign-up, so it must
        // follow the sign-up call.
        masterData.icrmActivationContact(body(new JSONObject().put("PrimaryMobile", mobile).put("Password", password)
                .put("VerificationCode", ClubServer.getLastCode(mobile)))).blockingFirst();
        // Data in the login answer is the member, and it carries the JWT token and hash password
        // stored below.
        User user = masterData.iCRMLogin(body(new JSONObject().put("MobileNumber", mobile).put("Password", password))).blockingFirst().Data;
        user.setUserCountry("IR");
        AppSettings.getInstance().setPassword(PASSWORD);
        // The member, token and hash password are all stored before loginUser, as the app's own
        // login leaves them.
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
        AppSettings.getInstance().setJwtToken(user.getJwtToken());
        AppSettings.getInstance().setHashPassword(user.getHashPassword());
        UserSessionManager.getInstance().loginUser();

        // The activity is built only after all this state is stored, so its setup sees the
        // logged-in member; idle(300) lets its startup work run before it is returned.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppDriver.idle(300);
        return main;
    }

    /** The club tab's profile panel opens the profile screen. */
    public static ProfileFragment openProfile(MainTabActivity main) {
        AppDriver.click(AppDriver.shown(main, ClubFragment.class).requireView().findViewById(R.id.profile_panel));
        return AppDriver.shown(main, ProfileFragment.class);
    }

    /** One of the app's Retrofit interfaces, on the stand-in server. */
    public static <T> T api(Class<T> type) {
        // A new Retrofit is built on each call, with Gson and the RxJava2 adapter, so the
        // interfaces' Rx return types can be read with blockingFirst.
        return new Retrofit.Builder().baseUrl(ClubServer.getUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type);
    }
}
