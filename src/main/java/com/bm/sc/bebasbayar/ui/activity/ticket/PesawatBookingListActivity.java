/*
 * Shows a list of airplane bookings. It first fills a RecyclerView from the list passed in the
 * launching intent under FLAG_DATA, then asks the server for bookings in a date window and
 * replaces the list with the reply. fetchBookings builds a PesawatMessage from session credentials
 * and wraps it in a MessageComposer set for JSON, POST, credentials, encryption and no progress
 * dialog. It hands both to a MessageSender, whose callbacks drive the shared bookingAdapter.
 * onCreate must create appSession and bookingAdapter before it calls fetchBookings, since both are
 * read there and in the callbacks; while alive, the activity also listens on the default EventBus
 * to keep the stored balance current.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.list.BookingSearchNewAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PesawatBookingListActivity extends BaseActivity implements AdapterInvoker<Object> {
    public static final String FLAG_DATA = "list";

    protected AppSession appSession;

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }
    public BookingSearchNewAdapter bookingAdapter;

    /**
     * Sends one booking query and passes empty orderId and bookingCode through as they are;
     * onCreate supplies startDate and endDate as yyyy-MM-dd strings. The reply arrives through the
     * MessageProcess callbacks below rather than as a return value.
     */
    private void fetchBookings(String orderId, String bookingCode, String startDate, String endDate) {
        PesawatMessage bookingRequest = new PesawatMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );
        bookingRequest.setProductCode("AIRPORT");
        bookingRequest.setStep(2);
        // Fixed values go into numbered additional-data slots of the request, and slots 22 to 25
        // carry this method's four arguments in order.
        bookingRequest.setAdditional_dataValue(19, "04");
        bookingRequest.setAdditional_dataValue(22, orderId);
        bookingRequest.setAdditional_dataValue(23, bookingCode);
        bookingRequest.setAdditional_dataValue(24, startDate);
        bookingRequest.setAdditional_dataValue(25, endDate);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Before the request goes out, the adapter is put in its loading, non-hidden
                // state.
                bookingAdapter.setLoadingState(true);
                bookingAdapter.setHiddenState(false);
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean indeterminate) {
            }

            // Ignores both arguments and empties the list; it is passed as the callback of the
            // warning shown for a failed reply.
            private void clearList(int code, Boolean response) {
                bookingAdapter.updateList(new ArrayList<>());
            }

            @Override
            public void afterProcess(BaseMessage response) {
                PesawatMessage message = new PesawatMessage(response);

                if (message.isOK()) {
                    // On success the bookings come back as one string in slot 47. The escaped
                    // regex splits on a literal '|', so "A|B" gives ["A","B"], and the pieces pass
                    // through Var.arrayFilter before they replace the adapter's list.
                    String resultStr = message.getValueFromAdditional_data(47);
                    String[] result = Var.arrayFilter(resultStr.split("\\|"));

                    bookingAdapter.updateList(new ArrayList<Object>(Arrays.asList(result)));
                } else {
                    // A non-OK reply shows the server's message description in a warning dialog
                    // instead of touching the list directly.
                    Affinity.info(
                            PesawatBookingListActivity.this, -1,
                            getString(R.string.title_warning),
                            message.getMessageDescription(), (code, resp) -> clearList(code, resp));
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(bookingRequest);
        sender.execute();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pesawat_booking_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded so the instance is never registered twice, while onDestroy
        // unregisters without a check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        appSession = new AppSession(this);
        ArrayList bookingList = (ArrayList) getIntent().getSerializableExtra(FLAG_DATA);
        RecyclerView bookingListRView = findViewById(R.id.abs_search_data);
        bookingListRView.setLayoutManager(new LinearLayoutManager(this));
        bookingListRView.setNestedScrollingEnabled(false);
        // The adapter is assigned before fetchBookings runs, because preProcess and afterProcess
        // dereference it.
        bookingAdapter = new BookingSearchNewAdapter(this);
        bookingListRView.setAdapter(bookingAdapter);
        bookingAdapter.updateList(bookingList);
        bookingAdapter.notifyDataSetChanged();

        Calendar calendar = Calendar.getInstance();
        Date curDateInDate = calendar.getTime();
        // The window starts at the date DateTime.getCalculatedDate returns for an offset of -30
        // and ends today, both as yyyy-MM-dd; the first fetch passes no order id and no booking
        // code.
        String curDate3Month = DateTime.getCalculatedDate("yyyy-MM-dd", -30);
        String curDateForGet  = DateTime.format(curDateInDate, "yyyy-MM-dd");
        fetchBookings("", "", curDate3Month, curDateForGet);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object object, int what) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Only event type 1 is handled: its balance is stored in the session as a string, with "0"
        // passed to Var.toString as the fallback.
        if(message.getEventType()== 1) {
            appSession.store("prop:app:balance", Var.toString(message.getBalance(),"0"));
        }

    }
}
