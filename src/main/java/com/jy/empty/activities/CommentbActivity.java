/*
 * Hosts a tabbed comment screen. ButterKnife fills the toolbar, title, tab and pager fields, then
 * initViews installs the toolbar as the action bar with a cancel icon that closes the screen. It
 * also gives the pager a WalletFragAdapterImpl and links the pager to the tab strip.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.adapters.WalletFragAdapterImpl;
import com.jy.empty.fragments.OnFragmentInteractionListener;

public class CommentbActivity extends BaseActivity implements OnFragmentInteractionListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.comment_tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.comment_pager_wallet)
    ViewPager pager;
    private WalletFragAdapterImpl adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentb);
        // Binding must run after setContentView and before initViews, which dereferences the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The toolbar's own title is emptied, and tv_title shows the heading instead.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_cancel);
        setSupportActionBar(toolbar);
        tv_title.setText("评论");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new WalletFragAdapterImpl(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The tabs are built from the pages of the pager's adapter and follow its selection.
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * Interaction callbacks from fragments arrive here and are ignored.
     */
    @Override
    public void onFragmentInteraction(Fragment fragment) {

    }
}
