/*
 * Entry screen for identity verification, with two routes. The student button opens
 * AuthStudentActivity, and a clickable line of text opens AuthSocialActivity. onCreate inflates
 * the layout and binds the views, then initView sets up the toolbar and builds the link.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.R;

public class AuthActivity extends BaseActivity
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_social)
    TextView tvSocial;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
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

        tvTitle.setText("身份认证");
        // The span runs from 0 to the string's length, so a tap anywhere on the text opens the
        // social screen. updateDrawState draws it grey and underlined instead of in the default
        // link colour.
        SpannableString ss = new SpannableString("不是学生?点击进行社会认证");
        ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget)
                        {
                            startActivity(new Intent(AuthActivity.this,AuthSocialActivity.class));
                        }
                        
                        @Override
                        public void updateDrawState(TextPaint ds)
                        {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#666666"));
                            ds.setUnderlineText(true);
                        }
                    }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSocial.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the link would do nothing.
        tvSocial.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /**
     * The generated binder attaches this method to btn_auth_stu. finish is not called, so this
     * screen stays beneath the student screen.
     */
    @OnClick(R.id.btn_auth_stu)
    public void onClick()
    {
        startActivity(new Intent(this,AuthStudentActivity.class));
    }
}
