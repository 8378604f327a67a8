/*
 * Runs the Downloaded grid and ViewDownloadedActivity against image files written into
 * Utils.FOLDER_HOTGIRLS. @Before empties that folder, so each test sees only the files it creates.
 * The first test follows a cell from the grid into the viewer, deletes the file there and feeds
 * the viewer's result back to the grid. The second covers hiding the bars on a tap and the
 * wallpaper and share choosers, and the third starts the grid with no files.
 */
package com.fennoza.hotbikinigirlshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.mmmstudio.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

/** The Downloaded screen and the downloaded viewer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedTest {

    private final File folder = new File(Utils.FOLDER_HOTGIRLS);

    @Before
    public void emptyTheFolder() {
        // listFiles returns null when the folder does not exist, hence the null check; only
        // entries directly in the folder are deleted.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
            files[i].delete();
    }

    @Test
    public void gridOfDownloadsOpensTheViewerWhoseDeleteDropsTheCell() throws Exception {
        for (String name : Arrays.asList("a.jpg", "b.jpg", "c.jpg"))
            TestSupport.photo(new File(folder, name));
        // A dot-file sits beside the three photos, yet the title and count still say 3, so it is
        // not listed as a download.
        new FileWriter(new File(folder, ".moreapp.json")).append("[]").close();
        DownloadedActivitiy downloaded = Robolectric.buildActivity(DownloadedActivitiy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = downloaded.findViewById(R.id.gridviewfavorite);
        // The title embeds the file count: three files give Downloaded - 3 Backgrounds.
        assertEquals("Downloaded - 3 Backgrounds", downloaded.getTitle());
        assertEquals(3, grid.getAdapter().getCount());

        // The started intent carries the tapped cell's path as pathimage, and it matches the url
        // of the adapter's item at that position.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = shadowOf(downloaded).getNextStartedActivity();
        File file = new File(open.getStringExtra("pathimage"));
        assertEquals(((ImageItem) grid.getAdapter().getItem(1)).getUrl(), file.getPath());
        ViewDownloadedActivity viewer = Robolectric.buildActivity(ViewDownloadedActivity.class, open)
                .setup().get();
        PhotoView photo = viewer.findViewById(R.id.imageViewDownloaded);
        TestSupport.waitForDrawable(photo);

        // Trash opens a confirm dialog with a preview; yes deletes the file, sets RESULT_OK and
        // finishes the viewer.
        viewer.findViewById(R.id.layout_view_downloaded_btntrash).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.itemview_image));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(viewer.isFinishing());

        // Delivering RESULT_OK back to the grid makes it drop the cell and recount the title:
        // three files less one give 2.
        shadowOf(downloaded).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Downloaded - 2 Backgrounds", downloaded.getTitle());
    }

    @Test
    public void viewerTogglesItsBarsAndStartsWallpaperAndShareChoosers() throws Exception {
        File file = TestSupport.photo(new File(folder, "a.jpg"));
        ViewDownloadedActivity viewer = Robolectric.buildActivity(ViewDownloadedActivity.class,
                new Intent().putExtra("pathimage", file.getPath())).setup().get();
        PhotoView photo = viewer.findViewById(R.id.imageViewDownloaded);
        View buttons = viewer.findViewById(R.id.layout_);
        TestSupport.waitForDrawable(photo);

        // Each tap on the photo toggles the action bar and the button row together.
        TestSupport.tap(photo);
        assertFalse(viewer.getActionBar().isShowing());
        assertEquals(View.GONE, buttons.getVisibility());
        TestSupport.tap(photo);
        assertTrue(viewer.getActionBar().isShowing());
        assertEquals(View.VISIBLE, buttons.getVisibility());

        viewer.findViewById(R.id.layout_view_downloaded_btnsetwallpaper).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // The wallpaper button sends the file wrapped in an ATTACH_DATA intent inside a chooser,
        // and an OK result shows the success toast; the share button works the same way with
        // ACTION_SEND.
        Intent wallpaper = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertEquals(file.getPath(), wallpaper.getData().getPath());
        shadowOf(viewer).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("Set wallpaper success.", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.layout_view_downloaded_btnshare).performClick();
        chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(viewer).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("Shared Success.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDownloadsToastsAndFinishes() {
        // With the folder empty, the screen shows a toast and finishes straight from setup.
        DownloadedActivitiy downloaded = Robolectric.buildActivity(DownloadedActivitiy.class).setup().get();
        assertEquals("Didn't find the downloaded image.", ShadowToast.getTextOfLatestToast());
        assertTrue(downloaded.isFinishing());
    }
}
