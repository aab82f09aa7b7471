/*
 * Lists today's incoming payments for the stored merchant and fills in each row's payer value.
 * onCreate creates the session and an empty adapter. onViewCreated binds the list, starts a
 * looping animation on the top bar and calls loadTransfers. loadTransfers posts an encrypted
 * reporting request and turns each aaData row into a LogTransferItem. For every row, checkTransfer
 * looks up the payer value and, on success, writes the reply into the matching adapter item.
 * Failed checks retry every 10 seconds through retryHandler, whose pending posts are dropped in
 * onDestroyView. Tapping the top bar asks MyQrCodeActivity to show page 0.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.MerchantCheckMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.MyQrCodeActivity;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LogTransferFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the merchant id, PIN and token that both requests read.
     */
    public AppSession session;
    public FlexibleAdapter adapter;

    public LinearLayout navTop;

    /**
     * Bound to the main looper, so each retry runs on the UI thread, where the adapter is touched.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new AppSession(getActivity());

        // Created once per fragment instance. Each successful loadTransfers reply replaces the
        // rows already there.
        adapter = new FlexibleAdapter<>(new ArrayList<>(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_log_transfer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navTop = view.findViewById(R.id.nav_top);
        navTop.setOnClickListener(this);
        ImageView navTopIcon = view.findViewById(R.id.nav_top_icon);

        Animation bob = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_vertical);
        // Repeats without end, so the icon keeps moving for as long as the view exists.
        bob.setRepeatCount(Animation.INFINITE);
        navTopIcon.startAnimation(bob);

        RecyclerView listTransfer = view.findViewById(R.id.rv_log_transfer);
        listTransfer.setLayoutManager(new SmoothScrollLinearLayoutManager(requireActivity()));
        listTransfer.setAdapter(adapter);

        loadTransfers();

        readMerchantId();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending retry, so no checkTransfer fires after the view is
        // gone.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public final void loadTransfers() {
        String merchantId = session.retrieve("prop:app:merchantid");

        ReportingMessage requestMessage = new ReportingMessage(merchantId,
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"));

        // Slot 0 is the kind "payment". Slots 1 and 2 are both today's date, so the range covers
        // today only. Slot 4 filters by "SCTI:" plus the merchant id plus ":IN". Slot 3 is left
        // unset.
        requestMessage.setAdditional_dataValue(0, "payment");
        requestMessage.setAdditional_dataValue(1, DateTime.format(new Date(), "yyyy-MM-dd"));
        requestMessage.setAdditional_dataValue(2, DateTime.format(new Date(), "yyyy-MM-dd"));
        requestMessage.setAdditional_dataValue(4, "SCTI:" + merchantId + ":IN");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_cacheable(true);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage bbMessage) {
                ReportingMessage message = new ReportingMessage(bbMessage);
                if (message.isOK()) {
                    // Rows are cleared only on an OK reply, so a failed reload keeps the rows
                    // already shown.
                    adapter.clear();
                    // Only the first data detail map is read. Its "aaData" must be present, or
                    // requireNonNull throws.
                    HashMap dataList = message.getData_detail().get(0);
                    if (dataList != null) {
                        for (ArrayList<String> data : (ArrayList<ArrayList<String>>) Objects.requireNonNull(dataList.get("aaData"))) {
                            ArrayList<String> values = new ArrayList<>();
                            // Picks columns 2, 5, 4 and 6 in the order date, amount, payer, status
                            // that bindViewHolder expects. A row [a,b,c,d,e,f,g] becomes
                            // [c,f,e,g], so each row needs at least seven columns.
                            values.add(data.get(2));
                            values.add(data.get(5));
                            values.add(data.get(4));
                            values.add(data.get(6));

                            // The same list object goes to both checkTransfer and the new item,
                            // which is how a later reply can change the item's data.
                            checkTransfer(values);

                            adapter.addItem(new LogTransferItem(values));
                        }
                    }
                }
            }

            @Override
            public void backgroundProcess(long bytes_uploaded, long total_bytes_uploaded, boolean is_uploading) {
            }
        });

        MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    public final void checkTransfer(ArrayList<String> values) {
        MerchantCheckMessage requestMessage = new MerchantCheckMessage(session.retrieve("prop:app:merchantid"));
        // The search id is the payer column, index 2 of values.
        requestMessage.setSearchId(values.get(2));

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, requestMessage.getPath());
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_cacheable(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage bbMessage) {
                ApiMpMessageWrapper message = new ApiMpMessageWrapper(bbMessage);
                if (message.isOK()) {
                    LogTransferItem item = new LogTransferItem(values);
                    int i = 0;
                    // i tracks the adapter position of each item. The loop stops at the first item
                    // whose values equal the checked list.
                    for (LogTransferItem checkItem : (List<LogTransferItem>) adapter.getCurrentItems()) {
                        if (checkItem.equals(item)) {
                            // item.values is the same list object the adapter item holds, so set
                            // changes the shown row's data directly. updateItem then rebinds
                            // position i.
                            ArrayList<String> values1 = item.values;
                            values1.set(2, message.getDataAsString());
                            adapter.updateItem(i, item, item.values);
                            break;
                        }
                        i++;
                    }
                } else {
                    // Retry the check after 10 seconds
                    retryHandler.postDelayed(() -> {
                        // Repeats while the check fails and the view exists. values keeps the
                        // original id because only the success branch changes it.
                        if (getView() != null) {
                            checkTransfer(values);
                        }
                    }, 10000);
                }
            }

            @Override
            public void backgroundProcess(long bytes_uploaded, long total_bytes_uploaded, boolean is_uploading) {
            }
        });

        MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    public void navVisibility(int visibility) {
        // Lets callers on other threads change the bar's visibility. requireActivity throws if the
        // fragment is detached.
        requireActivity().runOnUiThread(() -> setNavVisibility(visibility));
    }

    public final void setNavVisibility(int visibility) {
        navTop.setVisibility(visibility);
        // Fades out only for GONE. VISIBLE and INVISIBLE both fade in.
        navTop.startAnimation(AnimationUtils.loadAnimation(getContext(), visibility == View.GONE ? R.anim.fade_out : R.anim.fade_in));
    }

    @Override
    public void onClick(View v) {
        // Assumes the host activity is MyQrCodeActivity, since the cast fails for any other host.
        if (v.getId() == R.id.nav_top) {
            ((MyQrCodeActivity) requireActivity()).setPage(0);
        }
    }

    public final void readMerchantId() {
        new AppSession(getActivity()).retrieve("prop:app:merchantid");
    }

    /**
     * One row of the transfer list, holding four values in the order date, amount, payer, status.
     * Equality and hash depend only on the contents of values, which checkTransfer relies on to
     * find a row.
     */
    public static class LogTransferItem extends AbstractFlexibleItem<LogTransferViewHolder> {

        public final ArrayList<String> values;

        public LogTransferItem(ArrayList<String> values) {
            this.values = values;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_log_transfer;
        }

        @Override
        public LogTransferViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new LogTransferViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, LogTransferViewHolder holder, int position, List payloads) {
            ArrayList<String> data = values;

            // Parses the stored time with the pattern "yyyy-MM-dd HH:mm:ss" and shows it as "dd
            // MMMM, HH:mm".
            holder.dateText.setText(DateTime.parse(data.get(0), "yyyy-MM-dd HH:mm:ss", "dd MMMM, HH:mm"));
            holder.amountText.setText(Locales.money(data.get(1)));
            holder.payerText.setText(data.get(2));
            holder.statusText.setText(data.get(3));
            // The status "sukses", in any letter case, is blue; any other status is red.
            holder.statusText.setTextColor(data.get(3).equalsIgnoreCase("sukses") ? Color.BLUE : Color.RED);
        }

        @Override
        public boolean equals(Object o) {
            // Compares list contents, so two items with different list objects but equal values
            // count as equal.
            return o instanceof LogTransferItem && ((LogTransferItem) o).values.equals(values);
        }

        @Override
        public int hashCode() {
            return values.hashCode();
        }
    }

    public static class LogTransferViewHolder extends FlexibleViewHolder {
        public final TextView dateText;
        public final TextView amountText;
        public final TextView payerText;
        public final TextView statusText;

        public LogTransferViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // field1 to field4 hold date, amount, payer and status, matching the order of values.
            dateText = view.findViewById(R.id.field1);
            amountText = view.findViewById(R.id.field2);
            payerText = view.findViewById(R.id.field3);
            statusText = view.findViewById(R.id.field4);
        }
    }
}
