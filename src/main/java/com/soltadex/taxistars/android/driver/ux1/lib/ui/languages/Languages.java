/*
 * Holds the app-wide list of supported driver languages and tracks the current choice in an
 * observable field for data binding. The list is built once from three parallel resource arrays of
 * titles, ISO codes and flag icons. At construction it picks a starting language from the system
 * locale, the saved app language or a default code. Changes made here go through
 * setCurrentLanguage, which saves the code, applies it to the application and updates the field. A
 * lazily built drop-down popup lists the languages through LanguagesListAdapter, and picking a
 * different one changes the language and tells the registered listener.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.languages;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@Singleton
public class Languages extends BaseObservable
{
	/**
	 * Bound by data binding and set here only through setCurrentLanguage, so the saved preference
	 * and the application language are updated together with it.
	 */
	public final ObservableField<LanguageBean> currentLanguage = new ObservableField<LanguageBean>();
	
	private LanguageBean[] languages = null;
	protected IDriverPreferencies preferencies = null;
	protected Context ctx = null;
	private PopupWindow popUp = null;
	private ILanguageChanged languageChangeListener = null;
	private LanguagesListAdapter adapter = null;
	
	/**
	 * Builds one LanguageBean per title, reading the codes and flags arrays at the same index, so
	 * those arrays need at least as many entries as the titles array.
	 */
	@Inject
	public Languages(Context ctx, IDriverPreferencies preferencies)
	{
		inject();
		this.ctx = ctx;
		this.preferencies = preferencies;
		
		String [] languages_list_titles = ctx.getResources().getStringArray(R.array.driver_languages);
		String [] languages_list_isocode = ctx.getResources().getStringArray(R.array.driver_languages_codes);
		TypedArray languages_icons = ctx.getResources().obtainTypedArray(R.array.driver_languages_flags);
		
		languages = new LanguageBean[languages_list_titles.length];
		
		for (int i = 0; i < languages_list_titles.length; i++) 
		{
			languages[i] = new LanguageBean(languages_list_titles[i], 
											languages_list_isocode[i], 
											languages_icons.getResourceId(i, -1));
		}
		
		// The TypedArray is recycled once every flag id has been read, as Android requires.
		languages_icons.recycle();
		
		// init runs last because it needs the filled languages array.
		init();
	}
	
	private void inject()
	{
		GuiceIngector.injectMembers(this);
	}
	
	/**
	 * Chooses the starting language: the system locale language if it is in the list, else the
	 * saved app language if supported, else the resource default. For example, with both the saved
	 * code and the system language supported, the system language wins and overwrites the saved
	 * code.
	 */
	private void init()
	{
		String appLanguage = preferencies.getAppLanguage();
		
		String sysLanguage = Locale.getDefault().getLanguage();
		// Lowercased and trimmed so it can match the stored codes exactly in getLanguageByIso.
		sysLanguage = sysLanguage.toLowerCase().trim();
		
		boolean isAppLanguageSupported = false;
		boolean isSysLanguageSupported = false;
		
		if(appLanguage != null && !appLanguage.isEmpty())
		{
			isAppLanguageSupported = isLanguageSupported(appLanguage);
		}
		
		isSysLanguageSupported = isLanguageSupported(sysLanguage);
		
		LanguageBean bean = null;
		
		if(isAppLanguageSupported == false && isSysLanguageSupported == false)
		{
			// The default code may itself be missing from the list; bean is then null, and
			// setCurrentLanguage stores the default code while the field is set to null.
			appLanguage = ctx.getResources().getString(R.string.default_startup_language_code);
			bean = getLanguageByIso(appLanguage);
		}
		else if (isSysLanguageSupported == true)
		{
			bean = getLanguageByIso(sysLanguage);
		}
		else 
		{
			bean = getLanguageByIso(appLanguage);
		}
		
		setCurrentLanguage(bean);
	}
	
	public LanguageBean getCurrentLanguage()
	{
		return currentLanguage.get();
	}
	
	/**
	 * Saves the ISO code, applies it application-wide, then updates the observable field; a null
	 * language stores the default startup code instead.
	 */
	public void setCurrentLanguage(LanguageBean currentLanguage)
	{
		String iso_code = null;
		if(currentLanguage != null)
		{
			iso_code = currentLanguage.getIso_code();
		}
		else
		{
			iso_code =	ctx.getResources().getString(R.string.default_startup_language_code);
		}
		
		preferencies.setAppLanguage(iso_code);
		TaxiDriverApplication.setApplicationLanguage(iso_code);
		
		this.currentLanguage.set(currentLanguage);
	}
	
	/**
	 * Case-insensitive check against each configured code; null or empty input is never supported.
	 */
	private boolean isLanguageSupported(String isoLanguage)
	{
		boolean supported = false;
		
		if(isoLanguage == null || isoLanguage.isEmpty())
		{
			return supported;
		}
		
		for(LanguageBean language : this.languages)
		{
			if(isoLanguage.equalsIgnoreCase(language.getIso_code()))
			{
				supported = true;
				break;
			}
		}
		
		return supported;
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by the internal array.
	 */
	public List<LanguageBean> getLanguages() 
	{
		return Arrays.asList(languages);
	}
	
	/**
	 * Trims and lowercases the input, then compares it exactly to each stored code, so a stored
	 * code must be lowercase to be found; blank or unknown input returns null.
	 */
	public LanguageBean getLanguageByIso(String iso)
	{
		LanguageBean bean = null;
		
		if(iso == null || iso.trim().equals(""))
		{
			return bean;
		}
		
		for(int i = 0; i < languages.length; i++)
		{
			if(iso.trim().toLowerCase().equals(languages[i].getIso_code()))
			{
				bean = languages[i];
				break;
			}
		}
		
		return bean;
	}
	
	/**
	 * Builds the popup on first request and returns the same instance afterwards.
	 */
	public PopupWindow getLanguagePopUp()
	{
		if(popUp == null)
		{
			initPopup();
		}
		
		return popUp;
	}
	
	public void setLanguageChangeListener(ILanguageChanged languageChangeListener)
	{
		this.languageChangeListener = languageChangeListener;
	}
	
	/**
	 * Inflates the drop-down at a fixed width of 300 dp converted to pixels for the screen
	 * density, then attaches the adapter, created once and reused, and the item click handler.
	 */
	private void initPopup()
	{
		int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, ctx.getResources().getDisplayMetrics());
		
		LayoutInflater layoutInflater = LayoutInflater.from(ctx);
		View layout = layoutInflater.inflate(R.layout.languages_dropdown_list, null);
		
		popUp = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		// A background drawable, together with focusable and outside-touchable, lets a touch
		// outside the window dismiss it.
		popUp.setBackgroundDrawable(new BitmapDrawable());
		popUp.setFocusable(true);
		popUp.setOutsideTouchable(true);
		
		ListView listLanguages = (ListView)popUp.getContentView().findViewById(R.id.listTaxiDirectoryDropDownCities);
		
		if(adapter == null)
		{
			adapter = new LanguagesListAdapter(ctx, preferencies, this);
		}
		
		listLanguages.setAdapter(adapter);
		
		listLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				// A selection changes the language only when a listener is registered; without one
				// the popup just closes.
				if(languageChangeListener != null)
				{
					String prevLanguage = preferencies.getAppLanguage();
					
					LanguageBean bean = adapter.getItem(position);
					
					// Picking the already saved language does nothing; a different one is saved
					// and applied through setCurrentLanguage before the listener is told.
					if(prevLanguage.trim().toLowerCase().equals(bean.getIso_code()) == false)
					{
						setCurrentLanguage(bean);
						
						if(languageChangeListener != null)
						{
							languageChangeListener.languageChanged(bean);
						}
					}	
				}
				
				// The popup closes after every tap, whether the language changed or not.
				popUp.dismiss();
			}
		});
	}
	
	/**
	 * Toggles the popup below the given anchor view; a null anchor does nothing.
	 */
	public void showLAanguagesPopUp(View v)
	{
		if(v != null)
		{
			if(popUp == null)
			{
				initPopup();
			}
			
			if(popUp.isShowing() == true)
			{
				popUp.dismiss();
			}
			else
			{
				popUp.showAsDropDown(v, 0, 0);
			}
		}
	}
}
