/*
 * Binds the fragment_setting layout, whose root is a RelativeLayout, to typed fields. One of those
 * fields is itself a binding for a nested toolbar view. inflate produces the view tree and passes
 * its root to bind. bind resolves each child id in a fixed order, hands the toolbar view to
 * ToolbarBinding.bind, and creates the instance only after all fourteen children are found. A
 * missing id ends binding with a NullPointerException that names it.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ImageView ivBannerKodeSakti;

  /**
   * Holds the nested binding built from the view under layoutToolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout lineBtnLogout;

  @NonNull
  public final LinearProgressIndicator lineProgress;

  @NonNull
  public final ConstraintLayout lytMission;

  /**
   * bind requires all five RecyclerViews, so the layout must contain each of rvAccount,
   * rv_mission, rvSupport, rvSupportCinta and rvSupportMitra.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final RecyclerView rvSupportCinta;

  @NonNull
  public final RecyclerView rvSupportMitra;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * The toolbar is taken as a ToolbarBinding, so anyone building this by hand must bind that view
   * first. The references are stored without checks.
   */
  public FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImage,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull ImageView ivBannerKodeSakti,
      @NonNull ToolbarBinding layoutToolbar, @NonNull LinearLayout lineBtnLogout,
      @NonNull LinearProgressIndicator lineProgress, @NonNull ConstraintLayout lytMission,
      @NonNull RecyclerView rvAccount, @NonNull RecyclerView rvMission,
      @NonNull RecyclerView rvSupport, @NonNull RecyclerView rvSupportCinta,
      @NonNull RecyclerView rvSupportMitra, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.info1 = info1;
    this.info2 = info2;
    this.ivBannerKodeSakti = ivBannerKodeSakti;
    this.layoutToolbar = layoutToolbar;
    this.lineBtnLogout = lineBtnLogout;
    this.lineProgress = lineProgress;
    this.lytMission = lytMission;
    this.rvAccount = rvAccount;
    this.rvMission = rvMission;
    this.rvSupport = rvSupport;
    this.rvSupportCinta = rvSupportCinta;
    this.rvSupportMitra = rvSupportMitra;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params and
    // still returns the layout root for bind. The addView below does the attaching only on
    // request.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // cv_image is checked first and tv_app_version last. That order decides which id is reported
      // when more than one is absent, and id is set before each lookup so a break keeps the right
      // value.
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.iv_banner_kode_sakti;
      ImageView ivBannerKodeSakti = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerKodeSakti == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // This lookup takes a plain View, because the views inside it are resolved by
      // ToolbarBinding.bind and not here.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so anything ToolbarBinding.bind throws
      // surfaces ahead of a missing line_btn_logout or any later id.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.line_btn_logout;
      LinearLayout lineBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnLogout == null) {
        break missingId;
      }

      id = R.id.line_progress;
      LinearProgressIndicator lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.lyt_mission;
      ConstraintLayout lytMission = ViewBindings.findChildViewById(rootView, id);
      if (lytMission == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, for example rvAccount beside rv_mission. Each must
      // match the layout exactly as written here.
      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_mission;
      RecyclerView rvMission = ViewBindings.findChildViewById(rootView, id);
      if (rvMission == null) {
        break missingId;
      }

      id = R.id.rvSupport;
      RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSupport == null) {
        break missingId;
      }

      id = R.id.rvSupportCinta;
      RecyclerView rvSupportCinta = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportCinta == null) {
        break missingId;
      }

      id = R.id.rvSupportMitra;
      RecyclerView rvSupportMitra = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportMitra == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class throws a
      // ClassCastException even when every child is present.
      return new FragmentSettingBinding((RelativeLayout) rootView, cvImage, info1, info2,
          ivBannerKodeSakti, binding_layoutToolbar, lineBtnLogout, lineProgress, lytMission,
          rvAccount, rvMission, rvSupport, rvSupportCinta, rvSupportMitra, tvAppVersion);
    }
    // Only reached after a break. The message gives the resource name of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
