/*
 * Shows the categories in a bottom sheet dialog that opens fully expanded and lets the user pick
 * one. A Callback passed through the fragment arguments receives the picked category id together
 * with the host activity, and then the sheet closes. The CategoriesViewModel is taken from the
 * host activity's scope and loaded in onCreate, so it exists before onViewCreated hands it to the
 * CategoryAdapter. The apply button calls apply on that view model before the sheet goes away,
 * while the close image and a plain cancel of the dialog call cancel.
 */
package com.garlevio.android.voicestorm.submit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.android.voicestorm.databinding.SubmitCategoryBottomBinding;
import com.garlevio.android.voicestorm.submit.adapter.CategoryAdapter;
import com.garlevio.android.voicestorm.submit.adapter.CategoryListState;
import com.garlevio.android.voicestorm.submit.CategoriesViewModel;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CategoryBottomSheet extends BottomSheetDialogFragment {
  /**
   * Fragment-manager tag under which hosts can show and find this sheet.
   */
  public static final String BOTTOM_SHEET_TAG = CategoryBottomSheet.class.getSimpleName() + ".TAG";

  /**
   * Bundle key for the Callback, which is stored as a Parcelable so it can live in the fragment's
   * arguments.
   */
  private static String CALLBACK_ARG_KEY = "KEY_CALLBACK";
  private Callback callback;
  private CategoriesViewModel viewModel;
  private SubmitCategoryBottomBinding binding;

  /**
   * Runs when the adapter reports a row tap; the callback field is only filled in onCreateView, so
   * this is reached only once the view exists.
   */
  private void notifyCallbackAndDismiss(String filter) {
    callback.onCategorySelected(getActivity(), filter);
    dismiss();
  }

  private void onApplyClicked(View view) {
    viewModel.apply();
    dismiss();
  }

  private void onDismissClicked(View view) {
    viewModel.cancel();
    dismiss();
  }

  public static CategoryBottomSheet newInstance(Callback callback) {
    CategoryBottomSheet fragment = new CategoryBottomSheet();
    Bundle args = new Bundle();
    args.putParcelable(CALLBACK_ARG_KEY, callback);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The dialog and its window exist by this point in the dialog fragment's setup, so the
    // animation style can be set on them here.
    getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    super.onCancel(dialog);
    // Cancelling by back press or by tapping outside the sheet calls cancel on the view model, as
    // the close image does.
    viewModel.cancel();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Activity scope means every fragment of the same activity that asks for CategoriesViewModel
    // gets this same instance, so pending choices are shared with them.
    viewModel = ViewModelProviders.of(getActivity()).get(CategoriesViewModel.class);
    viewModel.load();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The sheet must be created through newInstance, which supplies the arguments read here.
    callback = getArguments().getParcelable(CALLBACK_ARG_KEY);
    binding = SubmitCategoryBottomBinding.inflate(inflater, container, false);
    getDialog().setOnShowListener(
        (dialog) -> {
          // Open the sheet fully expanded
          BottomSheetDialog slideDialog = (BottomSheetDialog) dialog;
          // design_bottom_sheet is the Material container view inside the dialog, and its behavior
          // controls collapse and expansion.
          BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(slideDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    CategoryAdapter adapter = new CategoryAdapter(getContext(), viewModel);
    adapter.setState(CategoryListState.CategoryState.BOTTOM_CATEGORY_STATE);
    // The category id the adapter reports reaches the callback as its filter argument.
    adapter.setOnCategorySelectedListener(categoryId -> notifyCallbackAndDismiss(categoryId));
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    // Tints the apply button at runtime with the app's primary color instead of a fixed theme
    // color.
    binding.button.setBackgroundTintList(ViewUtils.createTintList(getContext(), VoiceStormApp.getPrimaryColor()));
    binding.button.setOnClickListener(v -> onApplyClicked(v));
    binding.imageView.setOnClickListener(v -> onDismissClicked(v));
  }
}
