/*
 * Acts as the process-wide entry point of a push and event client. init builds one shared instance
 * that keeps credentials and settings in a single SharedPreferences file, chooses the REST host
 * and joins the EventBus, so asynchronous results come back as events. Registration flows from
 * register through _register to doRegister, which schedules RegisterTask on a single-thread
 * worker; installation saves, updates and deletes run through the REST adapter on AsyncTask's
 * thread pool. Publishing, subscribing and tracking build topics through PushTopicManager, and
 * they park a pending subscriber on the bus while no installation id exists. Incoming
 * notifications pass through the NotificationHandler set.
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorredex.push.service.RegistrationIntentService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per process: the constructor is private and is reached only through the private
 * init, which stores the result in pushClientInstance. Most state lives in SharedPreferences and
 * so survives a process restart, while fields such as userId, channels and registering are
 * per-process copies that the methods below keep in step with those keys.
 */
public class AdpPushClient {

    /**
     * Sent as the appVersion of every installation object built here, so the server sees the SDK
     * version rather than the host app's version, which travels separately as clientVersion.
     */
    public static final String SDK_VERSION = "2.18.2";
    public static final String TAG = AdpPushClient.class.getName();

    public static final int PUSH_NOTIFICATION_UPDATE = 2;

    public static final String PUSH_MSG_RECEIVED_INTENT = "com.lorredex.push.client.MSGRECEIVE";
    public static final String PUSH_DELIVERY_RECEIVED_INTENT = "com.lorredex.push.client.DLVRECEIVE";

    public static final String PUSH_MSG_RECEIVED_MSG = "com.lorredex.push.client.MSGRECVD_MSGBODY";
    public static final String PUSH_MSG_RECEIVED_TOPIC = "com.lorredex.push.client.MSGRECVD_TOPIC";

    public static final String PURCHASE_EVENT_NAME = "purchase";

    /**
     * Keys looked up in the application's manifest meta-data bundle. The advertising-id and badge
     * keys turn a feature off only when their value is the string "disable" in any letter case.
     * The notification-filter key turns filtering on when it is absent or "enable", provided a
     * meta-data bundle exists at all.
     */
    public static final String ADVERTISING_ID_ENABLED = "com.lorredex.push.client.ADVERTISING_ID_ENABLED";
    public static final String USE_BADGE_COUNT = "com.lorredex.push.client.BadgeCount";
    public static final String SHOW_ONLY_CHABOK_NOTIFICATIONS = "com.lorredex.push.client.SHOW_ONLY_CHABOK_NOTIFICATIONS";

    /**
     * validateAndPopulate writes the main activity's class name under this key on every start, so
     * code that has only the preferences can find the activity class.
     */
    public static final String ACTIVITY_KEY = "MainActivityClassName";
    /**
     * Read by isDisabledRealtime as a manifest boolean; when true, the publish, subscribe and
     * unsubscribe methods return at once.
     */
    public static final String DISABLE_REALTIME = "com.lorredex.push.client.DISABLE_REALTIME";

    /**
     * retryRegistrationBackoff schedules at most this many retries. _register sets failed_tries
     * back to 0, so the count restarts with each new registration.
     */
    private static final int TOTAL_RETRIES = 10;
    private static final String GUEST_TAG = "CHABOK_GUEST";
    /**
     * Set once in init, before the constructor runs, from the context passed to the first init
     * call.
     */
    public static String packageName;
    /**
     * Preference keys for the launch counter and the timestamp of the latest launch, both written
     * by updateLaunchStats.
     */
    public static final String APPLICATION_LAUNCH = "AppLaunched";
    public static final String APPLICATION_LAUNCH_TS = "AppLaunchTs";
    /**
     * A single thread runs both the delayed RegisterTask and RetryRegistrationTask, so these jobs
     * run one after another and never in parallel with each other.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Static, so one setSticky call affects the whole process; shouldBeSticky returns true
     * whenever it is set, whatever the Play Services state.
     */
    private static boolean FORCE_STICKY = false;
    /**
     * Counts consecutive registration retries for retryRegistrationBackoff; package-visible and
     * static, so other classes in the package share the same counter.
     */
    static int failed_tries = 0;
    /**
     * Ids of messages already shown, shared by the process. validateAndPopulate loads the stored
     * "notifs" set into it, and addNotifiedMessage writes a full copy back after each add.
     */
    private static Collection<String> notifs = new BoundedSet<>(200);
    private static AdpPushClient pushClientInstance = null;
    private Class activityClass;
    ForegroundManager foreground;
    OnDeeplinkResponseListener onDeeplinkResponseListener;
    private String defaultTracker;
    Context context;
    /**
     * A HashSet, so adding the same handler twice keeps it once, and the loops below visit
     * handlers in no fixed order.
     */
    Set<NotificationHandler> handlers = new HashSet<>();
    /**
     * Set by updateRegistration before the registration service is started, so later steps of the
     * same registration can read it.
     */
    boolean restartServiceState = false;
    boolean isFreshStart = false;
    boolean registeredOnce = false;
    /**
     * Guard against overlapping registrations: doRegister sets it before scheduling RegisterTask,
     * and both doRegister and _register return early while it is true.
     */
    boolean registering = false;
    EventBus eventBus = EventBus.getDefault();
    /**
     * Set only through setCurrentActivity. checkPlayServices needs it to show the Play Services
     * error dialog and getDeviceScreenResolution needs it to read the display; while it is null,
     * no dialog is shown and no resolution is reported.
     */
    Activity currentActivity;
    /**
     * True until the "chabokInstallation" preference is set to true; it is reported to the server
     * as "newInstall".
     */
    boolean isNewInstall = false;
    boolean isLaunched = false;
    /**
     * The launch timestamp that was stored before the current launch, loaded by updateLaunchStats:
     * -1 on the first launch and 0 before that method runs. Both values fail the "> 0" tests that
     * guard "lastLaunchTime".
     */
    private long lastLaunchTime;
    /**
     * User ID passed by client code while registering with Chabok server.
     */
    private String userId;
    /**
     * Attributes sent as "userInfo" with installation saves and updates; it is replaced only by
     * setUserAttributes, and both senders skip it while it is empty.
     */
    private HashMap<String, Object> userInfo = new HashMap<>();
    private String appId;
    private String senderId;
    /**
     * Subscribed channels, in the stored form produced by convertChannelName2OldConvention
     * ("public/x" for public channels, the bare name for private ones). It is mirrored to the
     * "topics" preference on every change and reset to {"default"} by unregister.
     */
    private String[] channels = new String[]{"default"};
    /**
     * Rebuilt by each initializeAdapter call, which happens at construction, on every doRegister
     * and whenever the environment changes, so the host can change between registrations.
     */
    private Api.RestAdapter adapter;
    private String apiKey;
    private boolean useSecure = true;
    /**
     * The field default is replaced by the "useDev" preference, which also defaults to true, so
     * the sandbox host is chosen until setDevelopment(false) has been called.
     */
    private boolean useDev = true;
    /**
     * Epoch milliseconds when the client first ran; written once and reused on every later start.
     */
    private long installDate;
    /**
     * -1 means no icon was set; getNotificationIcon then falls back to the application's launcher
     * icon.
     */
    private int notificationIcon = -1;
    private int notificationIconSilhouette = -1;
    /**
     * Per-topic notification settings, shaped as topic to {"sound", "alert"}, persisted under
     * "notificationSettings".
     */
    private JSONObject notificationSettings;
    private ChabokNotificationAction lastNotificationAction;
    private EventDispatcher communicateFallbackMachine = EventDispatcher.getInstance();

    /**
     * Order matters here: validateAndPopulate must run first because it sets this.context, which
     * every getSharedPreferences call depends on. initializeAdapter runs last because it reads
     * appId and apiKey, which are also set by validation.
     */
    private AdpPushClient(Context context, Class activityClass, String appId, String apiKey, String userId, String password, String senderId, boolean parseAppId) {
        Log.i(TAG, "Creating a new AdpPushClient instance");
        try {
            // Loads AsyncTask's class on the constructing thread so its static initialization
            // happens now rather than on a later worker thread; any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable th) {
            // ignore exception
        }
        isFreshStart = true;

        validateAndPopulate(context, activityClass, appId, apiKey, userId, password, senderId, parseAppId);

        // EventBus of this generation delivers to public onEvent methods by their parameter type;
        // this registration is what routes MessageEvent2 and RegistrationResult to the handlers
        // below.
        eventBus.register(this);

        // Records Play Services availability as "noGCM"; isGCMSupported and shouldBeSticky read
        // this flag instead of querying again.
        if (!checkPlayServices()) {
            this.getSharedPreferences().edit().putBoolean("noGCM", true).apply();
            Log.w(TAG, "No valid Google Play Services found.");
        } else {
            this.getSharedPreferences().edit().putBoolean("noGCM", false).apply();

        }
        // On devices whose manufacturer matches hasProtectedAppSupport, a client that must stay
        // sticky posts PROTECTED_GRANT_NEEDED so a listener can show the protected-apps guide.
        if (shouldBeSticky() && hasProtectedAppSupport()) {
            eventBus.post(AppState.PROTECTED_GRANT_NEEDED);
        }

        foreground = ForegroundManager.get(this.getApplicationContext());
        foreground.addListener(new ForegroundListener(this));

        // The cast succeeds only when init received the Application itself; for an activity or
        // service context the ClassCastException is caught and activity lifecycle tracking is not
        // set up.
        try {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(AdpPushClient.this));
        } catch (Exception e) {
            // context is not an Application, lifecycle callbacks are skipped
        }

        initializeAdapter();
    }

    /**
     * Initialize PushClient using default SENDER_ID.<br>
     * This method is used exactly same as previous SDK versions. <br>
     * It is suggested to specify a SENDER_ID as third argument as described below
     *
     * @param context       :Your application context to keep the client running. (this might be an activity or service)
     * @param activityClass :Main Activity class to start when responding to a push
     * @param appId         : Your Application ID
     * @param apiKey        : Your Chabok API key
     * @param userId        : Your Username
     * @param password      : Your password
     * @return a new instance of Client
     */
    public static AdpPushClient init(Context context, Class activityClass, String appId, String apiKey, String userId, String password) {
        // Uses the combined "APP_ID/SENDER_ID" format: parseAppId is true, so the sender id is
        // taken from the part after the slash.
        return init(context, activityClass, appId, apiKey, userId, password, null, true);
    }

    /**
     * Initialize PushClient using SENDER_ID same credentials.<br>
     * Note: If your appId uses `{appId}/{senderId}` format, use {@link #init(Context, Class, String, String, String, String) } instead.
     *
     * @param context       :Your application context to keep the client running. (this might be an activity or service)
     * @param activityClass :Main Activity class to start when responding to a push
     * @param appId         : Your Application ID
     * @param apiKey        : Your Chabok API key
     * @param userId        : Your Username
     * @param password      : Your password
     * @param senderId      : Your SENDER_ID
     * @return a new instance of Client
     */
    public static AdpPushClient init(Context context, Class activityClass, String appId, String apiKey, String userId, String password, String senderId) {
        // The sender id comes from its own argument and appId is used as given; an appId
        // containing a slash is not split here.
        return init(context, activityClass, appId, apiKey, userId, password, senderId, false);
    }

    /**
     * Double-checked creation on the class lock. Only the first call's arguments take effect:
     * later calls return the existing instance and ignore everything they pass. INITIALIZED is
     * posted once, right after construction.
     */
    private static AdpPushClient init(Context context, Class activityClass, String appId, String apiKey, String userId, String password, String senderId, boolean parseAppId) {
        if (pushClientInstance == null) {
            synchronized (AdpPushClient.class) {
                if (pushClientInstance == null) {
                    packageName = context.getPackageName();
                    pushClientInstance = new AdpPushClient(context, activityClass, appId, apiKey, userId, password, senderId, parseAppId);
                    EventBus.getDefault().post(AppState.INITIALIZED);
                }
            }
        }

        return pushClientInstance;
    }

    /**
     * True when the id is in the shared notifs collection, which notifyNewMessage uses to avoid
     * showing the same message twice.
     */
    static boolean hasNotified(String messageId) {
        return notifs.contains(messageId);
    }

    /**
     * Throws instead of returning null, so calling code must run after some init call has
     * completed.
     */
    public static synchronized AdpPushClient get() {
        if (pushClientInstance == null)
            throw new IllegalStateException("AdpPushClient not initialized, Make sure to call AdpPushClient.init in your Application class onCreate(). Please see https://goo.gl/8vnu2k");

        return pushClientInstance;
    }

    private void initializeAdapter() {
        String useLowPort;
        String host = HostConfig.HOST;
        String url = "http://" + host + ":80/api/";

        useDev = this.getSharedPreferences().getBoolean("useDev", true);
        if (useSecure) {
            String prefix = "";
            // Apart from the listed demo app ids, the text before the first "-demo" becomes a
            // subdomain: "shop-demo" and "shop" both give "shop.".
            if (!appId.equalsIgnoreCase("chabok-demo")
                    && !appId.equalsIgnoreCase("adp-nms-push")
                    && !appId.equalsIgnoreCase("chabok-demo")) {
                prefix = appId.split("-demo")[0] + ".";
            }

            host = prefix + HostConfig.HOST;
            url = "https://" + host + ":443/api/";
            useLowPort = ":4443";
        } else {
            useLowPort = ":1880";
        }

        if (useDev) {
            host = "sandbox.push.example";
            url = "http://sandbox.push.example:80/api/";
            useLowPort = ":1880";
        }

        // This block runs after the plain dev block, so with both flags set the sandbox uses https
        // on 443 and socket port ":4443" rather than ":1880".
        if (useDev && useSecure) {
            host = "sandbox.push.example";
            url = "https://sandbox.push.example:443/api/";
            useLowPort = ":4443";
        }

        // Host, port and the secure flag are saved together so code reading the preferences sees
        // one consistent endpoint; the port is stored with its leading colon.
        this.getSharedPreferences().edit().putString("host", host).putString("port", useLowPort).putBoolean("useSecure", useSecure).apply();
        adapter = new Api.RestAdapter(this.getApplicationContext(), url);
        adapter.setAccessToken(apiKey);
    }

    /**
     * Each check throws IllegalArgumentException, and values are written to preferences as the
     * checks pass. A call that fails on the password therefore still leaves the activity class
     * name and the encrypted username stored.
     */
    private void validateAndPopulate(Context context, Class activityClass, String appId, String apiKey, String userId, String password, String senderId, boolean parseAppId) {
        if (context == null) {
            throw new IllegalArgumentException("No Context passed, PushClient needs your application context");
        }
        this.context = context;

        if (activityClass == null) {
            throw new IllegalArgumentException("No Handler Activity Class passed, PushClient needs a work on a activity");
        }
        this.activityClass = activityClass;

        this.getSharedPreferences().edit().putString(ACTIVITY_KEY, this.getActivityClass().getName()).apply();
        if (userId == null) {
            throw new IllegalArgumentException("Please provide your username");
        }
        this.getSharedPreferences().edit().putString("username", Crypto.encrypt(context, userId)).apply();
        if (password == null) {
            throw new IllegalArgumentException("Please provide your password");
        }
        this.getSharedPreferences().edit().putString("password", Crypto.encrypt(context, password)).apply();
        if (appId == null) {
            throw new IllegalArgumentException("Pleas provide your application ID");
        }
        // With parseAppId, "starter/839" becomes appId "starter" and sender id "839"; "starter"
        // alone or "a/b/c" splits into a number of parts other than 2 and throws.
        if (parseAppId) {
            String[] splits = appId.split("/");
            appId = splits[0];
            if (splits.length != 2) {
                throw new IllegalArgumentException("Application ID should be in `APP_ID/SENDER_ID` format.\n Read more http://bit.ly/30ZLXOY . For example: starter/839879285***");
            } else {
                senderId = splits[1];
            }
        }
        this.apiKey = apiKey;
        this.appId = appId;
        this.senderId = senderId;

        // Sender id and app id are stored encrypted, next to the credentials, on every start.
        this.getSharedPreferences().edit().putString("senderId", Crypto.encrypt(context, this.senderId)).apply();
        this.getSharedPreferences().edit().putString("applicationId", Crypto.encrypt(context, this.appId)).apply();

        // Restores channels saved by earlier subscribe or register calls; on a first start the
        // default {"default"} is used and nothing is written yet.
        Set<String> topics = this.getSharedPreferences().getStringSet("topics", new HashSet<String>(Arrays.asList(this.channels)));
        this.channels = topics.toArray(new String[topics.size()]);

        // A stored value that fails to parse is ignored, leaving notificationSettings null, which
        // getNotificationSettings then reports as null.
        String settingsJson = this.getSharedPreferences().getString("notificationSettings", null);
        if (settingsJson != null) {
            try {
                notificationSettings = new JSONObject(settingsJson);
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        // Load stored notifs

        Set<String> notifsSet = this.getSharedPreferences().getStringSet("notifs", null);
        if (notifsSet != null) {
            notifs.addAll(notifsSet);
        }

        // installDate is written only when absent (-1), so it keeps the first run's time across
        // upgrades; isNewInstall depends on a separate flag that this method only reads.
        isNewInstall = !this.getSharedPreferences().getBoolean("chabokInstallation", false);
        installDate = this.getSharedPreferences().getLong("installDate", -1);
        if (installDate == -1) {
            long now = System.currentTimeMillis();
            this.getSharedPreferences().edit().putLong("installDate", now).apply();
            installDate = now;
        }
    }

    /**
     * Cancels the alarm started by startBackgroundTimer; the cancel matches because
     * getBackgroundIntent rebuilds an equal PendingIntent with the same service, action and
     * request code 0.
     */
    final void resetBackgroundTimer() {
        AlarmManager alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }

        PendingIntent contentIntent = getBackgroundIntent();
        alarmMgr.cancel(contentIntent);
    }

    /**
     * Arms a one-shot wake-up alarm 170000 ms (2 min 50 s) from now that starts PushService with
     * action "BackgroundTimeExceeded". Each call replaces the previous alarm for the same
     * PendingIntent, so repeated calls push the deadline back instead of stacking alarms.
     */
    final void startBackgroundTimer() {
        AlarmManager alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }

        PendingIntent contentIntent = getBackgroundIntent();

        // Below API 19 set() is used; from 19, setExact keeps the alarm from being deferred by the
        // system's batching of inexact alarms.
        if (Build.VERSION.SDK_INT < 19)
            alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 170000L, contentIntent);
        else
            alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 170000L, contentIntent);

    }

    /**
     * Immutable PendingIntent on request code 0; both timer methods rely on getting an equal
     * intent back on every call.
     */
    private PendingIntent getBackgroundIntent() {
        Intent intent = new Intent();
        intent.setClass(this.getApplicationContext(), PushService.class);
        intent.setAction("BackgroundTimeExceeded");

        return PendingIntent.getService(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Handles a cloud message that arrives while the app is in the background; in the foreground
     * it returns at once. Otherwise it looks up the message id and passes the result to
     * GcmMessageCallback.
     */
    public void onEvent(MessageEvent2 event) {
        Log.w(TAG, "New GCM message (foreground:" + isForeground() + "): " + event.getIntent().getExtras());
        if (isForeground()) {
            Log.w(TAG, "How is this happening...!? we are in foreground, so ignore GCM message");
            return;
        }

        // Assumes the intent carries extras; "messageId" may be null, and the lookup then receives
        // null.
        Bundle msgData = event.getIntent().getExtras();
        String messageId = msgData.getString("messageId");
        isReceivedMessage(messageId, new GcmMessageCallback(this, AdpPushClient.this, event));
    }

    /**
     * You can publish user messages from mobile devices, so they're sent to other online users on the channel/topic which has a message and receive it immediately if they sub on the same channel.
     *
     * @param msg ` PushMessage ` to be sent out. See PushMessage for more details.
     * @param cb  ` Callback ` to notify with publish result. `cb.onSuccess(Object res)` would return a JSONObject.
     */
    public void publish(PushMessage msg, final Callback cb) {

        if (isDisabledRealtime()) {
            String message = "Could not publish message on '" + msg.getChannel() + "' channel. Chabok socket is disabled by adding DISABLE_REALTIME meta-tag to AndroidManifest.xml file";

            return;
        }

        if (msg.getUser().contains("/") || msg.getChannel().contains("/")) {
            cb.onFailure(new Throwable("Channel or user should not contain slashes"));
        } else {
            PushTopicManager.getInstance(this.getApplicationContext()).publish(msg, cb);
        }
    }

    /**
     * You can publish user messages from mobile devices, so they're sent to other online users on the channel which has a message and receive it immediately if they sub on the same channel.
     *
     * @param user    ` String ` User ID to publish message from.
     * @param channel ` String ` Name of the channel of which message is going to be published.
     * @param body    ` String ` Message to be sent out.
     * @param cb      ` Callback ` to notify with publish result. `cb.onSuccess(Object res)` would return a JSONObject.
     */
    public void publish(String user, String channel, String body, final Callback cb) {

        if (isDisabledRealtime()) {

            return;
        }

        if (channel.contains("/") || user.contains("/")) {
            cb.onFailure(new Throwable("Channel or user should not contain slashes"));
        } else {
            PushMessage msg = new PushMessage();
            msg.setId(UUID.randomUUID().toString());
            msg.setCreatedAt(System.currentTimeMillis());
            msg.setBody(body);
            msg.setChannel(channel);
            msg.setUser(user);
            PushTopicManager.getInstance(this.getApplicationContext()).publish(msg, cb);
        }
    }

    /**
     * You can publish user messages from mobile devices, so they're sent to other online users on the channel which has a message and receive it immediately if they sub on the same channel.
     *
     * @param channel Name of the channel of which body is going to be published.
     * @param body    Message to be sent out.
     * @param cb      ` Callback ` to notify with publish result. `cb.onSuccess(Object res)` would return a JSONObject.
     */
    public void publish(String channel, String body, final Callback cb) {

        if (isDisabledRealtime()) {

            return;
        }

        if (channel.contains("/")) {
            cb.onFailure(new Throwable("Channel should not contain slashes"));
        } else {
            PushMessage msg = new PushMessage();
            msg.setId(UUID.randomUUID().toString());
            msg.setCreatedAt(System.currentTimeMillis());
            msg.setBody(body);
            msg.setChannel(channel);
            PushTopicManager.getInstance(this.getApplicationContext()).publish(msg, cb);
        }
    }

    /**
     * Emits an event on the given channel with name as the topic subject and a body of {"ts":
     * now}; it is always persistent and never sent as a notification. Failures are only logged.
     */
    void publishMessageEvent(String channel, String name) {
        try {
            JSONObject info = new JSONObject();
            info.put("ts", System.currentTimeMillis());

            emit(EventType.event, channel, name, info,true,false);
        } catch (Exception e) {
            Log.e(TAG, "Couldnt publish message event " + name, e);
        }
    }

    /**
     * You can emit any data to Chabok or other Chabok clients.
     * These have capability to behave differently from other(Track and purchase) event types on backend side, like data persistency and push sending to devices.</br>
     * Also, it is possible for some SDKs to modify sending process in real time, based on server commands.</br></br>You are free to specify your channel name.
     *
     * @param channel  ` String ` Name of the event channel.
     * @param jsonData ` JSONObjec ` Data to be emitted.
     */
    public void publishEvent(String channel, JSONObject jsonData) {
        publishEvent(channel, jsonData, true, false);
    }

    /**
     * You can emit any data to Chabok or other Chabok clients.
     * These have capability to behave differently from other(Track and purchase) event types on backend side, like data persistency and push sending to devices.
     * Also, it is possible for some SDKs to modify sending process in real time, based on server commands.</br></br>You are free to specify your channel name.
     * If `persistant` is set to `false`, the message is lost if target client is offline, or any transport failure occurs.
     *
     * @param channel    ` String ` Name of the event channel.
     * @param jsonData   ` JSONObjec ` Data to be emitted.
     * @param persistant ` boolean ` Persistently emit the data.
     */

    public void publishEvent(String channel, JSONObject jsonData, boolean persistant) {
        publishEvent(channel, jsonData, persistant, false);
    }

    /**
     * You can emit any data to Chabok or other Chabok clients.
     * These have capability to behave differently from other(Track and purchase) event types on backend side, like data persistency and push sending to devices.
     * <p>
     * Also, it is possible for some SDKs to modify sending process in real time, based on server commands.
     * <p>
     * You are free to specify your channel name. If `persistant` is set to `false`, the message is lost if target client is offline, or any transport failure occurs.
     * If `notification` is set to `true`, the message is sent as a normal push message which any user would receive, including non-Chabok clients
     *
     * @param channel      ` String ` Name of the event channel.
     * @param data         ` JSONObjec ` Data to be emitted.
     * @param persistent   ` boolean ` Persistently emit the data.
     * @param notification ` boolean ` Indicates whether this message should be sent out as a normal push.
     */
    public void publishEvent(String channel, JSONObject data, boolean persistent, boolean notification) {
        // When realtime is disabled nothing is sent and no callback exists to report it.
        if (isDisabledRealtime()) {

            return;
        }
        JSONObject json = new JSONObject();
        try {
            boolean isDev = false;
            // For the "matchUserFeedback" channel and the two app ids listed, the payload is sent
            // flat like "geo" events.
            if (channel.contentEquals("matchUserFeedback")
                    && (get().getAppId().contentEquals("90-dev") || get().getAppId().contentEquals("90-demo")))
                isDev = true;
            // Flat payloads get "id" and "createdAt" written into the caller's own JSONObject,
            // which is then sent as-is; other channels send a new object {"id", "createdAt",
            // "data": data}, leaving the caller's object unchanged. Example: channel "cart" with
            // {"n":1} sends {"id":…,"createdAt":…,"data":{"n":1}}.
            if (channel.contentEquals("geo") || isDev) {

                data.put("id", UUID.randomUUID().toString());
                data.put("createdAt", System.currentTimeMillis());

                json = data;
            } else {
                json.put("id", UUID.randomUUID().toString());
                json.put("createdAt", System.currentTimeMillis());
                if (data != null) {
                    json.put("data", (JSONObject)data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without an installation id there is no topic subject yet, so the payload goes to a
        // PendingEventSubscriber registered on the bus instead of being emitted now.
        if (getInstallationId() == null) {
            eventBus.register(new PendingEventSubscriber(this, channel, json, persistent, notification));
        } else {
            emit(EventType.event, channel, getInstallationId(), json, persistent, notification);
        }
    }

    /**
     * Queues an event for background delivery as an EventMessage on the bus rather than emitting
     * it on the socket; both arguments are required, and an empty channel also throws.
     */
    public void publishBackground(String channel, JSONObject data) {
        if (channel == null || channel.isEmpty()) {
            throw new IllegalArgumentException("eventName parameter is null. Please, provide an eventName");
        }
        if (data == null) {
            throw new IllegalArgumentException("data parameter is null. Please, provide a data");
        }
        JSONObject json = new JSONObject();
        JSONObject eventData = new JSONObject();
        try {
            // For "geo" the caller's data object itself receives eventName, id and createdAt;
            // otherwise data is nested under "data" in a fresh object. Either result is wrapped as
            // {"type": 3, "data": json}.
            if (channel.equals("geo")) {
                json = data;
            } else {
                eventData.put("data", data);
                json = eventData;
            }
            json.put("eventName", channel);
            json.put("id", UUID.randomUUID().toString());
            json.put("createdAt", System.currentTimeMillis());
            JSONObject content = new JSONObject();
            content.put("type", 3);
            content.put("data", json);
            EventMessage eventMessage = new EventMessage(content, EventType.PublishInBackground);
            eventBus.post(eventMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns an event or track call into one topic and sends the body raw. Example: a track named
     * "purchase" from installation "abc" under app id "shop" goes to
     * "app/shop/track/purchase/abc". Event topics come from buildTopic(name, subject). A null data
     * sends an empty body.
     */
    final void emit(EventType type, String name, String subject, JSONObject data, boolean persistent, boolean notification) {
        String body = "";
        if (data != null) {
            body = data.toString();

        }

        PushTopicManager mgr = PushTopicManager.getInstance(this.getApplicationContext());
        String topicName;
        switch (type) {
            case event:
                topicName = mgr.buildTopic(name, subject);
                break;

            case track:
                topicName = "app/" + mgr.appId + "/track/" + name + "/" + subject;
                break;

            default:
                topicName = mgr.buildTopic(name, subject);
        }

        // Publish results go to RawPublishCallback; no callback reaches the caller of emit.
        mgr.sendRaw(topicName, body, persistent, notification, new RawPublishCallback(mgr));
    }

    /**
     * Fetches the topic manager for this context first, then does the static message lookup; the
     * callback always gets onSuccess, with null when no message matches.
     */
    private void isReceivedMessage(String messageId, Callback cb) {
        PushTopicManager.getInstance(this.getApplicationContext());
        PushMessage result = PushTopicManager.findMessage(messageId);
        cb.onSuccess(result);

    }

    /**
     * When PushService is not running, reports DISCONNECTED without asking the topic manager.
     */
    public void getStatus(Callback<ConnectionStatus> cb) {
        if (!PushService.isRunning(this.getApplicationContext())) {
            cb.onSuccess(ConnectionStatus.DISCONNECTED);
            return;
        }

        ConnectionStatus res = PushTopicManager.getInstance(this.getApplicationContext()).getStatus();

        cb.onSuccess(res);
    }

    /**
     * Set enable or disable AlertDialog, if google play services not supported on this device
     *
     * @param enable boolean value
     */
    public void setEnableAlertForNotSupportingGcm(boolean enable) {
        // Controls whether checkPlayServices may show the Play Services error dialog; the stored
        // default is true.
        this.getSharedPreferences().edit().putBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", enable).apply();
    }

    private boolean isEnabledAlertForNotSupportingGcm() {
        return this.getSharedPreferences().getBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", true);
    }

    public void subscribe(String channel, Callback cb) {
        subscribe(channel, false, cb);
    }

    /**
     * With localOnly false the channel is added to the stored list, the installation is updated
     * and, if a sender id exists, the channel is subscribed through RegistrationIntentService too.
     * localOnly skips all of that and only subscribes on the socket. Realtime disabled returns
     * before anything, including the callback.
     */
    public void subscribe(String channel, boolean localOnly, Callback cb) {

        if (isDisabledRealtime()) {
            return;
        }

        if (!localOnly) {
            Set<String> channels = new HashSet<>(Arrays.asList(this.channels));

            // Stored in the old naming form: "news" becomes "public/news" and "private/x" becomes
            // "x". The set removes duplicates, so subscribing twice keeps one entry.
            channels.add(convertChannelName2OldConvention(channel));
            this.getSharedPreferences().edit().putStringSet("topics", channels).apply();

            this.channels = channels.toArray(new String[channels.size()]);

            updateInstallation(new HashMap<String, Object>());
            // Only public channels go through the cloud-messaging subscription: a "public/" prefix
            // or a bare name qualifies, while "private/" channels are served over the socket
            // alone.
            if (this.getSenderId() != null) {
                if (channel.startsWith("public/")) {
                    RegistrationIntentService.subscribe(channel, this.getApplicationContext());
                } else if (!channel.startsWith("private/")) {
                    RegistrationIntentService.subscribe(channel, this.getApplicationContext());
                }
            }
        }

        // Gated at API 24, yet createNotificationChannel and hasNotificationChannel act only from
        // API 26, so on 24 and 25 this block has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (!hasNotificationChannel(channel)) {
                createNotificationChannel(channel, GcmMessageHandler.getChannelLabel(channel), NotificationManager.IMPORTANCE_DEFAULT);
            }
        }

        PushTopicManager.getInstance(this.getApplicationContext()).subscribeTopic(channel, localOnly, cb);
    }

    /**
     * Maps public-facing names to the stored form: "private/x" gives "x", "public/x" stays
     * "public/x", and any other name, such as "news", gives "public/news".
     * convertChannelName2newConvention performs the reverse mapping for getSubscriptions.
     */
    private String convertChannelName2OldConvention(String name) {
        String newName;
        if (name.startsWith("private/")) {
            newName = name.substring(name.indexOf("/") + 1);
        } else if (name.startsWith("public/")) {
            newName = name;
        } else {
            newName = "public/" + name;
        }
        return newName;
    }

    /**
     * Unsubscribes a user from given channel.
     *
     * @param channel String value representing the channel to unsubscribe from.
     * @param cb      Callback to notify with operation result.
     */
    public void unsubscribe(String channel, Callback cb) {

        if (isDisabledRealtime()) {
            return;
        }

        Set<String> channels = new HashSet<>(Arrays.asList(this.channels));
        channels.remove(convertChannelName2OldConvention(channel));
        this.getSharedPreferences().edit().putStringSet("topics", channels).apply();

        this.channels = channels.toArray(new String[channels.size()]);

        updateInstallation(new HashMap<String, Object>());
        if (this.getSenderId() != null) {
            if (channel.startsWith("public/")) {
                RegistrationIntentService.unsubscribe(channel, this.getApplicationContext());
            } else if (!channel.startsWith("private/")) {
                RegistrationIntentService.unsubscribe(channel, this.getApplicationContext());
            }
        }

        if (hasNotificationChannel(channel)) {
            deleteNotificationChannel(channel);
        }
        PushTopicManager mgr = PushTopicManager.getInstance(this.getApplicationContext());
        // The connection check and the task start sit under the PushTopicManager class lock, so
        // other code holding that lock cannot run between them.
        synchronized (PushTopicManager.class) {
            if (!mgr.isConnected()) {
                cb.onFailure(new Exception("Not Connected"));
                return;
            }

            String topicName = mgr.topicName(channel);

            new UnsubscribeTask(mgr, topicName, cb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
        }
    }


    /**
     * Updates notification settings of the user.
     *
     * @param topic Topic name for which settings should be updated.
     * @param sound Sound of the notification on the topic.
     * @param alert Indicates whether the alert is enabled for topic.
     */
    public void updateNotificationSettings(String topic, String sound, boolean alert) {
        // Replaces the topic's entry with {"sound", "alert"}, persists all settings, and sends the
        // whole set, not just this topic, with an installation update. A JSON error skips both the
        // save and the update.
        if (notificationSettings == null) {
            notificationSettings = new JSONObject();
        }
        JSONObject json = new JSONObject();
        notificationSettings.remove(topic);
        try {
            json.put("sound", sound);
            json.put("alert", alert);

            notificationSettings.put(topic, json);
            this.getSharedPreferences().edit().putString("notificationSettings", notificationSettings.toString()).apply();

            Map<String, Object> params = new HashMap<>();

            HashMap<String, HashMap> dataPayload = getNotificationSettings();
            if (dataPayload != null) {
                params.put("notificationSettings", dataPayload);
            }

            updateInstallation(params);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * @deprecated use method {@link #addListener} instead
     */
    public AdpPushClient setPushListener(Object priority) {
        return addListener(priority);
    }

    /**
     * Registers a listener for client events.
     * Example:
     * <pre>
     *
     *{@code
     * public class MainActivity extends AppCompatActivity {
     *     AdpPushClient client = AdpPushClient.get();
     *
     *     @Override
     *     protected void onCreate(Bundle savedInstanceState) {
     *         super.onCreate(savedInstanceState);
     *         setContentView(R.layout.activity_main);
     *
     *         client.addListener(this);
     *     }
     *
     *     &#64;Subscribe(threadMode = ThreadMode.MAIN)
     *     public void onMessage(MessageEvent event) {
     *         Log.i("PushDemo", "Message received!!");
     *     }
     *
     *     &#64;Subscribe(threadMode = ThreadMode.MAIN)
     *     public void onRegister(RegisterResult result) {
     *         Log.i("PushDemo", "Device Registered!!");
     *     }
     * }}
     * </pre>
     *
     * @param listener listener
     * @return client
     */
    public AdpPushClient addListener(Object listener) {
        // The isRegistered check makes repeated calls harmless, since EventBus rejects a second
        // registration of the same subscriber.
        if (!eventBus.isRegistered(listener))
            eventBus.register(listener);

        return this;
    }

    /**
     * Notify event to the registered listeners by {@link AdpPushClient#addListener(Object) addListener}
     * <pre>
     *
     *{@code
     * public class MainActivity extends AppCompatActivity {
     *     AdpPushClient client = AdpPushClient.get();
     *
     *     &#64;Subscribe(threadMode = ThreadMode.MAIN)
     *     public void onTrackEvent(TrackEvent event) {
     *         Log.i("PushDemo", "Track event received!!");
     *     }
     * }
     *
     * public class MyService extends IntentService {
     *     …
     *
     *      protected void onHandleIntent(@Nullable Intent intent) {
     *          …
     *          AdpPushClient client = AdpPushClient.get();
     *          client.notify(new TrackEvent("pageView"));
     *          …
     *      }
     *      …
     * }}
     * </pre>
     *
     * @param event object cast to Event
     * @return client
     */
    public AdpPushClient notify(Object event) {
        // Posts any object to the shared bus, so every listener subscribed to that event type
        // receives it, including listeners inside this SDK.
        if (eventBus != null)
            eventBus.post(event);

        return this;
    }

    /**
     * Removes a listener.
     *
     * @param priority the listener to remove
     * @return client
     * @deprecated please use method {@link AdpPushClient#removeListener(Object) removePushListener} instead to follow convention.
     */
    public AdpPushClient removePushListener(Object priority) {
        return removeListener(priority);
    }

    /**
     * Unregisters only when registered, so removing an unknown listener is a no-op.
     */
    public AdpPushClient removeListener(Object listener) {
        if (eventBus.isRegistered(listener))
            eventBus.unregister(listener);

        return this;
    }

    /**
     * Registers with no extra tags; see register(String, String[]) for the checks.
     */
    public AdpPushClient register(String user) {
        return register(user, new String[0]);
    }

    /**
     * Registers the device for the given user with the given tags.
     *
     * @param user String value as User ID
     * @param tags String array containing your own custom tags for topics. MUST start with `private/` or `public/` to be interpreted as topic name.
     * @return client
     * @throws IllegalArgumentException if called with `null` or `""` user ID but you can pass empty array of tags.
     */
    public AdpPushClient register(String user, String[] tags) {

        // Rejects null, blank and the literal "null", then anything isValid refuses.
        if (user == null || user.trim().equals("") || user.trim().equals("null")) {
            throw new IllegalArgumentException("Please provide a user ID to register with ADP server: " + user);
        } else if (!isValid(user)) {
            throw new IllegalArgumentException("User ID is not valid: " + user);
        } else {
            // A stored guest id is dropped only when a different user registers; registering the
            // guest's own id keeps the device marked as a guest.
            String guestId = getGuestUserId();
            if (guestId != null) {
                if (!user.contentEquals(guestId)) {
                    setGuestUserId(null);
                }
            }

            return _register(user, tags);
        }
    }

    /**
     * Register client device as guest user. The user ID is auto generated and is returned by {@link AdpPushClient#getUserId()} method for later usages.
     *
     * @return client
     */
    public AdpPushClient registerAsGuest() {
        return registerAsGuest(null);
    }

    /**
     * Register client device as guest user with given ID, or provided ID generated before.
     * The user ID is returned by {@link AdpPushClient#getUserId()} method for later usages and it MUST be persisted in client side.
     *
     * @param guestId User ID specefied manually to register device as quest user.
     * @return client
     */
    public AdpPushClient registerAsGuest(String guestId) {
        // A new non-null guestId replaces the stored one; otherwise the stored id is reused. With
        // nothing stored and no argument, a random UUID with its dashes removed (32 hex
        // characters) is generated and stored.
        String existsGuestId = getGuestUserId();
        if (guestId != null && existsGuestId == null || guestId != null && !guestId.contentEquals(existsGuestId))
            setGuestUserId(guestId);
        else
            guestId = existsGuestId;

        if (guestId == null) {
            UUID uuid = UUID.randomUUID();
            guestId = uuid.toString().replace("-", "");
            setGuestUserId(guestId);
        }

        return _register(guestId, new String[0]);
    }

    private AdpPushClient reRegister(String user) {
        return reRegister(user, new String[0]);
    }

    /**
     * The old user id is saved as "reregisteredFrom" before unregister(true) removes "userId" from
     * preferences. _register is then called directly, finds no stored user and takes its first
     * branch. The server installation is kept because retainInstallation is true.
     */
    private AdpPushClient reRegister(String user, String[] tags) {
        this.getSharedPreferences().edit().putString("reregisteredFrom", Crypto.encrypt(context, this.userId)).apply();
        // unregister resets the userId in sharedPreference
        unregister(true);
        // therefore needs to call _register() directly
        _register(user, tags);

        return this;
    }

    /**
     * The user checks are repeated here because registerAsGuest and reRegister bypass register.
     * While a registration is in progress the call is dropped with only a log message.
     */
    private AdpPushClient _register(String user, String[] tags) {
        if (user == null || user.trim().equals("") || user.trim().equals("null")) {
            throw new IllegalArgumentException("Please provide a user ID to register with ADP server: " + user);
        } else if (!isValid(user)) {
            throw new IllegalArgumentException("User ID is not valid: " + user);
        } else {
            if (this.registering) {
                Log.w(TAG, "Already in registering...");
                return this;
            }

            // Deletes the notification channel named after the current installation id, so a
            // per-installation channel does not outlive a new registration.
            if (hasNotificationChannel(getInstallationId())) {
                deleteNotificationChannel(getInstallationId());
            }

            // The comparison ignores case: "Alice" after "alice" keeps the register timestamp and
            // takes the same-user branch, while any other user refreshes the timestamp and goes to
            // reRegister.
            String oldUser = this.getUserId();
            if (!user.equalsIgnoreCase(oldUser)) {
                setRegisterTs(System.currentTimeMillis());
            }
            if (oldUser == null || user.equalsIgnoreCase(oldUser)) {

                registeredOnce = false;
                this.userId = user;

                this.getSharedPreferences().edit().putString("userId", Crypto.encrypt(context, this.userId)).apply();

                Set<String> topics = new HashSet<>(Arrays.asList(this.channels));

                List<String> tmpTags = new ArrayList<>();

                // Tags are converted to the stored form and merged into the channels. The
                // subscription-dirty flag is set only when at least one tag is new, so
                // re-registering with the same tags leaves it unchanged.
                boolean changeSubscriptions = false;
                for (String channel : tags) {
                    String _tag = convertChannelName2OldConvention(channel);
                    tmpTags.add(_tag);
                    if (!topics.contains(_tag))
                        changeSubscriptions = true;
                }

                topics.addAll(tmpTags);

                if (changeSubscriptions) {
                    makeSubsDirty();
                }

                this.getSharedPreferences().edit().putStringSet("topics", topics).apply();
                this.channels = topics.toArray(new String[topics.size()]);

                // A fresh registration restarts the retry budget, so retryRegistrationBackoff
                // again allows up to TOTAL_RETRIES attempts.
                failed_tries = 0;
                if (!checkPlayServices()) {
                    this.getSharedPreferences().edit().putBoolean("noGCM", true).apply();
                    Log.w(TAG, "No valid Google Play Services found.");
                } else {
                    this.getSharedPreferences().edit().putBoolean("noGCM", false).apply();
                }
                // Asks for the install referrer before scheduling registration; any result comes
                // back later through ReferrerCallback.
                getApplicationInstallReferrer();
                doRegister();

            } else {
                // A different stored user goes through reRegister, which clears the old user
                // before registering the new one.
                return reRegister(user, tags);
            }

            return this;
        }
    }

    /**
     * Accepts 1 to 64 characters with no whitespace, '#', '+', '/', '*' or backslash: "user@site"
     * passes, while "a b" and "a/b" fail.
     */
    private boolean isValid(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        return ((text.length() > 0) && (text.length() <= 64) && (!text.matches(".*(\\s|#|\\+|/|\\*|\\\\).*")));
    }

    final void doRegister() {
        doRegister(false);
    }

    /**
     * Returns without effect when no user id is held in memory or a registration is running.
     * Otherwise it marks registration in progress, posts REGISTERING, rebuilds the adapter so the
     * current environment settings apply, and runs RegisterTask on the worker after 250 ms.
     */
    private void doRegister(boolean restartServiceState) {
        if (this.userId == null) {

            Log.e(TAG, "userId not initialized yet");
            return;
        }

        if (this.registering) {

            return;
        }

        this.registering = true;
        eventBus.post(AppState.REGISTERING);

        this.initializeAdapter();

        worker.schedule(new RegisterTask(this, restartServiceState), 250, TimeUnit.MILLISECONDS);
    }

    /**
     * False while no adapter exists, otherwise the adapter's own connection state.
     */
    public boolean isConnected() {
        return this.adapter != null && this.adapter.isConnected();
    }

    /**
     * Unregisters the client from the event bus and removes the foreground listeners.
     */
    public void dismiss() {

        // Stops bus delivery to this client's onEvent handlers and removes every foreground
        // listener, including the one added in the constructor.
        eventBus.unregister(this);
        getForegroundManager().removeListeners();
    }

    private void cleanData() {
        this.getSharedPreferences().edit().clear().apply();
    }

    /**
     * Flags the stored subscriptions as changed; unregister removes this flag.
     */
    void makeSubsDirty() {
        this.getSharedPreferences().edit().putBoolean("subscriptionDirty", true).apply();
    }

    /**
     * Treats SUCCESS and SERVICE_VERSION_UPDATE_REQUIRED as available. For any other result that
     * the user can resolve, it shows the Play Services error dialog with request code 9000, but
     * only when an activity is known and the dialog setting is on; the method then returns false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        int resultCode = apiAvailability.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode != ConnectionResult.SUCCESS && resultCode != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                if (currentActivity != null) {
                    try {
                        if (isEnabledAlertForNotSupportingGcm()) {
                            Dialog dialog = apiAvailability.getErrorDialog(currentActivity, resultCode, 9000);
                            dialog.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.i(TAG, "This device is not supported.");
            return false;
        }
        return true;
    }

    /**
     * Builds an installation from the in-memory app id, SDK version, stored user id and channels,
     * remembers restartServiceState, then hands the installation on for token and advertising-id
     * setup.
     */
    final AdpPushClient updateRegistration(boolean restartServiceState) {
        Api.Installation i = new Api.Installation(getApplicationContext(), this.adapter);
        i.setAppId(this.getAppId());
        i.setAppVersion(SDK_VERSION);
        i.setUserId(this.getUserId());

        i.setSubscriptions(this.channels);

        this.restartServiceState = restartServiceState;

        registerInBackground(i);
        return this;
    }

    /**
     * Runs only when the manifest allows the advertising id and Play Services is usable. The id is
     * set only when found, while the tracking flag is always set, defaulting to false.
     */
    private void fetchAndSetAdId(Api.Installation installation) {
        if (this.isAdvertisingIdEnabled() && checkPlayServices()) {
            try {
                String adId = getPlayAdId(context);
                if (adId != null) {
                    installation.setAdId(adId);
                }


                installation.setAdIdEnabled(isPlayTrackingEnabled(context));
            } catch (Exception e) {
                Log.e(TAG, "Exception happen for get advertisingId doInBackground: -----> ", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the token as "NOT_SUPPORTED:GCM" when Play Services was found unusable;
     * saveInstallation later fills the token status only when it is still null. The device token
     * field is set to "---" before RegistrationIntentService is started.
     */
    private void registerInBackground(Api.Installation i) {
        if (!isGCMSupported()) {
            i.setTokenStatus("NOT_SUPPORTED:GCM");
        }

        Intent intent = new Intent(getApplicationContext(), RegistrationIntentService.class);
        // placeholder device token "---"
        i.setDeviceToken("---");

        fetchAndSetAdId(i);
        getApplicationContext().startService(intent);

    }

    /**
     * Each registration result triggers a LocalInstallationTask on the thread pool with an
     * installation rebuilt from current in-memory state.
     */
    public void onEvent(RegistrationResult event) {
        Api.Installation installation = getLocalInstallation();
        LocalInstallationTask task = new LocalInstallationTask(this, event, installation);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
    }

    /**
     * Gathers device, launch, referrer and app details into extraInfo and saves the installation
     * through SaveInstallationTask on the thread pool. Optional values such as the last launch
     * time, referrer, tracker, unique id, user info and screen resolution are added only when
     * present.
     */
    final void saveInstallation(final Api.Installation i, final boolean restartServiceState) {
        HashMap<String, Object> extraInfo = new HashMap<>();

        extraInfo.put("launchCount", this.getAppLaunchCount());
        extraInfo.put("launchTime", getAppLaunchTime());
        extraInfo.put("realtime", !isDisabledRealtime());
        // The previous launch time is sent only when positive, which leaves out the -1 of a first
        // launch.
        if (getLastAppLaunchTime() > 0) {
            extraInfo.put("lastLaunchTime", getLastAppLaunchTime());
        }
        // Put Referrer if provided
        if (hasInstallReferrerData()) {
            String installReferrer = getInstallReferrer();
            if (installReferrer != null) {
                extraInfo.put("referrer", installReferrer);
                extraInfo.put("refClickTs", getInstallReferrerClickTs());
                extraInfo.put("refBeginTs", getInstallReferrerInstallBeginTs());
            }
        }

        if (getRawInstallReferrer() != null) {
            extraInfo.put("rawReferrer", getRawInstallReferrer());
            extraInfo.put("rawRefClickTs", getRawInstallReferrerClickTs());
        }

        if (this.defaultTracker != null && !this.defaultTracker.trim().isEmpty()) {
            extraInfo.put("defaultTracker", this.defaultTracker);
        }

        JSONArray clientEventData = communicateFallbackMachine.getReadyToSendEventData();
        if (clientEventData != null) {
            extraInfo.put("eventData", clientEventData);
        }

        extraInfo.put("deviceId", getDeviceId());
        String uniqueId = getUniqueID();
        if (uniqueId != null && !uniqueId.trim().isEmpty()) {
            extraInfo.put("uniqueId", uniqueId);
        }

        // Reports -1 as the found Play Services version when it is unusable; otherwise the
        // installed package's versionCode, next to the version the library requires.
        if (!checkPlayServices()) {
            extraInfo.put("gpsVersionFound", -1);
        } else {
            try {
                if (this.context != null && this.context.getPackageManager() != null) {
                    PackageInfo pInfo = this.context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                    int gMsVersion = pInfo.versionCode;
                    extraInfo.put("gpsVersionFound", gMsVersion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        extraInfo.put("gpsVersionRequired", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);

        extraInfo.put("connection", NetworkUtils.getNetworkClass(getApplicationContext())); // Network connection type, 3G, WiFi, EDGE, ...
        extraInfo.put("osVersion", Build.VERSION.RELEASE);
        extraInfo.put("deviceManufacturer", Build.MANUFACTURER);
        extraInfo.put("deviceModel", Build.MODEL);
        extraInfo.put("osBuild", Build.ID);
        extraInfo.put("locale", Locale.getDefault());
        extraInfo.put("clientVersion", getClientVersion());
        extraInfo.put("launched", isLaunched);
        extraInfo.put("newInstall", isNewInstall);
        if (this.userInfo != null && !this.userInfo.isEmpty()) {
            extraInfo.put("userInfo", this.userInfo);
        }

        HashMap<String, HashMap> dataPayload = getNotificationSettings();
        if (dataPayload != null) {
            extraInfo.put("notificationSettings", dataPayload);
        }

        extraInfo.put("installSource", getInstallSource());
        extraInfo.put("installDate", installDate);

        String screenResolution = getDeviceScreenResolution();
        if (screenResolution != null) {
            extraInfo.put("screenResolution", screenResolution);
        }

        // Reading "reregisteredFrom" also deletes it, so the previous user is reported with one
        // save only.
        String reregisteredFrom = getReregisteredFrom();
        if (reregisteredFrom != null) {
            extraInfo.put("reregisteredFrom", reregisteredFrom);
        }
        if (this.context != null && this.context.getPackageName() != null) {
            extraInfo.put("appBundleId", this.context.getPackageName());
        }
        // A status set earlier, such as "NOT_SUPPORTED:GCM", is kept; otherwise the current
        // notification permission decides between "ALLOWED" and "DENIED".
        if (i.getTokenStatus() == null) {
            try {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this.context);
                if (notificationManagerCompat.areNotificationsEnabled()) {
                    i.setTokenStatus("ALLOWED");
                } else {
                    i.setTokenStatus("DENIED");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        extraInfo.put("isProduction", Boolean.TRUE);
        SaveInstallationTask task = new SaveInstallationTask(this, i, extraInfo, restartServiceState);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
    }

    final Hooks.SendHook beforeSend() {
        return new BeforeSendHook(this);
    }

    /**
     * Up to three rounds, each trying the Play Services advertising id and then the fallback
     * provider, stopping at the first non-null id. After three failed rounds the result is null.
     */
    private String getPlayAdId(Context context) {
        String adId = null;
        int maxRetry = 3;
        for (int i = 0; i < maxRetry; i++) {
            try {
                adId = AdInfoProvider.getGooglePlayServicesInfo(context).getGpsAdid();
                if (adId != null) {
                    break;
                }
            } catch (Exception e) {
                // fall back below
            }

            adId = FallbackAdIdProvider.getAdIdFallback(context);
            if (adId != null)
                break;
        }

        return adId;
    }

    /**
     * Same retry pattern as getPlayAdId, for the tracking flag; when no source answers, the result
     * is false.
     */
    private boolean isPlayTrackingEnabled(Context context) {
        Boolean isPlayTrackingState = null;
        int maxRetry = 3;
        for (int i = 0; i < maxRetry; i++) {
            try {
                isPlayTrackingState = AdInfoProvider.getGooglePlayServicesInfo(context).isTrackingEnabled();
                if (isPlayTrackingState != null) {
                    break;
                }

            } catch (Exception e) {
                // fall back below
            }
            isPlayTrackingState = FallbackAdIdProvider.isTrackingEnabledFallback(context);
            if (isPlayTrackingState != null)
                break;

        }

        return isPlayTrackingState != null ? isPlayTrackingState.booleanValue() : false;
    }

    /**
     * Returns the installer package name reported by PackageManager, or "notSet" when it is
     * unknown or the lookup fails.
     */
    private String getInstallSource() {
        try {
            if (this.context != null && this.context.getPackageManager() != null) {
                PackageManager packageManager = this.context.getPackageManager();
                if (this.context.getPackageName() != null) {
                    String installerPackageName = packageManager.getInstallerPackageName(this.context.getPackageName());

                    if (installerPackageName != null) {
                        return installerPackageName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "notSet";
    }

    /**
     * Returns null when no current activity is known. Otherwise the result has the form
     * "1080x2340", width first.
     */
    private String getDeviceScreenResolution() {
        if (this.currentActivity == null) {
            return null;
        }
        Point size;
        Display display = this.currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // These metrics exclude system decorations; the reflective calls below replace them with
        // the full display size where available: raw width and height on API 14 to 16, getRealSize
        // from 17. A failed reflective call keeps the earlier values.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17)
            try {
                width = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                height = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception ignored) {
            }

        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 17)
            try {
                size = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, size);
                width = size.x;
                height = size.y;
            } catch (Exception ignored) {
            }
        return width + "x" + height;
    }

    /**
     * Converts the stored JSON into nested maps for the installation payload. optString turns the
     * boolean alert into text, so alert true is sent as "true". Returns null when no settings were
     * ever loaded or set.
     */
    HashMap<String, HashMap> getNotificationSettings() {

        if (this.notificationSettings != null) {
            HashMap<String, HashMap> dataPayload = new HashMap<>();
            Iterator<String> keys = notificationSettings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject object = notificationSettings.optJSONObject(key);
                HashMap temp = new HashMap();
                temp.put("alert", object.optString("alert", null));
                temp.put("sound", object.optString("sound", null));
                dataPayload.put(key, temp);
            }

            return dataPayload;
        } else {
            return null;
        }
    }

    /**
     * The counter is incremented before the check, so calls 1 to 10 schedule a retry and the 11th
     * and later return. The delay is max(2^n, 32) seconds: 32 s for tries 1 to 5, then 64, 128,
     * 256, 512 and 1024 s for tries 6 to 10.
     */
    final void retryRegistrationBackoff() {
        if (++failed_tries > TOTAL_RETRIES) {
            return;
        }

        RetryRegistrationTask rrTask = new RetryRegistrationTask(this);
        double wait = Math.max(Math.pow(2, failed_tries), 32);

        worker.schedule(rrTask, (long) wait, TimeUnit.SECONDS);
    }

    /**
     * @return device serial id
     * @deprecated use {@link #getUniqueID} method instead
     */
    @Deprecated
    private String getDeviceId() {
        // Reported as "deviceId" in installation saves, next to the ANDROID_ID-based uniqueId.
        return Build.SERIAL;
    }

    /**
     * ANDROID_ID, sent as "uniqueId" when not blank.
     */
    final String getUniqueID() {
        String uniqueID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);// ANDROID_ID
        return uniqueID;
    }

    /**
     * A value set through setClientVersion wins; otherwise the app's versionName from
     * PackageManager is used, or null if the package lookup fails.
     */
    public String getClientVersion() {
        String clientVersion = this.getSharedPreferences().getString("clientVersion", null);
        clientVersion = Crypto.decrypt(context, clientVersion);
        if (clientVersion == null) {
            PackageInfo pInfo;
            try {
                pInfo = this.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
                clientVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.getSharedPreferences().edit().putString("clientVersion", Crypto.encrypt(context, clientVersion)).apply();
    }

    /**
     * Ignored while the app is in the foreground; otherwise the stored badge count goes up by one
     * through setBadge, which also pushes it to the launcher when allowed.
     */
    public void incBadge() {
        boolean isForeground = AdpPushClient.get().isForeground();
        if (isForeground) {
            return;
        }
        int badge = this.getSharedPreferences().getInt("androidBadge", 0);
        setBadge(++badge);
    }

    /**
     * Enabled unless the manifest value is "disable" or the launcher has no badge support. A
     * lookup failure is logged and keeps the value reached so far.
     */
    boolean isBadgeEnabled() {
        boolean isBadgeEnable = true;
        try {
            if (this.context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) { //meta-data exists
                    String str_enable = bundle.getString(USE_BADGE_COUNT, null);
                    if (str_enable != null && str_enable.toLowerCase().equals("disable")) {
                        isBadgeEnable = false;
                    }
                }
                if (isBadgeEnable && !me.leolin.shortcutbadger.ShortcutBadger.isBadgeCounterSupported(context)) {
                    isBadgeEnable = false;
                }

            }

        } catch (PackageManager.NameNotFoundException e1) {
            Log.e(TAG, "isBadgeEnabled: NameNotFoundException -->", e1);
        } catch (NullPointerException e2) {
            Log.e(TAG, "isBadgeEnabled: NullPointerException -->", e2);
        }

        return isBadgeEnable;
    }

    /**
     * To Disable Sending and Receiving messages via Chabok sockets.
     * Chabok closes the realtime connection or never opens it for receiving push and sending any actions
     */
    boolean isDisabledRealtime() {
        // Each call queries PackageManager for the manifest meta-data; a missing bundle or a
        // failed lookup means realtime is enabled.
        boolean isDisabledRealtime = false;
        try {
            if (this.context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) { //meta-data exists
                    isDisabledRealtime = bundle.getBoolean(DISABLE_REALTIME, false);

                }
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e(TAG, "isDisabledRealtime: NameNotFoundException -->", e1);
        } catch (NullPointerException e2) {
            Log.e(TAG, "isDisabledRealtime: NullPointerException -->", e2);
        }
        return isDisabledRealtime;
    }

    /**
     * A Bundle counts only when it has both "deviceId" and "fromChabok" keys, while the Map
     * overload below checks "deviceId" alone.
     */
    public boolean isChabokPushNotification(Bundle bundle) {
        return bundle.containsKey("deviceId") && bundle.containsKey("fromChabok");
    }

    public boolean isChabokPushNotification(Map<String, String> data) {
        return data.containsKey("deviceId");
    }

    /**
     * No meta-data bundle gives false, a bundle without the key or with "enable" gives true, and
     * any other value, such as "disable", gives false.
     */
    boolean preventShowNonChabokNotifications() {
        boolean preventShowNonChabokNotifications = false;
        try {
            if (this.context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) { //meta-data exists
                    String str_enable = bundle.getString(SHOW_ONLY_CHABOK_NOTIFICATIONS, null);
                    if (str_enable == null || str_enable.toLowerCase().equals("enable")) {
                        preventShowNonChabokNotifications = true;
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e1) {
            Log.e(TAG, "isBadgeEnabled: NameNotFoundException -->", e1);
        } catch (NullPointerException e2) {
            Log.e(TAG, "isBadgeEnabled: NullPointerException -->", e2);
        }

        return preventShowNonChabokNotifications;
    }

    /**
     * Enabled unless the manifest value is "disable" in any case; lookup failures leave it
     * enabled.
     */
    boolean isAdvertisingIdEnabled() {
        boolean isAdIdEnable = true;
        try {
            if (this.context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) { //meta-data exists
                    String str_enable = bundle.getString(ADVERTISING_ID_ENABLED, null);
                    if (str_enable != null && str_enable.toLowerCase().equals("disable")) {
                        isAdIdEnable = false;
                    }

                }
            }

        } catch (PackageManager.NameNotFoundException e1) {
            Log.e(TAG, "isAdvertisingIdEnabled: NameNotFoundException -->", e1);
        } catch (NullPointerException e) {
            Log.e(TAG, "isAdvertisingIdEnabled: NullPointerException -->", e);
        }

        return isAdIdEnable;
    }

    /**
     * Moves the stored launch timestamp into lastLaunchTime before overwriting it, so the field
     * holds the previous launch; then increments the launch count, stores now and marks the app as
     * launched.
     */
    final void updateLaunchStats() {
        lastLaunchTime = this.getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, -1);
        int launchedCount = this.getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
        this.getSharedPreferences().edit().putInt(APPLICATION_LAUNCH, ++launchedCount).apply();
        this.getSharedPreferences().edit().putLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis()).apply();
        isLaunched = true;
    }

    public int getAppLaunchCount() {
        return this.getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
    }

    /**
     * Falls back to the current time when no launch was ever recorded.
     */
    public long getAppLaunchTime() {
        return this.getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis());
    }

    public long getLastAppLaunchTime() {
        return this.lastLaunchTime;
    }

    /**
     * One-shot read: the value is removed from preferences right after decryption, whether or not
     * it was set.
     */
    public String getReregisteredFrom() {
        String reregisteredFrom = Crypto.decrypt(context, this.getSharedPreferences().getString("reregisteredFrom", null));
        this.getSharedPreferences().edit().remove("reregisteredFrom").apply();
        return reregisteredFrom;
    }

    public int getBadge() {
        return this.getSharedPreferences().getInt("androidBadge", 0);
    }

    /**
     * Stores the count, announces it as a BadgeUpdate on the bus and, if badges are enabled,
     * applies it to the launcher icon.
     */
    AdpPushClient setBadge(int badge) {
        this.getSharedPreferences().edit().putInt("androidBadge", badge).apply();
        eventBus.post(new BadgeUpdate(badge));
        if (isBadgeEnabled())
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.getApplicationContext(), badge);
        return this;
    }

    /**
     * To reset the badge. Also cancels all shown notifications.
     *
     * @return client
     */
    public AdpPushClient resetBadge() {
        // Cancels every notification this app is showing, then zeroes both the unseen and the
        // visible badge counts.
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancelAll();

        SharedPreferences.Editor editor = this.getSharedPreferences().edit();
        editor.putInt("androidUnseenBadge", 0);
        editor.apply();
        return this.setBadge(0);
    }

    /**
     * To unregister user from the service.<br>Subsequent publish requests will fail. Also it will clear any data from memory cache.
     * <br> You MUST call {@link #register(String user) } again or switch to a new user with {@link #reRegister(String user) } to use Chabok service again.
     */
    public void unregister() {
        // Also deletes the server-side installation; reRegister uses the private overload to keep
        // it.
        unregister(false);
    }

    private void unregister(boolean retainInstallation) {
        // Disconnects the socket service first, then removes local registration state.
        PushService.performAction(this.getApplicationContext(), "DISCONNECT");

        if (!retainInstallation) {
            deleteInstallation(new DeleteCallback(this));
        }
        this.getSharedPreferences().edit().remove("userId").apply();
        try {
            String guestUserId = getGuestUserId();
            // The guest id is removed when no guest exists, no user is in memory, or the current
            // user is the guest; a different registered user keeps a stored guest id.
            if (guestUserId == null || this.userId == null || this.userId.equalsIgnoreCase(guestUserId)) {
                this.getSharedPreferences().edit().remove("CHK_GUI").apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing "installationId" makes isRegistered false and getInstallationId null, so later
        // publishes and tracks are deferred until a new installation is saved. The in-memory
        // userId field is not cleared.
        this.getSharedPreferences().edit().remove("installationId").apply();
        this.getSharedPreferences().edit().remove("topics").apply();
        this.getSharedPreferences().edit().remove("subscriptionDirty").apply();
        this.getSharedPreferences().edit().remove("offlineCache").apply();
        this.getSharedPreferences().edit().remove("pendingInAppMsgs").apply();
        this.getSharedPreferences().edit().remove("dataCache").apply();
        this.channels = new String[]{"default"};
    }

    /**
     * The stored value is an encrypted JSON array and the first element is the id; a value that
     * cannot be parsed or an empty array gives null.
     */
    public String getInstallationId() {
        String installations = this.getSharedPreferences().getString("installationId", null);
        String installationId = null;

        installations = Crypto.decrypt(context, installations);

        if (installations != null) {
            try {
                installationId = (String) new JSONArray(installations).get(0);
            } catch (JSONException e) {

            }
        }

        return installationId;
    }

    /**
     * Builds a model from a fresh local installation; when it carries no id, nothing is sent and
     * the callback is never called.
     */
    private void deleteInstallation(Callback callback) {
        Api.Repository<Api.Model> modelRepo = adapter.createRepository("installation");
        Api.Installation i = new Api.Installation(getApplicationContext(), adapter);
        Api.Model delInstallation = modelRepo.createModel(ModelUtils.ModelProps.getProperties(i, false, false));
        delInstallation.putAll(i.getRequireParams());

        if (delInstallation.getId() == null) {

            return;
        }

        CallbackAdapter cb = new CallbackAdapter(this, callback, i);

        delInstallation.destroy(cb);
    }

    /**
     * Callers pass a new map because the overload below writes launch and device fields into it.
     */
    private void updateInstallation(Map<String, Object> extraINfo) {
        InstallationUpdateCallback cb = new InstallationUpdateCallback(this);

        updateInstallation(extraINfo, cb);
    }

    /**
     * Posts UpdatingInstallation, then builds an installation from current state and adds the
     * launch, realtime, unique id, fallback event data and user info fields to extraInfo before
     * saving.
     */
    private void updateInstallation(Map<String, Object> extraInfo, Callback<Api.Installation> cb) {
        eventBus.post(EventType.UpdatingInstallation);

        Api.Installation i = new Api.Installation(getApplicationContext(), adapter);
        i.setAppId(this.getAppId());
        i.setAppVersion(SDK_VERSION);
        i.setUserId(this.getUserId());

        i.setSubscriptions(this.channels);
        extraInfo.put("launched", isLaunched);
        extraInfo.put("newInstall", isNewInstall);
        extraInfo.put("launchTime", getAppLaunchTime());
        extraInfo.put("realtime", !isDisabledRealtime());
        if (getLastAppLaunchTime() > 0) {
            extraInfo.put("lastLaunchTime", getLastAppLaunchTime());
        }

        String uniqueID = getUniqueID();
        if (uniqueID != null && !uniqueID.isEmpty()) {
            extraInfo.put("uniqueId", getUniqueID());
        }

        JSONArray clientEventData = communicateFallbackMachine.getReadyToSendEventData();
        if (clientEventData != null) {
            extraInfo.put("eventData", clientEventData);
        }

        if (this.userInfo != null && !this.userInfo.isEmpty()) {
            extraInfo.put("userInfo", this.userInfo);
        }
        updateInstallation(i, extraInfo, cb);
    }

    /**
     * Snapshot of the in-memory identity (app id, SDK version, stored user id, channels) used for
     * tag, attribute, deep-link and event calls.
     */
    private Api.Installation getLocalInstallation() {
        Api.Installation i = new Api.Installation(getApplicationContext(), this.adapter);
        i.setAppId(this.getAppId());
        i.setAppVersion(SDK_VERSION);
        i.setUserId(this.getUserId());

        i.setSubscriptions(this.channels);
        return i;
    }

    /**
     * Required installation params are merged into the model first and extraInfo after, so an
     * extraInfo key with the same name overrides them. The save runs on AsyncTask's thread pool.
     */
    private void updateInstallation(Api.Installation i, Map<String, ?> extraInfo, Callback<Api.Installation> cb) {
        Api.Repository<Api.Model> modelRepo = adapter.createRepository("installation");
        Api.Model persInstall = modelRepo.createModel(ModelUtils.ModelProps.getProperties(i, false, false));
        persInstall.putAll(i.getRequireParams());
        persInstall.putAll(extraInfo);
        InstallationSaveTask installationSaveTask = new InstallationSaveTask(this, persInstall, cb, i);
        installationSaveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
    }

    /**
     * Calls the server's "requestCode" with the user id, the app id and the delivery medium given
     * as channel; results go through VerificationCallback.
     */
    public void requestVerificationCode(String userId, String channel, Callback cb) {
        Api.Repository<Api.Model> modelRepo = adapter.createRepository("verification");
        Map params = new HashMap();
        params.put("userId", userId);
        params.put("appId", this.appId);
        params.put("media", channel);
        modelRepo.invokeStaticMethod("requestCode", params, new VerificationCallback(this, cb));
    }

    /**
     * The medium-less variant uses the repository's own requestCode method instead of the
     * static-method call.
     */
    private void requestCode(String userId, Callback cb) {
        Api.Repository<Api.Model> modelRepo = adapter.createRepository("verification");
        modelRepo.requestCode(userId, new VerificationCallback(this, cb));
    }

    public void requestVerificationCode(String userId, Callback cb) {
        requestCode(userId, cb);
    }

    public void verifyUserCode(String userId, String code, Callback cb) {
        Api.Repository<Api.Model> modelRepo = adapter.createRepository("verification");
        Map params = new HashMap();
        params.put("userId", userId);
        params.put("code", code);
        modelRepo.invokeStaticMethod("verifyCode", params, new VerificationCallback(this, cb));
    }

    boolean isFreshStart() {
        return isFreshStart;
    }

    public boolean isForeground() {
        return getForegroundManager().isForeground();
    }

    /**
     * @return true if screen(activity) on focus, otherwise return false
     */
    public boolean isFocused() {
        // True only when the app is in the foreground and its active activity is the main activity
        // passed to init; any other screen gives false.
        boolean isFocus = false;
        if (this.isForeground()) {
            String app_name = this.getActivityClass().getName();
            String activity_name = this.getForegroundManager().getActiveActivityClassName();

            isFocus = app_name.equals(activity_name);
        }
        return isFocus;
    }

    public boolean isBackground() {
        return getForegroundManager().isBackground();
    }

    public AdpPushClient addAppListener(AppListener listener) {
        getForegroundManager().addListener(listener);

        return this;
    }


    private ForegroundManager getForegroundManager() {
        return foreground;

    }

    public Class getActivityClass() {
        return activityClass;
    }

    /**
     * @return Context
     */
    Context getContext() {
        return this.context;
    }

    /**
     * Returns the context exactly as stored, which may be the context passed to init or the one
     * later passed to sendInstallReferrer.
     */
    final Context getApplicationContext() {
        return this.context;
    }

    public String getSenderId() {
        return senderId;
    }

    /**
     * Reads the stored user id, not the in-memory field, so after unregister it no longer returns
     * the old user even though the field still holds it.
     */
    public String getUserId() {
        String userId = this.getSharedPreferences().getString("userId", null);
        userId = Crypto.decrypt(context, userId);

        return userId;
    }

    /**
     * Sets whether the client automatically resets the badge counter.
     *
     * @param autoResetBadge Indicates whether auto-reset is enabled
     */
    public void setAutoResetBadge(boolean autoResetBadge) {
        this.getSharedPreferences().edit().putBoolean("CHK_AUTO_RESET_BADGE", autoResetBadge).apply();
    }

    /**
     * Auto-reset is on unless it was turned off with setAutoResetBadge(false).
     */
    public boolean isAutoResetBadge() {
        return this.getSharedPreferences().getBoolean("CHK_AUTO_RESET_BADGE", true);
    }

    /**
     * Checks only that the raw preference exists; getInstallationId may still give null if its
     * content cannot be parsed.
     */
    public boolean isRegistered() {
        String installation = this.getSharedPreferences().getString("installationId", null);
        return installation != null;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * With no icon set, the application's launcher icon is looked up on each call; -1 is returned
     * if the package cannot be found.
     */
    public int getNotificationIcon() {
        if (notificationIcon == -1) {
            try {
                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0);
                ApplicationInfo appInfo = getApplicationContext().getPackageManager().getApplicationInfo(pInfo.packageName, 0);

                return appInfo.icon;
            } catch (PackageManager.NameNotFoundException e) {

                return -1;
            }
        } else {
            return notificationIcon;
        }
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    /**
     * Falls back to the regular notification icon, and through it to the launcher icon.
     */
    public int getNotificationIconSilhouette() {
        if (this.notificationIconSilhouette == -1) {
            return this.getNotificationIcon();
        } else {
            return notificationIconSilhouette;
        }
    }

    public void setNotificationIconSilhouette(int notificationIconSilhouette) {
        this.notificationIconSilhouette = notificationIconSilhouette;
    }

    /**
     * Time of the last registration under a different user, in epoch milliseconds; 0 when never
     * set.
     */
    final long getRegisterTs() {
        return this.getSharedPreferences().getLong("CHK_REGISTER_TS", 0);
    }

    private void setRegisterTs(long ts) {
        this.getSharedPreferences().edit().putLong("CHK_REGISTER_TS", ts).apply();
    }

    final boolean isGuestUser() {
        return getGuestUserId() != null;
    }

    private void setGuestUserId(String guestId) {
        if (guestId == null) {
            this.getSharedPreferences().edit().remove("CHK_GUI").apply();

        } else {
            this.getSharedPreferences().edit().putString("CHK_GUI", Crypto.encrypt(context, guestId)).apply();
        }
    }

    private String getGuestUserId() {
        String guestUserId = this.getSharedPreferences().getString("CHK_GUI", null);
        if (guestUserId != null) {
            guestUserId = Crypto.decrypt(context, guestUserId);
        }
        return guestUserId;
    }

    /**
     * @return a `HashMap` of pre-defined user information
     * <br> <span> deprecated use {@link #getUserAttributes()} method instead for more clear logic.</span>
     */
    @Deprecated
    public HashMap<String, Object> getUserInfo() {
        return getUserAttributes();
    }

    /**
     * Reads the persisted attributes rather than the in-memory map; loadMap catches its own
     * errors, so the result is an empty map rather than null when nothing is stored.
     */
    public HashMap<String, Object> getUserAttributes(){
        HashMap<String, Object> info = null;
        try {
            info = loadMap("CHK_USER_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * <span>deprecated use {@link #setUserAttributes(HashMap)} method instead for more clear logic.</span>
     *
     * @param attributes preDefined user attributes to set.
     */
    @Deprecated
    public void setUserInfo(HashMap<String, Object> attributes) {
        setUserAttributes(attributes);
    }

    /**
     * @param attributes preDefined user attributes to set.
     */
    public void setUserAttributes(HashMap<String, Object> attributes) {
        // Null is rejected, while an empty map clears the attributes. The map is kept in memory
        // and persisted encrypted, then sent to the server only when an installation already
        // exists; otherwise it goes out with the next installation save or update.
        if (attributes == null) {
            throw new IllegalArgumentException("attribute parameter should has a value. To removing attribute data, provide an empty HashMap");
        }
        this.userInfo = attributes;

        try {
            JSONObject object = new JSONObject(this.userInfo);
            this.getSharedPreferences().edit().putString("CHK_USER_INFO", Crypto.encrypt(context, object.toString())).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isRegistered()) {
            Api.Installation localInstallation = getLocalInstallation();

            localInstallation.userInfo(getInstallationId(), this.userInfo, new UserInfoCallback(this));
        }
    }

    public void incrementUserAttribute(String attribute) {
        this.incrementUserAttribute(attribute, 1);
    }

    /**
     * Wraps one attribute and value into a map; the one-argument form uses value 1.
     */
    public void incrementUserAttribute(String attribute, double value) {
        if (attribute == null) {
            throw new IllegalArgumentException("attributeName is null. Please provide an attributeName");
        }
        HashMap<String, Double> attributes = new HashMap<>();
        attributes.put(attribute, value);
        incrementUserAttribute(attributes);
    }

    /**
     * Each name is incremented by 1.0; a name listed twice becomes one map entry, so it goes up by
     * 1, not 2.
     */
    public void incrementUserAttribute(ArrayList<String> attribute) {
        if (attribute == null) {
            throw new IllegalArgumentException("attributes is null. Please provide an attribute");
        }
        HashMap<String, Double> attributes = new HashMap<>();
        for (String item : attribute) {
            attributes.put(item, 1D);
        }

        incrementUserAttribute(attributes);
    }

    /**
     * Sends [{"attribute": name, "value": amount}] entries. Without an installation, the
     * increments go to a PendingIncrementSubscriber on the bus instead of being sent now.
     */
    public void incrementUserAttribute(HashMap<String, Double> attributes) {
        if (attributes == null) {
            throw new IllegalArgumentException("attributes parameter is null. please, provide an attribute");
        }
        JSONArray attributeItems = new JSONArray();
        for(Map.Entry<String, Double> keyValuePair : attributes.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put("attribute", keyValuePair.getKey());
                item.put("value", keyValuePair.getValue());
                attributeItems.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (isRegistered()) {
            Api.Installation localInstallation = getLocalInstallation();

            localInstallation.incrementAttribute(getInstallationId(), attributeItems, new IncrementCallback(this, attributes));

        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("User not registered yet, try to increment attributes (");
            sb.append(attributes.toString());
            sb.append(") after send successfully installation request");
            eventBus.register(new PendingIncrementSubscriber(this, attributes));
        }

    }

    /**
     * Decrypts the stored JSON and copies its top-level keys into a map; nested objects stay JSON
     * types. Any failure is printed and the map built so far is returned.
     */
    private HashMap<String, Object> loadMap(String attributeKey) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            String jsonString = this.getSharedPreferences().getString(attributeKey, null);

            if (jsonString != null) {
                JSONObject jsonObject = new JSONObject(Crypto.decrypt(context, jsonString));
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);

                    map.put(key, value);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public void setDefaultTracker(String name) {
        this.defaultTracker = name;
    }

    /**
     * Use this method to switch between the development (sandbox) environment and the production one.
     *
     * @param dev Use `true` for the development environment, and `false` for the production one.
     * @return client
     */
    public AdpPushClient setDevelopment(boolean dev) {
        // Persists the choice and rebuilds the adapter immediately, so the next request uses the
        // new host.
        this.useDev = dev;
        this.getSharedPreferences().edit().putBoolean("useDev", this.useDev).apply();
        initializeAdapter();
        return this;
    }

    /**
     * By default, any incoming push that has not specified a notification channel will be added to `default` channel.<br>
     * Example:
     * <pre>
     * {@code
     * public class MainApplication extends Application {
     *
     *     static final String DEFAULT_CHANNEL_LABEL = "Demo Channel";
     *
     *     &#64;Override
     *     public void onCreate() {
     *         AdpPushClient client = AdpPushClient.init(this
     *                 , MainActivity.class
     *                 , "YOUR_APP_ID"
     *                 , "YOUR_API_KEY"
     *                 , "YOUR_USERNAME"
     *                 , "YOUR_PASSWORD"
     *             );
     *         client.setDefaultNotificationChannel(DEFAULT_CHANNEL_LABEL);
     *     }
     * }
     * }
     * </pre>
     *
     * @param label `String` text label for the default channel.
     */
    public void setDefaultNotificationChannel(String label) {
        // Below API 26 nothing happens, since notification channels do not exist there.
        if (Build.VERSION.SDK_INT >= 26)
            createNotificationChannel("default", label, NotificationManager.IMPORTANCE_HIGH);

    }

    /**
     * Create notification channel(if supported) with the given id and label for incoming messages in given channel.
     *
     * @param channel `String` Id of the channel
     * @param label   `String` Label of the channel
     * @param level   `Integer` Level of notification importance and interruption.
     */
    void createNotificationChannel(String channel, String label, int level) {
        // Capitalizes the label's first letter: "demo channel" becomes "Demo channel". Creating a
        // channel with an existing id updates that channel instead of adding another.
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel, label.substring(0, 1).toUpperCase() + label.substring(1), level);
            if (notificationManager != null) notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    void deleteNotificationChannel(String channel) {
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.deleteNotificationChannel(channel);
        }
    }

    /**
     * Null ids and devices below API 26 give false.
     */
    boolean hasNotificationChannel(String channel) {
        if (channel == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channel);
            return notificationChannel != null;
        }
        return false;
    }

    /**
     * Turn sticky service control on or off.
     *
     * @param forceSticky Turn on sticky service if `true`.
     * @return client
     */
    public AdpPushClient setSticky(boolean forceSticky) {
        // Affects only later shouldBeSticky calls; the check made at construction is not repeated.
        FORCE_STICKY = forceSticky;
        return this;
    }

    public void subscribeEvent(String channel, Callback cb) {
        // Subject "+" is the default when none is given, for both subscribe and unsubscribe of
        // events.
        subscribeEvent(channel, "+", false, cb);
    }

    public void subscribeEvent(String channel, boolean localOnly, Callback cb) {
        subscribeEvent(channel, "+", localOnly, cb);
    }

    public void subscribeEvent(String channel, String subject, Callback cb) {
        subscribeEvent(channel, subject, false, cb);
    }

    /**
     * Subscribes on the socket only: unlike subscribe, nothing is stored, no installation update
     * is sent and no notification channel is created.
     */
    public void subscribeEvent(String channel, String subject, boolean localOnly, Callback cb) {

        if (isDisabledRealtime()) {
            return;
        }

        PushTopicManager mgr = PushTopicManager.getInstance(this.getApplicationContext());
        mgr.subscribeEventTopic(channel, subject, localOnly, cb);
    }

    public void unsubscribeEvent(String channel, Callback cb) {
        unsubscribeEvent(channel, "+", cb);
    }

    /**
     * Fails through cb when the socket is disconnected; the check and the task start run under the
     * PushTopicManager class lock, as in unsubscribe.
     */
    public void unsubscribeEvent(String channel, String subject, Callback cb) {

        if (isDisabledRealtime()) {
            return;
        }

        PushTopicManager mgr = PushTopicManager.getInstance(this.getApplicationContext());
        synchronized (PushTopicManager.class) {
            if (!mgr.isConnected()) {
                cb.onFailure(new Exception("Not Connected"));
                return;
            }

            String topicName = mgr.buildTopic(channel, subject);

            new UnsubscribeTask(mgr, topicName, cb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
        }
    }

    /**
     * A null or empty name throws. The payload gets a random id, createdAt, the optional data and
     * any stored influence, with "direct": true added while EventStorage is ready. Without an
     * installation the event waits in a TrackOnConnectListener.
     */
    public void track(String eventName, JSONObject data) {
        if (eventName == null) {
            throw new IllegalArgumentException("eventName is null, please provide an eventName.");
        }
        if (eventName.contentEquals("")) {
            throw new IllegalArgumentException("eventName is empty, please provide an eventName.");
        }
        JSONObject dataPayload = new JSONObject();
        try {
            dataPayload.put("id", UUID.randomUUID().toString());
            dataPayload.put("createdAt", System.currentTimeMillis());
            if (data != null) {
                dataPayload.put("data", data);
            }
            JSONObject influence = EventStorage.loadInfluence();
            if (influence != null) {
                if (EventStorage.isReady()) {
                    influence.put("direct", EventStorage.isReady());
                }
                dataPayload.put("influence", influence);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (getInstallationId() == null) {
            eventBus.register(new TrackOnConnectListener(this, eventName, dataPayload));
        } else {
            emit(EventType.track, eventName, getInstallationId(), dataPayload,true,false);
        }
    }

    /**
     * A null event or a negative revenue returns silently, while zero is accepted. The caller's
     * data object is reused, receiving "isRevenue": true, "value" and the optional "currency", and
     * is sent under "data" as a track event.
     */
    public void trackPurchase(String eventName, ChabokEvent chabokEvent) {
        if (eventName == null) {
            throw new IllegalArgumentException("eventName is null, please provide an eventName.");
        }
        if (eventName.contentEquals("")) {
            throw new IllegalArgumentException("eventName is empty, please provide an eventName.");
        }
        if (chabokEvent == null) {
            return;
        }
        if (chabokEvent.revenue < 0) {
            return;
        }
        JSONObject dataPayload = new JSONObject();
        try {
            dataPayload.put("id", UUID.randomUUID().toString());
            dataPayload.put("createdAt", System.currentTimeMillis());

            JSONObject influence = EventStorage.loadInfluence();
            if (influence != null) {
                if (EventStorage.isReady()) {
                    influence.put("direct", EventStorage.isReady());
                }
                dataPayload.put("influence", influence);
            }
            JSONObject purchaseData = new JSONObject();
            if (chabokEvent.data != null) {
                purchaseData = (JSONObject) chabokEvent.data;
            }
            purchaseData.put("isRevenue", true);
            purchaseData.put("value", chabokEvent.revenue);

            if (chabokEvent.currency != null) {
                purchaseData.put("currency", chabokEvent.currency);
            }
            dataPayload.put("data", purchaseData);

            if (getInstallationId() == null) {
                eventBus.register(new PendingPurchaseSubscriber(this, eventName, dataPayload));
            } else {
                emit(EventType.track, eventName, getInstallationId(), dataPayload,true,false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name becomes the payload id, and the array is sent under "eventData" on the
     * "clientEvent" channel, or parked in a PendingClientEventsSubscriber while no installation
     * exists.
     */
    void publishClientEvents(String eventName, JSONArray data) {
        JSONObject dataPayload = new JSONObject();
        try {
            dataPayload.put("id", eventName);
            dataPayload.put("createdAt", System.currentTimeMillis());
            if (data != null) {
                dataPayload.put("eventData", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (getInstallationId() == null) {
            eventBus.register(new PendingClientEventsSubscriber(this, dataPayload));
        } else {
            emit(EventType.event, "clientEvent", getInstallationId(), dataPayload,true,false);
        }
    }

    /**
     * Sets the "deliveryTopicEnabled" preference, which defaults to false as read by
     * deliveryTopicEnabled.
     */
    public AdpPushClient enableDeliveryTopic() {
        getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", true).apply();

        return this;
    }

    public AdpPushClient disableDeliveryTopic() {
        getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", false).apply();

        return this;
    }

    public boolean deliveryTopicEnabled() {
        return getSharedPreferences().getBoolean("deliveryTopicEnabled", false);
    }

    /**
     * Rebuilds the adapter immediately, so the scheme and ports switch on the next request.
     */
    private AdpPushClient setSecure(boolean secure) {
        this.useSecure = secure;
        this.initializeAdapter();
        return this;
    }

    /**
     * Returns channels in the public naming form: stored "public/news" is reported as "news",
     * stored "x" as "private/x", and stored "default" as "private/default".
     */
    public String[] getSubscriptions() {
        List<String> tmp = new ArrayList<>();
        for (String channel : this.channels) {
            tmp.add(convertChannelName2newConvention(channel));
        }
        return tmp.toArray(new String[tmp.size()]);
    }

    private String convertChannelName2newConvention(String name) {
        if (name.startsWith("private/")) {
            return name;
        } else if (name.startsWith("public/")) {
            return name.substring(name.indexOf("/") + 1);
        } else {
            return "private/" + name;
        }
    }

    /**
     * Every key of this class lives in this one private file; clearing it resets all client state
     * at once.
     */
    SharedPreferences getSharedPreferences() {
        return this.getApplicationContext().getSharedPreferences(Api.Installation.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public AdpPushClient setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        return this;
    }

    /**
     * Skips ids already in notifs. Each handler may choose the activity to open, and a non-null
     * answer replaces the current choice; since the set has no order, the winner among several
     * non-null answers is not fixed. Display then runs in DrawableUtils on the thread pool.
     */
    void notifyNewMessage(PushMessage msg) {
        Class activityClass = this.activityClass;

        if (AdpPushClient.hasNotified(msg.getId())) {
            return;
        } else {
            for (NotificationHandler handler : handlers) {
                ChabokNotification chabokNotification = new ChabokNotification(msg, 0);
                Class returnVal = handler.getActivityClass(chabokNotification);
                activityClass = returnVal != null ? returnVal : activityClass;
            }

            new DrawableUtils(AdpPushClient.this, activityClass, msg).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
        }
    }

    /**
     * Returns true only when the id was not present yet, then rewrites the whole "notifs"
     * preference from the current collection.
     */
    boolean addNotifiedMessage(String id) {
        boolean isNewNotify = notifs.add(id);
        this.getSharedPreferences().edit().putStringSet("notifs", new HashSet<>(Arrays.asList(notifs.toArray(new String[notifs.size()])))).apply();
        return isNewNotify;

    }

    /**
     * Builds the notification from the bundle, using "messageFrom" when there is no "title" and
     * "androidBadge" (default "0") as the count; a non-numeric badge throws NumberFormatException.
     * Handlers may override the activity as in notifyNewMessage.
     */
    Class getNotifActivityClass(Bundle bundle) throws ClassNotFoundException {

        Class activityClass = this.activityClass;

        String title = bundle.getString("title");
        if (title == null) {
            title = bundle.getString("messageFrom");
        }

        for (NotificationHandler handler : handlers) {
            ChabokNotification chabokNotification = new ChabokNotification(bundle.getString("messageId"),
                    title,
                    bundle.getString("message"),
                    Integer.valueOf(bundle.getString("androidBadge", "0")),
                    bundle);
            Class returnVal = handler.getActivityClass(chabokNotification);
            activityClass = returnVal != null ? returnVal : activityClass;
        }
        //noinspection unchecked
        return activityClass;
    }

    /**
     * Records the action for getLastNotificationAction, then calls every handler. The result is
     * that of the last handler visited, and true when there are no handlers.
     */
    boolean notificationOpened(Bundle bundle, ChabokNotificationAction action) {

        boolean result = true;

        lastNotificationAction = action;

        String title = bundle.getString("title");
        if (title == null) {
            title = bundle.getString("messageFrom");
        }

        for (NotificationHandler handler : handlers) {
            ChabokNotification chabokNotification = new ChabokNotification(bundle.getString("messageId"),
                    title,
                    bundle.getString("message"),
                    Integer.valueOf(bundle.getString("androidBadge", "0")),
                    bundle);
            result = handler.notificationOpened(chabokNotification, action);
        }

        return result;
    }

    /**
     * Use this method to determine which type of Action the user has taken on the Notification if any.
     * You can use this method to open a proper Activity, for example. See `{@link ChabokNotificationAction}` for more details
     *
     * @return {@link ChabokNotificationAction} Returns the action the user took on the notification
     */
    public ChabokNotificationAction getLastNotificationAction() {
        return lastNotificationAction;
    }

    /**
     * Every handler may change the builder, and all of them run; the result is true only if each
     * returned true, so a single false suppresses display. No handlers give true.
     */
    public boolean prepareNotification(ChabokNotification message, NotificationCompat.Builder notificationBuilder) {
        boolean result = true;
        for (NotificationHandler handler : handlers) {
            boolean handlerResult = handler.buildNotification(message, notificationBuilder);

            result &= handlerResult;
        }

        return result;
    }

    /**
     * Add a NotificationHandler so you can intercept and modify all incoming push notifications.
     *
     * @param handler ` NotificationHandler ` as implementation of Handler class
     */
    public void addNotificationHandler(NotificationHandler handler) {
        // Handlers stay registered for the life of the process; this class offers no way to remove
        // one.
        handlers.add(handler);
    }

    void launchSingleTaskUri(String url, String category) {
        try {
            if (!url.contains("://"))
                url = "http://" + url;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setData(Uri.parse(url));

            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.onDeeplinkResponseListener = listener;
    }

    /**
     * Asks the server for a deferred deep link of the current installation; DeepLinkCallback
     * handles the answer.
     */
    final void getDeferredDeepLink() {
        Api.Installation localInstallation = getLocalInstallation();

        localInstallation.deferredDeepLink(getInstallationId(), new DeepLinkCallback(this));
    }

    /**
     * `appWillOpenUrl()` sends deep link URI to backend which will save it in analytics and tracking database.
     *
     * @param uri :deep link URI.
     */
    public void appWillOpenUrl(Uri uri) {
        // Null or blank uris are ignored; otherwise the click time and url go to the bus as an
        // EventMessage of type 0.
        if (uri == null || uri.toString().trim().isEmpty()) {
            return;
        }
        long ts = System.currentTimeMillis();
        JSONObject content = new JSONObject();
        try {
            content.put("type", 0);
            content.put("deepLinkClickTs", ts);
            content.put("deepLinkUrl", uri.toString());
            EventMessage eventMessage = new EventMessage(content, EventType.GotDeepLink);
            eventBus.post(eventMessage);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Matches two manufacturer names after lowercasing Build.MANUFACTURER; the constructor uses it
     * to decide whether to request the protected-apps grant.
     */
    public boolean hasProtectedAppSupport() {
        String manufacturer = getDeviceManufacturer().toLowerCase();
        return !TextUtils.isEmpty(manufacturer) && (manufacturer.contains("huawei") || manufacturer.contains("xiaomi"));

    }

    private String getDeviceManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Log.d("deviceMan", manufacturer);
        return manufacturer;
    }

    /**
     * Empty title or message fall back to built-in texts written as Unicode escapes, and brand is
     * formatted into the default message's %s.
     */
    public void showProtectedAppSettings(Activity activity, String brand, String title, String message) {
        if (title == null || title.isEmpty()) {
            title = "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647";
        }
        if (message == null || message.isEmpty()) {
            message = String.format("\u0628\u0631\u0646\u0627\u0645\u0647 %s \u0628\u0631\u0627\u06cc \u06a9\u0627\u0631\u06a9\u0631\u062f \u062f\u0631\u0633\u062a \u0645\u06cc\u200c\u0628\u0627\u06cc\u0633\u062a \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647 \u0641\u0639\u0627\u0644 \u0634\u0648\u062f.%n", brand);
        }

        showGuide(activity, title, message);
    }

    /**
     * Shown once at most: a "skipProtectedAppsMessage" flag in the separate "ProtectedApps"
     * preferences file suppresses the dialog. When the vendor's protected-apps screen cannot be
     * resolved, the flag is set immediately, so the check is not repeated.
     */
    private void showGuide(Activity activity, final String title, final String message) {

        final Context context = this.getApplicationContext();
        final SharedPreferences sharedPref = activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        boolean skipMessage = sharedPref.getBoolean("skipProtectedAppsMessage", false);

        if (!skipMessage) {
            final SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();

            final Intent huaweiIntent = new Intent();
            huaweiIntent.setClassName("com.huawei.systemmanager"
                    , "com.huawei.systemmanager.optimize.process.ProtectActivity");

            if (isCallable(huaweiIntent)) {
                final CheckBox dontShowAgain = new CheckBox(context);
                dontShowAgain.setTextColor(Color.BLACK);
                dontShowAgain.setText("     \u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0646\u062f\u0647");
                // The flag is written only when the box is checked; unchecking later does not
                // clear it.
                dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sharedPrefEditor.putBoolean("skipProtectedAppsMessage", true);
                            sharedPrefEditor.apply();
                        }
                    }
                });

                new AlertDialog.Builder(activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(message)
                        .setView(dontShowAgain)
                        .setPositiveButton("\u0628\u0631\u0648 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                huaweiProtectedApps();
                            }
                        })
                        .setNegativeButton("\u0644\u063a\u0648", null)
                        .show();
            } else {
                sharedPrefEditor.putBoolean("skipProtectedAppsMessage", true);
                sharedPrefEditor.apply();
            }
        }

    }

    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = this.getApplicationContext().getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Starts the vendor screen with an "am start" shell command; from API 17 the command adds
     * "--user" with this user's serial number. An IOException from exec is ignored.
     */
    final void huaweiProtectedApps() {
        try {
            String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            if (Build.VERSION.SDK_INT >= 17) {
                cmd += " --user " + getUserSerial();
            }
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
        }
    }

    /**
     * Reaches Process.myUserHandle and UserManager.getSerialNumberForUser by reflection and
     * returns the serial as text, or "" when no user service exists or any reflective step fails.
     */
    private String getUserSerial() {
        Object userManager = this.getApplicationContext().getSystemService(Context.USER_SERVICE);
        if (userManager == null) return "";

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException
                | IllegalAccessException ignored) {
        }
        return "";
    }

    /**
     * Sticky when forced by setSticky or when Play Services was found unusable.
     */
    boolean shouldBeSticky() {
        if (FORCE_STICKY)
            return true;

        return !isGCMSupported();
    }

    /**
     * Reads the stored "noGCM" flag, treating an absent flag as supported.
     */
    public boolean isGCMSupported() {
        return !getSharedPreferences().getBoolean("noGCM", false);
    }

    /**
     * Needs a user id held in memory from registration in this process; failures are reported
     * through the callback rather than thrown.
     */
    public void addTag(String tag, Callback callback) {
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            Log.e(TAG, "addTag: tag is empty");
            callback.onFailure(new Throwable("addTag: tag is empty"));
            return;
        }

        addTag(new String[]{tag}, callback);
    }

    /**
     * Every tag is checked before anything is sent, so one empty entry rejects the whole array.
     */
    public void addTag(String[] tags, Callback callback) {
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }

        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                Log.e(TAG, "addTags: tag is empty");
                callback.onFailure(new Throwable("addTags: tag is empty"));
                return;
            }
        }

        Api.Installation localInstallation = getLocalInstallation();
        localInstallation.addTag(tags, callback);
    }

    /**
     * Same checks as addTag, then delegates to the array form.
     */
    public void removeTag(String tag, Callback callback) {
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            Log.e(TAG, "removeTag: tag is empty");
            callback.onFailure(new Throwable("removeTag: tag is empty"));
            return;
        }

        removeTag(new String[]{tag}, callback);
    }

    /**
     * Checks every entry first, as the array form of addTag does, then removes the tags through
     * the local installation.
     */
    public void removeTag(String[] tags, Callback callback) {
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }

        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                Log.e(TAG, "removeTag: tag is empty");
                callback.onFailure(new Throwable("removeTag: tag is empty"));
                return;
            }
        }

        Api.Installation localInstallation = getLocalInstallation();
        localInstallation.removeTag(tags, callback);
    }

    /**
     * Requires data and an installation id, otherwise fails through the callback. The request
     * carries createdAt, userId, installationId, "android" as device type, the event data and,
     * when it can be computed, a sessionId.
     */
    void sendEventData(JSONArray eventData, Callback callback) {
        if (eventData == null) {
            Log.e(TAG, "Please provide a data parameter");
            callback.onFailure(new Throwable("Please provide a data parameter"));
            return;
        }

        if (get().getInstallationId() == null) {
            Log.e(TAG, "Not initialized yet to send fallback event...");
            callback.onFailure(new Throwable("Not initialized yet to send fallback event..."));
            return;
        }

        Map<String, Object> params = new HashMap<>();

        long createdAt = System.currentTimeMillis();
        String userId = AdpPushClient.get().getUserId();
        String installationId = AdpPushClient.get().getInstallationId();

        params.put("createdAt", createdAt);
        params.put("userId", userId);
        params.put("installationId", installationId);
        params.put("deviceType", "android");
        params.put("eventData", eventData);

        try {
            // Each backslash and the character after it collapse into "/", so an escaped "\/"
            // counts as one character. The length of this text, not of the params as sent, is fed
            // into buildSessionId.
            String json = String.valueOf(ModelUtils.JsonHelper.toJson(params));
            json = json.replaceAll("(\\\\.)", "/");
            Integer length = json.length();
            String deviceType = params.get("deviceType").toString();

            String sessionId = AdpPushClient.get().buildSessionId(userId, installationId, deviceType, createdAt, length);

            if (sessionId != null)
                params.put("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Api.Installation localInstallation = getLocalInstallation();
        localInstallation.events(params, callback);
    }

    /**
     * All three referrer keys must exist; the two timestamps stored without the text, or the text
     * alone, do not count.
     */
    boolean hasInstallReferrerData() {
        return this.getSharedPreferences().contains("CHK_INSTALL_REFERRER")
                && this.getSharedPreferences().contains("CHK_INSTALL_REF_CLICK_TS_L")
                && this.getSharedPreferences().contains("CHK_INSTALL_REF_BEGIN_TS_L");
    }

    String getInstallReferrer() {
        String referrer = this.getSharedPreferences().getString("CHK_INSTALL_REFERRER", null);
        if (referrer == null) {
            return null;
        }
        return Crypto.decrypt(context, referrer);
    }

    /**
     * Returns the stored click time, or 0 when absent.
     */
    long getInstallReferrerClickTs() {
        long ts = 0L;
        try {
            ts = this.getSharedPreferences().getLong("CHK_INSTALL_REF_CLICK_TS_L", 0);
        } catch (NumberFormatException ignore) {
            // ignore
        }

        return ts;
    }

    long getInstallReferrerInstallBeginTs() {
        long ts = 0L;
        try {
            ts = this.getSharedPreferences().getLong("CHK_INSTALL_REF_BEGIN_TS_L", 0);
        } catch (NumberFormatException ignore) {
            // ignore
        }

        return ts;
    }

    /**
     * Creates an InstallReferrerFetcher for this context with a ReferrerCallback for the results;
     * the fetcher object itself is not kept.
     */
    void getApplicationInstallReferrer() {
        InstallReferrerFetcher fetcher = new InstallReferrerFetcher(this.context, new ReferrerCallback(this));
    }

    /**
     * Null or empty referrers are ignored. Otherwise the given context replaces the stored one,
     * and the encrypted raw referrer is saved with the current time in milliseconds as its click
     * time.
     */
    void sendInstallReferrer(String referrer, Context context) {
        long refClickTimeSeconds = System.currentTimeMillis();
        if (referrer == null || referrer.length() == 0) {
            return;
        }

        this.context = context;

        this.getSharedPreferences().edit().putString("CHK_RAW_INSTALL_REFERRER", Crypto.encrypt(context, referrer)).apply();
        this.getSharedPreferences().edit().putLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", refClickTimeSeconds).apply();
    }

    private String getRawInstallReferrer() {
        String referrer = this.getSharedPreferences().getString("CHK_RAW_INSTALL_REFERRER", null);
        if (referrer == null) {
            return null;
        }
        return Crypto.decrypt(context, referrer);
    }

    private long getRawInstallReferrerClickTs() {
        long ts = 0L;
        try {
            ts = this.getSharedPreferences().getLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", 0);
        } catch (NumberFormatException ignore) {
            // ignore
        }

        return ts;
    }

    /**
     * URL-decodes the raw referrer and parses it as a query string, allowing any parameter name. A
     * decode failure parses "malformed" instead. Example: "a%3D1%26b%3D2" decodes to "a=1&b=2" and
     * gives {a: 1, b: 2}.
     */
    private Map<String, String> getRawInstallReferrerParams() {
        String referrerString = "malformed";

        String referrer = getRawInstallReferrer();
        try {
            referrerString = URLDecoder.decode(referrer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // decoding failed, keep "malformed"
        } catch (IllegalArgumentException e) {
            // decoding failed, keep "malformed"
        } catch (Exception e) {
            // decoding failed, keep "malformed"
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseQuery(referrerString);

        Map<String, String> values = new HashMap<>();
        for (UrlQuerySanitizer.ParameterValuePair pair : sanitizer.getParameterList()) {
            values.put(pair.mParameter, pair.mValue);
        }

        return values;
    }

    /**
     * Derives a session id hash from the request fields; any exception gives null, and
     * sendEventData then sends no "sessionId". The steps build a digit string from createdAt,
     * splice in the JSON length, and hash it with the user and installation ids.
     */
    String buildSessionId(String userId, String installationId, String deviceType, long createdAt, Integer length) {
        try {
            new IdGenerator();
            // p1 is a char used as a number: for "android" it is charAt(2), 'd', value 100; device
            // types of two characters or fewer keep the value 2.
            char p1 = 2;

            if (deviceType.length() > 2) {
                p1 = deviceType.charAt(2);
            }
            long tsl = Long.parseLong(Long.toString(createdAt));
            String tss = Long.toString(tsl);

            char[] tssv = tss.toCharArray();
            String p2t = "9";
            // Finds the last non-zero digit of createdAt: for 1700000000123 it is 3, so p2 = 3 and
            // P21 = 100 % 3 = 1. If every digit were zero, p2 would stay 9, so the modulo never
            // divides by zero.
            for (int i = tssv.length - 1; i >= 0; i--) {
                if (!Character.toString(tssv[i]).contains("0")) {
                    p2t = Character.toString(tssv[i]);
                    break;
                }
            }
            int p2 = Integer.parseInt(p2t);
            int P21 = p1 % p2;

            // p3, the third digit from the end, is the split index: for 1700000000123 it is 1, so
            // the first slice holds one digit and the second the other twelve. It ranges from 0 to
            // 9, below the 13 digits of current millisecond timestamps.
            int p3 = Integer.parseInt(Character.toString(tss.charAt(tss.length() - 3)));
            char[] tssvr = Long.valueOf(tsl).toString().toCharArray();
            long[] nums = new long[tssvr.length];
            for (int i = 0; i < tssvr.length; i++) {
                nums[i] = Character.getNumericValue(tssvr[i]);
            }
            List<Long> ts1 = IdGenerator.toDigitList(Arrays.copyOfRange(nums, 0, p3));
            List<Long> ts2 = IdGenerator.toDigitList(Arrays.copyOfRange(nums, p3, tss.length()));

            // ts1 ends up as the first slice's entries, then P21, then the second slice's entries,
            // and the loop below appends each entry's decimal text in that order.
            ts1.add((long) P21);
            ts1.addAll(ts2);

            StringBuilder sb = new StringBuilder();
            for (Long i : ts1) {
                sb.append(Long.toString(i));
            }

            tss = sb.toString();
            // The JSON length is inserted as text at the midpoint: a 14-character string with
            // length 250 becomes its first 7 characters, "250", then the last 7.
            tss = new StringBuilder(tss).insert(tss.length() / 2, length).toString();


            StringBuilder part1 = new StringBuilder();
            String part2 = Long.toString(createdAt);
            // userId, installationId and createdAt are joined with IdGenerator's separator ahead
            // of the digit string; if either id is null, only the digit string is hashed.
            if (userId != null && installationId != null && part2 != null) {
                String[] strArr = new String[]{userId, installationId, part2};
                part1.append(TextUtils.join(IdGenerator.getSeparator(), strArr));
            }
            part1.append(tss);
            String hash = IdGenerator.hash(part1.toString());
            return hash;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
