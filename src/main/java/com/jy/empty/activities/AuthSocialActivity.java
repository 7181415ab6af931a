/*
 * Collects a real name and an ID card number and submits them as a verification request. onCreate
 * gets the RequestFactory, binds the views and reads the user id, token and vCode from
 * AppEmpty.instance. Choosing a menu item runs auth, which first validates the form with check and
 * only then sends an AuthPojo through factory.verify. The CallBack either shows success and closes
 * the screen, or reports failure and leaves the form open.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.AuthPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

import java.util.regex.Pattern;

public class AuthSocialActivity extends BaseActivity
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_id)
    EditText edId;
    
    private int userId;
    private String token;
    private String vCode;
    private RequestFactory factory;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_social);
        // The factory and the three credentials below are read once here and reused by every
        // submission made from this screen.
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        
        initView();
    }

    private void initView()
    {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                    finish();
                }
            });

        tvTitle.setText("社会认证");
    }
    
    /**
     * The checks run in order and stop at the first failure, each showing its own style-2 toast,
     * so one tap shows only one message. Returns true only when both fields are non-empty and the
     * ID matches the pattern.
     */
    private boolean check()
    {
        if (TextUtils.isEmpty(edName.getText().toString()))
        {
            SpecialToast.init(this,2,"请输入姓名",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edId.getText().toString()))
        {
            SpecialToast.init(this,2,"请输入身份证号",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Accepts either exactly 15 digits, or 17 digits followed by a digit or an upper-case X;
        // 17 digits followed by "x" is rejected. The second branch has no ^, but matches() must
        // cover the whole input anyway, so extra leading characters still fail.
        if (!Pattern.compile("(^[0-9]{15}$)|([0-9]{17}([0-9]|X)$)").matcher(edId.getText().toString()).matches())
        {
            SpecialToast.init(this,2,"请输入正确的身份证号",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void auth()
    {
        if (check())
        {
            AuthPojo pojo = new AuthPojo();
            pojo.setRealname(edName.getText().toString());
            pojo.setIdCardNumber(edId.getText().toString());
            // The request carries the cached token, the userId and the value that
            // UUIDUtils.getUUID derives from vCode. The result arrives later in the CallBack
            // below.
            factory.verify(token, UUIDUtils.getUUID(vCode), userId, pojo, new CallBack<ResponsePojo>(this) 
                {
                    @Override
                    public void success(ResponsePojo response) 
                    {
                        // ResponseConfig.config judges the status code. Only when it returns true
                        // is the success toast shown and the screen closed; otherwise this method
                        // does nothing more.
                        if (ResponseConfig.config(AuthSocialActivity.this,response.getStatusCode()))
                        {
                            SpecialToast.init(AuthSocialActivity.this,0,"申请认证成功",Toast.LENGTH_SHORT).show();
                            AuthSocialActivity.this.finish();
                        }
                    }

                    @Override
                    public void error(int responseCode, String errorMsg) 
                    {
                        // On error the details are printed, a toast is shown and the form stays
                        // open for another try.
                        System.out.println(responseCode);
                        System.out.println(errorMsg);
                        SpecialToast.init(AuthSocialActivity.this,2,"申请认证失败",Toast.LENGTH_SHORT).show();
                    }
                });
        }

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_auth, menu);
        return true;
    }

    /**
     * Every menu item triggers a submission, because item is never inspected; the menu comes from
     * menu_auth, inflated in onCreateOptionsMenu. The superclass result is returned once auth has
     * started its request.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        auth();
        return super.onOptionsItemSelected(item);
    }
}
