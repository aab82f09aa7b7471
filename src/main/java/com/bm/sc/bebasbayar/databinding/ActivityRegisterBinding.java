/*
 * Connects the views of the register screen layout to typed fields, so callers can reach each one
 * without a lookup of their own. inflate builds the view tree from R.layout.activity_register,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up each required child
 * by id, stops at the first one it cannot find, and otherwise passes every view it found to the
 * constructor. The resulting object only holds references and keeps no other state. A layout whose
 * ids or root type differ from what bind expects makes bind throw, so no partly filled object is
 * ever returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, so a freshly inflated layout needs a new
 * instance from inflate or bind.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Top-level view that getRoot returns. bind passes the same object here and to layoutRoot, so
     * both fields refer to one ConstraintLayout.
     */
    public final ConstraintLayout root;

    /**
     * The non-null annotations on these fields hold when the object comes from bind, which rejects
     * any missing view before construction. The public constructor does no checking of its own.
     */
    @NonNull
    public final AppCompatImageButton acibBack;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so callers
     * can show or hide a set of views with one call.
     */
    @NonNull
    public final Group groupViewEmail;

    @NonNull
    public final Group groupViewKabKec;

    @NonNull
    public final Group groupViewName;

    @NonNull
    public final Group groupViewReferral;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputEditText inputKabupaten;

    @NonNull
    public final TextInputEditText inputKecamatan;

    @NonNull
    public final TextInputEditText inputNama;

    @NonNull
    public final TextInputEditText inputPin;

    @NonNull
    public final TextInputEditText inputPinConfirm;

    @NonNull
    public final TextInputEditText inputReferral;

    /**
     * Same object as root. bind gets it by casting rootView, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextInputLayout tilInputEmail;

    @NonNull
    public final TextInputLayout tilInputKabupaten;

    @NonNull
    public final TextInputLayout tilInputKecamatan;

    @NonNull
    public final TextInputLayout tilInputNama;

    @NonNull
    public final TextInputLayout tilInputPassword;

    @NonNull
    public final TextInputLayout tilInputPasswordConfirm;

    @NonNull
    public final TextInputLayout tilInputReferral;

    @NonNull
    public final ImageView toolbarHelpContainer;

    @NonNull
    public final TextView tvHeader1;

    @NonNull
    public final TextView tvHeader2;

    @NonNull
    public final TextView tvInputEmail;

    @NonNull
    public final TextView tvInputEmailSub;

    @NonNull
    public final TextView tvInputKabupaten;

    @NonNull
    public final TextView tvInputKecamatan;

    @NonNull
    public final TextView tvInputNama;

    @NonNull
    public final TextView tvInputPassword;

    @NonNull
    public final TextView tvInputPasswordConfirm;

    @NonNull
    public final TextView tvInputReferral;

    @NonNull
    public final TextView tvLabelOtpStar;

    @NonNull
    public final TextView tvSubHeader2;

    /**
     * Stores each argument as given and checks nothing, so a null argument would break the fields'
     * non-null contract. bind is the path that guarantees every argument is present.
     */
    public ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton acibBack, @NonNull AppCompatButton btnSubmit,
            @NonNull Group groupViewEmail, @NonNull Group groupViewKabKec,
            @NonNull Group groupViewName, @NonNull Group groupViewReferral,
            @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputKabupaten,
            @NonNull TextInputEditText inputKecamatan, @NonNull TextInputEditText inputNama,
            @NonNull TextInputEditText inputPin, @NonNull TextInputEditText inputPinConfirm,
            @NonNull TextInputEditText inputReferral, @NonNull ConstraintLayout layoutRoot,
            @NonNull TextInputLayout tilInputEmail, @NonNull TextInputLayout tilInputKabupaten,
            @NonNull TextInputLayout tilInputKecamatan, @NonNull TextInputLayout tilInputNama,
            @NonNull TextInputLayout tilInputPassword,
            @NonNull TextInputLayout tilInputPasswordConfirm,
            @NonNull TextInputLayout tilInputReferral, @NonNull ImageView toolbarHelpContainer,
            @NonNull TextView tvHeader1, @NonNull TextView tvHeader2, @NonNull TextView tvInputEmail,
            @NonNull TextView tvInputEmailSub, @NonNull TextView tvInputKabupaten,
            @NonNull TextView tvInputKecamatan, @NonNull TextView tvInputNama,
            @NonNull TextView tvInputPassword, @NonNull TextView tvInputPasswordConfirm,
            @NonNull TextView tvInputReferral, @NonNull TextView tvLabelOtpStar,
            @NonNull TextView tvSubHeader2) {
        this.root = rootView;
        this.acibBack = acibBack;
        this.btnSubmit = btnSubmit;
        this.groupViewEmail = groupViewEmail;
        this.groupViewKabKec = groupViewKabKec;
        this.groupViewName = groupViewName;
        this.groupViewReferral = groupViewReferral;
        this.inputEmail = inputEmail;
        this.inputKabupaten = inputKabupaten;
        this.inputKecamatan = inputKecamatan;
        this.inputNama = inputNama;
        this.inputPin = inputPin;
        this.inputPinConfirm = inputPinConfirm;
        this.inputReferral = inputReferral;
        this.layoutRoot = layoutRoot;
        this.tilInputEmail = tilInputEmail;
        this.tilInputKabupaten = tilInputKabupaten;
        this.tilInputKecamatan = tilInputKecamatan;
        this.tilInputNama = tilInputNama;
        this.tilInputPassword = tilInputPassword;
        this.tilInputPasswordConfirm = tilInputPasswordConfirm;
        this.tilInputReferral = tilInputReferral;
        this.toolbarHelpContainer = toolbarHelpContainer;
        this.tvHeader1 = tvHeader1;
        this.tvHeader2 = tvHeader2;
        this.tvInputEmail = tvInputEmail;
        this.tvInputEmailSub = tvInputEmailSub;
        this.tvInputKabupaten = tvInputKabupaten;
        this.tvInputKecamatan = tvInputKecamatan;
        this.tvInputNama = tvInputNama;
        this.tvInputPassword = tvInputPassword;
        this.tvInputPasswordConfirm = tvInputPasswordConfirm;
        this.tvInputReferral = tvInputReferral;
        this.tvLabelOtpStar = tvLabelOtpStar;
        this.tvSubHeader2 = tvSubHeader2;
    }

    /**
     * Returns the stored root without inflating or looking anything up, so repeated calls give the
     * same view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Form for a tree with no parent: the root gets no layout params from a parent and is attached
     * to nothing.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because attaching calls addView on it.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so the inflater still takes the root's
        // layout params from parent but returns the inflated root itself, which bind needs, rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        // Binding happens after the view is attached, so a missing id throws only after the view
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Binds an already inflated tree. rootView must be a ConstraintLayout that holds every
     * required id. Otherwise the method throws NullPointerException for a missing id, or
     * ClassCastException for the wrong root type.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, so after
        // a break it names the view that was not found.
        int id;
        // Any failed lookup breaks out to the error path below, and full success returns from
        // inside the block. The code after the block therefore runs only when a view is missing.
        missingId: {
            id = R.id.acib_back;
            // findChildViewById returns null when no view with this id is found under rootView.
            // The result is cast to the variable's type, so a view of another class under this id
            // fails with ClassCastException instead.
            AppCompatImageButton acibBack = ViewBindings.findChildViewById(rootView, id);
            if (acibBack == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and only the first missing id is reported. Example: if
            // both btn_submit and input_email are absent, the check just below breaks first and
            // the message names btn_submit.
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.group_view_email;
            Group groupViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (groupViewEmail == null) {
                break missingId;
            }

            id = R.id.group_view_kab_kec;
            Group groupViewKabKec = ViewBindings.findChildViewById(rootView, id);
            if (groupViewKabKec == null) {
                break missingId;
            }

            id = R.id.group_view_name;
            Group groupViewName = ViewBindings.findChildViewById(rootView, id);
            if (groupViewName == null) {
                break missingId;
            }

            id = R.id.group_view_referral;
            Group groupViewReferral = ViewBindings.findChildViewById(rootView, id);
            if (groupViewReferral == null) {
                break missingId;
            }

            id = R.id.input_email;
            TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.input_kabupaten;
            TextInputEditText inputKabupaten = ViewBindings.findChildViewById(rootView, id);
            if (inputKabupaten == null) {
                break missingId;
            }

            id = R.id.input_kecamatan;
            TextInputEditText inputKecamatan = ViewBindings.findChildViewById(rootView, id);
            if (inputKecamatan == null) {
                break missingId;
            }

            id = R.id.input_nama;
            TextInputEditText inputNama = ViewBindings.findChildViewById(rootView, id);
            if (inputNama == null) {
                break missingId;
            }

            id = R.id.input_pin;
            TextInputEditText inputPin = ViewBindings.findChildViewById(rootView, id);
            if (inputPin == null) {
                break missingId;
            }

            id = R.id.input_pin_confirm;
            TextInputEditText inputPinConfirm = ViewBindings.findChildViewById(rootView, id);
            if (inputPinConfirm == null) {
                break missingId;
            }

            id = R.id.input_referral;
            TextInputEditText inputReferral = ViewBindings.findChildViewById(rootView, id);
            if (inputReferral == null) {
                break missingId;
            }

            // The root is not looked up by id; this reuses rootView. The cast throws
            // ClassCastException if the layout's root is another type, and that happens before any
            // of the lookups below run.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.til_input_email;
            TextInputLayout tilInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilInputEmail == null) {
                break missingId;
            }

            id = R.id.til_input_kabupaten;
            TextInputLayout tilInputKabupaten = ViewBindings.findChildViewById(rootView, id);
            if (tilInputKabupaten == null) {
                break missingId;
            }

            id = R.id.til_input_kecamatan;
            TextInputLayout tilInputKecamatan = ViewBindings.findChildViewById(rootView, id);
            if (tilInputKecamatan == null) {
                break missingId;
            }

            id = R.id.til_input_nama;
            TextInputLayout tilInputNama = ViewBindings.findChildViewById(rootView, id);
            if (tilInputNama == null) {
                break missingId;
            }

            id = R.id.til_input_password;
            TextInputLayout tilInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilInputPassword == null) {
                break missingId;
            }

            id = R.id.til_input_password_confirm;
            TextInputLayout tilInputPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tilInputPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.til_input_referral;
            TextInputLayout tilInputReferral = ViewBindings.findChildViewById(rootView, id);
            if (tilInputReferral == null) {
                break missingId;
            }

            id = R.id.toolbar_help_container;
            ImageView toolbarHelpContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHelpContainer == null) {
                break missingId;
            }

            id = R.id.tv_header1;
            TextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader1 == null) {
                break missingId;
            }

            id = R.id.tv_header2;
            TextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader2 == null) {
                break missingId;
            }

            id = R.id.tv_input_email;
            TextView tvInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvInputEmail == null) {
                break missingId;
            }

            id = R.id.tv_input_email_sub;
            TextView tvInputEmailSub = ViewBindings.findChildViewById(rootView, id);
            if (tvInputEmailSub == null) {
                break missingId;
            }

            id = R.id.tv_input_kabupaten;
            TextView tvInputKabupaten = ViewBindings.findChildViewById(rootView, id);
            if (tvInputKabupaten == null) {
                break missingId;
            }

            id = R.id.tv_input_kecamatan;
            TextView tvInputKecamatan = ViewBindings.findChildViewById(rootView, id);
            if (tvInputKecamatan == null) {
                break missingId;
            }

            id = R.id.tv_input_nama;
            TextView tvInputNama = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNama == null) {
                break missingId;
            }

            id = R.id.tv_input_password;
            TextView tvInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvInputPassword == null) {
                break missingId;
            }

            id = R.id.tv_input_password_confirm;
            TextView tvInputPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvInputPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.tv_input_referral;
            TextView tvInputReferral = ViewBindings.findChildViewById(rootView, id);
            if (tvInputReferral == null) {
                break missingId;
            }

            id = R.id.tv_label_otp_star;
            TextView tvLabelOtpStar = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOtpStar == null) {
                break missingId;
            }

            id = R.id.tv_sub_header2;
            TextView tvSubHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeader2 == null) {
                break missingId;
            }

            // Every local is non-null by this point. rootView is cast again for root, so root and
            // layoutRoot receive the same object.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, acibBack, btnSubmit,
                    groupViewEmail, groupViewKabKec, groupViewName, groupViewReferral, inputEmail,
                    inputKabupaten, inputKecamatan, inputNama, inputPin, inputPinConfirm,
                    inputReferral, layoutRoot, tilInputEmail, tilInputKabupaten, tilInputKecamatan,
                    tilInputNama, tilInputPassword, tilInputPasswordConfirm, tilInputReferral,
                    toolbarHelpContainer, tvHeader1, tvHeader2, tvInputEmail, tvInputEmailSub,
                    tvInputKabupaten, tvInputKecamatan, tvInputNama, tvInputPassword,
                    tvInputPasswordConfirm, tvInputReferral, tvLabelOtpStar, tvSubHeader2);
        }
        // Reached only through a break. getResourceName turns the stored id into a readable name
        // of the form package:id/entry, for example one ending in id/btn_submit when that view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported as a NullPointerException whose message carries the name of
        // the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
