/*
 * Shows a list of invited friends with their progress toward transaction targets, plus a header
 * describing the invitation offer. onCreate wires a vertical RecyclerView to the shared adapter
 * field, then starts two independent requests. ApiConfig.fetchAjakTemanTransaksi returns JSON that
 * onAjakTemanLoaded puts into the header views. A MessageSender request returns the friend list,
 * which afterProcess maps into DaftarTemanEntity items, each holding DataDetailTransaksi rows, and
 * passes to the adapter. Tapping an item reaches onClickData through the adapter callback and
 * opens a bottom dialog with three progress circles (pulsa, ubp, tiket) and a button that opens a
 * WhatsApp chat with that friend's phone number.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DaftarTemanEntity;
import com.bm.sc.bebasbayar.adapter.entity.DataDetailTransaksi;
import com.bm.sc.bebasbayar.adapter.list.DaftarTemanTransaksiAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the adapter's Callback so that taps on list rows come back to onClickData.
 */
public class DaftarTemanAllActivity extends BaseActivity implements DaftarTemanTransaksiAdapter.Callback {

    /**
     * Shared between onCreate and the list response handler, which calls updateList on it. It must
     * be assigned before loadDaftarTeman runs.
     */
    public DaftarTemanTransaksiAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvDaftarTemanAll = findViewById(R.id.rv_daftar_teman_all);

        // The adapter is created, given its callback, and attached before either request starts,
        // so a fast response always finds it ready.
        adapter = new DaftarTemanTransaksiAdapter(DaftarTemanAllActivity.this);
        LinearLayoutManager llm = new LinearLayoutManager(DaftarTemanAllActivity.this, LinearLayoutManager.VERTICAL, false);

        rvDaftarTemanAll.setLayoutManager(llm);
        rvDaftarTemanAll.setNestedScrollingEnabled(false);
        adapter.setCallback(DaftarTemanAllActivity.this);
        rvDaftarTemanAll.setAdapter(adapter);

        // The two requests do not depend on each other and may complete in either order. Each
        // fills its own views.
        loadAjakTeman();
        loadDaftarTeman();
    }

    public final void loadAjakTeman(){
        // The callback receives a status int and the raw response string. onAjakTemanLoaded
        // ignores the int.
        ApiConfig.fetchAjakTemanTransaksi(DaftarTemanAllActivity.this, this::onAjakTemanLoaded);
    }

    /**
     * Builds a GET request with form-encoded fields: the merchant id from the session, the device
     * UUID, fixed app identifiers and version fields. It shows progress while the request runs and
     * hands the result to afterProcess.
     */
    public final void loadDaftarTeman() {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT,
                "ro/affiliate/list_downline_premium_v2");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        // The device UUID is sent twice, as a string under user_uuid and as the raw object under
        // uuid.
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setIs_show_progress(true);

        // Only afterProcess does work here. The pre and background hooks are left empty.
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                // When the wrapped message is not OK, nothing is updated, so the list keeps its
                // earlier contents.
                APIMessageWrapper msg = new APIMessageWrapper(message);
                ArrayList<DaftarTemanEntity> itemDaftarTeman = new ArrayList<>();
                if (msg.isOK()) {
                    ArrayList<HashMap> items = Var.toArrayList(msg.getData());
                    // cycle is read once from the top-level message, not from each item, and the
                    // same value is copied into every entity.
                    String cycle = Var.toString(message.getItem("cycle"),"");
                    for(HashMap item: items){
                        // Each entity gets its own new detail list, so rows from one friend never
                        // leak into another.
                        ArrayList<DataDetailTransaksi> dataDetailTransaksis = new ArrayList<>();

                        DaftarTemanEntity entity = new DaftarTemanEntity();
                        entity.setId_outlet(Var.toString(item.get("id_outlet"), ""));
                        entity.setNama_pemilik(Var.toString(item.get("nama_pemilik"), ""));
                        entity.setNotelp_pemilik(Var.toString(item.get("notelp_pemilik"), ""));
                        entity.setCycle(cycle);

                        Object dt1 = item.get("detail_transaksi");
                        ArrayList<HashMap> its = Var.toArrayList(dt1);

                        // Each entry under detail_transaksi becomes one DataDetailTransaksi.
                        // type_produk, counter and cycle are kept as strings and parsed only when
                        // the dialog is shown.
                        for (HashMap it : its) {
                            DataDetailTransaksi dataDetailTransaksi = new DataDetailTransaksi();
                            dataDetailTransaksi.setDetail_type_produk(Var.toString(it.get("type_produk"), ""));
                            dataDetailTransaksi.setDetail_counters(Var.toString(it.get("counter"), ""));
                            dataDetailTransaksi.setDetail_cycles(Var.toString(it.get("cycle"), ""));

                            dataDetailTransaksis.add(dataDetailTransaksi);
                        }
                        entity.setDataDetailTransaksis(dataDetailTransaksis);
                        itemDaftarTeman.add(entity);
                    }

                    // The whole list is rebuilt on each response and passed in one call.
                    adapter.updateList(itemDaftarTeman);
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.execute();
    }

    public final void onAjakTemanLoaded(int i, String s) {
        // Skips the response when it reads as the text null (case ignored) or is empty, leaving
        // the header unchanged. The isEmpty check comes second, so it runs only after the first
        // check has passed.
        if(!Var.toString(s,"null").equalsIgnoreCase("null") && !s.isEmpty()){
            Map mapResult = Mapper.jsonToMap(s);

            TextView tvAjakTemanTitle = findViewById(R.id.tv_ajak_teman_title);
            TextView tvAjakTemanTrx = findViewById(R.id.tv_ajak_teman_trx);

            TextView tvPulsa = findViewById(R.id.tv_content_pulsa);
            TextView tvUbp = findViewById(R.id.tv_content_ubp);
            TextView tvTiket = findViewById(R.id.tv_content_tiket);

            String title = Var.toString(mapResult.get("title"),"");
            String content= Var.toString(mapResult.get("content"), "");

            String pulsa = Var.toString(mapResult.get("content_pulsa"),"");
            String ubp = Var.toString(mapResult.get("content_ubp"),"");
            String tiket = Var.toString(mapResult.get("content_tiket"),"");


            // The two-argument Html.fromHtml exists from API 24. Older devices fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvAjakTemanTitle.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
                // content is first put into the text_ajak_teman_trx string resource as a format
                // argument, and the result is then parsed as HTML. Markup from either the resource
                // or the server is rendered.
                tvAjakTemanTrx.setText(Html.fromHtml(getString(R.string.text_ajak_teman_trx,content),Html.FROM_HTML_MODE_COMPACT));
            }else {
                tvAjakTemanTitle.setText(Html.fromHtml(title));
                tvAjakTemanTrx.setText(Html.fromHtml(getString(R.string.text_ajak_teman_trx,content)));
            }

            // The three per-product texts are set as plain text, without HTML parsing.
            tvPulsa.setText(pulsa);
            tvUbp.setText(ubp);
            tvTiket.setText(tiket);
        }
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
        return R.layout.activity_daftar_teman_all;
    }

    @Override
    public void onClickData(int position, DaftarTemanEntity daftarTemanEntity) {
        // position is passed along, but showDetailDialog does not use it.
        showDetailDialog(daftarTemanEntity,position);
    }

    public final void showDetailDialog(DaftarTemanEntity daftarTemanEntity, int position) {
        // Builds a full-width bottom dialog with a transparent background that can be cancelled.
        // The dialog is shown first, and only then are its child views looked up through
        // getHolderView.
        View widget = LayoutInflater.from(this).inflate(R.layout.widget_info_detail_trx,null,false);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(widget))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener(DaftarTemanAllActivity::dismissDialog)
                .setOnDismissListener(DialogPlus::dismiss)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        dialog.show();

        View holderView = dialog.getHolderView();

        ImageView ivImgPerson = holderView.findViewById(R.id.iv_img_person);
        ImageView ivImgClose = holderView.findViewById(R.id.iv_closing);
        TextView tvNamePerson = holderView.findViewById(R.id.tv_name_person);
        TextView tvPercentageTrx1 = holderView.findViewById(R.id.tv_percentage_trx1);
        TextView tvPercentageTrx2= holderView.findViewById(R.id.tv_percentage_trx2);
        TextView tvPercentageTrx3 = holderView.findViewById(R.id.tv_percentage_trx3);

        CircleProgressBar cpTransaksi1 = holderView.findViewById(R.id.cp_transaksi_1);
        CircleProgressBar cpTransaksi2 = holderView.findViewById(R.id.cp_transaksi_2);
        CircleProgressBar cpTransaksi3 = holderView.findViewById(R.id.cp_transaksi_3);

        TextView tvTitleTrx1 = holderView.findViewById(R.id.tv_title_trx_1);
        TextView tvTitleTrx2 = holderView.findViewById(R.id.tv_title_trx_2);
        TextView tvTitleTrx3 = holderView.findViewById(R.id.tv_title_trx_3);

        TextView tvSubtitleTrx1 = holderView.findViewById(R.id.tv_subtitle_trx_1);
        TextView tvSubtitleTrx2 = holderView.findViewById(R.id.tv_subtitle_trx_2);
        TextView tvSubtitleTrx3 = holderView.findViewById(R.id.tv_subtitle_trx_3);

        TextView tvBtnLanjutkan = holderView.findViewById(R.id.tv_btn_lanjutkan);

        List<DataDetailTransaksi> dataDetailTransaksis = daftarTemanEntity.getDataDetailTransaksis();

        // Defaults matter here. A product with no matching detail row keeps 0 % and an empty
        // title, and the empty title later becomes "Belum ada transaksi".
        int detail1 = 0;
        int detail2 = 0;
        int detail3 = 0;

        String title1 = "";
        String title2 = "";
        String title3 = "";

        if(dataDetailTransaksis!=null){

            // Each detail row goes to a slot by its type_produk, ignoring case: pulsa to slot 1,
            // ubp to slot 2, tiket to slot 3. Other types are skipped. If two rows share a type,
            // the later row overwrites the earlier one.
            for (int i = 0; i<daftarTemanEntity.getDataDetailTransaksis().size(); i++){
                if(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk()!=null) {
                    String status ="";
                    if((daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk()!=null) && daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk().equalsIgnoreCase("pulsa")) {
                        // Example with counter "3" and cycle "5": perc is 60.0 and percent is 5 -
                        // 3 = 2, so status is "Kurang 2 Transaksi", detail1 is 60, and title1 is
                        // "3/5 - Kurang 2 Transaksi". Note that percent holds the remaining count,
                        // not a percentage.
                        double perc = (Var.toDouble(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(), 0)
                                / Var.toDouble(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)) * 100;
                        int percent = Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)- Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(), 0);

                        if(
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(),0)
                                        <
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)
                                ){
                            status = "Kurang "+ percent +" Transaksi";
                        } else {
                            status ="Terpenuhi";
                        }


                        // Example with counter 7 and cycle 5: perc is 140, which is capped to 100.
                        // Status is "Terpenuhi" and the title reads "5/5 - Terpenuhi", because the
                        // numerator is also capped at the cycle. If the cycle is 0, double
                        // division gives Infinity, which is capped to 100, or NaN when the counter
                        // is also 0, which casts to 0.
                        detail1 = Math.min(((int) perc), 100);
                        // The second field uses the raw cycle string, not the parsed int, so it
                        // shows exactly as the server sent it.
                        title1 = String.format(Locale.getDefault(),"%1$s/%2$s - %3$s",
                                Math.min(Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(),0),
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(),0)),
                                daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(),
                                status);
                    }
                    // Same rule as the pulsa slot, writing into detail2 and title2.
                    if((daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk()!=null) && daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk().equalsIgnoreCase("ubp")) {
                        double perc = (Var.toDouble(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(), 0)
                                / Var.toDouble(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)) * 100;

                        int percent = Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)- Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(), 0);

                        if(
                                Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(),0)
                                        <
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)
                        ){
                            status = "Kurang "+ percent +" Transaksi";
                        } else {
                            status ="Terpenuhi";
                        }

                        detail2 = Math.min(((int) perc), 100);
                        title2 = String.format(Locale.getDefault(),"%1$s/%2$s - %3$s",
                                Math.min(Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(),0),
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(),0)),
                                daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(),
                                status);
                    }
                    // Same rule again for tiket, writing into detail3 and title3.
                    if((daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk()!=null) && daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_type_produk().equalsIgnoreCase("tiket")) {
                        double perc = (Var.toDouble(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(), 0)
                                / Var.toDouble(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)) * 100;

                        int percent = Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)- Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(), 0);

                        if(
                                Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(),0)
                                        <
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0)
                                ){
                            status = "Kurang "+ percent +" Transaksi";
                        } else {
                            status ="Terpenuhi";
                        }

                        detail3 = Math.min(((int) perc), 100);
                        title3 = String.format(Locale.getDefault(),"%1$s/%2$s - %3$s",
                                Math.min(Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_counters(),0),
                                        Var.toInt(daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(),0)),
                                daftarTemanEntity.getDataDetailTransaksis().get(i).getDetail_cycles(),
                                status);
                    }
                }
            }
        }


        // Loads the profile photo using the configured image base URL, the outlet id, and the
        // owner's name passed for two parameters.
        invalidateProfPic(daftarTemanEntity,ivImgPerson);
        tvNamePerson.setText(daftarTemanEntity.getNama_pemilik());
        // Shows the whole-number percentage followed by " %", for example "60 %".
        tvPercentageTrx1.setText(Var.toString(detail1+" %","0 %"));
        tvPercentageTrx2.setText(Var.toString(detail2+" %","0 %"));
        tvPercentageTrx3.setText(Var.toString(detail3+" %","0 %"));

        // Each circle gets the same value as its label. The cap above keeps it at or below 100.
        cpTransaksi1.setProgress(Var.toInt(detail1,0));
        cpTransaksi2.setProgress(Var.toInt(detail2,0));
        cpTransaksi3.setProgress(Var.toInt(detail3,0));

        // An empty title means no row of that product type was found for this friend.
        tvTitleTrx1.setText((Var.toString(title1,"")).isEmpty() ? "Belum ada transaksi" : title1);
        tvTitleTrx2.setText((Var.toString(title2,"")).isEmpty() ? "Belum ada transaksi" : title2);
        tvTitleTrx3.setText((Var.toString(title3,"")).isEmpty() ? "Belum ada transaksi" : title3);

        // Subtitles are fixed per slot from string resources and do not depend on the data, so
        // slot order must match the type mapping above.
        tvSubtitleTrx1.setText(getString(R.string.text_ajak_teman_pulsa));
        tvSubtitleTrx2.setText(getString(R.string.text_ajak_teman_ubp));
        tvSubtitleTrx3.setText(getString(R.string.text_ajak_teman_tiket));

        // The continue button opens a chat with this friend's phone number. The close icon
        // dismisses the dialog.
        tvBtnLanjutkan.setOnClickListener(v->{
            onWhatsappClick(daftarTemanEntity, v);
        });

        ivImgClose.setOnClickListener(v->{
            onCloseClick(dialog,v);
        });
    }

    /**
     * Shared by the detail dialog for the avatar. The image base URL comes from the config session
     * map under sc_image.
     */
    public void invalidateProfPic(DaftarTemanEntity item , ImageView target) {
        Imagery.getPhotoProfile(this, configSession.retrieveMap("prop:conf:url","sc_image") ,item.getId_outlet() , item.getNama_pemilik() , item.getNama_pemilik() , target);
    }

    /**
     * Static so the click lambda can call it with the dialog it captured. The view argument is not
     * used.
     */
    public static void onCloseClick(DialogPlus dialog,View v) {
        dialog.dismiss();
    }

    /**
     * Uses the clicked view's context to start the chat, with empty message text.
     */
    public static void onWhatsappClick(DaftarTemanEntity daftarTemanEntity, View v) {
        String number = daftarTemanEntity.getNotelp_pemilik();
        openWhatsapp(v.getContext(),number,"");
    }


    public static void openWhatsapp(Context context, String number, String text) {
        // Local numbers starting with 0 get the 62 country code instead
        String finalNumber = "";
        // For example, "0123" becomes "62123". Any other number, such as "62123", is used
        // unchanged. A null number throws NullPointerException at startsWith.
        if (number.startsWith("0")) {
            finalNumber = "62"+number.substring(1);
        } else {
            finalNumber = number;
        }

        // The number and text are appended directly to the send link's query.
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+finalNumber+"&text="+text);
        // ACTION_VIEW lets the system choose an app that handles the https link. startActivity
        // throws ActivityNotFoundException if no app can handle it.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(sendIntent);
    }

    /**
     * Used as the dialog's cancel listener through a method reference. It dismisses the dialog it
     * receives.
     */
    public static void dismissDialog(DialogPlus oldObject) {
        oldObject.dismiss();
    }
}
