/*
 * Abstract data binding for the submit-preview layout, which shows a post preview with header
 * buttons, attachment and media containers, labels and two API checkboxes. It takes a
 * PostViewModel as its bindable submitModel variable. The protected constructor receives the views
 * that the layout produces and stores those exposed as public fields. inflate resolves
 * fragment_submit_preview through inflateInternal, which builds the concrete subclass that
 * implements setSubmitModel.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.CreatorView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.LinkButton;
import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentSubmitPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final DsApiCheckBox anonymousCheckBox;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView previewLabel;

  @NonNull
  public final DsTextView bodyText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final PostView postPreview;

  @NonNull
  public final TextView createdByLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final DsApiCheckBox notifyCheckBox;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  protected PostViewModel mSubmitModel;

  /**
   * Several arguments share a type (LinearLayout, DsTextView, TextView, DsApiCheckBox,
   * ConstraintLayout), so the caller tells them apart only by position. A change in argument order
   * compiles but puts the wrong views into the fields.
   */
  protected FragmentSubmitPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, DocumentsView documentsView,
      LinearLayout headerLayout, ImageButton attachButton, DsTextView titleTextView,
      DsTextView textView, CreatorView creatorView, LinearLayout body,
      LinearLayout attachmentsContainer, LinearLayout toolbarContainer,
      RelativeLayout bodyParent, MediaView mediaView, LinkButton linkButton,
      LinearLayout attachmentsLayout, DsTextView linkUrlTextView,
      DsTextView linkTitleTextView, DsTextView linkDescriptionTextView,
      DsTextView fileNameTextView, LinearLayout docsLayout,
      DsApiCheckBox dividerLayout, DsTextView notifyLabel, TextView titleLabel,
      ConstraintLayout contentLayout, TextView previewLabel, DsTextView bodyText, View divider,
      LinearLayout mediaContainer, PostView postPreview, TextView createdByLabel,
      TextView dateLabel, DsApiCheckBox notifyCheckBox, ConstraintLayout footerLayout,
      DsTextView notificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.attachButton = attachButton;
    this.attachmentsContainer = attachmentsContainer;
    // Filled from the dividerLayout argument, so anonymousCheckBox holds whichever DsApiCheckBox
    // the caller passes in that position.
    this.anonymousCheckBox = dividerLayout;
    this.titleLabel = titleLabel;
    this.contentLayout = contentLayout;
    this.previewLabel = previewLabel;
    this.bodyText = bodyText;
    this.divider = divider;
    this.mediaContainer = mediaContainer;
    this.postPreview = postPreview;
    this.createdByLabel = createdByLabel;
    this.dateLabel = dateLabel;
    // notifyCheckBox comes from its own argument near the end of the list, separate from the one
    // stored in anonymousCheckBox.
    this.notifyCheckBox = notifyCheckBox;
    this.footerLayout = footerLayout;
  }

  /**
   * Abstract here; the body comes from the concrete subclass that inflateInternal creates.
   */
  public abstract void setSubmitModel(@Nullable PostViewModel submitModel);

  @NonNull
  public static FragmentSubmitPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated overload, which is the only path to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged alongside the fragment_submit_preview layout
    // ID.
    return ViewDataBinding.<FragmentSubmitPreviewBinding>inflateInternal(inflater, R.layout.fragment_submit_preview, root, attachToRoot, component);
  }
}
