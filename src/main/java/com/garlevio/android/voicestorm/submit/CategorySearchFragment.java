/*
 * Lists all categories and lets the user narrow them by typing in a search field, while the
 * toolbar offers done and back. Typing, the keyboard search action and focus changes all drive the
 * CategoryAdapter, which is built over the activity-scoped CategoriesViewModel loaded in onCreate.
 * The adapter is created in onViewCreated, so setupCategoryList and setupSearch have to run after
 * it. A parent title found in the arguments under CATEGORY_TITLE_KEY is applied as a filter when
 * the toolbar is set up. Leaving through either menu item removes the fragment and then lets the
 * base class go back.
 */
package com.garlevio.android.voicestorm.submit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.submit.adapter.CategoryAdapter;
import com.garlevio.android.voicestorm.submit.adapter.CategoryListState;
import com.garlevio.android.voicestorm.submit.CategoriesViewModel;
import com.garlevio.enterprise.sutter.R;

public class CategorySearchFragment extends SubmitPostActivity.TitledSubmitFragment {
  public static final String CATEGORY_SEARCH_FRAGMENT_TAG = CategorySearchFragment.class.getName() + ".FRAGMENT_TAG";
  public static String CATEGORY_TITLE_KEY = "KEY_CATEGORY_TITLE";

  private CategoryAdapter categoryAdapter;
  private CategoriesViewModel viewModel;

  public static CategorySearchFragment newInstance() {
    return new CategorySearchFragment();
  }

  private void setupCategoryList() {
    binding.header.setText(getContext().getString(R.string.submit_categories_title));
    categoryAdapter.setState(CategoryListState.CategoryState.FULL_STATE);
    // A one-element array lets the lambdas below share a mutable int; a plain local would have to
    // be effectively final and could not be written from inside a lambda.
    int[] listPosition = new int[1];
    categoryAdapter.setOnPositionFoundListener(index -> listPosition[0] = index);
    // When the adapter reports scrolling, the last position it found becomes the scroll target;
    // before any position has been found the array still holds 0, the top row.
    categoryAdapter.setOnScrollListener((offset, scrollState) -> scrollOnIdle(listPosition, offset, scrollState));
    binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.categoryList.setAdapter(categoryAdapter);
  }

  private void setupSearch() {
    binding.clearButton.setOnClickListener(v -> onClearSearchClicked(v));
    binding.searchInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        String searchText = editable.toString();
        // Filters on every edit, so the list follows each keystroke without waiting for the search
        // action.
        categoryAdapter.search(searchText);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
    });
    binding.searchInput.setOnEditorActionListener((v, id, event) -> onSearchAction(v, id, event));
  }

  private void scrollOnIdle(int[] listPosition, float offset, int scrollState) {
    // Only the settling phase of a fling triggers the smooth scroll; in other scroll states the
    // list stays where the user put it.
    if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
      binding.categoryList.smoothScrollToPosition(listPosition[0]);
    }
  }

  private void onClearSearchClicked(View sender) {
    // Setting the text also fires afterTextChanged, which searches with an empty string; focus
    // then moves to the header, away from the search field.
    binding.searchInput.setText("");
    binding.header.requestFocus();
    getHostActivity().hideKeyboard(null);
  }

  private void onSearchFocusChanged(View sender, boolean isInFocus) {
    // Entering the field shows the clear button and hands null to search; leaving it hides the
    // button and puts the adapter back in the full list state.
    if (isInFocus) {
      binding.clearButton.setVisibility(View.VISIBLE);
      categoryAdapter.search(null);
    } else {
      binding.clearButton.setVisibility(View.GONE);
      categoryAdapter.setState(CategoryListState.CategoryState.FULL_STATE);
    }
  }

  private boolean onSearchAction(TextView v, int actionId, KeyEvent keyEvent) {
    // Returning true for the search key consumes it; other actions return false and keep their
    // default handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String searchText = binding.searchInput.getText().toString();
      categoryAdapter.search(searchText);
      return true;
    }
    return false;
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    // Sends focus to the header so the search field does not start focused.
    binding.header.requestFocus();

    String parentTitle = getArguments().getString(CATEGORY_TITLE_KEY);
    if (parentTitle != null) {
      // A parent title, when present, is set as the adapter's filter, and notifyDataSetChanged
      // redraws the rows with it.
      categoryAdapter.setFilter(parentTitle);
      categoryAdapter.notifyDataSetChanged();
    }

    getHostActivity().setTitle(R.string.submit_categories);
  }

  @Override
  @NonNull
  protected MenuState createMenuState() {
    // Done stays enabled whatever is selected.
    return new MenuState(R.id.menu_submit_done, true);
  }

  @Override
  protected void goBack() {
    // The removal is queued before the base class navigates back.
    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    super.goBack();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = ViewModelProviders.of(getActivity()).get(CategoriesViewModel.class);
    viewModel.load();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // There is no break, so done runs apply and then falls into the home branch, which calls
      // cancel and goes back.
      case R.id.menu_submit_done:
        viewModel.apply();
      case android.R.id.home:
        viewModel.cancel();
        goBack();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    categoryAdapter = new CategoryAdapter(getContext(), viewModel);
    setupCategoryList();
    setupSearch();
    binding.searchInput.setHint(R.string.submit_search_category_hint);
  }

  @Override
  @StringRes
  protected int getTitleResId() {
    return R.string.submit_categories;
  }
}
