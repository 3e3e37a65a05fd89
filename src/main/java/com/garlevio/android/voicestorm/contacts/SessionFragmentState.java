/*
 * Adapter for a list of contacts, one checkable row each, whose selection is kept by contact id in
 * a static set shared by every instance, so choices survive when the adapter is rebuilt for a new
 * query. A row tap goes from the holder's click listener to toggle, which flips the id in the set,
 * rebinds that row and tells the SelectionListener. setAllSelected does the same for the whole
 * list and reports only the contacts whose state changed. clearSelection empties the shared set
 * and must be called to start a new session. The nested DividerDecoration reserves and paints a
 * gap under each row.
 */
package com.garlevio.android.voicestorm.contacts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The contacts list of the invite screen, one checkable row per contact. The adapter is rebuilt
 * for every query, so the selection (by contact id) is kept for the whole invite session instead.
 */
public class SessionFragmentState extends RecyclerView.Adapter<SessionFragmentState.ContactHolder> {
    /**
     * Static, so it can hold ids of contacts that are not in the current list; onBindViewHolder
     * and isSelected read it for whichever adapter is showing.
     */
    private static final Set<Long> selectedIds = new HashSet<>();

    public interface SelectionListener {
        void onContactsSelected(List<Contact> contacts, boolean selected);

        void onContactSelected(Contact contact, boolean selected);
    }

    private final List<Contact> contacts;
    private final SelectionListener listener;

    public SessionFragmentState(List<Contact> contacts, SelectionListener listener) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than throwing.
        this.contacts = contacts != null ? contacts : new ArrayList<>();
        // toggle and setAllSelected call the listener without a null check, so a listener must be
        // given.
        this.listener = listener;
    }

    /** Starts a new invite session: nothing selected. */
    public static void clearSelection() {
        selectedIds.clear();
    }

    public boolean isSelected(long id) {
        return selectedIds.contains(id);
    }

    /** Selects or clears every listed contact; the listener hears of those that changed. */
    public void setAllSelected(boolean selected) {
        List<Contact> changed = new ArrayList<>();
        for (Contact contact : contacts) {
            // add and remove return true only when the set changed. With contacts A and B and A
            // already selected, setAllSelected(true) reports only B.
            if (selected ? selectedIds.add(contact.id) : selectedIds.remove(contact.id)) {
                changed.add(contact);
            }
        }
        // Any row may have changed, so every visible row is rebound.
        notifyDataSetChanged();
        // The listener is called even when nothing changed, with an empty list.
        listener.onContactsSelected(changed, selected);
    }

    private void toggle(int position) {
        Contact contact = contacts.get(position);
        boolean selected = !isSelected(contact.id);
        if (selected) {
            selectedIds.add(contact.id);
        } else {
            selectedIds.remove(contact.id);
        }
        // Rebinds just this row so its checkbox reads the new state from the set.
        notifyItemChanged(position);
        listener.onContactSelected(contact, selected);
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        Contact contact = contacts.get(position);
        holder.name.setText(contact.name);
        holder.detail.setText(contact.detail);
        // Only a null detail hides the line; an empty string still leaves it visible.
        holder.detail.setVisibility(contact.detail != null ? View.VISIBLE : View.GONE);
        // Holders are recycled, so the checkbox is set from the shared set on every bind instead
        // of keeping a previous row's state.
        holder.checkBox.setChecked(isSelected(contact.id));
        // isEmpty covers both null and the empty string, either of which shows the placeholder.
        if (TextUtils.isEmpty(contact.photoUri)) {
            holder.photo.setImageResource(R.drawable.ic_contact_placeholder);
        } else {
            holder.photo.setImageURI(Uri.parse(contact.photoUri));
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView detail;
        final CheckBox checkBox;

        ContactHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.contact_photo);
            name = itemView.findViewById(R.id.contact_name);
            detail = itemView.findViewById(R.id.contact_detail);
            checkBox = itemView.findViewById(R.id.contact_check_box);
            // A tap anywhere on the row toggles the contact.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the holder is being removed or the data
                // changed before the next layout; such taps are ignored so toggle never indexes
                // the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    toggle(position);
                }
            });
        }
    }

    /** A line of the given height and colour between rows. */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        private final int height;
        private final Paint paint = new Paint();

        public DividerDecoration(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Adds height pixels below every row, leaving the space onDraw paints into.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Fills from each child's bottom edge down by height, between the parent's left
                // and right padding, so the line sits in the reserved gap.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
