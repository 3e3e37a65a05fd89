/*
 * Lists the contacts passed in its arguments under ARG_CONTACTS, each row showing the contact and
 * whether it was invited. The adapter is built inline in onCreateView over the argument list,
 * which is treated as empty when missing. Each row keeps its binding as the root view's tag so it
 * can be found again when the row is bound.
 */
package com.garlevio.android.voicestorm.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.databinding.InvitedContactBindingBase;
import com.garlevio.android.voicestorm.databinding.InvitedContactsBinding;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an invitation: each chosen contact, marked invited or not.
 */
public class ContactsShareFragment extends Fragment {
    public static final String ARG_CONTACTS = ContactsShareFragment.class.getName() + ".ARG_CONTACTS";
    public static final String FRAGMENT_TAG = ContactsShareFragment.class.getName() + ".FRAGMENT_TAG";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InvitedContactsBinding binding = InvitedContactsBinding.inflate(inflater, container, false);
        List<Contact> contacts = getArguments() != null ? getArguments().getParcelableArrayList(ARG_CONTACTS) : null;
        // Missing arguments or a missing list show an empty list rather than failing.
        List<Contact> rows = contacts != null ? contacts : new ArrayList<>();
        binding.contactsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contactsList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                InvitedContactBindingBase row = InvitedContactBindingBase.inflate(inflater, parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
                };
                // The tag is how onBindViewHolder finds the binding of a recycled row, since the
                // plain ViewHolder holds none.
                row.getRoot().setTag(row);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                InvitedContactBindingBase row = (InvitedContactBindingBase) holder.itemView.getTag();
                Contact contact = rows.get(position);
                row.setContact(contact);
                // The label is set by hand from invited, alongside the contact variable bound
                // above.
                row.invitedLabel.setText(contact.invited ? R.string.contact_invited : R.string.contact_not_invited);
                // Applies the bindings now, so a recycled row does not show the previous contact
                // until the next frame.
                row.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        return binding.getRoot();
    }
}
