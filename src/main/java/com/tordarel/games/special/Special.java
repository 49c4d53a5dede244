package com.tordarel.games.special;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.tordarel.games.R;
import com.tordarel.games.adapter.RecommendAdapter;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.LayoutSize;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 专辑：一组游戏的画廊，点击进入游戏详情
 */
public class Special extends Activity {

	private Gallery gallery;
	private ArrayList info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_special);
		gallery = (Gallery) findViewById(R.id.gallery_flow);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		LayoutSize ls = new LayoutSize();
		ls.setScreen(dm.widthPixels, dm.heightPixels);
		ls.setRecommendSize();
	}

	/**
	 * 用第code组专辑数据填充画廊
	 */
	protected void init(int code) {
		info = Tool.getInfo_special(testData.getjson_special(code));
		RecommendAdapter adapter = new RecommendAdapter(this, ImageLoader.getInstance(),
				Tool.getImagePaths_special(info), null);
		gallery.setAdapter(adapter);
		gallery.setSelection(adapter.getNum());
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GameParameter.setGameName(Tool.getName_special(info)[position % info.size()]);
				startActivity(new Intent(Special.this, DetailsActivity.class));
			}
		});
	}
}
