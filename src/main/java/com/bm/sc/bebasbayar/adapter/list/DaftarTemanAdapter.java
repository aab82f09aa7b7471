/*
 * Shows friend entries in a RecyclerView, each row with a profile picture, name, level label, a
 * contact button that opens a WhatsApp chat and an optional upgrade area. Rows are bound from the
 * entities list, which updateList fills. In onBindViewHolder the upgradekanTemanEnable flag
 * decides whether the upgrade area is shown and how much width the info area takes. Taps on the
 * upgrade area go to the Callback given through setCallback. Contact taps build a WhatsApp link
 * from the owner's phone number without involving the caller.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DaftarTemanEntity;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Imagery;

import java.util.ArrayList;

import org.apache.commons.text.WordUtils;
import org.jetbrains.annotations.NotNull;

public class DaftarTemanAdapter extends RecyclerView.Adapter<DaftarTemanAdapter.Holder> {
    public final Context context;
    /**
     * Built from the context; its only use is looking up the image base URL for profile pictures.
     */
    public final ConfigSession session;
    /**
     * Null until the first updateList call, and getItemCount reports 0 until then; after that
     * first call the adapter holds the caller's list object itself.
     */
    public ArrayList<DaftarTemanEntity> entities;
    public Callback callback;
    /**
     * Controls both whether the upgrade area is visible and the layout weight of the info area.
     */
    public boolean upgradekanTemanEnable;

    public boolean isUpgradekanTemanEnable() {
        return upgradekanTemanEnable;
    }

    public DaftarTemanAdapter(Context context) {
        this.context = context;
        this.session = new ConfigSession(context);
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so no row is bound before the first updateList.
        return entities != null && entities.size() > 0 ? entities.size() : 0;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void onItemClick(DaftarTemanEntity entity, View view) {
        // The callback is used without a null check, so setCallback must be called before any
        // upgrade area can be tapped.
        callback.onClickData(entity);
    }

    public static void onContactClick(DaftarTemanEntity entity, View view) {
        // Static because it only needs the tapped view's context; the chat opens with an empty
        // message.
        openWhatsApp(view.getContext(), entity.getNotelp_pemilik(),"");
    }

    public void invalidateProfPic(DaftarTemanEntity entity, ImageView imageView){
        // Reads the image base URL stored in the session under "prop:conf:url" and "sc_image",
        // then hands it to Imagery with the outlet id and owner name to load into the view.
        String baseit = session.retrieveMap("prop:conf:url", "sc_image");

        Imagery.getPhotoProfile(context, baseit,entity.getId_outlet()
                ,entity.getNama_pemilik(),entity.getNama_pemilik(), imageView);
    }

    // Replaces the list on first use; otherwise clears it unless the flag is set, then appends.
    public void updateList(ArrayList<DaftarTemanEntity> list, boolean clear){
        if (this.entities == null){
            this.entities = list;
        } else {
            // Copies before clearing so that passing the adapter's own list back in still works.
            // Example: entities is list A with 3 items, and updateList(A, false) clears A and
            // appends the 3-item copy, leaving 3 rows rather than 0. With clear true the same call
            // leaves 6.
            ArrayList<DaftarTemanEntity> incoming = new ArrayList<>(list);
            if (!clear){
                this.entities.clear();
            }
            this.entities.addAll(incoming);
        }
        // Full refresh; every visible row is rebound, which also reapplies the upgrade flag.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DaftarTemanEntity entity = entities.get(position);

        invalidateProfPic(entity, holder.getAvatar());

        // Capitalizes each word of the level, for example "gold member" is shown as "Akun Gold
        // Member".
        holder.getAccount().setText("Akun "+ WordUtils.capitalize(entity.getLevel()));
        holder.getName().setText(entity.getNama_pemilik());

        if (isUpgradekanTemanEnable()){
            holder.getUpgradeLine().setVisibility(View.VISIBLE);
            // Width 0 lets LinearLayout size the info area by weight alone; 0.35 leaves room for
            // the upgrade area, and the hidden case below widens it to 0.6.
            holder.getInfoLine().setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0.35f
            ));
            // Set on each bind and captures this row's entity, so a recycled holder reports the
            // entity it now shows.
            holder.getUpgradeLine().setOnClickListener(view -> {
                onItemClick(entity, view);
            });
        } else {
            // GONE, not INVISIBLE, so the area also takes no space in the row.
            holder.getUpgradeLine().setVisibility(View.GONE);
            holder.getInfoLine().setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0.6f
            ));
        }

        // Rebound on every bind for the same reason as the upgrade listener.
        holder.getContact().setOnClickListener(view -> {
            onContactClick(entity, view);
        });
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_daftar_teman, viewGroup, false);
        return new Holder(v);
    }

    // SUB

    public interface Callback {
        void onClickData(DaftarTemanEntity entity);
    }

    /**
     * Finds each row's views once when the holder is created, so binding only sets their content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, account;
        public final View contact;
        public final LinearLayout upgradeLine;
        public final LinearLayout infoLine;

        public Holder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_avatar_teman);
            name = itemView.findViewById(R.id.tv_name_personal);
            account = itemView.findViewById(R.id.tv_account_personal);
            contact = itemView.findViewById(R.id.cv_iv_contact);
            upgradeLine = itemView.findViewById(R.id.line_upgradekan);
            infoLine = itemView.findViewById(R.id.line_info_downline);
        }

        private ImageView getAvatar() {
            return avatar;
        }

        private TextView getName() {
            return name;
        }

        public TextView getAccount() {
            return account;
        }

        private View getContact() {
            return contact;
        }

        public LinearLayout getUpgradeLine() {
            return upgradeLine;
        }

        public LinearLayout getInfoLine() {
            return infoLine;
        }
    }

    // UTIL

    private static void openWhatsApp(Context context, String number, String message){
        // The only caller passes an empty message, so the link ends in "&text=".
        String whatsappUrl = "https://api.whatsapp.com/send?phone=" + convertNumber(number) + "&text=" + message;
        Uri uri = Uri.parse(whatsappUrl);
        Intent goWhatsapp = new Intent(Intent.ACTION_VIEW, uri);
        // Starts the view intent from the tapped view's context.
        context.startActivity(goWhatsapp);
    }

    // Replaces the leading 0 of a local number with the country code 62.
    private static String convertNumber(String number){
        // Example: "0123" becomes "62123"; a number not starting with 0 is returned unchanged.
        String target = number;
        if (target.startsWith("0")){
            target = "62"+target.substring(1);
        }
        return target;
    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their layout
     * until they are rebound, for example by updateList.
     */
    public void setUpgradekanTemanEnable(boolean upgradekanTemanEnable) {
        this.upgradekanTemanEnable = upgradekanTemanEnable;
    }
}
