/*
 * Runs the app under Robolectric against fake club and push servers and checks its push client
 * from start to finish. Before each test, the process-wide push objects are torn down and the
 * application's onCreate builds fresh ones, and the test registers itself as a listener so client
 * events land in a list that waitFor polls. The first test drives the splash, login and OTP
 * screens and checks guest then member registration, message notifications, tracking and user
 * attributes; the second checks input and server refusals.
 */
package com.lorredex.push;

import static com.sollevan.ok.start.AppDriver.shown;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.AccountRun;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.user.OTP.OTPMobile.OtpMobileFragment;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeFragment;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.ClubServer;
import server.PushServer;

/** Job 52: the push client as the app starts it, registers it (guest, then member) and shows its messages. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest {

    /**
     * The single Robolectric application, shared by setup, the push objects and the notification
     * lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Lets waitFor's polling read the list while the listener adds to it from any thread.
     */
    private final List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Starts AppDriver's servers around each test and hands them AccountRun::chooseLanguage.
     */
    @Rule
    public final TestRule server = AppDriver.server(AccountRun::chooseLanguage);

    @Before
    public void start() throws Exception {
        // Set before onCreate, so the client that onCreate builds points at the fake push server.
        System.setProperty("push.server.url", PushServer.getUrl());
        // The app's process starts anew: the client an earlier test's application made is let go,
        // and MasterApplication makes this one's.
        AdpPushClient old = ReflectionHelpers.getStaticField(AdpPushClient.class, "pushClientInstance");
        // The old client and topic manager are shut down before their static fields are cleared,
        // so nothing from the earlier test keeps running beside the new ones.
        if (old != null) {
            old.dismiss();
        }
        if (PushTopicManager.instance != null) {
            PushTopicManager.instance.disconnect();
        }
        PushTopicManager.instance = null;
        ReflectionHelpers.setStaticField(AdpPushClient.class, "pushClientInstance", null);
        ReflectionHelpers.setStaticField(ForegroundManager.class, "instance", null);
        // With the fields cleared, onCreate builds a new client, topic manager and foreground
        // manager.
        RuntimeEnvironment.getApplication().onCreate();
        // Events reach onEvent only after this; stop removes the listener, so each test hears only
        // its own events.
        AdpPushClient.get().addListener(this);
    }

    @After
    public void stop() {
        AdpPushClient.get().removeListener(this);
        PushTopicManager.getInstance(app).disconnect();
        // Cleared so the address does not carry over into tests that do not set it.
        System.clearProperty("push.server.url");
    }

    /**
     * Records each client event so tests can wait for a given type to appear.
     */
    public void onEvent(EventType event) {
        events.add(event);
    }

    @Test
    public void theSplashRegistersAGuestTheLoginTheMemberAndTheMembersMessagesShow() {
        // The driver's log is sent to a null stream and dropped.
        AppDriver driver = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        driver.start();
        // By the time the login screen shows, within 20 seconds, the splash has registered a guest
        // id.
        FragmentActivity login = (FragmentActivity) driver.runUntil(LoginActivity.class, 20000);
        String guest = AdpPushClient.get().getUserId();
        assertTrue(waitFor(() -> connectedAs(guest)));
        // A guest id has 32 characters.
        assertEquals(32, guest.length());

        OtpMobileFragment mobile = shown(login, OtpMobileFragment.class);
        type(mobile, R.id.fragment_otp_mobile_mobile, "09121112233");
        click(mobile, R.id.fragment_otp_mobile_enter);
        OtpCodeFragment code = shown(login, OtpCodeFragment.class);
        // The code entered is the last one the fake club server sent to that number.
        type(code, R.id.fragment_otp_code_verify_code, ClubServer.getLastCode("09121112233"));
        assertTrue(driver.runUntil(MainTabActivity.class, 30000) instanceof MainTabActivity);
        assertTrue(waitFor(() -> connectedAs("09121112233")));
        // The member's installation records the guest id it was re-registered from.
        assertEquals(guest, text(installationOf("09121112233"), "reregisteredFrom"));

        // The club sends the member two messages, and another member one.
        String topic = "app/" + AdpPushClient.get().getAppId() + "/user/";
        PushServer.publish(topic + "09121112233/default", "{\"id\":\"" + guest + "1\",\"user\":\"Club\",\"body\":\"Your points doubled\"}");
        PushServer.publish(topic + "09120000000/default", "{\"id\":\"" + guest + "2\",\"user\":\"Club\",\"body\":\"Not yours\"}");
        PushServer.publish(topic + "09121112233/default", "{\"id\":\"" + guest + "3\",\"user\":\"Club\",\"body\":\"A new lottery\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly two notifications show: the member's two messages, not the other member's.
        assertTrue(waitFor(() -> shadowOf(manager).getAllNotifications().size() == 2));
        List<String> shown = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // The title comes from the message's user field and the text from its body.
            shown.add(shadowOf(notification).getContentTitle() + ": " + shadowOf(notification).getContentText());
        }
        assertTrue(shown.contains("Club: Your points doubled") && shown.contains("Club: A new lottery"));

        // An event the app tracks with the push client reaches the service over the connection.
        AnalyticsTracker.send(AnalyticsTracker.OK_Delino_Service_Selected);
        // A tracked event is published on app/<appId>/track/<event name>/<installation id>.
        String tracked = "app/" + AdpPushClient.get().getAppId() + "/track/OK_Delino_Service_Selected/" + AdpPushClient.get().getInstallationId();
        assertTrue(waitFor(() -> PushServer.getPublished(tracked).size() == 1));

        // What the profile and the partner lists give the client is kept on the member's installation.
        AdpPushClient.get().setUserAttributes(new HashMap<>(Collections.singletonMap("city", "Tehran")));
        AnalyticsTracker.saveIncrementUserAttribute("offer:Cinema");
        // Saving the same attribute twice increments it, so the server holds 2 for it.
        AnalyticsTracker.saveIncrementUserAttribute("offer:Cinema");
        assertTrue(waitFor(() -> installationOf("09121112233").has("attributes")
                && installationOf("09121112233").getAsJsonObject("attributes").get("offer:Cinema").getAsDouble() == 2));
        // Attributes given with setUserAttributes are kept under userInfo, apart from the
        // incremented attributes.
        assertEquals("Tehran", installationOf("09121112233").getAsJsonObject("userInfo").get("city").getAsString());
    }

    @Test
    public void idsChannelsKeysAndInstallationsTheClientAndServerRefuse() throws Exception {
        AdpPushClient client = AdpPushClient.get();
        // A user id is 1 to 64 characters without the topic names' separators and wildcards.
        for (String id : new String[]{" ", "null", "a/b", "a+b", "a#b", "a b", new String(new char[65]).replace('\0', 'x')}) {
            assertThrows(IllegalArgumentException.class, () -> client.register(id));
        }
        List<String> results = new ArrayList<>();
        // Collects "ok" on success or the error message on failure, in call order, for the check
        // below.
        Callback<Object> callback = new Callback<Object>() {
            @Override
            public void onSuccess(Object value) {
                results.add("ok");
            }

            @Override
            public void onFailure(Throwable e) {
                results.add(e.getMessage());
            }
        };
        // The channel has a slash, so the call fails with the first message recorded.
        client.publish("news/today", "Hello", callback);
        // The push service knows this application by another key: the installation is refused.
        HttpURLConnection post = (HttpURLConnection) new URL(ClubServer.getUrl() + "installations").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "another-key");
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"appId\":\"" + client.getAppId() + "\",\"userId\":\"other\"}").getBytes(StandardCharsets.UTF_8));
        // The POST itself is answered with 200; the refusal shows only when the client registers.
        assertEquals(200, post.getResponseCode());
        client.registerAsGuest();
        assertTrue(waitFor(() -> {
            // Services run on every poll, so the registration request advances while the loop
            // waits.
            AppDriver.runServices();
            return events.contains(EventType.FailInstallationReq);
        }));
        assertNull(client.getInstallationId());
        // Only the installation posted above exists; the refused registration added none.
        assertEquals(1, PushServer.getInstallations().size());

        // A subscription made before a connection fails.
        client.subscribe("offers", callback);
        // The publish error comes first, then the subscribe error, since no connection exists yet.
        assertEquals("[Channel should not contain slashes, Not Connected]", results.toString());

        // The broker takes no installation it does not know.
        Api.Installation.storeId(app, "unknown-installation");
        // An installation id the server never made is stored before connecting, so the broker
        // refuses the connection.
        PushTopicManager.getInstance(app).connect();
        assertTrue(waitFor(() -> events.contains(EventType.CONNECTION_REFUSED)));
        assertEquals(ConnectionStatus.DISCONNECTED, PushTopicManager.getInstance(app).getStatus());
    }

    /** Runs the services the app starts until it is connected as that user, with its installation kept by the server. */
    private boolean connectedAs(String user) {
        // Runs the services once per call, so each poll of waitFor moves the client forward.
        AppDriver.runServices();
        PushTopicManager manager = PushTopicManager.getInstance(app);
        // All four must hold: the client's user id, a live connection, the user's installation on
        // the server, and a subscription to the private/default topic.
        return user.equals(AdpPushClient.get().getUserId()) && manager.isConnected() && installationOf(user) != null
                && manager.subscriber.topics.contains(manager.topicName("private/default"));
    }

    /**
     * Returns the first installation whose userId matches, or null when there is none.
     */
    private static JsonObject installationOf(String user) {
        for (JsonObject installation : PushServer.getInstallations()) {
            if (user.equals(text(installation, "userId"))) {
                return installation;
            }
        }
        return null;
    }

    private static String text(JsonObject json, String key) {
        // A missing key gives null, so equals against it is false rather than an exception.
        return json.has(key) ? json.get(key).getAsString() : null;
    }
}
