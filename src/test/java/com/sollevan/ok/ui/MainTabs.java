/*
 * Sets up the main tabs directly, without going through the splash and login screens. It loads the
 * menu, base settings and dictionary from the server's data files into the app's stores, saves a
 * user row and logs that user in on the server, then builds MainTabActivity. Later helpers press
 * More items, prepare the host for the payment service, catch the next activity the app starts,
 * and feed a code to the scanner dialog. These helpers all drive the app through AppDriver and act
 * on the same server that open prepares.
 */
package com.sollevan.ok.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.AppSettings;
import app.repository.DictionaryRepository;
import app.repository.MenuRepository;
import app.repository.UserRepository;

import com.google.gson.Gson;
import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.GetBaseSettingResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.adapter.MoreAdapter;
import com.sollevan.ok.platform.network.service.ApiRequests;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.more.MoreFragment;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import server.ClubServer;

/**
 * The main tabs as a logged-in user reaches them: the stand-in server running, the menu the splash
 * stores from General/GetMenuSetting, a User row as the login stores it; menu items are pressed
 * the way the user presses them.
 */
public final class MainTabs {

    /**
     * Built once by open and used by pressMoreItem to switch pages and find the More fragment.
     */
    public final MainTabActivity activity;

    private MainTabs(MainTabActivity activity) {
        this.activity = activity;
    }

    /** Opens the main tabs; answers holds route and JSON pairs the server gives in place of its data. */
    public static MainTabs open(String... answers) throws Exception {
        // The answers come in pairs, route then JSON, so open("A", "{...}") sets one answer; an
        // odd count throws on answers[i + 1].
        for (int i = 0; i < answers.length; i += 2) {
            ClubServer.setAnswer(answers[i], answers[i + 1]);
        }
        String menu = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "General/GetMenuSetting.json")), StandardCharsets.UTF_8);
        // The old menu rows are cleared before saving, so rows from an earlier test cannot mix
        // with the file's rows.
        MenuRepository.clearMenuSettings();
        // Only the response's data list is stored, as the splash stores it; the same file the
        // server answers from is read here, so the app and the server agree on the menu.
        MenuRepository.saveMenuSetting(new Gson().fromJson(menu, GetMenuSettingResponse.class).getData());
        String base = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "General/GetBaseSetting.json")), StandardCharsets.UTF_8);
        AppSettings.getInstance().setBaseSetting(new Gson().fromJson(base, GetBaseSettingResponse.class));
        String words = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "General/GetLanguageDictionary.json")), StandardCharsets.UTF_8);
        DictionaryRepository.saveItems(new Gson().fromJson(words, GetLanguageDictionaryResponse.class).getData());
        User user = new User();
        user.setContactId("c-1");
        user.setPrimaryMobile("09120000001");
        user.setFirstname("Sara");
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
        // A member the server knows (logged in once by code): for an unknown number its contact info is its sample contact
        MasterDataApi master = LoggedInUser.api(MasterDataApi.class);
        JSONObject mobile = new JSONObject().put("PrimaryMobile", user.getPrimaryMobile());
        // Step 1 makes the server issue a code for the mobile; blockingFirst waits for the reply
        // so the code exists before it is read.
        master.loginOTPStep1(ApiRequests.body(mobile)).blockingFirst();
        // put adds to the same JSONObject, so step 2 sends the mobile together with the last code
        // the server issued for it.
        master.loginOTPStep2(ApiRequests.body(mobile.put("VerificationCode", ClubServer.getLastCode(user.getPrimaryMobile())))).blockingFirst();
        // Clicks are enabled before the activity is built, so the first taps a test makes are not
        // lost.
        AppDriver.enableClicks();
        MainTabs tabs = new MainTabs(Robolectric.buildActivity(MainTabActivity.class).setup().get());
        // setup runs the activity through its creation and resume, and idling then runs the work
        // those steps posted.
        AppDriver.idle();
        return tabs;
    }

    /** Opens the More tab and presses the menu item with the given tag. */
    public void pressMoreItem(String tag) {
        // Page 4 is taken as the More tab; the idle lets its fragment attach before it is looked
        // up.
        activity.setCurrentItem(4);
        AppDriver.idle();
        MoreFragment more = AppDriver.fragment(activity, MoreFragment.class);
        RecyclerView panel = more.getView().findViewById(R.id.rv_panel);
        // Menu items are read from the adapter, not from the views, so an item that has not been
        // laid out yet can still be found by its position.
        List<GetMenuSettingResponse.DataBean> items = ((MoreAdapter) panel.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (tag.equals(items.get(i).getMenuTag())) {
                // Scroll, then layout, then find: only a laid-out position has a view holder to
                // click. The first item whose tag matches wins.
                panel.scrollToPosition(i);
                AppDriver.click(AppDriver.layout(panel).findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("No More item " + tag);
    }

    /**
     * What Android gives the payment binder and the test host lacks: the app signed, its normal
     * permission granted at install, the service's own ":seppay" process beside the app's, a real
     * bind of the service the app asks for; the binder's HTTPS client goes to the stand-in server.
     */
    public static void hostPaymentService() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        store.load(app.getAssets().open("key.pfx"), "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
        // The "gateway" certificate from the bundled PKCS12 store becomes the package's only
        // signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(store.getCertificate("gateway").getEncoded())};
        // Grants CAMERA and the package-specific permission whose name is built from the package
        // name plus "_SEP_ACCREDITED_MERCHANT".
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, app.getPackageName() + "_SEP_ACCREDITED_MERCHANT");
        // Two running processes are listed: the app at its own pid, and ":seppay" at the next pid,
        // so a lookup finds both.
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(java.util.Arrays.asList(
                new android.app.ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null),
                new android.app.ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":seppay", android.os.Process.myPid() + 1, null)));
        System.setProperty("robolectric.bindRealServices", "true");
        // The gateway URL is the server's HTTPS address, passed on as a system property.
        System.setProperty("club.gateway.url", ClubServer.getHttpsUrl());
    }

    /** Opens, as the host does, the activity of the given class the app starts next; null if none comes. */
    public static <T extends Activity> T started(Class<T> type) {
        // A one-element array holds the match, because the lambda can only capture an effectively
        // final variable.
        android.content.Intent[] next = new android.content.Intent[1];
        AppDriver.waitFor(() -> {
            // getNextStartedActivity takes each intent off the queue, so intents for other classes
            // are dropped while waiting.
            android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                next[0] = intent;
            }
            // Stops waiting as soon as a matching intent has been seen.
            return next[0] != null;
        });
        // If waitFor gave up, no intent was held and null is returned; otherwise the activity is
        // built from the captured intent.
        return next[0] == null ? null : Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The camera of the scanner dialog showing reads the code (a second after the last one). */
    public static void scanCode(String text) throws InterruptedException {
        // 1100 ms clears the one-second gap between reads with 100 ms to spare.
        Thread.sleep(1100);
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog back to the oldest and skips dialogs that are no
        // longer showing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View camera = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(R.id.fragment_bill_scanner_barcode) : null;
            if (camera != null) {
                com.journeyapps.barcodescanner.BarcodeCallback decoder = org.robolectric.util.ReflectionHelpers.getField(
                        ((com.journeyapps.barcodescanner.DecoratedBarcodeView) camera).getBarcodeView(), "callback");
                decoder.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                        new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("No scanner shows");
    }
}
