package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.jy.empty.R;
import com.jy.empty.locationmodel.LocateState;
import com.jy.empty.locationutils.PinyinUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the home city: the located city first, then the cities under their first pinyin letter.
 * Returns result code 15 with the extra "city".
 */
public class CityPickerActivity extends BaseActivity implements AMapLocationListener {

    private static final String[] CITIES = {"beijing:北京", "shanghai:上海", "guangzhou:广州", "shenzhen:深圳",
            "chengdu:成都", "chongqing:重庆", "hangzhou:杭州", "nanjing:南京", "wuhan:武汉", "xian:西安",
            "tianjin:天津", "changsha:长沙", "zhengzhou:郑州", "jinan:济南", "qingdao:青岛", "shenyang:沈阳",
            "dalian:大连", "haerbin:哈尔滨", "changchun:长春", "kunming:昆明", "guiyang:贵阳", "nanning:南宁",
            "fuzhou:福州", "xiamen:厦门", "hefei:合肥", "nanchang:南昌", "shijiazhuang:石家庄", "taiyuan:太原",
            "lanzhou:兰州", "haikou:海口", "suzhou:苏州", "mianyang:绵阳"};

    /**
     * Row labels; cities.get(i) is the city of row i, or null for a letter heading.
     */
    private List<String> labels = new ArrayList<>();
    private List<String> cities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private AMapLocationClient locationClient;
    private int locateState = LocateState.LOCATING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");

        labels.add("定位：正在定位...");
        cities.add(null);
        String[] sorted = CITIES.clone();
        Arrays.sort(sorted);
        String letter = null;
        for (String entry : sorted) {
            String[] parts = entry.split(":");
            String first = PinyinUtils.getFirstLetter(parts[0]);
            if (!first.equals(letter)) {
                letter = first;
                labels.add(letter);
                cities.add(null);
            }
            labels.add("    " + parts[1]);
            cities.add(parts[1]);
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels);
        ListView listView = findViewById(R.id.city_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (cities.get(position) != null) {
                setResult(15, new Intent().putExtra("city", cities.get(position)));
                finish();
            } else if (position == 0 && locateState == LocateState.FAILED) {
                locate();
            }
        });
        locate();
    }

    private void locate() {
        locateState = LocateState.LOCATING;
        labels.set(0, "定位：正在定位...");
        adapter.notifyDataSetChanged();
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        locationClient.stopLocation();
        String city = location == null ? null : location.getCity();
        if (city == null || city.length() == 0) {
            locateState = LocateState.FAILED;
            labels.set(0, "定位：定位失败，点击重试");
        } else {
            locateState = LocateState.SUCCESS;
            city = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
            labels.set(0, "定位：" + city);
            cities.set(0, city);
        }
        adapter.notifyDataSetChanged();
    }
}
