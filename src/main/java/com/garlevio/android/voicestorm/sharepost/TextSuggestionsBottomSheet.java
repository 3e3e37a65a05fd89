/*
 * Bottom sheet that lists text suggestions passed in its arguments. The user can pick one to hand
 * back through a parcelable Callback, copy one to the clipboard, or tap outside the rows to close.
 * show packs the list, the two flags and the callback into a Bundle under fixed keys that
 * onCreateView reads back, so those keys must match on both sides. Each action ends with
 * dismissAllowingStateLoss.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.android.voicestorm.databinding.BottomTextSuggestionsBinding;
import com.garlevio.android.voicestorm.databinding.ItemTextSuggestionBinding;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class TextSuggestionsBottomSheet extends BottomSheetDialogFragment {
  public static final String TAG = TextSuggestionsBottomSheet.class.getName() + ".FRAGMENT_TAG";

  /**
   * Returns null, so the dialog shows no content, when the arguments are missing or the suggestion
   * list is null or empty.
   */
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    Bundle args = getArguments();
    if (args == null) {
      return null;
    }

    BottomTextSuggestionsBinding binding = BottomTextSuggestionsBinding.inflate(inflater, container, false);
    // Clicks on the container itself, outside the rows, dismiss the sheet.
    binding.container.setOnClickListener(this::onCancelClicked);

    List<String> textSuggestions = args.getStringArrayList("BUNDLE_TEXT_SUGGESTIONS");
    if (textSuggestions == null || textSuggestions.isEmpty()) {
      return null;
    }

    boolean replaceMessage = args.getBoolean("BUNDLE_REPLACE_MESSAGE");
    boolean copyToClipboard = args.getBoolean("BUNDLE_COPY_TO_CLIPBOARD");
    Callback onSelected = args.getParcelable("com.garlevio.android.voicestorm.Callback");

    // Empty strings are skipped but keep their index, so position is the index in the original
    // list: for ["A", "", "C"] the rows are A at 0 and C at 2.
    for (int i = 0; i < textSuggestions.size(); i++) {
      String text = textSuggestions.get(i);
      if (!TextUtils.isEmpty(text)) {
        bindSuggestionRow(inflater, binding.root, replaceMessage, copyToClipboard, text, i, onSelected);
      }
    }

    // Once shown, the sheet is forced to the expanded state so every row is visible without
    // dragging first.
    getDialog().setOnShowListener(dialog -> {
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
      View bottomSheet = bottomSheetDialog
          .findViewById(com.google.android.material.R.id.design_bottom_sheet);
      BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
      sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    });

    return binding.getRoot();
  }

  /**
   * Inflates one row straight into root, with attachToRoot set to true. The label is tappable and
   * drawn in the primary color only when replacing is allowed and a callback exists; otherwise it
   * is black and inert. The copy control shows only when copyToClipboard is set.
   */
  protected void bindSuggestionRow(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean replaceMessage,
      boolean copyToClipboard, @NonNull String text, int position, @Nullable Callback onSelected) {
    ItemTextSuggestionBinding itemBinding = ItemTextSuggestionBinding.inflate(inflater, root, true);
    itemBinding.label.setText(text);

    if (replaceMessage && onSelected != null) {
      itemBinding.label.setTextColor(VoiceStormApp.getPrimaryColor());
      itemBinding.label.setOnClickListener(view -> onSuggestionClicked(onSelected, text, position, view));
    } else {
      itemBinding.label.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
      itemBinding.label.setOnClickListener(null);
      itemBinding.label.setClickable(false);
    }

    if (copyToClipboard) {
      itemBinding.container.setVisibility(View.VISIBLE);
      itemBinding.container.setOnClickListener(view -> onCopySuggestionClicked(text, view));
    } else {
      itemBinding.container.setVisibility(View.GONE);
    }
  }

  /**
   * Reached only from a label listener, which is set only when onSelected is non-null. Reports the
   * chosen text and its original index to the host activity, then dismisses.
   */
  private void onSuggestionClicked(@Nullable Callback onSelected, @NonNull String text, int position, View view) {
    onSelected.onSuggestionSelected(getActivity(), text, position);
    dismissAllowingStateLoss();
  }

  /**
   * Copies through ShareActionsFragment, confirms with a short toast, then closes the sheet.
   */
  private void onCopySuggestionClicked(@NonNull String text, View view) {
    ShareActionsFragment.copyToClipboard(getContext(), text);
    Toast.makeText(getContext(), R.string.copy_text_suggestion_toast, Toast.LENGTH_SHORT).show();
    dismissAllowingStateLoss();
  }

  private void onCancelClicked(View view) {
    dismissAllowingStateLoss();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    Log.d("TextSuggestionsBottomFragment", "onDetach: ");
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.d("TextSuggestionsBottomFragment", "onResume: ");
  }

  /**
   * Builds the argument bundle and shows a new sheet under TAG. A null onSelected leaves every
   * label non-clickable.
   */
  public static void show(FragmentManager fm, List<String> messageList, boolean replaceMessage, boolean copyToClipboard,
      @Nullable Callback onSelected) {

    BundleBuilder builder = BundleBuilder.create();
    builder.putStringList("BUNDLE_TEXT_SUGGESTIONS", messageList);
    builder.putBoolean("BUNDLE_REPLACE_MESSAGE", replaceMessage);
    builder.putBoolean("BUNDLE_COPY_TO_CLIPBOARD", copyToClipboard);
    builder.putParcelable("com.garlevio.android.voicestorm.Callback", onSelected);
    Bundle args = builder.build();

    TextSuggestionsBottomSheet fragment = new TextSuggestionsBottomSheet();
    fragment.setArguments(args);
    fragment.show(fm, TAG);
  }
}
