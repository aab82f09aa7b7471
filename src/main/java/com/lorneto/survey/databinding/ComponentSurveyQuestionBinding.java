/*
 * Binds the component_survey_question layout, giving typed access to a number label, a question
 * label and a RecyclerView for the answers. inflate creates the tree and hands it to bind, which
 * checks the three children in order and builds the binding only when all exist, otherwise
 * throwing with the first missing id.
 */
package com.lorneto.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.survey.R;

public final class ComponentSurveyQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQuest;

  /**
   * Keeps plain references to the supplied views; no lookup or validation happens here.
   */
  public ComponentSurveyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvNumber, @NonNull TextView tvQuest) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.tvNumber = tvNumber;
    this.tvQuest = tvQuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the result is the inflated root itself; a true flag
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSurveyQuestionBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported by the error below.
    int id;
    // Lookups run in the order rv_answer, tv_number, tv_quest, so if tv_number and tv_quest are
    // both absent the error names tv_number.
    missingId: {
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, R.id.rv_answer);
      if (rvAnswer == null) {
        id = R.id.rv_answer;
        break missingId;
      }

      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (tvNumber == null) {
        id = R.id.tv_number;
        break missingId;
      }

      TextView tvQuest = ViewBindings.findChildViewById(rootView, R.id.tv_quest);
      if (tvQuest == null) {
        id = R.id.tv_quest;
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException.
      return new ComponentSurveyQuestionBinding((ConstraintLayout) rootView, rvAnswer, tvNumber,
          tvQuest);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
