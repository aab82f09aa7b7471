/*
 * Shows the details of one voucher and lets the user redeem it for points or copy its code.
 * onCreate takes the voucher and the isPulsa flag from saved state or from the launching intent,
 * sets up a collapsing toolbar titled with the voucher caption, and then calls initUI. initUI
 * loads the image, decides whether the redeem button and price or the voucher code are shown, and
 * attaches a three-page pager of description, terms and usage instructions. The redeem button asks
 * for confirmation before redeemVoucher sends the request. On success the activity finishes with
 * RESULT_FIRST_USER.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.MPMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.RedeemVoucherMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectViewPager;
import com.bm.sc.util.android.Compat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class DetailVoucherActivity extends BaseActivity implements View.OnClickListener {

    public static final int LISTEN_CODE_DETAIL_VOUCHER = 1611;
    /**
     * Must be non-null by the end of the lookup in onCreate, because the caption is read from it
     * right after; callers therefore have to pass a "voucher" parcelable extra.
     */
    public VoucherEntity voucher;
    /**
     * When true, an unpurchased voucher is still shown with its code and copy button instead of
     * the redeem button and price.
     */
    public boolean isPulsa = false;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_detail_voucher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is checked before the intent, so a recreated activity shows the voucher it
        // had rather than re-reading the launch extras.
        if (savedInstanceState != null && savedInstanceState.getParcelable("voucher") != null) {
            voucher = savedInstanceState.getParcelable("voucher");
            isPulsa = savedInstanceState.getBoolean("isPulsa");
        } else if (getIntent().getParcelableExtra("voucher") != null) {
            voucher = getIntent().getParcelableExtra("voucher");
            isPulsa = getIntent().getBooleanExtra("isPulsa", false);
        }

        // The toolbar from BaseActivity is hidden, and the toolbar inside the collapsing layout
        // becomes the action bar instead.
        getToolbar().setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.ViewIds.toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_gradient_detail_product);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            // The back chevron only finishes the activity, with no result set.
            toolbar.setNavigationOnClickListener(view -> DetailVoucherActivity.this.onNavigationClick(view));
        }

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.ViewIds.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.bb_toolbar_product_title);
        collapsingToolbar.setContentScrimColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
        // The caption is set both as the collapsing title and as the activity title, so the
        // expanded header and the collapsed bar show the same text.
        collapsingToolbar.setTitle(voucher.getCaption());
        setTitle(voucher.getCaption());


        initUI();
    }

    private void onNavigationClick(View view) {

        finish();
    }

    @Override
    public String getClassSimpleName() {
        return "detailvoucher";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Builds the redeem request from the merchant id, PIN and token stored in the session, plus
     * voucher.getCode() (not the kode_voucher shown to the user). It then posts it as JSON to the
     * MP endpoint with an empty path. The request is not cancelable, so the user cannot abort it
     * midway.
     */
    public final void redeemVoucher() {
        RedeemVoucherMessage message = new RedeemVoucherMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                voucher.getCode());

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setIs_cancelable(false);
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                MPMessageWrapper messageWrapper = new MPMessageWrapper(responseMessage);
                // On success an info dialog is shown, and only when it is dismissed does the
                // activity set RESULT_FIRST_USER and finish, which tells the caller a redemption
                // happened. On failure the server's description is shown and the screen stays
                // open.
                if (messageWrapper.isOK()) {
                    //Todo : Bikin wording pesan umum
                    Affinity.info(DetailVoucherActivity.this, R.drawable.ic_bb_reward, "Penukaran Poin Sukses", "Gunakan voucher yang telah Anda tukar dengan memasukkan kode voucher pada saat akan melakukan pembayaran", (requestCode, isConfirm) -> {
                        setResult(Activity.RESULT_FIRST_USER);
                        finish();
                    });


                } else {
                    Affinity.info(DetailVoucherActivity.this, false, messageWrapper.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean isUpload) {

            }
        });
        MessageSender messageSender = new MessageSender(this, composer);
        messageSender.setRequestMessage(message);
        messageSender.execute();
    }

    /**
     * Called by the confirm dialog; redemption runs only when the user confirmed.
     */
    private void onRedeemConfirmed(int requestCode, Boolean isAction) {
        if (isAction)
            redeemVoucher();
    }

    @Override
    public void onClick(View view) {
        // Redeeming always goes through a confirmation that names the point cost and caption; "" +
        // getPoin() turns the points into the string argument of the format resource.
        if (view.getId() == R.ViewIds.dv_redeem) {
            Affinity.confirm(this, getString(R.string.title_confirm_voucher), getString(R.string.confirm_redeem, "" + voucher.getPoin(), voucher.getCaption()), (requestCode, isConfirm) -> DetailVoucherActivity.this.onRedeemConfirmed(requestCode, isConfirm));
        } else if (view.getId() == R.ViewIds.dv_copy) {
            // Copies kode_voucher together with a message naming the copied code.
            Affinity.copy(DetailVoucherActivity.this, voucher.getKode_voucher(), "Kode Voucher " + voucher.getKode_voucher() + " tersalin");
        } else {
            // Any other view id is left to BaseActivity's handling.
            super.onClick(view);
        }

    }

    private void initUI() {
        ImageView image = (ImageView) findViewById(R.ViewIds.dv_image);
        // The image loads through the application context with an error drawable as fallback, and
        // every cached variant is kept on disk; its size comes from the ImageView's current width
        // and height.
        Glide.with(getApplicationContext())
                .load(voucher.getImage())
                .apply(new RequestOptions().error(R.drawable.ic_vcr_group).override(image.getWidth(), image.getHeight())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(image);

        TextView name = (TextView) findViewById(R.ViewIds.dv_name);
        name.setText(voucher.getCaption());

        // The purchased and isPulsa branches do the same thing: they hide the redeem button and
        // price, put the voucher code in the text field and enable copy. Only the remaining case
        // shows the price, for example "250 Poin", and hides the code layout.
        if (voucher.isPurchased()) {
            findViewById(R.ViewIds.dv_redeem).setVisibility(View.GONE);
            findViewById(R.ViewIds.dv_layout_price).setVisibility(View.GONE);
            EditText edtKode = (EditText) findViewById(R.ViewIds.dv_kode_voucher);
            edtKode.setText(voucher.getKode_voucher());
            findViewById(R.ViewIds.dv_copy).setOnClickListener(this);
        } else if (isPulsa) {
            findViewById(R.ViewIds.dv_redeem).setVisibility(View.GONE);
            findViewById(R.ViewIds.dv_layout_price).setVisibility(View.GONE);
            EditText edtKode = (EditText) findViewById(R.ViewIds.dv_kode_voucher);
            edtKode.setText(voucher.getKode_voucher());
            findViewById(R.ViewIds.dv_copy).setOnClickListener(this);
        } else {
            findViewById(R.ViewIds.dv_redeem).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.dv_layout_price).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.layout_kode_voucher).setVisibility(View.GONE);
            TextView price = (TextView) findViewById(R.ViewIds.dv_price_label);
            price.setText(voucher.getPoin() + " Poin");
        }
        // The click listener is attached to the redeem button in every branch, including those
        // where it was just hidden.
        findViewById(R.ViewIds.dv_redeem).setOnClickListener(this);

        AspectViewPager viewPager = findViewById(R.ViewIds.dv_view_pager);
        viewPager.setAdapter(new VoucherPagerAdapter(this, voucher));
        PagerSlidingTabStrip tab = findViewById(R.ViewIds.dv_tab);
        tab.setViewPager(viewPager);
    }

    /**
     * Builds each text page on demand from the voucher's description, terms (sk) or instructions.
     * Every page is a TextView rendered from HTML.
     */
    public static class VoucherPagerAdapter extends PagerAdapter {
        public final Activity activity;
        public final VoucherEntity voucher;

        public VoucherPagerAdapter(Activity activity, VoucherEntity voucher) {
            this.activity = activity;
            this.voucher = voucher;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as the content in instantiateItem; the default branch
            // is never reached while getCount is 3.
            switch (position) {
                case 0:
                    return "Deskripsi";
                case 1:
                    return "SK";
                case 2:
                    return "Cara Pakai";
                default:
                    return "Halaman " + position;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String html;
            switch (position) {
                case 0:
                    // An empty field falls back to a fixed placeholder, so a page never renders
                    // blank. The field itself must be non-null, since isEmpty is called on it.
                    html = voucher.getDescription().isEmpty() ? "Deskripsi voucher" : voucher.getDescription();
                    break;
                case 1:
                    html = voucher.getSk().isEmpty() ? "Syarat dan ketentuan voucher" : voucher.getSk();
                    break;
                case 2:
                    html = voucher.getInstruction().isEmpty() ? "Cara menggunakan voucher" : voucher.getInstruction();
                    break;
                default:
                    html = "";
            }

            // The view is inflated without attaching and then added by hand. It is returned as the
            // page key, which is why isViewFromObject compares by identity and destroyItem removes
            // the same object.
            View v = LayoutInflater.from(activity).inflate(R.layout.component_text_view, container, false);
            TextView txtCaraPakai = v.findViewById(R.ViewIds.txt_example);
            txtCaraPakai.setGravity(Gravity.START | Gravity.FILL_VERTICAL);
            txtCaraPakai.setText(Compat.Html_fromHtml(html));
            container.addView(v);

            return v;
        }

        @Override
        public int getCount() {
            // Fixed at three to match the three titled pages.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
