/*
 * Holds direct references to the views of the fragment_profile_edit layout, so callers can reach
 * each widget through a field instead of looking it up by ID. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind searches that tree once for
 * each listed child ID, in a fixed order. It either builds the binding from every view it found or
 * throws, naming the first ID that was absent. The constructor only stores what bind found, and
 * every field is final, so one binding instance always points at one view tree, whose top
 * ConstraintLayout getRoot returns.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so code written against that interface can reach the tree through
 * getRoot. The class is final, and its only state is the view references, each set once in the
 * constructor.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * root element must be that type. Otherwise bind fails with ClassCastException, and only after
   * every child lookup has already succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First ID that bind checks. A root that is not a ViewGroup gives no children to search, so
   * ViewBindings.findChildViewById returns null at once and the error names btnSaveEditProfile.
   */
  @NonNull
  public final MaterialButton btnSaveEditProfile;

  @NonNull
  public final CheckBox cbExpand;

  @NonNull
  public final CheckBox cbExpandAddr;

  /**
   * Looked up as R.id.cl_kabkota. Fields use the camelCase spelling while the layout uses the
   * underscored ID, so search the XML with the underscored form.
   */
  @NonNull
  public final ConstraintLayout clKabkota;

  @NonNull
  public final ConstraintLayout clProvinsi;

  /**
   * A plain EditText whose text can be read directly, unlike edtSosmed, edtTiktok, edtTwitter and
   * edtYoutube, which are wrappers.
   */
  @NonNull
  public final EditText edtBio;

  @NonNull
  public final EditText edtNama;

  /**
   * Despite the edt prefix this is a TextInputLayout, not the text field itself. Its text is
   * reached through getEditText(), which returns null when the layout holds no EditText child.
   */
  @NonNull
  public final TextInputLayout edtSosmed;

  /**
   * Also a TextInputLayout, so reading its text goes through getEditText() as with edtSosmed.
   */
  @NonNull
  public final TextInputLayout edtTiktok;

  /**
   * A TextInputLayout wrapper like edtTiktok; it has no getText() of its own.
   */
  @NonNull
  public final TextInputLayout edtTwitter;

  @NonNull
  public final EditText edtUsername;

  /**
   * A TextInputLayout wrapper. Error and hint text are set on it, while the typed value lives in
   * its inner EditText.
   */
  @NonNull
  public final TextInputLayout edtYoutube;

  @NonNull
  public final EditText etBirthDate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView icCloseYoutube;

  @NonNull
  public final ImageView icYoutube;

  @NonNull
  public final ImageView iconBack;

  /**
   * A Material ShapeableImageView, which subclasses ImageView, so plain ImageView calls work on it
   * and shape appearance such as corner clipping can also be set.
   */
  @NonNull
  public final ShapeableImageView image;

  /**
   * info1 to info9 plus info31 to info34 are thirteen separate TextView fields. bind checks them
   * in sorted order, so info31 to info34 come right after info3 and before info4.
   */
  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info31;

  @NonNull
  public final TextView info32;

  @NonNull
  public final TextView info33;

  @NonNull
  public final TextView info34;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

  @NonNull
  public final TextView info6;

  @NonNull
  public final TextView info7;

  @NonNull
  public final TextView info8;

  @NonNull
  public final TextView info9;

  @NonNull
  public final LinearLayout layoutAddrAlamat;

  @NonNull
  public final LinearLayout layoutAddrGroup;

  @NonNull
  public final LinearLayout layoutAddrProv;

  @NonNull
  public final LinearLayout layoutAddrRegency;

  @NonNull
  public final LinearLayout layoutBtnSaveUpdate;

  @NonNull
  public final LinearLayout layoutEditImage;

  @NonNull
  public final LinearLayout layoutEmail;

  /**
   * A ConstraintLayout, whereas most neighbouring layoutEt fields are LinearLayout.
   * LinearLayout-only methods such as setOrientation are not available on it.
   */
  @NonNull
  public final ConstraintLayout layoutEtAddrAll;

  @NonNull
  public final LinearLayout layoutEtBio;

  @NonNull
  public final LinearLayout layoutEtBirthDate;

  @NonNull
  public final LinearLayout layoutEtName;

  @NonNull
  public final LinearLayout layoutEtNickname;

  @NonNull
  public final LinearLayout layoutEtSosmed;

  /**
   * A ConstraintLayout like layoutEtAddrAll, not a LinearLayout like layoutEtSosmed.
   */
  @NonNull
  public final ConstraintLayout layoutEtSosmedAll;

  @NonNull
  public final LinearLayout layoutEtTiktok;

  @NonNull
  public final LinearLayout layoutEtTwitter;

  @NonNull
  public final LinearLayout layoutEtUsername;

  @NonNull
  public final LinearLayout layoutEtYoutube;

  @NonNull
  public final LinearLayout layoutKodepos;

  @NonNull
  public final LinearLayout layoutSocmedGroup;

  /**
   * NestedScrollView accepts only one direct child and throws IllegalStateException on a second,
   * so views added at runtime must go inside that child.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialRadioButton rbSexMan;

  @NonNull
  public final MaterialRadioButton rbSexWoman;

  /**
   * RadioGroup keeps at most one child checked. getCheckedRadioButtonId returns -1 when none is,
   * so comparing it with R.id.rbSexMan or R.id.rbSexWoman needs a third branch for that case.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextInputEditText tieDetailAlamat;

  /**
   * A TextInputEditText, the editable field type from Material, distinct from the tilKodepos
   * layout wrapper declared next.
   */
  @NonNull
  public final TextInputEditText tieKodepos;

  /**
   * Error and helper text go through TextInputLayout methods such as setError on this field, not
   * on tieKodepos.
   */
  @NonNull
  public final TextInputLayout tilKodepos;

  /**
   * A ConstraintLayout, not a Toolbar widget, so it cannot be passed where an androidx Toolbar is
   * required, such as setSupportActionBar.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAddrAlamat;

  @NonNull
  public final TextView tvAddrProvinsi;

  @NonNull
  public final TextView tvAddrRegency;

  @NonNull
  public final TextView tvAlamatLimit;

  @NonNull
  public final TextView tvBioLimit;

  /**
   * Looked up as R.id.tv_channel, one of the few underscored IDs among the tv fields.
   */
  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvInfoAddr;

  @NonNull
  public final TextView tvKabkota;

  @NonNull
  public final TextView tvKodepos;

  @NonNull
  public final TextView tvNameHelper;

  @NonNull
  public final TextView tvNameLimit;

  @NonNull
  public final TextView tvNicknameHelper;

  @NonNull
  public final TextView tvNicknameLimit;

  @NonNull
  public final TextView tvProvinsi;

  @NonNull
  public final TextView tvUsernameHelper;

  /**
   * The last view bind looks up, so if it is missing, all earlier lookups have already succeeded.
   */
  @NonNull
  public final ConstraintLayout youtubePanel;

  public FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSaveEditProfile, @NonNull CheckBox cbExpand,
      @NonNull CheckBox cbExpandAddr, @NonNull ConstraintLayout clKabkota,
      @NonNull ConstraintLayout clProvinsi, @NonNull EditText edtBio, @NonNull EditText edtNama,
      @NonNull TextInputLayout edtSosmed, @NonNull TextInputLayout edtTiktok,
      @NonNull TextInputLayout edtTwitter, @NonNull EditText edtUsername,
      @NonNull TextInputLayout edtYoutube, @NonNull EditText etBirthDate,
      @NonNull EditText etEmail, @NonNull EditText etNickname, @NonNull ImageView icCloseYoutube,
      @NonNull ImageView icYoutube, @NonNull ImageView iconBack,
      @NonNull ShapeableImageView image, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull TextView info31, @NonNull TextView info32,
      @NonNull TextView info33, @NonNull TextView info34, @NonNull TextView info4,
      @NonNull TextView info5, @NonNull TextView info6, @NonNull TextView info7,
      @NonNull TextView info8, @NonNull TextView info9, @NonNull LinearLayout layoutAddrAlamat,
      @NonNull LinearLayout layoutAddrGroup, @NonNull LinearLayout layoutAddrProv,
      @NonNull LinearLayout layoutAddrRegency, @NonNull LinearLayout layoutBtnSaveUpdate,
      @NonNull LinearLayout layoutEditImage, @NonNull LinearLayout layoutEmail,
      @NonNull ConstraintLayout layoutEtAddrAll, @NonNull LinearLayout layoutEtBio,
      @NonNull LinearLayout layoutEtBirthDate, @NonNull LinearLayout layoutEtName,
      @NonNull LinearLayout layoutEtNickname, @NonNull LinearLayout layoutEtSosmed,
      @NonNull ConstraintLayout layoutEtSosmedAll, @NonNull LinearLayout layoutEtTiktok,
      @NonNull LinearLayout layoutEtTwitter, @NonNull LinearLayout layoutEtUsername,
      @NonNull LinearLayout layoutEtYoutube, @NonNull LinearLayout layoutKodepos,
      @NonNull LinearLayout layoutSocmedGroup, @NonNull NestedScrollView nestedScroll,
      @NonNull MaterialRadioButton rbSexMan, @NonNull MaterialRadioButton rbSexWoman,
      @NonNull RadioGroup rgSex, @NonNull TextInputEditText tieDetailAlamat,
      @NonNull TextInputEditText tieKodepos, @NonNull TextInputLayout tilKodepos,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAddrAlamat,
      @NonNull TextView tvAddrProvinsi, @NonNull TextView tvAddrRegency,
      @NonNull TextView tvAlamatLimit, @NonNull TextView tvBioLimit, @NonNull TextView tvChannel,
      @NonNull TextView tvInfoAddr, @NonNull TextView tvKabkota, @NonNull TextView tvKodepos,
      @NonNull TextView tvNameHelper, @NonNull TextView tvNameLimit,
      @NonNull TextView tvNicknameHelper, @NonNull TextView tvNicknameLimit,
      @NonNull TextView tvProvinsi, @NonNull TextView tvUsernameHelper,
      @NonNull ConstraintLayout youtubePanel) {
    // Each assignment is the only write to its final field, done in declaration order.
    this.rootView = rootView;
    this.btnSaveEditProfile = btnSaveEditProfile;
    this.cbExpand = cbExpand;
    this.cbExpandAddr = cbExpandAddr;
    this.clKabkota = clKabkota;
    this.clProvinsi = clProvinsi;
    this.edtBio = edtBio;
    this.edtNama = edtNama;
    this.edtSosmed = edtSosmed;
    this.edtTiktok = edtTiktok;
    this.edtTwitter = edtTwitter;
    this.edtUsername = edtUsername;
    this.edtYoutube = edtYoutube;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etNickname = etNickname;
    this.icCloseYoutube = icCloseYoutube;
    this.icYoutube = icYoutube;
    this.iconBack = iconBack;
    this.image = image;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info31 = info31;
    this.info32 = info32;
    this.info33 = info33;
    this.info34 = info34;
    this.info4 = info4;
    this.info5 = info5;
    this.info6 = info6;
    this.info7 = info7;
    this.info8 = info8;
    this.info9 = info9;
    this.layoutAddrAlamat = layoutAddrAlamat;
    this.layoutAddrGroup = layoutAddrGroup;
    this.layoutAddrProv = layoutAddrProv;
    this.layoutAddrRegency = layoutAddrRegency;
    this.layoutBtnSaveUpdate = layoutBtnSaveUpdate;
    this.layoutEditImage = layoutEditImage;
    this.layoutEmail = layoutEmail;
    this.layoutEtAddrAll = layoutEtAddrAll;
    this.layoutEtBio = layoutEtBio;
    this.layoutEtBirthDate = layoutEtBirthDate;
    this.layoutEtName = layoutEtName;
    this.layoutEtNickname = layoutEtNickname;
    this.layoutEtSosmed = layoutEtSosmed;
    this.layoutEtSosmedAll = layoutEtSosmedAll;
    this.layoutEtTiktok = layoutEtTiktok;
    this.layoutEtTwitter = layoutEtTwitter;
    this.layoutEtUsername = layoutEtUsername;
    this.layoutEtYoutube = layoutEtYoutube;
    this.layoutKodepos = layoutKodepos;
    this.layoutSocmedGroup = layoutSocmedGroup;
    this.nestedScroll = nestedScroll;
    this.rbSexMan = rbSexMan;
    this.rbSexWoman = rbSexWoman;
    this.rgSex = rgSex;
    this.tieDetailAlamat = tieDetailAlamat;
    this.tieKodepos = tieKodepos;
    this.tilKodepos = tilKodepos;
    this.toolbar = toolbar;
    this.tvAddrAlamat = tvAddrAlamat;
    this.tvAddrProvinsi = tvAddrProvinsi;
    this.tvAddrRegency = tvAddrRegency;
    this.tvAlamatLimit = tvAlamatLimit;
    this.tvBioLimit = tvBioLimit;
    this.tvChannel = tvChannel;
    this.tvInfoAddr = tvInfoAddr;
    this.tvKabkota = tvKabkota;
    this.tvKodepos = tvKodepos;
    this.tvNameHelper = tvNameHelper;
    this.tvNameLimit = tvNameLimit;
    this.tvNicknameHelper = tvNicknameHelper;
    this.tvNicknameLimit = tvNicknameLimit;
    this.tvProvinsi = tvProvinsi;
    this.tvUsernameHelper = tvUsernameHelper;
    this.youtubePanel = youtubePanel;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater builds no LayoutParams for the
   * root, so the root element's layout_ attributes are dropped. When the root is later added to a
   * ViewGroup, that parent's default params apply.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is known, so the root's layout_ attributes are kept.
   * attachToParent chooses whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. The parent still lets the inflater build
    // LayoutParams of the parent's type for the root, while false makes inflate return the new
    // root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    // When false, the caller must add the root itself, for example by returning it to a framework
    // that attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view makes inflate throw even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works with any tree built from this layout, including one inflated elsewhere. Each lookup uses
   * ViewBindings.findChildViewById, which searches the children of rootView and never rootView
   * itself, so an ID placed on the root element is not found here.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the code after this block, with id still holding the ID just
    // tried. The block ends in a return, so control reaches the code after it only through a
    // break.
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. For
      // example, if both cbExpand and edt_bio are absent, the break after cbExpand fires first,
      // and only cbExpand is reported.
      id = R.id.btnSaveEditProfile;
      // The generic result takes its type from this local. A view with this ID but an incompatible
      // class throws ClassCastException at the assignment instead of being reported as missing.
      MaterialButton btnSaveEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEditProfile == null) {
        break missingId;
      }

      id = R.id.cbExpand;
      CheckBox cbExpand = ViewBindings.findChildViewById(rootView, id);
      if (cbExpand == null) {
        break missingId;
      }

      id = R.id.cbExpandAddr;
      CheckBox cbExpandAddr = ViewBindings.findChildViewById(rootView, id);
      if (cbExpandAddr == null) {
        break missingId;
      }

      // The underscored ID cl_kabkota fills the camelCase local clKabkota. Later IDs such as
      // edt_bio and tie_kodepos follow the same pattern.
      id = R.id.cl_kabkota;
      ConstraintLayout clKabkota = ViewBindings.findChildViewById(rootView, id);
      if (clKabkota == null) {
        break missingId;
      }

      id = R.id.cl_provinsi;
      ConstraintLayout clProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (clProvinsi == null) {
        break missingId;
      }

      id = R.id.edt_bio;
      EditText edtBio = ViewBindings.findChildViewById(rootView, id);
      if (edtBio == null) {
        break missingId;
      }

      id = R.id.edt_nama;
      EditText edtNama = ViewBindings.findChildViewById(rootView, id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.edt_sosmed;
      TextInputLayout edtSosmed = ViewBindings.findChildViewById(rootView, id);
      if (edtSosmed == null) {
        break missingId;
      }

      id = R.id.edt_tiktok;
      TextInputLayout edtTiktok = ViewBindings.findChildViewById(rootView, id);
      if (edtTiktok == null) {
        break missingId;
      }

      id = R.id.edt_twitter;
      TextInputLayout edtTwitter = ViewBindings.findChildViewById(rootView, id);
      if (edtTwitter == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.edt_youtube;
      TextInputLayout edtYoutube = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutube == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      EditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ic_close_youtube;
      ImageView icCloseYoutube = ViewBindings.findChildViewById(rootView, id);
      if (icCloseYoutube == null) {
        break missingId;
      }

      id = R.id.ic_youtube;
      ImageView icYoutube = ViewBindings.findChildViewById(rootView, id);
      if (icYoutube == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // The local must be ShapeableImageView or a supertype. A plain ImageView in the layout under
      // this ID fails with ClassCastException here.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      // Checked right after info3, because lookups run in sorted name order rather than by the
      // number in the name.
      id = R.id.info31;
      TextView info31 = ViewBindings.findChildViewById(rootView, id);
      if (info31 == null) {
        break missingId;
      }

      id = R.id.info32;
      TextView info32 = ViewBindings.findChildViewById(rootView, id);
      if (info32 == null) {
        break missingId;
      }

      id = R.id.info33;
      TextView info33 = ViewBindings.findChildViewById(rootView, id);
      if (info33 == null) {
        break missingId;
      }

      id = R.id.info34;
      TextView info34 = ViewBindings.findChildViewById(rootView, id);
      if (info34 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      TextView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.info6;
      TextView info6 = ViewBindings.findChildViewById(rootView, id);
      if (info6 == null) {
        break missingId;
      }

      id = R.id.info7;
      TextView info7 = ViewBindings.findChildViewById(rootView, id);
      if (info7 == null) {
        break missingId;
      }

      id = R.id.info8;
      TextView info8 = ViewBindings.findChildViewById(rootView, id);
      if (info8 == null) {
        break missingId;
      }

      id = R.id.info9;
      TextView info9 = ViewBindings.findChildViewById(rootView, id);
      if (info9 == null) {
        break missingId;
      }

      id = R.id.layoutAddrAlamat;
      LinearLayout layoutAddrAlamat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddrAlamat == null) {
        break missingId;
      }

      id = R.id.layoutAddrGroup;
      LinearLayout layoutAddrGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddrGroup == null) {
        break missingId;
      }

      id = R.id.layoutAddrProv;
      LinearLayout layoutAddrProv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddrProv == null) {
        break missingId;
      }

      id = R.id.layoutAddrRegency;
      LinearLayout layoutAddrRegency = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddrRegency == null) {
        break missingId;
      }

      id = R.id.layoutBtnSaveUpdate;
      LinearLayout layoutBtnSaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnSaveUpdate == null) {
        break missingId;
      }

      id = R.id.layoutEditImage;
      LinearLayout layoutEditImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditImage == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutEtAddrAll;
      ConstraintLayout layoutEtAddrAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtAddrAll == null) {
        break missingId;
      }

      id = R.id.layoutEtBio;
      LinearLayout layoutEtBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtBio == null) {
        break missingId;
      }

      id = R.id.layoutEtBirthDate;
      LinearLayout layoutEtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtBirthDate == null) {
        break missingId;
      }

      id = R.id.layoutEtName;
      LinearLayout layoutEtName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtName == null) {
        break missingId;
      }

      id = R.id.layoutEtNickname;
      LinearLayout layoutEtNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtNickname == null) {
        break missingId;
      }

      id = R.id.layoutEtSosmed;
      LinearLayout layoutEtSosmed = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSosmed == null) {
        break missingId;
      }

      id = R.id.layoutEtSosmedAll;
      ConstraintLayout layoutEtSosmedAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSosmedAll == null) {
        break missingId;
      }

      id = R.id.layoutEtTiktok;
      LinearLayout layoutEtTiktok = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtTiktok == null) {
        break missingId;
      }

      id = R.id.layoutEtTwitter;
      LinearLayout layoutEtTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtTwitter == null) {
        break missingId;
      }

      id = R.id.layoutEtUsername;
      LinearLayout layoutEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtUsername == null) {
        break missingId;
      }

      id = R.id.layoutEtYoutube;
      LinearLayout layoutEtYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtYoutube == null) {
        break missingId;
      }

      id = R.id.layoutKodepos;
      LinearLayout layoutKodepos = ViewBindings.findChildViewById(rootView, id);
      if (layoutKodepos == null) {
        break missingId;
      }

      id = R.id.layoutSocmedGroup;
      LinearLayout layoutSocmedGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocmedGroup == null) {
        break missingId;
      }

      // A failed check here means all views before it in the sequence, from btnSaveEditProfile to
      // layoutSocmedGroup, were found.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rbSexMan;
      MaterialRadioButton rbSexMan = ViewBindings.findChildViewById(rootView, id);
      if (rbSexMan == null) {
        break missingId;
      }

      id = R.id.rbSexWoman;
      MaterialRadioButton rbSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbSexWoman == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tie_detail_alamat;
      TextInputEditText tieDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tieDetailAlamat == null) {
        break missingId;
      }

      id = R.id.tie_kodepos;
      TextInputEditText tieKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tieKodepos == null) {
        break missingId;
      }

      id = R.id.til_kodepos;
      TextInputLayout tilKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tilKodepos == null) {
        break missingId;
      }

      // The element with this ID must be a ConstraintLayout or a subclass for the assignment to
      // succeed.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddrAlamat;
      TextView tvAddrAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrAlamat == null) {
        break missingId;
      }

      id = R.id.tvAddrProvinsi;
      TextView tvAddrProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrProvinsi == null) {
        break missingId;
      }

      id = R.id.tvAddrRegency;
      TextView tvAddrRegency = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrRegency == null) {
        break missingId;
      }

      id = R.id.tvAlamatLimit;
      TextView tvAlamatLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamatLimit == null) {
        break missingId;
      }

      id = R.id.tvBioLimit;
      TextView tvBioLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBioLimit == null) {
        break missingId;
      }

      // Uses R.id.tv_channel while nearby lookups use camelCase IDs such as tvBioLimit. A new view
      // must use the exact spelling of its XML ID.
      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvInfoAddr;
      TextView tvInfoAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAddr == null) {
        break missingId;
      }

      id = R.id.tv_kabkota;
      TextView tvKabkota = ViewBindings.findChildViewById(rootView, id);
      if (tvKabkota == null) {
        break missingId;
      }

      id = R.id.tvKodepos;
      TextView tvKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tvKodepos == null) {
        break missingId;
      }

      id = R.id.tvNameHelper;
      TextView tvNameHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHelper == null) {
        break missingId;
      }

      id = R.id.tvNameLimit;
      TextView tvNameLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLimit == null) {
        break missingId;
      }

      id = R.id.tvNicknameHelper;
      TextView tvNicknameHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHelper == null) {
        break missingId;
      }

      id = R.id.tvNicknameLimit;
      TextView tvNicknameLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLimit == null) {
        break missingId;
      }

      id = R.id.tv_provinsi;
      TextView tvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.id.tvUsernameHelper;
      TextView tvUsernameHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameHelper == null) {
        break missingId;
      }

      // Once this last check passes, every local passed to the constructor is non-null.
      id = R.id.youtubePanel;
      ConstraintLayout youtubePanel = ViewBindings.findChildViewById(rootView, id);
      if (youtubePanel == null) {
        break missingId;
      }

      // rootView is cast only here. A root that is a ViewGroup but not a ConstraintLayout passes
      // every lookup and then fails with ClassCastException, not with the missing-view message.
      // The arguments follow the constructor's parameter order exactly.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnSaveEditProfile,
          cbExpand, cbExpandAddr, clKabkota, clProvinsi, edtBio, edtNama, edtSosmed, edtTiktok,
          edtTwitter, edtUsername, edtYoutube, etBirthDate, etEmail, etNickname, icCloseYoutube,
          icYoutube, iconBack, image, info1, info2, info3, info31, info32, info33, info34, info4,
          info5, info6, info7, info8, info9, layoutAddrAlamat, layoutAddrGroup, layoutAddrProv,
          layoutAddrRegency, layoutBtnSaveUpdate, layoutEditImage, layoutEmail, layoutEtAddrAll,
          layoutEtBio, layoutEtBirthDate, layoutEtName, layoutEtNickname, layoutEtSosmed,
          layoutEtSosmedAll, layoutEtTiktok, layoutEtTwitter, layoutEtUsername, layoutEtYoutube,
          layoutKodepos, layoutSocmedGroup, nestedScroll, rbSexMan, rbSexWoman, rgSex,
          tieDetailAlamat, tieKodepos, tilKodepos, toolbar, tvAddrAlamat, tvAddrProvinsi,
          tvAddrRegency, tvAlamatLimit, tvBioLimit, tvChannel, tvInfoAddr, tvKabkota, tvKodepos,
          tvNameHelper, tvNameLimit, tvNicknameHelper, tvNicknameLimit, tvProvinsi, tvUsernameHelper,
          youtubePanel);
    }
    // Reached only after a break. getResourceName returns the package:type/entry form, so a
    // missing cbExpand is reported as the resource package followed by id/cbExpand.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the missing ID is carried only by the message text, not
    // by the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
