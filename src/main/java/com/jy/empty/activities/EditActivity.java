/*
 * Single-field editing screen driven by an integer "type" extra, which picks the title, the hint
 * and, for two types, a numeric keyboard. When any menu item is chosen, empty input shows the hint
 * as a toast and keeps the screen open. Otherwise the text goes back in the "content" extra, with
 * the type itself as the result code, and the screen closes.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.utils.SpecialToast;

public class EditActivity extends BaseActivity {

    @Bind(R.id.ed_content)
    EditText ed;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the "type" extra, 0 when absent, and reused as the result code, so the caller can
     * tell which field was edited.
     */
    private int type;
    private String title;
    private String hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Binding has to come before initView, which dereferences toolbar, tvTitle and ed.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        initView();
    }

    private void initView(){
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_cancel);
        setSupportActionBar(toolbar);
        // Navigation finishes without setResult, so the caller receives the default cancelled
        // result.
        toolbar.setNavigationOnClickListener(v -> finish());
        // A type matching no case, such as the default 0, leaves title and hint null, and those
        // nulls reach setText and setHint below.
        switch (type){
            case 1000:
                title = "昵称";
                hint ="请输入昵称";
                break;
            case 2000:
                title = "职业";
                hint ="请输入职业";
                break;
            case 3000:
                title = "身高";
                hint ="请输入身高";
                // Height and weight accept digits only; other types keep the input type set in the
                // layout.
                ed.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 4000:
                title = "体重";
                hint ="请输入体重";
                ed.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 5000:
                title = "院校";
                hint ="请输入院校";
                break;
            case 6000:
                title = "服务城市";
                hint ="请输入服务城市";
                break;
            case 7000:
                title = "个性签名";
                hint ="请输入个性签名";
                break;
            case 8000:
                title = "微信号";
                hint ="请输入微信号";
                break;
            case 9000:
                title = "QQ号";
                hint ="请输入QQ号";
                break;
            case 10000:
                title = "电话号码";
                hint ="请输入电话号码";
                break;
        }
        tvTitle.setText(title);
        ed.setHint(hint);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no item-id check, so every menu item runs this validation; empty text shows the
        // hint and reports the event as unhandled.
        if(TextUtils.isEmpty(ed.getText().toString())){
            SpecialToast.init(this,2,hint, Toast.LENGTH_SHORT).show();
            return false;
        }else{
            Intent intent = new Intent();
            intent.putExtra("content",ed.getText().toString());
            // The result code is the type value, e.g. 3000 for height, not RESULT_OK.
            setResult(type,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
