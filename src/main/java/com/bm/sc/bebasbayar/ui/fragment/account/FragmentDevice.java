/*
 * Shows the devices linked to an outlet as a list, loads them from an API in pages of ten, and
 * lets the user sign a device off. The fragment is built through instance, which stores outlet id,
 * PIN and phone in its arguments. onViewCreated reads them, sets up the adapter and starts the
 * first fetch. getData sends one request at a time, guarded by the sender field, and its callback
 * either replaces or appends rows and then asks for the next page. Swipe gestures and a successful
 * sign-off lead back to getData, and each bound row resolves its coordinates to an address on a
 * separate thread.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FragmentDevice extends Fragment {

    /**
     * Builds the fragment with its arguments under the keys id_outlet, pin and no_hp, which
     * onViewCreated reads back with the same keys.
     */
    public static FragmentDevice instance(String outletId, String outletPin, String outletPhone){
        Bundle extra = new Bundle();
        extra.putString("id_outlet", outletId);
        extra.putString("pin", outletPin);
        extra.putString("no_hp", outletPhone);
        FragmentDevice instance = new FragmentDevice();
        instance.setArguments(extra);
        return instance;
    }
    /**
     * Copied from the arguments in onViewCreated, so they are null until the view has been
     * created.
     */
    public String phone, outletId,pin;
    public DeviceAdapter adapter;
    public SwipyRefreshLayout refreshLayout;
    /**
     * Holds the request in flight and doubles as a lock: getData does nothing while it is
     * non-null, and the response callback clears it before any follow-up fetch.
     */
    public MessageSender sender;


    /**
     * Asks only for fine location, with request code 3. Loading in onViewCreated goes ahead
     * whatever the user answers.
     */
    private void requestLocationPermission() {
        String[] permissions = {
                "android.permission.ACCESS_FINE_LOCATION"
        };
        requestPermissions(permissions, 3);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.devices, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.phone      = requireArguments().getString("no_hp");
        this.outletId   = requireArguments().getString("id_outlet");
        this.pin        = requireArguments().getString("pin");
        String infoText = requireActivity().getString(R.string.device_text_info, this.maskPhone(phone));
        RecyclerView rvWallet           = view.findViewById(R.id.rv_devices);
        this.adapter                    = new DeviceAdapter(new AdapterInvoker() {
            @Override
            public void adapterResult(BaseAdapter sender, Object result, int code) {

            }

            @Override
            public Activity getInvokerActivity() {
                return getActivity();
            }
        });
        rvWallet.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWallet.setAdapter(adapter);
        // Runs the permission request only when fine location is not granted yet, so a returning
        // user is not asked again.
        int permissionCheck = PermissionChecker.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            this.requestLocationPermission();
        }
        ((TextView)view.findViewById(R.id.info_text)).setText(Compat.Html_fromHtml(infoText));
        this.refreshLayout              = view.findViewById(R.id.report_swipe_refresh);
        this.getData(0);
        this.refreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }
    // keeps the first and last four digits and masks the rest
    public final String maskPhone(String phone){
        // The star count is taken from the length after the 62 prefix is rewritten. The input
        // must be non-null and, after the rewrite, at least four characters long, or substring
        // throws. Example: "08123456789" (11 chars) gives 3 stars, so "0812***6789". Inputs of 8
        // chars or fewer get no stars.
        if(phone.startsWith("62"))
            phone    = "0" + phone.substring(2);
        int middleLen   = phone.length() - 8;
        StringBuilder builder   = new StringBuilder(phone.substring(0, 4));
        for (int i1 = 0; i1 < middleLen; i1++) {
            builder.append("*");
        }
        builder.append(phone.substring(phone.length() - 4));
        return builder.toString();
    }
    /**
     * Starts one page request for ten rows beginning at offset, unless another request is still
     * running. In that case the call is dropped, not queued.
     */
    private void getData(int offset){
        if(this.sender != null)
            return;
        BaseMessage requestData = new APIMessageWrapper();
        requestData.setItem("id_merchant", this.outletId);
        requestData.setItem("offset", offset);
        requestData.setItem("limit", 10);
        requestData.setItem("via", "BBVIUITUBP");
        requestData.setItem("appid", "lorneto");
        requestData.setItem("app_id", "SAMPLEPAY");
        requestData.setItem("uuid", Device.getDeviceUUID(this.getContext()));
        requestData.setItem("version_code", 291);
        requestData.setItem("version_name", "2.0.6");
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "devices/get");
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long total, boolean isUploading) {

            }
            @Override
            public void preProcess() {
                // Hides the spinner as soon as the request starts, so no progress indicator stays
                // visible while the fetch runs.
                refreshLayout.setRefreshing(false);
            }
            @Override
            public void afterProcess(BaseMessage response) {
                sender        = null;
                APIMessageWrapper responseWrapper = new APIMessageWrapper(response);
                // Response code "07" is not treated as an error and falls through to read the
                // data. Any other failure shows keterangan, or the default text.
                if(!responseWrapper.isOK() && !responseWrapper.getResponse_code().equals("07")){
                    refreshLayout.setRefreshing(false);
                    Affinity.info(FragmentDevice.this.getActivity(), false, Var.toString(responseWrapper.getItem("keterangan"), "Gagal mendapatkan daftar device"));
                    return;
                }
                // The data item is cast straight to a list of rows, each of which bindDeviceItem
                // later reads as a map.
                ArrayList<Object> dataItem = (ArrayList<Object>) responseWrapper.getItem("data");
                refreshLayout.setRefreshing(false);
                // A page past the first is merged with appendUniqueList, while offset 0 replaces
                // the whole list, so a reload from the top drops rows that are gone on the server.
                if(offset > 0){
                    refreshLayout.setRefreshing(false);
                    adapter.appendUniqueList(dataItem);
                }
                else{
                    refreshLayout.setRefreshing(false);
                    adapter.updateList(dataItem);
                }
                // Paging goes on while offset is below total_rows. Example: 25 rows fetch offsets
                // 0, 10, 20 and 30, and stop because 30 is not below 25. A missing or unreadable
                // total counts as 0, so only the first page is fetched.
                int totalData      = Var.toInt(responseWrapper.getItem("total_rows"), 0);
                if(offset < totalData){
                    refreshLayout.setRefreshing(false);
                    // Works only because sender was set to null above; otherwise this call would
                    // return at once.
                    getData(offset + 10);
                }
            }
        });
        this.sender       = new MessageSender(this.getActivity(), composer);
        this.sender.setRequestMessage(requestData);
        this.sender.execute();

    }
    /**
     * A pull from the top reloads from offset 0. A pull from the bottom continues from the current
     * item count. Both first ask Device for the location and fetch in its callback, and the
     * spinner is stopped at once instead of waiting for the response.
     */
    public final void onSwipeRefresh(SwipyRefreshLayoutDirection direction){
        if(direction == SwipyRefreshLayoutDirection.TOP){
            Device.getDeviceLocation(this.getActivity(), (code, obj) -> FragmentDevice.this.reloadAtLocation(0, code, obj));
            this.refreshLayout.setRefreshing(false);
        }
        else{
            // Read before the location call, so the offset is the count at the moment of the
            // gesture, even if the list changes before the callback runs.
            int offsetLoc = this.adapter.getItemCount();
            Device.getDeviceLocation(this.getActivity(), (code, obj) -> FragmentDevice.this.loadMoreAtLocation(offsetLoc, code, obj));
            this.refreshLayout.setRefreshing(false);
        }
    }
    /**
     * Passes only the offset on to getData. The code and extra from the location callback are not
     * read.
     */
    public final void reloadAtLocation(int offset, int code, Object extra){
        getData(offset);
    }
    public final void loadMoreAtLocation(int offset, int code, Object extra){
        this.getData(offset);
    }
    /**
     * Caches the four views of one device row, so binding does not repeat the view lookups.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder{
        public final ImageView deviceImage, signOffButton;
        public final TextView deviceName, deviceLocation;
        public DeviceViewHolder(View view) {
            super(view);
            this.deviceImage    = view.findViewById(R.id.device_img);
            this.signOffButton  = view.findViewById(R.id.device_signoff);
            this.deviceName     = view.findViewById(R.id.device_name);
            this.deviceLocation = view.findViewById(R.id.device_loc);
        }
    }

    /**
     * Binds each device map to a row: a name, an icon chosen by keyword, an address resolved from
     * geo_location, and a sign-off button.
     */
    public class DeviceAdapter extends BaseAdapter {
        public final RequestManager glideManager;
        /**
         * Maps a lowercase keyword to an icon path relative to the configured host. The phone and
         * android keys share the same image.
         */
        public final HashMap iconMap         = new HashMap();
        public final ConfigSession session;
        public final Geocoder geocoder;

        /**
         * Needs the invoker's activity to be non-null already, since Glide, the session and the
         * geocoder are all created from it here.
         */
        public DeviceAdapter(AdapterInvoker requester) {
            super(requester);
            this.glideManager   = Glide.with(requester.getInvokerActivity().getApplicationContext());
            this.session        = new ConfigSession(requester.getInvokerActivity());
            this.iconMap.put("chrome", "assets/img/device/chrome.png");
            this.iconMap.put("mozilla", "assets/img/device/mozilla.png");
            this.iconMap.put("opera", "assets/img/device/opera.png");
            this.iconMap.put("safari", "assets/img/device/safari.png");
            this.iconMap.put("phone", "assets/img/device/phone.png");
            this.iconMap.put("android", "assets/img/device/phone.png");
            Locale curLocale = Locale.getDefault();
            this.geocoder = new Geocoder(requester.getInvokerActivity(), Locale.getDefault());



        }
        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder viewHolder, int position) {
            this.bindDeviceItem((DeviceViewHolder) viewHolder, position);
        }

        public void bindDeviceItem(DeviceViewHolder holder, int position) {
            HashMap itemData           = (HashMap) this.getItem(position);
            // The label is device_name and platform joined by a slash, for example "Chrome /
            // Windows". This combined text, not the bare name, is also used to pick the icon.
            String deviceName           = itemData.get("device_name") + " / " + itemData.get("platform");
            switch ((String)itemData.get("device_name")) {
                // An empty device name falls back to "Device" plus the row index, for example
                // "Device0" for the first row.
                case "":
                    holder.deviceName.setText("Device" + position);
                    break;
                default:
                    holder.deviceName.setText(deviceName);
                    break;
            }
            String deviceGeo            = (String) itemData.get("geo_location");
            // geo_location is expected as "latitude,longitude". Fewer than two comma-separated
            // parts hide the location line.
            String [] geoInfo           = deviceGeo.split(",");
            if(geoInfo.length > 1) {
                // The lookup runs on a background thread. The result is only written while the
                // holder still shows this item.
                holder.deviceLocation.setVisibility(View.VISIBLE);
                holder.deviceLocation.setText("");
                // The tag is this exact array object. resolveAddress compares it by reference, so
                // when a recycled holder is rebound to another item the old lookup no longer
                // matches and its result is dropped.
                holder.deviceLocation.setTag(geoInfo);
                new Thread(() -> DeviceAdapter.this.resolveAddress(geoInfo, holder)).start();
            }
            else{
                holder.deviceLocation.setVisibility(View.GONE);
            }
            // An empty result means no keyword matched. No image is loaded then, and the view
            // keeps whatever it showed before.
            String imageUrl             = this.getDeviceIconUrl(deviceName);
            if(!imageUrl.trim().equals("")) {
                this.glideManager.load(imageUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.ic_bb_devices).override(holder.deviceImage.getWidth(), holder.deviceImage.getHeight())
                                .error(R.drawable.ic_bb_devices)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.deviceImage);
            }
            // Sends devices/disable for this row's id. Response code 00 shows a toast and reloads
            // from offset 0; any other code shows keterangan or the connection-failure text. The
            // reload is skipped if a page fetch is still in flight.
            holder.signOffButton.setOnClickListener((view) -> {
                BaseMessage reqData = new APIMessageWrapper();
                reqData.setItem("id_merchant", FragmentDevice.this.outletId);
                reqData.setItem("device_id", itemData.get("id"));
                reqData.setItem("via", "BBVIUITUBP");
                reqData.setItem("appid", "lorneto");
                reqData.setItem("app_id", "SAMPLEPAY");
                reqData.setItem("uuid", Device.getDeviceUUID(FragmentDevice.this.getContext()));
                reqData.setItem("version_code", 291);
                reqData.setItem("version_name", "2.0.6");
                MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "devices/disable");
                composer.setIs_encrypted(false);
                composer.setMessageProcess(new MessageProcess() {
                    @Override
                    public void preProcess() {

                    }
                    @Override
                    public void backgroundProcess(long progress, long total, boolean isUploading) {

                    }
                    @Override
                    public void afterProcess(BaseMessage response) {
                        if(Var.toString(response.getItem("rc"), "").equals("00")) {
                            Affinity.toast(invoker.getInvokerActivity(), "Sukses signoff dari device " + holder.deviceName.getText());
                            FragmentDevice.this.getData(0);
                        }
                        else{
                            Affinity.info(invoker.getInvokerActivity(), false, Var.toString(response.getItem("keterangan"), invoker.getInvokerActivity().getString(R.string.error_connection_failure)));
                        }
                    }
                });
                MessageSender sender    = new MessageSender(this.invoker.getInvokerActivity(), composer);
                sender.setRequestMessage(reqData);
                sender.execute();
            });
            if(position > 0 ){  // every item after the first gets a top margin
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // getDimension already returns pixels, which are used as the margin as they are.
                // Example: 16dp at density 2.0 gives 32 px.
                int dimensPixel     = (int) (FragmentDevice.this.getResources().getDimension(R.dimen.bb_padding));
                params.setMargins(0, dimensPixel, 0, 0);
                holder.itemView.setLayoutParams(params);
            }
        }

        /**
         * Lowercases the text and returns host plus path for the first keyword it contains, or an
         * empty string. Example: "Chrome / Windows" contains "chrome", giving host +
         * "assets/img/device/chrome.png". HashMap order is not fixed, so when the text contains
         * several keywords, which one wins is not defined.
         */
        public final String getDeviceIconUrl(String deviceDetail){
            String iconName         = "";
            for(Map.Entry entry : ((Set<Map.Entry>)this.iconMap.entrySet())){
                if(deviceDetail.toLowerCase().contains((String)entry.getKey())){
                    // The host is read from the session under prop:conf:url and dashboard, and
                    // only once a keyword has matched.
                    String host     = session.retrieveMap("prop:conf:url", "dashboard");
                    iconName        = host + (String) entry.getValue();
                    break;
                }
            }
            return iconName;
        }
        @Override
        public DeviceViewHolder getViewHolder(View view, int viewType) {
            return new DeviceViewHolder(view);
        }

        @Override
        public int getLayoutEmpty() {
            return R.layout.layout_device_empty;
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker requester) {
            return true;
        }

        /**
         * Runs off the main thread, because Geocoder lookups can block. It asks for at most one
         * address and joins all its lines with commas. Any failure, such as an unparsable number
         * or a geocoder error, leaves the text empty.
         */
        public final void resolveAddress(String [] deviceGeo, DeviceViewHolder holder){
            try{
                List<Address> addresses  = this.geocoder.getFromLocation(Double.parseDouble(deviceGeo[0]), Double.parseDouble(deviceGeo[1]), 1);
                if(addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    StringBuilder deviceAddress = new StringBuilder(address.getAddressLine(0));
                    for (int i1 = 1; i1 <= address.getMaxAddressLineIndex(); i1++)
                        deviceAddress.append(", ").append(address.getAddressLine(i1));
                    // The text is set through post so that it happens on the UI thread, and only
                    // if the tag is still this same array.
                    holder.deviceLocation.post(() -> {
                        if (holder.deviceLocation.getTag() == deviceGeo)
                            holder.deviceLocation.setText(deviceAddress.toString());
                    });
                }
            }
            catch (Exception ex) {
            }
        }
        @Override
        public int getLayoutInflated() {
            // Row layout for each device; the empty state uses layout_device_empty.
            return R.layout.component_device;
        }
    }


}
