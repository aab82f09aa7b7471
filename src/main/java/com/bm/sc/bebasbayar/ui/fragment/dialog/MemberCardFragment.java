/*
 * Shows a card page in a WebView dialog and lets the user save it as a screenshot or share it as
 * an image. Callers build the arguments with setupDefaultBundle's positional parameters, and
 * onViewCreated loads the reference-id argument as the WebView URL. The screenshot and share
 * buttons act only once the WebView has a measured size; they then check the storage or media
 * permission for the SDK level. With the permission granted, the capture runs after 500 ms;
 * otherwise a confirmation leads to requestPermissions with code 444 (screenshot) or 445 (share),
 * and onRequestPermissionsResult runs the capture. screenshotName is rebuilt on every click and
 * links the click to the later capture.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.PrintingActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class MemberCardFragment extends BaseDialogFragment implements OptionListFragment.OnOptionChoosenListener
{
    /**
     * Source codes passed as params[4]: FROM_UBP turns the expandable header on, FROM_REPORT turns
     * it off.
     */
    public static final int FROM_UBP = 1;
    public static final int FROM_REPORT = 2;
    /**
     * Root view kept from onViewCreated; onOptionChoosen searches it for the end-date field.
     */
    private View            contentView2;

    private WebView         invoiceWebView;

    private CheckBox        expandCheckBox;

    /**
     * Set on each click and read by the captures that run after a permission grant.
     */
    private String          screenshotName;
    private boolean         expandableEnabled   = false;
    /**
     * Taken from the "title:tag" argument and used in the image name; when empty, the name uses
     * "0".
     */
    private String          cardTitle           = "";

    @Override
    public String getFragmentName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_member_card;
    }

    @Override
    public Bundle setupDefaultBundle(Object... params) {
        // Parameters are positional: 0 title, 1 reference id (later loaded as a URL), 2 and 3
        // header and raw strings, 4 source code, 5 to 7 strings, 8 a Boolean. Each is stored only
        // when present and of the expected type; otherwise it is skipped without error.
        Bundle bundle = new Bundle();

        // menyimpan judul kartu
        if(params.length > 0 && params[0] instanceof String) bundle.putString("title:tag", params[0].toString());

        // menyimpan strukId
        if(params.length > 1 && params[1] instanceof String) bundle.putString("reff:id:tag", params[1].toString());

        // menyimpan header struk screenshot (cache)
        if(params.length > 2 && params[2] instanceof String) bundle.putString("struk:tag", params[2].toString());

        // menyimpan isi struk screenshot (cache)
        if(params.length > 3 && params[3] instanceof String) bundle.putString("struk:raw:tag", params[3].toString());

        // enable/disable memperlihatkan header struk screenshot
        if(params.length > 4 && params[4] instanceof Integer)
        {
            // The source code goes into a field, not the bundle, so it applies only to this
            // instance; values other than the two constants leave expandableEnabled as it was,
            // false by default.
            switch (Var.toInt(params[4], 0))
            {
                case FROM_REPORT: expandableEnabled = false; break;
                case FROM_UBP   : expandableEnabled = true; break;
            }
        }

        // textbox idpel
        if(params.length > 5 && params[5] instanceof String) bundle.putString("billinfo:idpel:tag", params[5].toString());
        if(params.length > 6 && params[6] instanceof String) bundle.putString("billinfo:additional:tag", params[6].toString());
        if(params.length > 7 && params[7] instanceof String) bundle.putString("includes:productcode:tag", params[7].toString());
        // Var.toBoolean is given false as its default value.
        if(params.length > 8 && params[8] instanceof Boolean) bundle.putBoolean("ispulsa:tag", Var.toBoolean(params[8],false));

        return bundle;
    }

    @Override
    public void onClick(View view) {

        // With an empty title, the name is app_name + "-Card-0-" + a yyyyMMdd_HHmmss timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());
        // This local shadows the field only to put in the "0" fallback.
        String cardTitle = this.cardTitle.isEmpty() ? "0" : this.cardTitle;
        screenshotName = getString(R.string.app_name)+"-Card-"+cardTitle+"-"+timeStamp;

        if (view.getId() == R.id.btn_print)
        {
            // Opens PrintingActivity with empty bundle values; onViewCreated hides this button.
            Affinity.launch(getActivity(), PrintingActivity.class, PrintingActivity.getBundle("", "", false));
        } else if (view.getId() == R.id.btn_screenshot) {
            // A WebView with zero width or height has not been laid out yet, so the click does
            // nothing.
            if(invoiceWebView.getWidth() > 0 && invoiceWebView.getHeight() > 0) {

                // On Android 13 (TIRAMISU) and later, READ_MEDIA_IMAGES is checked; earlier
                // versions accept either READ or WRITE external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                        // The capture runs 500 ms later on the main thread's Handler.
                        new Handler().postDelayed(() -> takeScreenshot(screenshotName), 500);
                    } else {
                        // When the permission is missing, a confirmation explains why;
                        // requestScreenshotPermissionT33 receives the answer.
                        Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), this::requestScreenshotPermissionT33);
                    }
                }
                else
                {
                    if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new Handler().postDelayed(() -> takeScreenshotLegacy(screenshotName), 500);
                    } else {
                        Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), this::requestScreenshotPermission);
                    }
                }
            }
        } else if (view.getId() == R.id.btn_share) {
            // Share follows the screenshot branch step by step but uses shareImageCache and
            // request code 445.
            if(invoiceWebView.getWidth() > 0 && invoiceWebView.getHeight() > 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                        new Handler().postDelayed(() -> shareImage(screenshotName), 500);
                    } else {

                        Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), this::requestSharePermissionT33);
                    }
                }
                else
                {
                    if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new Handler().postDelayed(() -> shareImageLegacy(screenshotName), 500);
                    } else {
                        Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), this::requestSharePermission);
                    }
                }
            }
        } else if (view.getId() == R.id.btn_home) {
            Affinity.reload(getActivity());
        } else if (view.getId() == R.id.expandable_form_header) {
            // Tapping the header flips the checkbox.
            this.expandCheckBox.setChecked(!this.expandCheckBox.isChecked());

        } else if (view.getId() != R.id.btn_save) {
            super.onClick(view);
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment optionsListFragment, int requestTag, ProdukListEntity selectedEntity)
    {
        // Tag 54321 marks the period option list: "monthly" shows the end-date field and any other
        // code hides it; getCode is dereferenced, so it must not be null.
        if(requestTag == 54321 && contentView2 != null)
        {
            View endDate = contentView2.findViewById(R.id.input_date_end_frame);

            if(selectedEntity.getCode().equals("monthly"))
            {
                endDate.setVisibility(View.VISIBLE);
            }
            else
            {
                endDate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, which is READ_MEDIA_IMAGES in the Android 13
        // request and READ_EXTERNAL_STORAGE in the older one.
        if(requestCode == 444 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            // Uses the screenshotName set by the click that led to this request.
            new Handler().postDelayed(this::screenshotAfterPermission, 500);
        }

        if(requestCode == 445 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            new Handler().postDelayed(this::shareAfterPermission, 500);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.contentView2 = view;
        this.title = "struk";

        requireArguments().getString("struk:raw:tag", "");
        this.cardTitle          = requireArguments().getString("title:tag", this.cardTitle);
        // Without "reff:id:tag", the card title itself is loaded as the URL.
        String useCardTitle     = requireArguments().getString("reff:id:tag", this.cardTitle);

        invoiceWebView          = view.findViewById(R.id.webview_invoice);
        // Overview mode with a wide viewport scales the page to fit the view's width.
        invoiceWebView.getSettings().setLoadWithOverviewMode(true);
        invoiceWebView.getSettings().setUseWideViewPort(true);
        invoiceWebView.loadUrl(useCardTitle);

        // Without the expandable header, the button row's weight sum becomes 3 and the home
        // divider is hidden.
        if(!expandableEnabled)
        {
            view.findViewById(R.id.expandable_form_header).setVisibility(View.GONE);
            ((LinearLayout) view.findViewById(R.id.linear_floating_button)).setWeightSum(3);

            view.findViewById(R.id.divider_home).setVisibility(View.GONE);
        }

        view.findViewById(R.id.struk_discount_info_parent).setVisibility(View.GONE);

        // Print is hidden and home is shown; only home, screenshot and share get this fragment as
        // click listener here.
        view.findViewById(R.id.btn_print).setVisibility(View.GONE);
        view.findViewById(R.id.btn_home).setVisibility(View.VISIBLE);

        view.findViewById(R.id.btn_home).setOnClickListener(this);
        view.findViewById(R.id.btn_screenshot).setOnClickListener(this);
        view.findViewById(R.id.btn_share).setOnClickListener(this);

    }

    /**
     * permission step for T33+ users
     */
    private void requestScreenshotPermissionT33(int code, Boolean isOK)
    {
        // If the user accepts, the permissions are requested; if not, an info message reports the
        // denial.
        if (isOK)
        {
            // READ_MEDIA_IMAGES comes first, so it is the result that onRequestPermissionsResult
            // checks.
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
        }
        else
        {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * legacy permission step for non T33 devices
     */
    private void requestScreenshotPermission(int code, Boolean isOK)
    {
        if(isOK)
        {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
        }
        else
        {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * permission step for T33+ users
     */
    private void requestSharePermissionT33(int code, Boolean isOK)
    {
        if (isOK)
        {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
        }
        else
        {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * legacy permission step for non T33 devices
     */
    private void requestSharePermission(int code, Boolean isOK)
    {
        if(isOK)
        {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
        }
        else
        {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * The after-permission captures use the field, because the name was set at click time.
     */
    private void screenshotAfterPermission()
    {
        Imagery.screenShot(invoiceWebView, screenshotName);
    }

    private void shareAfterPermission()
    {
        Imagery.shareImageCache(invoiceWebView, screenshotName);
    }

    /**
     * The Android 13 and older-version variants make the same Imagery call.
     */
    private void takeScreenshot(String name)
    {
        Imagery.screenShot(invoiceWebView, name);
    }

    private void takeScreenshotLegacy(String name)
    {
        Imagery.screenShot(invoiceWebView, name);
    }

    /**
     * Shares through Imagery's cache-based image share, like shareImageLegacy below.
     */
    private void shareImage(String name)
    {
        Imagery.shareImageCache(invoiceWebView, name);
    }

    private void shareImageLegacy(String name)
    {
        Imagery.shareImageCache(invoiceWebView, name);
    }
}
