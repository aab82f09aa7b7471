/*
 * Holds typed references to the views of the fragment_profile layout so calling code can reach
 * each child without its own lookups. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated tree to bind. Both paths end in bind, which looks
 * up every required child by id and passes them, with the root FrameLayout, to the constructor.
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to. If any required child is absent, no binding is produced and an exception names the
 * first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Each argument is stored unchanged; nothing here checks for null at run time, because the
   * annotations are not enforced, so bind is what guarantees that every argument is present.
   * Argument order matters: ten parameters are TextViews, two are CardViews and three are
   * RecyclerViews, so swapping two of the same type still compiles but binds those views to the
   * wrong fields.
   */
  public FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView bbDrawerList, @NonNull FrameLayout bbSidebarBtnLock,
      @NonNull FrameLayout bbSidebarBtnLogout, @NonNull FrameLayout bbSidebarBtnReload,
      @NonNull TextView btnVerify, @NonNull CardView cvQuickLogin, @NonNull CardView cvVoucherSaya,
      @NonNull AppCompatCheckBox detailBankIncludeRejected,
      @NonNull RecyclerView detailBankRecycler, @NonNull RecyclerView detailIdentitasRecycler,
      @NonNull RecyclerView detailKontakRecycler, @NonNull ImageView ivBbAvaIcon,
      @NonNull ImageView ivBgAccountMember, @NonNull ImageView ivEditIdentity,
      @NonNull ImageView ivEditKontak, @NonNull ImageView ivImgUpgrade,
      @NonNull LinearLayout line1, @NonNull LinearLayout lineAddonBank,
      @NonNull LinearLayout lineUpgradeUserProfile, @NonNull FrameLayout linearLayout2,
      @NonNull NestedScrollView nsNested, @NonNull ProgressBar scBalanceReloading,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SwitchMaterial switchLogin,
      @NonNull TextView tvAfterUpgradePremium, @NonNull TextView tvEditProfil,
      @NonNull TextView tvMyvoucherCounter, @NonNull TextView tvProfilLevelMember,
      @NonNull TextView tvProfilNamaPemilik, @NonNull TextView tvProfilNotlepPemilik,
      @NonNull TextView tvVerifikasiAkunDesc, @NonNull TextView tvVerifikasiAkunSuccess,
      @NonNull TextView tvVerifikasiAkunTitle, @NonNull LinearLayout verifyOtherContainer,
      @NonNull LinearLayout verifySuccessContainer) {
    this.root = rootView;
    this.bbDrawerList = bbDrawerList;
    this.bbSidebarBtnLock = bbSidebarBtnLock;
    this.bbSidebarBtnLogout = bbSidebarBtnLogout;
    this.bbSidebarBtnReload = bbSidebarBtnReload;
    this.btnVerify = btnVerify;
    this.cvQuickLogin = cvQuickLogin;
    this.cvVoucherSaya = cvVoucherSaya;
    this.detailBankIncludeRejected = detailBankIncludeRejected;
    this.detailBankRecycler = detailBankRecycler;
    this.detailIdentitasRecycler = detailIdentitasRecycler;
    this.detailKontakRecycler = detailKontakRecycler;
    this.ivBbAvaIcon = ivBbAvaIcon;
    this.ivBgAccountMember = ivBgAccountMember;
    this.ivEditIdentity = ivEditIdentity;
    this.ivEditKontak = ivEditKontak;
    this.ivImgUpgrade = ivImgUpgrade;
    this.line1 = line1;
    this.lineAddonBank = lineAddonBank;
    this.lineUpgradeUserProfile = lineUpgradeUserProfile;
    this.linearLayout2 = linearLayout2;
    this.nsNested = nsNested;
    this.scBalanceReloading = scBalanceReloading;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchLogin = switchLogin;
    this.tvAfterUpgradePremium = tvAfterUpgradePremium;
    this.tvEditProfil = tvEditProfil;
    this.tvMyvoucherCounter = tvMyvoucherCounter;
    this.tvProfilLevelMember = tvProfilLevelMember;
    this.tvProfilNamaPemilik = tvProfilNamaPemilik;
    this.tvProfilNotlepPemilik = tvProfilNotlepPemilik;
    this.tvVerifikasiAkunDesc = tvVerifikasiAkunDesc;
    this.tvVerifikasiAkunSuccess = tvVerifikasiAkunSuccess;
    this.tvVerifikasiAkunTitle = tvVerifikasiAkunTitle;
    this.verifyOtherContainer = verifyOtherContainer;
    this.verifySuccessContainer = verifySuccessContainer;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout stored in root, typed as FrameLayout
   * rather than View so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The top-level view of the layout; bind casts the view it receives to FrameLayout, so the
   * layout's root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ExpandableListView bbDrawerList;

  @NonNull
  public final FrameLayout bbSidebarBtnLock;

  @NonNull
  public final FrameLayout bbSidebarBtnLogout;

  @NonNull
  public final FrameLayout bbSidebarBtnReload;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final CardView cvQuickLogin;

  @NonNull
  public final CardView cvVoucherSaya;

  @NonNull
  public final AppCompatCheckBox detailBankIncludeRejected;

  /**
   * The binding sets no adapter or layout manager on this list or on the two below; whatever the
   * caller attaches is all they show.
   */
  @NonNull
  public final RecyclerView detailBankRecycler;

  @NonNull
  public final RecyclerView detailIdentitasRecycler;

  @NonNull
  public final RecyclerView detailKontakRecycler;

  @NonNull
  public final ImageView ivBbAvaIcon;

  @NonNull
  public final ImageView ivBgAccountMember;

  @NonNull
  public final ImageView ivEditIdentity;

  @NonNull
  public final ImageView ivEditKontak;

  @NonNull
  public final ImageView ivImgUpgrade;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineAddonBank;

  @NonNull
  public final LinearLayout lineUpgradeUserProfile;

  /**
   * Declared as a FrameLayout, and bind looks it up as one, so the view with this id in the layout
   * must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayout2;

  @NonNull
  public final NestedScrollView nsNested;

  @NonNull
  public final ProgressBar scBalanceReloading;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A Material Components switch; it is still a CompoundButton, so callers read and set its
   * checked state through the usual methods.
   */
  @NonNull
  public final SwitchMaterial switchLogin;

  @NonNull
  public final TextView tvAfterUpgradePremium;

  @NonNull
  public final TextView tvEditProfil;

  @NonNull
  public final TextView tvMyvoucherCounter;

  @NonNull
  public final TextView tvProfilLevelMember;

  @NonNull
  public final TextView tvProfilNamaPemilik;

  @NonNull
  public final TextView tvProfilNotlepPemilik;

  @NonNull
  public final TextView tvVerifikasiAkunDesc;

  @NonNull
  public final TextView tvVerifikasiAkunSuccess;

  @NonNull
  public final TextView tvVerifikasiAkunTitle;

  /**
   * This container and the one below are both required by bind even if only one is shown at a
   * time; removing either from the layout makes every bind fail.
   */
  @NonNull
  public final LinearLayout verifyOtherContainer;

  @NonNull
  public final LinearLayout verifySuccessContainer;

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
   * into layout params; the caller decides where to add getRoot().
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout_ attributes become layout params of that
   * parent's type. It still inflates with attachToRoot false, so the inflater returns the layout
   * root itself rather than the parent. A true attachToParent requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Adding happens before bind, so if a required child is missing, the exception is thrown with
    // the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with this layout's ids, not only one made by inflate, looking up each child
   * under rootView with ViewBindings.findChildViewById. The checks run in a fixed order, and the
   * first null stops the lookups, so later ids are never searched. For example, if btn_verify is
   * missing, id holds R.id.btn_verify at the break, and the message ends with its resource name in
   * package:type/entry form, ending in id/btn_verify.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The label shares its name with the String declared after the block but is unrelated to it;
    // the label only marks the block that each break leaves.
    missingId: {
      // The order of these lookups follows the constructor's parameter list and decides which id
      // is reported when several are missing: if both bb_drawer_list and switch_login are absent,
      // only bb_drawer_list is named.
      id = R.id.bb_drawer_list;
      // findChildViewById is generic in its return type, so the assignment inserts a cast; a view
      // that has the right id but is of another class throws ClassCastException here instead of
      // giving a missing-view error.
      ExpandableListView bbDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerList == null) {
        break missingId;
      }

      id = R.id.bb_sidebar_btn_lock;
      FrameLayout bbSidebarBtnLock = ViewBindings.findChildViewById(rootView, id);
      if (bbSidebarBtnLock == null) {
        break missingId;
      }

      id = R.id.bb_sidebar_btn_logout;
      FrameLayout bbSidebarBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (bbSidebarBtnLogout == null) {
        break missingId;
      }

      id = R.id.bb_sidebar_btn_reload;
      FrameLayout bbSidebarBtnReload = ViewBindings.findChildViewById(rootView, id);
      if (bbSidebarBtnReload == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cv_quick_login;
      CardView cvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvQuickLogin == null) {
        break missingId;
      }

      id = R.id.cv_voucher_saya;
      CardView cvVoucherSaya = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucherSaya == null) {
        break missingId;
      }

      id = R.id.detail_bank_include_rejected;
      AppCompatCheckBox detailBankIncludeRejected = ViewBindings.findChildViewById(rootView, id);
      if (detailBankIncludeRejected == null) {
        break missingId;
      }

      id = R.id.detail_bank_recycler;
      RecyclerView detailBankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailBankRecycler == null) {
        break missingId;
      }

      id = R.id.detail_identitas_recycler;
      RecyclerView detailIdentitasRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailIdentitasRecycler == null) {
        break missingId;
      }

      id = R.id.detail_kontak_recycler;
      RecyclerView detailKontakRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailKontakRecycler == null) {
        break missingId;
      }

      id = R.id.iv_bb_ava_icon;
      ImageView ivBbAvaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBbAvaIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg_account_member;
      ImageView ivBgAccountMember = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAccountMember == null) {
        break missingId;
      }

      id = R.id.iv_edit_identity;
      ImageView ivEditIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIdentity == null) {
        break missingId;
      }

      id = R.id.iv_edit_kontak;
      ImageView ivEditKontak = ViewBindings.findChildViewById(rootView, id);
      if (ivEditKontak == null) {
        break missingId;
      }

      id = R.id.iv_img_upgrade;
      ImageView ivImgUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUpgrade == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_addon_bank;
      LinearLayout lineAddonBank = ViewBindings.findChildViewById(rootView, id);
      if (lineAddonBank == null) {
        break missingId;
      }

      id = R.id.line_upgrade_user_profile;
      LinearLayout lineUpgradeUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (lineUpgradeUserProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The lookup target type is FrameLayout, matching the field, whatever the id suggests.
      FrameLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ns_nested;
      NestedScrollView nsNested = ViewBindings.findChildViewById(rootView, id);
      if (nsNested == null) {
        break missingId;
      }

      id = R.id.sc_balance_reloading;
      ProgressBar scBalanceReloading = ViewBindings.findChildViewById(rootView, id);
      if (scBalanceReloading == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_login;
      SwitchMaterial switchLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchLogin == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_premium;
      TextView tvAfterUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterUpgradePremium == null) {
        break missingId;
      }

      id = R.id.tv_edit_profil;
      TextView tvEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfil == null) {
        break missingId;
      }

      id = R.id.tv_myvoucher_counter;
      TextView tvMyvoucherCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyvoucherCounter == null) {
        break missingId;
      }

      id = R.id.tv_profil_level_member;
      TextView tvProfilLevelMember = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilLevelMember == null) {
        break missingId;
      }

      id = R.id.tv_profil_nama_pemilik;
      TextView tvProfilNamaPemilik = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilNamaPemilik == null) {
        break missingId;
      }

      id = R.id.tv_profil_notlep_pemilik;
      TextView tvProfilNotlepPemilik = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilNotlepPemilik == null) {
        break missingId;
      }

      id = R.id.tv_verifikasi_akun_desc;
      TextView tvVerifikasiAkunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifikasiAkunDesc == null) {
        break missingId;
      }

      id = R.id.tv_verifikasi_akun_success;
      TextView tvVerifikasiAkunSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifikasiAkunSuccess == null) {
        break missingId;
      }

      id = R.id.tv_verifikasi_akun_title;
      TextView tvVerifikasiAkunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifikasiAkunTitle == null) {
        break missingId;
      }

      id = R.id.verify_other_container;
      LinearLayout verifyOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtherContainer == null) {
        break missingId;
      }

      id = R.id.verify_success_container;
      LinearLayout verifySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifySuccessContainer == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentProfileBinding((FrameLayout) rootView, bbDrawerList, bbSidebarBtnLock,
          bbSidebarBtnLogout, bbSidebarBtnReload, btnVerify, cvQuickLogin, cvVoucherSaya,
          detailBankIncludeRejected, detailBankRecycler, detailIdentitasRecycler,
          detailKontakRecycler, ivBbAvaIcon, ivBgAccountMember, ivEditIdentity, ivEditKontak,
          ivImgUpgrade, line1, lineAddonBank, lineUpgradeUserProfile, linearLayout2, nsNested,
          scBalanceReloading, swipeRefreshLayout, switchLogin, tvAfterUpgradePremium, tvEditProfil,
          tvMyvoucherCounter, tvProfilLevelMember, tvProfilNamaPemilik, tvProfilNotlepPemilik,
          tvVerifikasiAkunDesc, tvVerifikasiAkunSuccess, tvVerifikasiAkunTitle, verifyOtherContainer,
          verifySuccessContainer);
    }
    // Reached only through a break; getResourceName turns the int id into its readable name so the
    // message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; both inflate overloads pass
    // it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
