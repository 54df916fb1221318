/*
 * Hosts the payment binder and hands it out from onBind only after a chain of checks: the caller's
 * uid, the running process arrangement, a permission named after the package, the intent's action,
 * package and component, and the declared protection level of that permission. Each failed check
 * stores a short reason, which is logged before null is returned, so the client gets no binder.
 * The constructor stores the instance in a static field that the binder reads through getInstance.
 */
package ir.dorrora.mobilepayment.binder;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import persiancalendar.EmptyLogger;

import java.util.ArrayList;

/**
 * Payment service that returns an IBinder instance that implements client interface
 */
public class SepPaymentService extends Service {

    /**
     * Set by the constructor when Android creates the service; before that it is null.
     */
    private static SepPaymentService instance;

    public SepPaymentService() {
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // first  we should check arrangement values between different processes

        String reason;
        boolean forceUseMerchantProcess = false;
        // Only callers with the same uid as this app go on; any other uid ends with "uid
        // mismatch".
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            String callingProcess = String.valueOf(Binder.getCallingUid());
            String paymentProcess = String.valueOf(android.os.Process.myUid());
            if (paymentProcess.equals(callingProcess)) {
                String tmpCalling = "";
                String merchantAppProcess = "";
                // getRunningAppProcesses promises a List, not an ArrayList, so it is copied.
                ArrayList<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                        new ArrayList<>(((ActivityManager) (getApplicationContext().getSystemService(ACTIVITY_SERVICE))).getRunningAppProcesses());
                // On SDK 19 and up, with a process count other than one, pids of processes whose
                // name ends in ":seppay" go into merchantAppProcess (the last one wins) and all
                // other pids are joined into tmpCalling. For example, pids 1234 (main) and 5678
                // (":seppay") give tmpCalling "1234", which does not contain "5678", so the flag
                // is true. The test is a substring match, so a ":seppay" pid of 23 would be found
                // inside "1234" and give false.
                if (android.os.Build.VERSION.SDK_INT >= 19 && runningAppProcesses.size() != 1) {
                    for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                        if (process.processName.endsWith(":seppay")) {
                            merchantAppProcess = String.valueOf(process.pid);
                        } else {
                            tmpCalling = tmpCalling + String.valueOf(process.pid);
                        }
                    }
                    forceUseMerchantProcess = TextUtils.isEmpty(tmpCalling) || !tmpCalling.contains(merchantAppProcess);
                }
                // Either test lets the checks continue. isSinglePaymentProcess repeats the pid
                // test, but only over processes named after this package and only on SDK 15 to 19.
                if (forceUseMerchantProcess || isSinglePaymentProcess(runningAppProcesses)) {
                    //before anything we should have this permission
                    if (checkCallingOrSelfPermission(getPermissionName()) == PackageManager.PERMISSION_GRANTED) {
                        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                            // action should be the one we defined
                            if (intent.getAction().equals("ir.dorrora.mobilepayment.action.paymentrequest")) {
                                // The intent must be addressed explicitly to this app's own
                                // package.
                                if (!TextUtils.isEmpty(intent.getPackage()) && (intent.getPackage().equals(getBaseContext().getPackageName()))) {
                                    // The component's class must be this service's canonical name.
                                    // For its package name, only a non-empty value is required.
                                    if (intent.getComponent() != null
                                            && !TextUtils.isEmpty(intent.getComponent().getPackageName())
                                            && intent.getComponent().getClassName().equals(SepPaymentService.class.getCanonicalName())
                                            ) {
                                        if (hasAccreditedPermission()) {
                                            return new SepPaymentBinder();
                                        } else {
                                            reason = "checkCorrectPermission";
                                        }
                                    } else {
                                        reason = "component name";
                                    }
                                } else {
                                    reason = "intent get package mismatch";
                                }
                            } else {
                                reason = "intent action not correct";
                            }
                        } else {
                            reason = "intent action null";
                        }
                    } else {
                        reason = "permission not granted";
                    }
                } else {
                    reason = "wrong process arrangements";
                }
            } else {
                reason = "wrong process arrangements";
            }
        } else {
            reason = "uid mismatch";
        }
        EmptyLogger.logMessage(reason);
        return null;
    }

    /**
     * Returns true only on SDK 15 to 19, when more than one process name starts with the package
     * name and the same pid test as in onBind passes. It returns false when exactly one such
     * process exists or on any other SDK level.
     */
    private boolean isSinglePaymentProcess(ArrayList<ActivityManager.RunningAppProcessInfo> runningAppProcesses) {
        if (android.os.Build.VERSION.SDK_INT >= 15 && android.os.Build.VERSION.SDK_INT <= 19) {
            ArrayList<ActivityManager.RunningAppProcessInfo> processOnAppPackageName = new ArrayList<>();
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                if (process.processName.startsWith(getPackageName())) {
                    processOnAppPackageName.add(process);
                }
            }
            if (processOnAppPackageName.size() == 1) {
                return false;
            }
            String tmpCalling = "";
            String merchantAppProcess = "";
            for (ActivityManager.RunningAppProcessInfo process : processOnAppPackageName) {
                if (process.processName.endsWith(":seppay")) {
                    merchantAppProcess = String.valueOf(process.pid);
                } else {
                    tmpCalling = tmpCalling + String.valueOf(process.pid);
                }
            }
            return TextUtils.isEmpty(tmpCalling) || !tmpCalling.contains(merchantAppProcess);
        }
        return false;
    }


    private String getPermissionName() {
        return getPackageName() + "_SEP_ACCREDITED_MERCHANT";
    }

    /**
     * True only if the permission is declared, its name matches, and its protection level is
     * exactly normal. An undeclared permission throws NameNotFoundException, and the result is
     * false.
     */
    private boolean hasAccreditedPermission() {
        try {
            PermissionInfo permissionInfo = getPackageManager().getPermissionInfo(getPermissionName(), 0);
            //we should check permission name and protection they should be correct
            if (permissionInfo.name.equals(getPermissionName()) && permissionInfo.protectionLevel == PermissionInfo.PROTECTION_NORMAL) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * Returns null, after logging, if Android has not yet constructed the service.
     */
    public static SepPaymentService getInstance() {
        if (instance != null) {
            return instance;
        }
        EmptyLogger.logMessage("instance is null");
        return null;
    }
}
