/*
 * Shows the entries of one category in a grid. The category name arrives as the intent extra name
 * and is matched against five fixed labels to choose a JSON data source. The parsed list supplies
 * the grid's image paths and the click lookups. Clicking an entry whose type label is 游戏 stores
 * its name in GameParameter and opens DetailsActivity, while selecting an entry passes its
 * position to the adapter.
 */
package com.tordarel.games.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.GridView;
import android.widget.TextView;

import com.tordarel.games.R;
import com.tordarel.games.adapter.ClassifyItemDetailAdapter;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.ClassifyJsonData;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.JsonTool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ClassifyItemDetailActivity extends Activity {
	private GridView gridview_classify;
	private TextView detail_item_title;
	private String[] imagePaths;
	private String classifyName;
	private Context context;
	private String[] mImagePaths = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private String gamename;
	String[] rNamePaths = null;

	private GameParameter parameter = new GameParameter();
	
	/**
	 * Parsed entries of the chosen category; image paths, type labels and names are all read from
	 * this one list through JsonTool.
	 */
	ArrayList info;

	/**
	 * Only the name is used, and it is handed over through the static GameParameter setter because
	 * the intent carries no extras. The custom transition has to follow startActivity directly to
	 * apply to this launch.
	 */
	final void GameDetails(String mRName, int position, View imageIcon,
			int oldID) {
		gamename = mRName;
		GameParameter.setGameName(gamename);
		Intent it = new Intent();
		it.setClass(context, DetailsActivity.class);
		startActivity(it);
		overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
	}

	private void initListener() {
		// 点击事件
		gridview_classify.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				String[] mClassify = JsonTool.getOther_main(info);
				
				// The modulo wraps the index, so with 10 labels position 12 reads label 2; only
				// entries labelled 游戏 open a detail page, and any other click does nothing.
				if (mClassify[position % mClassify.length].equals("游戏")) {
					rNamePaths = JsonTool.getName_main(info);
					GameDetails(rNamePaths[position % rNamePaths.length],
							position, null, 1);
				}
			}
		});

		// 滑动事件
		gridview_classify.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
				// Logs the first visible item, the visible count and the total count on every
				// scroll.
				Log.i("scroll", "" + "arg1=" + arg1 + ";arg2=" + arg2
						+ ";arg3=" + arg3);
			}

		});
		gridview_classify.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter is fetched back from the grid because no field keeps it; the cast
				// relies on the one set in initView.
				ClassifyItemDetailAdapter adapter = (ClassifyItemDetailAdapter) parent
						.getAdapter();
				adapter.setNotifyDataChange(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void initView() {
		gridview_classify = (GridView) findViewById(R.id.gridview_classify);
		detail_item_title = (TextView) findViewById(R.id.detail_item_title);
		// 接收Intent传递过来的参数
		classifyName = this.getIntent().getExtras().getString("name", null);
		detail_item_title.setText(classifyName);// 设置界面标题
		// 动作冒险 飞行射击 休闲益智 激情竞速 角色扮演
		String[] str = { "动作冒险", "飞行射击", "休闲益智", "激情竞速", "角色扮演" };
		
		if (classifyName.equals(str[0])) {
			info = JsonTool.getInfo_main(ClassifyJsonData.getActionJsonData());
			
		}
		else if (classifyName.equals(str[1])) {
			info = JsonTool.getInfo_main(ClassifyJsonData.getShootingJsonData());
		}
		else if (classifyName.equals(str[2])) {
			info = JsonTool.getInfo_main(ClassifyJsonData.getXiuXianData());
		}
		else if (classifyName.equals(str[3])) {
			info = JsonTool.getInfo_main(ClassifyJsonData.getJingSuJsonData());
		}
		else if (classifyName.equals(str[4])) {
			info = JsonTool.getInfo_main(ClassifyJsonData.getCosPlayJsonData());
		}
		
		// Runs after the branch above, so it reads whichever list that branch loaded.
		mImagePaths = JsonTool.getImagePaths_main(info);

		
		gridview_classify.setAdapter(new ClassifyItemDetailAdapter(context,
				classifyName, mImagePaths));
		initListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar has to be dropped before setContentView, and context has to be set before
		// initView, which passes it to the adapter.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_classify_item_detail);
		context = this;
		initView();
		super.onCreate(savedInstanceState);
	}

}
