/*
 * Adapts a list of strings to rows of the platform's one-line text item; a recycled row is reused
 * rather than inflated again.
 */
package com.zenverex.emu.afba;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per entry of the list, for the category popup of the ROM list.
 */
public class GroupAdapter extends BaseAdapter {
	private Context context;
	private List list;

	public GroupAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Entries carry no id of their own, so the position is used.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast below relies on simple_list_item_1's root being a TextView, and every entry of
		// the list must be a String.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText((String) list.get(position));
		return convertView;
	}
}
