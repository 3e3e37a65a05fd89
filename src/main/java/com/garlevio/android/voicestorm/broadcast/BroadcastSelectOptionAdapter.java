/*
 * An ArrayAdapter showing option rows, each with a label and a pluralized recipient count when the
 * count is positive. Options added through addOption get a count of -1, so their count line stays
 * hidden.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garlevio.enterprise.sutter.R;

public class BroadcastSelectOptionAdapter extends ArrayAdapter<BroadcastSelectOptionAdapter.OptionItem> {

    static class OptionItem {
        @StringRes
        int labelRes;
        int recipientCount;

        OptionItem(@StringRes int labelRes, int recipientCount) {
            this.labelRes = labelRes;
            this.recipientCount = recipientCount;
        }
    }

    public BroadcastSelectOptionAdapter(@NonNull Context context) {
        // The -1 layout id is never used because getView inflates its own row layout.
        super(context, -1);
    }

    public void addOption(@StringRes int labelRes) {
        // The -1 count keeps the count line hidden for options added here.
        super.add(new OptionItem(labelRes, -1));
    }

    @NonNull
    @Override
    public OptionItem getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The label resource doubles as the item id, so two options with the same label share an
        // id.
        return getItem(position).labelRes;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses convertView when given and inflates the row only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_broadcast_select_organization, parent, false);
        }
        TextView labelView = convertView.findViewById(R.id.broadcast_select_option);
        labelView.setText(getItem(position).labelRes);
        TextView recipientCountView = convertView.findViewById(R.id.broadcast_select_option_count);
        // Zero and -1 both hide the count; a count of 3 shows the plural string formatted with 3.
        if (getItem(position).recipientCount > 0) {
            recipientCountView.setText(getContext().getResources().getQuantityString(
                    R.plurals.broadcast_select_option_recipients_count,
                    getItem(position).recipientCount,
                    getItem(position).recipientCount));
            recipientCountView.setVisibility(View.VISIBLE);
        } else {
            recipientCountView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
