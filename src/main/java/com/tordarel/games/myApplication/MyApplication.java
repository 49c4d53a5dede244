/*
 * Sets up the shared Universal Image Loader once, when the application is created, so every later
 * ImageLoader.getInstance() call in the app uses this configuration.
 */
package com.tordarel.games.myApplication;

import android.app.Application;
import android.content.Context;

import com.tordarel.games.tools.LayoutSize;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class MyApplication extends Application {
	/**
	 * 图片缓存目录
	 */
	public static final String SD_PATH = "/guoguogames/images/";

	private LayoutSize ls = new LayoutSize();

	/**
	 * threadPoolSize() 线程池内加载的数量。 为ImageLoader初始化参数配置图片缓存、缓存图片命名规则
	 */
	public static void initImageLoader(Context context) {

		// The cache directory is named by SD_PATH and resolved by StorageUtils against the given
		// context.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				SD_PATH);
		// Three loader threads; decoded images held in memory at up to 500 by 350 pixels, one size
		// per image; disc files named by the MD5 of their address; LIFO order, so the most
		// recently requested images load first; downloads time out after 5 s to connect and 30 s
		// to read.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.memoryCacheExtraOptions(500, 350)
				.threadPriority(3)
				.discCacheFileCount(100)
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间

				.denyCacheImageMultipleSizesInMemory()
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)

				.build();
		ImageLoader.getInstance().init(config);

	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		
		// Passes the application context, so the loader holds no activity.
		initImageLoader(getApplicationContext());
	    
	}
}
