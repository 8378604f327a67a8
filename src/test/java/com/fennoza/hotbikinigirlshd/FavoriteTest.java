/*
 * Drives FavoriteActivity over three favourites stored before each test, then the favourite viewer
 * and the remove dialog. Each favourite points at image files in the cache dir, given as file
 * URIs, so loads finish without a network. swipe fakes a quick horizontal drag, then steps the
 * clock and the looper one frame at a time until the gallery's fling has settled.
 */
package com.fennoza.hotbikinigirlshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** The Favorite screen, removing a favourite and the favourite viewer. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    private FavoriteActivity activity;
    private GridView grid;

    @Before
    public void storeThreeFavourites() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (String title : new String[]{"First", "Second", "Third"}) {
            ImageItem item = new ImageItem();
            // url is the full image and urlDetail a separate thumbnail file, so the two columns
            // hold different values.
            item.setUrl(Uri.fromFile(TestSupport.photo(new File(dir, title + ".png"))).toString());
            item.setUrlDetail(Uri.fromFile(TestSupport.photo(new File(dir, title + "_t.png"))).toString());
            item.setTitleDatabase(title);
            BeautyGirlsApp.dbHelper.insertLink(item);
        }
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        grid = activity.findViewById(R.id.gridviewfavorite);
        // Idles the looper so the grid has laid out its children before the tests call getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheFavouritesAndATapOpensTheViewerThatPages() throws Exception {
        assertEquals("Favorite", activity.getTitle());
        assertEquals(3, grid.getAdapter().getCount());
        // Waits until the third cell's thumbnail has loaded.
        TestSupport.waitForDrawable(grid.getChildAt(2).findViewById(R.id.itemviewfavorite_image));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageFavoriteActivity.class.getName(), intent.getComponent().getClassName());
        ViewImageFavoriteActivity viewer = Robolectric.buildActivity(ViewImageFavoriteActivity.class, intent)
                .setup().get();
        Gallery pages = viewer.findViewById(R.id.gallery_view_favorite);
        // The viewer opens on the tapped index 1, which is Second.
        assertEquals("Second", ((ImageItem) pages.getSelectedItem()).getTitle());
        TestSupport.waitForDrawable((android.widget.ImageView) pages.getSelectedView());

        // A left swipe moves one page forward to Third; two right swipes then go back through
        // Second to First.
        swipe(pages, -1);
        assertEquals("Third", ((ImageItem) pages.getSelectedItem()).getTitle());
        swipe(pages, 1);
        swipe(pages, 1);
        assertEquals("First", ((ImageItem) pages.getSelectedItem()).getTitle());
    }

    @Test
    public void removeAsksWithAPreviewAndOnlyYesDeletes() {
        // The heart in a cell opens a confirm dialog with a preview; no leaves both the grid and
        // the database at three, while yes removes First from both.
        grid.getChildAt(0).findViewById(R.id.itemviewfavorite_imagefavorite).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.itemview_image));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, BeautyGirlsApp.dbHelper.getLinkFavorite().size());

        grid.getChildAt(0).findViewById(R.id.itemviewfavorite_imagefavorite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, BeautyGirlsApp.dbHelper.getLinkFavorite().size());
        assertEquals(-1, BeautyGirlsApp.dbHelper.checkLink("First"));
    }

    /** A quick swipe across pages: direction -1 to the left (next page), 1 to the right. */
    private static void swipe(View pages, int direction) {
        // All events share one down time, and the moves come 10 ms apart in 60-pixel steps, so the
        // up arrives 50 ms after the down, 240 pixels from the centre: about 4800 pixels per
        // second.
        long now = SystemClock.uptimeMillis();
        float y = pages.getHeight() / 2f, from = pages.getWidth() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 4; step++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE,
                    from + direction * step * 60, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP,
                from + direction * 240, y, 0));
        // The gallery's fling posts itself until its scroller's time is up: one frame at a time.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Advances the clock 16 ms before each task so that every posted fling frame sees time
        // pass; the cap of 500 frames, 8 seconds in all, stops a looper that never idles from
        // hanging the test.
        for (int frame = 0; frame < 500 && !looper.isIdle(); frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
    }
}
