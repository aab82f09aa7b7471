/*
 * Shows a full-screen invite dialog with the user's two referral links, a QR code and the count of
 * people they have registered. onViewCreated reads the outlet id, landing URL and count from the
 * arguments, sets up its own toolbar and the link list, then calls fetchLinkData, whose success
 * callback populateLinks builds both links, adds them as LinkItem rows and encodes the QR bitmap.
 * The share button and the zoom view later reuse that bitmap and playStoreLink. The count is
 * fetched again by loadDownlineCount when the count argument is not all digits, and also after
 * DownlineAddActivity returns RESULT_OK for request code 33221. Inviting from contacts asks for
 * READ_CONTACTS first, then shows FragmentContact.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.NetworkMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.activity.account.DownlineAddActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DownlineListActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.ShareSheetDialogFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FragmentInvite extends BaseDialogFragment {

    /**
     * Assigned in onViewCreated; loadDownlineCount sends no request while this is still null.
     */
    public TextView downlineCountView;
    public FlexibleAdapter adapter;
    /**
     * Encoded by populateLinks at the image view's width plus 10 px. The share button replaces it
     * with a 1000x1000 version when it is narrower than that.
     */
    public Bitmap qrBitmap;
    /**
     * Both are set by populateLinks; playStoreLink is the QR content, the share text and the zoom
     * dialog's argument.
     */
    public String replicaLink, playStoreLink;

    /**
     * Callback of the confirm dialog opened from onClick. A true answer asks the system for
     * READ_CONTACTS with request code 11674, which onRequestPermissionsResult matches. A false
     * answer shows the denial notice instead. The int argument is not read.
     */
    private void handleContactPermission(int j, Boolean b) {
        if (b) {
            requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 11674);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_contact_permission_denied));
        }
    }

    private void closeDialog(View v) {
        dismiss();
    }

    // data required : id_outlet, url_landing, count
    public static Bundle getBundle(Object... params) {
        // Each of the first three params must be a String or the cast throws ClassCastException.
        // Fewer than three throws ArrayIndexOutOfBoundsException. onViewCreated reads these keys
        // back.
        Bundle bundle = new Bundle();
        bundle.putString("id_outlet", (String) params[0]);
        bundle.putString("url_landing", (String) params[1]);
        bundle.putString("count", (String) params[2]);
        return bundle;
    }

    // data required : id_outlet, url_landing, count
    @Override
    public Bundle setupDefaultBundle(Object... params) {
        // Builds the same keys as getBundle, with the same cast and length requirements.
        Bundle bundle = new Bundle();
        bundle.putString("id_outlet", (String) params[0]);
        bundle.putString("url_landing", (String) params[1]);
        bundle.putString("count", (String) params[2]);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_invite;
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSession session = new AppSession(getActivity());
        session.retrieve("prop:app:ownername");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Opens the contact picker for the request code used in handleContactPermission, once granted.
        if (requestCode == 11674) {
            // An empty grantResults array means the request was interrupted, so the picker is not
            // shown then.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FragmentContact fragmentContact = new FragmentContact();
                fragmentContact.show(requireActivity().getSupportFragmentManager(), "");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for the downline summary of the session's merchant id, without a progress indicator and
     * with credentials. The request is sent only when the privilege string contains "7005" and the
     * count view exists. On an OK response it writes the downline total into the count view; for
     * example, a total of 12 shows "Teman Anda : 12".
     */
    private void loadDownlineCount() {
        BaseSession session = new AppSession(getActivity());
        String permission = session.retrieve("prop:app:privilege");
        // contains is a substring test, so any privilege string that includes those four digits
        // passes.
        if (permission.contains("7005") && downlineCountView != null) {
            NetworkMessage request = new NetworkMessage(session.retrieve("prop:app:merchantid"));
            request.setDataDownline(false);
            MessageComposer composer = new MessageComposer(MessageComposer.TO_API, request.getPath());
            composer.setRequest_method("GET");
            composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
            composer.setIs_credential(true);
            composer.setIs_show_progress(false);
            composer.setIs_cancelable(true);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                }

                @Override
                public void backgroundProcess(long position, long total, boolean uploading) {

                }

                @Override
                public void afterProcess(BaseMessage response) {
                    NetworkMessage message = new NetworkMessage(response);
                    if (message.isOK()) {
                        // Expects a non-empty data list whose first entry is a HashMap with a
                        // downlineSummary map inside. The count is 0 when total can't be read as
                        // an int.
                        HashMap map = (HashMap) message.getData().get(0);
                        int count = Var.toInt(Var.toHashMap(map.get("downlineSummary")).get("total"), 0);
                        downlineCountView.setText("Teman Anda : " + count);
                    }
                }
            });
            MessageSender sender = new MessageSender(getActivity(), composer);
            sender.setRequestMessage(request);
            sender.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 33221 is the request code passed to Affinity.listen for btn_register, and only RESULT_OK
        // refreshes the count.
        if (requestCode == 33221 && resultCode == Activity.RESULT_OK) {
            loadDownlineCount();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for every view that registered this fragment as its listener;
        // unknown ids fall through to the base class.
        int viewId = view.getId();
        if (viewId == R.id.downline_count) {
            Affinity.launch(getActivity(), DownlineListActivity.class);
        } else if (viewId == R.id.btn_share2) {
            try {
                // A bitmap under 1000 px wide is encoded again from playStoreLink at 1000x1000 and
                // stored back into qrBitmap, so later shares reuse the larger image.
                if (qrBitmap.getWidth() < 1000) {
                    MultiFormatWriter codeWriter2 = new MultiFormatWriter();
                    BitMatrix matrix = codeWriter2.encode(playStoreLink, BarcodeFormat.QR_CODE, 1000, 1000);
                    BarcodeEncoder encoder2 = new BarcodeEncoder();
                    qrBitmap = encoder2.createBitmap(matrix);
                }
                Affinity.send_image(requireActivity(), qrBitmap, getString(R.string.app_name), "Pilih tujuan share", playStoreLink);
            } catch (WriterException e) {
                if (ApiConfig.isLoggable())
                    e.getMessage();
                Affinity.toast(getActivity(), "Terjadi kesalahan dalam proses, mohon ulangi beberapa saat lagi.");
            }
        } else if (viewId == R.id.invite_friend) {
            BaseDialogFragment contactFragment = new FragmentContact();
            // Runtime permissions exist only from API 23. Below that, READ_CONTACTS is granted at
            // install, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Affinity.isPermissionGranted(getActivity(), "android.permission.READ_CONTACTS")) {
                    contactFragment.show(requireActivity().getSupportFragmentManager(), "");
                } else {
                    // The user's answer goes to handleContactPermission, which starts the system
                    // permission request.
                    Affinity.confirm(getActivity(),
                            getString(R.string.title_confirm),
                            getString(R.string.transaction_contact_permission),
                            (b, i) -> handleContactPermission(b, i));
                }
            } else {
                contactFragment.show(requireActivity().getSupportFragmentManager(), "");
            }
        } else if (viewId == R.id.ic_zoom || viewId == R.id.img_qr) {
            FragmentQrCode qrFS = new FragmentQrCode();
            // The QR dialog receives only the Play Store link as its argument.
            qrFS.setArguments(qrFS.setupDefaultBundle(playStoreLink));
            qrFS.show(requireActivity().getSupportFragmentManager(), "Gunakan Kode QR");
        } else if (viewId == R.id.btn_register) {
            // Starts the activity for a result with 33221, so onActivityResult can reload the
            // count after a successful registration.
            Affinity.listen(getActivity(), DownlineAddActivity.class, 33221);
        } else
            super.onClick(view);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbarLayout().setVisibility(View.GONE); // hide parent
        Toolbar childToolbar = view.findViewById(R.id.toolbar); // child toolbar
        childToolbar.setBackgroundResource(R.drawable.toolbar_gradient_detail_product);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Makes the fragment's own toolbar the activity's action bar, so the up arrow and title
        // apply to it. Its navigation click dismisses this dialog rather than finishing the
        // activity.
        activity.setSupportActionBar(childToolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            childToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            childToolbar.setTitle("Ajak Temanmu Segera");
            childToolbar.setNavigationOnClickListener(v -> closeDialog(v));
        }

        view.findViewById(R.id.head_layout);

        // These keys are the ones written by getBundle and setupDefaultBundle.
        String baseUrl = requireArguments().getString("url_landing");
        String outletId = requireArguments().getString("id_outlet");
        String downlineCount = requireArguments().getString("count");

        downlineCountView = view.findViewById(R.id.downline_count);
        downlineCountView.setText("Teman Anda : " + downlineCount);
        downlineCountView.setOnClickListener(this);

        // A count that isn't made only of digits is fetched from the server. For example, "5" is
        // shown as it is, while "-" or "" triggers loadDownlineCount.
        if (!downlineCount.matches("^[0-9]+$")) {
            loadDownlineCount();
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv_links);
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // The list starts empty; populateLinks adds the two link rows when the link request
        // succeeds.
        adapter = new FlexibleAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.ic_zoom).setOnClickListener(this);
        // populateLinks runs only on success. On failure, fetchLinkData shows a notice and
        // dismisses the dialog.
        fetchLinkData(outletId, (resultCode, response) -> populateLinks(baseUrl, view, resultCode, (APIMessageWrapper) response));

        view.findViewById(R.id.invite_friend).setOnClickListener(this);
        view.findViewById(R.id.btn_register).setOnClickListener(this);

        TextView inviteHeader = view.findViewById(R.id.invite_header);
        inviteHeader.setText(Compat.Html_fromHtml(getString(R.string.invite_header)));
    }

    /**
     * Sends a GET to merchants/linkafiliasi with the outlet id and fixed app fields, without
     * credentials, progress indicator, cache or encryption, and it can't be cancelled. The
     * listener is called with code 0 only when the response is OK and its data item is an
     * ArrayList. Every other outcome shows the error notice and dismisses this dialog.
     */
    private void fetchLinkData(final String id_outlet, final BBCallback listener) {
        APIMessageWrapper message = new APIMessageWrapper();
        message.setItem("id", id_outlet);
        message.setItem("alldata", true);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(getContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchants/linkafiliasi");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_show_progress(false);
        composer.setIs_credential(false);
        composer.setIs_cancelable(false);
        composer.setIs_cacheable(false);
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

    /**
     * Takes the referral token, and the app link when present, from the first entry of the
     * response data. If that throws for any reason, such as a first entry that isn't a HashMap, it
     * reads the data item itself: a map's token, or otherwise the value as a string. In that
     * fallback the Play Store link is always built from the package name. It then adds both link
     * rows and encodes the QR.
     */
    public final void populateLinks(final String baseUrl, final View view, int responseCode, APIMessageWrapper response) {
        try {
            HashMap map = (HashMap) response.getData().get(0);
            String referrerCode = Var.toString(map.get("token"), "-");
            // For example, token AB12 with landing URL L gives the replica link L?b=AB12.
            replicaLink = Var.toString(baseUrl + "?b=" + referrerCode, "");
            // A link_app value from the server takes precedence. The second argument is a Play
            // Store details URL for this package with the token as referrer.
            playStoreLink = Var.toString(map.get("link_app"), "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName() + "&referrer=" + referrerCode);
        } catch (Exception e) {
            Object value = response.getItem("data");
            String referrerCode;
            if (value instanceof Map) {
                Map mapData = Var.toHashMap(value);
                referrerCode = Var.toString(mapData.get("token"), "-");
            } else {
                referrerCode = Var.toString(value, "-");
            }
            replicaLink = baseUrl + "?b=" + referrerCode;
            playStoreLink = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName() + "&referrer=" + referrerCode;
        }
        // The colors feed only LinkItem equality and hashCode; bindViews does not apply them.
        adapter.addItem(new LinkItem("Link Replika", replicaLink, Color.parseColor("#1D5489")));
        adapter.addItem(new LinkItem("Link Play Store", playStoreLink, Color.parseColor("#0B63B8")));
        ImageView qrImageView = view.findViewById(R.id.img_qr);
        // An empty link skips encoding, which leaves qrBitmap unset and btn_share2 and img_qr
        // without click listeners.
        if (!playStoreLink.isEmpty()) {
            try {
                // getWidth returns 0 before the view is laid out, which gives a 10x10 request.
                // Either exception below leaves the image empty and no listeners attached.
                int size = qrImageView.getWidth() + 10;
                MultiFormatWriter codeWriter = new MultiFormatWriter();
                BitMatrix matrix = codeWriter.encode(playStoreLink, BarcodeFormat.QR_CODE, size, size);

                BarcodeEncoder encoder = new BarcodeEncoder();
                qrBitmap = encoder.createBitmap(matrix);
                // The share and image-tap listeners are attached only once a bitmap exists,
                // because the share handler reads qrBitmap's width.
                view.findViewById(R.id.btn_share2).setOnClickListener(this);
                qrImageView.setImageBitmap(qrBitmap);
                qrImageView.setOnClickListener(this);
            } catch (WriterException e) {
                if (ApiConfig.isLoggable())
                    e.getMessage();
            } catch (IllegalArgumentException e) {
                if (ApiConfig.isLoggable())
                    e.getMessage();
            }
        }
    }

    /**
     * Called by LinkItem.shareLinkText. It passes the text under "text" and shows the sheet in
     * this fragment's child fragment manager.
     */
    public final void showShareSheet(String text) {
        Bundle arg = new Bundle();
        arg.putString("text", text);
        ShareSheetDialogFragment shareSheetDialogFragment = new ShareSheetDialogFragment();
        shareSheetDialogFragment.setArguments(arg);
        shareSheetDialogFragment.show(getChildFragmentManager(), "share");
    }

    // below are item classes for the RecyclerView adapter
    public class LinkItem extends AbstractFlexibleItem implements View.OnClickListener {

        public String link, title;
        public int color;

        public LinkItem(String title, String link, int tintColor) {
            this(link, tintColor);
            this.title = title;
        }

        public LinkItem(String link, int tintColor) {
            this.link = link;
            this.color = tintColor;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_share_link;
        }


        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            LinkViewHolder vh = (LinkViewHolder) holder;
            bindViews(adapter, vh, position, payloads);
        }

        /**
         * Sets only the link and title text, and registers this item as the listener for both the
         * link and share views, so onClick tells them apart by id.
         */
        public void bindViews(FlexibleAdapter adapter, LinkViewHolder holder, int position, List payloads) {
            holder.linkView.setText(this.link);
            holder.titleView.setText(this.title);
            holder.linkView.setOnClickListener(this);
            holder.shareView.setOnClickListener(this);
        }

        @Override
        public LinkViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new LinkViewHolder(view, adapter);
        }

        @Override
        public boolean equals(Object o) {
            boolean result = (o instanceof LinkItem);
            if (result) {
                LinkItem c1 = (LinkItem) o;
                // The title is not compared, so two rows with the same link and color are equal.
                // This matches hashCode.
                result = c1.link.equals(this.link) && c1.color == this.color; // test on link and color
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal items get equal hashes.
            return link.hashCode() + color;
        }

        /**
         * Callback of Affinity.isInternalUrl. True opens the link in OpenWebViewActivity under the
         * "url" extra; false hands it to Affinity.open_url. The int argument is not read.
         */
        public final void openLink(View view, int code, Boolean resultCode) {
            if (resultCode) {
                Bundle arg = new Bundle();
                arg.putString("url", link);
                Intent intent = new Intent(getContext(), OpenWebViewActivity.class);
                intent.putExtras(arg);
                startActivity(intent);
            } else {
                Affinity.open_url(view.getContext(), link);
            }
        }

        /**
         * The configured text is a format template with one %s, which gets a newline followed by
         * the link. For example, "Join %s" becomes "Join " plus a newline plus the link. The
         * fallback template "%s" leaves only the newline and the link.
         */
        public final void shareLinkText(int code, String content) {
            String shareText = Var.toString(content, "%s");
            shareText = String.format(shareText, "\n" + link);
            showShareSheet(shareText);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.link) {
                // Taps on an empty link do nothing.
                if (!link.isEmpty())
                    Affinity.isInternalUrl(getContext(), link, (i, p) -> openLink(view, i, p));
            } else if (view.getId() == R.id.share) {
                if (!link.isEmpty()) {
                    // Looks up "bb_share_text" in misc_config and passes the result to
                    // shareLinkText.
                    ApiConfig.fetchConfig(getActivity(), R.xml.misc_config, "bb_share_text", (i, p) -> shareLinkText(i, p));
                }
            }
        }
    }

    /**
     * Looks up the title, link and share views once for each row view, for bindViews to fill.
     */
    public static class LinkViewHolder extends FlexibleViewHolder {

        public final View shareView;
        public final TextView linkView, titleView;

        public LinkViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.title);
            linkView = (TextView) view.findViewById(R.id.link);
            shareView = view.findViewById(R.id.share);
        }
    }
}
