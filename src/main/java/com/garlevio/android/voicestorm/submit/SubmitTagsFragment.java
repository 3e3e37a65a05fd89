/*
 * Shows tags in a vertical list backed by the activity-scoped SubmitState, which is loaded in
 * onCreate and handed to a TagAdapter. The header and footer of the layout are hidden, and its
 * categoryList holds the tags. Done leaves the SubmitState as edited, while back calls reset on it
 * first. Both paths remove this fragment before the base class navigates back.
 */
package com.garlevio.android.voicestorm.submit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlevio.android.voicestorm.submit.adapter.TagAdapter;
import com.garlevio.android.voicestorm.submit.SubmitState;
import com.garlevio.enterprise.sutter.R;

public class SubmitTagsFragment extends SubmitPostActivity.TitledSubmitFragment {
  public static final String TAGS_FRAGMENT_TAG = SubmitTagsFragment.class.getName() + ".FRAGMENT_TAG";

  private SubmitState viewModel;

  public static SubmitTagsFragment newInstance(String backFragmentTag) {
    Bundle bundle = new Bundle();
    bundle.putString("BACK_FRAGMENT_TAG", backFragmentTag);
    SubmitTagsFragment submitTagsFragment = new SubmitTagsFragment();
    submitTagsFragment.setArguments(bundle);
    return submitTagsFragment;
  }

  private void setupTagList() {
    TagAdapter adapter = new TagAdapter(getContext(), viewModel);
    binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.categoryList.setAdapter(adapter);
  }

  @Override
  @NonNull
  protected MenuState createMenuState() {
    return new MenuState(R.id.menu_submit_done, true);
  }

  @Override
  protected void goBack() {
    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    super.goBack();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Activity scope keeps this SubmitState beyond the fragment, so edits remain after it is
    // removed.
    viewModel = ViewModelProviders.of(getActivity()).get(SubmitState.class);
    viewModel.load();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_submit_done:
        // Done leaves the state as edited and only breaks out to the shared goBack below.
        break;
      case android.R.id.home:
        // Back calls reset on the state before taking the same exit path.
        viewModel.reset();
        break;
      default:
        // Unhandled items go to the base class and skip goBack.
        return super.onOptionsItemSelected(item);
    }
    goBack();
    return true;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.header.setVisibility(View.GONE);
    binding.footer.setVisibility(View.GONE);
    setupTagList();
  }

  @Override
  @StringRes
  protected int getTitleResId() {
    return R.string.submit_tags;
  }
}
