package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.AddAlbumClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.LocationModel;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;


/**
 * 发布动态: text and up to three photos, posted with addalbum; then back to the album list.
 */
public class AddAlbumActivity extends BaseActivity {

    private EditText edContent;
    private String[] urls;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_album);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("发布动态");
        edContent = findViewById(R.id.add_album_content);
        urls = photoSlots(R.id.add_album_imga, R.id.add_album_imgb, R.id.add_album_imgc);
        RealmWrapper.operate(realm -> {
            LocationModel locationModel = realm.where(LocationModel.class).findFirst();
            city = locationModel == null ? AppEmpty.instance.getCity() : locationModel.getCity();
        });
        findViewById(R.id.add_album_btn).setOnClickListener(v -> publish());
    }

    private void publish() {
        String content = edContent.getText().toString();
        if (TextUtils.isEmpty(content) && urls[0] == null && urls[1] == null && urls[2] == null) {
            SpecialToast.init(this, 2, "请输入内容或选择照片", Toast.LENGTH_SHORT).show();
            return;
        }
        AddAlbumClass album = new AddAlbumClass();
        album.setContent(content);
        album.setCityName(city);
        album.setImgUrl1(urls[0]);
        album.setImgUrl2(urls[1]);
        album.setImgUrl3(urls[2]);
        request.addalbum(AppEmpty.instance.getToken(), UUIDUtils.getUUID(AppEmpty.instance.getVcode()),
                AppEmpty.instance.getUserId(), album, new CallBack<ResponsePojo>(this) {
                    @Override
                    public void success(ResponsePojo responsePojo) {
                        if (ResponseConfig.config(AddAlbumActivity.this, responsePojo.getStatusCode())) {
                            SpecialToast.init(AddAlbumActivity.this, 0, "发布成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(AddAlbumActivity.this, MeAlbumActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        Toast.makeText(AddAlbumActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
