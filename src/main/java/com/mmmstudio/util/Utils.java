package com.mmmstudio.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;

import java.util.Random;

/**
 * App-wide settings and helpers: the stored database version, the downloads folder and random
 * draws for the ad chances.
 */
public class Utils {
    /**
     * Screen width in pixels, read by AdapterImageForFavorite.resizeHeight.
     */
    public static int WIDTH_SCREEN = 0;
    /**
     * Downloaded images, directly on external storage.
     */
    public static String FOLDER_HOTGIRLS = Environment.getExternalStorageDirectory().getPath()
            + "/HotBikiniGirlsHD";
    private static final String PREFS = "settings";
    private static final String KEY_VERSION = "version";
    private static final Random RANDOM = new Random();

    public static void getkey() {
    }

    /**
     * The version of the database layout, 0 when never set.
     */
    public static int getVersion(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_VERSION, 0);
    }

    public static void setVersion(Context context, int version) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_VERSION, version).apply();
    }

    /**
     * A random int from min to max, both ends included.
     */
    public static int randInt(int min, int max) {
        return RANDOM.nextInt(max - min + 1) + min;
    }

    public static boolean isXLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
