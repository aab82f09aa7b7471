/*
 * Shows a bottom sheet listing saved passengers. The host hands in the list with
 * setProdukListEntities and a callback with setOnPassengerHistoryAction before the view is
 * created. Typing in the search box rebuilds a filtered list for the adapter from the full list. A
 * row's choose action reports the passenger and closes the sheet, and delete sends a request to
 * the API. Edit swaps the list for a form in the same sheet, where title and birth date come from
 * picker dialogs. Save writes the form into the passenger object, then posts it to the API and
 * restores the old values if the server refuses.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PassengerEntity;
import com.bm.sc.bebasbayar.adapter.list.PassengerHistoryAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneFormActivity;
import com.bm.sc.util.common.Var;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

public class PassengerHistoryFragmentPlane extends BottomSheetDialogFragment {
    /**
     * Holds whatever list is currently displayed, which after a search is a filtered copy and not
     * passengerEntities itself.
     */
    public PassengerHistoryAdapter adapter;
    public TextInputLayout searchLayout;
    public TextInputEditText searchInput;
    public RecyclerView passengerList;
    /**
     * Called without a null check when a row is chosen, so it must be set before the sheet is
     * shown.
     */
    public OnPassengerHistoryAction actionListener;
    /**
     * Set only when the attaching context is an Activity; the adapter, the session reads, the info
     * messages and the pickers' UI-thread posts all use it.
     */
    public Activity activity;
    /**
     * Full unfiltered list. Every search filters from this list, so clearing the search text shows
     * every entry again.
     */
    public ArrayList<PassengerEntity> passengerEntities;
    public View cl_edit;
    public TextView tv_header;
    public TextInputEditText tiet_edit_title;
    public TextInputEditText tiet_edit_name;
    public TextInputEditText tiet_edit_nik;
    public TextInputEditText tiet_edit_date;

    /**
     * The entry opened in the edit form, set by the adapter's edit callback and read by
     * onSaveClick.
     */
    public PassengerEntity passengerEntity;
    /**
     * Kept in a field so that onDestroyView can remove the same instance it registered in
     * onCreateView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Undo step for the latest save. It is set before the edit request is sent, run if the server
     * refuses, and cleared once the request succeeds or the undo has run.
     */
    private Runnable revertEdit;

    public interface OnPassengerHistoryAction {
        void onChoose(PassengerEntity passengerEntity);
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View customView = inflater.inflate(R.layout.fragment_passenger_history_plane, container, false);
        //Ini ditambahin agar keyboard bisa detect height
        if (getDialog().getWindow() != null ) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getActivity() != null) {
            final View activityRootView = getActivity().getWindow().getDecorView();
            // Fires on every global layout pass of the activity window, such as when the keyboard
            // opens or closes.
            keyboardLayoutListener = () -> adjustPaddingForKeyboard(activityRootView, customView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
        getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));
        return customView;
    }

    /**
     * Sets the sheet content's padding to 0 on the left, top and right and to 5 px at the bottom
     * on each layout pass, whatever the visible frame holds.
     */
    private static void adjustPaddingForKeyboard(View activityRootView, View customView) {
        final Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        activityRootView.getWindowVisibleDisplayFrame(r);
        customView.setPadding(0, 0, 0, 5);
    }
    /**
     * Runs when the dialog is shown. A peek height equal to the screen height, for example 1920 px
     * on a 1920 px tall display, makes the sheet open at full height. Hideable lets a downward
     * swipe close it.
     */
    private void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        //pengaturan agar di layar agar fix besarnya berdasarkan besaran layar
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Assumes the fragment is still attached to an activity when the dialog is shown.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;

        //===Set initial height
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View close = view.findViewById(R.id.iv_close_dialog);
        close.setOnClickListener(iv -> onCloseClick(iv));
        tv_header = view.findViewById(R.id.tv_header);
        cl_edit = view.findViewById(R.id.cl_edit);
        tiet_edit_title = view.findViewById(R.id.tiet_edit_title);
        // With the soft keyboard suppressed here, a tap opens the title picker instead of the
        // keyboard. The same applies to the date field below.
        tiet_edit_title.setShowSoftInputOnFocus(false);
        tiet_edit_title.setOnClickListener(fetb -> onTitleClick(fetb));
        tiet_edit_name = view.findViewById(R.id.tiet_edit_name);
        tiet_edit_nik = view.findViewById(R.id.tiet_edit_nik);
        tiet_edit_date = view.findViewById(R.id.tiet_edit_date);
        tiet_edit_date.setShowSoftInputOnFocus(false);
        tiet_edit_date.setOnClickListener(fetb -> onBirthDateClick(fetb));
        AppCompatButton btn_cancel = view.findViewById(R.id.btn_edit_cancel);
        AppCompatButton btn_save = view.findViewById(R.id.btn_edit_save);


        adapter = new PassengerHistoryAdapter(this.activity);
        passengerList = view.findViewById(R.id.rv_passenger_history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        passengerList.setNestedScrollingEnabled(false);
        passengerList.setLayoutManager(layoutManager);
        // Keep touch events for the list instead of the bottom sheet
        passengerList.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            v.onTouchEvent(event);
            return true;
        });
        passengerList.setAdapter(adapter);
        // Starts with the full list. If setProdukListEntities was never called this is null, and
        // the first search keystroke would fail in the loop below.
        adapter.setPassengerEntities(passengerEntities);
        adapter.setOnPassengerHistoryAction(new PassengerHistoryAdapter.OnPassengerHistoryAction() {
            @Override
            public void onEdit(PassengerEntity passengerEntity) {
                // Stored before the form opens so that onSaveClick knows which object to update.
                PassengerHistoryFragmentPlane.this.passengerEntity = passengerEntity;
                showEditForm(passengerEntity);
            }
            @Override
            public void onDelete(PassengerEntity passengerEntity) {
                deleteDataPassenger(passengerEntity);

            }
            @Override
            public void onChoose(PassengerEntity passengerEntity) {
                // The host is notified before the sheet closes.
                actionListener.onChoose(passengerEntity);
                dismissDialog();
            }
        });
        adapter.notifyDataSetChanged();

        searchLayout = view.findViewById(R.id.search_view);
        searchInput = view.findViewById(R.id.tie_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any change, including deleting the text back to empty, switches the end icon to
                // the clear icon.
                searchLayout.setEndIconDrawable(R.drawable.ic_close_gray_24dp);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-insensitive substring match on name, card id or email, in the default
                // locale. For example, "ani" matches "Daniel". Name and card id must be
                // non-null for every entry; a null email never matches.
                String text=editable.toString().toLowerCase(Locale.getDefault());
                ArrayList<PassengerEntity> newFilteredData=new ArrayList<>();
                for(PassengerEntity item:passengerEntities) {
                    boolean match=false;
                    if(item.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                        match=true;
                    } else if(item.getCardId().toLowerCase(Locale.getDefault()).contains(text)) {
                        match=true;
                    } else if(item.getEmail() != null && item.getEmail().toLowerCase(Locale.getDefault()).contains(text)) {
                        match=true;
                    }
                    // Empty text keeps every entry, which restores the full list.
                    if(text.isEmpty() || match) {
                        newFilteredData.add(item);
                    }
                }
                // A new list is built on each keystroke, so the full list itself is never
                // reordered or shortened.
                adapter.setPassengerEntities(newFilteredData);
                adapter.notifyDataSetChanged();
            }
        });

        // The end icon is also the clear button; onSearchClearClick restores the search icon.
        searchLayout.setEndIconOnClickListener(v -> onSearchClearClick(v));
        btn_save.setOnClickListener(v -> onSaveClick(v));
        btn_cancel.setOnClickListener(v -> onCancelClick(v));
    }
    private void onCloseClick(View v) {
        dismissDialog();
    }
    private void onSearchClearClick(View v) {
        // With nothing typed the click is ignored and the icon stays as it is.
        if(searchInput.getText().toString().isEmpty()) {
            return;
        }
        // Clearing the text runs the watcher, which shows the full list again and sets the clear
        // icon. The search icon is set after this call so the watcher cannot overwrite it.
        searchInput.setText("");
        searchLayout.setEndIconDrawable(R.drawable.ic_zoom_history);
    }
    private void onSaveClick(View v) {
        // All four fields are required. A field holding only spaces passes this check, although
        // the name is trimmed when it is sent.
        if(
                tiet_edit_title.getText().toString().isEmpty()
                ||
                        tiet_edit_name.getText().toString().isEmpty()
                || tiet_edit_nik.getText().toString().isEmpty()
                || tiet_edit_date.getText().toString().isEmpty()
                ) {
            Affinity.info(this.activity, true, "Mohon data di isi semua");
            return;
        }
        // These setters change the same object the list shows, before the server has answered the
        // edit request; a refused edit puts the old values back.
        final PassengerEntity edited = passengerEntity;
        final String oldTitle = edited.getTittle();
        final String oldCardId = edited.getCardId();
        final String oldName = edited.getName();
        final String oldDate = edited.getStrBirthDate();
        // The lambda captures the four values read just above, so later changes to the object do
        // not affect what gets restored.
        revertEdit = () -> {
            edited.setTittle(oldTitle);
            edited.setCardId(oldCardId);
            edited.setName(oldName);
            edited.setStrBirthDate(oldDate);
        };
        passengerEntity.setTittle(tiet_edit_title.getText().toString());
        passengerEntity.setCardId(tiet_edit_nik.getText().toString());
        passengerEntity.setName(tiet_edit_name.getText().toString());
        passengerEntity.setStrBirthDate(tiet_edit_date.getText().toString());
        // The request reads its fields from the updated object and not from the form.
        editDataPassenger(passengerEntity);
    }
    private void onCancelClick(View v) {
        // Cancel only switches back to the list. Nothing needs to be undone because the object is
        // changed only in onSaveClick.
        showListMode();
    }
    /**
     * The form is filled from the object and does not change it. Typing in the form has no effect
     * until save.
     */
    private void showEditForm(PassengerEntity passangerEntity) {
        tv_header.setText("Ubah Data Penumpang");
        passengerList.setVisibility(View.GONE);
        cl_edit.setVisibility(View.VISIBLE);

        tiet_edit_title.setText(passangerEntity.getTittle());
        tiet_edit_nik.setText(passangerEntity.getCardId());
        tiet_edit_name.setText(passangerEntity.getName());
        // If reading the birth date throws, the field falls back to a fixed date in the same
        // dd-MM-yyyy shape as onBirthDateSelected.
        try {
            tiet_edit_date.setText(passangerEntity.getStrBirthDate());
        } catch (Exception e) {
            tiet_edit_date.setText("01-01-1990");
        }
    }
    /**
     * Used when an edit is cancelled. A failed save keeps the form open.
     */
    private void showListMode() {
        tv_header.setText("Pilih Data Penumpang");
        passengerList.setVisibility(View.VISIBLE);
        cl_edit.setVisibility(View.GONE);
    }
    private void onTitleClick(View v) {
        // The keyboard is hidden after 500 ms and the picker opens after 600 ms, so the keyboard
        // is gone before the dialog appears. Both Handlers post to the looper of the calling
        // thread, which is the UI thread for a click.
        final Handler handler =  new Handler();
        handler.postDelayed(() -> {
            activity.runOnUiThread(() -> hideKeyboard());
        }, 500);
        PassengerTitleFragment passengerTitleFragment = PassengerTitleFragment.newInstance();
        // The picker always opens with this title preselected, whatever the field currently shows.
        passengerTitleFragment.setSelectedTitle("Tuan");
        // The chosen title goes only into the form field.
        passengerTitleFragment.setOnSaveListener(title -> {
            onTitleSelected(title);
        });
        final Handler handler1 =  new Handler();
        handler1.postDelayed(() -> {
            activity.runOnUiThread(() -> showTitlePicker(passengerTitleFragment));
        }, 600);
    }
    private void hideKeyboard() {
        // Passes the activity's current focus, which may be null when no view has focus.
        WidgetHelper.hideKeyboard(this.activity, this.activity.getCurrentFocus());
    }
    private void showTitlePicker(PassengerTitleFragment dialogFragment) {
        // Shown through the parent fragment manager under the tag "title". The birth date picker
        // uses the same tag.
        dialogFragment.show(getParentFragmentManager(), "title");
    }
    private void onTitleSelected(String title) {
        tiet_edit_title.setText(title);
    }
    /**
     * Uses the same 500 ms and 600 ms timing as onTitleClick.
     */
    private void onBirthDateClick(View v) {
        final Handler handler =  new Handler();
        handler.postDelayed(() -> {
            activity.runOnUiThread(() -> hideKeyboard());
        }, 500);
        BirthdatePickerFragment birthdatePickerFragment = BirthdatePickerFragment.newInstance();
        birthdatePickerFragment.setOnSaveListener((day, month, year) -> {
            onBirthDateSelected(day, month, year);
        });
        final Handler handler1 =  new Handler();
        handler1.postDelayed(() -> {
            activity.runOnUiThread(() -> showBirthDatePicker(birthdatePickerFragment));
        }, 600);
    }
    private void showBirthDatePicker(BirthdatePickerFragment dialogFragment) {
        dialogFragment.show(getParentFragmentManager(), "title");
    }
    private void onBirthDateSelected(int day, int month, int year) {
        // Zero-padded dd-MM-yyyy, for example day 5, month 3, year 1990 gives "05-03-1990". The
        // month is written exactly as the picker passes it.
        String birthdate = String.format("%02d-%02d-%04d", day, month, year);
        tiet_edit_date.setText(birthdate);
    }
    /**
     * The list and the callback are set afterwards through the two setters and not through
     * arguments.
     */
    public static PassengerHistoryFragmentPlane newInstance() {
        PassengerHistoryFragmentPlane fragment = new PassengerHistoryFragmentPlane();
        return fragment;
    }
    /**
     * Sends a form-encoded GET with the passenger id and the outlet id, PIN and token read from
     * AppSession. On success the sheet closes and the response's "rd" text is shown. On failure
     * the same entry is shown as an error. The local list is not changed either way.
     */
    public void deleteDataPassenger(PassengerEntity passengerEntity) {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "customers/delete");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("id",passengerEntity.getIdPenumpang());

        messageComposer.addMessage("idoutlet",new AppSession(this.activity).retrieve("prop:app:merchantid"));
        messageComposer.addMessage("pin",new AppSession(this.activity).retrieve("prop:app:merchantpin"));
        messageComposer.addMessage("token",new AppSession(this.activity).retrieve("prop:app:token"));
        MessageProcess messageProcess = new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // The wrapper decides success through isOK. The "rd" entry must be present in both
                // cases because toString is called on it.
                BaseMessage bm = new APIMessageWrapper(baseMessage);
                if(bm.isOK()) {
                    dismissDialog();
                    Affinity.info(activity, true, bm.getMap().get("rd").toString());
                    return;
                }
                Affinity.info(activity, false, bm.getMap().get("rd").toString());
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isChecked) {
            }
        };
        messageComposer.setMessageProcess(messageProcess);
        MessageSender sender = new MessageSender(this.activity, messageComposer);
        // The request runs asynchronously, and afterProcess runs once the response has been
        // received.
        sender.execute();
    }
    //Edit data passengerku
    public void editDataPassenger(PassengerEntity passengerEntity) {
        // Posts JSON with the outlet credentials and the passenger's fields, which onSaveClick has
        // already updated. A null email is sent as an empty string.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "customers/edit");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.addMessage("id_outlet",new AppSession(this.activity).retrieve("prop:app:merchantid"));
        messageComposer.addMessage("pin",new AppSession(this.activity).retrieve("prop:app:merchantpin"));
        messageComposer.addMessage("token",new AppSession(this.activity).retrieve("prop:app:token"));
        messageComposer.addMessage("id",passengerEntity.getIdPenumpang());
        // The title text shown in the form is turned into the API's value through
        // PlaneFormActivity.TITLE_MAP.
        messageComposer.addMessage("gelar",PlaneFormActivity.TITLE_MAP.get(passengerEntity.getTittle()));
        messageComposer.addMessage("nama",passengerEntity.getName().trim());
        messageComposer.addMessage("nik",passengerEntity.getCardId());
        messageComposer.addMessage("email", Var.toString(passengerEntity.getEmail(),""));
        messageComposer.addMessage("tanggal_lahir",passengerEntity.getStrBirthDate());
        MessageProcess messageProcess = new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                BaseMessage bm = new APIMessageWrapper(baseMessage);
                if(bm.isOK()) {
                    // Cleared so that a later failure cannot restore values from before this
                    // accepted edit.
                    revertEdit = null;
                    dismissDialog();
                    Affinity.info(activity, true, bm.getMap().get("rd").toString());
                    return;
                }
                // A refused edit puts the old values back into the shared object. The form stays
                // open and still shows what the user typed.
                if (revertEdit != null) {
                    revertEdit.run();
                    revertEdit = null;
                }
                Affinity.info(activity, false, bm.getMap().get("rd").toString());

            }

            @Override
            public void backgroundProcess(long current, long total, boolean isChecked) {
            }
        };
        messageComposer.setMessageProcess(messageProcess);
        MessageSender sender = new MessageSender(this.activity, messageComposer);
        sender.execute();
    }
    /**
     * Shared by close, choose and the success paths of both requests.
     */
    private void dismissDialog() {
        Dialog dialog = getDialog();
        // Does nothing if the dialog no longer exists, for example after the view is destroyed.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
    @Override
    public void onDestroyView() {
        // Unregistering stops the activity window from calling back into a view that no longer
        // exists.
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroyView();
    }
    public void setOnPassengerHistoryAction(OnPassengerHistoryAction actionListener) {
        this.actionListener = actionListener;
    }
    /**
     * The list is stored as given and becomes the source that every search filters from. It must
     * be set before the view is created.
     */
    public void setProdukListEntities(ArrayList<PassengerEntity> passengerEntities) {
        this.passengerEntities = passengerEntities;
    }
}
