package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.FCMTokenResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NotificationResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import fx.SUU_2;

/**
 * Binds the device token to the user on login and unbinds it on logout. Both calls return
 * FCMTokenResponse.
 */
public interface INotificationApi {

    @SUU_2("/INotification/Login")
    Observable<FCMTokenResponse> login(@Body RequestBody body);

    @SUU_2("/INotification/Logout")
    Observable<FCMTokenResponse> logout(@Body RequestBody body);

    /**
     * Fetches the notification list, not a single notification.
     */
    @SUU_2("/INotification/GetNotification")
    Observable<NotificationResponse> notificationResponse(@Body RequestBody body);

}
