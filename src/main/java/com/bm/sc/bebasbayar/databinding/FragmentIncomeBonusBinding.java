/*
 * Wraps the inflated fragment_income_bonus layout in an object whose public final fields hold its
 * 24 required child views and the FrameLayout root, so callers reach each view through a field
 * instead of an ID lookup. Control enters through either inflate overload, which inflates the
 * layout and passes the root to bind, or straight through bind for a view tree that already
 * exists. bind finds every required child and calls the constructor only when all are present. A
 * missing child ends the call with an exception, so no partly filled instance is ever returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentIncomeBonusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as FrameLayout because bind casts the view it receives to
   * that type; getRoot returns this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnKoinAjakTeman;

  @NonNull
  public final Button btnKoinAjakTemanEmpty;

  @NonNull
  public final TextView btnKoinAjakUpgradeEmpty;

  @NonNull
  public final TextView btnKoinAjakUpgradePromo;

  /**
   * The card and text views for each redeem entry are looked up by separate IDs, so either one can
   * be missing on its own; bind requires both.
   */
  @NonNull
  public final CardView cvBlackKoinRedeem;

  @NonNull
  public final CardView cvBlueKoinRedeem;

  @NonNull
  public final ImageView ivImageIncomeBonus;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineDetailReportPerolehan;

  @NonNull
  public final LinearLayout lineDetailReportRedeem;

  @NonNull
  public final LinearLayout lineEmptyKoin;

  @NonNull
  public final LinearLayout lineInfoKoin;

  @NonNull
  public final LinearLayout linePromoKoin;

  @NonNull
  public final LinearLayout lineReportKoin;

  @NonNull
  public final LinearLayout lineVisibleKoin;

  @NonNull
  public final NestedScrollView nsNested;

  /**
   * Only the reference is stored; the binding sets no adapter, so the caller must attach one
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvReportSummaryKoin;

  @NonNull
  public final TextView tvBlackKoinRedeem;

  @NonNull
  public final TextView tvBlueKoinRedeem;

  @NonNull
  public final TextView tvBtnJualBeliKoin;

  @NonNull
  public final TextView tvKoinBlack;

  @NonNull
  public final TextView tvKoinBlue;

  @NonNull
  public final TextView tvKoinContentPromo;

  /**
   * Held like any other child; the binding only stores the reference and does not configure the
   * WebView or load anything into it.
   */
  @NonNull
  public final WebView wvKoin;

  public FragmentIncomeBonusBinding(@NonNull FrameLayout rootView, @NonNull Button btnKoinAjakTeman,
      @NonNull Button btnKoinAjakTemanEmpty, @NonNull TextView btnKoinAjakUpgradeEmpty,
      @NonNull TextView btnKoinAjakUpgradePromo, @NonNull CardView cvBlackKoinRedeem,
      @NonNull CardView cvBlueKoinRedeem, @NonNull ImageView ivImageIncomeBonus,
      @NonNull LinearLayout line1, @NonNull LinearLayout lineDetailReportPerolehan,
      @NonNull LinearLayout lineDetailReportRedeem, @NonNull LinearLayout lineEmptyKoin,
      @NonNull LinearLayout lineInfoKoin, @NonNull LinearLayout linePromoKoin,
      @NonNull LinearLayout lineReportKoin, @NonNull LinearLayout lineVisibleKoin,
      @NonNull NestedScrollView nsNested, @NonNull RecyclerView rvReportSummaryKoin,
      @NonNull TextView tvBlackKoinRedeem, @NonNull TextView tvBlueKoinRedeem,
      @NonNull TextView tvBtnJualBeliKoin, @NonNull TextView tvKoinBlack,
      @NonNull TextView tvKoinBlue, @NonNull TextView tvKoinContentPromo, @NonNull WebView wvKoin) {
    this.rootView = rootView;
    this.btnKoinAjakTeman = btnKoinAjakTeman;
    this.btnKoinAjakTemanEmpty = btnKoinAjakTemanEmpty;
    this.btnKoinAjakUpgradeEmpty = btnKoinAjakUpgradeEmpty;
    this.btnKoinAjakUpgradePromo = btnKoinAjakUpgradePromo;
    this.cvBlackKoinRedeem = cvBlackKoinRedeem;
    this.cvBlueKoinRedeem = cvBlueKoinRedeem;
    this.ivImageIncomeBonus = ivImageIncomeBonus;
    this.line1 = line1;
    this.lineDetailReportPerolehan = lineDetailReportPerolehan;
    this.lineDetailReportRedeem = lineDetailReportRedeem;
    this.lineEmptyKoin = lineEmptyKoin;
    this.lineInfoKoin = lineInfoKoin;
    this.linePromoKoin = linePromoKoin;
    this.lineReportKoin = lineReportKoin;
    this.lineVisibleKoin = lineVisibleKoin;
    this.nsNested = nsNested;
    this.rvReportSummaryKoin = rvReportSummaryKoin;
    this.tvBlackKoinRedeem = tvBlackKoinRedeem;
    this.tvBlueKoinRedeem = tvBlueKoinRedeem;
    this.tvBtnJualBeliKoin = tvBtnJualBeliKoin;
    this.tvKoinBlack = tvKoinBlack;
    this.tvKoinBlue = tvKoinBlue;
    this.tvKoinContentPromo = tvKoinContentPromo;
    this.wvKoin = wvKoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received, not a copy, so changes made through it affect the
    // displayed tree.
    return rootView;
  }

  @NonNull
  public static FragmentIncomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to turn them into
    // layout params; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but always with attachToRoot false, so layout params are built
    // from parent while this method decides on adding. When attachToParent is true the root is
    // added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_income_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child still throws even though the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out and is reported by ID.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block with id still holding
    // the ID just tried. The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.btn_koin_ajak_teman;
      // The checks run in field order, so when several views are missing only the first one in
      // this sequence is reported.
      Button btnKoinAjakTeman = ViewBindings.findChildViewById(rootView, id);
      if (btnKoinAjakTeman == null) {
        break missingId;
      }

      id = R.id.btn_koin_ajak_teman_empty;
      Button btnKoinAjakTemanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnKoinAjakTemanEmpty == null) {
        break missingId;
      }

      id = R.id.btn_koin_ajak_upgrade_empty;
      TextView btnKoinAjakUpgradeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnKoinAjakUpgradeEmpty == null) {
        break missingId;
      }

      id = R.id.btn_koin_ajak_upgrade_promo;
      TextView btnKoinAjakUpgradePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnKoinAjakUpgradePromo == null) {
        break missingId;
      }

      id = R.id.cv_black_koin_redeem;
      CardView cvBlackKoinRedeem = ViewBindings.findChildViewById(rootView, id);
      if (cvBlackKoinRedeem == null) {
        break missingId;
      }

      id = R.id.cv_blue_koin_redeem;
      CardView cvBlueKoinRedeem = ViewBindings.findChildViewById(rootView, id);
      if (cvBlueKoinRedeem == null) {
        break missingId;
      }

      id = R.id.iv_image_income_bonus;
      ImageView ivImageIncomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIncomeBonus == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_detail_report_perolehan;
      LinearLayout lineDetailReportPerolehan = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailReportPerolehan == null) {
        break missingId;
      }

      id = R.id.line_detail_report_redeem;
      LinearLayout lineDetailReportRedeem = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailReportRedeem == null) {
        break missingId;
      }

      id = R.id.line_empty_koin;
      LinearLayout lineEmptyKoin = ViewBindings.findChildViewById(rootView, id);
      if (lineEmptyKoin == null) {
        break missingId;
      }

      id = R.id.line_info_koin;
      LinearLayout lineInfoKoin = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoKoin == null) {
        break missingId;
      }

      id = R.id.line_promo_koin;
      LinearLayout linePromoKoin = ViewBindings.findChildViewById(rootView, id);
      if (linePromoKoin == null) {
        break missingId;
      }

      id = R.id.line_report_koin;
      LinearLayout lineReportKoin = ViewBindings.findChildViewById(rootView, id);
      if (lineReportKoin == null) {
        break missingId;
      }

      id = R.id.line_visible_koin;
      LinearLayout lineVisibleKoin = ViewBindings.findChildViewById(rootView, id);
      if (lineVisibleKoin == null) {
        break missingId;
      }

      id = R.id.ns_nested;
      NestedScrollView nsNested = ViewBindings.findChildViewById(rootView, id);
      if (nsNested == null) {
        break missingId;
      }

      id = R.id.rv_report_summary_koin;
      RecyclerView rvReportSummaryKoin = ViewBindings.findChildViewById(rootView, id);
      if (rvReportSummaryKoin == null) {
        break missingId;
      }

      id = R.id.tv_black_koin_redeem;
      TextView tvBlackKoinRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackKoinRedeem == null) {
        break missingId;
      }

      id = R.id.tv_blue_koin_redeem;
      TextView tvBlueKoinRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueKoinRedeem == null) {
        break missingId;
      }

      id = R.id.tv_btn_jual_beli_koin;
      TextView tvBtnJualBeliKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnJualBeliKoin == null) {
        break missingId;
      }

      id = R.id.tv_koin_black;
      TextView tvKoinBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinBlack == null) {
        break missingId;
      }

      id = R.id.tv_koin_blue;
      // Example: if every earlier lookup succeeds but R.id.tv_koin_blue is absent, the break
      // leaves id equal to R.id.tv_koin_blue and the exception message names that entry.
      TextView tvKoinBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinBlue == null) {
        break missingId;
      }

      id = R.id.tv_koin_content_promo;
      TextView tvKoinContentPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinContentPromo == null) {
        break missingId;
      }

      id = R.id.wv_koin;
      WebView wvKoin = ViewBindings.findChildViewById(rootView, id);
      if (wvKoin == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout, even when every child was found.
      return new FragmentIncomeBonusBinding((FrameLayout) rootView, btnKoinAjakTeman,
          btnKoinAjakTemanEmpty, btnKoinAjakUpgradeEmpty, btnKoinAjakUpgradePromo,
          cvBlackKoinRedeem, cvBlueKoinRedeem, ivImageIncomeBonus, line1, lineDetailReportPerolehan,
          lineDetailReportRedeem, lineEmptyKoin, lineInfoKoin, linePromoKoin, lineReportKoin,
          lineVisibleKoin, nsNested, rvReportSummaryKoin, tvBlackKoinRedeem, tvBlueKoinRedeem,
          tvBtnJualBeliKoin, tvKoinBlack, tvKoinBlue, tvKoinContentPromo, wvKoin);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name, with package, type and entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull fields. Nothing is returned for a layout that
    // has only some of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
