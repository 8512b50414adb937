/*
 * Shows each language from Languages as a row with its title and flag. The row matching the saved
 * app language gets a gray background and every other row gets white. The list is taken once at
 * construction, in the order of the resource arrays.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.languages;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.ArrayList;
import java.util.List;

public class LanguagesListAdapter extends BaseAdapter 
{
	private Context ctx = null; 
	private List<LanguageBean> languages = new ArrayList<LanguageBean>();
	private IDriverPreferencies preferencies = null;
	
	public LanguagesListAdapter(Context ctx, IDriverPreferencies preferencies, Languages languages)
	{
		this.ctx = ctx;
		this.preferencies = preferencies;
		this.languages = languages.getLanguages();
	}
	
	@Override
	public int getCount() 
	{
		return languages.size();
	}

	@Override
	public LanguageBean getItem(int position) 
	{
		return languages.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	/**
	 * Rows are reused when convertView is given, so the background is reset to gray or white on
	 * every call rather than kept from an earlier position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = null;
		if(convertView == null)
		{
			v = LayoutInflater.from(ctx).inflate(R.layout.languages_dropdown_list_item, null);
		}
		else
		{
			v = convertView;
		}
		
		((TextView)v.findViewById(R.id.txtLanguageName)).setText(languages.get(position).getLanguage());
		((ImageView)v.findViewById(R.id.imgLanguageFlag)).setImageResource(languages.get(position).getIcon());
		
		// The saved code is trimmed and lowercased before an exact comparison, so a stored code
		// matches only if it is itself lowercase.
		String currentLanguage = preferencies.getAppLanguage();
		currentLanguage = currentLanguage.trim().toLowerCase();
		
		if(currentLanguage.equals(languages.get(position).getIso_code()))
		{
			v.setBackgroundColor(Color.GRAY);
		}
		else
		{
			v.setBackgroundColor(Color.WHITE);
		}
		
		return v;
	}
}
