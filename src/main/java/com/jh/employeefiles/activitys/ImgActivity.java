/*
 * Full-screen viewer for a single image whose URL arrives in the "img" extra; tapping anywhere on
 * the layout closes it.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jh.employeefiles.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.util.LogUtil;

/**
 * 图片查看界面，点击任意处关闭
 * 
 */
public class ImgActivity extends JHFragmentActivity {

	private ImageView view;
	private View contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The root is inflated by hand and kept so the close-on-click listener can be set on the
		// whole layout, not just the image.
		contentView = LayoutInflater.from(this).inflate(R.layout.activity_img, null);
		setContentView(contentView);
		initView();
	}

	private void initView() {
		String url = getIntent().getStringExtra("img");
		// Logs the literal "null" when the extra is missing.
		LogUtil.println("-------" + (url == null ? "null" : url));
		view = (ImageView) findViewById(R.id.simple_img);
		contentView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImgActivity.this.finish();
			}
		});
		// With a null or empty URL nothing is loaded, and the ImageView keeps whatever its layout
		// gives it.
		if (!TextUtils.isEmpty(url)) {
			JHImageLoader.with(this)
					.url(url)
					.scale(2)
					.placeHolder(R.drawable.bg_heath_default)
					.error(R.drawable.bg_heath_default)
					.into(view);
		}
	}

	/**
	 * 打开图片查看界面
	 * 
	 * @param context
	 * @param url
	 */
	public static void startImgAct(Context context, String url) {
		Intent intent = new Intent(context, ImgActivity.class);
		intent.putExtra("img", url);
		context.startActivity(intent);
	}
}
