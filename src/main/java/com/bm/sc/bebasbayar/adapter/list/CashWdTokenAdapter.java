/*
 * Lists cash-withdrawal tokens with product, nominal and expiry time, and styles each row by its
 * status string. Active rows get a green label, a popup menu with detail and cancel actions, and a
 * CountDownTimer on the holder that counts down to the expiry time; every other row gets an
 * outlined label with the entity's own text and a button that opens the details directly. The
 * timer is cancelled both before a rebind and in onViewRecycled, so a reused row does not keep
 * ticking for its previous token. Menu and detail actions are sent to the TokenAction set through
 * setTokenAction.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdTokenEntity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.TokenListFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CashWdTokenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final CashWithdrawActivity activity;

    /**
     * Raw list expected to hold CashWdTokenEntity items; each access casts the element.
     */
    public ArrayList entities;

    /**
     * Status codes compared with entity.getStatus(); only STATE_ACTIVE changes the binding, and
     * every other value takes the same else branch.
     */
    public static final String STATE_ACTIVE = "0";
    public static final String STATE_SUCCESS = "1";
    public static final String STATE_CANCELED = "2";
    public static final String STATE_EXPIRED = "3";

    public static final NumberFormat numberFormat = new DecimalFormat("#.####");

    public TokenListFragment.TokenAction tokenAction;

    public CashWdTokenAdapter(Context context, ArrayList<CashWdTokenEntity> cashWdTokenEntities){
        this.context = context;
        // The cast ties the adapter to CashWithdrawActivity and throws for any other context.
        this.activity = (CashWithdrawActivity) context;
        this.entities = cashWdTokenEntities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflated = inflater.inflate(R.layout.component_holder_cash_wd_token, parent, false);
        return new TokenViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TokenViewHolder tokenViewHolder = (TokenViewHolder) holder;
        final CashWdTokenEntity entity = (CashWdTokenEntity) entities.get(position);

        // The expiry is converted from the yyyy-MM-dd HH:mm:ss form to a short day, month name and
        // time form for the expiry line.
        String parseTimeExpired = DateTime.convert(entity.getTimeExpired(), "yyyy-MM-dd HH:mm:ss", "dd MMM, HH:mm");
        String strExpired = activity.getString(R.string.expired_burn, parseTimeExpired);
        tokenViewHolder.expiredText.setText(Compat.Html_fromHtml(strExpired));
        tokenViewHolder.nominalText.setText(Locales.money(entity.getNominal()));
        tokenViewHolder.produkText.setText(entity.getProduk());

        // Only the exact string "0" counts as active.
        if(entity.getStatus().equals(STATE_ACTIVE)) {
            tokenViewHolder.menuButton.setOnClickListener(view -> onMenuButtonClick(tokenViewHolder, view));

            tokenViewHolder.colorInfoButton.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
            tokenViewHolder.colorInfoButton.setText("Kode masih aktif");
            tokenViewHolder.colorInfoButton.setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.panel_green_rounded_25dp, null));

            // A recycled holder can still carry the timer of its previous item; cancelling it
            // first keeps two timers from writing into the same text view.
            if(tokenViewHolder.countDownTimer != null)
                tokenViewHolder.countDownTimer.cancel();
            final Date expireParsed = DateTime.parse(entity.getTimeExpired(), "yyyy-MM-dd HH:mm:ss");
            // Counts the milliseconds left until expiry in one-second ticks; if the expiry is
            // already past, the length is zero or negative and CountDownTimer calls onFinish at
            // once.
            tokenViewHolder.countDownTimer = new CountDownTimer(expireParsed.getTime() - new Date().getTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long mil = millisUntilFinished % 1000;
                    // Remaining time is split into fields, with hours taken modulo 24, so whole
                    // days drop out: 90,061,000 ms (one day, 1 h, 1 min, 1 s) shows as 01:01:01.
                    long second = (millisUntilFinished / 1000) % 60;
                    long minute = (millisUntilFinished / (1000 * 60)) % 60;
                    long hour = (millisUntilFinished / (1000 * 60 * 60)) % 24;

                    String strHms = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
                    String strMs = String.format(Locale.getDefault(), "%02d:%02d", minute, second);

                    // Below one hour only minutes and seconds show, e.g. 125,000 ms becomes 02:05;
                    // from one hour on, the hour field is added in front.
                    String text = hour < 1 ? strMs : strHms;

                    tokenViewHolder.cooldownText.setText(text);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, its text is replaced by a fixed label and painted
                    // red.
                    tokenViewHolder.cooldownText.setText("Kadaluarsa");
                    tokenViewHolder.cooldownText.setTextColor(Color.RED);
                }
            }.start();
        } else {
            // Rows that are not active skip the popup and open the details directly.
            tokenViewHolder.menuButton.setOnClickListener(view -> onDetailClick(tokenViewHolder, view));

            tokenViewHolder.colorInfoButton.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.black_, null));
            tokenViewHolder.colorInfoButton.setText(entity.getKeterangan());
            tokenViewHolder.colorInfoButton.setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_rounded25dp_stroke_green, null));
        }

        Glide.with(context)
                .load(entity.getImageUrl())
                .apply(new RequestOptions().override(256, 256).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.img_powered_by_sc).error(R.drawable.img_powered_by_sc))
                .into(tokenViewHolder.icon);
    }

    /**
     * Reads the holder's adapter position at click time, not the bind-time one, so the entity
     * still matches after items have shifted.
     */
    public final void onMenuButtonClick(TokenViewHolder tokenViewHolder, View view) {
        showPopupMenu(view, tokenViewHolder.getAdapterPosition());
    }

    public final void onDetailClick(TokenViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        final CashWdTokenEntity entity = (CashWdTokenEntity) entities.get(position);
        tokenAction.onClickDetail(entity);
    }

    /**
     * The menu is themed through a ContextThemeWrapper with the popup style; the entity is looked
     * up once here so the listener acts on the row that was tapped.
     */
    public final void showPopupMenu(View view, int position) {
        final CashWdTokenEntity entity = (CashWdTokenEntity) entities.get(position);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.my_popup_menu);
        PopupMenu popup = new PopupMenu(wrapper, view);
        popup.inflate(R.menu.menu_context_cashdraw);
        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(entity, item));
        popup.show();
    }

    /**
     * Returns true for the two handled item ids so the menu treats the click as consumed, and
     * false for any other item.
     */
    public final boolean onMenuItemSelected(CashWdTokenEntity entity, MenuItem item) {
        if(item.getItemId() == R.id.detail){
            tokenAction.onClickDetail(entity);
            return true;
        } else if(item.getItemId() == R.id.delete){
            tokenAction.onClickCancel(entity);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Stops the row's countdown when RecyclerView recycles it, so no timer keeps updating a holder
     * that has left the screen.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        TokenViewHolder tokenViewHolder = (TokenViewHolder) holder;
        if(tokenViewHolder.countDownTimer != null)
            tokenViewHolder.countDownTimer.cancel();
    }

    @SuppressWarnings("unchecked")
    public void setCashWdTokenEntities(ArrayList<CashWdTokenEntity> cashWdTokenEntities) {
        // The new list is kept by reference and every row is rebound, which starts fresh timers
        // for active tokens.
        this.entities = cashWdTokenEntities;
        this.notifyDataSetChanged();
    }

    public void setTokenAction(TokenListFragment.TokenAction action) {
        this.tokenAction = action;
    }

    public static class TokenViewHolder extends RecyclerView.ViewHolder {
        public final TextView produkText;
        public final TextView nominalText;
        public final TextView expiredText;
        public final TextView cooldownText;
        public final ImageView icon;
        public final AppCompatButton colorInfoButton;
        public final AppCompatButton menuButton;

        /**
         * Created in onBindViewHolder for active rows only; null until the holder's first active
         * bind.
         */
        public CountDownTimer countDownTimer;

        public TokenViewHolder(@NonNull View itemView) {
            super(itemView);
            produkText = itemView.findViewById(R.id.tv_produk);
            nominalText = itemView.findViewById(R.id.tv_nominal);
            expiredText = itemView.findViewById(R.id.tv_expired);
            cooldownText = itemView.findViewById(R.id.tv_cooldown);
            icon = itemView.findViewById(R.id.clp_ic);
            colorInfoButton = itemView.findViewById(R.id.v_color_info);
            menuButton = itemView.findViewById(R.id.btn_menu);
        }
    }
}
