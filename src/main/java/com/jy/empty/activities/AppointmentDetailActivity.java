/*
 * Shows one appointment order read-only: the other party's avatar and contact details, and the
 * order's duration, description, total price, time, place and note. onCreate inflates the layout,
 * binds the annotated view fields and then calls initView, which reads every displayed value from
 * the item field. item.userStatus decides whether the consumer or the producer is shown as the
 * other party. getStrTime turns the order time into readable text.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.model.OrderListItemaa;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppointmentDetailActivity extends BaseActivity 
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_avatar)
    CircleImageView iv;
    @Bind(R.id.tv_nickname)
    TextView tvNick;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_qq)
    TextView tvQQ;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.tv_appointment_time)
    TextView tvAppTime;
    @Bind(R.id.tv_appointment_address)
    TextView tvAppAddress;
    @Bind(R.id.tv_appointment_detail)
    TextView tvDetail;

    private String orderId;
    /**
     * Every value that initView shows is read from this object, so it has to be non-null before
     * initView runs.
     */
    private OrderListItemaa item;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_detail);
        // Binding has to come after setContentView, because the generated binder looks the views
        // up in the inflated layout. initView then relies on those fields being filled.
        ButterKnife.bind(this);
        initView();    
    }

    private void initView()
    {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        // The toolbar becomes the action bar with an empty title. tvTitle carries the heading, and
        // the back icon just finishes the activity.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                    finish();
                }
            });
        tvTitle.setText("订单详情");

        // When the current user is the producer, the other party is the consumer, so the
        // consumer's name, avatar and contacts are shown. Any other status shows the producer.
        // equals is called on userStatus, so that value must not be null.
        if (item.userStatus.equals(UserStatus.PRODUCER.getState()))
        {
            tvNick.setText(item.consumer.getNickname());
            // ImageLoader loads the avatar URL into the circular view asynchronously, so the image
            // can appear after the texts.
            ImageLoader.getInstance().displayImage(item.consumer.getAvatarUrl(),iv);
            tvWechat.setText(item.consumer.getWeixin());
            tvQQ.setText(item.consumer.getQq());
            tvTel.setText(item.consumer.getMobile());  
        }
        else
        {
            tvNick.setText(item.producer.getNickname());
            ImageLoader.getInstance().displayImage(item.producer.getAvatarUrl(),iv);
            tvWechat.setText(item.producer.getWeixin());
            tvQQ.setText(item.producer.getQq());
            tvTel.setText(item.producer.getMobile());  
        }
        
        tvTime.setText("时长:" + item.duration + "小时");
        tvType.setText(item.orderDescription);
        tvPrice.setText("总计:￥" + item.totalPrices + "元");
        // Drops the last three characters so that getStrTime gets whole seconds, e.g.
        // "1450000000123" becomes "1450000000". orderTime needs at least three characters, or
        // substring throws.
        String time = item.orderTime.substring(0,item.orderTime.length()-3);
        tvAppTime.setText("约会时间:" + getStrTime(time));
        tvAppAddress.setText("约会地点:" + item.address);
        tvDetail.setText("附言:" + item.remark);  

    }

    /**
     * Formats a timestamp given in whole seconds as date, hour and minute in the device's default
     * time zone. For example, "1450000000" is multiplied to 1450000000000 ms before it is
     * formatted. Long.valueOf throws NumberFormatException for text that is not a number.
     */
    private String getStrTime(String cc_time) 
    {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // cc_time is in seconds
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }
}
