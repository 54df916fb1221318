/*
 * Loads the native library "keys" once when the class initialises and exposes its native key
 * methods through one shared instance. encrypt and decrypt both pass getNativeSecretKey through
 * CryptoHelper.SHA256 with 31, use getNativeIV, and return an empty string on any failure.
 * getDeviceid builds a 50-character device string from a telephony or Wi-Fi identifier followed by
 * digits derived from Build field lengths.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sollevan.ok.base.MasterApplication;

public class SecurityHelper {
    static {
        System.loadLibrary("keys");
    }

    /**
     * Created eagerly, and getInstance always returns this object.
     */
    private static SecurityHelper instance = new SecurityHelper();

    public static SecurityHelper getInstance() {
        return instance;
    }

    public native String getNativeSecretKey();

    public native String getNativeIV();

    public native String getNativeAppId();

    public native String getNativeAppKey();

    /**
     * Each Build field adds its length modulo 100 or 10 as one or two digits of text. For example,
     * a BRAND of length 7 adds "7" and a BOARD of length 12 adds "12". The result is the
     * identifier, then "357a", then these digits.
     */
    public static String getDeviceid() {
        String id = "357" +
                (Build.BOARD.length() % 100) +
                (Build.BRAND.length() % 100) +
                (Build.DEVICE.length() % 100) +
                (Build.DISPLAY.length() % 100) +
                (Build.HOST.length() % 100) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 100) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 100) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 100) +
                (Build.USER.length() % 100) +
                (Build.SERIAL.length() % 100);
        String did = readDeviceIdentifier();
        did = did + "357a" + id ;
        // The string is cut or padded with '0' to exactly 50 characters; for example, 42
        // characters get 8 zeros. Colons are removed only after that, so any colon leaves the
        // result shorter than 50.
        if(did.length()>50){
            did = did.substring(0,50);
        }
        if(did.length()<50)
        {
            int k = 50-did.length();
            for(int i=0;i<k;i++){
              did+="0";
            }
        }
        return did.replace(":","");
    }

    /**
     * The telephony device id is tried first, then the Wi-Fi MAC address converted from hex to a
     * decimal string. Any exception, including a null MAC or an unparsable address, yields the
     * fixed fallback string.
     */
    private static String readDeviceIdentifier() {
        try {
            TelephonyManager manager = (TelephonyManager) MasterApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();

            if (imei != null) {
                return imei;
            }

            WifiManager wifiManager =
                    (WifiManager) MasterApplication.getInstance().getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);

            String macAddress = wifiManager.getConnectionInfo().getMacAddress();

            return String.valueOf(Long.parseLong(macAddress.replace(":", ""), 16));
        } catch (Exception e) {
            return "1234567891011121314";
        }
    }

    /**
     * Newline characters in the CryptoHelper output are removed before returning. Because failure
     * returns "", callers cannot tell a failure from an empty result.
     */
    public String encrypt(String seed) {
        try {
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrypted = cryptoHelper.encrypt
                    (
                            seed,
                            CryptoHelper.SHA256(
                                    getNativeSecretKey(),
                                    31
                            ),
                            getNativeIV());
            return encrypted.replace("\n","");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same key derivation and IV as encrypt, so it reverses values produced there. On
     * failure it prints the stack trace and returns an empty string.
     */
    public String decrypt(String seed) {
        try {
            CryptoHelper cryptoHelper = new CryptoHelper();
            return cryptoHelper.decrypt
                    (
                            seed,
                            CryptoHelper.SHA256(
                                    getNativeSecretKey(),
                                    31
                            ),
                            getNativeIV());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
