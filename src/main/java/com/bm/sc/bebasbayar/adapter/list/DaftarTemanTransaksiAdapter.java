/*
 * Lists friends in a RecyclerView, showing for each a profile picture, name, three transaction
 * progress percentages, a WhatsApp contact button and a more button. On each bind,
 * onBindViewHolder goes through the entity's transaction details. It turns counters over cycles
 * into a percentage for the "pulsa", "ubp" and "tiket" product types and writes the three results
 * into fixed text views. The more button passes the row position and entity to the Callback from
 * setCallback, if one is set. The contact button opens WhatsApp from the owner's number. Rows come
 * from updateList, which adopts the first list passed and replaces its contents on later calls.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DaftarTemanEntity;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DaftarTemanTransaksiAdapter extends RecyclerView.Adapter<DaftarTemanTransaksiAdapter.Holder> {
    public final Context context;
    /**
     * Its only use is reading the image base URL in invalidateProfPic.
     */
    public final ConfigSession session;
    public ArrayList<DaftarTemanEntity> entities;
    public Callback callback;

    public DaftarTemanTransaksiAdapter(Context context) {
        this.context = context;
        this.session = new ConfigSession(context);
    }

    @Override
    public int getItemCount() {
        return entities != null && entities.size() > 0 ? entities.size() : 0;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Taps are ignored while no callback is set.
     */
    public final void onItemClick(int position, DaftarTemanEntity entity, View view) {
        if (this.callback != null) {
            this.callback.onClickData(position, entity);
        }
    }

    private static void onWhatsappClick(DaftarTemanEntity entity, View view) {
        // Opens a chat for the owner's phone number with an empty message.
        openWhatsApp(view.getContext(), entity.getNotelp_pemilik(),"");
    }

    public void invalidateProfPic(DaftarTemanEntity entity, ImageView imageView){
        // Image base URL stored in the session under "prop:conf:url" and "sc_image"; Imagery gets
        // it with the outlet id and owner name and loads the picture into the view.
        String baseit = session.retrieveMap("prop:conf:url", "sc_image");

        Imagery.getPhotoProfile(context, baseit,entity.getId_outlet()
                ,entity.getNama_pemilik(),entity.getNama_pemilik(), imageView);
    }

    public void updateList(ArrayList<DaftarTemanEntity> list){
        // The first list passed is kept as the adapter's own list object. After that, the contents
        // are replaced, unless that same list object is passed again.
        if (this.entities == null){
            this.entities = list;
        } else if (this.entities != list) {
                // Skipped for the same object, because clear would empty it before addAll reads
                // from it, leaving no rows.
                this.entities.clear();
            this.entities.addAll(list);
        }
        // Runs even when the same list is passed, so edits made to it in place still show.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DaftarTemanEntity entity = entities.get(position);
        // Each stays 0 when the entity has no detail of that type, and the row then shows "0 %".
        int dat1 = 0;
        int dat2 = 0;
        int dat3 = 0;

        // Progress percentage (counters / cycles, capped at 100) per product type
        if (entity.getDataDetailTransaksis() != null) {

            // If a type appears more than once, the last matching detail wins, because each match
            // overwrites the value.
            for (int i = 0; i < entity.getDataDetailTransaksis().size(); i++) {
                if (entity.getDataDetailTransaksis().get(i).getDetail_type_produk() != null) {

                    // The type match ignores case. Example: counters 3 and cycles 4 give 75.0 and
                    // "75 %"; counters 5 and cycles 4 give 125, capped to 100; 2 of 3 gives 66.67,
                    // and the int cast truncates it to 66.
                    if (entity.getDataDetailTransaksis().get(i).getDetail_type_produk() != null && entity.getDataDetailTransaksis().get(i).getDetail_type_produk().equalsIgnoreCase("pulsa")) {
                        double x1 = Var.toDouble(entity.getDataDetailTransaksis().get(i).getDetail_counters(), 0);
                        double y1 = Var.toDouble(entity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0);
                        // With cycles 0 this divides by zero: counters above 0 give Infinity,
                        // which casts to Integer.MAX_VALUE and is capped to 100, while counters 0
                        // give NaN, which casts to 0.
                        double z1 = (x1 / y1) * 100;
                        dat1 = Math.min((int) z1, 100);

                    }
                    // Same calculation for "ubp", shown in the second column.
                    if (entity.getDataDetailTransaksis().get(i).getDetail_type_produk() != null && entity.getDataDetailTransaksis().get(i).getDetail_type_produk().equalsIgnoreCase("ubp")) {
                        double x2 = Var.toDouble(entity.getDataDetailTransaksis().get(i).getDetail_counters(), 0);
                        double y2 = Var.toDouble(entity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0);
                        double z2 = (x2 / y2) * 100;
                        dat2 = Math.min((int) z2, 100);

                    }
                    // Same calculation for "tiket", shown in the third column.
                    if (entity.getDataDetailTransaksis().get(i).getDetail_type_produk() != null && entity.getDataDetailTransaksis().get(i).getDetail_type_produk().equalsIgnoreCase("tiket")) {
                        double x3 = Var.toDouble(entity.getDataDetailTransaksis().get(i).getDetail_counters(), 0);
                        double y3 = Var.toDouble(entity.getDataDetailTransaksis().get(i).getDetail_cycles(), 0);
                        double z3 = (x3 / y3) * 100;
                        dat3 = Math.min((int) z3, 100);
                    }
                }
            }
        }
            invalidateProfPic(entity, holder.getAvatar());


            holder.getName().setText(entity.getNama_pemilik());

            // The columns keep a fixed order: pulsa, ubp, tiket.
            holder.getTransactionOne().setText(Var.toString(dat1 + " %", "0 %"));
            holder.getTransactionTwo().setText(Var.toString(dat2 + " %", "0 %"));
            holder.getTransactionThree().setText(Var.toString(dat3 + " %", "0 %"));

            // Listeners are set on each bind, so a recycled holder acts on the entity it now
            // shows.
            holder.getContactButton().setOnClickListener(view -> {
                onWhatsappClick(entity, view);
            });
            // Reports the position given at bind time, captured by the lambda, together with the
            // entity.
            holder.getMoreButton().setOnClickListener(view -> {
                onItemClick(position, entity, view);
            });
        }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_daftar_teman_all, viewGroup, false);
        return new Holder(v);
    }

    // SUB

    public interface Callback {
        void onClickData(int position, DaftarTemanEntity entity);
    }

    /**
     * Looks up the row's views once, so binding only fills them.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatar, contactButton, moreButton;
        public final TextView name,transactionOne,transactionTwo,transactionThree;

        public Holder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_avatar_teman);
            name = itemView.findViewById(R.id.tv_name_personal);
            contactButton = itemView.findViewById(R.id.iv_contact_at);
            moreButton = itemView.findViewById(R.id.iv_more_at);
            transactionOne = itemView.findViewById(R.id.tv_list_trx1);
            transactionTwo = itemView.findViewById(R.id.tv_list_trx2);
            transactionThree = itemView.findViewById(R.id.tv_list_trx3);
        }

        private ImageView getAvatar() {
            return avatar;
        }

        private ImageView getMoreButton() {
            return moreButton;
        }

        private ImageView getContactButton() {
            return contactButton;
        }

        private TextView getName() {
            return name;
        }

        public TextView getTransactionOne() {
            return transactionOne;
        }

        public TextView getTransactionTwo() {
            return transactionTwo;
        }

        public TextView getTransactionThree() {
            return transactionThree;
        }
    }

    // UTIL

    private static void openWhatsApp(Context context, String number, String message){
        // The only caller passes an empty message, so the link ends in "&text=".
        String whatsappUrl = "https://api.whatsapp.com/send?phone=" + convertNumber(number) + "&text=" + message;
        Uri uri = Uri.parse(whatsappUrl);
        Intent goWhatsapp = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(goWhatsapp);
    }

    // Replaces the leading 0 of a local number with the country code 62.
    private static String convertNumber(String number){
        String target = number;
        // Example: "0123" becomes "62123"; numbers not starting with 0 pass through unchanged.
        if (target.startsWith("0")){
            target = "62"+target.substring(1);
        }
        return target;
    }
}
