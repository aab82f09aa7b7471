/*
 * Shows a reward-points info dialog. When the view is created, it turns the inherited toolbar
 * white with a close icon, fills the content text from an HTML string, and makes the "learn more"
 * view open a help dialog. getLayoutResource supplies the layout, and setupDefaultBundle builds
 * this popup's argument bundle.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceHelpFragment;
import com.bm.sc.util.android.Compat;

import org.jetbrains.annotations.NotNull;

public class RewardPointPopup extends BaseDialogFragment {
    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * The help fragment builds its own arguments from the "bb_panduan_get_point" key and is shown
     * through the child fragment manager, so it is nested under this popup rather than the
     * activity.
     */
    private void showGetPointHelp(View v) {
        InvoiceHelpFragment f = new InvoiceHelpFragment();
        f.setArguments(f.setupDefaultBundle("bb_panduan_get_point"));
        f.show(getChildFragmentManager(), "Cara Mendapatkan Poin Reward");
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The cast below relies on getToolbarLayout returning a Toolbar instance; anything else
        // throws ClassCastException.
        getToolbarLayout().setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.White, null));
        ((Toolbar) getToolbarLayout()).setNavigationIcon(R.drawable.ic_close_black_24dp);
        ((TextView) view.findViewById(R.id.prp_content))
                .setText(
                        Compat.Html_fromHtml("Setiap transaksi yang dilakukan lewat aplikasi BebasBayar tanpa " +
                                "nominal minimum akan mendapatkan <span style=\"color: #FFA500;\">1 poin reward</span>" +
                                ".<br>" +
                                "Kumpulkan terus poin reward BebasBayar dengan cara meningkatkan transaksi. Segera " +
                                "tukarkan voucher dan nikmati potongan harga yang diberikan."));
        // The method reference fits View.OnClickListener because showGetPointHelp takes a single
        // View.
        view.findViewById(R.id.prp_learnmore).setOnClickListener(this::showGetPointHelp);
    }

    @Override
    public Bundle setupDefaultBundle(Object... args) {
        // Any args passed in are ignored; the bundle always has just one entry, an empty
        // "title:tag" string.
        Bundle bundle = new Bundle();
        bundle.putString("title:tag", "");
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.popup_reward_point;
    }
}
