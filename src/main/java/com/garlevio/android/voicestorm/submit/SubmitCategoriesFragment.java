/*
 * Renders the categories from CategorySelectionCache as one inflated checkbox row per category and
 * writes checkbox toggles back to that cache. The cache's categories, error and selection streams
 * are observed with this fragment's lifecycle. A load rebuilds the rows, an error logs the
 * response and clears them, and a selection change refreshes the options menu. The done item is
 * enabled unless categories are required and nothing is selected.
 */
package com.garlevio.android.voicestorm.submit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.databinding.CategoryItemBinding2;
import com.garlevio.android.voicestorm.submit.cache.CategorySelectionCache;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

import java.util.List;
import java.util.Set;

public class SubmitCategoriesFragment extends SubmitPostActivity.MainSubmitFragment {
  public static final String CATEGORIES_FRAGMENT_TAG = SubmitCategoriesFragment.class.getName() + ".FRAGMENT_TAG";

  private void onCategoriesLoaded(DsApiCategories response) {
    showCategories(response);
  }

  private void onCategoriesError(DsApiResponse response) {
    showError(response);
  }

  private void onSelectionChanged(Set toggledCategory) {
    refreshOptionsMenu();
  }

  private void showCategories(DsApiCategories response) {
    // Clearing first keeps rows from piling up when categories are reported more than once.
    binding.categoryList.removeAllViews();

    // Rows are built from the cache rather than from the response argument; a null list leaves the
    // container empty.
    final CategorySelectionCache categories = CategorySelectionCache.getInstance();
    List<DsApiCategory> categoryList = categories.getCategories();
    if (categoryList != null) {
      for (DsApiCategory category : categoryList) {
        CategoryItemBinding2 itemBinding = CategoryItemBinding2.inflate(LayoutInflater.from(getContext()), binding.categoryList, true);
        itemBinding.setCategory(category);
        // Each row binding gets this fragment as its callback, and setCategorySelected is public
        // for it.
        itemBinding.setCallback(this);
        itemBinding.checkBox.setChecked(categories.isSelected(category));
      }
    }
  }

  private void showError(DsApiResponse<?> response) {
    Log.e("SubmitCategoriesFragment", "onError: response: " + response);
    binding.categoryList.removeAllViews();
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    getHostActivity().setTitle(R.string.submit_categories);
  }

  @Override
  @NonNull
  protected MenuState createMenuState() {
    // Example: with the requirement at Required and an empty selection the item is disabled; any
    // other requirement value, or a single selected category, enables it.
    boolean isEnabled = SubmitHelper.getCategoryRequirement() != DsApiEnums.AllowOrRequireEnum.Required || !CategorySelectionCache.getInstance().getSelected().isEmpty();
    return new MenuState(R.id.menu_submit_done, isEnabled);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Observers are tied to this fragment's lifecycle and registered once the view exists, so
    // their callbacks can use the binding.
    CategorySelectionCache.getInstance().observeCategories(getLifecycle(), response -> onCategoriesLoaded(response));
    CategorySelectionCache.getInstance().observeError(getLifecycle(), response -> onCategoriesError(response));
    CategorySelectionCache.getInstance().observeSelection(getLifecycle(), toggledCategory -> onSelectionChanged(toggledCategory));
  }

  public void setCategorySelected(long categoryId, boolean isSelected) {
    CategorySelectionCache.getInstance().setSelected(categoryId, isSelected);
  }
}
