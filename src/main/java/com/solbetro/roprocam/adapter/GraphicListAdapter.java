/*
 * Binds a list of GraphicItem options to list rows. Each row view is inflated once, then recycled,
 * and on every bind its name and check mark are refilled from the item at that position.
 */
package com.solbetro.roprocam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.vo.GraphicItem;

import java.util.List;

/**
 * Rows of setting options: the option's display name, and a check mark on the selected one.
 */
public class GraphicListAdapter extends BaseAdapter {
	private Context context;
	private List<GraphicItem> list;

	public GraphicListAdapter(Context context, List<GraphicItem> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view never asks getItem or getView for a row.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old item's text and mark, so both are set again below on every
		// bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_graphic_list, parent, false);
		}
		GraphicItem item = list.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.graphic_item_name);
		TextView check = (TextView) convertView.findViewById(R.id.graphic_item_check);
		name.setText(item.getDescribName());
		// INVISIBLE keeps the mark's space, so row layout does not shift between selected and
		// unselected rows.
		check.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
