package app.net;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {

    private static ApiClient instance;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface ResponseCallback {
        void onSuccess(JSONObject response);
        void onError(String error);
    }

    private ApiClient() {}

    private void executeRequest(JSONObject payload, ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                String response = HttpPoster.post(payload);

                if (TextUtils.isEmpty(response)) {
                    callback.onError("response is null");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(response);
                    callback.onSuccess(json);
                } catch (JSONException e) {
                    callback.onError(e.getLocalizedMessage());
                }
            }
        });
    }

    public static ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public final void sendPayment(JSONObject payload, ResponseCallback callback) {
        executeRequest(payload, callback);
    }

    public final void sendInquiry(JSONObject payload, ResponseCallback callback) {
        executeRequest(payload, callback);
    }
}
