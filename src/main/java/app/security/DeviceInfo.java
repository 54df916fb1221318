/*
 * Collects device and app facts as plain strings for the envelope: build fields, app version,
 * network and location, Android ID, signing certificate hashes, package name, a timestamp and
 * environment risk flags. Most values are read through the SepPaymentService instance used as the
 * Android Context. Several methods fall back to "NA" when that instance is absent or a lookup
 * fails, so callers get a placeholder rather than an exception in those cases.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import persiancalendar.CardInputHelper;
import persiancalendar.EmptyLogger;

import ir.dorrora.mobilepayment.binder.SepPaymentService;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class is responsible for gathering device info that added to your
 * envolope
 */
public final class DeviceInfo {


    /**
     * Renders bytes as two upper-case hex digits each, joined by colons. Integer.toHexString
     * sign-extends negative bytes, so only the last two digits are kept, and one-digit results get
     * a leading zero: {10, -1} gives "a" and "ffffffff", and ends as "0A:FF".
     */
    private static String toColonHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int pos = 0; pos < bytes.length; ++pos) {
            String hex = Integer.toHexString(bytes[pos]);
            int length = hex.length();
            if (length == 1)
                hex = "0" + hex;
            if (length > 2)
                hex = hex.substring(length - 2, length);
            stringBuilder.append(hex.toUpperCase());
            if (pos < (bytes.length - 1))
                stringBuilder.append(':');
        }
        return stringBuilder.toString();
    }

    public static String getSdkVersion() {
        return String.valueOf(CardInputHelper.getSdkAppId());
    }

    public static String getAppVersion() {
        String sdkVersion = "";
        String applicationVerion = "";
        try {
            applicationVerion = String.valueOf(SepPaymentService.getInstance().getPackageManager()
                    .getPackageInfo(SepPaymentService.getInstance().getPackageName(), 0).versionCode);

            sdkVersion = "245";
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Empty parts become NA. A found package gives for example "37;245", while
        // NameNotFoundException leaves both parts empty and gives "NA;NA", because sdkVersion is
        // set only after the lookup succeeds.
        return (TextUtils.isEmpty(applicationVerion) ? "NA" : applicationVerion)
                + ";"
                + (TextUtils.isEmpty(sdkVersion) ? "NA" : sdkVersion);

    }

    /**
     * Produces "MAC;latitude,longitude" from DeviceLocator, or just "NA" when there is no service
     * instance.
     */
    public static String getNetworkInfo() {
        if (SepPaymentService.getInstance() != null) {
            StringBuilder networkInfo = new StringBuilder();

            String locationInfo = DeviceLocator.getLocation();

            networkInfo.append(DeviceLocator.getMacAddress2());
            networkInfo.append(";");

            networkInfo.append(locationInfo);
            return networkInfo.toString();
        } else {
            return "NA";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(SepPaymentService.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBuildInfo() {
        // Joins thirteen Build fields with "|" in a fixed order from MODEL to MANUFACTURER, with
        // no trailing separator; changing the order changes what each position means to whoever
        // splits the string.
        StringBuilder buildInfoBuffer = new StringBuilder();

        buildInfoBuffer.append(Build.MODEL);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.BRAND);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.VERSION.SDK_INT);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.VERSION.CODENAME);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.PRODUCT);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.BOOTLOADER);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.BOARD);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.DEVICE);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.FINGERPRINT);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.ID);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.HARDWARE);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.TAGS);
        buildInfoBuffer.append("|");

        buildInfoBuffer.append(Build.MANUFACTURER);

        return buildInfoBuffer.toString();
    }

    public static String getTimestamp() {
        // The pattern prints the time with milliseconds followed by the zone. Zones printed as GMT
        // offsets lose the "GMT" prefix, leaving for example "+03:30", EST and EDT are removed
        // outright, and other zone names are kept.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH);
        String timestamp = df.format(new Date());
        timestamp = timestamp.replace("GMT", "");
        timestamp = timestamp.replace("EST", "");
        timestamp = timestamp.replace("EDT", "");

        return timestamp;
    }

    public static String getSignatureHashes() {
        // Output is one colon-hex SHA-1 digest per signing certificate, each followed by "|". The
        // digest is taken over the certificate's encoded form as rebuilt by CertificateFactory.
        final StringBuilder hashList = new StringBuilder();
        try {
            final Context context = SepPaymentService.getInstance();
            if (context != null && context.getPackageManager() != null) {
                final Signature[] signatureArray = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                for (Signature signature : signatureArray) {
                    final byte[] signatureBytes = signature.toByteArray();
                    final ByteArrayInputStream certificate = new ByteArrayInputStream(signatureBytes);
                    final CertificateFactory certFactory = CertificateFactory.getInstance("X509");
                    X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certificate);
                    MessageDigest messageDigest;
                    messageDigest = MessageDigest.getInstance("SHA1");
                    final byte[] bytes = messageDigest.digest(x509Cert.getEncoded());
                    hashList.append(toColonHex(bytes));
                    hashList.append("|");
                }
            } else {
                EmptyLogger.logMessage("context or packagemanager is null");
            }
        } catch (PackageManager.NameNotFoundException e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        } catch (final CertificateException e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        } catch (NoSuchAlgorithmException e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        }

        // On any caught failure the message is logged and the hashes gathered so far are returned,
        // which may be an empty string.
        return hashList.toString();
    }

    public static String getPackageName2() {
        try {
            // Returns "NA" when the service is missing, when its package name is empty, or when
            // any exception is thrown.
            if (SepPaymentService.getInstance() != null && !TextUtils.isEmpty(SepPaymentService.getInstance().getPackageName()))
                return SepPaymentService.getInstance().getPackageName();
            else
                return "NA";
        } catch (Exception e) {

            return "NA";

        }
    }

    public static String getMobilePaymentPackage() {
        // A fixed package name, the same whichever app is running.
        return "ir.dorrora.mobilepayment";
    }

    public static String getEnvironmentFlags() {
        // Delegates to EnvironmentChecker, which returns a string of pipe-separated risk codes.
        return EnvironmentChecker.buildRiskReport(SepPaymentService.getInstance());
    }
}
