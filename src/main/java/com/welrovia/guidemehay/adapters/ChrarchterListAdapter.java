/*
 * Adapts a list of character names for a list view: each row shows the name, the fixed subtext "1
 * Text" and a portrait chosen by row position. Only positions 0 to 3 have portraits.
 */
package com.welrovia.guidemehay.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovia.guidemehay.R;

import java.util.ArrayList;

public class ChrarchterListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Overwritten in the constructor with the caller's own list object, so later changes the
	 * caller makes to that list change what the adapter reports.
	 */
	private ArrayList<String> itemListMain = new ArrayList<String>();
	private LayoutInflater inflater;

	public ChrarchterListAdapter(ArrayList<String> itemList, Context context) {

		this.itemListMain = itemList;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		

	}

	@Override
	public int getCount() {

		return itemListMain.size();
	}

	@Override
	public Object getItem(int position) {

		return itemListMain.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the item id.
		return position;
	}

	@SuppressLint({ "ViewHolder", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated for every call instead of reusing convertView.
		convertView = inflater.inflate(R.layout.charachter_list_adapter, null);

		ImageView imageLogo = (ImageView) convertView
				.findViewById(R.id.image_guide_logo);
		TextView name = (TextView) convertView.findViewById(R.id.txt_logo_name);
		name.setText(itemListMain.get(position).toString());
		TextView subtext = (TextView) convertView
				.findViewById(R.id.txt_logo_subtext_name);
		subtext.setText("1 Text");
		// Portraits depend only on position (0 tom, 1 alfred, 2 greg, 3 angus) and not on the name
		// text, so the list must be in that order.
		if (position == 0) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.tom));
		} else if (position == 1) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.alfred));
		} else if (position == 2) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.greg));
		} else if (position == 3) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.angus));
		}

		return convertView;

	}

}
