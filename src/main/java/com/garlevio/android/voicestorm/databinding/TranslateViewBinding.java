/*
 * Abstract data binding for the translate view layout. It exposes a close button, a container,
 * title and subtitle texts, a footer, a progress bar and an action button, plus an Integer
 * pageProgress variable. inflate goes through inflateInternal with translate_view, and the
 * concrete subclass it returns implements setPageProgress.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class TranslateViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected Integer mPageProgress;

  /**
   * Two LinearLayout and two TextView arguments are told apart only by position, so the caller's
   * order decides which view lands in which field.
   */
  protected TranslateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout container, TextView titleText,
      LinearLayout footerLayout, TextView subtitleText, ProgressBar loadingBar, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
    this.actionButton = actionButton;
  }

  /**
   * Implemented in the concrete subclass; a null argument is allowed.
   */
  public abstract void setPageProgress(@Nullable Integer pageProgress);

  @NonNull
  public static TranslateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that ties this binding to the translate_view layout and forwards the
    // given component.
    return ViewDataBinding.<TranslateViewBinding>inflateInternal(inflater, R.layout.translate_view, root, attachToRoot, component);
  }
}
