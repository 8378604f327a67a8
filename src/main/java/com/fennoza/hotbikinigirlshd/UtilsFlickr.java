package com.fennoza.hotbikinigirlshd;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Encodes the URLs that the database stores, and stores old favourites again after the database
 * is replaced.
 */
public class UtilsFlickr {

    public static String Encode(String url) {
        if (url == null)
            return null;
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String Decode(String url) {
        if (url == null)
            return null;
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Inserts each favourite whose title is not stored yet; one without a detail URL takes its url.
     */
    public static void check(ArrayList<ImageItem> listImage) {
        for (ImageItem item : listImage) {
            if (BeautyGirlsApp.dbHelper.checkLink(item.getTitle()) != -1)
                continue;
            if (item.getUrlDetail() == null)
                item.setUrlDetail(item.getUrl());
            BeautyGirlsApp.dbHelper.insertLink(item);
        }
    }
}
