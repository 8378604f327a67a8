/*
 * Shows the favorite images read from BeautyGirlsApp.dbHelper in a grid, with an ad banner, and
 * opens the viewer at the tapped index. The whole list and the index travel to
 * ViewImageFavoriteActivity as extras, and the viewer is started without expecting a result. Ad
 * lifecycle calls are forwarded to the AdHelper created in onCreate.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.mmmstudio.util.Utils;

import java.util.ArrayList;

public class FavoriteActivity extends Activity {
	
	private AdHelper adHelper;
	private GridView gridView;
	private AdapterImageForFavorite adapter;
	private ArrayList<ImageItem> listPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Utils.isXLargeScreen(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor(getString(R.color.colorapp))));
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color
				.parseColor(getString(R.color.colorapp))));
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Uses the same layout as the downloaded-images screen, so both look up the banner and the
		// grid by the same ids.
		setContentView(R.layout.layout_listphoto_favorite);

		LinearLayout llayoutbanner = (LinearLayout) findViewById(R.id.llayout_banner_favorite);
		adHelper = new AdHelper(this);
		adHelper.setupAdBanner(llayoutbanner, false);
		adHelper.showBanner();

		setTitle("Favorite");
		// The list is read once here; nothing in this class reloads it, so it stays as loaded
		// until the activity is created again.
		listPhoto = BeautyGirlsApp.dbHelper.getLinkFavorite();
		gridView = (GridView) findViewById(R.id.gridviewfavorite);
		adapter = new AdapterImageForFavorite(this, listPhoto);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(FavoriteActivity.this,
						ViewImageFavoriteActivity.class);
				// The ArrayList goes through the Serializable overload of putExtra, so each
				// ImageItem in it must be serializable when the activity is started.
				intent.putExtra("list_photo", listPhoto);
				intent.putExtra("position", position);
				startActivity(intent);
			}

		});
		
	}	

	@Override
	public void onPause() {
		if (adHelper != null)
			adHelper.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adHelper != null)
			adHelper.destroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (adHelper != null)
			adHelper.resume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:			
			// The up arrow acts like the back key rather than calling finish directly.
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// No menu items are added; the default behavior is kept.
		return super.onCreateOptionsMenu(menu);
	}

}
