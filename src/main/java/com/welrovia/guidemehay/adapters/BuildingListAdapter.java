/*
 * Adapts a list of building names for a list view: each row shows the name, the fixed subtext "1
 * Text" and an icon chosen by row position. Only positions 0 to 3 have icons.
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

public class BuildingListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * This default list is replaced by the constructor argument, so the adapter keeps the caller's
	 * list object itself.
	 */
	private ArrayList<String> itemListMain = new ArrayList<String>();
	private LayoutInflater inflater;

	public BuildingListAdapter(ArrayList<String> itemList, Context context) {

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

		// The row's position doubles as its id, so ids are not stable if the list is reordered.
		return position;
	}

	@SuppressLint({ "ViewHolder", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored; the null root means
		// layout params from the XML root are not applied.
		convertView = inflater.inflate(R.layout.building_list_adapter, null);

		ImageView imageLogo = (ImageView) convertView
				.findViewById(R.id.image_building_logo);
		TextView name = (TextView) convertView.findViewById(R.id.txt_building_name);
		TextView subtext = (TextView) convertView
				.findViewById(R.id.txt_building_subText_name);
		name.setText(itemListMain.get(position).toString());
		subtext.setText("1 Text");

		// Icons follow list order, for example 0 is farm_buildings and 3 is animal_shelters; rows
		// at position 4 and beyond keep the layout's default image.
		if (position == 0) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.farm_buildings));
		} else if (position == 1) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.storage_buildings));
		} else if (position == 2) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.production_buildings));
		} else if (position == 3) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.animal_shelters));
		}

		return convertView;

	}

}
