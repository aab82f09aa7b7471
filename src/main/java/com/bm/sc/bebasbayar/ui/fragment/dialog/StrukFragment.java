/*
 * Shows a transaction receipt in a dialog: it loads a lite invoice page for the reference id into
 * a WebView and offers print, screenshot and share, plus a home button and a collapsible
 * auto-debit form when opened from the bill-payment flow. Callers build the arguments with
 * setupDefaultBundle, and onViewCreated reads those keys back, loads the page, picks the layout
 * from from:tag and wires the buttons to onClick. Screenshot and share first check storage
 * permission, asking through a confirm dialog and requestPermissions with code 444 or 445, and
 * onRequestPermissionsResult finishes the action on a grant. The auto-debit form posts one request
 * and, on success, locks the form closed.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.PrintingActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Also receives choices from an OptionListFragment; see onOptionChoosen.
 */
public class StrukFragment extends BaseDialogFragment implements OptionListFragment.OnOptionChoosenListener {

    /**
     * Receipt page view; screenshot and share capture it, and onClick only proceeds once it has a
     * nonzero width and height.
     */
    public WebView webView;
    public View rootView;
    /**
     * Read from includes:productcode:tag in initFormFields and again on every click; it is empty
     * when the argument is missing.
     */
    public String productCode;
    /**
     * The three values accepted in from:tag. Only FROM_QRTCICO changes the invoice path, to qris,
     * and only FROM_UBP turns on the form and the home button.
     */
    public final static int FROM_UBP = 1;
    public final static int FROM_REPORT = 2;
    public final static int FROM_QRTCICO = 3;
    /**
     * True only when from:tag equals FROM_UBP, as set in onViewCreated. It picks between the
     * bill-payment layout with the auto-debit form and the plain layout.
     */
    public boolean fromUbp;
    /**
     * Set only in initFormFields, so both stay null in the plain layout.
     */
    public Spinner startDateSpinner, endDateSpinner;
    /**
     * Both are set only on the UBP path: startThisMonthCheckBox in initFormFields, and
     * bottomCheckBox in onViewCreated, where its check state also opens and closes the form.
     */
    public CheckBox startThisMonthCheckBox, bottomCheckBox;
    /**
     * Reference id from reff:id:tag. It goes into the invoice URL and into the image file name,
     * where an empty id becomes "0".
     */
    public String reffId = "";
    /**
     * Passed to PrintingActivity; it is "N/A" when struk:tag is missing.
     */
    public String strukTag = "";
    /**
     * Base name for saved or shared images, rebuilt at the top of every onClick before any capture
     * runs.
     */
    public String fileName;
    public String discountInfo;
    public static boolean FROM_ASAP;

    /**
     * Fills the auto-debit form from the arguments and adapts it to the product code. It needs
     * rootView and discountInfo set first, which onViewCreated does before calling it. The bill
     * fields are filled but disabled, so the user only picks the dates and the start option.
     */
    private void initFormFields() {
        productCode = Var.toString(requireArguments().getString("includes:productcode:tag", ""), "");
        final EditText wilayah = rootView.findViewById(R.id.input_wilayah), idpel = rootView.findViewById(R.id.input_idpel),
                additional = rootView.findViewById(R.id.input_additional);
        final TextView labelIdPel = rootView.findViewById(R.id.label_idpel), labelAdditional = rootView.findViewById(R.id.label_additional);

        wilayah.setText(requireArguments().getString("title:tag", ""));
        wilayah.setEnabled(false);

        idpel.setText(requireArguments().getString("billinfo:idpel:tag", ""));
        idpel.setEnabled(false);

        // Hides the discount panel when no discount text was passed; otherwise shows it with that
        // text.
        if (discountInfo.isEmpty() && discountInfo.equals("")) {
            rootView.findViewById(R.id.struk_discount_info_parent).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.struk_discount_info_parent).setVisibility(View.VISIBLE);

            final TextView strukInfo = rootView.findViewById(R.id.struk_discount_content);
            strukInfo.setText(discountInfo);
        }

        startDateSpinner = rootView.findViewById(R.id.spinner_date_start);
        endDateSpinner = rootView.findViewById(R.id.spinner_date_end);
        // One adapter built from a resource array feeds both date spinners, so start and end offer
        // the same list.
        final ArrayAdapter<CharSequence> adapterDate = ArrayAdapter.createFromResource(requireActivity(), R.array.auto_form_date_day, R.layout.component_auto_debit_date);
        startDateSpinner.setAdapter(adapterDate);
        endDateSpinner.setAdapter(adapterDate);
        startThisMonthCheckBox = rootView.findViewById(R.id.cb_start_this_month);

        // For the listed codes the region and additional fields are hidden. For example,
        // "ASRBPJSKS" starts with "AS", so both fields hide and the id label becomes
        // asuransi_label_id_pelanggan, "XPLOR" takes hppasca_label_id_pelanggan, and "PLNPASC"
        // keeps the default label. Codes starting with "KK" keep all fields and relabel the
        // additional one.
        if (productCode.equals("PLNPASC") || productCode.equals("PLNNON") || productCode.startsWith("AS") || productCode.equals("PRUDENT")
                || productCode.startsWith("FN") || productCode.startsWith("HP") || productCode.equals("XPLOR") || productCode.startsWith("TELVIS")
                || productCode.startsWith("TV") || productCode.equals("TLKMVPRE") || productCode.equals("SPEEDY")) {
            rootView.findViewById(R.id.float_additional).setVisibility(View.GONE);
            rootView.findViewById(R.id.float_wilayah).setVisibility(View.GONE);
            if (productCode.startsWith("AS") || productCode.equals("PRUDENT")) {
                labelIdPel.setText(getString(R.string.asuransi_label_id_pelanggan));
            } else if (productCode.startsWith("HP") || productCode.equals("XPLOR")) {
                labelIdPel.setText(getString(R.string.hppasca_label_id_pelanggan));
            }
        } else if (productCode.startsWith("KK")) {
            labelAdditional.setText(getString(R.string.cc_label_nominal));
        }

        additional.setText(requireArguments().getString("billinfo:additional:tag", ""));
        additional.setEnabled(false);

        // The save button is wired here and nowhere else, so submitAutoDebit can only run after
        // this method has set the spinners and the start checkbox.
        rootView.findViewById(R.id.btn_save).setOnClickListener(this);

    }

    /**
     * Runs as the confirm-dialog callback on API 33 and up. A true flag requests media and storage
     * access with code 444, which onRequestPermissionsResult answers with a capture; a false flag
     * shows the denied message.
     */
    private void requestScreenshotPermission(int i, Boolean b) {
        if (b) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 444);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * Writes the WebView as an image named fileName. It runs 500 ms after a click when permission
     * is already held.
     */
    private void takeScreenshot() {
        Imagery.screenShot(webView, fileName);
    }

    /**
     * Pre-API-33 counterpart of requestScreenshotPermission: it uses the same code 444 but asks
     * only for the two storage permissions.
     */
    private void requestLegacyStoragePermission(int i, Boolean b) {
        if (b) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 444);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    private void takeScreenshotLegacy() {
        Imagery.screenShot(webView, fileName);
    }

    /**
     * Same flow as requestScreenshotPermission but with code 445, so a grant ends in
     * shareScreenshotCache instead of a capture.
     */
    private void requestSharePermission(int i, Boolean b) {
        if (b) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 445);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    // Swallows touches so the receipt cannot scroll while the form is open
    public static boolean consumeTouch(View v, MotionEvent touch) {
        return true;
    }

    /**
     * Called by bottomCheckBox's change listener. Opening blocks touches on the receipt scroll
     * view, shows the overlay, fades it to half opacity and shows the form. Closing removes the
     * touch block, fades the overlay to zero and hides the form. The compoundButton argument is
     * not used.
     */
    public static void toggleExpandableForm(View rootView, CompoundButton compoundButton, boolean select) {
        if (select) {
            rootView.findViewById(R.id.scrollview_struk).setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
            rootView.findViewById(R.id.overlay_struk).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.overlay_struk).animate().alpha(0.5f);

            rootView.findViewById(R.id.expandable_form).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.scrollview_struk).setOnTouchListener(null);
            rootView.findViewById(R.id.overlay_struk).animate().alpha(0f);
            rootView.findViewById(R.id.expandable_form).setVisibility(View.GONE);
        }
    }

    /**
     * Builds and posts the autodebitV2/add request from the arguments and the form. It requires
     * initFormFields to have run, since startThisMonthCheckBox is read without a null check.
     */
    public final void submitAutoDebit() {
        final String title = Var.toString(requireArguments().getString("title:tag", ""), "");
        final String idpel = Var.toString(requireArguments().getString("billinfo:idpel:tag", ""), "");
        // A second customer id is sent only for codes starting with "WA". For example, "WA01" with
        // additional "77" sends idpel2 "77", and any other code sends "".
        final String idpel2 = productCode.startsWith("WA") ? Var.toString(requireArguments().getString("billinfo:additional:tag", ""), "") : "";
        final String start, end;
        int isStartThisMont = 0;
        // Each date is its spinner's selected item text. When the spinners are null both stay "",
        // and Var.toInt is given 0 as the fallback.
        if (startDateSpinner != null && endDateSpinner != null) {
            start = startDateSpinner.getSelectedItem().toString();
            end = endDateSpinner.getSelectedItem().toString();
        } else {
            start = "";
            end = "";
        }

        if (startThisMonthCheckBox.isChecked()) {
            isStartThisMont = 1;
        }

        // The merchant id, pin and token come from the stored app session and go into the message
        // constructor.
        BaseSession account = new AppSession(getActivity());
        AutoDebitMessage request = new AutoDebitMessage(account.retrieve("prop:app:merchantid"),
                account.retrieve("prop:app:merchantpin"),
                account.retrieve("prop:app:token"),
                "autodebitV2/add");

        request.setItem("id_produk", productCode);
        request.setItem("subject", title);
        request.setItem("idpel1", idpel);
        request.setItem("idpel2", idpel2);
        request.setItem("idpel3", "");
        request.setItem("nominal", "0");
        request.setItem("date_start", Var.toInt(start, 0));
        request.setItem("date_end", Var.toInt(end, 0));
        request.setItem("remark", "");
        request.setItem("start_this_month", isStartThisMont);
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "lorneto");
        request.setItem("app_id", "SPEEDCASH");
        request.setItem("uuid", Device.getDeviceUUID(getContext()));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        // Sent to the API as an encrypted JSON POST with credentials and a progress indicator.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, request.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long total, long current, boolean uploading) {
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage data) {
                AutoDebitMessage autoDebitMessage = new AutoDebitMessage(data);
                // On success the box is checked and disabled, then the form is closed directly and
                // its header loses its click listener, so the form cannot be reopened in this
                // dialog. On failure the server description is shown and the form stays open for
                // another try.
                if (autoDebitMessage.isOK()) {
                    Affinity.info(getActivity(), true, "Penambahan data berhasil");

                    bottomCheckBox.setChecked(true);
                    bottomCheckBox.setEnabled(false);
                    rootView.findViewById(R.id.scrollview_struk).setOnTouchListener(null);
                    rootView.findViewById(R.id.overlay_struk).animate().alpha(0f);
                    rootView.findViewById(R.id.expandable_form).setVisibility(View.GONE);
                    rootView.findViewById(R.id.expandable_form_header).setOnClickListener(null);
                } else {
                    Affinity.info(getActivity(), false, autoDebitMessage.getMessageDescription());
                }
            }
        });
        MessageSender sender = new MessageSender(this.getActivity(), composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Share callback for API 33 and up. A null Uri is ignored; otherwise the image is handed to
     * another app.
     */
    public final void shareImageUri(int i, Uri b) {
        if (b != null) {
            Affinity.shareImageByOtherApp(getActivity(), b);
        }
    }

    /**
     * Pre-API-33 counterpart of requestSharePermission: it uses code 445 with only the two storage
     * permissions.
     */
    public final void requestLegacySharePermission(int i, Boolean b) {
        if (b) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 445);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * Same as shareImageUri, used as the pre-API-33 share callback.
     */
    public final void shareSavedImage(int i, Uri b) {
        if (b != null) {
            Affinity.shareImageByOtherApp(getActivity(), b);
        }
    }

    /**
     * Runs 500 ms after code 444 is granted.
     */
    public final void captureScreenshot() {
        Imagery.screenShot(webView, fileName);
    }

    /**
     * Runs 500 ms after code 445 is granted and shares a cached image of the WebView under
     * fileName.
     */
    public final void shareScreenshotCache() {
        Imagery.shareImageCache(webView, fileName);
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    /**
     * One click handler for every button in the dialog, told apart by view id. Ids not handled
     * here go to the base class.
     */
    @Override
    public void onClick(View view) {
        // fileName is the app name, "-Struk-", reffId (or "0" when empty), "-", then the local
        // time as yyyyMMdd_HHmmss. With an empty reffId it reads as the app name followed by
        // "-Struk-0-" and the time.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        fileName = new StringBuilder().append(getString(R.string.app_name)).append("-Struk-").append(reffId.isEmpty() ? "0" : reffId).append("-").append(date).toString();

        productCode = Var.toString(requireArguments().getString("includes:productcode:tag", ""), "");
        if (view.getId() == R.id.btn_print) {
            // Printing gets the receipt tag and the product code, with tag:dis:filter set to
            // false.
            Bundle button = PrintingActivity.getBundle(strukTag, productCode, false);
            button.putBoolean("tag:dis:filter", false);
            Affinity.launch(getActivity(), PrintingActivity.class, button);
        } else if (view.getId() == R.id.btn_screenshot || view.getId() == R.id.imageView_screenshot
                || view.getId() == R.id.textView_screenshot) {
            // Nothing happens until the WebView has a nonzero size, so a click before layout is
            // ignored.
            if (webView.getWidth() > 0 && webView.getHeight() > 0) {
                // API 33 and up checks READ_MEDIA_IMAGES. Earlier versions check the two storage
                // permissions and ask only when both are missing.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                        Affinity.confirm(getActivity(),
                                getString(R.string.title_confirm),
                                getString(R.string.transaction_storage_permission),
                                (i, b) -> requestScreenshotPermission(i, b));
                    } else {
                        // With permission already held, the capture runs 500 ms later on this
                        // thread's looper.
                        new Handler().postDelayed(this::takeScreenshot, 500);
                    }
                } else {
                    if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Affinity.confirm(getActivity(),
                                getString(R.string.title_confirm),
                                getString(R.string.transaction_storage_permission),
                                (i, b) -> requestLegacyStoragePermission(i, b));
                    } else {
                        new Handler().postDelayed(this::takeScreenshotLegacy, 500);
                    }
                }
            }
        } else if (view.getId() == R.id.btn_share || view.getId() == R.id.imageView_share
                || view.getId() == R.id.textView_share) {
            if (webView.getWidth() > 0 && webView.getHeight() > 0) {
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                        Affinity.confirm(getActivity(),
                                getString(R.string.title_confirm),
                                getString(R.string.transaction_storage_permission),
                                (i, b) -> requestSharePermission(i, b));
                    } else {
                        // Share builds a cached image Uri and passes it to shareImageUri, with no
                        // delay here, unlike the permission-grant path.
                        Imagery.shareImageCacheUri(webView, fileName, (i, b) -> shareImageUri(i, b));
                    }
                }else {
                    if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Affinity.confirm(getActivity(),
                                getString(R.string.title_confirm),
                                getString(R.string.transaction_storage_permission),
                                (i, b) -> requestLegacySharePermission(i, b));
                    } else {
                        Imagery.shareImageCacheUri(webView, fileName, (i, b) -> shareSavedImage(i, b));
                    }
                }
            }
        } else if (view.getId() == R.id.btn_home) {
            // Inside BottomNavigationActivity, Affinity.reload is called on the host. From any
            // other host, BottomNavigationActivity is opened through Affinity.purge with
            // FromReservation "0".
            if (getActivity() instanceof BottomNavigationActivity) {
                Affinity.reload(getActivity());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("FromReservation", "0");
                Affinity.purge(getActivity(), BottomNavigationActivity.class, bundle);
            }
        } else if (view.getId() == R.id.expandable_form_header) {
            // Flipping the box fires its change listener, which opens or closes the form through
            // toggleExpandableForm.
            bottomCheckBox.setChecked(!bottomCheckBox.isChecked());
        } else if (view.getId() == R.id.btn_save) {
            submitAutoDebit();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment fragment, int id, ProdukListEntity content) {
        if (id == 54321 && rootView != null) {
            rootView.findViewById(R.id.input_date_end_frame).setVisibility(content.getCode().equals("monthly") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is READ_MEDIA_IMAGES on API 33 and up and
        // READ_EXTERNAL_STORAGE before that. Code 444 captures and 445 shares, each 500 ms later.
        if (requestCode == 444) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(this::captureScreenshot, 500);
            }
        }
        if (requestCode == 445) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(this::shareScreenshotCache, 500);
            }
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(@NonNull @NotNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        // rootView and discountInfo must be set before initFormFields, which reads both. getString
        // with "" as the default keeps discountInfo non-null when the key is missing.
        rootView = contentView;
        title = "struk";
        strukTag = requireArguments().getString("struk:tag", "N/A");
        discountInfo = requireArguments().getString("discount:info:tag", "");
        reffId = requireArguments().getString("reff:id:tag", reffId);
        // Read back from from:tag, so a dialog the system recreates keeps the UBP layout.
        fromUbp = requireArguments().getInt("from:tag") == FROM_UBP;

        String urlPath = requireArguments().getInt("from:tag", FROM_UBP) == FROM_QRTCICO ? "qris" : "struk";
        ConfigSession urlInvoiceConfig = new ConfigSession(getActivity());
        // Base URL of the invoice site, read from the stored config map.
        String urlPageGet = urlInvoiceConfig.retrieveMap("prop:conf:url", "invoice");
        // urlPath is joined into the format string and is only ever "qris" or "struk". For a base
        // of B/ (ending in "/", as every invoice link takes it) and reffId 123 from a report, the
        // result is B/invoice/struk/123?lite=true. A missing from:tag counts as FROM_UBP and also
        // gives "struk".
        String urlPage = String.format("%sinvoice/" + urlPath + "/%s?lite=true", urlPageGet, reffId);

        this.webView = contentView.findViewById(R.id.webview_invoice);
        webView.loadUrl(urlPage);

        // The plain layout hides the form header, the home button, its divider and the discount
        // panel, and sets the floating button row's weight sum to 3.
        if (!this.fromUbp) {
            contentView.findViewById(R.id.expandable_form_header).setVisibility(View.GONE);
            final LinearLayout lnEditReservation = contentView.findViewById(R.id.linear_floating_button);
            lnEditReservation.setWeightSum(3);
            contentView.findViewById(R.id.divider_home).setVisibility(View.GONE);
            contentView.findViewById(R.id.btn_home).setVisibility(View.GONE);
            contentView.findViewById(R.id.struk_discount_info_parent).setVisibility(View.GONE);
        } else {
            initFormFields();

            boolean isPulsa = requireArguments().getBoolean("ispulsa:tag");

            // These products, and pulsa receipts, hide the form header and show the discount
            // panel, if any, with panel_light_cyan_rounded_cyan_top as its background. For other
            // products the header stays.
            if (productCode.equals("PLNPRA") || productCode.equals("ASRBPJSKS") || productCode.equals("TELEPON")
                    || productCode.equals("SCTI") || productCode.equals("SCCOTACIMB") || isPulsa) {
                contentView.findViewById(R.id.expandable_form_header).setVisibility(View.GONE);
                if (discountInfo.isEmpty() && discountInfo.equals("")) {
                    contentView.findViewById(R.id.struk_discount_info_parent).setVisibility(View.GONE);
                } else {
                    contentView.findViewById(R.id.struk_discount_info_parent).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.struk_discount_info_parent).setBackgroundResource(R.drawable.panel_light_cyan_rounded_cyan_top);
                    final TextView strukInfo = contentView.findViewById(R.id.struk_discount_content);
                    strukInfo.setText(this.discountInfo);
                }
            }

            // A header tap flips the checkbox in onClick, and the checkbox listener opens or
            // closes the form, so header taps and direct checks both go through
            // toggleExpandableForm.
            bottomCheckBox = contentView.findViewById(R.id.checkbox_bottom_struk);
            contentView.findViewById(R.id.expandable_form_header).setOnClickListener(this);
            bottomCheckBox.setOnCheckedChangeListener((compoundButton, v) -> toggleExpandableForm(contentView, compoundButton, v));
            contentView.findViewById(R.id.btn_home).setOnClickListener(this);
        }

        AppSession sessionCache = new AppSession(getActivity());
        // Privileges are stored as one colon-separated string. "1001:7001" splits to ["1001",
        // "7001"] and shows the print button, while "17001" or an empty string hides it, because
        // whole segments are compared, not substrings.
        String priv = Var.toString(sessionCache.retrieve("prop:app:privilege"), "");
        List<String> privArray = Arrays.asList(priv.split(":"));
        if (privArray.contains("7001")) {
            contentView.findViewById(R.id.btn_print).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.btn_print).setOnClickListener(this);
        } else {
            contentView.findViewById(R.id.btn_print).setVisibility(View.GONE);
        }

        // Screenshot and share each have three tappable views, all mapped to the same branch in
        // onClick.
        contentView.findViewById(R.id.btn_screenshot).setOnClickListener(this);
        contentView.findViewById(R.id.imageView_screenshot).setOnClickListener(this);
        contentView.findViewById(R.id.textView_screenshot).setOnClickListener(this);
        contentView.findViewById(R.id.btn_share).setOnClickListener(this);
        contentView.findViewById(R.id.imageView_share).setOnClickListener(this);
        contentView.findViewById(R.id.textView_share).setOnClickListener(this);
    }

    @Override
    public Bundle setupDefaultBundle(Object... params) {
        Bundle b = new Bundle();
        if (params.length > 0 && params[0] instanceof String) {
            b.putString("title:tag", params[0].toString());
        }

        if (params.length > 1 && params[1] instanceof String) {
            b.putString("reff:id:tag", params[1].toString());
        }

        if (params.length > 2 && params[2] instanceof String) {
            b.putString("struk:tag", params[2].toString());
        }

        if (params.length > 3 && params[3] instanceof String) {
            b.putString("discount:info:tag", params[3].toString());
        }

        if (params.length > 4 && params[4] instanceof Integer) {
            int v = Var.toInt(params[4], 0);
            b.putInt("from:tag", v);

            if (v == FROM_UBP) {
                // fromUbp is set on this instance; onViewCreated sets it again from from:tag, so
                // a recreated instance gets it too. FROM_QRTCICO, or any other value, leaves it
                // unchanged here.
                fromUbp = true;
            } else if (v == FROM_REPORT) {
                fromUbp = false;
            }
        }

        if (params.length > 5 && params[5] instanceof String) {
            b.putString("billinfo:idpel:tag", params[5].toString());
        }

        if (params.length > 6 && params[6] instanceof String) {
            b.putString("billinfo:additional:tag", params[6].toString());
        }
        if (params.length > 7 && params[7] instanceof String) {
            b.putString("includes:productcode:tag", params[7].toString());
        }
        if (params.length > 8 && params[8] instanceof Boolean) {
            b.putBoolean("ispulsa:tag", Var.toBoolean(params[8], false));
        }
        return b;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_struk;
    }
}
