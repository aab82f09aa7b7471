/*
 * Shows nearby lokets on a Google map and in a bottom-sheet list, and lets the user open a
 * WhatsApp chat or Google Maps navigation for one of them. onCreate requests the map
 * asynchronously, and both onMapReady and onResume call startLocationUpdates. That method asks for
 * permission when needed and resumes through onRequestPermissionsResult; otherwise it passes the
 * last known location to onLocationFound. onLocationFound posts the position through fetchLokets,
 * draws markers and a 1 km circle, and wires camera listeners so that idling shows the list and
 * moving hides it. The fields pendingCollapse, isLoketSelected, selectedLoket and markerPosition
 * carry list picks and marker taps through to the toolbar buttons.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoketFastpayEntity;
import com.bm.sc.bebasbayar.adapter.list.LoketFastpayAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FastpayMapActivity extends BaseActivity implements OnMapReadyCallback, LoketFastpayAdapter.Callback {

    /**
     * Last non-null location taken while the map was ready; it is the circle centre and the
     * position the retry in fetchLokets posts again.
     */
    public Location lastLocation;
    public FusedLocationProviderClient locationClient;
    public GoogleMap map;
    /**
     * Made hideable in onCreate, because camera moves and marker taps dismiss the sheet by setting
     * it to STATE_HIDDEN.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * Set only by onPickLoket and null until then, which is why onClick checks it before
     * openWhatsapp reads its phone number.
     */
    public LoketFastpayEntity selectedLoket;
    public DisplayMetrics displayMetrics;

    public View bottomSheetContainer;
    public View toolbarContainer;

    /**
     * Matched in onRequestPermissionsResult; results with any other code go to the superclass.
     */
    public final int REQUEST_CODE_LOCATION = 87231;

    /**
     * Position of the last tapped marker, which the direction button uses when isLoketSelected is
     * false.
     */
    public LatLng markerPosition;
    /**
     * Set by a list pick, so the camera-idle callback after the zoom hides the sheet once instead
     * of reopening the list; cleared by showLoketListOrCollapse and showLoketList.
     */
    public boolean pendingCollapse = false;
    /**
     * Chooses the direction target: true after a list pick, false after a marker tap.
     */
    public boolean isLoketSelected = false;

    /**
     * Non-null while updates are registered, so onPause and startLocationUpdates know whether
     * there is a registration to remove.
     */
    private LocationCallback locationCallback;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_fastpay_map;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once here; showLoketList uses half its height as the sheet's peek height.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        toolbarContainer = findViewById(R.id.loket_toolbar_container);
        bottomSheetContainer = findViewById(R.id.bottomsheet_container);
        // Kept gone until showLoketList fills the list for the first time.
        bottomSheetContainer.setVisibility(View.GONE);

        bottomSheet = BottomSheetBehavior.from(bottomSheetContainer);
        bottomSheet.setHideable(true);

        locationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync later calls onMapReady; requireNonNull throws at once if the layout has no
        // fragment with id map.
        Objects.requireNonNull(mapFragment).getMapAsync(this);

        // The activity itself is the listener; onClick dispatches by view id and sends other views
        // to BaseActivity.
        findViewById(R.id.loket_whatsapp).setOnClickListener(this);
        findViewById(R.id.loket_direction).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loket_whatsapp) {
            if (selectedLoket != null) {
                openWhatsapp();
            }
        } else if (v.getId() == R.id.loket_direction) {
            double latitude, longitude;

            // A list pick navigates to the loket's stored coordinates; a marker tap navigates to
            // the tapped marker's position.
            if (isLoketSelected) {
                latitude = selectedLoket.getLatitude();
                longitude = selectedLoket.getLongitude();
            } else {
                latitude = markerPosition.latitude;
                longitude = markerPosition.longitude;
            }

            openNavigation(latitude, longitude);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Opens the chat URL with ACTION_VIEW, so whichever app handles that link receives it;
     * selectedLoket must be non-null.
     */
    public final void openWhatsapp() {
        String no_hp = normalizePhone(selectedLoket.getNo_hp_loket());
        String url = "https://api.whatsapp.com/send?phone="+ no_hp;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        startActivity(i);
    }

    public final void openNavigation(double latitude, double longitude) {
        Uri uri = Uri.parse("google.navigation:q="+ latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to the Maps package means resolveActivity returns null when that
        // app is absent, and the method then does nothing instead of throwing
        // ActivityNotFoundException.
        intent.setPackage("com.google.android.apps.maps");

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    // Keeps digits only and replaces a leading "0" with the country code "62"
    public final String normalizePhone(String number) {
        // Example: "0812-3456" becomes "08123456" and then "628123456"; a number that already
        // starts with 62 is kept, and an empty input gives an empty string.
        String phone = number.replaceAll("\\D", "");

        if (phone.startsWith("0")) {
            phone = "62"+ phone.substring(1);
        }

        return phone;
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the activity is in the background; nulling the field marks that
        // nothing is registered.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    public final void startLocationUpdates() {
        // Continues if either fine or coarse permission is granted and asks only when both are
        // missing.
        if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // From Android 12 both permissions are requested together so the user can grant
            // approximate location; earlier versions ask for fine only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_CODE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_CODE_LOCATION);
            }

            // The user's answer arrives in onRequestPermissionsResult, which calls this method
            // again.
            return;
        }

        LocationRequest request = LocationRequest.create()
                .setInterval(60000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(5000);

        // Removing the old callback keeps repeated calls from onResume and onMapReady from
        // stacking registrations.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
            }
        };

        locationClient.requestLocationUpdates(request, locationCallback, null);
        // Only the last known location drives the fetch; it can be null, and onLocationFound
        // ignores that.
        locationClient.getLastLocation().addOnSuccessListener(location -> onLocationFound(location));
    }

    public final void onLocationFound(Location location) {
        // A location that arrives before the map is ready is dropped; the later onMapReady call
        // gets it again.
        if (location == null || map == null) return;
        lastLocation = location;

        fetchLokets(location, (responseCode, response) -> {
            ArrayList<HashMap<String, Object>> lokets = (ArrayList<HashMap<String, Object>>) response;
            ArrayList<LoketFastpayEntity> aLokets = new ArrayList<>();

            // An empty result leaves the current markers, circle and listeners as they were.
            if (lokets.size() > 0) {
                // Clears the previous fetch's markers and circle, including a marker added by
                // addLoketMarker.
                map.clear();
                for (HashMap<String, Object> loket : lokets) {
                    int jarak = Var.toInt(loket.get("jarak"), 0);
                    String nama_loket = Var.toString(loket.get("nama_loket"), "");
                    String alamat_loket = Var.toString(loket.get("alamat_loket"), "");
                    String no_hp_loket = Var.toString(loket.get("no_hp_loket"), "");
                    double loket_latitude = Var.toDouble(loket.get("latitude"), 0.0d);
                    double loket_longitude = Var.toDouble(loket.get("longitude"), 0.0d);

                    LoketFastpayEntity eLoket = new LoketFastpayEntity();
                    eLoket.setJarak(jarak);
                    eLoket.setNama_loket(nama_loket);
                    eLoket.setAlamat_loket(alamat_loket);
                    eLoket.setNo_hp_loket(no_hp_loket);
                    eLoket.setLatitude(loket_latitude);
                    eLoket.setLongitude(loket_longitude);
                    aLokets.add(eLoket);

                    LatLng latlng = new LatLng(loket_latitude, loket_longitude);
                    map.addMarker(new MarkerOptions()
                            .position(latlng)
                            .title(nama_loket)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_loket_fastpay)));
                }

                // The camera centres on the user, not on a loket, at zoom 14, and the 1000 m
                // circle is drawn around the same point.
                LatLng user = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                map.animateCamera(CameraUpdateFactory.newLatLng(user));
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(user, 14));

                map.addCircle(new CircleOptions()
                        .center(user)
                        .radius(1000)
                        .strokeColor(Color.LTGRAY)
                        .fillColor(0x225A7CF8)
                        .strokeWidth(5));

                // Each fetch replaces the listeners, so the idle callback always shows the latest
                // list.
                map.setOnCameraIdleListener(() -> scheduleLoketList(aLokets));

                // Any camera move hides the sheet; the idle that follows reopens the list after a
                // delay unless pendingCollapse is set.
                map.setOnCameraMoveListener(() -> {
                    collapseBottomSheet();
                });

                map.setOnMarkerClickListener(marker -> onMarkerClick(marker));
            }
        });
    }

    /**
     * Returning true consumes the tap, so the map's default centering and info window are skipped,
     * which is why showInfoWindow is called here; the toolbar reset waits 600 ms.
     */
    public final boolean onMarkerClick(Marker marker) {
        new Handler().postDelayed(() -> {
            resetToolbar();
        }, 600);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        marker.showInfoWindow();
        markerPosition = marker.getPosition();
        isLoketSelected = false;

        return true;
    }

    /**
     * Shows the toolbar without the chat button, since a marker tap does not set selectedLoket.
     */
    public final void resetToolbar() {
        toolbarContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.loket_whatsapp).setVisibility(View.GONE);
    }

    public final void scheduleLoketList(final ArrayList<LoketFastpayEntity> lokets) {
        // Waits 1200 ms after the camera settles before the list is shown or hidden.
        new Handler().postDelayed(() -> showLoketListOrCollapse(lokets), 1200);
    }

    public final void collapseBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public final void showLoketListOrCollapse(ArrayList<LoketFastpayEntity> list) {
        // The flag is used up by one idle: the first idle after a pick hides the sheet, and later
        // idles show the list.
        if (pendingCollapse) {
            pendingCollapse = false;
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            showLoketList(list);
        }
    }

    public final void fetchLokets(Location location, final BBCallback callback) {
        // POSTs JSON to the first base URL with the coordinates and the merchant id from the
        // session, without a progress dialog or encryption.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_CUSTOM, ApiConfig.getBaseUrl()[0]+"loket-fastpay");
        messageComposer.addMessage("latitude", location.getLatitude());
        messageComposer.addMessage("longitude", location.getLongitude());
        messageComposer.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);

        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {}

            @Override
            public void backgroundProcess(long total, long byte_transfered, boolean is_uploading) {}

            @Override
            public void afterProcess(BaseMessage msg) {
                String response_code = Var.toString(msg.getItem("response_code"), "");

                // Only code "00" counts as success; the data items are copied into a new list and
                // passed with response code 0.
                if (response_code.equalsIgnoreCase("00")) {
                    ArrayList response = Var.toArrayList(msg.getItem("data"));
                    ArrayList<Object> messageResponse = new ArrayList<>();
                    messageResponse.addAll(response);

                    callback.do_callback(0, messageResponse);
                } else {
                    String message = Var.toString(msg.getItem("description"), "");
                    // On failure a confirm dialog offers a retry, which posts lastLocation again
                    // with the same callback, while declining closes the activity.
                    Affinity.confirm(FastpayMapActivity.this, "Gagal mengambil data", "Sepertinya kami gagal mengambil data lokasi loket Fastpay karena "+ message +". Apakah Kamu ingin mencobanya kembali?", (which, confirmed) -> {
                        if (confirmed) {
                            fetchLokets(FastpayMapActivity.this.lastLocation, callback);
                        } else {
                            FastpayMapActivity.this.finish();
                        }
                    });
                }
            }
        });
        new MessageSender(this, messageComposer).execute();
    }

    public final void showLoketList(ArrayList<LoketFastpayEntity> lokets) {
        // Clears pendingCollapse so a pick made before this list appears does not hide it.
        pendingCollapse = false;

        RecyclerView rv_container = (RecyclerView) bottomSheetContainer.findViewById(R.id.list_loket_rv);
        rv_container.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        LoketFastpayAdapter adapter = new LoketFastpayAdapter(this);
        adapter.updateList(lokets);
        adapter.setCallback(this);
        rv_container.setAdapter(adapter);

        bottomSheetContainer.setVisibility(View.VISIBLE);

        // Example: a 1920-pixel-high display gives a 960-pixel peek height.
        bottomSheet.setPeekHeight(displayMetrics.heightPixels / 2);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onPickLoket(int position, LoketFastpayEntity eLoket) {
        // The zoom started by addLoketMarker ends in a camera-idle callback, and pendingCollapse,
        // set in the same call, makes that callback hide the sheet instead of reopening the list.
        LatLng latlng = new LatLng(eLoket.getLatitude(), eLoket.getLongitude());
        toolbarContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.loket_whatsapp).setVisibility(View.VISIBLE);
        findViewById(R.id.loket_direction).setVisibility(View.VISIBLE);

        addLoketMarker(latlng, eLoket.getNama_loket());
        pendingCollapse = true;
        selectedLoket = eLoket;
        isLoketSelected = true;
    }

    public final void addLoketMarker(LatLng latlng, String nama_loket) {
        // The marker is not kept; the next map.clear in onLocationFound removes it.
        Marker marker = map.addMarker(new MarkerOptions()
                .position(latlng)
                .title(nama_loket)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_loket_fastpay)));

        map.animateCamera(CameraUpdateFactory.newLatLng(latlng));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18));

        Objects.requireNonNull(marker).showInfoWindow();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Fixed wide view at zoom 4, shown until onLocationFound moves the camera to the user.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(-0.789275, 113.921327), 4.0f);
        googleMap.moveCamera(update);

        this.map = googleMap;

        // From Android 6 the my-location layer is enabled only if fine location is granted, so
        // coarse-only access leaves it off; earlier versions grant permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.map.setMyLocationEnabled(true);
                this.map.getUiSettings().setZoomControlsEnabled(true);
            }
        } else {
            googleMap.setMyLocationEnabled(true);
            this.map.getUiSettings().setZoomControlsEnabled(true);
        }

        // Updates also start from onResume, so each call fetches the lokets again and redraws
        // the markers and the circle.
        startLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Only the first result is checked; if it is denied nothing is retried here, and
            // onResume will ask again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
