/*
 * Wraps the component_info_tarik_bonusmu layout, whose root is a MaterialCardView holding a
 * MaterialButton and a title text view. The card is exposed twice, as rootView and as
 * lineTarikBonus, and both fields point to the same object. bind checks the two children in order
 * and builds the binding only when both are present.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ComponentInfoTarikBonusmuBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView lineTarikBonus;

  @NonNull
  public final MaterialButton mbTarikBonusmu;

  @NonNull
  public final TextView tvTitleTarikBonus;

  /**
   * rootView and lineTarikBonus are expected to be the same card, and bind passes the same object
   * for both.
   */
  public ComponentInfoTarikBonusmuBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView lineTarikBonus, @NonNull MaterialButton mbTarikBonusmu,
      @NonNull TextView tvTitleTarikBonus) {
    this.rootView = rootView;
    this.lineTarikBonus = lineTarikBonus;
    this.mbTarikBonusmu = mbTarikBonusmu;
    this.tvTitleTarikBonus = tvTitleTarikBonus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoTarikBonusmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoTarikBonusmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the card is attached to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_info_tarik_bonusmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInfoTarikBonusmuBinding bind(@NonNull View rootView) {
    // The root card itself is the lineTarikBonus view.
    MaterialCardView lineTarikBonus = (MaterialCardView) rootView;

    // The cast above runs before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException, never with the missing-view message.
    int id;
    missingId: {
      // Only two lookups are needed because the card itself is taken from the root. If
      // mb_tarik_bonusmu is absent, tv_title_tarik_bonus is never searched.
      id = R.id.mb_tarik_bonusmu;
      MaterialButton mbTarikBonusmu = ViewBindings.findChildViewById(rootView, id);
      if (mbTarikBonusmu == null) {
        break missingId;
      }

      id = R.id.tv_title_tarik_bonus;
      TextView tvTitleTarikBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTarikBonus == null) {
        break missingId;
      }

      // rootView is cast a second time here; the card is already known to be a MaterialCardView
      // from the earlier cast, so this cannot fail.
      return new ComponentInfoTarikBonusmuBinding((MaterialCardView) rootView, lineTarikBonus,
          mbTarikBonusmu, tvTitleTarikBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
