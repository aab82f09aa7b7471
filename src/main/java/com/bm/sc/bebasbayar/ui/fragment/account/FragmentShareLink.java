/*
 * Shows a dialog with three referral links for an outlet: a web landing link, a Play Store link
 * with an encoded referrer, and a landing link under "play-store/". onViewCreated takes the outlet
 * id and landing URL from the arguments, then calls loadAffiliate. loadAffiliate sends a GET to
 * merchants/linkafiliasi and hands only a successful reply with a non-empty data list on to
 * bindLinks. bindLinks fills the three TextViews and connects the copy and share buttons to
 * onClick. A failed reply shows a message and closes the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.bm.sc.util.format.Mapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class FragmentShareLink extends BaseDialogFragment {

    /**
     * Both fields are set in onViewCreated before the request starts. loadAffiliate sends
     * outletId, and bindLinks puts landingUrl in front of two of the links.
     */
    public String landingUrl, outletId;

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.component_detail_affiliasi_filled;
    }

    @Override
    public Bundle setupDefaultBundle(Object... os) {
        // Needs at least two String arguments: os[0] is the outlet id and os[1] is the landing
        // URL.
        Bundle bundle = new Bundle();
        bundle.putString("title:tag", "Info Komunitas");

        bundle.putString("id_outlet", (String) os[0]);
        bundle.putString("url_landing", (String) os[1]);

        return bundle;
    }

    @Override
    public void onClick(View v) {
        // Each copy or share button reads the current text of its own link TextView, so it acts on
        // whatever bindLinks wrote there. Taps on the link TextViews themselves, or on any other
        // view, fall through to super.onClick.
        if (v.getId() == R.id.link_web_copy)
            Affinity.copy(getActivity(), ((TextView) getRootView().findViewById(R.id.link_web)).getText().toString());
        else if (v.getId() == R.id.link_web_share)
            Affinity.send_general(requireActivity(), ((TextView) getRootView().findViewById(R.id.link_web)).getText().toString(), getString(R.string.app_name), "Pilih tujuan share");

        else if (v.getId() == R.id.link_ps_copy)
            Affinity.copy(getActivity(), ((TextView) getRootView().findViewById(R.id.link_ps)).getText().toString());
        else if (v.getId() == R.id.link_ps_share)
            Affinity.send_general(requireActivity(), ((TextView) getRootView().findViewById(R.id.link_ps)).getText().toString(), getString(R.string.app_name), "Pilih tujuan share");

        else if (v.getId() == R.id.link_pss_copy)
            Affinity.copy(getActivity(), ((TextView) getRootView().findViewById(R.id.link_pss)).getText().toString());
        else if (v.getId() == R.id.link_pss_share)
            Affinity.send_general(requireActivity(), ((TextView) getRootView().findViewById(R.id.link_pss)).getText().toString(), getString(R.string.app_name), "Pilih tujuan share");


        else
            super.onClick(v);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        landingUrl = requireArguments().getString("url_landing");
        outletId = requireArguments().getString("id_outlet");

        // The font is loaded once from the asset path named by R.string.font_invoice and reaches
        // bindLinks through the lambda below.
        Typeface semiBoldFont = Typeface.createFromAsset(requireActivity().getAssets(), getString(R.string.font_invoice));

        // The cast holds because loadAffiliate always passes an APIMessageWrapper to the callback.
        loadAffiliate((reqId, bbMessage) -> bindLinks(view, semiBoldFont, reqId, (APIMessageWrapper) bbMessage));
    }

    /**
     * Runs bbCallback with reqId 0 only when the reply is OK and "data" is a non-empty list. Any other reply
     * shows an info message and closes the dialog.
     */
    private void loadAffiliate(BBCallback bbCallback) {
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id", outletId);
        // The request carries fixed app identifiers, the device UUID, and a fixed version code and
        // name.
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("app_id", "SPEEDCASH");
        requestMessage.setItem("uuid", Device.getDeviceUUID(getContext()));
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");

        // Target is the API host, at the path merchants/linkafiliasi.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "merchants/" + "linkafiliasi");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_cancelable(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage bbMessage) {
                APIMessageWrapper message = new APIMessageWrapper(bbMessage);
                // "data" must be an ArrayList with at least one element. A missing value, another
                // type or an empty list all take the failure branch.
                if (message.isOK() && message.getItem("data") instanceof ArrayList && !((ArrayList) message.getItem("data")).isEmpty()) {
                    if (bbCallback != null)
                        bbCallback.do_callback(0, message);
                } else {
                    Affinity.info(getActivity(), false, "Gagal mengambil data komunitas Anda, silahkan ulangi beberapa saat lagi.");
                    // Closes the dialog so it does not stay open with unfilled links.
                    dismiss();
                }
            }

            @Override
            public void backgroundProcess(long progress, long length, boolean is_uploading) {
            }
        });

        MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    /**
     * Runs only after loadAffiliate has checked that "data" is a non-empty list, so get(0) below
     * cannot fail for being empty.
     */
    public final void bindLinks(@NonNull View view, Typeface semiBoldFont, int reqId, APIMessageWrapper bbMessage) {
        TextView linkWeb = view.findViewById(R.id.link_web);
        linkWeb.setTypeface(semiBoldFont, Typeface.BOLD);

        TextView linkPlaystore = view.findViewById(R.id.link_ps);
        linkPlaystore.setTypeface(semiBoldFont, Typeface.BOLD);

        TextView linkPlaystoreSpeedcash = view.findViewById(R.id.link_pss);
        linkPlaystoreSpeedcash.setTypeface(semiBoldFont, Typeface.BOLD);

        // Only the first code in data is used. For code ABC this gives "?b=ABC".
        String lUrl = "?b=" + ((ArrayList<String>) bbMessage.getItem("data")).get(0);

        linkWeb.setText(landingUrl + lUrl);
        linkWeb.setOnClickListener(this);

        // The UTM values are mapped to a query string, and that whole string then becomes the
        // single referrer parameter of the Play Store link.
        HashMap refMap = new HashMap<>();
        refMap.put("utm_source", outletId);
        refMap.put("utm_medium", "android");
        refMap.put("utm_term", "upline");
        refMap.put("utm_content", "registrasi%20dengan%20upline%20" + outletId);
        // This always gives "speedcash".
        refMap.put("utm_campaign", "SPEEDCASH".toLowerCase(Locale.getDefault()));

        // ref stays empty only if UTF-8 is unsupported. Java platforms are required to support
        // UTF-8, so the catch does not run in practice.
        String ref = "";
        try {
            // Encoding the whole mapped string again turns every '%' in it, such as those in
            // utm_content, into '%25'.
            ref = URLEncoder.encode(Mapper.mapToQueryString(refMap), "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }

        // Uses the running app's own package name, so the link opens the store page of this app.
        linkPlaystore.setText("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName() + "&referrer=" + ref);
        linkPlaystore.setOnClickListener(this);

        // landingUrl is joined without adding a separator. For a landing URL L and code ABC, this
        // gives L + "play-store/?b=ABC".
        linkPlaystoreSpeedcash.setText(landingUrl + "play-store/" + lUrl);
        linkPlaystoreSpeedcash.setOnClickListener(this);

        // The copy and share buttons get their listeners only here, after data has loaded, so they
        // do nothing while the request is pending or after it fails.
        view.findViewById(R.id.link_web_copy).setOnClickListener(this);
        view.findViewById(R.id.link_web_share).setOnClickListener(this);
        view.findViewById(R.id.link_ps_copy).setOnClickListener(this);
        view.findViewById(R.id.link_ps_share).setOnClickListener(this);
        view.findViewById(R.id.link_pss_copy).setOnClickListener(this);
        view.findViewById(R.id.link_pss_share).setOnClickListener(this);
    }
}
