/*
 * Declares three host-rooted POSTs to the INotification controller. Login and logout send a raw
 * body and both parse the reply as FCMTokenResponse, while the notification call returns a
 * NotificationResponse.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.FCMTokenResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NotificationResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface INotificationApi {

    @POST("/INotification/Login")
    Observable<FCMTokenResponse> login(@Body RequestBody body);

    @POST("/INotification/Logout")
    Observable<FCMTokenResponse> logout(@Body RequestBody body);

    @POST("/INotification/GetNotification")
    Observable<NotificationResponse> notificationResponse(@Body RequestBody body);

}
