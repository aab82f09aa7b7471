/*
 * Shows one invoice, passed in the arguments under "data", as a dialog. It checks the invoice
 * owner's account with the server, and lets an allowed buyer pay it with a PIN and then download
 * the receipt. onViewCreated fills in the title, description, split nominal and item list, then
 * calls checkMerchantAccount and wires the payment button only for a payable invoice. The payment
 * reply is kept in sctiMessage, which the print button reads for the receipt reference. Until a
 * payment reply was OK, a print click falls through to the base dialog's handling. Each refusal
 * shown through showInfo closes the dialog once its info box is dismissed.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.InvoiceEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.MerchantCheckMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.SCTIMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class InvoiceViewFragment extends BaseDialogFragment implements AdapterInvoker {
    /**
     * This and the two layouts below are looked up in onViewCreated only when a valid invoice
     * arrived; onClick relies on them.
     */
    public EditText passwordInput;
    public LinearLayout inquiryLayout;
    public LinearLayout paymentLayout;
    /**
     * Null until onViewCreated reads a parcelable from the arguments.
     */
    public InvoiceEntity invoice;
    public AppSession session;
    /**
     * Null until a payment reply arrives; the print button accepts it only when isOK.
     */
    public SCTIMessage sctiMessage;
    /**
     * Filled with the owner's account text by the merchant check reply.
     */
    public InvoiceTextView buyerTextView;

    /**
     * The dismiss callback closes this dialog, so every message sent through here also ends the
     * invoice view.
     */
    public final void showInfo(String str) {
        Affinity.info(getActivity(), 2, "Perhatian", str, (t, u) -> {
            onInfoDismissed(t, u);
        });
    }

    /**
     * Looks up the invoice owner's account for the current merchant id. An OK reply writes the
     * account data into buyerTextView, and a failure closes the dialog through showInfo. Called
     * from onViewCreated after buyerTextView is set.
     */
    public final void checkMerchantAccount() {
        MerchantCheckMessage message = new MerchantCheckMessage(this.session.retrieve("prop:app:merchantid"));
        message.setSearchId(this.invoice.getOwner());
        // Sent to the API target without encryption or credentials, unlike the payment request
        // below.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setIs_encrypted(false);
        composer.setIs_credential(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                ApiMpMessageWrapper wrapper = new ApiMpMessageWrapper(baseMessage);
                if (wrapper.isOK()) {
                    InvoiceViewFragment.this.buyerTextView.setText("Akun Tujuan: \n" + wrapper.getDataAsString());
                } else {
                    InvoiceViewFragment.this.showInfo("Akun pembayar tidak valid");
                }
            }

            @Override
            public void backgroundProcess(long schedule, long progress, boolean fromBackground) {

            }
        });
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * The two callback values are ignored; any dismissal closes the dialog.
     */
    public final void onInfoDismissed(int i, Boolean bool) {
        dismiss();
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_payment) {
            // Fewer than six characters is refused locally with no request; for example "12345"
            // stops here, while longer input is sent as typed.
            if (this.passwordInput.getText().toString().length() < 6) {
                Affinity.info(getActivity(), false, "Mohon isikan 6 digit PIN Anda");
                return;
            }
            // The request carries the stored merchant id, the typed PIN and the stored token.
            SCTIMessage sCTIMessage = new SCTIMessage(this.session.retrieve("prop:app:merchantid"), this.passwordInput.getText().toString(), this.session.retrieve("prop:app:token"));
            // Extra data slots: 0 is the buyer, 1 the nominal as Double.toString, and 2 the whole
            // invoice as text. For example, a nominal of 150000 is sent as "150000.0".
            sCTIMessage.setAdditional_dataValue(0, this.invoice.getBuyer());
            sCTIMessage.setAdditional_dataValue(1, Double.toString(this.invoice.getNominal()));
            sCTIMessage.setAdditional_dataValue(2, this.invoice.toString());
            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void afterProcess(BaseMessage baseMessage) {
                    // Kept in the field so a later print click can read the receipt reference from
                    // it.
                    sctiMessage = new SCTIMessage(baseMessage);
                    if (sctiMessage.isOK()) {
                        // A paid invoice swaps the PIN section for the receipt section, which
                        // holds the print button.
                        inquiryLayout.setVisibility(View.GONE);
                        paymentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Affinity.info(getActivity(), false, sctiMessage.getMessageDescription());
                        // Clears the PIN so a failed attempt must be typed again.
                        passwordInput.setText("");
                    }
                }

                @Override
                public void backgroundProcess(long schedule, long progress, boolean fromBackground) {

                }
            });
            MessageSender sender = new MessageSender(getActivity(), composer);
            sender.setRequestMessage(sCTIMessage);
            sender.execute();
            return;
        }
        if (view.getId() == R.id.btn_print) {
            SCTIMessage sCTIMessage2 = this.sctiMessage;
            if (sCTIMessage2 != null && sCTIMessage2.isOK()) {
                String reffId = this.sctiMessage.getValueFromIncludes("reff_id");
                this.sctiMessage.getStruks().replace("*", "\n");
                // Downloads the receipt by the reff_id taken from the payment reply's includes.
                Affinity.download_struk(getActivity(), reffId);
                return;
            }
        }
        // Reached for any other view, and for print before a successful payment.
        super.onClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.session = new AppSession(getActivity());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_invoice_view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        InvoiceEntity invoiceEntity = null;
        // No arguments and a missing "data" entry both leave invoiceEntity null, which ends in the
        // "Invoice tidak valid" message.
        if (!(arguments == null || arguments.getParcelable("data") == null)) {
            invoiceEntity = (InvoiceEntity) arguments.getParcelable("data");
            this.invoice = invoiceEntity;
        }
        if (invoiceEntity != null) {
            this.invoice.toString();
            // The font file is named by a string resource and shared by the header views and every
            // item row.
            Typeface createFromAsset = Typeface.createFromAsset(requireActivity().getAssets(), requireActivity().getString(R.string.font_invoice));
            InvoiceTextView invoiceTextView = (InvoiceTextView) view.findViewById(R.id.inv_title);
            InvoiceTextView invoiceTextView2 = (InvoiceTextView) view.findViewById(R.id.inv_desc);
            this.buyerTextView = (InvoiceTextView) view.findViewById(R.id.inv_buyer);
            this.passwordInput = (EditText) view.findViewById(R.id.input_userpass);
            this.inquiryLayout = (LinearLayout) view.findViewById(R.id.transaction_after_inquiry);
            this.paymentLayout = (LinearLayout) view.findViewById(R.id.transaction_after_payment);
            view.findViewById(R.id.btn_print).setOnClickListener(this);
            // Style 1 is Typeface.BOLD, so only the title is drawn bold.
            invoiceTextView.setTypeface(createFromAsset, 1);
            invoiceTextView2.setTypeface(createFromAsset);
            this.buyerTextView.setTypeface(createFromAsset);
            // A null title or description hides its view instead of showing empty text.
            if (this.invoice.getTitle() != null) {
                invoiceTextView.setText(this.invoice.getTitle());
            } else {
                invoiceTextView.setVisibility(View.GONE);
            }
            if (this.invoice.getDesc() != null) {
                invoiceTextView2.setText(this.invoice.getDesc());
            } else {
                invoiceTextView2.setVisibility(View.GONE);
            }
            // The formatted amount has all whitespace removed before display.
            String replaceAll = Locales.money(this.invoice.getNominal()).replaceAll("\\s", "");
            int lastIndexOf = replaceAll.lastIndexOf(".");
            BabushkaText babushkaText = (BabushkaText) view.findViewById(R.id.inv_nominal);
            // The dot's index is only tested for presence; the split point below is fixed at two
            // characters, and text without a dot is shown whole.
            if (lastIndexOf >= 0) {
                // The first two characters are drawn small and raised, the amount itself larger
                int intValue = ResourcesCompat.getColor(getResources(), R.color.colorNominal, null);
                babushkaText.addPiece(new BabushkaText.Piece.Builder(replaceAll.substring(0, 2)).textSizeRelative(1.0f).superscript().textColor(intValue).build());
                babushkaText.addPiece(new BabushkaText.Piece.Builder(replaceAll.substring(2)).textSizeRelative(2.0f).subscript().textColor(intValue).build());
                babushkaText.display();
            } else {
                babushkaText.setText(replaceAll);
            }
            // An invoice with no items hides the list instead of showing an empty one.
            if (this.invoice.getItems().size() > 0) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.inv_items);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setNestedScrollingEnabled(false);
                // Always accepts its invoker; each row shows one item map's name, quantity with
                // unit price, and line total.
                BaseAdapter adapter = new BaseAdapter(this) {
                    @Override
                    public int getLayoutInflated() {
                        return R.layout.component_invoice_item;
                    }

                    // Rows reuse the view holder from InvoiceCreateFragment.
                    @Override
                    public InvoiceCreateFragment.ViewHolder getViewHolder(View view, int i) {
                        return new InvoiceCreateFragment.ViewHolder(view);
                    }

                    @Override
                    public void bindLayoutInflated(RecyclerView.ViewHolder viewHolder, int i) {
                        bindItem((InvoiceCreateFragment.ViewHolder) viewHolder, i);
                    }

                    public void bindItem(InvoiceCreateFragment.ViewHolder viewHolder, int i) {
                        Map map = (Map) getItem(i);
                        // Items cannot be removed here, so the row's delete control is hidden.
                        viewHolder.delete.setVisibility(View.GONE);
                        // Qty defaults to 1, as the invoice total counts it, and price to 1.0. Qty 3
                        // at price 2500 shows 3 as the count and 7500 as the total, both formatted by
                        // Locales.money.
                        int intValue = Var.toInt(map.get("qty"), 1);
                        double doubleValue = Var.toDouble(map.get("price"), 1.0d);
                        String money = Locales.money(doubleValue, "#,###,###", "");
                        viewHolder.name.setText(Var.toString(map.get("name"), ""));
                        viewHolder.qty.setText(intValue + "x" + money);
                        viewHolder.total.setText(Locales.money(((double) intValue) * doubleValue, "#,###,###", ""));
                        viewHolder.name.setTypeface(createFromAsset);
                        viewHolder.qty.setTypeface(createFromAsset);
                        viewHolder.total.setTypeface(createFromAsset);
                    }

                    @Override
                    public boolean isInvokerAccepted(AdapterInvoker adapterInvoker) {
                        return true;
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.updateList(this.invoice.getItems());
            } else {
                view.findViewById(R.id.inv_items).setVisibility(View.GONE);
            }
            // Runs for every valid invoice, payable or not.
            checkMerchantAccount();
            // A non-payable invoice hides the PIN section and never gets a payment listener.
            if (!this.invoice.isPay()) {
                view.findViewById(R.id.transaction_after_inquiry).setVisibility(View.GONE);
                return;
            }
            view.findViewById(R.id.btn_payment).setOnClickListener(this);
            // Only the named buyer may pay; an empty buyer means anyone may
            if (!this.invoice.getBuyer().isEmpty() && !this.invoice.getBuyer().equals(this.session.retrieve("prop:app:merchantid")) && !this.invoice.getBuyer().equals(this.session.retrieve("prop:app:handphone")) && !this.invoice.getBuyer().equals(this.session.retrieve("prop:app:email"))) {
                // A disallowed buyer sees this message and the dialog closes once it is dismissed.
                showInfo("Anda tidak memiliki akses membayar invoice ini");
            }
        } else {
            showInfo("Invoice tidak valid");
        }
    }

    @Override
    public Bundle setupDefaultBundle(Object... objArr) {
        Bundle bundle = new Bundle();
        Object data = objArr[0];
        if (data != null) {
            bundle.putParcelable("data", (Parcelable) data);
        }
        bundle.putString("title:tag", "Struk Invoice");
        return bundle;
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, Object obj, int i) {
    }

    @Override
    public Activity getInvokerActivity() {
        return null;
    }
}
