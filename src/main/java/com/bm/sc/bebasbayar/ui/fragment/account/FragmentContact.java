/*
 * Loads the device's contacts that have phone numbers, shows them in a searchable list the user
 * can tick, and sends the ticked numbers to an invite API. onViewCreated builds the toolbar and
 * list, then starts ContactLoader with a callback; the loader queries the contacts provider off
 * the main thread, normalizes, de-duplicates and name-sorts the numbers, and hands them back to
 * onContactsLoaded. Item clicks flip each contact's selected flag and keep selectedCount and the
 * label in step, while typing in the search box filters the adapter. The share button posts every
 * selected number from loadedContacts and, on success, clears all selections.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ContactEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Device;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.wang.avi.AVLoadingIndicatorView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentContact extends BaseDialogFragment implements TextWatcher, View.OnClickListener, FlexibleAdapter.OnItemClickListener {

    public FlexibleAdapter adapter;
    public TextView selectedLabel;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Mirrors how many contacts have selected set; raised or lowered in onItemClick and reset to
     * zero after a successful invite, and it drives both the label text and the guard in onClick.
     */
    public int selectedCount = 0;
    /**
     * The full, unfiltered result of the loader, replaced in onContactsLoaded; onClick scans this
     * list rather than the adapter so selections hidden by the search filter are still sent.
     */
    private ArrayList<ContactEntity> loadedContacts = new ArrayList<>();
    /**
     * Held in a field because ContactLoader keeps only a WeakReference to the callback; without
     * this strong reference the lambda could be collected before loading ends and the result would
     * never arrive.
     */
    private BBCallback contactCallback;

    @Nullable
    @Override
    public Bundle setupDefaultBundle(Object... params) {
        return null;
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the layout returned by getToolbarLayout; this fragment installs the toolbar from
        // its own layout below.
        getToolbarLayout().setVisibility(View.GONE);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_gradient_detail_product);
        ((AppCompatActivity) (requireActivity())).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) (requireActivity())).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            toolbar.setTitle("Pilih Teman dari Kontak");

            toolbar.setNavigationOnClickListener(this::closeDialog);
        }

        View headLayout = view.findViewById(R.id.head_layout);
        ((AppBarLayout) view.findViewById(R.id.appbar))
                .addOnOffsetChangedListener(
                        (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateHeaderVisibility(headLayout, appBarLayout, verticalOffset));

        CollapsingToolbarLayout collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.bb_toolbar_product_title);
        collapsingToolbar.setContentScrimColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        collapsingToolbar.setTitle("Pilih Teman dari Kontak");

        /* bawah */
        view.findViewById(R.id.btn_share).setOnClickListener(this);

        selectedLabel = view.findViewById(R.id.selected_label);
        EditText contactSearch = view.findViewById(R.id.fren_search);
        contactSearch.addTextChangedListener(this);

        loadingIndicator = view.findViewById(R.id.rv_loading);
        RecyclerView recyclerView = view.findViewById(R.id.rv_links);
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(requireActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter starts empty and the loading indicator stays up until the loader's callback
        // fills it.
        adapter = new FlexibleAdapter(new ArrayList(), this);
        recyclerView.setAdapter(adapter);

        // The loader reports through BBCallback with untyped data, so it is cast here;
        // onContactsLoaded ignores requestCode.
        contactCallback = (requestCode, data)
                        -> onContactsLoaded(recyclerView, requestCode, (ArrayList<ContactEntity>) data);
        ContactLoader loader = new ContactLoader(contactCallback);
        // The activity must be attached before execute; if the weak reference is unset or cleared,
        // doInBackground returns null and that null is passed on to the callback.
        loader.attachActivity(getActivity());
        loader.execute();
    }

    public final void closeDialog(View view) {
        this.dismiss();
    }

    /**
     * Runs on the main thread via onPostExecute, swapping the spinner for the list and storing the
     * full list before the adapter sees it.
     */
    public final void onContactsLoaded(RecyclerView recyclerView, int requestCode, ArrayList<ContactEntity> data) {
        recyclerView.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);

        loadedContacts = data;
        adapter.updateDataSet(data);
    }

    // Hides the header once the app bar is fully collapsed
    public static void updateHeaderVisibility(View view, AppBarLayout appBarLayout, int verticalOffset) {
        // With a total scroll range of 300, an offset of -300 gives 0 and hides the header, while
        // -120 gives -180 and shows it.
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Positions with no item are ignored, leaving the count and label untouched.
        if (adapter.getItem(position) != null) {
            ContactEntity item = (ContactEntity) adapter.getItem(position);
            // XOR flips the flag, and the count moves the same way, so selectedCount matches the
            // number of ticked contacts as long as every toggle goes through here.
            item.selected ^= true;
            if (item.selected) selectedCount++;
            else selectedCount--;

            // Rebinds just this row so its new selected state is drawn.
            adapter.updateItem(position, item, null);

            // For example three ticked contacts show "3 Teman terpilih"; at zero the empty label
            // string is restored.
            if (selectedCount > 0) selectedLabel.setText(selectedCount + " Teman terpilih");
            else selectedLabel.setText(getString(R.string.label_empty));
        }

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // setFilter only stores the text; filterItems applies it to the list.
        adapter.setFilter(s.toString());
        adapter.filterItems();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_share) {
            // Blocks the request when nothing is ticked and shows a failure notice instead.
            if (selectedCount < 1) {
                Affinity.info(getActivity(), false, "Pilih kontak yang akan diundang terlebih dahulu");
                return;
            }

            BaseMessage requestMsg = new APIMessageWrapper();
            // The outlet id is read from the saved session under the merchant id key.
            requestMsg.setItem("id_outlet", new AppSession(getActivity()).retrieve("prop:app:merchantid"));
            requestMsg.setItem("via", "BBVIUITUBP");
            requestMsg.setItem("appid", "lorneto");
            requestMsg.setItem("app_id", "SPEEDCASH");
            requestMsg.setItem("uuid", Device.getDeviceUUID(getContext()));
            requestMsg.setItem("version_code", 291);
            requestMsg.setItem("version_name", "2.0.6");

            // Numbers are added in loadedContacts order, which the loader sorted by name.
            ArrayList<String> phones = new ArrayList<>();
            // Every loaded contact is scanned, including rows hidden by the filter.
            for (ContactEntity entity : loadedContacts) {
                if (entity.selected) phones.add(entity.phone);
            }
            requestMsg.setItem("no_hp", phones);

            // Sends to the friend/invite_bulk endpoint as an unencrypted JSON POST with a progress
            // indicator shown.
            MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "friend/invite_bulk");
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setIs_encrypted(false);
            composer.setIs_show_progress(true);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                }

                @Override
                public void afterProcess(BaseMessage responseMsg) {
                    APIMessageWrapper wrapper = new APIMessageWrapper(responseMsg);
                    // The wrapped response's isOK result alone decides between the success and
                    // failure notice.
                    if (wrapper.isOK()) {
                        Affinity.info(getActivity(), true, "Sukses mengirimkan undangan ke teman terpilih");
                        // Each selected contact is cleared and its row refreshed, then the count
                        // and label are reset, keeping selectedCount consistent with the flags.
                        for (ContactEntity entity : loadedContacts) {
                            if (entity.selected) {
                                entity.selected = false;
                                adapter.updateItem(entity, null);
                            }
                        }
                        selectedCount = 0;
                        selectedLabel.setText(getString(R.string.label_empty));
                    } else {
                        Affinity.info(getActivity(), false, "Gagal mengirimkan undangan, mohon ulangi beberapa saat lagi");
                    }
                }

                @Override
                public void backgroundProcess(long cur, long total, boolean isUpload) {
                }
            });

            // The sender runs the composer with this request and calls afterProcess above with the
            // response.
            MessageSender sender = new MessageSender(getActivity(), composer);
            sender.setRequestMessage(requestMsg);
            sender.execute();
        } else {
            // Clicks on any other view id are left to the base dialog.
            super.onClick(view);
        }
    }

    /**
     * Reads contacts on a background thread and holds both the callback and the activity only
     * through weak references, so the task does not keep them alive.
     */
    public static class ContactLoader extends AsyncTask<Void, Void, ArrayList> {

        public final WeakReference callbackRef;
        public WeakReference activityRef;
        /**
         * Orders by display name with String.compareTo, which is case-sensitive: "Zed" sorts
         * before "bob" because uppercase letters have lower code points.
         */
        public final Comparator<ContactEntity> nameComparator =
                (o1, o2) -> o1.name.compareTo(o2.name);

        public ContactLoader(BBCallback callback) {
            super();
            callbackRef = new WeakReference(callback);
        }

        public void attachActivity(Activity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public ArrayList doInBackground(Void... params) {
            // Queries only while the activity is still reachable; otherwise the result is null.
            if (activityRef != null && activityRef.get() != null) {
                return loadContacts(params);
            }
            return null;
        }

        @Override
        public void onPostExecute(ArrayList result) {
            this.deliverResult(result);
        }

        /**
         * Calls the callback with request code 1 if it is still reachable; if it has been
         * collected, the result is dropped silently.
         */
        public void deliverResult(ArrayList results) {
            super.onPostExecute(results);
            if (callbackRef.get() != null) {
                ((BBCallback) callbackRef.get()).do_callback(1, results);
            }
        }

        public ArrayList loadContacts(Void... params) {
            Activity activity = (Activity) activityRef.get();
            return queryContacts(activity);
        }

        public ArrayList queryContacts(Activity activity) {
            ContentResolver cr = activity.getContentResolver();
            // Fetches every contact row with all columns and no ordering; sorting happens after
            // collection.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);

            ArrayList<ContactEntity> contacts = new ArrayList<>();
            // A null or empty cursor skips the loop and yields an empty list.
            if ((cur != null ? cur.getCount() : 0) > 0) {
                while (cur != null && cur.moveToNext()) {
                    String id = cur.getString(
                            cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String name = cur.getString(
                            cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                    // Only contacts flagged as having a phone number get a second query for their
                    // numbers, matched by contact id.
                    if (cur.getInt(cur.getColumnIndexOrThrow(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        Cursor pCur = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        // Each number becomes its own entry, so a contact with two numbers appears
                        // twice; numbers that normalize to empty are skipped, and contains drops
                        // entries ContactEntity treats as equal.
                        while (pCur.moveToNext()) {
                            String phone = normalizePhone(pCur.getString(pCur.getColumnIndexOrThrow(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            if (phone.isEmpty()) continue;

                            ContactEntity entity = new ContactEntity(id, name, phone);
                            if (!contacts.contains(entity)) {
                                contacts.add(entity);
                            }
                        }
                        pCur.close();
                    }
                }
            }
            if (cur != null) cur.close();

            // Sorting after all rows are collected gives a list ordered by name regardless of
            // provider order.
            Collections.sort(contacts, nameComparator);

            return contacts;
        }

        public final String normalizePhone(String phone) {
            // Strips every non-digit, then turns a leading 62 into 0: "+62 812-3456" becomes
            // "628123456" and then "08123456", while "(021) 555" becomes "021555" and keeps its
            // leading 0.
            phone = phone.replaceAll("\\D", "");    /* non digit */
            if (phone.startsWith("62"))
                phone = "0" + phone.substring(2);

            return phone;
        }
    }
}
