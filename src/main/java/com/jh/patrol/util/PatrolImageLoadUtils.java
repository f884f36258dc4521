/*
 * Loads images into ImageViews through JHImageLoader, builds file and resource URL strings,
 * fetches a Drawable on a background thread for use as a view background, and opens an image
 * browser. The setControllerListener overloads wait for a successful load, then resize the view to
 * a fixed width while keeping the image's aspect ratio.
 */
package com.jh.patrol.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.image.ImageLoader;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class PatrolImageLoadUtils {
	public static void loadImage(Context context, ImageView imageView, String imagePath) {
		// A null or empty path skips loading and leaves the view unchanged; otherwise the path is
		// printed and loaded with scale 2.
		if (!TextUtils.isEmpty(imagePath)) {
			System.out.println("当前加载的图片的路径为：" + imagePath);
			JHImageLoader.with(context).url(imagePath).scale(2).into(imageView);
		}
	}
	public static String getResourceImageUrl(int drawableResId) {
		return "res://com.pelmedor.commonlib/" + drawableResId;
	}

	public static String getPhotoImageUrl(String filepath) {
		return "file://" + filepath;
	}
	
	public static String getPhotoLocalImageUrl(String filepath) {
		if (!filepath.contains("http://") && !filepath.contains("https://")) {
			return "file://" + filepath;
		}
		return filepath;
	}
	
	public static void setControllerListener(Context context,final ImageView imageView,
			String imagePath, final int imageWidth) {
		final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		JHImageLoader.with(context).url(imagePath).scale(2).setLoadStateListener(new ImageLoadStateListener() {
			@Override
			public void onLoadStarted(Object object) {

			}

			@Override
			public void onLoading(float progress) {

			}

			@Override
			public void onLoadSucceed(Drawable source) {
				if (source != null) {
					int height = source.getBounds().height();
					int width = source.getBounds().width();
					layoutParams.width = imageWidth;
					// The height keeps the image's aspect ratio at the requested width: bounds of
					// 400 by 300 with a width of 200 give 150. The float divisor stops integer
					// division from truncating before the cast.
					layoutParams.height = (int) (height * imageWidth / (float) width);
					imageView.setLayoutParams(layoutParams);
				}
			}

			@Override
			public void onLoadFailed(Exception e) {

			}
		}).into(imageView);
	}

	public static void setControllerListener(Context context, final ImageView imageView,
			String imagePath, final int imageWidth, final TextView textView) {
		// Unlike the first overload, this one skips loading entirely when the path is empty.
		if (!TextUtils.isEmpty(imagePath)) {
			final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			JHImageLoader.with(context).url(imagePath).setLoadStateListener(new ImageLoadStateListener() {
				@Override
				public void onLoadStarted(Object object) {

				}

				@Override
				public void onLoading(float progress) {

				}

				@Override
				public void onLoadSucceed(Drawable source) {
					if (source != null) {
						int height = source.getBounds().height();
						int width = source.getBounds().width();
						layoutParams.width = imageWidth;
						layoutParams
								.height = (int) (height * imageWidth / (float) width);
						imageView.setLayoutParams(layoutParams);
						if (null != textView) {
							// The TextView gets the same params object, so it takes on the image's
							// computed width and height.
							textView.setLayoutParams(layoutParams);
						}
					}
				}

				@Override
				public void onLoadFailed(Exception e) {

				}
			}).into(imageView);
		}
	}

	public static void setControllerListener(Context context,final ImageView imageView,
			String imagePath, final int imageWidth, final TextView textView,int radius) {
		if (!TextUtils.isEmpty(imagePath)) {
			final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			// Works like the previous overload, with no scale set, but rounds the corners to the
			// given radius.
			JHImageLoader.with(context).url(imagePath).rectRoundCorner(radius).setLoadStateListener(new ImageLoadStateListener() {
				@Override
				public void onLoadStarted(Object object) {

				}

				@Override
				public void onLoading(float progress) {

				}

				@Override
				public void onLoadSucceed(Drawable source) {
					if (source != null) {
						int height = source.getBounds().height();
						int width = source.getBounds().width();
						layoutParams.width = imageWidth;
						layoutParams.height = (int) (height * imageWidth / (float) width);
						imageView.setLayoutParams(layoutParams);
						if (null != textView) {
							textView.setLayoutParams(layoutParams);
						}
					}
				}

				@Override
				public void onLoadFailed(Exception e) {

				}
			}).into(imageView);
		}
	}

	public void setBackgroundDrawable(ImageView imageView, String url) {
		new DownloadImageTask(imageView).execute(getPhotoLocalImageUrl(url));
	}

	/**
	 * An inner class, so it needs a PatrolImageLoadUtils instance. The download runs off the main
	 * thread, and onPostExecute applies the result on the main thread.
	 */
	class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
		private final ImageView target;

		DownloadImageTask(ImageView target) {
			this.target = target;
		}

		@Override
		protected Drawable doInBackground(String... params) {
			return loadImageFromNetwork(params[0]);
		}
		@Override
		protected void onPostExecute(Drawable result) {
			// When loading fails, the result is null, and that clears the view's background.
			target.setBackgroundDrawable(result);
		}
	}

	private Drawable loadImageFromNetwork(String url) {
		Drawable drawable = null;
		InputStream in = null;
		// Any IOException, including a malformed URL, is logged and produces null. The stream is
		// closed in finally whether or not decoding succeeds.
		try {
			// URL可以从本地，本地文件，jar文件，以及网络上获得URL的内容
			in = new URL(url).openStream();
			drawable = Drawable.createFromStream(in, null);
		} catch (IOException e) {
			Log.d("skythinking", e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.d("skythinking", "close failed");
				}
			}
		}
		if (drawable == null) {
			Log.d("skythinking", "null drawable");
		} else {
			Log.d("skythinking", "not null drawable");
		}

		return drawable;
	}

	/**
	 * 启动图片的浏览
	 * 
	 * @param context
	 * @param imagepath
	 *            图片路径
	 * @param position
	 *            当前图片在图片列表中的位置下标
	 */
	public static void startImageListShow(Context context, String imagepath, int position) {
		// Splits the ';'-separated paths. A position past the end falls back to the first path:
		// "a;b;c" with position 5 opens "a". The full list is passed as "paths".
		ArrayList<String> tempList = new ArrayList<String>();
		String[] arrStr = imagepath.split(";");
		for (String str : arrStr) {
			tempList.add(str);
		}
		Intent intent = new Intent();
		intent.putExtra("image", tempList.get(position >= arrStr.length ? 0 : position));
		intent.putStringArrayListExtra("paths", tempList);
		intent.setClass(context, ImageShowActivity.class);
		// This cast requires the context to be an Activity. Cached loader views and pending loads
		// are cleared before the browser starts.
		ImageLoader.getInstance(context).clearTmpImageView((Activity) context);
		ImageLoader.getInstance(context).clearLoad();
		context.startActivity(intent);
	}

}
