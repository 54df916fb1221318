/*
 * Stand-in for the app's own native library "keys" (not in the tree), whose getNativeSecretKey
 * and getNativeIV give com.sollevan.ok.utility.SecurityHelper the key and IV that encrypt the
 * app's preferences, and getNativeAppId and getNativeAppKey the push account's application id (as
 * APP_ID/SENDER_ID) and API key. Under Robolectric (robolectric.properties: shadows, instrumentedPackages)
 * these methods take the place of SecurityHelper's native ones, and its System.loadLibrary does
 * nothing. It holds none of the app's keys: each run makes its own at random.
 */
package keys;

import com.sollevan.ok.utility.CryptoHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sollevan.ok.utility.SecurityHelper", isInAndroidSdk = false)
public class NativeKeys {
    private static final String SECRET_KEY = CryptoHelper.generateRandomIV(32);
    private static final String IV = CryptoHelper.generateRandomIV(16);
    private static final String APP_ID = "club" + CryptoHelper.generateRandomIV(8) + "/" + CryptoHelper.generateRandomIV(12);
    private static final String APP_KEY = CryptoHelper.generateRandomIV(32);

    @Implementation
    protected String getNativeSecretKey() {
        return SECRET_KEY;
    }

    @Implementation
    protected String getNativeIV() {
        return IV;
    }

    @Implementation
    protected String getNativeAppId() {
        return APP_ID;
    }

    @Implementation
    protected String getNativeAppKey() {
        return APP_KEY;
    }
}
