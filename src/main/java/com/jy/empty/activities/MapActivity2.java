/*
 * Finds the device's position with a single high-accuracy AMap fix, shows the province, city and
 * district, and pre-fills an editable street address. It then returns the fix and the typed
 * address to the caller. onCreate wires the views and starts the location client.
 * onLocationChanged stores the first successful fix in location and stops the client, and confirm
 * reads that field before finishing with result code 101.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jy.empty.R;

/**
 * Picks the meeting place: locates the user, lets the street address be edited and returns result
 * code 101 with latitude, longitude, city, address, province and district.
 */
public class MapActivity2 extends BaseActivity implements AMapLocationListener {

    /**
     * Created in onCreate and released in onDestroy; location callbacks arrive in
     * onLocationChanged.
     */
    private AMapLocationClient locationClient;
    /**
     * Null until the first fix with error code 0; confirm uses this to tell whether locating has
     * finished.
     */
    private AMapLocation location;
    private TextView tvLocation;
    private EditText edAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("约会地点");
        tvLocation = findViewById(R.id.map_location);
        edAddress = findViewById(R.id.map_address);
        findViewById(R.id.map_confirm).setOnClickListener(v -> confirm());

        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is AMap's success value; null or failed fixes are ignored and the client
        // keeps locating, so the first good fix is the one kept.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stopping after the first fix means no later fix overwrites what the user types in
            // the address box.
            locationClient.stopLocation();
            location = aMapLocation;
            tvLocation.setText(location.getProvince() + location.getCity() + location.getDistrict());
            edAddress.setText(location.getStreet() + location.getStreetNum());
        }
    }

    private void confirm() {
        if (location == null) {
            Toast.makeText(this, "正在定位，请稍候", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edAddress.getText().toString())) {
            Toast.makeText(this, "请输入约会地点", Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            data.putExtra("latitude", location.getLatitude());
            data.putExtra("longitude", location.getLongitude());
            data.putExtra("city", location.getCity());
            // Coordinates, city, province and district come from the fix, but the address is
            // whatever the user typed, so after editing the two can disagree.
            data.putExtra("address", edAddress.getText().toString());
            data.putExtra("province", location.getProvince());
            data.putExtra("district", location.getDistrict());
            // The caller matches on 101 rather than RESULT_OK; leaving through the toolbar back
            // button finishes without setting any data.
            setResult(101, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
