/*
 * Minimal REST client for the push server. RestAdapter owns the base URL, an optional
 * Authorization value and one background thread that runs every request in order and parses each
 * answer into a JSONObject. Repository builds paths from a model class name plus "s". Model is a
 * HashMap that serialises itself for create, update or delete and copies the server's answer back
 * into itself. Installation builds installation paths and keeps the server-issued id encrypted in
 * SharedPreferences, which Model.save writes after an installation is saved.
 */
package com.lorredex.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push server's REST side: an adapter for its address, repositories of its models, and the
 * device installation kept there.
 */
final class Api {

    private Api() {
    }

    /**
     * One adapter per server address; Repository, Model and Installation all send through its
     * request method.
     */
    static final class RestAdapter {
        /**
         * Static, so requests from every adapter share one thread and run one at a time in the
         * order submitted. Callbacks run on that thread, not the main one.
         */
        private static final ExecutorService requests = Executors.newSingleThreadExecutor();

        final Context context;
        final String url;
        /**
         * Sent as the raw Authorization header value when set; while it is null, no such header is
         * sent.
         */
        private String accessToken;

        RestAdapter(Context context, String url) {
            this.context = context;
            // One setting points the client at a stand-in server; without it the push server's own address stays.
            String base = System.getProperty("club.server.url", url);
            // A trailing slash is added when absent so that url + path joins correctly: "x"
            // becomes "x/".
            this.url = base.endsWith("/") ? base : base + "/";
        }

        void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            // False when the connectivity service is missing or no network is active.
            return info != null && info.isConnected();
        }

        /**
         * Each call builds a new repository; nothing is cached.
         */
        Repository<Model> createRepository(String className) {
            return new Repository<>(this, className);
        }

        /**
         * Sends one JSON request on the adapter's own thread and hands the answer (an object, or
         * an array under "items") to the callback.
         */
        void request(final String method, final String path, final JSONObject body, final Hooks.SendHook hook, final Callback<JSONObject> callback) {
            requests.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The parsed answer, or any exception from send, reaches the callback on
                        // this thread. An exception thrown by onSuccess itself also ends up in
                        // onFailure.
                        callback.onSuccess(send(method, path, body, hook));
                    } catch (Exception e) {
                        callback.onFailure(e);
                    }
                }
            });
        }

        private JSONObject send(String method, String path, JSONObject body, Hooks.SendHook hook) throws IOException, JSONException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
            try {
                connection.setRequestMethod(method);
                // Fifteen seconds each for connecting and for reading.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept", "application/json");
                if (accessToken != null) {
                    headers.put("Authorization", accessToken);
                }
                // The hook sees the default headers and can change or add to them before they are
                // applied, so it can override Content-Type or Authorization.
                if (hook != null) {
                    hook.beforeSend(headers);
                }
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // Only a request with a body turns on output, so a GET or DELETE with a null body
                // sends none.
                if (body != null) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                }
                int code = connection.getResponseCode();
                // For error codes the body is in the error stream, which may be null; read turns
                // null into an empty string.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String answer = read(in);
                // The error body is read first so the exception message can carry it.
                if (code >= 400) {
                    throw new IOException(method + " " + path + " failed with HTTP " + code + ": " + answer);
                }
                answer = answer.trim();
                // An empty success answer, such as a 204 for a DELETE, becomes an empty object
                // instead of a parse error.
                if (answer.isEmpty()) {
                    return new JSONObject();
                }
                // A top-level array is wrapped as {"items": [...]} because the callback type is
                // JSONObject.
                if (answer.startsWith("[")) {
                    return new JSONObject().put("items", new JSONArray(answer));
                }
                return new JSONObject(answer);
            } finally {
                // Disconnect runs on success and on every throw.
                connection.disconnect();
            }
        }

        private static String read(InputStream in) throws IOException {
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // Decoding waits until all bytes are in, so a multi-byte UTF-8 character split across
            // two reads stays intact.
            return bytes.toString("UTF-8");
        }
    }

    /**
     * Typed by model class, but createModel always makes a plain Model.
     */
    static class Repository<T extends Model> {
        final RestAdapter adapter;
        final String className;

        Repository(RestAdapter adapter, String className) {
            this.adapter = adapter;
            this.className = className;
        }

        String nameForRestUrl() {
            // The plural path appends "s": "installation" gives "installations".
            return className + "s";
        }

        Model createModel(Map<String, ?> parameters) {
            Model model = new Model(this);
            // putAll copies the entries, so later changes to the parameters map do not reach the
            // model.
            model.putAll(parameters);
            return model;
        }

        /**
         * Calls a method of the model class on the server, e.g. verifications/verifyCode.
         */
        void invokeStaticMethod(String method, Map<String, ?> parameters, Callback<JSONObject> callback) {
            JSONObject body;
            try {
                // A JSON error is reported through onFailure, and no request is sent.
                body = (JSONObject) ModelUtils.JsonHelper.toJson(parameters);
            } catch (JSONException e) {
                callback.onFailure(e);
                return;
            }
            // The path is the plural name plus the method, with no send hook.
            adapter.request("POST", nameForRestUrl() + "/" + method, body, null, callback);
        }

        void requestCode(String userId, Callback<JSONObject> callback) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("userId", userId);
            invokeStaticMethod("requestCode", parameters, callback);
        }
    }

    static class Model extends HashMap<String, Object> {
        final Repository<? extends Model> repository;

        Model(Repository<? extends Model> repository) {
            this.repository = repository;
        }

        Object getId() {
            return get("id");
        }

        /**
         * Creates the model on the server, or updates it when it has an id; the server's answer
         * is kept in the model. A saved installation's id is kept on the device.
         */
        void save(final SaveCallback callback, Hooks.SendHook hook) {
            JSONObject body;
            try {
                body = (JSONObject) ModelUtils.JsonHelper.toJson(this);
            } catch (JSONException e) {
                callback.onError(e);
                return;
            }
            // Without an id the model is created with POST; with one it is updated with PUT. Both
            // go to the plural path without the id.
            String method = getId() == null ? "POST" : "PUT";
            repository.adapter.request(method, repository.nameForRestUrl(), body, hook, new Callback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject answer) {
                    for (java.util.Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Each key of the answer overwrites the model's value, id included. So a
                        // first save leaves the model with the server's id, and the next save
                        // becomes a PUT. This runs on the adapter's thread.
                        put(key, answer.opt(key));
                    }
                    // Only installation models store their id, and only once the answer holds one.
                    if ("installation".equals(repository.className) && getId() != null) {
                        Installation.storeId(repository.adapter.context, String.valueOf(getId()));
                    }
                    callback.onSuccess();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }

        void destroy(final SaveCallback callback) {
            String path;
            try {
                // The id is URL-encoded into the path; a model with no id sends the text null
                // there.
                path = repository.nameForRestUrl() + "/" + URLEncoder.encode(String.valueOf(getId()), "UTF-8");
            } catch (IOException e) {
                callback.onError(e);
                return;
            }
            // No body and no hook; the answer's content is not used.
            repository.adapter.request("DELETE", path, null, null, new Callback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject answer) {
                    callback.onSuccess();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }

        /**
         * Invoked on the adapter's thread after a request, or on the caller's thread when the body
         * or path fails before sending.
         */
        interface SaveCallback {
            void onSuccess();

            void onError(Throwable throwable);
        }
    }

    /**
     * This device's installation: what the push server knows of it, and its server id, which is
     * kept (encrypted) in the client's preferences.
     */
    static final class Installation {
        /**
         * The class's canonical name is the preferences file name, so moving or renaming the class
         * changes which file is read.
         */
        static final String SHARED_PREFERENCES_NAME = Installation.class.getCanonicalName();

        final Context context;
        final RestAdapter adapter;
        private String appId;
        private String appVersion;
        private String userId;
        private String[] subscriptions;
        private String deviceToken;
        private String tokenStatus;
        private String adId;
        private Boolean adIdEnabled;

        Installation(Context context, RestAdapter adapter) {
            this.context = context;
            this.adapter = adapter;
        }

        static void storeId(Context context, String id) {
            // The id is wrapped as a one-element JSON array before encryption, and getId unwraps
            // it the same way.
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putString("installationId", Crypto.encrypt(context, new JSONArray().put(id).toString())).apply();
        }

        String getId() {
            // A missing preference reaches Crypto.decrypt as null. A null result gives null, and
            // unparsable text is logged and gives null.
            String stored = Crypto.decrypt(context, context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("installationId", null));
            try {
                return stored == null ? null : new JSONArray(stored).getString(0);
            } catch (JSONException e) {
                Log.w(AdpPushClient.TAG, "Cannot parse installation id " + stored);
                return null;
            }
        }

        /**
         * What every installation request carries: the id once the server gave one, the device
         * type and the application.
         */
        Map<String, Object> getRequireParams() {
            Map<String, Object> params = new HashMap<>();
            // The id is left out until one is stored, so before registration the params carry no
            // id.
            String id = getId();
            if (id != null) {
                params.put("id", id);
            }
            params.put("deviceType", "android");
            // appId is put even when still null, as a null value.
            params.put("appId", appId);
            return params;
        }

        String getAppId() {
            return appId;
        }

        void setAppId(String appId) {
            this.appId = appId;
        }

        String getAppVersion() {
            return appVersion;
        }

        void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        String getUserId() {
            return userId;
        }

        void setUserId(String userId) {
            this.userId = userId;
        }

        String[] getSubscriptions() {
            return subscriptions;
        }

        void setSubscriptions(String[] subscriptions) {
            this.subscriptions = subscriptions;
        }

        String getDeviceToken() {
            return deviceToken;
        }

        void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        String getTokenStatus() {
            return tokenStatus;
        }

        void setTokenStatus(String tokenStatus) {
            this.tokenStatus = tokenStatus;
        }

        String getAdId() {
            return adId;
        }

        void setAdId(String adId) {
            this.adId = adId;
        }

        Boolean isAdIdEnabled() {
            return adIdEnabled;
        }

        void setAdIdEnabled(boolean adIdEnabled) {
            // Takes a primitive but stores a Boolean, so isAdIdEnabled returns null until the
            // first call here.
            this.adIdEnabled = adIdEnabled;
        }

        void userInfo(String installationId, Map<String, Object> userInfo, Callback callback) {
            Map<String, Object> params = new HashMap<>();
            params.put("userInfo", userInfo);
            // The caller passes the installation id here; addTag and removeTag read getId instead.
            call("POST", "installations/" + installationId + "/userInfo", params, callback);
        }

        void incrementAttribute(String installationId, JSONArray attributes, Callback callback) {
            Map<String, Object> params = new HashMap<>();
            params.put("attributes", attributes);
            call("POST", "installations/" + installationId + "/incrementAttribute", params, callback);
        }

        void deferredDeepLink(String installationId, Callback callback) {
            call("GET", "installations/" + installationId + "/deferredDeepLink", null, callback);
        }

        void addTag(String[] tags, Callback callback) {
            Map<String, Object> params = new HashMap<>();
            params.put("tags", tags);
            // Uses the stored id. With none stored, getId gives null and the path holds the text
            // null.
            call("POST", "installations/" + getId() + "/addTags", params, callback);
        }

        void removeTag(String[] tags, Callback callback) {
            Map<String, Object> params = new HashMap<>();
            params.put("tags", tags);
            call("POST", "installations/" + getId() + "/removeTags", params, callback);
        }

        void events(Map<String, Object> params, Callback callback) {
            // A fixed path with no installation id in it; the params are sent as given.
            call("POST", "installations/events", params, callback);
        }

        /**
         * A raw Callback is passed where Callback<JSONObject> is expected, hence the suppression.
         * A JSON conversion error reaches onFailure, and no request is sent.
         */
        @SuppressWarnings("unchecked")
        private void call(String method, String path, Map<String, Object> params, Callback callback) {
            try {
                // A null params map sends no body, as deferredDeepLink does with its GET.
                adapter.request(method, path, params == null ? null : (JSONObject) ModelUtils.JsonHelper.toJson(params), null, callback);
            } catch (JSONException e) {
                callback.onFailure(e);
            }
        }
    }
}
