/*
 * Shows the signed-in merchant's account profile and keeps it in step with the server. onCreate
 * wires the views and three list adapters, then sends four requests: account detail, bank list,
 * downline summary and KYC check. Their callbacks reach the activity's fields through the static
 * accessors at the bottom. They fill the identity, contact and bank lists, write account fields
 * into AppSession, and put edit permissions into the shared extras Bundle that is handed to the
 * edit screens. Results from those screens, matched by request code in onActivityResult, reload
 * only the section that was edited.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.NotificationPreferenceAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.NetworkMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ImageChooserActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the AdapterInvoker for the three DetailListAdapters, as the DialogPlus item listener
 * for notification preferences, and as the listener for the include-rejected checkbox that reloads
 * the bank list.
 */
public class DetailActivity extends BaseActivity implements AdapterInvoker<ProdukListEntity>, OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Row adapter for the identity, contact and bank lists. It runs the base binding first, then
     * recolours the name and sets a status icon chosen by the row's exact code string.
     */
    public static class DetailListAdapter extends ProdukListAdapter {

        /**
         * Resolved once, in the constructor, through the invoker's activity, so the invoker must
         * already return a live activity when the adapter is built.
         */
        public final int dangerColor;
        public final int successColor;
        public final int headingColor;

        public DetailListAdapter(AdapterInvoker invoker) {
            super(invoker);
            final Resources resources = invoker.getInvokerActivity().getResources();
            this.dangerColor = ResourcesCompat.getColor(resources, R.color.colorButtonDanger, null);
            this.successColor = ResourcesCompat.getColor(resources, R.color.colorButtonSuccess, null);
            this.headingColor = ResourcesCompat.getColor(resources, R.color.colorHeading2, null);
        }

        @Override
        public void bindLayoutInflated(ViewHolder holder, int position) {
            super.bindLayoutInflated(holder, position);

            // collection comes from the base adapter, and position is expected to be inside its
            // bounds.
            final ProdukListEntity entity = collection.get(position);

            // The comparisons are exact and case-sensitive, and a null code would throw here.
            final boolean isNotification = entity.getCode().equals("Pref");
            final boolean isPhone = entity.getCode().equals("HP");
            // Only the codes "HP", "Email", "Document" and exactly "Bank" get the check-or-cross
            // icon. Bank rows built with an index suffix, such as "Bank2", match none of these, so
            // they show no icon.
            final boolean isChecklist = isPhone ||
                    entity.getCode().equals("Email") ||
                    entity.getCode().equals("Document") ||
                    entity.getCode().equals("Bank");

            holder.clp_name.setTextColor(this.headingColor);

            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned across rows
            // with and without a status icon.
            holder.clp_cursor.setVisibility(isChecklist ? View.VISIBLE : View.INVISIBLE);
            if (isChecklist) {
                // Enabled rows get a green check and disabled rows a red cross. The tint is
                // applied with SRC_ATOP over the chosen drawable.
                holder.clp_cursor.setImageResource(entity.is_enabled() ? R.drawable.ic_check_black_36dp : R.drawable.ic_close_white_36dp);
                holder.clp_cursor.setColorFilter(entity.is_enabled() ? this.successColor : this.dangerColor, PorterDuff.Mode.SRC_ATOP);
            } else if (isNotification) {
                holder.clp_drawable.setImageResource(entity.is_enabled() ? R.drawable.ic_notifications_active_black_36dp : R.drawable.ic_notifications_off_black_36dp);
                holder.clp_drawable.setColorFilter(entity.is_enabled() ? this.successColor : this.dangerColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Holds the views of the document row layout. statusIcon reuses the clp_cursor id that the
     * list rows also use.
     */
    public static class DocumentViewHolder extends FlexibleViewHolder {

        public final ImageView docImage;
        public final ImageView statusIcon;
        public final View uploadButton;
        public final TextView nameView;
        public final TextView subNameView;

        public DocumentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            docImage = view.findViewById(R.id.doc_img);
            statusIcon = view.findViewById(R.id.clp_cursor);
            uploadButton = view.findViewById(R.id.upload_img);
            nameView = view.findViewById(R.id.clp_name);
            subNameView = view.findViewById(R.id.clp_sub_name);
        }
    }

    /**
     * Inner rather than static because it calls the activity's getResources() and uses
     * DetailActivity.this when launching. Instances must therefore be created while the activity
     * is alive.
     */
    public class DocumentItem extends AbstractFlexibleItem {
        public final String docCode;
        public final String docName;
        public final String docSubtitle;
        public final boolean verified;
        public final String imageBase64;
        public final Bundle extras;

        public final int dangerColor;
        public final int successColor;
        public final int grayColor;

        public DocumentItem(String code, String name, String subtitle, boolean isVerified, String base64, Bundle extrasBundle) {
            this.docCode = code;
            this.docName = name;
            this.docSubtitle = subtitle;
            this.verified = isVerified;
            this.imageBase64 = base64;
            this.extras = extrasBundle;

            // Colours are looked up once per item at construction, not on every bind.
            this.dangerColor = ResourcesCompat.getColor(getResources(), R.color.colorButtonDanger, null);
            this.successColor = ResourcesCompat.getColor(getResources(), R.color.colorButtonSuccess, null);
            this.grayColor = ResourcesCompat.getColor(getResources(), R.color.gray_btn_bg_color, null);
        }

        /**
         * Only codes containing "selfie" in any letter case open DetailDocumentActivity, under
         * request code 12888 and with this item's extras. For example, "KTP_SELFIE" lowercases to
         * "ktp_selfie" and opens the screen. Any other code makes the click do nothing.
         */
        private void openDocumentDetail(View view) {
            if(this.docCode.toLowerCase().contains("selfie")) {
                Affinity.listen(DetailActivity.this, DetailDocumentActivity.class, 12888, this.extras);
            }
        }

        /**
         * Reports this item as unequal to every object, itself included.
         */
        @Override
        public boolean equals(Object o) {
            return false;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_dokumen;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            // The cast holds because createViewHolder below always builds a DocumentViewHolder.
            bindDocumentView(adapter, (DocumentViewHolder) holder, position, payloads);
        }

        public void bindDocumentView(FlexibleAdapter adapter, DocumentViewHolder holder, int position, List payloads) {
            holder.nameView.setText(docName);
            // docSubtitle must be non-null. An empty subtitle is hidden with GONE, so the row
            // collapses to the name line only.
            if(!this.docSubtitle.isEmpty()) {
                holder.subNameView.setVisibility(View.VISIBLE);
                holder.subNameView.setText(docSubtitle);
            } else {
                holder.subNameView.setVisibility(View.GONE);
            }

            // A non-empty base64 string is decoded into a bitmap. If decoding throws
            // UnsupportedEncodingException, the exception is swallowed after the colour filter has
            // been cleared, so the view keeps whatever image it already held.
            if(!this.imageBase64.isEmpty()) {
                holder.docImage.clearColorFilter();
                try {
                    holder.docImage.setImageBitmap(Imagery.createBitmapFromBase64(this.imageBase64));
                    Compat.setImageTintMode(holder.docImage, null);
                } catch (UnsupportedEncodingException ignore) {}
            } else {
                // With no stored image, a generic file icon is shown, tinted gray with SRC_IN so
                // only its shape takes the colour.
                holder.docImage.setColorFilter(this.grayColor, PorterDuff.Mode.SRC_IN);
                holder.docImage.setImageResource(R.drawable.ic_insert_drive_file_black_24dp);
            }

            // A verified document hides the upload button. An unverified one shows it and wires it
            // to openDocumentDetail. Because the listener is set only when the button becomes
            // visible, a recycled holder never exposes a stale listener on a hidden button.
            if (this.verified) {
                holder.statusIcon.setColorFilter(this.successColor, PorterDuff.Mode.SRC_IN);
                holder.statusIcon.setImageResource(R.drawable.ic_check_black_36dp);

                holder.uploadButton.setVisibility(View.GONE);
            } else {
                holder.statusIcon.setColorFilter(this.dangerColor, PorterDuff.Mode.SRC_IN);
                holder.statusIcon.setImageResource(R.drawable.ic_close_white_36dp);

                holder.uploadButton.setVisibility(View.VISIBLE);
                holder.uploadButton.setOnClickListener(this::openDocumentDetail);
            }
        }

        @Override
        public DocumentViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new DocumentViewHolder(view, adapter);
        }
    }

    /**
     * Shared Bundle passed to DetailAccountActivity and DetailBankActivity. The callbacks fill it
     * with the keys "bundle:edit:allowed", "bundle:doc:allowed", "bundle:doc:valid", "bundle:data"
     * and "bundle:bank:allowed", so it reflects the latest completed or in-progress load.
     */
    public Bundle extras;
    public ConfigSession configSession;
    public AppSession appSession;

    public ImageView profileImage;

    public DetailListAdapter identityAdapter;
    public DetailListAdapter contactAdapter;
    public DetailListAdapter bankAdapter;
    public NotificationPreferenceAdapter notificationAdapter;

    /**
     * When checked, the bank list also shows accounts that are not verified. It is read when the
     * response arrives, not when the request is sent.
     */
    public CheckBox rejectedCheckBox;

    /**
     * Set by checkKyc to "verified", "wait:verified", "un-verify" or the empty string.
     */
    public String kycStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below need the layout named by getLayoutResource to be in place
        // by this point.
        super.onCreate(savedInstanceState);

        this.configSession = new ConfigSession(this);
        this.appSession = new AppSession(this);

        // Starts empty on every creation, so edit permissions exist only after the load callbacks
        // have run.
        this.extras = new Bundle();

        this.profileImage = findViewById(R.id.iv_bb_profile);
        this.profileImage.setOnClickListener(this);
        this.rejectedCheckBox = findViewById(R.id.detail_bank_include_rejected);
        // Registered before loadBankList runs, so any later change of the box reloads the bank
        // section through onCheckedChanged.
        this.rejectedCheckBox.setOnCheckedChangeListener(this);

        findViewById(R.id.iv_edit_kontak).setOnClickListener(this);
        findViewById(R.id.iv_edit_identity).setOnClickListener(this);
        findViewById(R.id.line_addon_bank).setOnClickListener(this);
        findViewById(R.id.tv_upload_profile).setOnClickListener(this);

        // Each adapter takes this activity as its invoker, which supplies the resources for its
        // colours.
        this.identityAdapter = new DetailListAdapter(this);
        this.contactAdapter = new DetailListAdapter(this);
        this.bankAdapter = new DetailListAdapter(this);

        RecyclerView identityRecycler = findViewById(R.id.detail_identitas_recycler);
        identityRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the list moves with the outer scroll container instead
        // of scrolling on its own.
        identityRecycler.setNestedScrollingEnabled(false);
        identityRecycler.setAdapter(this.identityAdapter);

        RecyclerView contactRecycler = findViewById(R.id.detail_kontak_recycler);
        contactRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contactRecycler.setNestedScrollingEnabled(false);
        contactRecycler.setAdapter(this.contactAdapter);

        RecyclerView bankRecycler = findViewById(R.id.detail_bank_recycler);
        bankRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bankRecycler.setNestedScrollingEnabled(false);
        bankRecycler.setAdapter(this.bankAdapter);

        // Used by onItemClick to toggle preferences by position.
        this.notificationAdapter = new NotificationPreferenceAdapter();

        // Each of these calls builds and sends its own request, and each callback writes to its
        // own adapters and extras keys. Their order here sets only the order the requests are sent
        // in.
        this.loadAccountDetail();
        this.loadBankList();
        this.loadDownlineSummary();
        // The name values come from AppSession. These may be the ones saved by an earlier
        // account-detail response, because this screen's own response stores them again only when
        // it arrives.
        Imagery.getPhotoProfile(this, this.configSession.retrieveMap("prop:conf:url", "sc_image"), this.appSession.retrieve("prop:app:merchantid"), this.appSession.retrieve("prop:app:ownername"), this.appSession.retrieve("prop:app:merchantname"), this.profileImage);
        this.checkKyc();
    }

    @Override
    public Activity getInvokerActivity() {
        // DetailListAdapter reads its colour resources through this reference.
        return this;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_detail;
    }

    /**
     * Taps on list rows have no effect on this screen.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int position) {

    }

    @Override
    public String getClassSimpleName() {
        return "detail";
    }

    /**
     * Sends an encrypted, cacheable JSON POST with product code "GDETAILACC" and the merchant's
     * id, pin and token. preProcess blanks the lists and revokes edit permissions. afterProcess
     * rebuilds the lists from numbered fields of additional_data and restores the permissions.
     */
    private void loadAccountDetail() {
        final DetailMessage message = new DetailMessage(this.appSession.retrieve("prop:app:merchantid"), this.appSession.retrieve("prop:app:merchantpin"), this.appSession.retrieve("prop:app:token"));
        message.setProductCode("GDETAILACC");

        final MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(true);
        composer.setIs_cacheable(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long transfered, long total, boolean isCanceled) {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                // Stays false unless the response is OK and at least one document has status "1".
                boolean withDocumentVerified = false;
                final ArrayList<ProdukListEntity> identityList = new ArrayList<>();
                final ArrayList<ProdukListEntity> contactList = new ArrayList<>();
                final DetailMessage receivedMessage = new DetailMessage(msg);
                if (receivedMessage.isOK()) {
                    /** Save the basic account info */
                    getAppSession(DetailActivity.this).store("prop:app:ownername", receivedMessage.getValueFromAdditional_data(0));
                    getAppSession(DetailActivity.this).store("prop:app:merchantname", receivedMessage.getValueFromAdditional_data(7));
                    getAppSession(DetailActivity.this).store("prop:app:level", receivedMessage.getValueFromAdditional_data(16));
                    getAppSession(DetailActivity.this).store("prop:app:gender", receivedMessage.getValueFromAdditional_data(35));
                    getAppSession(DetailActivity.this).store("prop:app:handphone", receivedMessage.getValueFromAdditional_data(5));
                    getAppSession(DetailActivity.this).store("prop:app:email", receivedMessage.getValueFromAdditional_data(11));
                    getAppSession(DetailActivity.this).store("prop:app:merchantaddress", receivedMessage.getValueFromAdditional_data(1));
                    getAppSession(DetailActivity.this).store("prop:app:merchantprovince", receivedMessage.getValueFromAdditional_data(4));
                    getAppSession(DetailActivity.this).store("prop:app:merchantcity", receivedMessage.getValueFromAdditional_data(3));
                    getAppSession(DetailActivity.this).store("prop:app:merchantpostcode", receivedMessage.getValueFromAdditional_data(2));

                    // Province and city names come from lists cached in the data session. The city
                    // map is limited to the province code in field 4, which is then used to look
                    // up field 3.
                    final HashMap<String, String> provinceMap = MessageParser.getProvinces(getProvinceDataSession(DetailActivity.this).retrieve("prop:temp:province"));
                    final HashMap<String, String> cityMap = MessageParser.getCities(getCityDataSession(DetailActivity.this).retrieve("prop:temp:city"), receivedMessage.getValueFromAdditional_data(4));

                    // The user id shown here comes from the session rather than the response.
                    final ProdukListEntity accountNumberItem = new ProdukListEntity("ID Pengguna", (getAppSession(DetailActivity.this).retrieve("prop:app:merchantid")));
                    accountNumberItem.setSubname("ID Pengguna");
                    accountNumberItem.setDrawable_res(R.drawable.ic_account_box_black_24dp);

                    final ProdukListEntity nameItem = new ProdukListEntity("Nama", receivedMessage.getValueFromAdditional_data(0));
                    nameItem.setSubname("Nama Pengguna");
                    nameItem.setDrawable_res(R.drawable.ic_face_black_24dp);

                    // Field 35 maps "M" and "F" to display text, and any other value shows "-". A
                    // null value would throw here, because a switch on a null String raises
                    // NullPointerException.
                    String genderText = switch (receivedMessage.getValueFromAdditional_data(35)) {
                        case "M" -> "Laki-laki";
                        case "F" -> "Perempuan";
                        default -> "-";
                    };
                    final ProdukListEntity genderItem = new ProdukListEntity("Sex", genderText);
                    genderItem.setSubname("Jenis Kelamin");
                    genderItem.setDrawable_res(R.drawable.ic_wc_black_24dp);

                    final ProdukListEntity addressItem = new ProdukListEntity("Alamat", receivedMessage.getValueFromAdditional_data(1));
                    addressItem.setSubname("Alamat");
                    addressItem.setDrawable_res(R.drawable.ic_home_black_24dp);

                    final ProdukListEntity zipItem = new ProdukListEntity("Kode Pos", receivedMessage.getValueFromAdditional_data(2));
                    zipItem.setSubname("Kode Pos");
                    zipItem.setDrawable_res(R.drawable.ic_local_post_office_black_24dp);

                    // Passes a fallback label for the case where the province code has no entry in
                    // provinceMap. The city item below does the same with cityMap.
                    final ProdukListEntity provinceItem = new ProdukListEntity("Propinsi", Var.toString(provinceMap.get(receivedMessage.getValueFromAdditional_data(4)), "Propinsi Belum Diisi"));
                    provinceItem.setSubname("Propinsi");
                    provinceItem.setDrawable_res(R.drawable.ic_location_city_black_24dp);

                    final ProdukListEntity cityItem = new ProdukListEntity("Kota", Var.toString(cityMap.get(receivedMessage.getValueFromAdditional_data(3)), "Kota Belum Diisi"));
                    cityItem.setSubname("Kota");
                    cityItem.setDrawable_res(R.drawable.ic_location_city_black_24dp);

                    final ProdukListEntity idItem = new ProdukListEntity("KTP", receivedMessage.getValueFromAdditional_data(13));
                    idItem.setSubname("No KTP/SIM/Passport");
                    idItem.setDrawable_res(R.drawable.ic_picture_in_picture_black_24dp);

                    final ProdukListEntity jobItem = new ProdukListEntity("Pekerjaan", receivedMessage.getValueFromAdditional_data(39));
                    jobItem.setSubname("Pekerjaan");
                    jobItem.setDrawable_res(R.drawable.ic_work_black_24dp);

                    final ProdukListEntity businessItem = new ProdukListEntity("Jenis Usaha", receivedMessage.getValueFromAdditional_data(38));
                    businessItem.setSubname("Jenis Usaha");
                    businessItem.setDrawable_res(R.drawable.ic_business_black_24dp);

                    // The order of the add calls is the order the rows are displayed in.
                    identityList.add(accountNumberItem);
                    identityList.add(nameItem);
                    identityList.add(genderItem);
                    identityList.add(addressItem);
                    identityList.add(zipItem);
                    identityList.add(provinceItem);
                    identityList.add(cityItem);
                    identityList.add(idItem);
                    identityList.add(jobItem);
                    identityList.add(businessItem);

                    // Field 29 equal to "1" enables the phone row, which DetailListAdapter then
                    // shows with a green check. A value of "0" shows a red cross. The email row
                    // below uses field 30 the same way.
                    final ProdukListEntity hpItem = new ProdukListEntity("HP", receivedMessage.getValueFromAdditional_data(5));
                    hpItem.setSubname("Nomor Handphone");
                    hpItem.setDrawable_res(R.drawable.ic_phone_android_black_24dp);
                    hpItem.setIs_enabled(receivedMessage.getValueFromAdditional_data(29).equals("1"));

                    final ProdukListEntity emailItem = new ProdukListEntity("Email", receivedMessage.getValueFromAdditional_data(11));
                    emailItem.setSubname("Alamat Email");
                    emailItem.setDrawable_res(R.drawable.ic_mail_outline_black_24dp);
                    emailItem.setIs_enabled(receivedMessage.getValueFromAdditional_data(30).equals("1"));

                    final ProdukListEntity telegramItem = new ProdukListEntity("ID Telegram", receivedMessage.getValueFromAdditional_data(37));
                    telegramItem.setSubname("ID Telegram");
                    telegramItem.setDrawable_res(R.drawable.ic_if_telegram);

                    final ProdukListEntity vaItem = new ProdukListEntity("VA", receivedMessage.getValueFromAdditional_data(15));
                    vaItem.setSubname("Nomor Virtual Account (VA)");
                    vaItem.setDrawable_res(R.drawable.ic_settings_system_daydream_black_24dp);

                    contactList.add(hpItem);
                    contactList.add(emailItem);

                    final ArrayList<DocumentItem> tempList = new ArrayList<>();
                    boolean hasVerifiedDocument = false;
                    // Each data_detail row describes one document with its code, name, id, status
                    // and optional stored file.
                    for (HashMap item : receivedMessage.getData_detail()) {
                        String fileRaw = "";
                        boolean isEditAllowed = false;
                        final Bundle documentExtras = new Bundle();
                        final HashMap<String, String> uploadMetaData = new HashMap<>();
                        // The status has the form "code:rest", and only the part before the first
                        // colon is used. A missing status defaults to "0:", which splits to ["0"]
                        // and falls into the uploadable branch. For example, "3:x" gives "3".
                        final String parts[] = Var.toString(item.get("status"), "0:").split(":");
                        final String docCode = Var.toString(item.get("kode_dokumen"), "");
                        final String docName = Var.toString(item.get("nama_dokumen"), "");
                        final String docId = Var.toString(item.get("id"), "");
                        String subtitle = Var.toString(item.get("ket_verifikasi"), "");

                        // "1" means verified and loads the stored image. "3" means pending review:
                        // it loads the image and replaces the subtitle. Any other code leaves the
                        // image empty and fills the upload metadata with name, code and id.
                        switch (parts[0]) {
                            case "1":
                                hasVerifiedDocument = true;
                                fileRaw = Var.toString(item.get("file_raw"), "");
                                break;
                            case "3":
                                fileRaw = Var.toString(item.get("file_raw"), "");
                                subtitle = "Menunggu Verifikasi";
                                isEditAllowed = false;
                                break;
                            default:
                                uploadMetaData.put("bundle:doc:name", docName);
                                uploadMetaData.put("bundle:doc:code", docCode);
                                uploadMetaData.put("bundle:doc:id", docId);
                                isEditAllowed = true;
                                break;
                        }

                        // Every document carries the editable flag and the metadata map. The map
                        // is empty for statuses "1" and "3".
                        documentExtras.putBoolean("bundle:doc:allowed", isEditAllowed);
                        documentExtras.putSerializable("bundle:upl", uploadMetaData);

                        DocumentItem documentItem = new DocumentItem(
                                docCode,
                                docName,
                                subtitle,
                                (parts[0].equals("1") && receivedMessage.isOK()),
                                fileRaw,
                                documentExtras
                        );
                        tempList.add(documentItem);
                    }

                    withDocumentVerified = hasVerifiedDocument;
                }

                // This runs on failure as well, when both lists are empty, so a failed load clears
                // the rows instead of leaving the loading state.
                getIdentityAdapter(DetailActivity.this).updateList(identityList);
                getContactAdapter(DetailActivity.this).updateList(contactList);

                // Editing is allowed only after an OK response. The raw additional_data list is
                // passed on to any screen launched with these extras.
                getExtras2(DetailActivity.this).putBoolean("bundle:edit:allowed", receivedMessage.isOK());
                getExtras2(DetailActivity.this).putBoolean("bundle:doc:valid", withDocumentVerified);
                getExtras2(DetailActivity.this).putStringArrayList("bundle:data", receivedMessage.getAdditional_datas());
            }

            @Override
            public void preProcess() {
                // Revoking the flags before the response means a tap on an edit icon during
                // loading passes false to the edit screen.
                getIdentityAdapter(DetailActivity.this).setLoadingState(true);
                getContactAdapter(DetailActivity.this).setLoadingState(true);

                getExtras2(DetailActivity.this).putBoolean("bundle:edit:allowed", false);
                getExtras2(DetailActivity.this).putBoolean("bundle:doc:allowed", false);
            }
        });

        final MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Does nothing unless the session privilege string contains "7005". The test is a substring
     * match, so the code appears anywhere in the string, for example inside "7001:7005".
     */
    public final void loadDownlineSummary() {
        if (!this.appSession.retrieve("prop:app:privilege").contains("7005")) {
            return;
        }

        final NetworkMessage message = new NetworkMessage(this.appSession.retrieve("prop:app:merchantid"));
        message.setDataDownline(false);

        // Sends a cancelable GET, form-encoded, to the API path that NetworkMessage supplies for
        // this merchant.
        final MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_cancelable(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long transfered, long total, boolean isCanceled) {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                final NetworkMessage receivedMessage = new NetworkMessage(msg);
                if (receivedMessage.isOK()) {
                    // The total is read from the downlineSummary map in the first data element and
                    // defaults to 0.
                    int downlineTotal = Var.toInt(Var.toHashMap(((HashMap) receivedMessage.getData().get(0)).get("downlineSummary")).get("total"), 0);

                    final List<String> privileges = Arrays.asList(Var.toString(getAppSession(DetailActivity.this).retrieve("prop:app:privilege"), "").split(":"));
                }
            }

            @Override
            public void preProcess() {

            }
        });

        final MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Fetches the bank accounts with product code "GDETILBANK". Unlike the account detail request,
     * it is not marked cacheable. Fields 24 to 28 hold parallel semicolon-separated lists of
     * names, account holders, codes, branches and verification states.
     */
    public final void loadBankList() {
        final DetailMessage message = new DetailMessage(this.appSession.retrieve("prop:app:merchantid"), this.appSession.retrieve("prop:app:merchantpin"), this.appSession.retrieve("prop:app:token"));
        message.setProductCode("GDETILBANK");

        final MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long transfered, long total, boolean isCanceled) {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                // Starts true and is cleared by the switch below. With no rows to show, or on a
                // failed response, the add-bank entry therefore stays usable.
                boolean isLoadBookAllowed = true;
                final boolean includeUnregisteredBook = getRejectedCheckBox(DetailActivity.this).isChecked();
                final ArrayList<ProdukListEntity> list = new ArrayList<>();
                final DetailMessage receivedMessage = new DetailMessage(msg);
                if (receivedMessage.isOK()) {
                    // A limit of -1 keeps trailing empty entries so that the indexes stay aligned
                    // across all five arrays. For example, "A;;B" gives three entries. An empty
                    // field gives [""], which the empty-code check below skips.
                    final String bankCodes[] = Var.toString(receivedMessage.getValueFromAdditional_data(26), "").split(";", -1);
                    if (bankCodes.length > 0) {
                        final String bankNames[] = Var.toString(receivedMessage.getValueFromAdditional_data(24), "").split(";", -1);
                        final String bankAccountNames[] = Var.toString(receivedMessage.getValueFromAdditional_data(25), "").split(";", -1);
                        final String bankBranches[] = Var.toString(receivedMessage.getValueFromAdditional_data(27), "").split(";", -1);
                        final String bankVerify[] = Var.toString(receivedMessage.getValueFromAdditional_data(28), "").split(";", -1);
                        // Every parallel array must be at least as long as bankCodes, or indexing
                        // past its end would throw.
                        for (int index = 0, ln = bankCodes.length; index < ln; index++) {
                            /** if there is no bank details */
                            if (bankCodes[index].isEmpty()) {
                                continue;
                            }

                            final boolean isVerified = bankVerify[index].equals("1");

                            /** if verified then show */
                            if (!includeUnregisteredBook) {
                                // With the box unchecked, only status "1" rows pass, so any row
                                // shown disables adding another account.
                                if (!isVerified) continue;
                            }

                            String statusText = "Belum terverifikasi";

                            // Only rows that pass the filter affect isLoadBookAllowed. Rejected
                            // rows ("2") keep it true, while verified or unknown states clear it.
                            // For example, with the box checked, "2;2" allows adding and "2;0"
                            // does not. With the box unchecked, "0" is skipped and adding stays
                            // allowed.
                            switch (bankVerify[index]) {
                                case "1":
                                    statusText = "Terverifikasi";
                                    isLoadBookAllowed = false;
                                    break;
                                case "2":
                                    statusText = "Ditolak";
                                    break;
                                default:
                                    isLoadBookAllowed = false;
                                    break;
                            }

                            // Verified and rejected rows get the code "Bank". Other rows get
                            // "Bank" plus their index, for example "Bank2" for index 2 with status
                            // "0", so they show no check icon in DetailListAdapter.
                            final ProdukListEntity bankItem = new ProdukListEntity("Bank" + ("1".equals(bankVerify[index]) || "2".equals(bankVerify[index]) ? "" : index), bankCodes[index]);
                            // The subtitle spans four lines: bank name, account holder, branch and
                            // status text.
                            bankItem.setSubname(bankNames[index] + "\na.n: " + bankAccountNames[index] + "\ncabang: " + bankBranches[index] + "\nstatus: " + statusText);
                            bankItem.setDrawable_res(R.drawable.ic_account_balance_black_24dp);
                            bankItem.setIs_enabled(isVerified);

                            list.add(bankItem);
                        }
                    }
                }

                // Runs on failure too, leaving the list empty and adding allowed.
                getBankAdapter(DetailActivity.this).updateList(list);
                getExtras2(DetailActivity.this).putBoolean("bundle:bank:allowed", isLoadBookAllowed);

                // The checkbox is hidden during preProcess and shown again here, so it cannot be
                // toggled while a request is running.
                getRejectedCheckBox(DetailActivity.this).setVisibility(View.VISIBLE);

                final View view = DetailActivity.this.findViewById(R.id.line_addon_bank);
                // The add-bank entry is read-only exactly when isLoadBookAllowed is false.
                WidgetHelper.setReadonly(view, !isLoadBookAllowed, false);
            }

            @Override
            public void preProcess() {
                getBankAdapter(DetailActivity.this).setLoadingState(true);

                getExtras2(DetailActivity.this).putBoolean("bundle:bank:allowed", false);

                getRejectedCheckBox(DetailActivity.this).setVisibility(View.INVISIBLE);

                final View view = DetailActivity.this.findViewById(R.id.line_addon_bank);
                // The entry is locked for the whole request, so DetailBankActivity cannot be
                // opened with stale permissions.
                WidgetHelper.setReadonly(view, true, false);
            }
        });

        final MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Sends a GET with the device UUID, the merchant id and the app identifiers, and maps the
     * response code to kycStatus.
     */
    public final void checkKyc() {
        final MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/check_kyc");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_show_progress(false);
        // The same device UUID is sent twice: as a string under "user_uuid" and as an object under
        // "uuid".
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("user_id", this.appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("via", "VIA_CODE_PLACEHOLDER");
        composer.addMessage("app_id", "APP_ID_PLACEHOLDER");
        composer.addMessage("appid", "APPID_PLACEHOLDER");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long transfered, long total, boolean isCanceled) {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                final APIMessageWrapper receivedMessage = new APIMessageWrapper(msg);
                // An OK response marks the account verified and hides both edit icons, which stops
                // any further profile editing from this screen. Codes "12" and "13" both mean
                // waiting for verification, "11" means not verified, and any other code clears the
                // status.
                if (receivedMessage.isOK()) {
                    setKycStatus(DetailActivity.this, "verified");
                    DetailActivity.this.findViewById(R.id.iv_edit_kontak).setVisibility(View.GONE);
                    DetailActivity.this.findViewById(R.id.iv_edit_identity).setVisibility(View.GONE);
                } else if (receivedMessage.getResponse_code().equals("12")) {
                    setKycStatus(DetailActivity.this, "wait:verified");
                } else if (receivedMessage.getResponse_code().equals("13")) {
                    setKycStatus(DetailActivity.this, "wait:verified");
                } else if (receivedMessage.getResponse_code().equals("11")) {
                    setKycStatus(DetailActivity.this, "un-verify");
                } else {
                    setKycStatus(DetailActivity.this, "");

                }
                if (receivedMessage.getResponse_code().isEmpty()) ;
            }

            @Override
            public void preProcess() {

            }
        });

        (new MessageSender(this, composer)).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu inflated by the base class must contain both item ids, because findItem returns
        // null otherwise and the calls below would throw.
        super.onCreateOptionsMenu(menu);

        menu.findItem(R.id.menu_item_new_mail).setVisible(false);
        final MenuItem itemQr = menu.findItem(R.id.menu_qr_code);
        itemQr.setIcon(R.drawable.ic_qr_code);
        itemQr.setVisible(true);
        // The QR item is made visible here and opens the QR screen through openQrCode.
        itemQr.setOnMenuItemClickListener(this::openQrCode);
        return true;
    }

    public final boolean openQrCode(MenuItem menuItem) {
        // Opened under request code 129. onActivityResult here has no branch for that code, so its
        // results go to the base class.
        Affinity.listen(this, MyQrCodeActivity.class, 129);
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the two edit screens triggers a scroll to the edited section and a
        // reload of just that section. Other codes, including 12888 and 129, go to the base class.
        if (requestCode == 12999 && resultCode == RESULT_OK) {
            scrollToElement(R.id.detail_scroll, findViewById(R.id.detail_identitas_recycler));
            this.loadAccountDetail();
        } else if (requestCode == 12777 && resultCode == RESULT_OK) {
            scrollToElement(R.id.detail_scroll, findViewById(R.id.detail_bank_recycler));
            this.loadBankList();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Any change of the box reloads the bank list, and the new state takes effect when the
        // response arrives.
        if (compoundButton.getId() == R.id.detail_bank_include_rejected) {
            this.loadBankList();
        }
    }

    @Override
    public void onClick(View view) {
        // Both edit icons open the same screen with the shared extras, under request code 12999.
        if (view.getId() == R.id.iv_edit_identity || view.getId() == R.id.iv_edit_kontak) {
            Affinity.listen(this, DetailAccountActivity.class, 12999, this.extras);
        } else if (view.getId() == R.id.line_addon_bank) {
            Affinity.listen(this, DetailBankActivity.class, 12777, this.extras);
        } else if (view.getId() == R.id.tv_upload_profile) {
            // Launched without a request code, so no result comes back here. onResume refreshes
            // the photo when this screen returns.
            Affinity.launch(this, ImageChooserActivity.class);
        } else if (view.getId() == R.id.iv_bb_profile) {
            // Shows the profile photo enlarged, using the same source values as getPhotoProfile.
            Imagery.popupImageview(
                    this,
                    this.configSession.retrieveMap("prop:conf:url", "sc_image"),
                    this.appSession.retrieve("prop:app:merchantid"),
                    this.appSession.retrieve("prop:app:ownername"),
                    this.appSession.retrieve("prop:app:merchantname"),
                    true
            );
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Positions at or beyond the adapter's count are ignored.
        if (position < this.notificationAdapter.getCount()) {
            this.notificationAdapter.toggleNotification(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the photo is requested twice on first
        // display. After that, it is refreshed each time the screen comes back, for example after
        // the image chooser.
        Imagery.getPhotoProfile(this, this.configSession.retrieveMap("prop:conf:url", "sc_image"), this.appSession.retrieve("prop:app:merchantid"), this.appSession.retrieve("prop:app:ownername"), this.appSession.retrieve("prop:app:merchantname"), this.profileImage);
    }

    /**
     * These static accessors let the anonymous MessageProcess callbacks reach the activity's
     * fields through DetailActivity.this.
     */
    public static Bundle getExtras2(final DetailActivity activity) {
        return activity.extras;
    }

    public static DetailListAdapter getIdentityAdapter(final DetailActivity activity) {
        return activity.identityAdapter;
    }

    public static DetailListAdapter getContactAdapter(final DetailActivity activity) {
        return activity.contactAdapter;
    }

    public static DetailListAdapter getBankAdapter(final DetailActivity activity) {
        return activity.bankAdapter;
    }

    public static CheckBox getRejectedCheckBox(final DetailActivity activity) {
        return activity.rejectedCheckBox;
    }


    public static AppSession getAppSession(final DetailActivity activity) {
        return activity.appSession;
    }

    public static void setKycStatus(final DetailActivity activity, final String status) {
        activity.kycStatus = status;
    }

    /**
     * The province and city accessors both return the same dataSession. The two lists are kept
     * apart only by the keys "prop:temp:province" and "prop:temp:city".
     */
    public static DataSession getProvinceDataSession(final DetailActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getCityDataSession(final DetailActivity activity) {
        return activity.dataSession;
    }
}
