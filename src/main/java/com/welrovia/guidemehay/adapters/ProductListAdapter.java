/*
 * Adapts a list of product names for a list view: each row shows the name, the fixed subtext "1
 * Text" and a product icon chosen by row position. The if-chain covers positions 0 to 11, so the
 * list has to follow that order for names and icons to match.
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

public class ProductListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this default with the caller's list object, which stays shared with
	 * the caller.
	 */
	private ArrayList<String> itemListMain = new ArrayList<String>();
	private LayoutInflater inflater;

	public ProductListAdapter(ArrayList<String> itemList, Context context) {

		this.itemListMain = itemList;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		

	}

	@Override
	public int getCount() {

		// The count comes from the list alone, so rows past position 11 are shown without an icon.
		return itemListMain.size();
	}

	@Override
	public Object getItem(int position) {

		// Like ArrayList.get, an index outside 0 to size-1 throws IndexOutOfBoundsException.
		return itemListMain.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the row id.
		return position;
	}

	@SuppressLint({ "ViewHolder", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a new row and ignores convertView; the null parent skips the XML
		// root's layout params.
		convertView = inflater.inflate(R.layout.level_list_adapter, null);

		ImageView imageLogo = (ImageView) convertView
				.findViewById(R.id.image_level_logo);
		TextView name = (TextView) convertView.findViewById(R.id.txt_level_name);
		name.setText(itemListMain.get(position).toString());
		TextView subtext = (TextView) convertView
				.findViewById(R.id.txt_level_subtext_name);
		subtext.setText("1 Text");
		// Positions 0 to 8 are baked goods (for example 0 bread, 5 pizza, 8 frutti_di_mare_pizza),
		// and 9 to 11 are silver_bar, gold_bar and platinum_bar in that order.
		if (position == 0) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.bread));
		} else if (position == 1) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.corn_bread));
		} else if (position == 2) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.cookie));
		} else if (position == 3) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.raspberry_muffin));
		} else if (position == 4) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.blackberrymuffin));
		} else if (position == 5) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.pizza));
		} else if (position == 6) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.spicypizza));
		} else if (position == 7) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.potatobread));
		} else if (position == 8) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.frutti_di_mare_pizza));
		} else if (position == 9) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.silver_bar));
		} else if (position == 10) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.gold_bar));
		} else if (position == 11) {
			imageLogo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.platinum_bar));
		}
		return convertView;

	}

}
