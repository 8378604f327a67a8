/*
 * Sets up the shared favourites database once per process, branching on the version stored through
 * Utils. For version 0 it migrates the old favourites into a fresh copy of the bundled database
 * and marks version 1. Version 1 only makes sure the file exists and opens it. Any other stored
 * version leaves dbHelper null.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.Application;

import com.mmmstudio.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class BeautyGirlsApp extends Application {
    /**
     * Static, so every screen uses this one helper. It is null until onCreate assigns it.
     */
    public static DbHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.getkey();
        if (Utils.getVersion(this) == 0) {
            dbHelper = new DbHelper(this);
            // Under version 0, an existing file has the old layout. Its favourites are read with
            // the version-0 reader, the file is deleted and replaced by a fresh asset copy, and
            // the old list is passed to UtilsFlickr.check.
            if (dbHelper.checkDataBase()) {
                try {
                    // A failed asset copy leaves CreateDataBase as an Error, which this
                    // IOException handler does not catch.
                    dbHelper.CreateDataBase();
                    dbHelper.openDataBase();
                    ArrayList<ImageItem> listImageOld = dbHelper.getLinkFavoriteVersion0();
                    dbHelper.close();
                    dbHelper.deleteDatabase();
                    // The version is marked 1 before the fresh copy, so this migration branch is
                    // not taken on the next launch.
                    Utils.setVersion(this, 1);
                    dbHelper.CreateDataBase();
                    dbHelper.openDataBase();
                    UtilsFlickr.check(listImageOld);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    dbHelper.CreateDataBase();
                    dbHelper.openDataBase();
                    Utils.setVersion(this, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (Utils.getVersion(this) == 1) {
            dbHelper = new DbHelper(this);
            try {
                dbHelper.CreateDataBase();
                dbHelper.openDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
