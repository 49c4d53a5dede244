/*
 * Fills grid cells from parallel inputs: paths, titles and checks are indexed by the same
 * position, so titles, and checks in mode 1, must be at least as long as paths. Each cell's views
 * are found once and kept in a MyGridViewHolder in the view's tag. In mode 0 a state's picture is
 * decoded once per path and reused from the cache afterwards; other modes always show the blank
 * picture.
 */
package com.zenverex.emu.afba;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Cells of the GameDetail grid. Mode 0: save slots, paths are state files ("" for an empty slot)
 * shown by their ".png" picture. Mode 1: IPS patches, with a check mark where checks[i] is set.
 * Decoded pictures are kept in GameDetail.gridviewBitmapCaches.
 */
public class MyGridViewAdapter extends BaseAdapter {
	Context context;
	List paths;
	String[] titles;
	boolean[] checks;
	int mode;

	public MyGridViewAdapter(Context context, List paths, String[] titles, boolean[] checks, int mode) {
		this.context = context;
		this.paths = paths;
		this.titles = titles;
		this.checks = checks;
		this.mode = mode;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridViewHolder holder;
		// A new cell looks up its three views once and stores them in its tag; a recycled cell
		// takes them back from there.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
			holder = new MyGridViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_text);
			holder.check = (TextView) convertView.findViewById(R.id.item_check);
			convertView.setTag(holder);
		} else {
			holder = (MyGridViewHolder) convertView.getTag();
		}

		String path = (String) paths.get(position);
		holder.title.setText(titles[position]);
		Bitmap bmp = null;
		// The file is checked before the cache, so a picture whose file has since been deleted is
		// no longer shown, even if it is still cached.
		if (mode == 0 && new File(path + ".png").exists()) {
			bmp = (Bitmap) GameDetail.gridviewBitmapCaches.get(path);
			if (bmp == null) {
				bmp = BitmapFactory.decodeFile(path + ".png");
				GameDetail.gridviewBitmapCaches.put(path, bmp);
			}
		}
		// Both branches set the image because a recycled cell may still show the picture of the
		// position it held before.
		if (bmp != null) {
			holder.image.setImageBitmap(bmp);
		} else {
			holder.image.setImageResource(R.drawable.blank_state);
		}
		// The check is cleared explicitly for the same reason: a recycled cell may still carry the
		// previous position's mark.
		if (mode == 1 && checks[position]) {
			holder.check.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.image_check), null, null, null);
		} else {
			holder.check.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		return convertView;
	}
}
