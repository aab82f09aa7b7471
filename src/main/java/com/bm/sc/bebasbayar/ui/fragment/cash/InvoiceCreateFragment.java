/*
 * Builds an invoice on screen from line items, a title, a description, a nominal amount and a
 * buyer ID. Items come either from a saved history list or from a small form dialog. Each item
 * becomes a row map in the adapter, adds qty × price to a running total, and locks the nominal
 * field to that total. Deleting a row subtracts its amount again and unlocks the field once no
 * rows remain. The history list is saved to the session as JSON on destroy and read back on
 * create. The buyer field is filled from a server-fetched list, the contact picker or a QR scan,
 * and preview turns the current state into an InvoiceEntity.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.InvoiceEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.MerchantListMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.ScanQRSSNActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Receives the clicks on its buttons, the item taps of both option dialogs, OptionListFragment
 * choices, and row deletions reported back by its adapter.
 */
public class InvoiceCreateFragment extends Fragment implements
        View.OnClickListener, OnItemClickListener,
        AdapterInvoker<Map<String, Object>>, OptionListFragment.OnOptionChoosenListener {
    /**
     * Holds the rows on screen as maps with name, price and qty. The separate items field holds
     * the history entities.
     */
    public ItemAdapter itemAdapter;
    /**
     * Only the add-item dialog is kept here. The buyer-source dialog is never stored, so
     * onItemClick tells the two apart by comparing against this reference.
     */
    public DialogPlus optionDialog;
    public EditText inputTitle;
    public EditText inputDesc;
    public EditText inputNominal;
    public EditText inputBuyer;
    public RecyclerView itemList;
    /**
     * Running sum of qty × price over the adapter rows. It is raised in addItem and lowered in
     * adapterResult.
     */
    public double total;
    public AppSession appSession;
    /**
     * History of ProdukListEntity objects offered by the "History Item" option. It is loaded in
     * onCreate, grows in addItem and is written back in onDestroy.
     */
    public ArrayList items;
    public TextView invoiceNote;
    /**
     * Request code given to the history OptionListFragment. onOptionChoosen checks for it to send
     * the pick to addItem rather than to the buyer field.
     */
    public final int optionRequestCode = 47832;

    public InvoiceCreateFragment() {
        /*********************
         * Mandatory Constructor
         *************************/
        total = 0;
    }

    /**
     * The requestCode argument is not used. A positive answer triggers the system prompt with code
     * 11674, which onRequestPermissionsResult matches.
     */
    private void handleContactPermission(int requestCode, Boolean is_granted) {
        if (is_granted) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 11674);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_contact_permission_denied));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 11674) {
            // Only one permission is requested, so the first grant result decides. An empty result
            // array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                Affinity.info(getActivity(), false, getString(R.string.transaction_contact_permission_denied));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The picker is started on the host activity with code 57345, so the pick result reaches the
     * activity's onActivityResult. onOptionChoosen also accepts 57345 and copies the item code
     * into the buyer field.
     */
    private void pickContact() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE); // Show user only contacts w/ phone numbers
        ActivityCompat.startActivityForResult(requireActivity(), contactPickerIntent, 57345, null);
    }

    /**
     * Hides the soft keyboard through the window token of whichever view has focus. It does
     * nothing when no view is focused.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = requireActivity().getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the QR scanner
        if (requestCode == 212) {
            // A scan that returns no Intent leaves the buyer field as it was.
            if (data == null) {
                return;
            }

            // Throws if the result Intent lacks the SCAN_RESULT extra. An empty scan shows an
            // invalid-QR message instead of clearing the field.
            String qr_ssn = Objects.requireNonNull(data.getStringExtra("SCAN_RESULT"));

            if (qr_ssn.isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.paybyqr_ssn_qr_invalid));
            } else {
                inputBuyer.setText(qr_ssn);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View sender) {
        if (sender.getId() == R.id.btn_add_item) {
            // The option order is fixed: onItemClick treats position 0 as history and position 1
            // as the new-item form.
            ArrayList<DialogPlusOption> options = new ArrayList<>();
            DialogPlusOption item_history = new DialogPlusOption(
                    "History Item",
                    R.drawable.ic_fi_payment_method
            );
            item_history.setSubtext("Cari item yang sudah pernah dimasukkan");
            options.add(item_history);

            DialogPlusOption input_item = new DialogPlusOption(
                    "Masukkan Item",
                    R.drawable.ic_fi_contacts
            );
            input_item.setSubtext("Tambahkan item baru");
            options.add(input_item);

            optionDialog = Affinity.option(
                    getActivity(),
                    R.string.invoice_add_item_title,
                    options,
                    this
            );
        } else if (sender.getId() == R.id.transaction_import_idpel) {
            // Positions match onItemClick: 0 fetches IDs from the server, 1 picks a contact, 2
            // scans a QR code.
            ArrayList<DialogPlusOption> options = new ArrayList<>();
            DialogPlusOption id_history = new DialogPlusOption(
                    getString(R.string.transaction_option_history),
                    R.drawable.ic_fi_payment_method
            );
            id_history.setSubtext(getString(R.string.transaction_option_history_desc));
            options.add(id_history);

            DialogPlusOption id_contact = new DialogPlusOption(
                    getString(R.string.transaction_option_contact),
                    R.drawable.ic_fi_contacts
            );
            id_contact.setSubtext(getString(R.string.transaction_option_contact_desc));
            options.add(id_contact);

            DialogPlusOption scan_qr = new DialogPlusOption(
                    "Scan QR Code",
                    R.drawable.ic_bb_pay_by_qrcode
            );
            scan_qr.setSubtext("Pindai QR Code untuk memasukkan data");
            options.add(scan_qr);

            Affinity.option(
                    getActivity(),
                    R.string.transaction_option_title,
                    options,
                    this
            );
        } else if (sender.getId() == R.id.btn_preview) {
            // The preview gets a snapshot of the fields and rows taken at this moment by
            // buildInvoice.
            InvoiceViewFragment fragment = new InvoiceViewFragment();
            fragment.setArguments(
                    fragment.setupDefaultBundle(buildInvoice())
            );

            fragment.show(
                    getChildFragmentManager(),
                    "invoice_preview"
            );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventHelper.sendAllEvents(
                getActivity(),
                "screen_view",
                "InvoiceCreateFragment"
        );

        // Created here, before any view exists, because the restore below and onDestroy both need
        // the session and the adapter.
        appSession = new AppSession(getActivity());
        itemAdapter = new ItemAdapter(
                this
        );
        items = new ArrayList();
        try {
            ArrayList savedItems = Mapper.jsonToList(
                    appSession.retrieve("invoice_items")
            );

            // Each saved element is turned into a string and parsed as a JSON map. Empty elements
            // are skipped. Only name and price are restored, and the code is set to "1". An
            // exception stops the loop, but entries already added are kept.
            for (int i = 0; i < savedItems.size(); i++) {
                // Get Data
                String _savedItem = Var.toString(savedItems.get(i), "");

                if (!_savedItem.isEmpty()) {
                    Map savedItem = Mapper.jsonToMap(_savedItem);
                    ProdukListEntity item = new ProdukListEntity(
                            "1",
                            Var.toString(savedItem.get("name"), "")
                    );

                    item.setPrice(
                            Var.toDouble(savedItem.get("price"), 0)
                    );

                    items.add(item);
                }
            }
        } catch (Exception e) {
            /*ignore all error*/
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflate view
        View parent = inflater.inflate(R.layout.layout_invoice_create, container, false);

        // Register on click
        parent.findViewById(R.id.btn_add_item).setOnClickListener(this);
        parent.findViewById(R.id.btn_preview).setOnClickListener(this);
        parent.findViewById(R.id.btn_inquiry).setOnClickListener(this);
        parent.findViewById(R.id.transaction_import_idpel).setOnClickListener(this);

        // Register elements
        itemList = parent.findViewById(R.id.invoice_items);
        // A vertical list whose own nested scrolling is turned off below.
        itemList.setLayoutManager(
                new LinearLayoutManager(
                        getActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );
        itemList.setAdapter(itemAdapter);
        itemList.setNestedScrollingEnabled(false);

        invoiceNote = parent.findViewById(R.id.invoice_note);
        inputTitle = parent.findViewById(R.id.input_title);
        inputDesc = parent.findViewById(R.id.input_desc);
        inputNominal = parent.findViewById(R.id.input_nominal);
        inputBuyer = parent.findViewById(R.id.input_buyer);

        // Return parent
        return parent;
    }

    /**
     * Saves the history list, not the rows on screen, as maps of code, name and price, replacing
     * the previous "invoice_items" value. Because addItem resets codes to "1", saved codes are
     * "1".
     */
    @Override
    public void onDestroy() {
        // Save current data
        ArrayList storedItems = new ArrayList(
        );

        for (Iterator it = items.iterator(); it.hasNext(); ) {
            // Parse object
            ProdukListEntity thisItem = (ProdukListEntity) it.next();

            // Add current item
            Map itemToSave = new HashMap();
            itemToSave.put("code", thisItem.getCode());
            itemToSave.put("name", thisItem.getName());
            itemToSave.put("price", thisItem.getPrice());
            storedItems.add(
                    itemToSave
            );
        }

        // Save current items
        appSession.store(
                "invoice_items",
                Mapper.collectionToJSON(
                        storedItems
                ).toString()
        );

        super.onDestroy();
    }

    @Override
    public void onItemClick(DialogPlus dialogPlus, Object item, View view, int position) {
        // Each dialog is dismissed before its choice is acted on. showItemForm copes with a
        // dismissal that has not finished yet.
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }

        if (dialogPlus == optionDialog) {
            if (position == 0) {
                // The history list is shown with optionRequestCode, and the choice comes back
                // through onOptionChoosen.
                OptionListFragment option = new OptionListFragment();

                option.setArguments(
                        option.setupDefaultBundle(
                                optionRequestCode,
                                "Pilih Item!",
                                items
                        )
                );

                option.show(
                        getChildFragmentManager(),
                        "pln_option"
                );
            } else if (position == 1) {
                showItemForm();
            }
        } else {
            if (position == 0) {
                // Asks the server for the merchant's list of customer IDs. The merchant ID is read
                // from the session, and the product and billinfo values are passed as they stand.
                MerchantListMessage message = new MerchantListMessage.Builder(
                        appSession.retrieve("prop:app:merchantid")
                )
                        .setIdProduk("SCTI")
                        .setBillinfoIndex("1")
                        .build();

                MessageComposer composer = new MessageComposer(MessageComposer.TO_API,
                        message.getPath());
                composer.setRequest_method("GET");
                composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
                composer.setIs_credential(true);
                composer.setMessageProcess(
                        new MessageProcess() {
                            @Override
                            public void preProcess() {

                            }

                            @Override
                            public void backgroundProcess(long total_size, long byte_count, boolean done) {

                            }

                            @Override
                            @SuppressWarnings("unchecked")
                            public void afterProcess(BaseMessage result) {
                                // The local items list shadows the field, so the history list is
                                // left untouched. Entries with an empty "id" are skipped. Each
                                // kept entry uses the id as code and "nama" as name. The list is
                                // shown with code 39791, which onOptionChoosen routes into the
                                // buyer field.
                                MerchantListMessage message = new MerchantListMessage(result);

                                if (message.isOK()) {
                                    ArrayList data_points = message.getData();
                                    ArrayList<ProdukListEntity> items = new ArrayList();

                                    for (int i = 0; i < data_points.size(); i++) {
                                        // Get Data
                                        HashMap data_point = (HashMap) data_points.get(i);

                                        String itemID = Var.toString(data_point.get("id"), "");
                                        if (!itemID.isEmpty()) {
                                            String itemName = Var.toString(data_point.get("nama"), "");
                                            ProdukListEntity item = new ProdukListEntity(
                                                    itemID,
                                                    itemName
                                            );

                                            item.setDrawable_res(R.drawable.ic_bb_cash_transfer_24dp);
                                            items.add(item);
                                        }
                                    }

                                    OptionListFragment option = new OptionListFragment();

                                    option.setArguments(
                                            option.setupDefaultBundle(
                                                    39791,
                                                    "Pilih ID/Nomor Pelanggan!",
                                                    items
                                            )
                                    );

                                    option.show(
                                            getChildFragmentManager(),
                                            "list_ids_option"
                                    );
                                } else {
                                    // A failed reply shows the server's message description, and
                                    // no list is shown.
                                    Affinity.info(getActivity(), false, message.getMessageDescription());
                                }
                            }
                        }
                );

                MessageSender sender = new MessageSender(getActivity(), composer);
                sender.setRequestMessage(message);
                sender.execute();
            } else if (position == 1) {
                /*****************************************************
                 * If the version is bigger than Marshmallow (6)
                 * Check if we have the permission
                 * ==> If yes, choose contact directly
                 * ==> If no, request permission first
                 * If the version is smaller than Marshmallow, choose
                 * directly.
                 *********************************************************/
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_CONTACTS)) {
                        pickContact();
                    } else {
                        // The confirm dialog comes first. Only a positive answer reaches
                        // requestPermissions, through handleContactPermission.
                        Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_contact_permission), (requestCode, is_granted) -> handleContactPermission(requestCode, is_granted));
                    }
                } else {
                    pickContact();
                }
            } else if (position == 2) {
                Affinity.listen(
                        getActivity(),
                        ScanQRSSNActivity.class,
                        212
                );
            }
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment caller, int requestCode, ProdukListEntity item) {
        if (requestCode == optionRequestCode) {
            // A new entity is built so the history entry is not changed. Its code "1" makes the
            // new row quantity 1, and it keeps the picked name and price.
            ProdukListEntity thisItem = new ProdukListEntity(
                    "1",
                    item.getName()
            );

            thisItem.setPrice(
                    item.getPrice()
            );

            addItem(thisItem);
        } else if (requestCode == 39791
                || requestCode == 57345) {
            // For a server ID or a contact pick, the chosen entity's code becomes the buyer ID.
            inputBuyer.setText(
                    item.getCode()
            );
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return null;
    }

    /**
     * The item's code is read as its quantity. For example, code "3" with price 2500 adds a row
     * with qty "3" and raises total by 7500, and a non-numeric code counts as 1. The row map takes
     * the code before it is reset to "1". Without that order, the saved quantity would be lost.
     */
    public final void addItem(
            ProdukListEntity item
    ) {
        if (!itemList.isShown()) {
            itemList.setVisibility(View.VISIBLE);
        }
        invoiceNote.setVisibility(View.VISIBLE);

        Map itemToSave = new HashMap(
        );

        itemToSave.put(
                "name",
                item.getName()
        );
        itemToSave.put(
                "price",
                item.getPrice()
        );
        itemToSave.put(
                "qty",
                item.getCode()
        );
        itemAdapter.appendData(
                itemToSave,
                true
        );

        total += Var.toInt(item.getCode(), 1) * item.getPrice();
        inputNominal.setText(
                Locales.money(total)
        );
        // While rows exist, the nominal field shows the computed total and cannot be typed into.
        // adapterResult re-enables it once the last row is removed.
        inputNominal.setEnabled(false);

        item.setCode("1");
        // Whether the same item is added twice depends on ProdukListEntity's equals, which
        // contains() uses.
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public final void showItemForm() {
        // optionDialog must be set, which holds because this is only reached from that dialog's
        // second option. While its dismissal is still running, the method re-posts itself every
        // 100 ms until the dialog is no longer showing.
        if (optionDialog.isShowing()) {
            new Handler().postDelayed(
                    () -> reopenItemForm(),
                    100
            );
        } else {
            DialogPlus dialogPlus = DialogPlus.newDialog(
                    requireActivity()
            )
                    .setGravity(Gravity.CENTER)
                    .setOnDismissListener(
                            dialogPlus1 -> hideKeyboardOnDismiss(dialogPlus1)
                    )
                    .setOnCancelListener(
                            dialogPlus12 -> dismissDialog(dialogPlus12)
                    )
                    .setContentHolder(
                            new com.orhanobut.dialogplus.ViewHolder(
                                    View.inflate(
                                            getActivity(),
                                            R.layout.layout_invoice_item_form,
                                            null
                                    )
                            )
                    ).create();
            // The form is shown after 500 ms. Its fields are looked up right away from the created
            // holder view, so the add button's listener is wired before the form appears.
            new Handler().postDelayed(
                    () -> showDialog(dialogPlus),
                    500
            );
            TextView ITEM_qty;
            TextView ITEM_name;

            ITEM_name = dialogPlus.getHolderView().findViewById(R.id.invoice_item_name);
            ITEM_qty = dialogPlus.getHolderView().findViewById(R.id.invoice_item_qty);
            TextView ITEM_price = dialogPlus.getHolderView().findViewById(R.id.invoice_item_price);
            dialogPlus.getHolderView().findViewById(R.id.btn_add_item).setOnClickListener(
                    view -> saveNewItem(
                            dialogPlus,
                            ITEM_qty,
                            ITEM_name,
                            ITEM_price,
                            view
                    )
            );
        }
    }

    public static void dismissDialog(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
    }

    public static void showDialog(DialogPlus dialogPlus) {
        dialogPlus.show();
    }

    /**
     * The amount is the item total when it is positive, otherwise the typed nominal. For example,
     * with no rows and "50000" typed the amount is 50000, and unparsable text gives 0. The rows
     * are the adapter's row maps. The owner is the session's merchant ID.
     */
    public final InvoiceEntity buildInvoice() {
        InvoiceEntity invoice = new InvoiceEntity(
                inputTitle.getText().toString(),
                inputDesc.getText().toString(),
                total > 0.0D ? total : Var.toDouble(inputNominal.getText().toString(), 0),
                (ArrayList) itemAdapter.getCollection()
        );

        invoice.setOwner(
                appSession.retrieve("prop:app:merchantid")
        );
        invoice.setBuyer(
                inputBuyer.getText().toString()
        );

        return invoice;
    }

    public final void reopenItemForm() {
        showItemForm();
    }

    public final void hideKeyboardOnDismiss(DialogPlus dialogPlus) {
        hideKeyboard();
    }

    /**
     * The quantity text becomes the entity's code and the price text is parsed with a default of
     * 0. An empty quantity then counts as 1 in addItem's total.
     */
    public final void saveNewItem(
            DialogPlus dialogPlus,
            TextView ITEM_qty,
            TextView ITEM_name,
            TextView ITEM_price,
            View view
    ) {
        dialogPlus.dismiss();

        ProdukListEntity thisItem = new ProdukListEntity(
                ITEM_qty.getText().toString(),
                ITEM_name.getText().toString()
        );

        thisItem.setPrice(
                Var.toDouble(ITEM_price.getText().toString(), 0)
        );

        addItem(thisItem);
    }

    /**
     * Called after a row has been removed. It subtracts price × qty, treating a missing price as 0
     * and a missing qty as 1.
     */
    @Override
    public void adapterResult(BaseAdapter baseAdapter, Map<String, Object> stringObjectMap, int i) {
        total -= Var.toDouble(stringObjectMap.get("price"), 0) *
                Var.toInt(stringObjectMap.get("qty"), 1);

        // With no rows left, the list and note are hidden, and the nominal field is cleared and
        // reopened for a typed amount.
        if (baseAdapter.getOrganicItemCount() < 1) {
            invoiceNote.setVisibility(View.GONE);

            itemList.setVisibility(View.GONE);
            inputNominal.setText("");
            inputNominal.setEnabled(true);
        } else {
            inputNominal.setText(
                    Locales.money(total)
            );
        }
    }

    /**
     * An inner class, so a row's delete button can report back to this fragment's adapterResult.
     */
    public class ItemAdapter extends BaseAdapter {
        public ItemAdapter(AdapterInvoker caller) {
            super(caller);
        }

        @Override
        public ViewHolder getViewHolder(View view, int viewType) {
            return new ViewHolder(
                    view
            );
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_invoice_item;
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker caller) {
            return true;
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int i) {
            this.bindItem(
                    (ViewHolder) holder,
                    i
            );
        }

        public void bindItem(ViewHolder holder, int position) {
            // Parse object
            Map thisItem = (Map) getItem(position);
            // The defaults here are qty 1 and price 1. For example, qty "2" and price 15000 show
            // "2x" plus the formatted 15000 and a line total of 30000.
            int qty = Var.toInt(thisItem.get("qty"), 1);
            double price = Var.toDouble(thisItem.get("price"), 1);
            String formattedPrice = Locales.money(price, "");

            // Set info
            holder.name.setText(
                    Var.toString(thisItem.get("name"), "")
            );
            holder.qty.setText(
                    qty + "x" + formattedPrice
            );
            holder.total.setText(
                    Locales.money(qty * price, "")
            );
            // The position is read when the button is tapped, not when the row is bound, so it
            // stays correct after earlier rows have been removed.
            holder.delete.setOnClickListener(
                    view -> onDeleteClick(thisItem, holder.getAdapterPosition(), view)
            );
        }

        public final void onDeleteClick(Map item, int position, View view) {
            // A row already removed (a second tap while it goes) has no position.
            if (position == RecyclerView.NO_POSITION) return;
            // The row is removed before the fragment is told. That way getOrganicItemCount in
            // adapterResult already counts only the rows that remain.
            removedData(position, true);
            InvoiceCreateFragment.this.adapterResult(this, item, position);
        }
    }

    /**
     * Keeps the name, qty, total and delete views of one component_invoice_item row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView qty;
        public final TextView total;
        public final ImageView delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Initialize element
            this.name = itemView.findViewById(R.id.invoice_item_name);
            this.qty = itemView.findViewById(R.id.invoice_item_qty);
            this.total = itemView.findViewById(R.id.invoice_item_total);
            this.delete = itemView.findViewById(R.id.invoice_item_delete);
        }
    }
}
