/*
 * Shows one downloaded image full screen with pinch-zoom and lets the user set it as wallpaper,
 * share it or delete it. onCreate reads a file path from the launching intent into mFile, which
 * the image load, the wallpaper and share intents and the delete dialog all use. Tapping the photo
 * toggles the action bar and the button bar through mShow and two animations. A banner is shown at
 * once, and the interstitial is set up after a delay drawn from TIME, which onDestroy cancels.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mmmstudio.util.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewDownloadedActivity extends Activity {

	/**
	 * Tracks whether the action bar and button bar are visible; it starts true to match the
	 * initial layout and flips on every photo tap.
	 */
	private boolean mShow = true;
	private String mPath;
	/**
	 * Built once from mPath and used by every action on this screen: display, wallpaper, share and
	 * delete.
	 */
	private File mFile;
	private PhotoView imageViewDownloaded;
	private ImageView btnSetwallpaper, btnTrash, btnShare;
	private Animation ShowAnimation, HideAnimation;
	private LinearLayout llayout;

	/**
	 * Passed to startActivityForResult and matched in onActivityResult to pick the toast to show.
	 */
	protected static final int REQUEST_CODE_SETWALLPAPER = 1;
	protected static final int REQUEST_CODE_SHARE = 2;

	private AdHelper adHelper;
	private Handler handler;
	private Runnable runRequestAds;
	/**
	 * Delays in milliseconds before the interstitial is set up; one entry is chosen per launch, so
	 * index 2 waits 16 seconds.
	 */
	private int[] TIME = { 10000, 8000, 16000, 24000, 30000 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate and setContentView, so the layout is
		// inflated in the locked orientation: landscape on extra-large screens, portrait
		// otherwise.
		if (Utils.isXLargeScreen(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ActionBar actionBar = getActionBar();
		// The colour resource is read as a string and parsed at runtime, so it must be in a format
		// Color.parseColor accepts.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor(getString(R.color.colorapp))));
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color
				.parseColor(getString(R.color.colorapp))));
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.layout_view_downloaded);

		btnSetwallpaper = (ImageView) findViewById(R.id.layout_view_downloaded_btnsetwallpaper);
		btnTrash = (ImageView) findViewById(R.id.layout_view_downloaded_btntrash);
		btnShare = (ImageView) findViewById(R.id.layout_view_downloaded_btnshare);
		imageViewDownloaded = (PhotoView) findViewById(R.id.imageViewDownloaded);
		llayout = (LinearLayout) findViewById(R.id.layout_);
		LinearLayout llayoutbanner = (LinearLayout) findViewById(R.id.llayout_banner_downloaded);

		adHelper = new AdHelper(ViewDownloadedActivity.this);
		adHelper.setupAdBanner(llayoutbanner, false);
		adHelper.showBanner();

		// The launching intent must carry the image path under "pathimage"; everything below works
		// on the File made from it.
		Bundle data = getIntent().getExtras();
		mPath = data.getString("pathimage");
		mFile = new File(mPath);

		// fit() sizes the image to the view's measured bounds, so the load waits for layout;
		// centerInside keeps the whole image visible.
		Picasso.with(this).load(mFile).fit().centerInside()
				.into(imageViewDownloaded);

		ShowAnimation = AnimationUtils.loadAnimation(this, R.anim.in_animation);
		// The bar is made visible when the show animation starts so the slide-in can be seen,
		// while the hide listener removes it only at the end so the slide-out plays first.
		ShowAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				llayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		HideAnimation = AnimationUtils
				.loadAnimation(this, R.anim.out_animation);
		HideAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				llayout.setVisibility(View.GONE);
			}
		});

		imageViewDownloaded.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

			@Override
			public void onPhotoTap(View view, float x, float y) {
				// The action bar hides or shows at once, while the button bar animates.
				if (mShow == true) {
					mShow = false;
					getActionBar().hide();
					llayout.startAnimation(HideAnimation);
				} else {
					mShow = true;
					getActionBar().show();
					llayout.startAnimation(ShowAnimation);
				}
			}
		});

		/** set as wallpaper */
		btnSetwallpaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_ATTACH_DATA with an image type lets the user pick any app that accepts
				// the image, such as a wallpaper setter.
				Uri imageUri = Uri.fromFile(mFile);
				String mimeType = "image/*";

				Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
				intent.setDataAndType(imageUri, mimeType);
				intent.putExtra("jpg", mimeType);
				startActivityForResult(
						Intent.createChooser(intent, "Select Wallpaper"),
						REQUEST_CODE_SETWALLPAPER);
			}
		});

		/** delete */
		btnTrash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteImage();
			}
		});

		/** share */
		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the same file as a JPEG stream with a fixed caption through a chooser; the
				// result returns under REQUEST_CODE_SHARE.
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(mFile));
				shareIntent
						.putExtra(
								android.content.Intent.EXTRA_TEXT,
								"Sent from application Waterfall Wallpapers 4K - Sample Apps");
				shareIntent.setType("image/jpeg");
				startActivityForResult(Intent.createChooser(shareIntent,
						"Share photo"), REQUEST_CODE_SHARE);
			}
		});

		handler = new Handler();
		runRequestAds = new Runnable() {
			@Override
			public void run() {
				adHelper.setupInterstitial();
			}
		};
		// The chosen index must stay within TIME's five entries, 0 to 4.
		int random = Utils.randInt(0, 4);
		handler.postDelayed(runRequestAds, TIME[random]);
	}

	@Override
	public void onBackPressed() {
		// The ad helper is told about the back press and asked to show its interstitial before
		// super.onBackPressed finishes the activity.
		if (adHelper != null) {
			adHelper.setOnBackPress();
			adHelper.showInterstitial();
		}
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adHelper != null) {
			adHelper.resume();
		}
	}

	@Override
	public void onPause() {
		if (adHelper != null) {
			adHelper.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adHelper != null) {
			adHelper.destroy();
		}
		// Removing the pending runnable keeps the interstitial setup from running after the
		// activity is destroyed.
		if (handler != null) {
			handler.removeCallbacks(runRequestAds);
		}
		super.onDestroy();
	}

	/**
	 * Asks for confirmation in a dialog that previews the image; only Yes deletes the file,
	 * reports RESULT_OK to the caller and closes the screen, while No just dismisses.
	 */
	private void deleteImage() {
		final LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View dialogLayout = inflater.inflate(R.layout.item_view, null);
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ViewDownloadedActivity.this);

		alertDialogBuilder.setMessage(
				"Are you sure you want to delete this background?").setView(
				dialogLayout);

		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						mFile.delete();
						setResult(Activity.RESULT_OK);
						finish();
					}
				});

		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		// create alert dialog
		final AlertDialog alertDialog = alertDialogBuilder.create();

		// The preview view is looked up through alertDialog, whose content exists only once it is
		// shown, so the image is loaded in the show listener.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				ImageView image = (SquareImageView) alertDialog
						.findViewById(R.id.itemview_image);

				Picasso.with(ViewDownloadedActivity.this).load(mFile).fit()
						.centerInside().into(image);
			}
		});

		// show alert dialog
		alertDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK produces a toast; cancelled choosers and unknown request codes are
		// ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_SETWALLPAPER:
				Toast.makeText(this, "Set wallpaper success.",
						Toast.LENGTH_LONG).show();
				break;
			case REQUEST_CODE_SHARE:
				Toast.makeText(this, "Shared Success.", Toast.LENGTH_LONG)
						.show();
				break;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in onCreate just finishes, without the ad calls that the back key
		// makes.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
