/*
 * Shows a transaction receipt dialog that starts behind a progress animation and then settles on a
 * pending, success or failed status. onViewCreated binds the views and reads the arguments built
 * by the getPaymentBundle overloads through restoreState. It then either renders the head, body
 * and footer entities it was given or asks the server for the report through
 * buildStrukTransaction. The server reply in afterProcess, and payment events arriving on EventBus
 * while the dialog is resumed, rewrite the shared fields responseCode, state, head, bodyEntities
 * and footer and rebind the views. A fully successful report opens TransactionReceiptFragment on
 * top.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PaymentDetailEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportBodyEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportFooterEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportHeadEntity;
import com.bm.sc.bebasbayar.adapter.list.ReportTransactionAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements AdapterInvoker so ReportTransactionAdapter can be built with this fragment as its
 * callback target; adapterResult accepts those callbacks and does nothing with them.
 */
public class TransactionReceiptProgressFragment extends BaseDialogFragment implements AdapterInvoker<ReportBodyEntity> {

    // KEY SECTION
    public static final String KEY_NOMINAL_TOTAL = "key:nominal:total";

    public static final boolean FROM_ASAP = true;
    public String reffId = "";
    /**
     * fromTag values are read from the from:tag argument. With FROM_UBP or FROM_QRTCICO, both
     * close actions go to Affinity with BottomNavigationActivity instead of dismiss().
     */
    public static final int FROM_UBP = 0x01;
    public static final int FROM_REPORT = 0x02;

    public static final int FROM_QRTCICO = 0x03;

    //fromTag
    public static final int FROM_PENDING_TRANSACTION = 0x04;
    /**
     * This tag and FROM_PENDING_TRANSACTION both get the 1500 ms progress animation. This one also
     * opens the details and requests the report as soon as the view is built.
     */
    public static final int FROM_MORE_THAN_LIMIT_TIME_TRANSACTION = 0x05;
    /**
     * Int argument key for nominalAmount. The first getPaymentBundle writes it and restoreState
     * reads it back, with 0 when absent.
     */
    public static final String KEY_AMOUNT = "key:nominal:amount";

    public View rootView;

    /**
     * onViewCreated first takes this from struk:tag, defaulting to N/A. restoreState then replaces
     * it with key:struk when that key is present.
     */
    public String struk = "";

    /**
     * Holds one of the STATE_ constants and starts as STATE_PENDING. bindHead sets it from the
     * response code, and onMessageEvent both reads the previous value to pick the first status
     * icon and overwrites it.
     */
    public int state = 0x00;

    /**
     * Per-instance constants compared against state.
     */
    public final int STATE_PENDING = 0x00;
    public final int STATE_SUCCESS = 0x01;
    public final int STATE_FAILED = 0x03;

    public TextView totalText;
    public TextView productNameText;
    public TextView statusText;

    public ImageView progressImage;
    public AnimationDrawable progressAnimation;

    /**
     * Source of the merchant id, pin and token for each report request; it must be created before
     * restoreState can start a request.
     */
    public AppSession session;

    public ImageView secondStatusIcon;
    public ImageView expandButton;

    /**
     * Bound to ic_transaksi_diterima_layanan. toggleStatusDetails hides this same view and uses
     * its visibility as its open/closed flag.
     */
    public ImageView statusIcon;

    public ImageView statusExpandButton;

    public ImageView ubpLogo;
    public LinearLayout detailLayout;

    public ImageView leftLogo;
    public ImageView rightLogo;
    public TextView footerText;
    /**
     * Caller context taken from from:tag, 0 when absent. Zero matches no FROM_ constant, so it
     * takes the plain dismiss paths and the no-animation branch.
     */
    public int fromTag;
    public TextView successLabel;

    /**
     * The list and its adapter are wired in onViewCreated before restoreState runs, because
     * afterProcess of a request started from there fills them.
     */
    public RecyclerView detailList;
    public ReportTransactionAdapter adapter;


    //data
    public String title;
    public String productName;
    public double nominal;
    public double cashback;
    public double nominalTotal;

    public ReportHeadEntity head;
    /**
     * Raw list of ReportBodyEntity rows. It is replaced from each server reply and handed as-is to
     * the adapter.
     */
    public ArrayList bodyEntities;
    public ReportFooterEntity footer;
    /**
     * Defaults to 01 when the argument is absent. An empty string makes restoreState request the
     * report, and afterProcess overwrites this before rebinding so bindHead sees the latest code.
     */
    public String responseCode;
    public String productTag;
    /**
     * Sent as the amount include in the request, e.g. 50000 is sent as the text 50000. The
     * over-limit flow also shows it formatted in totalText.
     */
    public int nominalAmount;

    /**
     * Customer identifiers for the request. The first getPaymentBundle stores the third one under
     * fbill_info3 and restoreState reads the same key, so both sides must stay in step.
     */
    public String billInfo1;
    public String billInfo2;
    public String billInfo3;
    /**
     * Builds arguments for flows that request the report themselves. No head, body, footer or
     * response code is stored, so restoreState leaves responseCode at 01 and binds nothing. A
     * request then runs at once only for FROM_MORE_THAN_LIMIT_TIME_TRANSACTION; otherwise it waits
     * for refresh or a payment event.
     */
    public static Bundle getPaymentBundle(int fromTag, String billInfo1, String billInfo2, String billInfo3, String productTag, int nominalAmount, String productName) {
        Bundle bundle = new Bundle();
        bundle.putInt("from:tag", fromTag);
        bundle.putString("bill_info1", billInfo1);
        bundle.putString("bill_info2", billInfo2);
        bundle.putString("fbill_info3", billInfo3);
        bundle.putString("produk:tag", productTag);
        bundle.putInt(KEY_AMOUNT, nominalAmount);
        bundle.putString("key:product:name", productName);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_transaction_receipt_progress;
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        return null;
    }

    @Nullable
    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Context for the Glide loads in bindHead. Falls back to getBaseActivity when getActivity is
     * null or the fragment is not added.
     */
    @Override
    public Activity getInvokerActivity() {
        if (getActivity() != null && isAdded()) {
            return getActivity();
        } else {
            return getBaseActivity();
        }
    }

    /**
     * For UBP and QRTCICO flows with an attached activity, hands off to Affinity.purge with
     * BottomNavigationActivity instead of dismissing. Every other case, including a detached
     * fragment, simply dismisses.
     */
    private void onInvoiceCloseClick(View view) {
        if(fromTag == FROM_UBP || fromTag == FROM_QRTCICO){
            if (getActivity() != null && isAdded()) {
                Affinity.purge(requireActivity(), BottomNavigationActivity.class);
            } else {
                dismiss();
            }
        }else{
            dismiss();
        }
    }

    /**
     * Opens LiveChatActivity when the camera permission is already held. Otherwise it shows a
     * confirmation first and passes the answer to onCameraPermissionResult.
     */
    private void onHelpClick(View view) {
        if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
            Affinity.launch(getActivity(), LiveChatActivity.class);
        } else {
            Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_camera_permission), (requestCode, isOk) -> onCameraPermissionResult(requestCode, isOk));

        }
    }

    /**
     * Does nothing once detached. The request goes through ActivityCompat on the host activity
     * with code 555, so the grant result is delivered to the activity, not to this fragment's
     * onRequestPermissionsResult. Below Android M even a confirmed answer falls to the denied
     * message, because runtime permission requests exist only from M on.
     */
    public final void onCameraPermissionResult(int requestCode, Boolean isOk) {
        if (getActivity() != null && isAdded()) {
            if (isOk && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        555);
            } else {
                Affinity.info(getActivity(), false, getString(R.string.transaction_camera_permission_denied));
            }
        }
    }

    /**
     * Differs from onInvoiceCloseClick: when the host already is BottomNavigationActivity it calls
     * Affinity.reload on it and returns, and otherwise it purges to BottomNavigationActivity.
     */
    private void onCloseIconClick(View view) {
        if(fromTag == FROM_UBP || fromTag == FROM_QRTCICO){
            if (getActivity() != null && isAdded()) {
                if(requireActivity() instanceof BottomNavigationActivity){
                    Affinity.reload(requireActivity());
                    return;
                }else{
                    Affinity.purge(requireActivity(), BottomNavigationActivity.class);
                }
            } else {
                dismiss();
            }
        }else{
            dismiss();
        }
    }

    /**
     * Copies every argument into fields, keeping the current value or a fixed default when a key
     * is missing. It then binds head, body and footer only for the entities present, head first so
     * state is derived before the list is built. An empty response:code requests the report; an
     * absent one becomes 01, which does not.
     */
    private void restoreState(Bundle bundle) {
        title = bundle.getString("key:title", title);
        struk = bundle.getString("key:struk", struk);
        // Overrides the reff:id:tag value from onViewCreated when present. The second
        // getPaymentBundle stores its nominal argument under this key, so that value becomes
        // reffId and makes requests use the reff_id form.
        reffId = bundle.getString("key:reff:id", reffId);
        nominal = bundle.getDouble("key:nominal", nominal);
        nominalTotal = bundle.getDouble("key:nominal:total", nominalTotal);
        cashback = bundle.getDouble("key:cashback", cashback);
        ArrayList reportData = (ArrayList) bundle.getSerializable("key:struk:map");
        productName = bundle.getString("key:product:name", "");
        head = bundle.getParcelable("REPORT:HEAD");
        bodyEntities = bundle.getParcelableArrayList("REPORT:BODY");
        footer = bundle.getParcelable("REPORT:FOOTER");
        responseCode = bundle.getString("response:code", "01");
        fromTag = bundle.getInt("from:tag", 0);
        billInfo1 = bundle.getString("bill_info1", "");
        billInfo2 = bundle.getString("bill_info2", "");
        billInfo3 = bundle.getString("fbill_info3", "");
        nominalAmount = bundle.getInt(KEY_AMOUNT, 0);
        productTag = bundle.getString("produk:tag", "");


        if (head != null) {
            bindHead();
        }

        if (bodyEntities != null) {
            setupRecycler();

        }

        if (footer != null) {
            bindFooter();
        }

        // An empty code means the result is not known yet, so the report is requested. That
        // request needs session, adapter and detailList, all set by onViewCreated before it calls
        // here.
        if(responseCode.equals("")) {
            buildStrukTransaction();

        }
    }
    /**
     * Finds rv_detail_struct, the same view as detailList, and gives it a fresh
     * ReportTransactionAdapter over bodyEntities; the adapter field is left as it was.
     */
    private void setupRecycler() {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_detail_struct);
        // set the layout manager to find out how the RecyclerView should layout the item views
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));

        ReportTransactionAdapter adapter = new ReportTransactionAdapter(this);
        adapter.updateList(bodyEntities);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the header from head and derives state from responseCode. A code of 68 or empty is
     * pending for FROM_PENDING_TRANSACTION and success otherwise. 01 is failed and hides refresh
     * and close. Any other code leaves state and those buttons unchanged. Logo images load
     * asynchronously through Glide, so they can appear after the text.
     */
    private void bindHead() {
        if(getActivity() != null && isAdded()) {
            // Loads the product image into ubpLogo only while attached. A failed load is ignored
            // and leaves the view as it was.
            Glide.with(requireActivity()).asBitmap().load(head.getProductImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    setBitmap(resource, transition);
                }

                public void setBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                    ubpLogo.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }
            });
        }

        // Hidden for an empty image address. A non-empty one keeps whatever visibility ubpLogo
        // already had.
        if(head.getProductImage().equals("")){
            ubpLogo.setVisibility(View.GONE);
        }

        int logo_sc1 = R.id.logo_sc;
        ImageView image = rootView.findViewById(logo_sc1);

        if(getActivity() != null && isAdded()) {
            // Loads the first logo into the single logo_sc view. When the head has two logos, that
            // view is hidden below but still loaded.
            Glide.with(getInvokerActivity()).asBitmap().load(head.getFirstLogo()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    setBitmap(resource, transition);
                }

                public void setBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                    image.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }
            });
        }

        totalText.setText(head.getTotal());
        totalText.setVisibility(View.VISIBLE);

        // Both comparisons run because of the non-short-circuit |. The text null is treated like
        // empty, e.g. a total of null hides the amount line.
        if(head.getTotal().equals("") | head.getTotal().equals("null")){
            totalText.setVisibility(View.GONE);
        }

        statusText.setText(Var.toString(head.getStatus(), ""));
        productNameText.setText(head.getProductName());
        productNameText.setVisibility(View.VISIBLE);

        // The later check decides: an empty or null name ends INVISIBLE, keeping its space, and
        // any other name ends VISIBLE.
        if(head.getProductName().equals("") | head.getProductName().equals("null")){
            productNameText.setVisibility(View.GONE);
        }

        if(head.getProductName().equals("") | head.getProductName().equals("null")){
            productNameText.setVisibility(View.INVISIBLE);
        }else{
            productNameText.setVisibility(View.VISIBLE);
        }

        // Two-logo head: the first logo goes to rightLogo and the second to leftLogo, replacing
        // the single centre logo.
        if (!head.isLogoSingle()) {
            rootView.findViewById(logo_sc1).setVisibility(View.INVISIBLE);
            leftLogo.setVisibility(View.VISIBLE);
            rightLogo.setVisibility(View.VISIBLE);

            Glide.with(getInvokerActivity())
                    .asBitmap()
                    .load(head.getFirstLogo())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setBitmap(resource, transition);
                        }

                        public void setBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                            rightLogo.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });

            Glide.with(getInvokerActivity())
                    .asBitmap()
                    .load(head.getSecondLogo())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setBitmap(resource, transition);
                        }

                        public void setBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                            leftLogo.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });

        } else {
            leftLogo.setVisibility(View.GONE);
            rightLogo.setVisibility(View.GONE);
        }

        // E.g. code 68 opened with FROM_UBP gives STATE_SUCCESS and the success icon. Opened with
        // FROM_PENDING_TRANSACTION, it gives STATE_PENDING and leaves the icon as it was.
        if (responseCode.equals("68") || responseCode.equals("")) {
            if (fromTag == FROM_PENDING_TRANSACTION) {
                state = STATE_PENDING;

            } else {
                this.statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                state = STATE_SUCCESS;
            }
            this.rootView.findViewById(R.id.invoice_refresh).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.invoice_close).setVisibility(View.VISIBLE);
        } else if (responseCode.equals("01")) {
            statusIcon.setBackgroundResource(R.drawable.ic_cancel);
            secondStatusIcon.setBackgroundResource(R.drawable.ic_cancel);
            state = STATE_FAILED;
            this.rootView.findViewById(R.id.invoice_refresh).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.invoice_close).setVisibility(View.GONE);

        }
    }

    /**
     * Shows the footer value only when the footer is enabled. Both shown callers check footer for
     * null before calling.
     */
    private void bindFooter() {
        if (footer.isEnabled()) {
            footerText.setText(footer.getValue());
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }

        if (footer == null) {
            footerText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds arguments for a receipt whose result is already known. Head, body, footer and
     * response code are stored so restoreState binds them at once. E.g. code 68 with a head gives
     * the success or pending screen without a request, while an empty code also triggers
     * buildStrukTransaction.
     */
    public static Bundle getPaymentBundle(String struk, String nominal, String refferenceID, ReportHeadEntity reportHeadEntity, ArrayList<ReportBodyEntity> bodyEntities, ReportFooterEntity reportFooterEntity, int fromTag, String responseCode, String productTag) {
        Bundle bundle = new Bundle();
        bundle.putString("key:struk", struk);
        bundle.putString("key:reff:id", nominal);
        bundle.putString("key:biller:info", refferenceID);
        bundle.putInt("from:tag", fromTag);
        bundle.putString("response:code", responseCode);
        bundle.putString("produk:tag", productTag);
        bundle.putParcelable("REPORT:HEAD", reportHeadEntity);
        bundle.putParcelable("REPORT:FOOTER", reportFooterEntity);
        bundle.putParcelableArrayList("REPORT:BODY", bodyEntities);
        return bundle;
    }

    @Override
    public void adapterResult(BaseAdapter entityBaseAdapter, ReportBodyEntity object, int requestCode) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull @NotNull View attachRoot, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(attachRoot, savedInstanceState);
        rootView = attachRoot;
        Glide.with(getBaseActivity());
        title = "struk";

        if (getToolbarLayout() != null) {
            getToolbarLayout().setVisibility(View.GONE);
        }

        session = new AppSession(getActivity());
        attachRoot.findViewById(R.id.spin_kit).setVisibility(View.GONE);
        progressImage = attachRoot.findViewById(R.id.iv_progress_sukses);

        totalText = attachRoot.findViewById(R.id.textViewRp);
        productNameText = attachRoot.findViewById(R.id.textViewProduk);
        statusText = attachRoot.findViewById(R.id.textViewStatusTransaksi);
        statusIcon = attachRoot.findViewById(R.id.ic_transaksi_diterima_layanan);
        secondStatusIcon = attachRoot.findViewById(R.id.ic_transaksi_sukses);
        successLabel = attachRoot.findViewById(R.id.textViewTransaksiSuksesLabel);
        TextView closeText = attachRoot.findViewById(R.id.invoice_close);
        expandButton = attachRoot.findViewById(R.id.narrowUp);
        statusExpandButton = attachRoot.findViewById(R.id.narrowUp2);
        ubpLogo = attachRoot.findViewById(R.id.logo_ubp);
        detailLayout = attachRoot.findViewById(R.id.detail_transaction);
        leftLogo = attachRoot.findViewById(R.id.left_logo);
        rightLogo = attachRoot.findViewById(R.id.right_logo);
        footerText = attachRoot.findViewById(R.id.tv_footer);

        // Header parts start hidden; bindHead or the over-limit block below reveals them when
        // there is data for them.
        leftLogo.setVisibility(View.GONE);
        rightLogo.setVisibility(View.GONE);
        productNameText.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);


        // requireArguments throws IllegalStateException when no arguments were set, so the dialog
        // cannot open without a bundle.
        struk = requireArguments().getString("struk:tag", "N/A");
        requireArguments().getString("discount:info:tag", "");


        if(getArguments() != null) {
            // Initial reffId, which restoreState may still replace from key:reff:id.
            reffId = getArguments().getString("reff:id:tag", reffId);
        }


        closeText.setOnClickListener(this::onInvoiceCloseClick);

        ImageView helpIcon = attachRoot.findViewById(R.id.ic_help);
        helpIcon.setOnClickListener(this::onHelpClick);

        ImageView closeIcon = attachRoot.findViewById(R.id.ic_close);
        closeIcon.setOnClickListener(this::onCloseIconClick);

        TextView refreshText = attachRoot.findViewById(R.id.invoice_refresh);
        refreshText.setOnClickListener(this::onRefreshClick);

        // Both arrows pass the root view so the toggles can reach views outside the arrow itself.
        expandButton.setOnClickListener(view -> {
            toggleDetails(attachRoot, view);
        });

        statusExpandButton.setOnClickListener(view -> {
            toggleStatusDetails(attachRoot, view);
        });

        // These fixed detail rows are hidden here and no method of this class shows them again.
        attachRoot.findViewById(R.id.textViewStatusLabel).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewStatusTransaksiValue).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewTanggalLabel).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewTanggalValue).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewWaktulLabel).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewWaktuValue).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewJenisTransaksilLabel).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewNoHpLabel).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewNoHpValue).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.viewGrid2).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewTotalBayarLabel).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewTotalBayarValue).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.textViewJenisTransaksiValue).setVisibility(View.GONE);
        attachRoot.findViewById(R.id.ic_transaksi_sudah_diproses2).setVisibility(View.GONE);



        // Prepared before restoreState so that a request started from there can fill this list
        // when its reply arrives.
        detailList = attachRoot.findViewById(R.id.rv_detail_struct);
        detailList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ReportTransactionAdapter(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            restoreState(bundle);
        }

        showPembayaranBerhasil();

        // Over-limit flow: hides all logos and opens the details through the arrow's own click
        // handler. It then disables the arrow until afterProcess re-enables it, shows the stored
        // product name and amount, and requests the report.
        if(fromTag == FROM_MORE_THAN_LIMIT_TIME_TRANSACTION){
            leftLogo.setVisibility(View.GONE);
            rightLogo.setVisibility(View.GONE);
            ubpLogo.setVisibility(View.GONE);

            expandButton.performClick();
            expandButton.setEnabled(false);
            productNameText.setText(productName);
            totalText.setText(Locales.moneyNoFraction(Var.toString(nominalAmount,"")));

            buildStrukTransaction();
        }
    }

    /**
     * Hides the receipt content behind the progress image. Pending and over-limit flows play the
     * animation and reveal the content after 1500 ms; all other flows reveal it at once. The
     * progress drawable must be an AnimationDrawable, or the cast throws ClassCastException.
     */
    public void showPembayaranBerhasil() {
        rootView.findViewById(R.id.ic_close).setVisibility(View.GONE);
        rootView.findViewById(R.id.textViewTransaksiLabel).setVisibility(View.GONE);
        rootView.findViewById(R.id.ic_help).setVisibility(View.GONE);
        rootView.findViewById(R.id.scrollView3).setVisibility(View.GONE);
        rootView.findViewById(R.id.layout_constraint_botton).setVisibility(View.GONE);

        progressImage.setVisibility(View.VISIBLE);
        progressAnimation = (AnimationDrawable) progressImage.getDrawable();

        if(fromTag == FROM_PENDING_TRANSACTION || fromTag == FROM_MORE_THAN_LIMIT_TIME_TRANSACTION) {

            if (getActivity() != null && isAdded()) {
                // Only starts the animation while the fragment is attached.
                requireActivity().runOnUiThread(() -> {
                    startProgressAnimation();
                });
            }


            if(getActivity() != null && isAdded()) {
                // The no-argument Handler binds to the looper of the calling thread, here the main
                // thread running onViewCreated, so the delayed reveal touches views on that
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressImage.setVisibility(View.GONE);
                        rootView.findViewById(R.id.ic_close).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.textViewTransaksiLabel).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.ic_help).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.scrollView3).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.layout_constraint_botton).setVisibility(View.VISIBLE);
                    }
                }, 1500);
            }

        } else {
            progressImage.setVisibility(View.GONE);
            rootView.findViewById(R.id.ic_close).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.textViewTransaksiLabel).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_help).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.scrollView3).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_constraint_botton).setVisibility(View.VISIBLE);
        }
    }

    /**
     * setOneShot(true) makes the frame sequence stop on its last frame instead of looping.
     */
    public final void startProgressAnimation() {
        progressAnimation.start();
        progressAnimation.setOneShot(true);
    }


    /**
     * Re-sends the report request, built from the current field values.
     */
    public final void onRefreshClick(View view) {
        buildStrukTransaction();
    }

    /**
     * Shows the spinner and builds a TRX / ADMTRASI report request signed with the merchant id,
     * pin and token from AppSession. It sends the request as encrypted, credentialed JSON by POST.
     * afterProcess handles the reply and hides the spinner at its end.
     */
    public void buildStrukTransaction() {

        rootView.findViewById(R.id.spin_kit).setVisibility(View.VISIBLE);

        ReportingMessage messageReport = new ReportingMessage(session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"));

        messageReport.setMsg_type("TRX");
        messageReport.setProcessing_code("ADMTRASI");
        messageReport.setIncludesValue("product_code", "CU");

        // A non-empty reffId takes priority over productTag: the request asks by reference alone,
        // with additional data slot 0 set to 0.
        if(!reffId.equals("")){
            messageReport.setIncludesValue("reff_id", reffId);
            messageReport.setAdditional_dataValue(0,"0");
        }else if(productTag.equals("SCCOBIFAST") || productTag.equals("SCCOTACIMB")) {
            messageReport.setAdditional_dataValue(0, billInfo1);
            messageReport.setAdditional_dataValue(2, billInfo3);
            messageReport.setIncludesValue("biller_product_code", productTag);
            messageReport.setIncludesValue("customer_id_1", Var.toString(billInfo1, ""));
            messageReport.setIncludesValue("customer_id_2", Var.toString(billInfo2, ""));
            messageReport.setIncludesValue("customer_id_3", "");
            messageReport.setIncludesValue("amount", String.valueOf(nominalAmount));
        }else if(productTag.equals("SCCOBIFAST") || productTag.equals("SCTI")) {
            messageReport.setAdditional_dataValue(0, billInfo1);
            messageReport.setAdditional_dataValue(1, billInfo2);
            messageReport.setIncludesValue("biller_product_code", productTag);
            messageReport.setIncludesValue("customer_id_1", Var.toString(billInfo1, ""));
            messageReport.setIncludesValue("customer_id_2", "");
            messageReport.setIncludesValue("customer_id_3", "");
            messageReport.setIncludesValue("amount", String.valueOf(nominalAmount));
        }else if(productTag.contains("QRIS")){
            messageReport.setAdditional_dataValue(0,billInfo1);
            messageReport.setAdditional_dataValue(1,billInfo2);
            messageReport.setIncludesValue("biller_product_code",productTag);
            messageReport.setIncludesValue("amount",String.valueOf(nominalAmount));
        } else {
            // Default branch: all three customer ids are sent, and any that read as the literal
            // text null are replaced by an empty string.
            messageReport.setAdditional_dataValue(0, billInfo1);
            messageReport.setIncludesValue("biller_product_code", productTag);
            messageReport.setIncludesValue("customer_id_1", Var.toString(billInfo1, ""));
            messageReport.setIncludesValue("customer_id_2", Var.toString(billInfo2, ""));
            messageReport.setIncludesValue("customer_id_3", Var.toString(billInfo3, ""));
            if(Var.toString(billInfo3, "").equals("null")){
                messageReport.setIncludesValue("customer_id_3", "");
            }
            if(Var.toString(billInfo2, "").equals("null")){
                messageReport.setIncludesValue("customer_id_2", "");
            }
            if(Var.toString(billInfo1, "").equals("null")){
                messageReport.setIncludesValue("customer_id_1", "");
            }
            messageReport.setIncludesValue("amount", String.valueOf(nominalAmount));

        }

        MessageComposer composerTrx = new MessageComposer(MessageComposer.TO_MP_ALT, "");
        composerTrx.setData_type(MessageComposer.FORMAT_JSON);
        composerTrx.setRequest_method("POST");
        composerTrx.setIs_credential(true);
        composerTrx.setIs_encrypted(true);

        composerTrx.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {

                ReportingMessage messageReport = new ReportingMessage(message);
                // Stored before any rebinding so that bindHead derives state from this reply's
                // code.
                responseCode = message.getResponse_code();

                // Full success: fills the detail list and opens TransactionReceiptFragment with
                // the report, tagged FROM_PENDING_TRANSACTION. The struk text has each * turned
                // into a line break, e.g. A*B becomes A and B on two lines, and the raw text is
                // passed alongside.
                if (messageReport.isOK()) {
                    expandButton.setEnabled(true);

                    bodyEntities = messageReport.getReportBodyEntities();
                    if(bodyEntities != null) {
                        adapter.updateList(bodyEntities);
                        detailList.setAdapter(adapter);
                    }

                    if(getActivity() != null && isAdded()) {
                        if (FileHelper.isValidActivityForFragmentShow(requireActivity())) {
                            TransactionReceiptFragment dialog = new TransactionReceiptFragment();
                            dialog.setArguments(dialog.setupDefaultBundle(messageReport.getReportHead(),
                                    messageReport.getReportBodyEntities(),
                                    messageReport.getReportFooter(),
                                    productName,reffId, messageReport.getStruks().replace("*","\n"), messageReport.getStruks(), FROM_PENDING_TRANSACTION,"","", Var.toString(messageReport.getValueFromIncludes("product_code"), "")));
                            dialog.show(getParentFragmentManager(), "CetakUlang");
                        }
                    }

                } else if (messageReport.getResponse_code().equals("68") || messageReport.getResponse_code().equals("01") || messageReport.getResponse_code().equals("")) {
                    // Codes 68, 01 and empty rebind head, body and footer from the reply.
                    // setupRecycler then puts a fresh adapter onto the same list that was just
                    // updated.
                    bodyEntities = messageReport.getReportBodyEntities();
                    if(bodyEntities != null) {
                        adapter.updateList(bodyEntities);
                        detailList.setAdapter(adapter);
                    }
                    head = messageReport.getReportHead();
                    bodyEntities = messageReport.getReportBodyEntities();
                    footer = messageReport.getReportFooter();

                    if (head != null) {
                        bindHead();
                    }

                    if (bodyEntities != null) {
                        setupRecycler();
                    }

                    if (footer != null) {
                        bindFooter();
                    }

                    // For 68 or empty, shows the success icon. The over-limit flow also re-enables
                    // the details arrow, toggles it, and sets the standby icon on the second step.
                    if(messageReport.getResponse_code().equals("68") || messageReport.getResponse_code().equals("")) {
                        statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        if(fromTag == FROM_MORE_THAN_LIMIT_TIME_TRANSACTION) {
                            expandButton.setEnabled(true);
                            expandButton.performClick();
                            statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                            secondStatusIcon.setBackgroundResource(R.drawable.ic_mode_standby);
                        }
                        ubpLogo.setVisibility(View.VISIBLE);
                    } else if(messageReport.getResponse_code().equals("01")){
                        secondStatusIcon.setBackgroundResource(R.drawable.ic_cancel);
                        successLabel.setText("Transaksi Gagal");
                        rootView.findViewById(R.id.invoice_close).setVisibility(View.GONE);
                        if (fromTag == FROM_MORE_THAN_LIMIT_TIME_TRANSACTION){
                            expandButton.setEnabled(true);
                            expandButton.performClick();
                        }
                    }

                }else{
                    // Any other code: a null description, code 77 or the listed not-found message
                    // are all shown as still in process. Any other description is shown as a
                    // failure, with refresh hidden and cancel icons on both steps.
                    if (messageReport.getMessageDescription().equals("null")) {
                        statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        statusText.setText("Transaksi Diproses");

                    } else if(messageReport.getResponse_code().equals("77")) {
                        statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        statusText.setText("Transaksi Diproses");
                    } else if(messageReport.getMessageDescription().equals("Maaf, ID tagihan tidak ditemukan")) {
                        statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        statusText.setText("Transaksi Diproses");
                    } else {
                        statusText.setText(messageReport.getMessageDescription());
                        rootView.findViewById(R.id.invoice_refresh).setVisibility(View.GONE);
                        statusIcon.setBackgroundResource(R.drawable.ic_cancel);
                        secondStatusIcon.setBackgroundResource(R.drawable.ic_cancel);
                    }
                }
                // Runs after every branch of the reply, so the spinner clears whatever the result.
                rootView.findViewById(R.id.spin_kit).setVisibility(View.GONE);
            }

            @Override
            public void backgroundProcess(long lengthProcess, long lengthRead, boolean realtime) {

            }
        });

        // The request message is attached before execute, which sends it with the composer
        // settings above.
        MessageSender sender = new MessageSender(getActivity(),composerTrx);

        sender.setRequestMessage(messageReport);
        sender.execute();

    }



    /**
     * Uses detailLayout's visibility as the open flag and flips it, together with the arrow icon
     * and the eight grey logo views found under the given root.
     */
    public final void toggleDetails(View view, View view1) {
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            expandButton.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_24);
            view.findViewById(R.id.logo_sc_abu2_1).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_2).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_3).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_4).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_5).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_6).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_7).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_8).setVisibility(View.GONE);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            expandButton.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_24);
            view.findViewById(R.id.logo_sc_abu2_1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_3).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_5).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_6).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_7).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_8).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses statusIcon's visibility as the open flag. statusIcon is the
     * ic_transaksi_diterima_layanan view that this method itself hides, so alternate calls close
     * and open the status steps.
     */
    public final void toggleStatusDetails(View view, View view1) {
        if (statusIcon.getVisibility() == View.VISIBLE) {
            statusExpandButton.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_24);
            view.findViewById(R.id.ic_transaksi_sudah_diproses).setVisibility(View.GONE);
            view.findViewById(R.id.ic_line_vertical1).setVisibility(View.GONE);
            view.findViewById(R.id.ic_transaksi_diterima_layanan).setVisibility(View.GONE);
            view.findViewById(R.id.ic_line_vertical2).setVisibility(View.GONE);
            view.findViewById(R.id.ic_transaksi_sukses).setVisibility(View.GONE);
            view.findViewById(R.id.textViewTransaksiSudahDiProsesLabel).setVisibility(View.GONE);
            view.findViewById(R.id.textViewTransaksiDiterimaLabel).setVisibility(View.GONE);
            view.findViewById(R.id.textViewTransaksiSuksesLabel).setVisibility(View.GONE);

            view.findViewById(R.id.logo_sc_abu2_1).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_2).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_3).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_4).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_5).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_6).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_7).setVisibility(View.GONE);
            view.findViewById(R.id.logo_sc_abu2_8).setVisibility(View.GONE);
        } else {
            statusExpandButton.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_24);
            view.findViewById(R.id.ic_transaksi_sudah_diproses).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ic_line_vertical1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ic_transaksi_diterima_layanan).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ic_line_vertical2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ic_transaksi_sukses).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textViewTransaksiSudahDiProsesLabel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textViewTransaksiDiterimaLabel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textViewTransaksiSuksesLabel).setVisibility(View.VISIBLE);

            view.findViewById(R.id.logo_sc_abu2_1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_3).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_5).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_6).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_7).setVisibility(View.VISIBLE);
            view.findViewById(R.id.logo_sc_abu2_8).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives EventBus events on the main thread and acts only on type 6 carrying a payment
     * detail with a response code. 00 marks success and shows refresh. 01 and every other code
     * mark failure and hide refresh. Each handled code then re-requests the report to refresh the
     * receipt.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if (busMessage.getEventType() == 6) {
            if (busMessage.getmPaymentDetailEntity() != null) {
                PaymentDetailEntity entity = busMessage.getmPaymentDetailEntity();

                if (entity.getResponse_code() != null) {
                    if (entity.getResponse_code().equals("00")) {
                        state = STATE_SUCCESS;
                        statusText.setText("Transaksi Berhasil");
                        statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        secondStatusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        rootView.findViewById(R.id.invoice_refresh).setVisibility(View.VISIBLE);
                        buildStrukTransaction();
                    } else
                    if (entity.getResponse_code().equals("01")) {
                        // The first status icon follows the state before this event: pending
                        // becomes a cancel icon, success keeps the success icon, and failed leaves
                        // the icon as it was.
                        if (state == STATE_PENDING) {
                            statusIcon.setBackgroundResource(R.drawable.ic_cancel);
                        }

                        if (state == STATE_SUCCESS) {
                            statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        }

                        state = STATE_FAILED;
                        statusText.setText("Transaksi Gagal");
                        successLabel.setText("Transaksi Gagal");
                        secondStatusIcon.setBackgroundResource(R.drawable.ic_cancel);
                        rootView.findViewById(R.id.invoice_refresh).setVisibility(View.GONE);
                        buildStrukTransaction();
                    } else {
                        // Any code other than 00 or 01, e.g. 05, gets exactly the same failure
                        // handling as 01.
                        if (state == STATE_PENDING) {
                            statusIcon.setBackgroundResource(R.drawable.ic_cancel);
                        }

                        if (state == STATE_SUCCESS) {
                            statusIcon.setBackgroundResource(R.drawable.ic_transaksi_sukses);
                        }

                        state = STATE_FAILED;
                        statusText.setText("Transaksi Gagal");
                        successLabel.setText("Transaksi Gagal");
                        secondStatusIcon.setBackgroundResource(R.drawable.ic_cancel);
                        rootView.findViewById(R.id.invoice_refresh).setVisibility(View.GONE);
                        buildStrukTransaction();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        // register throws if the subscriber is already registered, hence the guard. Paired with
        // onPause, events are delivered only between onStart or onResume and the next onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Registers here as well, because resuming after onPause without a stop does not call onStart
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only forwards to the superclass. The camera request from onCameraPermissionResult goes
     * through the activity, so its result does not arrive here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

}
