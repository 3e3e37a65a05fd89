/*
 * Shows the device's images in a three-column grid and lets the user toggle them into a selection;
 * the adapter's limit flag turns on when the selection reaches 16. The selection starts as a copy
 * of the SelectedImageCache and is kept in an observable list whose callback flips that flag. It
 * goes back into the cache only when done is chosen. setupImageList has to run before the adapter
 * is built in onCreateView, because it loads the image list and the thumbnail sizes the adapter
 * takes. The tag of the screen to return to arrives in the arguments and is handed to the base
 * class through getBackFragmentTag.
 */
package com.garlevio.android.voicestorm.submit;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.activity.ImagePickerHelper;
import com.garlevio.android.voicestorm.submit.adapter.ImagePickerAdapter;
import com.garlevio.android.voicestorm.submit.cache.SelectedImageCache;
import com.garlevio.android.voicestorm.util.DrawableUtils;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerFragment extends SubmitPostActivity.BaseSubmitFragment {
  public static final String IMAGE_PICKER_FRAGMENT_TAG = ImagePickerFragment.class.getName() + ".FRAGMENT_TAG";

  private String backFragmentTag;
  private RecyclerView imageRecycler;
  private ImagePickerAdapter imageAdapter;
  /**
   * Device images as loaded by ImagePickerHelper; replaced in setupImageList.
   */
  private List<Uri> images = new ArrayList<>();
  /**
   * Thumbnail sizes computed from the image list for a cell a third of the screen wide.
   */
  private List<Float> thumbnailSizes = new ArrayList<>();

  /**
   * Observable, so adds and removes made by toggles reach the limit callback registered in
   * setupImageList.
   */
  private ObservableList<Uri> selectedImages = new ObservableArrayList<>();

  private void setupImageList() {
    // Clearing first keeps a re-created view from adding the cached uris on top of ones already
    // copied.
    selectedImages.clear();
    selectedImages.addAll(SelectedImageCache.getInstance().getUris());
    selectedImages.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Uri>>() {
      @Override
      public void onChanged(ObservableList<Uri> sender) {

      }

      @Override
      public void onItemRangeChanged(ObservableList<Uri> sender, int positionStart, int itemCount) {

      }

      @Override
      public void onItemRangeInserted(ObservableList<Uri> sender, int positionStart, int itemCount) {
        // Compares exactly, so the limit turns on when an insert brings the count to 16, for
        // example selecting one more image while 15 are chosen.
        if (selectedImages.size() == 16) {
          imageAdapter.setLimitReached(true);
          imageAdapter.setImages(selectedImages);
          imageAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onItemRangeMoved(ObservableList<Uri> sender, int fromPosition, int toPosition, int itemCount) {
      }

      @Override
      public void onItemRangeRemoved(ObservableList<Uri> sender, int positionStart, int itemCount) {
        // Removing one image from 16 leaves 15 and turns the limit back off; the list is given to
        // the adapter again and the whole grid is redrawn so every cell reflects the new flag.
        if (selectedImages.size() == 15) {
          imageAdapter.setLimitReached(false);
          imageAdapter.setImages(selectedImages);
          imageAdapter.notifyDataSetChanged();
        }
      }
    });
    images = ImagePickerHelper.attach(getFragmentManager()).loadImages(getActivity());
    // Each thumbnail is sized to a third of the screen width in both directions, matching the
    // three grid columns; a 1080-pixel-wide screen gives 360 by 360.
    thumbnailSizes = DrawableUtils.getThumbnailSizes(images, getHostActivity().getScreenWidth() / 3, getHostActivity().getScreenWidth() / 3, getContext());
  }

  private void onImageToggled(Uri image, boolean isSelected) {
    if (isSelected) {
      selectedImages.add(image);
    } else {
      selectedImages.remove(image);
    }
    // The title shows the live count, for example 3 after three images are toggled on.
    getActivity().setTitle(getString(R.string.submit_image_picker_title, selectedImages.size()));
  }

  public static ImagePickerFragment newInstance(String backFragmentTag) {
    Bundle bundle = new Bundle();
    // Read back in onCreate through getArgs under the same literal key.
    bundle.putString("BACK_FRAGMENT_TAG", backFragmentTag);
    ImagePickerFragment fragment = new ImagePickerFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    // Hides the keyboard, since this screen takes no text input.
    getHostActivity().hideKeyboard(imageRecycler);
    getHostActivity().setNavigationIconWithDescription(R.drawable.ic_arrow_back, R.string.close_image_description);
    getActivity().setTitle(getString(R.string.submit_image_picker_title, selectedImages.size()));
  }

  @Override
  protected String getBackFragmentTag() {
    return backFragmentTag;
  }

  @Override
  @NonNull
  protected MenuState createMenuState() {
    return new MenuState(R.id.menu_submit_done, true);
  }

  @Override
  public void goBack() {
    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    super.goBack();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    backFragmentTag = getArgs().getString("BACK_FRAGMENT_TAG");
    initialize();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_image_picker, container, false);
    setupImageList();
    imageRecycler = view.findViewById(R.id.image_picker_recycler);
    imageAdapter = new ImagePickerAdapter(images, selectedImages, getContext(), thumbnailSizes);
    // Sets the starting flag from the cached selection, because the list callback only reacts to
    // later changes; 16 or more cached images start with the limit on.
    imageAdapter.setLimitReached(selectedImages.size() > 15);
    imageAdapter.setOnImageToggledListener(
        (image, isSelected) -> onImageToggled(image, isSelected)
    );
    imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
    imageRecycler.setAdapter(imageAdapter);
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // There is no break, so done saves the selection to the cache and falls through to go back;
      // home goes back without saving, so its toggles are not written to the cache.
      case R.id.menu_submit_done:
        SelectedImageCache.getInstance().saveSelection(selectedImages);
      case android.R.id.home:
        goBack();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }


}
