/*
 * Checks BeautyGirlsApp's start-up against the data.db file and the version stored in shared
 * preferences. Robolectric creates the application before each test, so the fresh-start case reads
 * the state that this start left behind. The other two cases change the file or the version and
 * then call onCreate again. The migration case builds an old-layout table by hand, with
 * URL-encoded urls and a repeated title, and expects one row per title with decoded urls.
 */
package com.fennoza.hotbikinigirlshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.mmmstudio.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The app's start opens, copies or migrates data.db. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final BeautyGirlsApp app = (BeautyGirlsApp) RuntimeEnvironment.getApplication();

    @Test
    public void freshStartCopiesTheDatabaseAndStoresVersion1() {
        assertTrue(app.getDatabasePath("data.db").exists());
        assertEquals(1, Utils.getVersion(app));
        assertEquals(0, BeautyGirlsApp.dbHelper.getLinkFavorite().size());
    }

    @Test
    public void version1StartOpensTheExistingFile() {
        ImageItem item = new ImageItem();
        item.setUrl("http://example.com/kept.jpg");
        item.setTitleDatabase("Kept");
        BeautyGirlsApp.dbHelper.insertLink(item);
        // Closes the helper so that onCreate can reopen the same file; the row inserted before
        // must survive, which shows that a version-1 start keeps the existing file.
        BeautyGirlsApp.dbHelper.close();

        app.onCreate();

        assertEquals("Kept", BeautyGirlsApp.dbHelper.getLinkFavorite().get(0).getTitle());
    }

    @Test
    public void version0FileIsReplacedAndItsFavouritesStoredAgain() {
        // The helper is closed and the file deleted, so a hand-made old-layout database can take
        // its place.
        BeautyGirlsApp.dbHelper.close();
        app.deleteDatabase("data.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("data.db"), null);
        old.execSQL("CREATE TABLE tblfavorite (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,"
                + " width INTEGER, height INTEGER, title TEXT)");
        String insert = "INSERT INTO tblfavorite (url, width, height, title) VALUES (?, ?, ?, ?)";
        old.execSQL(insert, new Object[]{UtilsFlickr.Encode("http://example.com/a b.jpg"), 640, 480, "Sea"});
        old.execSQL(insert, new Object[]{UtilsFlickr.Encode("http://example.com/c.jpg"), 300, 200, "Sand"});
        // A second Sea sized 1 by 1; only the first Sea survives, at 640 by 480, because
        // favourites are stored again only under titles not yet present.
        old.execSQL(insert, new Object[]{UtilsFlickr.Encode("http://example.com/d.jpg"), 1, 1, "Sea"});
        old.close();
        Utils.setVersion(app, 0);

        app.onCreate();

        assertEquals(1, Utils.getVersion(app));
        ArrayList<ImageItem> list = BeautyGirlsApp.dbHelper.getLinkFavorite();
        assertEquals(2, list.size());
        ImageItem sea = list.get(0);
        assertEquals("Sea", sea.getTitle());
        assertEquals("http://example.com/a b.jpg", sea.getUrl());
        // The old table has no detail column, so the detail URL falls back to the url.
        assertEquals(sea.getUrl(), sea.getUrlDetail());
        assertEquals(640, sea.getWidth());
        assertEquals(480, sea.getHeight());
        assertEquals("Sand", list.get(1).getTitle());
    }
}
