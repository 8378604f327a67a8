/*
 * Exercises the DbHelper that the application opened at start, reached through
 * BeautyGirlsApp.dbHelper, on the real data.db file. The first test round-trips a favourite and
 * checks lookup and deletion by title and by id. The second writes rows straight into tblLink to
 * check getSumLink.
 */
package com.fennoza.hotbikinigirlshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourite storage through the helper that the app opened. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final DbHelper db = BeautyGirlsApp.dbHelper;

    @Test
    public void favouritesRoundTripAndAreFoundAndDeletedByTitleOrId() {
        ImageItem item = new ImageItem();
        // The spaces, ? and & in this URL check that the stored form comes back unchanged.
        item.setUrl("http://example.com/big photo.jpg?w=1&h=2");
        item.setUrlDetail("http://example.com/thumb photo.jpg");
        item.setWidth(800);
        item.setHeight(600);
        item.setTitleDatabase("Beach Day");
        db.insertLink(item);

        ImageItem stored = db.getLinkFavorite().get(0);
        assertEquals(item.getUrl(), stored.getUrl());
        assertEquals(item.getUrlDetail(), stored.getUrlDetail());
        assertEquals(800, stored.getWidth());
        assertEquals(600, stored.getHeight());
        assertEquals("Beach Day", stored.getTitle());
        // checkLink returns the row id for a stored title and -1 for an unknown one.
        assertEquals(stored.getId(), db.checkLink("Beach Day"));
        assertEquals(-1, db.checkLink("Mountain"));

        db.deleteLink("Beach Day");
        assertEquals(-1, db.checkLink("Beach Day"));

        db.insertLink(item);
        // deleteLink takes either form: the String form removes by title, the int form by the id
        // that checkLink returned.
        db.deleteLink(db.checkLink("Beach Day"));
        assertTrue(db.getLinkFavorite().isEmpty());
    }

    @Test
    public void getSumLinkCountsTheRowsOfTblLink() {
        SQLiteDatabase file = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("data.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("INSERT INTO tblLink (url) VALUES (?)", new Object[]{"http://example.com/1"});
        file.execSQL("INSERT INTO tblLink (url) VALUES (?)", new Object[]{"http://example.com/2"});
        file.close();
        // A favourite is inserted as well, yet the count stays at the two tblLink rows written
        // above, so getSumLink does not count favourites.
        db.insertLink(new ImageItem());

        assertEquals(2, db.getSumLink());
    }
}
