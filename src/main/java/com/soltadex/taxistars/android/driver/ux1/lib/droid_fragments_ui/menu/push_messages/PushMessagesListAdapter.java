/*
 * Adapts a list of push message beans to rows showing title, body and received time. load replaces
 * the whole contents and invalidates the list. getView reads the bean at the given position and
 * fills a freshly inflated row on every call. Item ids are simply the positions.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.push_messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PushMessagesListAdapter extends BaseAdapter {
    private DriverModel model;
    /**
     * Owned by the adapter: load copies the given beans into this list rather than keeping the
     * caller's list.
     */
    private final List<PushMessageBean> mPushMessagesArray = new ArrayList<>();
    private Context mContext;
    private IDriverPreferencies mPreferencies = null;

    @Inject
    public PushMessagesListAdapter(Context context, IDriverPreferencies preferencies, DriverModel model) {
        mContext = context;
        mPreferencies = preferencies;
        this.model = model;
    }

    @Override
    public int getCount() {
        return mPushMessagesArray == null ? 1 : mPushMessagesArray.size();
    }

    @Override
    public PushMessageBean getItem(int position) {
        return mPushMessagesArray == null ? null : mPushMessagesArray.get(position);
    }

    public void load(List<PushMessageBean> list) {
        // Clearing first makes each load a full replacement; an empty list leaves zero rows, and a
        // null list throws in addAll.
        mPushMessagesArray.clear();
        mPushMessagesArray.addAll(list);
        // Tells the attached list view that the old data is gone, so it redraws from the new
        // contents.
        notifyDataSetInvalidated();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated on every call, with no parent attached.
        View rowView = inflater.inflate(R.layout.ux1_push_messages_row_item, null);

        if (!AppUtils.isEmptyString(mPushMessagesArray.get(position).getTitle())) {
            ((TextView) rowView.findViewById(R.id.title)).setText(mPushMessagesArray.get(position).getTitle());
        } else {
            ((TextView) rowView.findViewById(R.id.title)).setText(mPushMessagesArray.get(position).getTitle());
        }
        ((TextView) rowView.findViewById(R.id.body)).setText(mPushMessagesArray.get(position).getBody());

        // Formats as day.month.year, then a bar, then 24-hour time, in the device's default time
        // zone; the incoming time is read as milliseconds since the epoch through new Date(long).
        SimpleDateFormat formatForDateNow = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

        ((TextView) rowView.findViewById(R.id.dateTextView)).setText(formatForDateNow.format(new Date(mPushMessagesArray.get(position).getIncomingTime())));
        return rowView;
    }
}
