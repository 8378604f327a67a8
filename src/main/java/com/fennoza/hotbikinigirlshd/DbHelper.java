/*
 * Manages a SQLite database that ships as an asset, is copied into the app's database directory,
 * then is opened read-write by path. CreateDataBase copies the file when it is missing.
 * openDataBase must follow before any table method, since they all use mDatabase. Favourites are
 * read by column position, with one reader for the old layout without a thumbnail column and one
 * for the current layout.
 */
package com.fennoza.hotbikinigirlshd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "data.db";
    private final Context mContext;
    /**
     * Handle opened by openDataBase and used by every table method; it is null until then.
     */
    private SQLiteDatabase mDatabase;

    public DbHelper(Context context) {
        // Uses version 1 with empty onCreate and onUpgrade, because the schema comes from the
        // asset file, not from this helper.
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * When the file is missing, getReadableDatabase creates it and its directory, close releases
     * it, and the asset is copied over it. A copy failure is rethrown as an Error rather than an
     * IOException.
     */
    public void CreateDataBase() throws IOException {

        Boolean dbExist = checkDataBase();

        if (!dbExist) {
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    public void deleteDatabase() {
        mContext.deleteDatabase(DB_NAME);
    }

    /**
     * Tests only that the file exists, not its layout or version.
     */
    public boolean checkDataBase() {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        return dbFile.exists();

    }

    /**
     * Copies in 1 KB chunks until read reports no more bytes, overwriting any file at the path.
     * Try-with-resources closes both streams even if a write throws.
     */
    public void copyDataBase() throws IOException {
        String outFileName = mContext.getDatabasePath(DB_NAME).toString();
        try (InputStream inStream = mContext.getAssets().open(DB_NAME);
             OutputStream outStream = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
            outStream.flush();
        }
    }

    public void openDataBase() throws IOException {
        // Opens by path, separately from any handle the helper itself holds; a missing file makes
        // this throw.
        mDatabase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).toString(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Closes the handle from openDataBase as well as any database the helper opened itself.
        if (mDatabase != null)
            mDatabase.close();
        super.close();
    }

    /*====================
     * Table link favorite
	 =====================*/


    public void insertLink(ImageItem item) {

        ContentValues initialValues = new ContentValues();
        // Both URLs pass through UtilsFlickr.Encode here and through UtilsFlickr.Decode in the
        // readers. The id is left to the table.
        initialValues.put("url", UtilsFlickr.Encode(item.getUrl()));
        initialValues.put("urlthumb", UtilsFlickr.Encode(item.getUrlDetail()));
        initialValues.put("width", item.getWidth());
        initialValues.put("height", item.getHeight());
        initialValues.put("title", item.getTitle());
        try {
            mDatabase.insert("tblfavorite", null, initialValues);
        } catch (SQLException e) {
            Log.d("TAG", "insertLink = " + e.getMessage());
        }
    }

    /**
     * Counts the rows of tblLink, not the favourites table. A COUNT query always returns exactly
     * one row, so moveToFirst always has a row to land on.
     */
    public int getSumLink() {
        int mySum = 0;
        String sql = "SELECT Count(*) FROM tblLink";
        Cursor cursor = mDatabase.rawQuery(sql, null);

        cursor.moveToFirst();
        mySum = cursor.getInt(0);
        cursor.close();

        return mySum;
    }

    /**
     * Reads columns by position from SELECT *: 0 id, 1 url, 2 width, 3 height, 4 title, 5
     * urlthumb. Reordering the table's columns would change this mapping. An empty table yields an
     * empty list.
     */
    public ArrayList<ImageItem> getLinkFavorite() {

        ImageItem link;
        ArrayList<ImageItem> listLink = new ArrayList<ImageItem>();

        Cursor cursor;
        String sql = "SELECT * FROM tblfavorite";
        cursor = mDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            link = new ImageItem();
            link.setId(cursor.getInt(0));
            link.setUrl(UtilsFlickr.Decode(cursor.getString(1)));
            link.setUrlDetail(UtilsFlickr.Decode(cursor.getString(5)));
            link.setWidth(cursor.getInt(2));
            link.setHeight(cursor.getInt(3));
            link.setTitleDatabase(cursor.getString(4));
            listLink.add(link);
            cursor.moveToNext();
        }
        cursor.close();
        return listLink;
    }

    /**
     * Same as getLinkFavorite but for the old layout, which has no column 5, so urlDetail stays
     * unset.
     */
    public ArrayList<ImageItem> getLinkFavoriteVersion0() {
        ImageItem link;
        ArrayList<ImageItem> listLink = new ArrayList<ImageItem>();
        Cursor cursor;
        String sql = "SELECT * FROM tblfavorite";
        cursor = mDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            link = new ImageItem();
            link.setId(cursor.getInt(0));
            link.setUrl(UtilsFlickr.Decode(cursor.getString(1)));
            link.setWidth(cursor.getInt(2));
            link.setHeight(cursor.getInt(3));
            link.setTitleDatabase(cursor.getString(4));
            listLink.add(link);
            cursor.moveToNext();
        }
        cursor.close();

        return listLink;
    }

    public int checkLink(String title) {
        int id = -1;
        Cursor cursor;
        // Returns the first id whose title is exactly the given one, or -1 when nothing matches.
        String sql = "SELECT * FROM tblfavorite WHERE title = ?";
        // The title is bound as an argument, so quotes in it need no escaping.
        cursor = mDatabase.rawQuery(sql, new String[]{title});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            id = cursor.getInt(0);
        }
        cursor.close();
        return id;
    }

    /**
     * Removes every row with this title, not just the first.
     */
    public void deleteLink(String title) {
        mDatabase.delete("tblfavorite", "title = ?", new String[]{title});
    }

    public void deleteLink(int id) {
        // The id is an int, so concatenating it always yields a plain numeric clause.
        mDatabase.delete("tblfavorite", "id = " + id, null);
    }

}
