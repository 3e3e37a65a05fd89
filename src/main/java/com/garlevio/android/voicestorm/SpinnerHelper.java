/*
 * The static methods manage a spinner inside the host's toolbar, while an instance is the
 * BaseAdapter behind it. obtainSpinner looks the spinner up by id and, when there is none, wraps a
 * new one in a container added to the toolbar; removeSpinner removes that container and the
 * spinner with it. As an adapter, rows are counted and fetched from the given list, and their ids
 * and texts come from the ItemMapper.
 */
package com.garlevio.android.voicestorm;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * The toolbar's drop-down: finds, adds and removes the spinner in the toolbar (inside a container
 * that screens show and hide), and serves as a plain adapter of items shown through an ItemMapper.
 */
public class SpinnerHelper<T> extends BaseAdapter {

    /** How an item shows in the spinner. */
    public abstract static class ItemMapper<T> {
        /**
         * The default id is the item's hashCode, or 0 for null, so equal items share an id and
         * distinct items may collide; override it where ids must be unique.
         */
        public long getItemId(T item) {
            return item != null ? item.hashCode() : 0;
        }

        public abstract CharSequence getItemText(T item);
    }

    private final ToolbarActivity activity;
    /**
     * Held as given, not copied: changes to this list show only after the adapter is notified.
     */
    private final List<T> items;
    private final boolean wrapText;
    private final ItemMapper<T> mapper;

    /** wrapText false keeps each row to one line. */
    public SpinnerHelper(ToolbarActivity activity, List<T> items, boolean wrapText, ItemMapper<T> mapper) {
        this.activity = activity;
        this.items = items;
        this.wrapText = wrapText;
        this.mapper = mapper;
    }

    public static Spinner findSpinner(ToolbarActivity activity) {
        Toolbar toolbar = activity != null ? activity.getToolbar() : null;
        // Null when there is no activity, no toolbar, or no view with the toolbar_spinner id
        // inside the toolbar.
        return toolbar != null ? findSpinner(toolbar, R.id.toolbar_spinner) : null;
    }

    public static Spinner findSpinner(View parent, int spinnerId) {
        return parent != null ? parent.findViewById(spinnerId) : null;
    }

    /** The toolbar spinner, added to the toolbar first if it has none; null without a toolbar. */
    public static Spinner obtainSpinner(ToolbarActivity activity) {
        Spinner spinner = findSpinner(activity);
        Toolbar toolbar = activity != null ? activity.getToolbar() : null;
        // A spinner is created only when none exists, so repeated calls return the same one
        // instead of stacking new spinners.
        if (spinner == null && toolbar != null) {
            FrameLayout container = new FrameLayout(toolbar.getContext());
            // removeSpinner finds the container by this id.
            container.setId(R.id.toolbar_spinner_container);
            spinner = new Spinner(toolbar.getContext());
            spinner.setId(R.id.toolbar_spinner);
            container.addView(spinner, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            // The container spans the toolbar's height, and the spinner is centred vertically
            // inside it.
            toolbar.addView(container, new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return spinner;
    }

    public static void removeSpinner(Toolbar toolbar) {
        View container = toolbar != null ? toolbar.findViewById(R.id.toolbar_spinner_container) : null;
        if (container != null) {
            toolbar.removeView(container);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mapper.getItemId(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(convertView, parent, android.R.layout.simple_spinner_item, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The closed row and the drop-down rows use the two platform spinner layouts; each is a
        // single TextView, which the cast in bindRow relies on.
        return bindRow(convertView, parent, android.R.layout.simple_spinner_dropdown_item, position);
    }

    private View bindRow(View convertView, ViewGroup parent, int layout, int position) {
        TextView row = (TextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(layout, parent, false));
        // Set on every bind, so a reused row also follows wrapText.
        row.setSingleLine(!wrapText);
        row.setText(mapper.getItemText(items.get(position)));
        return row;
    }
}
