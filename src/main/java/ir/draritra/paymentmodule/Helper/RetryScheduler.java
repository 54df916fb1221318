/*
 * Runs a task after a growing delay, at most seven times, counting attempts in static state shared
 * by every caller until resetRetries.
 */
package ir.draritra.paymentmodule.Helper;

import java.util.Timer;
import java.util.TimerTask;

public final class RetryScheduler {

    private static int[] retryDelaysSeconds = {1,3,3,5,5,7,9};
    private static int attemptIndex = 0;

    /**
     * The n-th call since the last reset uses the n-th delay, so the third waits 3 s; each call
     * starts a new Timer, and retryTask runs on that Timer's thread.
     */
    public static boolean scheduleRetry(final Runnable retryTask) {
        if (attemptIndex < retryDelaysSeconds.length) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    retryTask.run();
                }
            }, retryDelaysSeconds[attemptIndex] * 1000);

            attemptIndex++;
            return true; // زمان‌بندی انجام شد
        } else {
            return false; // تعداد تلاش‌ها به اتمام رسیده
        }
    }

    public static void resetRetries() {
        attemptIndex = 0;
    }
}
