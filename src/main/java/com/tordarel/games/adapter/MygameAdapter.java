/*
 * Feeds a Gallery with one tile per game from a list of MyGamesdb records, plus a final tile
 * showing free SD card space, and repeats that cycle endlessly once there are five or more games.
 * Positions map onto the cycle by position % (num + 1), where num is the list size captured at
 * construction, so slot num of every cycle is the space tile. The public str field switches game
 * tiles between showing names and showing sizes, and tips picks one list index whose update badge
 * is hidden. Changing either field does not redraw anything by itself.
 */
package com.tordarel.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarel.games.R;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.tools.LayoutSize;
import com.tordarel.games.tools.MemorySpace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MygameAdapter extends BaseAdapter {
	private LayoutInflater inflate = null;
	private LayoutSize ls = new LayoutSize();
	/**
	 * Number of games, set by the constructors; each cycle of positions is num + 1 long, the extra
	 * slot being the space tile.
	 */
	private int num = 7;
	private Context mContext;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private MemorySpace ms = new MemorySpace();
	private List resultList = null;
	/**
	 * Mode flag read in getView: the initial value makes game tiles show names, the value 取消删除
	 * makes them show sizes, and the current value is also the caption on the space tile.
	 */
	public String str = "删除游戏";
	/**
	 * List index whose update badge getView hides; -1 matches no index, because a modulo of a
	 * non-negative position is never negative.
	 */
	public  int tips =-1;

	public MygameAdapter(Context context) {
		mContext = context;
		inflate = LayoutInflater.from(context);
		// With no list, num 0 gives a count of one, so only the space tile is drawn and resultList
		// is never read.
		this.num = 0;
	}

	public MygameAdapter(Context context, ImageLoader imageLoader,
			DisplayImageOptions options, List resultList) {
		mContext = context;
		inflate = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		this.resultList = resultList;
		// num copies the list size at this moment; getCount and the space-tile slot stay tied to
		// this value.
		this.num = resultList.size();
	}

	// With five or more games the gallery scrolls endlessly; otherwise one extra slot holds the delete tile.
	public int getCount() {
		if (this.num >= 5) {
			return Integer.MAX_VALUE;
		}
		return this.num + 1;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns a multiple of num + 1, so position % (num + 1) is 0 there and the first game shows;
	 * six games give 700, and 700 % 7 = 0. Below five games the count is finite and 0 is returned.
	 */
	public int getNum() {
		if (this.num >= 5) {
			return (this.num + 1) * 100;
		}
		return 0;

	}

	public int getTotal() {
		return num;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled views reuse the holder stored in their tag, so findViewById runs only when a
		// view is first inflated.
		if (convertView == null) {
			convertView = inflate.inflate(R.layout.mygame_item_layout, null);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView.findViewById(R.id.game_icon);
			holder.updata = (ImageView) convertView
					.findViewById(R.id.have_update);			
			holder.name = (TextView) convertView.findViewById(R.id.game_name);
			holder.download_status = (TextView) convertView.findViewById(R.id.download_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The last slot of each cycle is the delete tile showing free SD space.
		if (position % (this.num + 1) == this.num) {
			holder.delete_ll = (LinearLayout) convertView
					.findViewById(R.id.delete_ll);
			holder.delete = (ImageView) convertView.findViewById(R.id.delete);
			holder.surplus = (TextView) convertView.findViewById(R.id.surplus);

			// Free space in bytes divided by 1048576 gives whole megabytes; above 256 the coloured
			// icons are used, otherwise the grey ones.
			long availableSizes = ms.getSDAvailableSizes(mContext) / 1048576;
			if (availableSizes > 256) {
				holder.delete.setImageResource(R.drawable.color_sd);
				holder.surplus.setTextColor(0xffd3a967);
				holder.iv.setImageResource(R.drawable.color_main);
			} else {
				holder.delete.setImageResource(R.drawable.gray_sd);
				holder.iv.setImageResource(R.drawable.gray_main);
				holder.surplus.setTextColor(0xffad363c);
			}

			// Free space is queried a second time here, so the figure shown can differ from the
			// one that chose the colours.
			holder.surplus.setText("剩余"
					+ ms.getSDAvailableSizes(mContext) / 1048576 + "M");
			holder.name.setText(str);

			holder.delete_ll.setVisibility(View.VISIBLE);
		} else {
			// While num equals the list size, position % (size + 1) in this branch is below size,
			// so each get call stays in range.
			if (resultList.size() != 0) {
				// The three downParameter branches differ only in the download status label: "2"
				// and "1" show it, and any other value hides it.
				if (((MyGamesdb) resultList.get(position
						% (resultList.size() + 1))).getDownParameter().equals(
						"2")) { 
					if(str.equals("删除游戏")){
						holder.name
						.setText(((MyGamesdb) resultList
								.get(position % (resultList.size() + 1)))
								.getName());
					}else if(str.equals("取消删除")){
						// The size string is parsed, divided by 1024 and truncated: 3500 gives
						// 3.41 and shows 3M, while anything under 1024 truncates to 0 and shows
						// the fallback text instead.
						double d=Double.parseDouble((((MyGamesdb) resultList
								.get(position % (getTotal() + 1))).getSize()))/1024;
						if((int)d ==0){
							holder.name.setText("比蚊子还小……");
						}else{
							holder.name.setText((int)d+"M");
						}
					}
					holder.download_status.setVisibility(View.VISIBLE);
				}else if(((MyGamesdb) resultList.get(position
						% (resultList.size() + 1))).getDownParameter().equals(
						"1")){
					if(str.equals("删除游戏")){
						holder.name
						.setText(((MyGamesdb) resultList
								.get(position % (resultList.size() + 1)))
								.getName());
					}else if(str.equals("取消删除")){
						double d=Double.parseDouble((((MyGamesdb) resultList
								.get(position % (getTotal() + 1))).getSize()))/1024;
						if((int)d ==0){
							holder.name.setText("比蚊子还小……");
						}else{
							holder.name.setText((int)d+"M");
						}
					}
					holder.download_status.setVisibility(View.VISIBLE);
				}else {
				
					if(str.equals("删除游戏")){
						holder.name
						.setText(((MyGamesdb) resultList
								.get(position % (resultList.size() + 1)))
								.getName());
					}else if(str.equals("取消删除")){
						double d=Double.parseDouble((((MyGamesdb) resultList
								.get(position % (getTotal() + 1))).getSize()))/1024;
						if((int)d ==0){
							holder.name.setText("比蚊子还小……");
						}else{
							holder.name.setText((int)d+"M");
						}
					}
					holder.download_status.setVisibility(View.GONE);
				}							
				
				// The small image path is loaded into the icon using the options passed to the
				// constructor.
				imageLoader
						.displayImage(
								((MyGamesdb) resultList.get(position
										% (resultList.size() + 1)))
										.getSmallImagePath(), holder.iv,
								this.options);
				
				// The badge is shown only when downParameter is "3" and set to GONE otherwise, so
				// a recycled view does not keep another game's badge.
				if (position
						% (this.num + 1) != -1
							&& ((MyGamesdb) resultList.get(position
										% (resultList.size() + 1)))
										.getDownParameter().equals("3")){
							holder.updata.setVisibility(View.VISIBLE);
					}else{
						holder.updata.setVisibility(View.GONE);
					}
				
				// Runs after the badge decision, so tips overrides it for that one index.
				if(position % (resultList.size() + 1) == tips){
					holder.updata.setVisibility(View.GONE);
				}				
			}
		}
		// Views inflated with a null parent carry no layout params, so each tile is given its
		// gallery size from LayoutSize before being returned.
		convertView.setLayoutParams(new Gallery.LayoutParams(LayoutSize
				.getMygamePreviewWidth(), LayoutSize.getMygamePreviewHeight()));
		return convertView;
	}

	/**
	 * Caches each tile's child views; the delete-tile fields are looked up only when a view is
	 * used as the space tile.
	 */
	public final class ViewHolder {
		public ImageView iv;
		public ImageView updata;
		public ImageView delete;
		public LinearLayout delete_ll;
		public TextView name;
		public TextView surplus;
		public TextView download_status;
	}

}
