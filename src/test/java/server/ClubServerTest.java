/*
 * Checks the club server's answers for the start-up screens and for the password and one-time-code
 * login flows. The calls go through the app's GeneralApi and MasterDataApi Retrofit interfaces.
 * Before each test a freshly started server gets new API proxies pointed at it. After each test
 * the server is stopped and the address property removed. Responses are RxJava observables read
 * with blockingFirst, so each call returns only once the first answer arrives.
 */
package server;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.answer.AppConstants;

import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.GetBaseSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ActivateContactResponse;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoginResponse;
import com.sollevan.ok.domain.entities.webapiresponse.OfoghKouroshRespons;
import com.sollevan.ok.domain.entities.webapiresponse.OtpStep1Response;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.VersionControlRespons;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts the stand-in club server on a free port, points club.server.url at it and calls the
 * start-up and login paths through the app's own Retrofit interfaces, on a client built as the
 * app builds its own (the setting replaces the main address). Runs under Robolectric because the
 * request classes read the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubServerTest {

    /**
     * Both proxies come from one Retrofit instance rebuilt before every test, so they point at
     * that test's server port.
     */
    private GeneralApi generalApi;
    private MasterDataApi masterDataApi;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port. Its url is stored in the property before the
        // builder reads it, so the MAIN_URL fallback goes unused here.
        ClubServer.start(0);
        System.setProperty("club.server.url", ClubServer.getUrl());
        // Gson converts request and response bodies, and the RxJava2 adapter lets the interface
        // methods return observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("club.server.url", AppConstants.MAIN_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        generalApi = retrofit.create(GeneralApi.class);
        masterDataApi = retrofit.create(MasterDataApi.class);
    }

    @After
    public void stopServer() {
        // Clearing the property keeps a later test in the same JVM from building its client
        // against a stopped server.
        ClubServer.stop();
        System.clearProperty("club.server.url");
    }

    @Test
    public void clubIdComesBack() {
        OfoghKouroshRespons response = generalApi.getOkId().blockingFirst();
        assertTrue(response.getSuccess());
        assertEquals("d3f1c2a0-5b7e-4c61-9a8e-0c1b2f3e4d51", response.Data);
    }

    @Test
    public void versionLetsTheSplashGoOn() {
        VersionControlRespons response = masterDataApi.getVersionNoApp(body(new JSONObject())).blockingFirst();
        // Only the status and Android version fields of the answer are checked.
        assertEquals("0", response.Data.getStatus());
        assertEquals("1", response.Data.getAndroidVersion());
    }

    @Test
    public void bannersPointBackAtTheServer() throws Exception {
        JSONObject json = new JSONObject();
        json.put("type", true);
        json.put("IsMain", 1);
        GetBanersResponse response = generalApi.getBaners(body(json)).blockingFirst();
        assertEquals(3, response.Data.getSplashInterval());
        assertEquals(2, response.Data.getBaners().size());
        // Image paths come back as absolute URLs on this server's own port, which differs on every
        // run, so the expectation is built from getPort().
        assertEquals("http://127.0.0.1:" + ClubServer.getPort() + "/files/banner-1.png", response.Data.getBaners().get(0).getImage());
    }

    @Test
    public void menuSettingHasEachMenuType() {
        GetMenuSettingResponse response = generalApi.getMenuSetting(new BaseServerRequest()).blockingFirst();
        // Expects 33 menu entries. The first is tagged Transaction_Club, and the fourth carries
        // menu type 134260002 with eleven sub-menu items.
        assertEquals(33, response.getData().size());
        assertEquals("Transaction_Club", response.getData().get(0).getMenuTag());
        assertEquals(134260002, response.getData().get(3).getMenuType());
        assertEquals(11, response.getData().get(3).getSubMenuItems().size());
    }

    @Test
    public void baseSettingTurnsOnOneTimeCodeLogin() {
        // Asks for language fa; both the one-time-code login flag and the leading-zero mobile flag
        // must be on.
        GetBaseSettingResponse response = generalApi.getBaseSetting("fa").blockingFirst();
        assertTrue(response.getData().isLoginOTP());
        assertTrue(response.getData().isStartMobileWithZero());
    }

    @Test
    public void dictionaryNamesTheTabs() {
        GetLanguageDictionaryResponse response = generalApi.getLanguageDictionary(new GetLanguageDictionaryRequest()).blockingFirst();
        assertEquals("services", response.getData().get(0).getTagName());
        assertEquals("Services", response.getData().get(0).getValue());
    }

    @Test
    public void citiesOfTheCountry() {
        // CityRequest's arguments are passed as they stand; four cities come back, Tehran first.
        CityResponse response = masterDataApi.getCity(new CityRequest(false, 200)).blockingFirst();
        assertEquals(4, response.Data.CityInfo.size());
        assertEquals("Tehran", response.Data.CityInfo.get(0).getCityName());
    }

    @Test
    public void countriesAndLanguages() {
        GetCountryAndLanguageResponse response = generalApi.getCountryAndLanguage(new BaseServerRequest()).blockingFirst();
        assertEquals(3, response.getData().getCountryAndLanguage().size());
        assertEquals("fa", response.getData().getCountryAndLanguage().get(0).getLanguageAbbreviationCode());
    }

    @Test
    public void introPages() {
        GetIntroResponse response = generalApi.getIntro(new BaseServerRequest()).blockingFirst();
        assertEquals(3, response.getData().getIntro().size());
        assertEquals("Earn points", response.getData().getIntro().get(0).getTitle());
    }

    @Test
    public void aSignedUpUserCanLogIn() throws Exception {
        JSONObject signUp = new JSONObject();
        signUp.put("PrimaryMobile", "09121112233");
        signUp.put("Firstname", "Ali");
        signUp.put("LastName", "Rahimi");
        signUp.put("Password", "secret");
        // Sign-up alone does not allow login: the next login with the same mobile and password
        // must fail until the account is activated.
        BaseServerResponse signedUp = masterDataApi.icrmSignUpContact(body(signUp)).blockingFirst();
        assertTrue(signedUp.getSuccess());

        JSONObject login = new JSONObject();
        login.put("MobileNumber", "09121112233");
        login.put("Password", "secret");
        assertFalse(masterDataApi.iCRMLogin(body(login)).blockingFirst().getSuccess());

        JSONObject activation = new JSONObject();
        activation.put("PrimaryMobile", "09121112233");
        activation.put("Password", "secret");
        // The verification code comes from ClubServer.getLastCode for that mobile. Activation then
        // returns the contact with the last name given at sign-up.
        activation.put("VerificationCode", ClubServer.getLastCode("09121112233"));
        ActivateContactResponse activated = masterDataApi.icrmActivationContact(body(activation)).blockingFirst();
        assertTrue(activated.getSuccess());
        assertEquals("Rahimi", activated.Data.ContactInfo.getLastname());

        // The same login object now succeeds. It is then reused with only the password changed,
        // and that attempt must fail.
        LoginResponse loggedIn = masterDataApi.iCRMLogin(body(login)).blockingFirst();
        assertTrue(loggedIn.getSuccess());
        assertEquals("Ali", loggedIn.Data.getFirstname());
        assertEquals("09121112233", loggedIn.Data.getPrimaryMobile());

        login.put("Password", "wrong");
        assertFalse(masterDataApi.iCRMLogin(body(login)).blockingFirst().getSuccess());
    }

    @Test
    public void oneTimeCodeLogsIn() throws Exception {
        // The server's TimeSpan field must read 120.
        ServerResponse timeSpan = masterDataApi.getTimeSpan(body(new JSONObject())).blockingFirst();
        assertEquals(120, timeSpan.Data.TimeSpan);

        JSONObject step1 = new JSONObject();
        step1.put("PrimaryMobile", "09350001111");
        // Step 1 issues a code that the server keeps per mobile, and reports five digits for it.
        OtpStep1Response sent = masterDataApi.loginOTPStep1(body(step1)).blockingFirst();
        assertEquals(5, sent.getData().getDigitsNumber());
        String code = ClubServer.getLastCode("09350001111");
        assertNotNull(code);

        JSONObject step2 = new JSONObject();
        step2.put("PrimaryMobile", "09350001111");
        // Picks whichever of 00000 and 11111 differs from the real code, so the attempt is always
        // wrong: if the code is 00000 the attempt is 11111, otherwise it is 00000.
        step2.put("VerificationCode", code.equals("00000") ? "11111" : "00000");
        assertFalse(masterDataApi.loginOTPStep2(body(step2)).blockingFirst().getSuccess());
        // A wrong attempt leaves the issued code unchanged, so the same code still works next.
        assertEquals(code, ClubServer.getLastCode("09350001111"));

        step2.put("VerificationCode", code);
        // The right code logs in, and the returned contact carries the mobile used in step 1.
        LoginResponse loggedIn = masterDataApi.loginOTPStep2(body(step2)).blockingFirst();
        assertTrue(loggedIn.getSuccess());
        assertEquals("09350001111", loggedIn.Data.getPrimaryMobile());
    }
}
