/*
 * Base for fragments whose content sits inside a shared progress layout with a swipe-to-refresh
 * wrapper, a loading view and a message line. onCreateView inflates that layout and caches its
 * views, and subclasses call super.onCreateView first and then fill the content area with
 * setContentLayout or setContentView2. showMessage then switches between three states: message,
 * loading and content. It uses the skeleton image as the loading view whenever that image has a
 * drawable, and the spinner otherwise. Gravity and height overrides are read only inside
 * onCreateView, so they must be set before it runs.
 */
package com.garlevio.android.voicestorm.activity;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.enterprise.sutter.R;

import java.lang.ref.WeakReference;

public abstract class BaseProgressFragment
  extends BaseFragment
  implements SwipeRefreshLayout.OnRefreshListener
{
  View rootView;
  ViewGroup containerView;
  ViewGroup contentView;
  ViewGroup swipeChildView;
  protected SwipeRefreshLayout swipeRefreshLayout;
  /** The host's toolbar, set in onCreateView. */
  protected View toolbarView;
  ImageView skeletonView;
  ProgressBar progressBar;
  TextView messageView;
  /**
   * Held weakly; it gets a callback only when the loading view's visibility actually changes.
   */
  WeakReference<ProgressVisibilityListener> listenerRef;
  /**
   * -1 leaves the inflated gravity alone; any value of zero or more is applied to both the content
   * and container views in onCreateView.
   */
  int gravity = -1;
  /**
   * 1 leaves the inflated height alone; only values below 1 are applied, such as
   * ViewGroup.LayoutParams.MATCH_PARENT (-1), WRAP_CONTENT (-2) or 0.
   */
  int contentHeight = 1;
  
  /**
   * The skeleton wins whenever it holds a drawable, so once setSkeletonImage sets an image,
   * showMessage no longer toggles the spinner.
   */
  private View getVisibleLoadingView()
  {
    if (skeletonView.getDrawable() != null) {
      return skeletonView;
    }
    return progressBar;
  }
  
  private void setContentVisibility(int visibility)
  {
    if (visibility == contentView.getVisibility()) {
      return;
    }
    contentView.setVisibility(visibility);
  }
  
  private void setActiveViewVisibility(int visibility)
  {
    View activeView = getVisibleLoadingView();
    if (visibility == activeView.getVisibility()) {
      return;
    }
    activeView.setVisibility(visibility);
    // The listener hears only real changes, because the early return above skips repeats of the
    // current visibility.
    if ((listenerRef != null) && (listenerRef.get() != null)) {
      listenerRef.get().onProgressVisibilityChanged(visibility);
    }
  }
  
  protected void addSwipeChildView(View view)
  {
    swipeChildView.addView(view);
  }
  
  /**
   * Searches everything under the root, including content added by setContentLayout, so it only
   * works after onCreateView has set rootView.
   */
  @CheckResult(suggest="#setContentView(View)")
  protected <T extends View> T findView(@IdRes int id)
  {
    return rootView.findViewById(id);
  }
  
  protected View getRootView()
  {
    return rootView;
  }

  /**
   * Puts the view made by onCreateView in its starting state: no message, and pull-to-refresh
   * off until the subclass turns it on.
   */
  protected void initBaseView()
  {
    swipeRefreshLayout.setEnabled(false);
    showMessage(null, false);
  }
  
  /** Turns pull-to-refresh on: a pull calls onRefresh. */
  protected void setupRefreshLayout()
  {
    swipeRefreshLayout.setEnabled(true);
  }

  /**
   * Replaces any earlier content. Inflating with contentView as parent but without attaching lets
   * the layout's own layout params apply.
   */
  protected void setContentLayout(@LayoutRes int layout)
  {
    contentView.removeAllViews();
    contentView.addView(LayoutInflater.from(getContext()).inflate(layout, contentView, false));
  }
  
  protected void setContentView2(View view)
  {
    contentView.removeAllViews();
    contentView.addView(view);
  }
  
  public void setContentGravity(int contentGravity)
  {
    gravity = contentGravity;
  }
  
  public void setContentHeight(int height)
  {
    contentHeight = height;
  }
  
  /**
   * Passing 0 clears the image, hides the skeleton and shows the spinner; a positive id shows the
   * skeleton and hides the spinner.
   */
  public void setSkeletonImage(@DrawableRes int resId)
  {
    skeletonView.setImageResource(resId);
    boolean drawableSet = resId > 0;
    skeletonView.setVisibility(drawableSet ? View.VISIBLE : View.GONE);
    progressBar.setVisibility(drawableSet ? View.GONE : View.VISIBLE);
    if (drawableSet)
    {
      Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
      if (drawable != null)
      {
        // Scale the skeleton image to the full screen width
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(getContext());
        // Example: a 1080-pixel-wide screen and a drawable 540 pixels wide give a scale of 2.0,
        // applied to both axes so the aspect ratio holds.
        float scale = (float) metrics.widthPixels / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        skeletonView.setImageMatrix(matrix);
      }
    }
  }
  
  // The content is shown only when neither a message nor the progress indicator is shown
  protected void showMessage(String message, boolean showProgress)
  {
    // Returns without effect until onCreateView has found every view. skeletonView is looked up
    // last there, so calls made earlier in onCreateView do nothing.
    if ((messageView == null) || (skeletonView == null) || (progressBar == null) || (contentView == null) || (swipeRefreshLayout == null)) {
      return;
    }
    boolean showContent = true;
    if (!TextUtils.isEmpty(message))
    {
      messageView.setText(message);
      messageView.setVisibility(View.VISIBLE);
      showContent = false;
    }
    else
    {
      messageView.setText(null);
      messageView.setVisibility(View.GONE);
    }
    // Cases: a message without progress shows the message and hides the content; no message and no
    // progress shows only the content; progress always hides the content.
    int visibility = showProgress ? View.VISIBLE : View.GONE;
    setActiveViewVisibility(visibility);
    if (showProgress) {
      showContent = false;
    }
    visibility = showContent ? View.VISIBLE : View.GONE;
    setContentVisibility(visibility);
    // Stops any pull-to-refresh spinner once loading is over; while progress shows, the spinner is
    // left as it is.
    if (!showProgress) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }
  
  @Override
  @CallSuper
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_progress, container, false);
    toolbarView = getHostActivity() != null ? getHostActivity().getToolbar() : null;
    progressBar = rootView.findViewById(R.id.fragment_progress_progress_bar);
    messageView = rootView.findViewById(R.id.fragment_progress_message);
    contentView = rootView.findViewById(R.id.fragment_progress_content_view);
    swipeChildView = rootView.findViewById(R.id.fragment_progress_swipe_layout_child);
    containerView = rootView.findViewById(R.id.fragment_progress_container);
    swipeRefreshLayout = rootView.findViewById(R.id.fragment_progress_swipe_layout);
    swipeRefreshLayout.setColorSchemeColors(new int[] { VoiceStormApp.getPrimaryColor() });
    swipeRefreshLayout.setOnRefreshListener(this);
    // The overrides from setContentGravity and setContentHeight take effect only here; calls made
    // later do not change the current view.
    if (gravity >= 0)
    {
      ((FrameLayout.LayoutParams)contentView.getLayoutParams()).gravity = gravity;
      ((FrameLayout.LayoutParams)containerView.getLayoutParams()).gravity = gravity;
    }
    if (contentHeight < 1) {
      ((FrameLayout.LayoutParams)contentView.getLayoutParams()).height = contentHeight;
    }
    skeletonView = rootView.findViewById(R.id.fragment_progress_skeleton_image_view);
    return rootView;
  }
  
  @Override
  public void onRefresh() {}
}
