/*
 * Builds an AdapterMoreApp over three MoreApp rows in a bare Activity and checks what getView puts
 * into each row's views. The icon is a real image file in the cache dir, passed as a file URI, so
 * image loading can finish without a network. Row 0 is installed, row 1 is not, and row 2 has the
 * moreApp flag with a null icon.
 */
package com.fennoza.hotbikinigirlshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Rows of the more-apps list. */
@RunWith(RobolectricTestRunner.class)
public class AdapterMoreAppTest {

    @Test
    public void rowsShowInstalledInGreenOrTheDescriptionInGreyAndTheLogo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TestSupport.photo writes an image file and returns it; Uri.fromFile turns it into the
        // file URI string that the adapter receives as the icon.
        String icon = Uri.fromFile(TestSupport.photo(new File(activity.getCacheDir(), "icon.png"))).toString();
        AdapterMoreApp adapter = new AdapterMoreApp(activity, new ArrayList<MoreApp>(Arrays.asList(
                new MoreApp("Beach", "Sun and sand", icon, true, false),
                new MoreApp("Pool", "Cool water", icon, false, false),
                new MoreApp("Ours", "More apps", null, false, true))));
        ListView list = new ListView(activity);

        View row = adapter.getView(0, null, list);
        assertEquals("Beach", text(row, R.id.item_moreapp_text_title).getText().toString());
        assertEquals("INSTALLED", text(row, R.id.item_moreapp_text_description).getText().toString());
        assertEquals(Color.GREEN, text(row, R.id.item_moreapp_text_description).getCurrentTextColor());

        // Passing row as convertView and getting the same object back shows that recycled rows are
        // reused; those same views must then show row 1's text in grey, so the installed row's
        // green and INSTALLED text have to be overwritten.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("Pool", text(row, R.id.item_moreapp_text_title).getText().toString());
        assertEquals("Cool water", text(row, R.id.item_moreapp_text_description).getText().toString());
        assertEquals(Color.GRAY, text(row, R.id.item_moreapp_text_description).getCurrentTextColor());

        View ours = adapter.getView(2, null, list);
        // The moreApp row has a null icon, yet its icon view must still end up with a drawable.
        TestSupport.waitForDrawable((ImageView) ours.findViewById(R.id.item_moreapp_imgv_icon));
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }
}
