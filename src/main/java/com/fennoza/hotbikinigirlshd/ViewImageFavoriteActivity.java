/*
 * Sets the orientation and full-screen window flags and colours the action bar. It then hands the
 * favourites list from the intent to a Gallery, whose adapter builds a fresh full-size ImageView
 * for each page and loads that item's url into it. The starting page comes from the position
 * extra, and the home button finishes the activity.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mmmstudio.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the favourites full screen, one a page, starting at the one tapped in FavoriteActivity
 * (extras "list_photo" and "position"); a swipe pages to the others.
 */
public class ViewImageFavoriteActivity extends Activity {

	private ArrayList<ImageItem> listPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate: extra-large screens are held in
		// landscape, all others in portrait.
		if (Utils.isXLargeScreen(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onCreate(savedInstanceState);
		// Hides the status bar and keeps the screen awake while this viewer is open.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ActionBar actionBar = getActionBar();
		// The bar and its stacked part take the same app colour, which is read as a string
		// resource and parsed.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor(getString(R.color.colorapp))));
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color
				.parseColor(getString(R.color.colorapp))));
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.layout_view_favorite);

		listPhoto = (ArrayList<ImageItem>) getIntent().getSerializableExtra("list_photo");
		Gallery pager = (Gallery) findViewById(R.id.gallery_view_favorite);
		pager.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return listPhoto.size();
			}

			@Override
			public ImageItem getItem(int position) {
				return listPhoto.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored, so each page gets a new ImageView that fills the
				// gallery; getUrl is loaded as a URI string, not wrapped in a File as in the
				// downloaded grid.
				ImageView image = new ImageView(ViewImageFavoriteActivity.this);
				image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				Picasso.with(ViewImageFavoriteActivity.this).load(getItem(position).getUrl())
						.into(image);
				return image;
			}
		});
		// Selects the tapped favourite's index, or 0 when the extra is absent; this runs after
		// setAdapter, so the index refers to the loaded list.
		pager.setSelection(getIntent().getIntExtra("position", 0));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action bar's up arrow closes the viewer and returns to the screen that started it.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
