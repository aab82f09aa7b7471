/*
 * Shows the user's affiliate invite link, the downline count and a QR code for the app's store
 * listing. onViewCreated stores the outlet id and landing URL from the arguments and calls
 * fetchAffiliateLink. On success, showInviteLink takes the first data element as the referral
 * token, writes landingUrl?b=token into the invite_link view, wires the buttons and encodes the
 * QR. The copy and share buttons read the text back from invite_link, so they act on whatever
 * showInviteLink wrote there. A failed request shows a notice and dismisses the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Device;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FragmentKomunitas extends BaseDialogFragment {

    /**
     * Set in onViewCreated, and passed on when FragmentShareLink is opened.
     */
    public String outletId, landingUrl;

    // data required : id_outlet, url_landing, count
    @Override
    public Bundle setupDefaultBundle(Object... params) {
        // Uses the same three String params as FragmentInvite's bundle and adds a fixed title:tag
        // entry. Any extra params are ignored.
        Bundle bundle = new Bundle();
        bundle.putString("title:tag", "Info Komunitas");
        bundle.putString("id_outlet", (String) params[0]);
        bundle.putString("url_landing", (String) params[1]);
        bundle.putString("count", (String) params[2]);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.component_detail_affiliasi_empty;
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.invite_link_copy) {
            View rootView = getRootView();
            TextView tv = rootView.findViewById(R.id.invite_link);
            // Copies whatever text is currently in the invite_link view.
            Affinity.copy(getActivity(), tv.getText().toString());
        } else if (view.getId() == R.id.invite_link_share || view.getId() == R.id.comm_empty_btn) {
            View rootView = getRootView();
            TextView tv = rootView.findViewById(R.id.invite_link);
            // Both share buttons send the same invite link text.
            Affinity.send_general(requireActivity(), tv.getText().toString(), getString(R.string.app_name), "Pilih tujuan share");
        } else if (view.getId() == R.id.comm_show_link) {
            FragmentShareLink shareLinkFragment = new FragmentShareLink();
            // FragmentShareLink gets the outlet id and landing URL, but not the count.
            shareLinkFragment.setArguments(shareLinkFragment.setupDefaultBundle(outletId, landingUrl));
            shareLinkFragment.show(requireFragmentManager(), "share_link");
        } else
            super.onClick(view);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        landingUrl = requireArguments().getString("url_landing");
        outletId = requireArguments().getString("id_outlet");
        String downlineCount = requireArguments().getString("count");
        TextView downlineCountView = view.findViewById(R.id.downline_count);
        downlineCountView.setText(downlineCount);
        fetchAffiliateLink((resultCode, response) -> showInviteLink(view, resultCode, (APIMessageWrapper) response));
    }

    /**
     * Sends a credentialed GET to merchants/linkafiliasi, showing a progress indicator, and it
     * can't be cancelled. The listener is called with code 0 only for an OK response whose data
     * item is an ArrayList. Otherwise the error notice is shown and this dialog is dismissed.
     */
    public final void fetchAffiliateLink(final BBCallback listener) {
        APIMessageWrapper message = new APIMessageWrapper();
        message.setItem("id", outletId);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(getContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchants/linkafiliasi");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_show_progress(true);
        composer.setIs_credential(true);
        composer.setIs_cancelable(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long position, long total, boolean uploading) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper message = new APIMessageWrapper(response);
                if (message.isOK()) {
                    Object value = message.getItem("data");
                    if (value instanceof ArrayList) {
                        if (listener != null)
                            listener.do_callback(0, message);
                        return;
                    }
                }
                Affinity.info(getActivity(), false, "Gagal mengambil data komunitas Anda, silahkan ulangi beberapa saat lagi.");
                dismiss();
            }
        });
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    public final void showInviteLink(View parent, int code, APIMessageWrapper response) {
        Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), getString(R.string.font_invoice));
        TextView tv = parent.findViewById(R.id.invite_link);
        tv.setTypeface(font, Typeface.BOLD);
        // Expects a non-empty data list whose first element is the String token; an empty list or
        // another type throws here.
        ArrayList values = (ArrayList) response.getItem("data");
        // For example, token AB12 with landing URL L shows L?b=AB12.
        tv.setText(landingUrl + "?b=" + (String) values.get(0));
        parent.findViewById(R.id.invite_link_copy).setOnClickListener(this);
        parent.findViewById(R.id.invite_link_share).setOnClickListener(this);
        parent.findViewById(R.id.comm_empty_btn).setOnClickListener(this);
        parent.findViewById(R.id.comm_show_link).setOnClickListener(this);
        // QR Code size is 3/5 the screen width
        int widthSize = requireActivity().getResources().getDisplayMetrics().widthPixels * 3 / 5;
        // For example, a 1080 px screen gives 648, while a 1440 px screen gives 864, which is
        // capped to 800.
        if (widthSize > 800)
            widthSize = 800;
        ImageView imgQR = parent.findViewById(R.id.qr_code_img);
        MultiFormatWriter writter = new MultiFormatWriter();
        // The QR code encodes the Play Store URL with the token as referrer, not the landing link
        // shown as text.
        String qrData = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName() + "&referrer=" + (String) values.get(0);
        try {
            // If encoding fails, the image view keeps its previous content.
            BitMatrix matrix = writter.encode(qrData, BarcodeFormat.QR_CODE, widthSize, widthSize);
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap qrImg = encoder.createBitmap(matrix); // convert to bitmap
            imgQR.setImageBitmap(qrImg); // display
        } catch (WriterException e) {
            // empty
        }
    }

}
