package com.elvorio.wsy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base of the screens that show pictures from the server. The first such screen sets up the
 * image loader and takes the screen width into myglobal.SCR_WIDTH.
 */
public abstract class MyBaseActivity extends UIBaseActivity {

	protected DisplayImageOptions optionsPortrait;
	protected DisplayImageOptions optionsBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		optionsPortrait = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
		optionsBanner = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Loads url into imageView in the background. nType tells the kind of picture (0 a portrait,
	 * 1 any other); what differs between them is carried by options.
	 */
	public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options,
			int nType) {
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
