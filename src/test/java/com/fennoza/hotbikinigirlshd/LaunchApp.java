/*
 * Starts each launcher activity of this app's package under Robolectric and prints its title, the
 * favorites grid's cell count when that grid exists, the latest toast, and whether it is
 * finishing.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app as a launcher would. Robolectric creates the manifest's application,
 * then each launcher entry is started and what it shows is printed.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Limiting the query to this package skips launcher entries of other installed packages.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // Copying the launcher intent keeps its action and category, so each activity gets the
            // intent a launcher would send.
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName,
                    info.activityInfo.name);
            Class<? extends Activity> type = Class.forName(info.activityInfo.name)
                    .asSubclass(Activity.class);
            // Resetting first means any toast printed below came from this activity's launch.
            ShadowToast.reset();
            // setup() drives the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== " + info.activityInfo.name);
            System.out.println("title: " + activity.getTitle());
            // Activities whose layout lacks this grid get null here, hence the check.
            GridView grid = activity.findViewById(R.id.gridviewfavorite);
            if (grid != null)
                System.out.println("grid cells: " + grid.getAdapter().getCount());
            if (ShadowToast.getLatestToast() != null)
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("finishing: " + activity.isFinishing());
        }
    }
}
