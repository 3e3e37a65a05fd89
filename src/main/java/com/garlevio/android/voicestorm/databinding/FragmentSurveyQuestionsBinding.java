/*
 * Exposes the views of the fragment_survey_questions layout, namely paging arrows, a submit
 * button, indicator dots, a tab scroller and a NoSwipingViewPager. It also holds three bindable
 * values: the current SurveyPage, a page index and the survey with its answers. A concrete
 * subclass supplies the setters and is created through inflate via
 * ViewDataBinding.inflateInternal. currentPage and survey also have public getters, so callers can
 * read back what is held.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.survey.NoSwipingViewPager;
import com.garlevio.android.voicestorm.survey.SurveyPage;
import com.garlevio.dsapi.v1.type.DsApiSurveyWithAnswers;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentSurveyQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previousArrow;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final DsButton submitButton;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final HorizontalScrollView tabScroller;

  @NonNull
  public final NoSwipingViewPager viewPager;

  @Bindable
  protected SurveyPage surveyPage;

  /**
   * An int, so it reads 0 until something assigns it.
   */
  @Bindable
  protected int currentPage;

  @Bindable
  protected DsApiSurveyWithAnswers survey;

  protected FragmentSurveyQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previousArrow, ImageView nextArrow, DsButton submitButton,
      LinearLayout questionsIndicatorLayout, RelativeLayout navigationBar,
      HorizontalScrollView tabScroller, NoSwipingViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previousArrow = previousArrow;
    this.nextArrow = nextArrow;
    this.submitButton = submitButton;
    // The constructor argument questionsIndicatorLayout is published under the field name
    // dotsContainer, so callers must use dotsContainer.
    this.dotsContainer = questionsIndicatorLayout;
    this.navigationBar = navigationBar;
    this.tabScroller = tabScroller;
    this.viewPager = viewPager;
  }

  public abstract void setSurveyPage(@Nullable SurveyPage surveyPage);

  public abstract void setCurrentPage(int currentPage);

  public abstract void setSurvey(@Nullable DsApiSurveyWithAnswers survey);

  /**
   * Returns the field as it stands, which is 0 if it was never assigned.
   */
  public int getCurrentPage() {
    return currentPage;
  }

  @Nullable
  public DsApiSurveyWithAnswers getSurvey() {
    return survey;
  }

  @NonNull
  public static FragmentSurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyQuestionsBinding>inflateInternal(inflater, R.layout.fragment_survey_questions, root, attachToRoot, component);
  }
}
