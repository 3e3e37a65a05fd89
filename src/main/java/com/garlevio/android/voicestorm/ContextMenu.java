package com.garlevio.android.voicestorm;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of actions anchored to a view. Each item has an id (callers use the text's string
 * resource id) that the listener gets back with the item's text.
 */
public class ContextMenu {

    public interface ContextMenuListener {
        void onMenuItemSelected(int id, String text, View anchor, int position);
    }

    public static ContextMenuBuilder newBuilder(Context context) {
        return new ContextMenuBuilder(context);
    }

    public static class ContextMenuBuilder {
        private final Context context;
        private final List<Integer> ids = new ArrayList<>();
        private final List<String> texts = new ArrayList<>();
        private View anchor;
        private ContextMenuListener listener;

        ContextMenuBuilder(Context context) {
            this.context = context;
        }

        public ContextMenuBuilder addItem(int id, @StringRes int text) {
            ids.add(id);
            texts.add(context.getString(text));
            return this;
        }

        public ContextMenuBuilder anchorTo(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public ContextMenuBuilder setListener(ContextMenuListener listener) {
            this.listener = listener;
            return this;
        }

        /** The popup, not yet shown; choosing an item dismisses it and tells the listener. */
        public ListPopupWindow build() {
            ListPopupWindow popup = new ListPopupWindow(context);
            popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
            popup.setAnchorView(anchor);
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                if (listener != null) {
                    listener.onMenuItemSelected(ids.get(position), texts.get(position), anchor, position);
                }
            });
            return popup;
        }
    }
}
