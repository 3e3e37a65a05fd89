/*
 * Feeds a spinner with one row per category plus a trailing row that reads the manage-subscription
 * string. Positions below the list size map to categories, and the single position past them has a
 * null item and id -1, which is how callers tell the manage row apart. The closed view and the
 * drop-down bind through one helper that only swaps the platform layout.
 */
package com.garlevio.android.voicestorm.subscriptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * The categories of the feed's toolbar spinner, followed by one last "manage" row.
 */
public class CategorySpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<DsApiCategory> categories;

    public CategorySpinnerAdapter(Context context, List<DsApiCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // The extra slot is the manage row; with three categories the count is 4 and position 3 is
        // the manage row.
        return categories.size() + 1;
    }

    /** null for the manage row. */
    @Override
    public DsApiCategory getItem(int position) {
        return position < categories.size() ? categories.get(position) : null;
    }

    /** The category id; -1 for the manage row. */
    @Override
    public long getItemId(int position) {
        return position < categories.size() ? categories.get(position).id : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(convertView, parent, android.R.layout.simple_spinner_item, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(convertView, parent, android.R.layout.simple_spinner_dropdown_item, position);
    }

    private View bindRow(View convertView, ViewGroup parent, int layout, int position) {
        // A recycled view is reused as is, so the cast relies on both platform spinner layouts
        // having a TextView as root; only the text is set again.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        DsApiCategory category = getItem(position);
        row.setText(category != null ? category.name : context.getString(R.string.manage_subscription));
        return row;
    }
}
