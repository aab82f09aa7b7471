/*
 * Binds the fragment_survey layout, whose root is a RelativeLayout holding a back image, a send
 * button, the survey RecyclerView, a toolbar and two title labels. The inflate overloads create
 * the view tree and delegate to bind, which checks the six children in a fixed order and returns
 * the binding only when all are found. A missing child stops the checks at once and raises an
 * exception naming that child's id.
 */
package com.lorneto.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.survey.R;

public final class FragmentSurveyBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton mbSendSurvey;

  @NonNull
  public final RecyclerView rvSurvey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSurvey;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Only stores the references; bind is what guarantees every argument came from the layout.
   */
  public FragmentSurveyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull MaterialButton mbSendSurvey, @NonNull RecyclerView rvSurvey,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleSurvey,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mbSendSurvey = mbSendSurvey;
    this.rvSurvey = rvSurvey;
    this.toolbar = toolbar;
    this.tvTitleSurvey = tvTitleSurvey;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching here would make inflate return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported by the error below.
    int id;
    // The first failed lookup records its id and leaves the block; for example, with toolbar and
    // tvTitleToolbar both missing, toolbar is reported because it is checked fourth and
    // tvTitleToolbar last.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }

      MaterialButton mbSendSurvey = ViewBindings.findChildViewById(rootView, R.id.mb_send_survey);
      if (mbSendSurvey == null) {
        id = R.id.mb_send_survey;
        break missingId;
      }

      RecyclerView rvSurvey = ViewBindings.findChildViewById(rootView, R.id.rv_survey);
      if (rvSurvey == null) {
        id = R.id.rv_survey;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView tvTitleSurvey = ViewBindings.findChildViewById(rootView, R.id.tv_title_survey);
      if (tvTitleSurvey == null) {
        id = R.id.tv_title_survey;
        break missingId;
      }

      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, R.id.tvTitleToolbar);
      if (tvTitleToolbar == null) {
        id = R.id.tvTitleToolbar;
        break missingId;
      }

      // The cast comes after all six lookups, so a non-RelativeLayout root surfaces as
      // ClassCastException only when every child exists.
      return new FragmentSurveyBinding((RelativeLayout) rootView, ivBack, mbSendSurvey, rvSurvey,
          toolbar, tvTitleSurvey, tvTitleToolbar);
    }
    // Converts the recorded id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
