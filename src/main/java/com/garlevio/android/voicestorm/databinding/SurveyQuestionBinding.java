/*
 * Exposes the views for one survey question and holds the question those views are bound to. The
 * views are an options list, a free-text answer field, a prompt, and a seek bar with left, right
 * and value labels. A concrete subclass implements setQuestion, and inflation goes through
 * inflateInternal with survey_question_layout, using either the default or a given binding
 * component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.survey.NoInitialValueSeekBar;
import com.garlevio.dsapi.v1.type.DsApiQuestionWithOptions;
import com.garlevio.enterprise.sutter.R;

public abstract class SurveyQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final DsTextView prompt;

  @NonNull
  public final DsTextView leftLabel;

  @NonNull
  public final DsTextView rightLabel;

  @NonNull
  public final DsTextView valueText;

  /**
   * NoInitialValueSeekBar is typed here directly, so callers reach its own API without casting.
   */
  @NonNull
  public final NoInitialValueSeekBar seekBar;

  /**
   * Null until assigned; setQuestion accepts null.
   */
  @Bindable
  protected DsApiQuestionWithOptions question;

  /**
   * Stores all seven view references in the order received; none are null-checked here.
   */
  protected SurveyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionsList, EditText answerInput, DsTextView prompt, DsTextView leftLabel,
      DsTextView rightLabel, DsTextView valueText, NoInitialValueSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsList = optionsList;
    this.answerInput = answerInput;
    this.prompt = prompt;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.valueText = valueText;
    this.seekBar = seekBar;
  }

  public abstract void setQuestion(@Nullable DsApiQuestionWithOptions question);

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for survey_question_layout being a subclass of this
    // type.
    return (SurveyQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.survey_question_layout, root, attachToRoot, component);
  }
}
