/*
 * Booking screen for one skill of one provider. It shows the skill name and unit price passed in
 * the Intent and loads the provider's weekly plan into a grid of check boxes with status labels.
 * It also collects a start time from a wheel, a duration of 1 to 3 units and an address from a map
 * screen. A booking click first runs check, then opens a pay dialog; choosing Alipay or WeChat
 * there calls createOrder, whose server charge is passed to Pingpp. Both the map screen and Pingpp
 * report back through onActivityResult, which fills the location fields or reacts to the payment
 * outcome.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.constant.Channel;
import com.jy.empty.model.CommodityPojo;
import com.jy.empty.model.Info2GetTimeData;
import com.jy.empty.model.Info2GetTimePojo;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.DateUtil;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.BasePopView;
import com.jy.empty.weidget.CustomDialog;
import com.jy.empty.weidget.PayDialog;
import com.jy.empty.weidget.WheelPop;
import com.pingplusplus.android.Pingpp;

import java.util.List;

/**
 * Several callbacks share this activity's state. The +/− buttons change duration and allPrice, the
 * time wheel sets startTime, and the map result sets the location fields; createOrder reads all of
 * them.
 */
public class AppointmentEditActivity extends BaseActivity {

    private CustomDialog customDialog;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.btn_appoint_skill)
    Button btnSkill;

    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;

    @Bind(R.id.tv_appoint_time_start)
    TextView tvTimeStart;

    @Bind(R.id.ed_message)
    EditText edMessage;

    @Bind(R.id.tv_appoint_time_address)
    TextView tvAddress;

    /**
     * The check boxes form a 7×3 grid: rows run from Monday to the seventh day, and columns a, b
     * and c stand for plan time slots 1, 2 and 3. getplantime only ever sets them checked.
     */
    @Bind(R.id.appointment_monday_boxa)
    CheckBox appointment_monday_boxa;
    @Bind(R.id.appointment_monday_boxb)
    CheckBox appointment_monday_boxb;
    @Bind(R.id.appointment_monday_boxc)
    CheckBox appointment_monday_boxc;

    @Bind(R.id.appointment_tuesday_boxa)
    CheckBox appointment_tuesday_boxa;
    @Bind(R.id.appointment_tuesday_boxb)
    CheckBox appointment_tuesday_boxb;
    @Bind(R.id.appointment_tuesday_boxc)
    CheckBox appointment_tuesday_boxc;

    @Bind(R.id.appointment_wednesday_boxa)
    CheckBox appointment_wednesday_boxa;
    @Bind(R.id.appointment_wednesday_boxb)
    CheckBox appointment_wednesday_boxb;
    @Bind(R.id.appointment_wednesday_boxc)
    CheckBox appointment_wednesday_boxc;

    @Bind(R.id.appointment_thursday_boxa)
    CheckBox appointment_thursday_boxa;
    @Bind(R.id.appointment_thursday_boxb)
    CheckBox appointment_thursday_boxb;
    @Bind(R.id.appointment_thursday_boxc)
    CheckBox appointment_thursday_boxc;

    @Bind(R.id.appointment_friday_boxa)
    CheckBox appointment_friday_boxa;
    @Bind(R.id.appointment_friday_boxb)
    CheckBox appointment_friday_boxb;
    @Bind(R.id.appointment_friday_boxc)
    CheckBox appointment_friday_boxc;

    @Bind(R.id.appointment_saturday_boxa)
    CheckBox appointment_saturday_boxa;
    @Bind(R.id.appointment_saturday_boxb)
    CheckBox appointment_saturday_boxb;
    @Bind(R.id.appointment_saturday_boxc)
    CheckBox appointment_saturday_boxc;

    @Bind(R.id.appointment_weekend_boxa)
    CheckBox appointment_weekend_boxa;
    @Bind(R.id.appointment_weekend_boxb)
    CheckBox appointment_weekend_boxb;
    @Bind(R.id.appointment_weekend_boxc)
    CheckBox appointment_weekend_boxc;

    /**
     * The 21 status labels are not bound and are looked up in initView. In letter order they
     * follow the grid row by row: a–c belong to Monday slots 1–3, d–f to Tuesday, and so on up to
     * s–u for the seventh day.
     */
    private TextView time_status_texta;
    private TextView time_status_textb;
    private TextView time_status_textc;
    private TextView time_status_textd;
    private TextView time_status_texte;
    private TextView time_status_textf;
    private TextView time_status_textg;
    private TextView time_status_texth;
    private TextView time_status_texti;
    private TextView time_status_textj;
    private TextView time_status_textk;
    private TextView time_status_textl;
    private TextView time_status_textm;
    private TextView time_status_textn;
    private TextView time_status_texto;
    private TextView time_status_textp;
    private TextView time_status_textq;
    private TextView time_status_textr;
    private TextView time_status_texts;
    private TextView time_status_textt;
    private TextView time_status_textu;
    @Bind(R.id.btnDecrease)
    Button btnDecrease;

    /**
     * Shows the current duration count written by the +/− buttons.
     */
    @Bind(R.id.etAmount)
    TextView etAmount;

    @Bind(R.id.btnIncrease)
    Button btnIncrease;

    /**
     * These session values are copied from AppEmpty once in onCreate. The token and a UUID derived
     * from vCode go with both server requests.
     */
    private int userId;

    private String token;

    private String vCode;

    /**
     * Sent with the order; read from the Intent's long extra, which defaults to 0 when it is
     * absent.
     */
    private long commodityId;

    private String skillName;

    /**
     * Unit price from the Intent or saved state. Field initialisers run before onCreate, so
     * allPrice below starts as 0.0 and only becomes price × duration after a +/− click. startTime
     * likewise stays 0 until a time is picked, and check() reads 0 as no time chosen.
     */
    private double price;
    //所有的钱
    private double allPrice = price;
    //订单时间
    private long startTime;

    //selected time
    private WheelPop wheelPop;

    //时间计划列表
    private List<Info2GetTimeData> list;

    //购买时长，默认1单位
    private int duration = 1;

    /**
     * Rebuilt on every booking click. Its two listeners use this field to dismiss the dialog,
     * which works because the field is assigned before show() is called.
     */
    private PayDialog payDialog;

    /**
     * Set in onCreate before initView, because initView starts getplantime, which calls through
     * this factory.
     */
    private RequestFactory factory;

    //经纬度,省市区街道
    private double latitude;
    /**
     * These location fields and latitude stay at 0 or null until the map screen returns a result,
     * and check() refuses to order while address is empty.
     */
    private double longitude;
    private String address;
    private String city;
    private String province;
    private String district;
    /**
     * Provider id parsed from the Intent's string extra "id". It is used for the plan request and
     * passed to AppointmentActivity under the key "userId".
     */
    private int id;
    private String remark;//备注

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_edit);
        factory = RequestFactory.getInstance(this);
        // Binding has to come before initView, which writes into bound views straight away.
        ButterKnife.bind(this);
        commodityId = getIntent().getLongExtra("commodityId", 0);
        skillName = getIntent().getStringExtra("skillName");
        price = getIntent().getDoubleExtra("price", 0);
        // Requires an "id" extra holding a decimal integer; Integer.valueOf throws
        // NumberFormatException when the extra is missing or not numeric.
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        // After recreation, the saved values replace the three Intent values read above. id is not
        // saved and is read from the Intent again.
        if (savedInstanceState != null) {
            commodityId = savedInstanceState.getLong("commodityId", 0);
            skillName = savedInstanceState.getString("skillName");
            price = savedInstanceState.getDouble("price", 0);
        }
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
    }

    private void initView() {
        // The toolbar's own title is blanked because tvTitle carries the visible heading.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("预约");
        btnSkill.setText(skillName);
        // Shows the unit price, which equals the total for the default duration of 1.
        tvAllPrice.setText(price + "元");

        time_status_texta = findViewById(R.id.time_status_texta);
        time_status_textb = findViewById(R.id.time_status_textb);
        time_status_textc = findViewById(R.id.time_status_textc);
        time_status_textd = findViewById(R.id.time_status_textd);
        time_status_texte = findViewById(R.id.time_status_texte);
        time_status_textf = findViewById(R.id.time_status_textf);
        time_status_textg = findViewById(R.id.time_status_textg);
        time_status_texth = findViewById(R.id.time_status_texth);
        time_status_texti = findViewById(R.id.time_status_texti);
        time_status_textj = findViewById(R.id.time_status_textj);
        time_status_textk = findViewById(R.id.time_status_textk);
        time_status_textl = findViewById(R.id.time_status_textl);
        time_status_textm = findViewById(R.id.time_status_textm);
        time_status_textn = findViewById(R.id.time_status_textn);
        time_status_texto = findViewById(R.id.time_status_texto);
        time_status_textp = findViewById(R.id.time_status_textp);
        time_status_textq = findViewById(R.id.time_status_textq);
        time_status_textr = findViewById(R.id.time_status_textr);
        time_status_texts = findViewById(R.id.time_status_texts);
        time_status_textt = findViewById(R.id.time_status_textt);
        time_status_textu = findViewById(R.id.time_status_textu);

        // Called last, after the label lookups above, because the plan response writes into those
        // labels.
        getplantime();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these three values are saved. Duration, startTime and the chosen address are not,
        // so they go back to their defaults when the activity is recreated.
        outState.putString("skillName", skillName);
        outState.putLong("commodityId", commodityId);
        outState.putDouble("price", price);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Repeats the reads done in onCreate and refreshes the skill button; the price label set
        // in initView is not rewritten here.
        commodityId = savedInstanceState.getLong("commodityId", 0);
        skillName = savedInstanceState.getString("skillName");
        price = savedInstanceState.getDouble("price", 0);
        btnSkill.setText(skillName);
    }

    /**
     * All six clickable views reach this one handler, and the switch picks the action from the
     * clicked view's id.
     */
    @OnClick({R.id.btn_appoint_skill, R.id.btn_appoint_time_start, R.id.btnDecrease, R.id.btnIncrease, R.id.btn_appoint_time_address, R.id.btn_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_appointment: {
                //产生订单
                if (!check()) {
                    // check() has already shown its own toast, so returning here is enough to keep
                    // the dialog from opening.
                    return;
                }
                payDialog = new PayDialog.Builder(AppointmentEditActivity.this)
                        .setClickListener(new PayDialog.PayClickListener() {
                            @Override
                            public void onZhifubaoClick() {
                                //支付宝支付
                                createOrder(Channel.ALIPAY.getChannel());
                                // createOrder only starts the request, so the dialog closes at
                                // once; the result arrives later through the callback and Pingpp.
                                payDialog.dismiss();
                            }

                            @Override
                            public void onWeChatClick() {
                                //微信支付
                                createOrder(Channel.WX.getChannel());
                                payDialog.dismiss();
                            }
                        })
                        .create();
                payDialog.show();

                break;
            }
            case R.id.btn_appoint_skill: {
                // Opens AppointmentActivity for the same provider, passing id under the key
                // userId.
                Intent intent = new Intent(this, AppointmentActivity.class).putExtra("userId", id);
                startActivity(intent);
                break;
            }
            case R.id.btn_appoint_time_start: {
                // A new wheel is built on each click from DateUtil's day and time lists, so the
                // wheel does not keep an earlier selection.
                wheelPop = new WheelPop(this, DateUtil.getInstance().getDays(), DateUtil.getInstance().getTimes());
                wheelPop.setOnPopClickListener(new BasePopView.OnPopClickListener() {
                    @Override
                    public void popClick(int position) {
                        // Only position 0 copies the wheel's choice into the label and into
                        // startTime; any other position leaves both unchanged.
                        if (position == 0) {
                            tvTimeStart.setText(wheelPop.getSelectedTimeStr());
                            startTime = wheelPop.getSelectedTime();
                        }
                    }
                });
                wheelPop.show();
                break;
            }
            case R.id.btnDecrease: {
                //加减时长
                if (duration > 1) {
                    // Duration stays within 1 to 3. With price 50.0 and duration 2, a decrease
                    // gives duration 1, allPrice 50.0 and the label "50.0元"; at duration 1 the
                    // click does nothing.
                    duration--;
                    etAmount.setText("" + duration);
                    allPrice = price * duration;
                    tvAllPrice.setText(allPrice + "元");
                }
                break;
            }
            case R.id.btnIncrease: {
                //加减时长
                if (duration < 3) {
                    // The upper bound is 3. With price 50.0, going from 2 to 3 gives allPrice
                    // 150.0 and the label "150.0元"; at 3 the click does nothing.
                    duration++;
                    etAmount.setText("" + duration);
                    allPrice = price * duration;
                    tvAllPrice.setText(allPrice + "元");
                }
                break;
            }
            case R.id.btn_appoint_time_address: {
                Intent intent = new Intent(this, MapActivity2.class);
                // Request code 100 is matched in onActivityResult, which accepts the map result
                // only when the result code is 101.
                startActivityForResult(intent, 100);
                break;
            }
        }
    }


    /**
     * 加载预约时间
     */
    private void getplantime() {

        // Fetches the plan for provider id, sending the session token and a UUID derived from
        // vCode.
        factory.getplantime(token, UUIDUtils.getUUID(vCode), id, new CallBack<Info2GetTimePojo>(this) {
            @Override
            public void success(Info2GetTimePojo info2GetTimePojo) {
                // Only status 0 with a non-null list changes the grid. Any other status, like the
                // empty error handler below, leaves the boxes unchecked and the labels as laid
                // out.
                if (info2GetTimePojo.getStatusCode() == 0) {
                    if (info2GetTimePojo.getUserPlanlist() != null) {
                        // Boxes are only ever set checked here, never cleared, so the grid shows
                        // every slot that appears anywhere in the list.
                        list = info2GetTimePojo.getUserPlanlist();
                        // Each entry's week (1–7) picks the row and its time (1–3) picks the
                        // column; other values are skipped. For example, week 3, time 2 and
                        // planState 1 checks appointment_wednesday_boxb and shows
                        // time_status_texth.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getWeek() == 1) {
                                if (list.get(i).getTime() == 1) {
                                    appointment_monday_boxa.setChecked(true);
                                    // planState 1 shows the slot's status label; any other value
                                    // hides it.
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_texta.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_texta.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_monday_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textb.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textb.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_monday_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textc.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textc.setVisibility(View.GONE);
                                    }
                                }
                            } else if (list.get(i).getWeek() == 2) {
                                if (list.get(i).getTime() == 1) {
                                    appointment_tuesday_boxa.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textd.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textd.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_tuesday_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_texte.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_texte.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_tuesday_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textf.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textf.setVisibility(View.GONE);
                                    }
                                }
                            } else if (list.get(i).getWeek() == 3) {
                                if (list.get(i).getTime() == 1) {
                                    appointment_wednesday_boxa.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textg.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textg.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_wednesday_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_texth.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_texth.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_wednesday_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_texti.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_texti.setVisibility(View.GONE);
                                    }
                                }
                            } else if (list.get(i).getWeek() == 4) {
                                if (list.get(i).getTime() == 1) {
                                    appointment_thursday_boxa.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textj.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textj.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_thursday_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textk.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textk.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_thursday_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textl.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textl.setVisibility(View.GONE);
                                    }
                                }
                            } else if (list.get(i).getWeek() == 5) {
                                if (list.get(i).getTime() == 1) {
                                    appointment_friday_boxa.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textm.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textm.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_friday_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textn.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textn.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_friday_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_texto.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_texto.setVisibility(View.GONE);
                                    }
                                }
                            } else if (list.get(i).getWeek() == 6) {
                                if (list.get(i).getTime() == 1) {
                                    appointment_saturday_boxa.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textp.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textp.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_saturday_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textq.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textq.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_saturday_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textr.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textr.setVisibility(View.GONE);
                                    }
                                }
                            } else if (list.get(i).getWeek() == 7) {
                                // Week 7 maps to the weekend row and to labels s, t and u.
                                if (list.get(i).getTime() == 1) {
                                    appointment_weekend_boxa.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_texts.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_texts.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 2) {
                                    appointment_weekend_boxb.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textt.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textt.setVisibility(View.GONE);
                                    }
                                } else if (list.get(i).getTime() == 3) {
                                    appointment_weekend_boxc.setChecked(true);
                                    if (list.get(i).getPlanState() == 1) {
                                        time_status_textu.setVisibility(View.VISIBLE);
                                    } else {
                                        time_status_textu.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored, so the grid keeps its layout defaults.
            @Override
            public void error(int code, String error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen reports with request code 100 and result code 101. A null Intent is
        // ignored, and the location fields keep their previous values.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                city = data.getStringExtra("city");
                address = data.getStringExtra("address");
                province = data.getStringExtra("province");
                district = data.getStringExtra("district");
                // The address label joins district and street address with no separator.
                tvAddress.setText(district + address);
            }
        }
        // Results of Pingpp.createPayment arrive with Pingpp.REQUEST_CODE_PAYMENT, and only
        // RESULT_OK is processed.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            // pay_result is matched against success, fail, cancel and invalid; invalid and any
            // other text produce no toast.
            String result = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(result)) {
                if (result.equals("success")) {
                    SpecialToast.init(AppointmentEditActivity.this,0,"支付成功", Toast.LENGTH_SHORT).show();
                    // On success the user goes to MainActivity with position 1. This activity is
                    // not finished, so it stays on the back stack.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                } else if (result.equals("fail")) {
                    SpecialToast.init(AppointmentEditActivity.this,1,"支付失败", Toast.LENGTH_SHORT).show();
                } else if (result.equals("cancel")) {
                    SpecialToast.init(AppointmentEditActivity.this,2,"支付已取消", Toast.LENGTH_SHORT).show();
                } else if (result.equals("invalid")) {
                }
            }
            // Both messages are logged for every processed payment result, including success.
            String errorMsg = data.getExtras().getString("error_msg");
            String extraMsg = data.getExtras().getString("extra_msg");
            Log.e("info pay err", "" + errorMsg);
            Log.e("info pay ext", "" + extraMsg);
        }
    }

    /**
     * create order
     */
    private void createOrder(String channel) {
        // Packs the state gathered on this screen into the order request. The message box text
        // goes in as the remark, and duration is the +/− count.
        CommodityPojo pojo = new CommodityPojo();
        pojo.setUserId(userId);
        pojo.setChannel(channel);
        pojo.setCommodityId(commodityId);
        pojo.setDuration(duration);
        pojo.setOrderTime(startTime);
        pojo.setRemark(edMessage.getText().toString());
        pojo.setAddress(address);
        pojo.setCityName(city);
        pojo.setProvinceName(province);
        pojo.setDistrictsName(district);
        pojo.setLatitude(latitude);
        pojo.setLongitude(longitude);
        System.out.println(pojo.toString());
        Log.e("result","5555"+userId);
        // Sends the same token and UUID pair as getplantime.
        factory.createOrder(token,UUIDUtils.getUUID(vCode), pojo, new CallBack<ResponsePayCharge>(this) {
            @Override
            public void success(ResponsePayCharge responsePayCharge) {
                // ResponseConfig.config decides from the status code whether to go on. Only then
                // is the returned charge handed to Pingpp, whose outcome comes back through
                // onActivityResult.
                if (ResponseConfig.config(AppointmentEditActivity.this, responsePayCharge.getStatusCode())) {
                    Pingpp.createPayment(AppointmentEditActivity.this, responsePayCharge.getCharge());
                }
            }

            @Override
            public void error(int code, String error) {
                // Errors are only printed; no toast or retry follows.
                System.out.println("app edit " + code);
                System.out.println("app edit " + error);
            }
        });
    }

    /**
     * check need info
     */
    private boolean check(){
        // The checks run in order and stop at the first gap. With neither time nor address chosen,
        // only the time toast appears and false is returned. TextUtils.isEmpty treats both a null
        // address (no map result yet) and an empty one as missing.
        boolean flag = false;
        if (startTime == 0){
            SpecialToast.init(AppointmentEditActivity.this,2,"请选择时间", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(address)){
            SpecialToast.init(AppointmentEditActivity.this,2,"请选择约会地点", Toast.LENGTH_SHORT).show();
        }else{
            flag = true;
        }
        return flag;
    }
}
