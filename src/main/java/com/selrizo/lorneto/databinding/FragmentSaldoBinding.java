/*
 * Holds typed references to the views of the fragment_saldo layout so callers reach each one
 * through a field instead of searching by id every time. The inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind looks up every child by id in a fixed
 * order and then calls the constructor, or throws naming the first id it could not find. getRoot
 * hands back the root given to bind, and every field is final and set only by the constructor, so
 * one instance stays tied to one inflated tree.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Each instance belongs to a single inflated tree, and a fresh tree needs a new call to inflate or
 * bind rather than reuse of an old binding.
 */
public final class FragmentSaldoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot, so the layout's top
   * element must be a ConstraintLayout or that cast throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBonusPoin;

  @NonNull
  public final ConstraintLayout clBtnTarikPoin;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clKlaim;

  @NonNull
  public final ConstraintLayout clPoin;

  @NonNull
  public final ConstraintLayout clPoin2;

  @NonNull
  public final ConstraintLayout clSubhead;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final MaterialCardView cvKlaimMagicCode;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadgeSoon;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view under iv_banner must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ImageView ivInfoBp;

  @NonNull
  public final ImageView ivInfoTotalPoin;

  @NonNull
  public final LinearLayout lineLabelBp;

  @NonNull
  public final LinearLayout lineLabelMyPoin;

  @NonNull
  public final LinearLayout lineLabelTunai;

  @NonNull
  public final LinearLayout linePoinHead;

  @NonNull
  public final MaterialButton mbKlaimMagicCode;

  @NonNull
  public final MaterialButton mbTarikPoin;

  @NonNull
  public final MaterialButton mbUsePoin;

  @NonNull
  public final ProgressBar pbBonusPoin;

  @NonNull
  public final ShimmerFrameLayout sflInfoPoin;

  @NonNull
  public final ShimmerFrameLayout sflInfoSaldo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelUseWhenOrder;

  @NonNull
  public final TextView tvPoin2;

  @NonNull
  public final TextView tvPoinBonus;

  @NonNull
  public final TextView tvSaldo;

  @NonNull
  public final TextView tvTitleBonusPoin;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references exactly as given and does no lookup or null check of its own; bind is
   * the path that confirms each view exists before calling it, and its argument list must follow
   * this parameter order, because many parameters share a type and a swap would still compile.
   */
  public FragmentSaldoBinding(ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clBonusPoin,
      @NonNull ConstraintLayout clBtnTarikPoin, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clKlaim, @NonNull ConstraintLayout clPoin,
      @NonNull ConstraintLayout clPoin2, @NonNull ConstraintLayout clSubhead,
      @NonNull CardView cvBanner, @NonNull MaterialCardView cvKlaimMagicCode,
      @NonNull ImageView icInfo, @NonNull TextView info1, @NonNull ImageView ivBack,
      @NonNull ImageView ivBadgeSoon, @NonNull AppCompatImageView ivBanner,
      @NonNull ImageView ivInfoBp, @NonNull ImageView ivInfoTotalPoin,
      @NonNull LinearLayout lineLabelBp, @NonNull LinearLayout lineLabelMyPoin,
      @NonNull LinearLayout lineLabelTunai, @NonNull LinearLayout linePoinHead,
      @NonNull MaterialButton mbKlaimMagicCode, @NonNull MaterialButton mbTarikPoin,
      @NonNull MaterialButton mbUsePoin, @NonNull ProgressBar pbBonusPoin,
      @NonNull ShimmerFrameLayout sflInfoPoin, @NonNull ShimmerFrameLayout sflInfoSaldo,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvLabelUseWhenOrder, @NonNull TextView tvPoin2, @NonNull TextView tvPoinBonus,
      @NonNull TextView tvSaldo, @NonNull TextView tvTitleBonusPoin,
      @NonNull TextView tvTitleToolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.clBonusPoin = clBonusPoin;
    this.clBtnTarikPoin = clBtnTarikPoin;
    this.clHead = clHead;
    this.clKlaim = clKlaim;
    this.clPoin = clPoin;
    this.clPoin2 = clPoin2;
    this.clSubhead = clSubhead;
    this.cvBanner = cvBanner;
    this.cvKlaimMagicCode = cvKlaimMagicCode;
    this.icInfo = icInfo;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.ivBadgeSoon = ivBadgeSoon;
    this.ivBanner = ivBanner;
    this.ivInfoBp = ivInfoBp;
    this.ivInfoTotalPoin = ivInfoTotalPoin;
    this.lineLabelBp = lineLabelBp;
    this.lineLabelMyPoin = lineLabelMyPoin;
    this.lineLabelTunai = lineLabelTunai;
    this.linePoinHead = linePoinHead;
    this.mbKlaimMagicCode = mbKlaimMagicCode;
    this.mbTarikPoin = mbTarikPoin;
    this.mbUsePoin = mbUsePoin;
    this.pbBonusPoin = pbBonusPoin;
    this.sflInfoPoin = sflInfoPoin;
    this.sflInfoSaldo = sflInfoSaldo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvLabelUseWhenOrder = tvLabelUseWhenOrder;
    this.tvPoin2 = tvPoin2;
    this.tvPoinBonus = tvPoinBonus;
    this.tvSaldo = tvSaldo;
    this.tvTitleBonusPoin = tvTitleBonusPoin;
    this.tvTitleToolbar = tvTitleToolbar;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object that was passed to bind,
   * on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated unattached and the root's layout
    // parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the layout's own root when attaching, and bind needs the layout root to search it and
    // cast it.
    View root = inflater.inflate(R.layout.fragment_saldo, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly here; the
    // root is added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a binding, or throws naming the first
   * missing id; rootView must be the top view of the fragment_saldo layout or an equivalent tree.
   */
  @NonNull
  public static FragmentSaldoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, so the return is reached only
    // after every lookup succeeds; the order of lookups decides which id is reported when several
    // are missing, e.g. if cl_banner is found but cl_bonus_poin is not, id holds
    // R.id.cl_bonus_poin at the break.
    missingId: {
      id = R.id.cl_banner;
      // findChildViewById searches the descendants of rootView for the id, and its result type
      // comes from the variable it is assigned to, so a view of another class under this id raises
      // ClassCastException here rather than taking the missing-view path.
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_bonus_poin;
      ConstraintLayout clBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (clBonusPoin == null) {
        break missingId;
      }

      id = R.id.cl_btn_tarik_poin;
      ConstraintLayout clBtnTarikPoin = ViewBindings.findChildViewById(rootView, id);
      if (clBtnTarikPoin == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_klaim;
      ConstraintLayout clKlaim = ViewBindings.findChildViewById(rootView, id);
      if (clKlaim == null) {
        break missingId;
      }

      id = R.id.cl_poin;
      ConstraintLayout clPoin = ViewBindings.findChildViewById(rootView, id);
      if (clPoin == null) {
        break missingId;
      }

      id = R.id.cl_poin_2;
      ConstraintLayout clPoin2 = ViewBindings.findChildViewById(rootView, id);
      if (clPoin2 == null) {
        break missingId;
      }

      id = R.id.cl_subhead;
      ConstraintLayout clSubhead = ViewBindings.findChildViewById(rootView, id);
      if (clSubhead == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.cv_klaim_magic_code;
      MaterialCardView cvKlaimMagicCode = ViewBindings.findChildViewById(rootView, id);
      if (cvKlaimMagicCode == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      // Ids are matched exactly as written in the layout, which is why info1 here and the
      // camelCase ivBack and tvTitleToolbar below sit beside snake_case ids; renaming an id in the
      // layout requires the same change in this lookup.
      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_badge_soon;
      ImageView ivBadgeSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeSoon == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_info_bp;
      ImageView ivInfoBp = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBp == null) {
        break missingId;
      }

      id = R.id.iv_info_total_poin;
      ImageView ivInfoTotalPoin = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTotalPoin == null) {
        break missingId;
      }

      id = R.id.line_label_bp;
      LinearLayout lineLabelBp = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelBp == null) {
        break missingId;
      }

      id = R.id.line_label_my_poin;
      LinearLayout lineLabelMyPoin = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelMyPoin == null) {
        break missingId;
      }

      id = R.id.line_label_tunai;
      LinearLayout lineLabelTunai = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelTunai == null) {
        break missingId;
      }

      id = R.id.line_poin_head;
      LinearLayout linePoinHead = ViewBindings.findChildViewById(rootView, id);
      if (linePoinHead == null) {
        break missingId;
      }

      id = R.id.mb_klaim_magic_code;
      MaterialButton mbKlaimMagicCode = ViewBindings.findChildViewById(rootView, id);
      if (mbKlaimMagicCode == null) {
        break missingId;
      }

      id = R.id.mb_tarik_poin;
      MaterialButton mbTarikPoin = ViewBindings.findChildViewById(rootView, id);
      if (mbTarikPoin == null) {
        break missingId;
      }

      id = R.id.mb_use_poin;
      MaterialButton mbUsePoin = ViewBindings.findChildViewById(rootView, id);
      if (mbUsePoin == null) {
        break missingId;
      }

      id = R.id.pb_bonus_poin;
      ProgressBar pbBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (pbBonusPoin == null) {
        break missingId;
      }

      id = R.id.sfl_info_poin;
      ShimmerFrameLayout sflInfoPoin = ViewBindings.findChildViewById(rootView, id);
      if (sflInfoPoin == null) {
        break missingId;
      }

      id = R.id.sfl_info_saldo;
      ShimmerFrameLayout sflInfoSaldo = ViewBindings.findChildViewById(rootView, id);
      if (sflInfoSaldo == null) {
        break missingId;
      }

      // The tab layout and the pager are only looked up here; nothing in this class links them, so
      // any connection between them is made by the code that uses the binding.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label_use_when_order;
      TextView tvLabelUseWhenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUseWhenOrder == null) {
        break missingId;
      }

      id = R.id.tv_poin_2;
      TextView tvPoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoin2 == null) {
        break missingId;
      }

      id = R.id.tv_poin_bonus;
      TextView tvPoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvPoinBonus == null) {
        break missingId;
      }

      id = R.id.tv_saldo;
      TextView tvSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldo == null) {
        break missingId;
      }

      id = R.id.tv_title_bonus_poin;
      TextView tvTitleBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBonusPoin == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Last lookup; only when this one also succeeds does control fall through to the constructor
      // call.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView is reached only after all lookups pass, so a root of the wrong type
      // is reported as ClassCastException even when every child id is present.
      return new FragmentSaldoBinding((ConstraintLayout) rootView, clBanner, clBonusPoin,
          clBtnTarikPoin, clHead, clKlaim, clPoin, clPoin2, clSubhead, cvBanner, cvKlaimMagicCode,
          icInfo, info1, ivBack, ivBadgeSoon, ivBanner, ivInfoBp, ivInfoTotalPoin, lineLabelBp,
          lineLabelMyPoin, lineLabelTunai, linePoinHead, mbKlaimMagicCode, mbTarikPoin, mbUsePoin,
          pbBonusPoin, sflInfoPoin, sflInfoSaldo, tabLayout, toolbar, tvLabelUseWhenOrder, tvPoin2,
          tvPoinBonus, tvSaldo, tvTitleBonusPoin, tvTitleToolbar, viewPager);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form, for example com.selrizo.lorneto:id/tab_layout when
    // tab_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller of bind or inflate either gets a fully
    // populated binding or an exception whose message names the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
