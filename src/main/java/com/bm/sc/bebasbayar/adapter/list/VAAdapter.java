/*
 * Lists virtual-account deposit targets, showing the bank, the account number and the account
 * holder, and copies the account number when the copy icon is tapped. The constructor turns a
 * heading colour into a hex string once. Every bound row puts that string into HTML font tags to
 * colour the number and the name. isInvokerAccepted allows only DepositActivity invokers, and
 * getLayoutEmpty provides a separate layout for the empty case.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VAEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.util.android.Compat;

public class VAAdapter extends BaseAdapter<VAEntity, VAAdapter.VAViewHolder>
{
    public final String colorHex;

    public VAAdapter(AdapterInvoker<VAEntity> invoker)
    {
        super(invoker);

        // The colour is resolved once, because every row uses the same value. Integer.toHexString
        // writes the packed colour int as hex digits, with no leading zeros.
        int color = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorHeading2, null);
        colorHex = "#" + Integer.toHexString(color);
    }

    public final void onCopyClick(VAEntity entity, View view)
    {
        // Passes the account number together with a fixed confirmation text.
        Affinity.copy(invoker.getInvokerActivity(), entity.getNomor_rekening(), "Nomor Rekening VA Tersalin");
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VAEntity> invoker)
    {
        // Any invoker whose activity is not a DepositActivity is rejected.
        return invoker.getInvokerActivity() instanceof DepositActivity;
    }

    @Override
    public void bindLayoutInflated(VAViewHolder itemHolder, int position)
    {
        VAEntity entity = collection.get(position);

        itemHolder.bankText.setText(entity.getNama_bank());
        // The account number and holder name are placed into the HTML as they are, inside bold
        // coloured font tags.
        itemHolder.norekText.setText(Compat.Html_fromHtml("No Rekening: <font color='" + colorHex + "'><b>" + entity.getNomor_rekening() + "</b></font>"));
        itemHolder.anrekText.setText(Compat.Html_fromHtml("Atas Nama: <font color='" + colorHex + "'><b>" + entity.getAtas_nama() + "</b></font>"));
        itemHolder.copyImage.setOnClickListener((v) -> onCopyClick(entity, v));
    }

    @Override
    public VAViewHolder getViewHolder(View convertView, int viewType)
    {
        return new VAViewHolder(convertView);
    }

    @Override
    public int getLayoutInflated()
    {
        return R.layout.component_deposit_va;
    }

    @Override
    public int getLayoutEmpty()
    {
        return R.layout.component_deposit_va_empty;
    }

    public static class VAViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView bankText;
        public final TextView norekText;
        public final TextView anrekText;
        public final ImageView copyImage;

        public VAViewHolder(View itemView)
        {
            super(itemView);

            bankText = itemView.findViewById(R.ViewIds.cdv_bank);
            norekText = itemView.findViewById(R.ViewIds.cdv_norek);
            anrekText = itemView.findViewById(R.ViewIds.cdv_anrek);
            copyImage = itemView.findViewById(R.ViewIds.cdv_copy);
        }
    }
}
