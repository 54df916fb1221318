/*
 * Listens for Firebase instance ID token refreshes, fetches the current token, and stores it in
 * AppPreferences together with a registered flag.
 */
package com.sollevan.ok.receiver;

import com.sollevan.ok.utility.preference.AppPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseTokenReceiver extends FirebaseInstanceIdService {
   
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // A null token means none is available yet, so nothing is stored and the registered flag
        // stays as it was.
        if (token!=null){
            AppPreferences.getInstance().saveToken(token);
            AppPreferences.getInstance().setTokenRegistered(true);

        }

    }

}
