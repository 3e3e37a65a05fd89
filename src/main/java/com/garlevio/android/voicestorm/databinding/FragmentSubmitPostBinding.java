/*
 * Abstract binding for the submit-post screen. It holds public references to the layout's views
 * and two bindable variables, a PostViewModel and a PostInfo, whose setters a subclass implements.
 * The static inflate methods build the binding from R.layout.fragment_submit_post, using the
 * default binding component unless one is supplied, and return it typed as this class. Callers
 * inflate first and then call the setters; the views are updated in the subclass's binding pass.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.android.voicestorm.submit.PostInfo;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentSubmitPostBinding extends ViewDataBinding {

   @NonNull
   public final ImageView headerIcon;

   @NonNull
   public final AppCompatEditText titleInput;

   @NonNull
   public final AppCompatEditText bodyInput;

   @NonNull
   public final AppCompatEditText linkInput;

   @NonNull
   public final AppCompatEditText tagInput;

   @NonNull
   public final AppCompatImageButton attachButton;

   @NonNull
   public final AppCompatImageButton cameraButton;

   @NonNull
   public final AppCompatImageButton sendButton;

   @NonNull
   public final ImageView imagePreview;

   @NonNull
   public final ConstraintLayout formContainer;

   @NonNull
   public final DsTextView counterText;

   @NonNull
   public final ViewPager pager;

   @NonNull
   public final Group mediaGroup;

   @NonNull
   public final FrameLayout mediaFrame;

   @NonNull
   public final ImageView removeIcon;

   @NonNull
   public final FrameLayout linkFrame;

   @NonNull
   public final ImageView cameraIcon;

   @NonNull
   public final DsTextView hintText;

   @NonNull
   public final DsTextView footerText;

   @NonNull
   public final ImageView sendIcon;

   /**
    * Assigned only through setViewModel; it is protected so the implementing subclass can read it
    * while binding.
    */
   @Bindable
   protected PostViewModel viewModel;

   /**
    * Assigned only through setPostInfo, and read by the implementing subclass in the same way as
    * viewModel.
    */
   @Bindable
   protected PostInfo postInfo;

   /**
    * Receives views the subclass has already located and stores them in the public fields. The
    * component, root and local field count go to ViewDataBinding unchanged.
    */
   protected FragmentSubmitPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
     ImageView headerIcon, ConstraintLayout headerLayout, AppCompatEditText titleInput,
     AppCompatEditText bodyInput, AppCompatEditText linkInput, AppCompatEditText tagInput,
     Barrier barrier, AppCompatImageButton attachButton, AppCompatImageButton cameraButton,
     DsTextView headerText, AppCompatImageButton sendButton, ImageView imagePreview,
     ConstraintLayout formContainer, DsTextView counterText, ViewPager pager, Group mediaGroup,
     FrameLayout mediaFrame, ImageView removeIcon, FrameLayout linkFrame, ImageView cameraIcon,
     DsTextView hintText, DsTextView footerText, ImageView sendIcon) {
     super(_bindingComponent, _root, _localFieldCount);
     this.headerIcon = headerIcon;
     this.titleInput = titleInput;
     this.bodyInput = bodyInput;
     this.linkInput = linkInput;
     this.tagInput = tagInput;
     this.attachButton = attachButton;
     this.cameraButton = cameraButton;
     this.sendButton = sendButton;
     this.imagePreview = imagePreview;
     this.formContainer = formContainer;
     this.counterText = counterText;
     this.pager = pager;
     this.mediaGroup = mediaGroup;
     this.mediaFrame = mediaFrame;
     this.removeIcon = removeIcon;
     this.linkFrame = linkFrame;
     this.cameraIcon = cameraIcon;
     this.hintText = hintText;
     this.footerText = footerText;
     this.sendIcon = sendIcon;
   }

   /**
    * Declared here and implemented by the subclass; the parameter is nullable.
    */
   public abstract void setViewModel(@Nullable PostViewModel viewModel);

   public abstract void setPostInfo(@Nullable PostInfo postInfo);

   /**
    * The three-argument form fills in DataBindingUtil's default component and delegates to the
    * four-argument form.
    */
   @NonNull
   public static FragmentSubmitPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentSubmitPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
     // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
     // and returns the binding for that layout. The cast relies on the layout mapping to a
     // subclass of this type.
     return (FragmentSubmitPostBinding)ViewDataBinding.<FragmentSubmitPostBinding>inflateInternal(inflater, R.layout.fragment_submit_post, root, attachToRoot, component);
   }
}
