/*
 * Shows one row per item of the shared view model and turns a tap into a ProfileFieldEntry for the
 * listener. Rows read the view model's list at bind time, so the adapter must be notified after
 * that list changes. A tap records the field as editingField before calling the listener, and the
 * entry carries an editor class only when the profile is editable, chosen from the field's type.
 */
package com.garlevio.android.voicestorm.profile.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.databinding.ProfileFieldItemBinding;
import com.garlevio.android.voicestorm.profile.ProfileFieldItem;

/**
 * The profile's fields, one row each with its label and value; a tap on an editable profile
 * opens the field's screen through the listener.
 */
public class ProfileFieldAdapter extends RecyclerView.Adapter<ProfileFieldAdapter.Holder> {

    public interface ProfileFieldListener {
        void onProfileFieldClicked(ProfileFieldEntry entry, int position);

        String getProfileFieldValue(ProfileField field, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ProfileFieldItemBinding binding;

        Holder(ProfileFieldItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final ProfileEditViewModel viewModel;
    private ProfileFieldListener listener;

    public ProfileFieldAdapter(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setListener(ProfileFieldListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ProfileFieldItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProfileFieldItem item = viewModel.getItems().get(position);
        // Each listed item has info, since the view model lists only fields the profile has.
        holder.binding.title.setText(item.info.label);
        // The listener decides the shown text; without a listener the edited value is shown.
        holder.binding.value.setText(listener != null ? listener.getProfileFieldValue(item.field, position) : item.value);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Set first, so a field screen created without arguments opens this field.
                viewModel.setEditingField(item.field);
                listener.onProfileFieldClicked(new ProfileFieldEntry(item.field,
                        viewModel.isEditable() ? fragmentFor(item.info.type) : null), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return viewModel.getItems().size();
    }

    /**
     * Maps the server's type string to its editor: Date, Select and List have their own screens,
     * and any other type, null included, gets the text editor.
     */
    private static Class<?> fragmentFor(String type) {
        if ("Date".equals(type)) {
            return ProfileDateFieldFragment.class;
        }
        if ("Select".equals(type)) {
            return ProfileSelectFieldFragment.class;
        }
        return "List".equals(type) ? ProfileListFieldFragment.class : ProfileTextFieldFragment.class;
    }
}
