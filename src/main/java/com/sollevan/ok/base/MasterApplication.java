/*
 * Sets up process-wide services once in onCreate: the static instance, analytics, the image loader
 * and the push client, in that order. After that, any code can reach the instance through
 * getInstance for colours, image options, the version code, a device id and reapplying the saved
 * locale. epochTime is a static Calendar shared by all callers.
 */
package com.sollevan.ok.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorredex.push.AdpPushClient;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.splash.SplashActivity;
import com.sollevan.ok.utility.SecurityHelper;

import java.util.Calendar;
import java.util.Locale;

import app.filter.AppSettings;
import app.repository.DictionaryRepository;

/**
 * The application: keeps the one instance the rest of the code reaches statically, configures
 * the shared image loader, starts the push client and offers colour, id and version helpers.
 */
public class MasterApplication extends Application {

    /**
     * Set at the start of onCreate; null before the application has been created.
     */
    private static MasterApplication instance;

    /**
     * Server time, set from the time-span responses before time-bound requests.
     */
    public static Calendar epochTime = Calendar.getInstance();

    private FirebaseAnalytics firebaseAnalytics;

    public static MasterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code reached later in onCreate can already call getInstance.
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initImageLoader();
        // The push client starts last, with the splash activity class, the id and key from
        // SecurityHelper and the push credentials from string resources.
        AdpPushClient.init(this, SplashActivity.class, SecurityHelper.getInstance().getNativeAppId(), SecurityHelper.getInstance().getNativeAppKey(),
                getString(R.string.push_username), getString(R.string.push_password));
    }

    /**
     * Configures the shared image loader with a 50 MB disk cache; LIFO loads the most recently
     * requested images first.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        // NORM_PRIORITY - 2 is 5 - 2 = 3, so loader threads run below normal priority.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        // Only one size of each image is kept in the memory cache.
        builder.denyCacheImageMultipleSizesInMemory();
        // File names come from an MD5 hash of the image URI, so every URI maps to a fixed-length
        // name that is valid as a file name.
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 × 1024 × 1024 = 52,428,800 bytes.
        builder.diskCacheSize(50 * 1024 * 1024);
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * One placeholder is used for loading, empty and failed images.
     */
    public DisplayImageOptions getDisplayImageOption(int placeholderResource) {
        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha channel; images fade in
        // over 500 ms and are cached both in memory and on disk.
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholderResource).showImageForEmptyUri(placeholderResource)
                .showImageOnFail(placeholderResource).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(500)).build();
    }

    public int getResourceColor(int colorResource) {
        return ContextCompat.getColor(this, colorResource);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public long getVersionCode() {
        try {
            // On NameNotFoundException the error is logged and 0 is returned, so callers get 0
            // rather than an exception.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
            return 0;
        }
    }

    /**
     * The device id used as the survey stream id: empty until the phone-state permission is
     * granted, then the telephony device id, or the Android id where the device gives none.
     */
    public String getId(Activity activity) {
        // Permission is checked against the given activity before any telephony call, since
        // reading the device id without READ_PHONE_STATE throws SecurityException.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String id = null;
        // Any exception from telephony is logged and leaves id null, which falls through to the
        // Android id.
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            id = manager.getDeviceId();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        if (id == null) {
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null; every path ends in a string, empty when no id was found.
        return id == null ? "" : id;
    }

    /**
     * Reloads the strings after a language or dictionary change: applies the saved language and
     * country to the app's configuration and builds the lookup of the saved dictionary.
     */
    public void initRestring() {
        AppSettings settings = AppSettings.getInstance();
        // Language is lowercased and country uppercased to match Locale's forms; for example,
        // codes "EN" and "us" give en_US.
        Locale locale = new Locale(settings.getLanguageAbbreviationCode().toLowerCase(), settings.getCountryAbbreviationCode().toUpperCase());
        // Locale.setDefault changes formatting for the whole process, not only these resources.
        Locale.setDefault(locale);
        Resources resources = getResources();
        // The current configuration is copied and changed, then applied to the application's
        // Resources with updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        DictionaryRepository.getDictionary();
    }
}
