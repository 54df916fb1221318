/*
 * Checks that the token receiver service, started once while the settings say the token was
 * already sent, stores the current Firebase token, clears the sent flag and sets
 * fcmTokenRegistered, so the token is sent again.
 */
package com.sollevan.ok.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.filter.AppSettings;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTokenReceiverTest {

    @Test
    public void aRefreshedTokenIsKeptToBeSentAgain() {
        // The flag is set true first so that the false read afterwards can only come from the
        // service.
        AppSettings.getInstance().setFcmTokenSentStatus(true);
        // startCommand(0, 1) delivers one start command with no flags and start id 1, as a host
        // would.
        Robolectric.buildService(FirebaseTokenReceiver.class).create().startCommand(0, 1);

        assertEquals(FirebaseInstanceId.getInstance().getToken(), AppSettings.getInstance().getFcmToken());
        assertFalse(AppSettings.getInstance().isFcmTokenSent());
        assertTrue(AppSettings.getInstance().getBoolean("fcmTokenRegistered", false));
    }
}
