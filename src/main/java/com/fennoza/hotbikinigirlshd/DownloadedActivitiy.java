/*
 * Lists the image files in the download folder as a grid, opens a tapped image in
 * ViewDownloadedActivity, and drops that entry from the grid when the viewer returns RESULT_OK.
 * onCreate builds the list from the folder, skipping subfolders and the .moreapp.json file. If
 * nothing is left, it shows a toast and closes the activity. The tapped index is kept in POSITION
 * so onActivityResult knows which entry to remove. Banner and interstitial ads come from an
 * AdHelper that exists only when the grid was shown, and the lifecycle methods forward to it.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mmmstudio.util.Utils;

import java.io.File;
import java.util.ArrayList;

public class DownloadedActivitiy extends Activity {
	private AdHelper adHelper;
	/**
	 * Backs the grid adapter; entries are removed in place, so indices in this list match grid
	 * positions.
	 */
	private ArrayList<ImageItem> listfile;
	protected static final int REQUEST_CODE_VIEW_IMAGE_DOWNLOADED = 1;
	private GridView gridView;
	private AdapterDownloaded adapter;
	/**
	 * Index of the last tapped grid item, read back in onActivityResult; each new tap overwrites
	 * it.
	 */
	private int POSITION = 0;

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
		

		File root = new File(Utils.FOLDER_HOTGIRLS);
		if(!root.exists()){
			// mkdir creates only the last folder level; if it fails, listFiles below returns null
			// and the list stays empty.
			root.mkdir();
		}
		File[] listOfFiles = root.listFiles();
		listfile = new ArrayList<ImageItem>();
		// listFiles() returns null when the folder can't be read
		if (listOfFiles != null) {
			for (int i = 0; i < listOfFiles.length; i++) {
				if (listOfFiles[i].isFile()) {
					if(!listOfFiles[i].getName().equals(".moreapp.json")){
						ImageItem item = new ImageItem();
						item.setUrl(listOfFiles[i].getPath());
						listfile.add(item);
					}
				} 
			}
		}
		// With no files, the layout and AdHelper are never set up, which is why the lifecycle
		// methods check adHelper for null.
		if (listfile.size() == 0) {
			Toast.makeText(this, "Didn't find the downloaded image.",
					Toast.LENGTH_SHORT).show();
			finish();
		} else {
			setContentView(R.layout.layout_listphoto_favorite);
			LinearLayout llayoutbanner = (LinearLayout) findViewById(R.id.llayout_banner_favorite);
			adHelper = new AdHelper(this);
			adHelper.setupAdBanner(llayoutbanner, false);
			adHelper.showBanner();
			// One file gives "Downloaded - 1 Background", three give "Downloaded - 3 Backgrounds".
			setTitle("Downloaded - "+ (listfile.size() > 1 ? listfile.size()+ " Backgrounds": listfile.size() + " Background"));

			gridView = (GridView) findViewById(R.id.gridviewfavorite);
			adapter = new AdapterDownloaded(this,listfile);
			gridView.setAdapter(adapter);
			
			gridView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					int chance = Utils.randInt(20, 32);
					// An interstitial is shown on a tap only when this draw returns its upper
					// bound 32.
					if (chance == 32) {
						if (adHelper != null) {
							adHelper.showInterstitial();
						}
					}
					POSITION = position;
					Intent intent = new Intent(DownloadedActivitiy.this,
							ViewDownloadedActivity.class);
					intent.putExtra("pathimage", listfile.get(position).getUrl());
					startActivityForResult(intent,
							REQUEST_CODE_VIEW_IMAGE_DOWNLOADED);
				}
			});
			int chance = Utils.randInt(25, 32);
			// The interstitial is prepared only when this separate draw returns 32.
			if (chance == 32 ) {
				adHelper.setupInterstitial();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adHelper != null)
			adHelper.resume();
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
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs on every return from the viewer, whatever the result, and shows an interstitial
		// when the draw returns 5.
		int chance = Utils.randInt(1, 10);
		if (chance == 5) {
			if (adHelper != null) {
				adHelper.showInterstitial();
			}
		}
		if(resultCode == RESULT_OK){
			if(requestCode == REQUEST_CODE_VIEW_IMAGE_DOWNLOADED){
				// Example: with 3 entries and index 1 tapped, RESULT_OK leaves 2 entries, and the
				// title becomes "Downloaded - 2 Backgrounds".
				listfile.remove(POSITION);
				adapter.notifyDataSetChanged();
				setTitle("Downloaded - "+ (listfile.size() > 1 ? listfile.size()+ " Backgrounds": listfile.size() + " Background"));
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	

}
