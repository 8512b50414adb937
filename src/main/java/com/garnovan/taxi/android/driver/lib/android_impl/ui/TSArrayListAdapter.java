package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over an array list of items; subclasses make the views. Changes are made on the
 * UI thread, followed by notifyDataSetChanged.
 */
public abstract class TSArrayListAdapter<T> extends BaseAdapter {

	private final List<T> mItems = new ArrayList<>();

	public TSArrayListAdapter() {
		super();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		mItems.clear();
	}

	public void addAll(Collection<? extends T> items) {
		mItems.addAll(items);
	}
}
