/*
 * Feeds the EasyPay amount drop-down from a list of integer amounts given through setAmounts. Each
 * amount is shown as a large coloured TextView holding its unsigned formatted value.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.topup.bg.easypay;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.util.List;

public class PresenterEasypayAmountsAdapter extends BaseAdapter 
{
	private List<Integer> mAmounts = null;
	private Context mContext = null;
	
	@Inject
	public PresenterEasypayAmountsAdapter(Context context)
	{
		mContext = context;
	}
	
	/**
	 * Replaces the list and refreshes the bound view; a null list shows no rows.
	 */
	public void setAmounts(List<Integer> amounts)
	{
		this.mAmounts = amounts;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() 
	{
		if(mAmounts != null && mAmounts.isEmpty() == false)
		{
			return mAmounts.size();
		}
		
		return 0;
	}

	@Override
	public Integer getItem(int position) 
	{
		return mAmounts.get(position);
	}

	/**
	 * The amount itself serves as the row id, so equal amounts share an id.
	 */
	@Override
	public long getItemId(int position) 
	{
		return mAmounts.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = null;
		
		if(convertView == null)
		{
			// New rows are plain TextViews built in code at 28 dip in the header colour, and
			// reused rows keep that styling.
			TextView txt = new TextView(mContext);
			txt.setTextColor(mContext.getResources().getColor(R.color.header_blue_color));
			txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
			v = txt;
		}
		else
		{
			v = convertView;
		}
		
		((TextView)v).setText(FormatHelper.formatUnSignedAmount((long)mAmounts.get(position)));
		return v;
	}
}
