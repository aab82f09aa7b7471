/*
 * RecyclerView adapter for text promotions, where each row shows a title and a promo text built
 * from the content field through getContent and injectRefId. Tapping the text copies it to the
 * clipboard and opens a general share chooser. The share button instead sends the text through
 * send_tw or send_sms, chosen once per adapter by useTwitter. Each holder applies the colorCode
 * colour to its text view when it is created.
 */
package com.bm.sc.bebasbayar.adapter.list.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.list.AbstractPromotionAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class TextPromotionAdapter extends AbstractPromotionAdapter<TextPromotionAdapter.TextPromotionViewHolder> {

    /**
     * Set at construction; picks send_tw over send_sms for every row's share button.
     */
    public final boolean useTwitter;

    public TextPromotionAdapter(AdapterInvoker<HashMap<String, Object>> invoker, String tag, boolean useTwitter) {
        super(invoker, tag);
        this.useTwitter = useTwitter;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_promosi_text;
    }

    @Override
    public TextPromotionViewHolder getViewHolder(View view, int index) {
        // The colour is resolved for each new holder with no theme, so theme attributes do not
        // affect it.
        return new TextPromotionViewHolder(view, ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorCode, null));
    }

    @Override
    public void bindLayoutInflated(TextPromotionViewHolder holder, int index) {
        HashMap<String, Object> hash = collection.get(index);

        // The same string is displayed, copied and shared, so what the user sees is what is sent.
        String txtContent = injectRefId(getContent(Var.toString(hash.get("content"), ""), 1));

        TextPromotionViewHolder.getTitleView(holder).setText(Var.toString(hash.get("title"), ""));
        TextPromotionViewHolder.getCodeView(holder).setText(txtContent);
        TextPromotionViewHolder.getCodeView(holder).setOnClickListener(view -> copyAndShareText(txtContent, view));
        TextPromotionViewHolder.getShareButton(holder).setOnClickListener(view -> sendByChannel(txtContent, view));
    }

    /**
     * Copies first, then opens the chooser with the app name as subject; mView is unused.
     */
    private void copyAndShareText(String text, View mView) {
        Affinity.copy(invoker.getInvokerActivity(), text);
        Affinity.send_general(invoker.getInvokerActivity(), text, invoker.getInvokerActivity().getString(R.string.app_name), "Pilih Tujuan Share:");
    }

    /**
     * text is the message body; mView is unused.
     */
    private void sendByChannel(String text, View mView) {
        if (useTwitter) {
            Affinity.send_tw(invoker.getInvokerActivity(), "", text);
        } else {
            Affinity.send_sms(invoker.getInvokerActivity(), "", text);
        }
    }

    @Override
    public ArrayList<HashMap<String, Object>> itsOwnData() {
        return null;
    }

    /**
     * Holds the title, code text and share button of one row.
     */
    public static class TextPromotionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView codeView;
        public final ImageView shareButton;

        public static TextView getTitleView(TextPromotionViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getCodeView(TextPromotionViewHolder holder) {
            return holder.codeView;
        }

        public static ImageView getShareButton(TextPromotionViewHolder holder) {
            return holder.shareButton;
        }

        public TextPromotionViewHolder(View view, int colorCode) {
            super(view);
            titleView = view.findViewById(R.ViewIds.promosi_title);
            codeView = view.findViewById(R.ViewIds.promosi_code);

            // The colour is applied only when the layout contains promosi_code.
            if (codeView != null) {
                codeView.setTextColor(colorCode);
            }

            shareButton = view.findViewById(R.ViewIds.btn_share);
        }
    }
}
