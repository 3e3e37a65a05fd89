/*
 * Lets the user edit the description of the post held in the PostViewModel that is shared through
 * the host activity. onCreate obtains that model from the activity, so the change is seen by the
 * other submit fragments. onCreateView fills the input from the model's current post. The done
 * item writes the text back and then leaves through goBack, which removes this fragment and shows
 * the fragment tagged SubmitViewModel.FRAGMENT_TAG.
 */
package com.garlevio.android.voicestorm.submit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garlevio.android.voicestorm.databinding.FragmentEditDescriptionBinding;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.enterprise.sutter.R;

public class EditDescriptionFragment extends SubmitPostActivity.BaseSubmitFragment {
    public static final String fragmentTag = EditDescriptionFragment.class.getName() + ".FRAGMENT_TAG";
    private PostViewModel viewModel;
    private FragmentEditDescriptionBinding binding;

    public static EditDescriptionFragment newInstance() {
        return new EditDescriptionFragment();
    }

    @NonNull
    @Override
    protected MenuState createMenuState() {
        // Only the done item is shown, and it is always enabled, so an empty description can still
        // be saved.
        return new MenuState(R.id.menu_submit_done, true);
    }

    @Override
    protected String getBackFragmentTag() {
        return SubmitViewModel.FRAGMENT_TAG;
    }

    @Override
    protected void goBack() {
        // The fragment is removed rather than hidden, so it is not kept in the manager;
        // super.goBack then shows the back-tag fragment.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();

        super.goBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(PostViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEditDescriptionBinding.inflate(inflater, container, false);
        binding.descriptionInput.setText(viewModel.getPost().description);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit_done) {
            // The text is saved only on done; Up and the back press reach goBack directly, and the
            // edit is discarded.
            viewModel.setDescription(binding.descriptionInput.getText().toString());
            goBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
