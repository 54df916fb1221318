/*
 * Builds a compact risk report for the running app: each check that trips appends a two-letter
 * code, so an empty string means no check fired. The checks cover root and emulator detection, an
 * unexpected files directory, a debug signing certificate, a missing merchant permission, backup
 * exposure and absence of the gms package. Failures inside a check are logged and counted as
 * either tripped or not, depending on the check.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import persiancalendar.DeviceIntegrity;
import persiancalendar.EmptyLogger;

import ir.dorrora.mobilepayment.binder.SepPaymentService;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

final class EnvironmentChecker {
    /**
     * Subject name of the certificate the Android SDK uses for debug builds; a signer with this
     * subject marks a debug-signed app.
     */
    private static final X500Principal debugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    public static String buildRiskReport(Context context) {
        // Codes appear in a fixed order, each followed by "|" except the final GP, so a rooted
        // emulator without the gms package gives "RT|EM|GP".
        StringBuilder b = new StringBuilder();
        if (DeviceIntegrity.isRooted()) {
            b.append("RT|");
        }

        if (DeviceIntegrity.isEmulator(context)) {
            b.append("EM|");
        }

        String dirPath = getFilesDirPath(context);
        // A null path, returned when getFilesDir fails, also trips EP, as does any canonical path
        // outside /data/data, such as one resolved under /data/user.
        if (TextUtils.isEmpty(dirPath) || !dirPath.startsWith("/data/data")) {
            b.append("EP|");
        }

        if (hasDebugSignature(context)) {
            b.append("DS|");
        }

        // The permission name is built from the package name plus a suffix, so it differs per app;
        // any result other than granted (0) adds PD.
        if (ContextCompat.checkSelfPermission(context, context.getPackageName() + "_SEP_ACCREDITED_MERCHANT") != 0) {
            b.append("PD|");
        }

        // AB trips when the flag bit tested in hasSpecialFlag is set, when that lookup fails, or
        // when a backup agent class is declared.
        if (hasSpecialFlag(context) || !TextUtils.isEmpty(context.getApplicationInfo().backupAgentName)) {
            b.append("AB|");
        }

        // This check reads the SepPaymentService instance rather than the context passed in.
        if (!hasGooglePlayServices()) {
            b.append("GP");
        }

        return b.toString();
    }

    private static boolean hasDebugSignature(Context context) {
        boolean res = false;

        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Signature[] signatureArray = signatures;
            int count = signatures.length;

            // Returns as soon as one signer matches; otherwise res holds the last signer's result,
            // which is false.
            for (int index = 0; index < count; ++index) {
                Signature signature = signatureArray[index];

                X509Certificate x509Cert = (X509Certificate) factory.generateCertificate(
                        new ByteArrayInputStream(signature.toByteArray()));
                res = x509Cert.getSubjectX500Principal().equals(debugPrincipal);

                if (res) {
                    return res;
                }
            }
        } catch (PackageManager.NameNotFoundException exp) {

            // A missing package or a certificate that won't parse is logged and counted as not
            // debug-signed.
            EmptyLogger.logMessage(exp.getLocalizedMessage());
        } catch (CertificateException exp) {

            EmptyLogger.logMessage(exp.getLocalizedMessage());
        }

        return res;
    }

    private static String getFilesDirPath(Context context) {
        String canonicalPath;

        try {
            canonicalPath = context.getFilesDir().getCanonicalFile().getAbsoluteFile().getPath();
        } catch (Exception exp) {
            return null;
        }

        return canonicalPath;
    }

    private static boolean hasGooglePlayServices() {

        if (SepPaymentService.getInstance() != null) {
            String gmsPkg = "com.google.android.gms";
            String iPkgName = "";

            try {
                PackageInfo info = SepPaymentService.getInstance().getPackageManager().getPackageInfo(gmsPkg, 0);
                iPkgName = info.packageName;
                return iPkgName.equals(gmsPkg);
            } catch (PackageManager.NameNotFoundException e) {

                EmptyLogger.logMessage(e.getLocalizedMessage());

                return false;

            }
        } else
            return false;
    }

    private static boolean hasSpecialFlag(Context context) {
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup counts as the flag being set, so AB is reported.
            return true;
        }

        return (pInfo.applicationInfo.flags & 32768) != 0;
    }
}
