/*
 * Lists a merchant outlet's paid train tickets and lets the user open each one as an e-ticket. The
 * list either comes from the launching Intent's extras or is fetched from the API for a start/end
 * date range that the filter views edit through calendar dialogs. loadTickets turns each response
 * row into a ListTicketEntity, appends it to the shared ticketList and pushes that list to the
 * adapter. Tapping a row stores selectedTicket, asks for storage or media permission when it is
 * needed, and then downloadTIketKereta shows a WebView dialog with invoice and PDF URLs built from
 * the configured invoice base URL and the transaction id.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.bebasbayar.adapter.list.ListTicketAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as the adapter's callback, so row taps arrive in onClickDetail.
 */
public class TrainListTicket extends BaseActivity implements ListTicketAdapter.Callback{


    /**
     * Shared by onCreate, submitFilter and the response callback. loadTickets only appends to it,
     * so it has to be cleared before a new fetch.
     */
    public ArrayList ticketList;
    public ListTicketAdapter adapter;
    public RecyclerView ticketRecyclerView;
    /**
     * Bounds of the filter. initFilterViews sets the start to two months before now and the end to
     * now; the date dialogs later replace them with copies.
     */
    public Calendar startDate,endDate;
    /**
     * Set in onClickDetail before any permission prompt, so downloadTIketKereta can still read it
     * after the asynchronous permission flow finishes.
     */
    public ListTicketEntity selectedTicket;

    /**
     * Puts the list under the same key that onCreate reads. Passing a non-empty list makes the
     * activity skip its first fetch.
     */
    public static Bundle getBundle(ArrayList<ListTicketEntity> ticketList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_ticket_data",ticketList);
        return bundle;
    }

    public final void submitFilter(View v) {
        // Clearing is needed because loadTickets appends; without it, results from the earlier
        // range would stay in the list.
        ticketList.clear();
        // A fresh adapter with its callback replaces the one that still shows the old rows, until
        // the response arrives.
        adapter = new ListTicketAdapter(this);
        adapter.setCallback(this);
        ticketRecyclerView.setAdapter(adapter);

        // Sends the bounds as yyyy-MM-dd strings, for example a start of 5 Jan and an end of 5 Mar
        // of the same year become year-01-05 and year-03-05.
        loadTickets(DateTime.format(startDate.getTime(),"yyyy-MM-dd"), DateTime.format(endDate.getTime(),"yyyy-MM-dd"));
    }


    /**
     * Must run before the first loadTickets in onCreate, because it creates startDate and endDate.
     */
    public final void initFilterViews(){

        startDate = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length, so 30 April minus two months
        // gives the last day of February.
        startDate.add(Calendar.MONTH,-2);
        endDate = Calendar.getInstance();

        AppCompatButton btnSumbitFilter = (AppCompatButton) findViewById(R.id.btn_submit_filter);

        TextView tvStartDate = (TextView) findViewById(R.id.tv_date_start);
        TextView tvStartLabel = (TextView) findViewById(R.id.tv_label_start);
        TextView tvEndDate = (TextView) findViewById(R.id.tv_date_end);
        TextView tvEndLabel = (TextView) findViewById(R.id.tv_label_end);

        ImageView ivStart = (ImageView) findViewById(R.id.iv_date_start_filter);
        ImageView ivEnd = (ImageView) findViewById(R.id.iv_date_end_filter);

        tvStartDate.setText(DateTime.format(startDate.getTime(),"d MMM yyyy"));
        tvEndDate.setText(DateTime.format(endDate.getTime(),"d MMM yyyy"));

        // One listener serves all six views; showDatePicker tells start from end by the clicked
        // view's id.
        View.OnClickListener oclDate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(tvStartDate,tvEndDate,v);
            }
        };

        tvStartDate.setOnClickListener(oclDate);
        ivStart.setOnClickListener(oclDate);
        tvStartLabel.setOnClickListener(oclDate);

        tvEndDate.setOnClickListener(oclDate);
        ivEnd.setOnClickListener(oclDate);
        tvEndLabel.setOnClickListener(oclDate);

        // The submit button refetches using whatever bounds the dialogs last stored.
        btnSumbitFilter.setOnClickListener( v -> submitFilter(v));
    }

    public final void setStartDate(TextView tv,Calendar calendar){
        tv.setText(DateTime.format(calendar.getTime(),"d MMM yyyy"));
        // Stores a copy, so the filter bound does not change if the Calendar the dialog passed is
        // changed afterwards.
        startDate = (Calendar) calendar.clone();
    }

    public final void setEndDate(TextView tv,Calendar calendar){
        tv.setText(DateTime.format(calendar.getTime(),"d MMM yyyy"));
        // Same copying as setStartDate, applied to the end bound.
        endDate = (Calendar) calendar.clone();
    }


    public final void showDatePicker(TextView tvStartDate,TextView tvEndDate, View view){

        // Clicks on the start date text, its icon or its label open the dialog that writes
        // startDate; the matching end views write endDate. Any other id does nothing.
        if(view.getId()==R.id.tv_date_start || view.getId()==R.id.iv_date_start_filter || view.getId()==R.id.tv_label_start){
            VerticalCalendarFragment calendarFragment = VerticalCalendarFragment.newInstance();
            calendarFragment.setBackward(true);
            // The closing listener updates both the shown text and the stored start bound.
            calendarFragment.setOnDialogClosingListener( calendar -> setStartDate(tvStartDate,calendar));
            calendarFragment.show(getSupportFragmentManager(),"date_option");
        }else if(view.getId()==R.id.tv_date_end || view.getId()==R.id.iv_date_end_filter || view.getId()==R.id.tv_label_end){
            VerticalCalendarFragment calendarFragment = VerticalCalendarFragment.newInstance();
            calendarFragment.setBackward(true);
            calendarFragment.setOnDialogClosingListener( calendar -> setEndDate(tvEndDate,calendar));
            calendarFragment.show(getSupportFragmentManager(),"date_option");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras come from getBundle. When there are none, the list starts empty, which triggers a
        // fetch below.
        if(getIntent().getExtras()!=null){
            ticketList = Var.toArrayList(getIntent().getExtras().getSerializable("list_ticket_data"));
        }else{
            ticketList = new ArrayList();
        }

        // Creates startDate and endDate, which the fetch below needs.
        initFilterViews();

        adapter = new ListTicketAdapter(this);
        ticketRecyclerView = findViewById(R.id.rv_eticket_list);
        ticketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ticketRecyclerView.setNestedScrollingEnabled(false);


        adapter.setCallback(this);

        // With an empty list, tickets for the default two-month range are loaded; otherwise the
        // passed list is shown as it is.
        if(ticketList.size()==0) {
            loadTickets(DateTime.format(startDate.getTime(),"yyyy-MM-dd"), DateTime.format(endDate.getTime(),"yyyy-MM-dd"));
        } else {
            adapter.updateList(ticketList);
        }
        ticketRecyclerView.setAdapter(adapter);

    }


    /**
     * Takes the dates as yyyy-MM-dd strings. The request runs asynchronously, so afterProcess
     * fills the list later.
     */
    public final void loadTickets(String startDate,String endDate) {

        BaseMessage requestMessage = new APIMessageWrapper();
        // The outlet id is read from the app session under the merchant id key.
        requestMessage.setItem("id_outlet",appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("date_start",startDate);
        requestMessage.setItem("date_end",endDate);
        requestMessage.setItem("via", "VIA_PLACEHOLDER");
        requestMessage.setItem("app_id", "APP_ID_PLACEHOLDER");
        requestMessage.setItem("appid", "APPID_PLACEHOLDER");
        requestMessage.setItem("uuid", Device.getDeviceUUID(this));
        // The version fields are sent as fixed literals.
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");

        // Built as a plain GET with form-encoded fields, no credential and no encryption, and a
        // progress indicator is shown while it runs.
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_API, "ticketing/get_train_paid");
        msgComposer.setIs_credential(false);
        msgComposer.setIs_encrypted(false);
        msgComposer.setRequest_method("GET");
        msgComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msgComposer.setIs_show_progress(true);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper responseMessage = new APIMessageWrapper(message);

                if(responseMessage.isOK()){

                    // Each element is one ticket row, stored as a field-name to value map.
                    ArrayList<HashMap<String,Object>> data = responseMessage.getData();
                    for(HashMap<String,Object> obj : data){

                        String arrivalTime = Var.toString(obj.get("arrival_time"),"");
                        String departureTime = Var.toString(obj.get("departure_time"),"");
                        String bookExpired = Var.toString(obj.get("book_expired"),"");

                        // The three time fields use a twelve-digit year, month, day, hour, minute
                        // pattern. A missing field arrives here as an empty string.
                        Date arriveDate = DateTime.parse(arrivalTime,"yyyyMMddHHmm");
                        Date departureDate = DateTime.parse(departureTime,"yyyyMMddHHmm");
                        Date bookExpiredDate = DateTime.parse(bookExpired,"yyyyMMddHHmm");

                        ListTicketEntity ticketEntity = new ListTicketEntity();
                        // The airplane_details field is stored through setAirplane_name. Missing
                        // text fields become empty strings and missing numbers become zero.
                        ticketEntity.setAirplane_name(Var.toString(obj.get("airplane_details"),""));
                        ticketEntity.setArrival_time(arriveDate);
                        ticketEntity.setBook_code(Var.toString(obj.get("book_code"),""));
                        ticketEntity.setBook_expired(bookExpiredDate);
                        ticketEntity.setCity_dest(Var.toString(obj.get("city_dest"),""));
                        ticketEntity.setCity_org(Var.toString(obj.get("city_org"),""));
                        ticketEntity.setCount_adult(Var.toInt(obj.get("count_adult"),0));
                        ticketEntity.setCount_child(Var.toInt(obj.get("count_child"),0));
                        // The response key count_baby fills the infant count.
                        ticketEntity.setCount_infant(Var.toInt(obj.get("count_baby"),0));
                        ticketEntity.setDeparture_time(departureDate);
                        ticketEntity.setId_transaksi(Var.toLong(obj.get("id_transaksi"),0L));
                        ticketEntity.setPax(Var.toString(obj.get("pax"),""));
                        ticketEntity.setPax_name(Var.toString(obj.get("pax_name"),""));
                        ticketEntity.setTotal_discount(Var.toDouble(obj.get("total_discount"),0.0));
                        ticketEntity.setTotal_nominal(Var.toDouble(obj.get("total_nominal"),0.0));
                        ticketEntity.setTrain_name(Var.toString(obj.get("train_name"),""));
                        // Appended to the existing list, so repeated fetches without clearing
                        // would accumulate rows.
                        ticketList.add(ticketEntity);
                    }

                    // The whole accumulated list is handed over once every row has been converted.
                    adapter.updateList(ticketList);

                }else{
                    // On a failed response the server's description is shown, and the list stays
                    // as it was.
                    Affinity.info(TrainListTicket.this, false, responseMessage.getResponse_description());
                }
            }

            @Override
            public void backgroundProcess(long contentLength, long loadLength, boolean is_done) {

            }
        });

        MessageSender ms = new MessageSender(this, msgComposer);
        ms.setRequestMessage(requestMessage);
        ms.execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dialog, menu);
        return true;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_train_list_eticket;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Remembers the tapped ticket, then either downloads right away or asks for confirmation
     * before requesting permissions.
     */
    @Override
    public void onClickDetail(int position, ListTicketEntity item)
    {
        selectedTicket = item;
        // On API 33 and above only READ_MEDIA_IMAGES is checked. Older versions prompt only when
        // both storage permissions are missing, so holding either one is enough to go straight to
        // the download.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(!Affinity.isPermissionGranted(this,Manifest.permission.READ_MEDIA_IMAGES)){
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (reqCode, isConfirm) -> onMediaPermissionResult(reqCode, isConfirm));
            }else{
                downloadTIketKereta();
            }
        }else {
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (reqCode, isConfirm) -> onStoragePermissionResult(reqCode, isConfirm));
            } else {
                downloadTIketKereta();
            }
        }
    }

    /**
     * On confirmation it requests the permissions with code 446, which onRequestPermissionsResult
     * matches. Declining shows the permission-denied message and nothing is downloaded.
     */
    public final void onMediaPermissionResult(int requestCode, Boolean isConfirm)
    {
        if (isConfirm)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
        }
        else
        {
            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * Same flow as onMediaPermissionResult, but only the two storage permissions are requested.
     */
    public final void onStoragePermissionResult(int requestCode, Boolean isConfirm)
    {
        if (isConfirm)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
        }
        else
        {
            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * Reads selectedTicket, so it must only run after onClickDetail has set it.
     */
    public void downloadTIketKereta(){
        BaseSession configSession = new ConfigSession(this);
        // With invoice base B and transaction id 123, this gives B +
        // "invoice/tiket/kai/123?lite=true".
        String t_log_kreta = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/kai/" + selectedTicket.getId_transaksi() + "?lite=true";
        // The PDF URL puts the viewer URL, URL-encoded, into the url query parameter on the same
        // invoice base.
        String t_download_kreta = configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(t_log_kreta);

        WebViewEticketFragment dialog = new WebViewEticketFragment();
        // The dialog's bundle carries the title, both URLs and the transaction id as text.
        Bundle params = dialog.setupDefaultBundle("E-Ticket", t_log_kreta, t_download_kreta, Var.toString(selectedTicket.getId_transaksi(), ""), false);

        dialog.setArguments(params);
        dialog.show(getSupportFragmentManager(), "eticket");
    }

     @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, so the download runs whenever the first
        // permission in the request was granted.
        if (requestCode == 446 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            downloadTIketKereta();
        }
    }

}
