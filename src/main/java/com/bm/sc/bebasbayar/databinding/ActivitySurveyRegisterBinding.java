/*
 * Binds the views of the activity_survey_register layout, a ScrollView root, to typed final
 * fields. Inflation and direct binding both reach bind. bind looks up eighteen children in a fixed
 * order, takes the main container straight from the root, and throws naming the first child
 * missing. Because mainContainer is the root itself, the rootView and mainContainer fields refer
 * to the same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivitySurveyRegisterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as plain View, so the layout may declare any view type under this id and the lookup
   * still matches.
   */
  @NonNull
  public final View action1;

  @NonNull
  public final View action2;

  @NonNull
  public final View action3;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgSurvey;

  @NonNull
  public final ImageView imgSurveySmall;

  /**
   * Same object as rootView, which bind assigns directly rather than by lookup.
   */
  @NonNull
  public final ScrollView mainContainer;

  @NonNull
  public final RelativeLayout option1;

  @NonNull
  public final RelativeLayout option2;

  @NonNull
  public final RelativeLayout option3;

  /**
   * Plain View as well, so no cast to a narrower widget type is needed.
   */
  @NonNull
  public final View phoneDivider;

  @NonNull
  public final ImageView phoneIc;

  @NonNull
  public final RelativeLayout phoneInputContainer;

  @NonNull
  public final TextView phoneInputInfo;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phonePrefix;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the field order here and at the call in bind. Several parameters
   * share a type, so swapping two of them would still compile but bind the wrong views.
   */
  public ActivitySurveyRegisterBinding(@NonNull ScrollView rootView, @NonNull View action1,
      @NonNull View action2, @NonNull View action3, @NonNull Button btnConfirm,
      @NonNull ImageView close, @NonNull ImageView imgSurvey, @NonNull ImageView imgSurveySmall,
      @NonNull ScrollView mainContainer, @NonNull RelativeLayout option1,
      @NonNull RelativeLayout option2, @NonNull RelativeLayout option3,
      @NonNull View phoneDivider, @NonNull ImageView phoneIc,
      @NonNull RelativeLayout phoneInputContainer, @NonNull TextView phoneInputInfo,
      @NonNull EditText phoneNumber, @NonNull TextView phonePrefix, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.imgSurvey = imgSurvey;
    this.imgSurveySmall = imgSurveySmall;
    this.mainContainer = mainContainer;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.phoneDivider = phoneDivider;
    this.phoneIc = phoneIc;
    this.phoneInputContainer = phoneInputContainer;
    this.phoneInputInfo = phoneInputInfo;
    this.phoneNumber = phoneNumber;
    this.phonePrefix = phonePrefix;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated ScrollView and is never the parent, because attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_survey_register, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be given, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup reports this id if the root is not a ViewGroup, since the child search
      // then finds nothing.
      id = R.ViewIds.action1;
      View action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.ViewIds.action2;
      View action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.ViewIds.action3;
      View action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.ViewIds.img_survey;
      ImageView imgSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgSurvey == null) {
        break missingId;
      }

      // If this view is missing, the options and phone views after it are never looked up.
      id = R.ViewIds.img_survey_small;
      ImageView imgSurveySmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSurveySmall == null) {
        break missingId;
      }

      // The root view itself is the main container.
      ScrollView mainContainer = (ScrollView) rootView;

      // The container step above needs no lookup and cannot fail. The next possible failure is
      // this lookup, so a missing option1 is reported right after the image checks.
      id = R.ViewIds.option1;
      RelativeLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.ViewIds.option2;
      RelativeLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.ViewIds.option3;
      RelativeLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      // Like the action views, this accepts any view type because it is looked up as a View.
      id = R.ViewIds.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.ViewIds.phone_ic;
      ImageView phoneIc = ViewBindings.findChildViewById(rootView, id);
      if (phoneIc == null) {
        break missingId;
      }

      id = R.ViewIds.phone_input_container;
      RelativeLayout phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = R.ViewIds.phone_input_info;
      TextView phoneInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputInfo == null) {
        break missingId;
      }

      // The EditText type only holds if the lookup result is an EditText, or the assignment from
      // the generic lookup fails at runtime.
      id = R.ViewIds.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.ViewIds.phone_prefix;
      TextView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all eighteen children were found.
      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast is already done once for mainContainer. Repeating it here passes the
      // same root as rootView.
      return new ActivitySurveyRegisterBinding((ScrollView) rootView, action1, action2, action3,
          btnConfirm, close, imgSurvey, imgSurveySmall, mainContainer, option1, option2, option3,
          phoneDivider, phoneIc, phoneInputContainer, phoneInputInfo, phoneNumber, phonePrefix,
          subtitle, title);
    }
    // id holds the last assigned lookup id, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
