/*
 * Binds the component_survey_answer layout, exposing a checkbox, a radio button, a text field and
 * a text-input layout as typed fields. The inflate overloads create the view tree and delegate to
 * bind, which looks up all four children in a fixed order and either builds the binding or throws
 * naming the first absent id. Because the root is cast only after every lookup succeeds, a missing
 * child is reported ahead of a wrong root type.
 */
package com.lorneto.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.survey.R;

public final class ComponentSurveyAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final RadioButton rbAnswer;

  @NonNull
  public final TextInputEditText tieSingleAnswer;

  @NonNull
  public final TextInputLayout tilFreeInput;

  /**
   * Stores the given views without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public ComponentSurveyAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAnswer, @NonNull RadioButton rbAnswer,
      @NonNull TextInputEditText tieSingleAnswer, @NonNull TextInputLayout tilFreeInput) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
    this.rbAnswer = rbAnswer;
    this.tieSingleAnswer = tieSingleAnswer;
    this.tilFreeInput = tilFreeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ComponentSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not the parent; the
    // parent is only used for layout parameters.
    View root = inflater.inflate(R.layout.component_survey_answer, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSurveyAnswerBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported by the error below.
    int id;
    // Each failed lookup sets id and leaves the block, skipping the return; with both cb_answer
    // and til_free_input absent, the message names cb_answer because it is checked first.
    missingId: {
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, R.id.cb_answer);
      if (cbAnswer == null) {
        id = R.id.cb_answer;
        break missingId;
      }

      RadioButton rbAnswer = ViewBindings.findChildViewById(rootView, R.id.rb_answer);
      if (rbAnswer == null) {
        id = R.id.rb_answer;
        break missingId;
      }

      TextInputEditText tieSingleAnswer = ViewBindings.findChildViewById(rootView, R.id.tie_single_answer);
      if (tieSingleAnswer == null) {
        id = R.id.tie_single_answer;
        break missingId;
      }

      TextInputLayout tilFreeInput = ViewBindings.findChildViewById(rootView, R.id.til_free_input);
      if (tilFreeInput == null) {
        id = R.id.til_free_input;
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new ComponentSurveyAnswerBinding((ConstraintLayout) rootView, cbAnswer, rbAnswer,
          tieSingleAnswer, tilFreeInput);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
