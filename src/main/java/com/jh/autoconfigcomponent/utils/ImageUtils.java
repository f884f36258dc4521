package com.jh.autoconfigcomponent.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jh.autoconfigcomponent.R;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.image.ImageLoader;
import com.jh.menu.view.linear.MoreMenuView;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

public class ImageUtils {

	public static void setImageIcon(JHMenuItem item, ImageView imageView,int width,int height) {
		int w=width,h=height;
		if(item!=null)
		{
			if(!TextUtils.isEmpty(item.getIconUrl())&&item.getIconUrl().contains(";")){
				String[] iconUrls = item.getIconUrl().split(";");
				setJHMenuItem(item);
 				String iconUrl = null;
				// A value made only of semicolons splits to an empty array, so index 0 throws; the
				// catch leaves iconUrl null and nothing is shown.
				try{
					iconUrl = iconUrls[0];
				}catch (Exception e){
					e.printStackTrace();
				}
				if(!TextUtils.isEmpty(iconUrl)){
					// "?id=" becomes "#" so one split separates the remote part from the local
					// path, e.g. "P?id=dir/a.png" gives ["P", "dir/a.png"]; without "?id=" the
					// array has one element and the check below fails, so nothing is loaded.
					String[] split = iconUrl.replaceAll("\\?id=","#").split("#");
					if(split.length > 1 && (split[1].endsWith(".png") || split[1].endsWith(".jpg"))){
						Drawable drawable = null;
						if (!item.isUpdate()) {
							String str=split[1];
							// Keeps only the last path segment ("dir/a.png" becomes "a.png"); with
							// no "/" the index is -1 and the whole string stays.
							int index=str.lastIndexOf("/");
							str=str.substring(index+1);
							drawable = MoreMenuView.formAssert(AppSystem.getInstance().getContext(), str);
						}
						if (drawable != null) {
							BitmapDrawable bd = (BitmapDrawable) drawable;
							if (bd != null) {
								Bitmap bm = bd.getBitmap();
								if (bm != null) {
									imageView.setTag(R.id.imageload_success, true);
									imageView.setImageBitmap(bm);
								}
							}
						}else{
							// An empty part before "?id=" falls back to item.getIcon() at a fixed
							// 1024x1024 instead of the given size.
							if(TextUtils.isEmpty(split[0])){
								ImageLoader.load(AppSystem.getInstance().getContext(), imageView, item.getIcon(), R.drawable.icon11_hui_selector, 1024,1024);
							}else{
								ImageLoader.load(AppSystem.getInstance().getContext(), imageView, split[0], R.drawable.icon11_hui_selector, w, h);
							}
						}
					}
				}
			}else if (!TextUtils.isEmpty(item.getIcon())&&(item.getIcon().startsWith("http://")||item.getIcon().startsWith("https://"))) {
				ImageLoader.load(AppSystem.getInstance().getContext(), imageView, item.getIcon(), R.drawable.icon11_hui_selector, w, h);
			}
		}
	}

	private static void setJHMenuItem(JHMenuItem item) {
		if(!TextUtils.isEmpty(item.getIconUrl())&&item.getIconUrl().contains(";")){
			String[] iconUrls = item.getIconUrl().split(";");
			String iconUrl = null;
			int themeIndex = CommonUtils.getThemeIndex(AppSystem.getInstance().getContext());
			try{
				// A theme index past the end of the entries throws here and is swallowed, so
				// nothing is preloaded for that theme.
				iconUrl = iconUrls[themeIndex];
			}catch (Exception e){
			}
			if(!TextUtils.isEmpty(iconUrl)){
				String[] split = null;
				try{
					iconUrl = iconUrl.replaceAll("\\?id=","#");
					split = iconUrl.split("#");
				}catch (Exception e){
					return;
				}
				if(split != null)
				ImageLoader.getInstance(AppSystem.getInstance().getContext())
						.preLoadImage(split[0], 1024, 1024);
			}
		}
	}
}
