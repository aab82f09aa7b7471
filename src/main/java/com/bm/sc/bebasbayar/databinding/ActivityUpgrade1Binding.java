/*
 * Binds the activity_upgrade1 layout, whose top view is a ScrollView, to final, typed references
 * for its 28 required child views, among them three CircleProgressBar widgets and two CardView
 * items. inflate builds the tree from the layout and passes it to bind, which can also be called
 * on a tree the caller already has. bind checks the children one at a time in a fixed order. It
 * either returns a complete binding or throws a NullPointerException naming the first missing id,
 * so it never returns a partly filled binding. The constructor sets the fields once, and getRoot
 * hands back the ScrollView.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * Holds one field per required view. Every field is final, so binding a new tree means calling
 * bind again and replacing the whole object.
 */
public final class ActivityUpgrade1Binding implements ViewBinding {
  /**
   * The outermost view. The cast at the end of bind requires it to be a ScrollView, and inflate
   * adds it to a parent only when attachToParent is true.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final TextView btnInfoTrx;

  @NonNull
  public final LinearLayout btnUpgradeContainer;

  @NonNull
  public final TextView buttonDivider;

  /**
   * The generic result of findChildViewById is cast to this class in bind, so a view of another
   * class under cp_transaksi_up1 throws ClassCastException there rather than producing a binding.
   */
  @NonNull
  public final CircleProgressBar cpTransaksiUp1;

  @NonNull
  public final CircleProgressBar cpTransaksiUp2;

  @NonNull
  public final CircleProgressBar cpTransaksiUp3;

  @NonNull
  public final CardView cvLihatDetail;

  @NonNull
  public final CardView cvLihatVoucher;

  @NonNull
  public final TextView infoBoldPrice;

  @NonNull
  public final TextView infoStraightPrice;

  @NonNull
  public final LinearLayout lineInfoPremium;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView tvBtnUpgradeCepat;

  @NonNull
  public final TextView tvBtnUpgradeFree;

  @NonNull
  public final TextView tvSubtitlePremiumActived;

  @NonNull
  public final TextView tvSubtitleTrxUp1;

  @NonNull
  public final TextView tvSubtitleTrxUp2;

  @NonNull
  public final TextView tvSubtitleTrxUp3;

  @NonNull
  public final TextView tvTitlePremiumActived;

  @NonNull
  public final TextView tvTitleTrxUp1;

  @NonNull
  public final TextView tvTitleTrxUp2;

  @NonNull
  public final TextView tvTitleTrxUp3;

  @NonNull
  public final TextView tvUrlPremiumActived;

  @NonNull
  public final TextView upgradeBrowseBtn;

  @NonNull
  public final TextView upgradeSubtitle1;

  @NonNull
  public final TextView upgradeSubtitle2;

  @NonNull
  public final TextView upgradeSubtitle3;

  /**
   * Copies the 29 arguments into the fields in the same order that bind passes them. No argument
   * is null-checked here, so the non-null guarantee on the fields holds only for objects made
   * through bind.
   */
  public ActivityUpgrade1Binding(@NonNull ScrollView rootView, @NonNull TextView benefitTitle,
      @NonNull TextView btnInfoTrx, @NonNull LinearLayout btnUpgradeContainer,
      @NonNull TextView buttonDivider, @NonNull CircleProgressBar cpTransaksiUp1,
      @NonNull CircleProgressBar cpTransaksiUp2, @NonNull CircleProgressBar cpTransaksiUp3,
      @NonNull CardView cvLihatDetail, @NonNull CardView cvLihatVoucher,
      @NonNull TextView infoBoldPrice, @NonNull TextView infoStraightPrice,
      @NonNull LinearLayout lineInfoPremium, @NonNull LinearLayout progressContainer,
      @NonNull TextView tvBtnUpgradeCepat, @NonNull TextView tvBtnUpgradeFree,
      @NonNull TextView tvSubtitlePremiumActived, @NonNull TextView tvSubtitleTrxUp1,
      @NonNull TextView tvSubtitleTrxUp2, @NonNull TextView tvSubtitleTrxUp3,
      @NonNull TextView tvTitlePremiumActived, @NonNull TextView tvTitleTrxUp1,
      @NonNull TextView tvTitleTrxUp2, @NonNull TextView tvTitleTrxUp3,
      @NonNull TextView tvUrlPremiumActived, @NonNull TextView upgradeBrowseBtn,
      @NonNull TextView upgradeSubtitle1, @NonNull TextView upgradeSubtitle2,
      @NonNull TextView upgradeSubtitle3) {
    this.rootView = rootView;
    this.benefitTitle = benefitTitle;
    this.btnInfoTrx = btnInfoTrx;
    this.btnUpgradeContainer = btnUpgradeContainer;
    this.buttonDivider = buttonDivider;
    this.cpTransaksiUp1 = cpTransaksiUp1;
    this.cpTransaksiUp2 = cpTransaksiUp2;
    this.cpTransaksiUp3 = cpTransaksiUp3;
    this.cvLihatDetail = cvLihatDetail;
    this.cvLihatVoucher = cvLihatVoucher;
    this.infoBoldPrice = infoBoldPrice;
    this.infoStraightPrice = infoStraightPrice;
    this.lineInfoPremium = lineInfoPremium;
    this.progressContainer = progressContainer;
    this.tvBtnUpgradeCepat = tvBtnUpgradeCepat;
    this.tvBtnUpgradeFree = tvBtnUpgradeFree;
    this.tvSubtitlePremiumActived = tvSubtitlePremiumActived;
    this.tvSubtitleTrxUp1 = tvSubtitleTrxUp1;
    this.tvSubtitleTrxUp2 = tvSubtitleTrxUp2;
    this.tvSubtitleTrxUp3 = tvSubtitleTrxUp3;
    this.tvTitlePremiumActived = tvTitlePremiumActived;
    this.tvTitleTrxUp1 = tvTitleTrxUp1;
    this.tvTitleTrxUp2 = tvTitleTrxUp2;
    this.tvTitleTrxUp3 = tvTitleTrxUp3;
    this.tvUrlPremiumActived = tvUrlPremiumActived;
    this.upgradeBrowseBtn = upgradeBrowseBtn;
    this.upgradeSubtitle1 = upgradeSubtitle1;
    this.upgradeSubtitle2 = upgradeSubtitle2;
    this.upgradeSubtitle3 = upgradeSubtitle3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to the constructor, meeting ViewBinding with a narrower return
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityUpgrade1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. With no parent to supply layout params,
    // the inflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgrade1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // that parent, while the code below decides whether to add it.
    View root = inflater.inflate(R.layout.activity_upgrade1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws, so callers that ask
      // for attach must pass a group.
      parent.addView(root);
    }
    // Lookups happen after the attach, so if a view is missing, the exception is thrown with root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpgrade1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block whose normal exit is the return at its end. Any break skips that return and
    // falls through to the error path below, with id still holding the failed lookup's id.
    missingId: {
      id = R.ViewIds.benefit_title;
      // Null here means no child or deeper view under rootView has the benefit_title id. The
      // lookup does not consider rootView itself.
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.ViewIds.btn_info_trx;
      TextView btnInfoTrx = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoTrx == null) {
        break missingId;
      }

      id = R.ViewIds.btn_upgrade_container;
      LinearLayout btnUpgradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.button_divider;
      TextView buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      // The three progress bars are checked up1, up2, up3 in turn. If only up2 and up3 are absent,
      // the break happens at up2 and that is the id reported.
      id = R.ViewIds.cp_transaksi_up1;
      CircleProgressBar cpTransaksiUp1 = ViewBindings.findChildViewById(rootView, id);
      if (cpTransaksiUp1 == null) {
        break missingId;
      }

      id = R.ViewIds.cp_transaksi_up2;
      CircleProgressBar cpTransaksiUp2 = ViewBindings.findChildViewById(rootView, id);
      if (cpTransaksiUp2 == null) {
        break missingId;
      }

      id = R.ViewIds.cp_transaksi_up3;
      CircleProgressBar cpTransaksiUp3 = ViewBindings.findChildViewById(rootView, id);
      if (cpTransaksiUp3 == null) {
        break missingId;
      }

      id = R.ViewIds.cv_lihat_detail;
      CardView cvLihatDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvLihatDetail == null) {
        break missingId;
      }

      id = R.ViewIds.cv_lihat_voucher;
      CardView cvLihatVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvLihatVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.info_bold_price;
      TextView infoBoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoBoldPrice == null) {
        break missingId;
      }

      id = R.ViewIds.info_straight_price;
      TextView infoStraightPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoStraightPrice == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_premium;
      LinearLayout lineInfoPremium = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoPremium == null) {
        break missingId;
      }

      id = R.ViewIds.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_upgrade_cepat;
      TextView tvBtnUpgradeCepat = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpgradeCepat == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_upgrade_free;
      TextView tvBtnUpgradeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpgradeFree == null) {
        break missingId;
      }

      // The lookup matches the id exactly as the layout declares it. A view renamed in the layout
      // but not here makes this lookup return null and ends the bind.
      id = R.ViewIds.tv_subtitle_premium_actived;
      TextView tvSubtitlePremiumActived = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePremiumActived == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle_trx_up1;
      TextView tvSubtitleTrxUp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTrxUp1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle_trx_up2;
      TextView tvSubtitleTrxUp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTrxUp2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle_trx_up3;
      TextView tvSubtitleTrxUp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTrxUp3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_premium_actived;
      TextView tvTitlePremiumActived = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePremiumActived == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_trx_up1;
      TextView tvTitleTrxUp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrxUp1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_trx_up2;
      TextView tvTitleTrxUp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrxUp2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_trx_up3;
      TextView tvTitleTrxUp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrxUp3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_url_premium_actived;
      TextView tvUrlPremiumActived = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlPremiumActived == null) {
        break missingId;
      }

      id = R.ViewIds.upgrade_browse_btn;
      TextView upgradeBrowseBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBrowseBtn == null) {
        break missingId;
      }

      id = R.ViewIds.upgrade_subtitle1;
      TextView upgradeSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubtitle1 == null) {
        break missingId;
      }

      id = R.ViewIds.upgrade_subtitle2;
      TextView upgradeSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubtitle2 == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local above is non-null, so the constructor call below
      // never receives a null view.
      id = R.ViewIds.upgrade_subtitle3;
      TextView upgradeSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubtitle3 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 28 children are found. A tree with the right
      // children but another root class therefore fails here with ClassCastException instead of
      // taking the NullPointerException path.
      return new ActivityUpgrade1Binding((ScrollView) rootView, benefitTitle, btnInfoTrx,
          btnUpgradeContainer, buttonDivider, cpTransaksiUp1, cpTransaksiUp2, cpTransaksiUp3,
          cvLihatDetail, cvLihatVoucher, infoBoldPrice, infoStraightPrice, lineInfoPremium,
          progressContainer, tvBtnUpgradeCepat, tvBtnUpgradeFree, tvSubtitlePremiumActived,
          tvSubtitleTrxUp1, tvSubtitleTrxUp2, tvSubtitleTrxUp3, tvTitlePremiumActived,
          tvTitleTrxUp1, tvTitleTrxUp2, tvTitleTrxUp3, tvUrlPremiumActived, upgradeBrowseBtn,
          upgradeSubtitle1, upgradeSubtitle2, upgradeSubtitle3);
    }
    // Converts the id left by the break into its resource name for the message. An id these
    // Resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the tree lacks only tv_url_premium_actived, every earlier lookup succeeds,
    // id holds that view's id at the break, and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
