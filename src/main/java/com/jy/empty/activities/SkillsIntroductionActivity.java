/*
 * Gathers one skill's details and either forwards them to a follow-up screen or submits them in
 * two chained requests, puttime then updateskill, opening MainActivity when both succeed. Photo
 * slots share currentImg and imageView: a tap sets them, the camera or gallery result passes
 * through a square crop returned under request code 130, and the cropped file is uploaded with a
 * listener tied to the slot it started from. The unit spinner sets unit and day. unit gates every
 * grid tap and the next button, and day decides whether the three boxes of a day move together.
 */
package com.jy.empty.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.media.MediaService;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.PlanGetTimeClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.UpdateSkillPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Screen for adding one skill: a price, a unit, up to three photos and a weekly time grid. Seven
 * days each have three check boxes, a to c. At the "next" button, skills that PersonalityLabelActivity
 * has rows for are handed on to it, the other skills in the fixed name list to SkillPictureActivity;
 * every other skill is submitted from here.
 */
public class SkillsIntroductionActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.add_skill_next)
    TextView add_skill_next;
    @Bind(R.id.addskill_monday_boxa)
    CheckBox addskill_monday_boxa;
    @Bind(R.id.addskill_monday_boxb)
    CheckBox addskill_monday_boxb;
    @Bind(R.id.addskill_monday_boxc)
    CheckBox addskill_monday_boxc;
    @Bind(R.id.addskill_tuesday_boxa)
    CheckBox addskill_tuesday_boxa;
    @Bind(R.id.addskill_tuesday_boxb)
    CheckBox addskill_tuesday_boxb;
    @Bind(R.id.addskill_tuesday_boxc)
    CheckBox addskill_tuesday_boxc;
    @Bind(R.id.addskill_wednesday_boxa)
    CheckBox addskill_wednesday_boxa;
    @Bind(R.id.addskill_wednesday_boxb)
    CheckBox addskill_wednesday_boxb;
    @Bind(R.id.addskill_wednesday_boxc)
    CheckBox addskill_wednesday_boxc;
    @Bind(R.id.addskill_thursday_boxa)
    CheckBox addskill_thursday_boxa;
    @Bind(R.id.addskill_thursday_boxb)
    CheckBox addskill_thursday_boxb;
    @Bind(R.id.addskill_thursday_boxc)
    CheckBox addskill_thursday_boxc;
    @Bind(R.id.addskill_friday_boxa)
    CheckBox addskill_friday_boxa;
    @Bind(R.id.addskill_friday_boxb)
    CheckBox addskill_friday_boxb;
    @Bind(R.id.addskill_friday_boxc)
    CheckBox addskill_friday_boxc;
    @Bind(R.id.addskill_saturday_boxa)
    CheckBox addskill_saturday_boxa;
    @Bind(R.id.addskill_saturday_boxb)
    CheckBox addskill_saturday_boxb;
    @Bind(R.id.addskill_saturday_boxc)
    CheckBox addskill_saturday_boxc;
    @Bind(R.id.addskill_weekend_boxa)
    CheckBox addskill_weekend_boxa;
    @Bind(R.id.addskill_weekend_boxb)
    CheckBox addskill_weekend_boxb;
    @Bind(R.id.addskill_weekend_boxc)
    CheckBox addskill_weekend_boxc;
    @Bind(R.id.addskill_spinner)
    Spinner addskill_spinner;
    @Bind(R.id.addskill_skillname)
    TextView addskill_skillname;
    @Bind(R.id.skill_introduction_price)
    EditText skill_introduction_price;
    @Bind(R.id.addskill_describe)
    EditText addskill_describe;
    /**
     * The three photo slots are not bound by ButterKnife; initView looks them up with
     * findViewById, so they are null until it has run.
     */
    private ImageView add_skill_imga;//图片1
    private ImageView add_skill_imgb;//图片2
    private ImageView add_skill_imgc;//图片3

    /**
     * Uri of the picture in hand: the camera output file, the picked gallery item, or the crop
     * output file, reassigned as the flow advances. It is saved with the instance state so a
     * result can still find its file after the activity is recreated.
     */
    private Uri imageUri;
    /**
     * Photo slot, 1 to 3, that the next picture belongs to. onCreate maps 2 and 3 to the second
     * and third views and any other value to the first.
     */
    private int currentImg = 1;
    /**
     * Shared upload callbacks built by initUpload; each upload wraps them through slotListener.
     */
    private UploadListener listener;
    /**
     * URL of the most recently completed upload, whichever slot it was for.
     */
    private String imgUrl;

    private RequestFactory factory;
    /**
     * vCode, token and userId come from AppEmpty.instance in onCreate. Each request sends the
     * token, a UUID derived from vCode by UUIDUtils, and the user id.
     */
    private String vCode;
    private String token;
    private int userId;
    /**
     * Skill name from the "skill" extra. It is shown in addskill_skillname and sent as the skill
     * name by updateskill.
     */
    private String skill;
    /**
     * Time codes for the seven day rows, week7 filled from the weekend boxes. getweek rebuilds all
     * seven before each submit or hand-off.
     */
    private String week1 = "";
    private String week2 = "";
    private String week3 = "";
    private String week4 = "";
    private String week5 = "";
    private String week6 = "";
    private String week7 = "";
    /**
     * Uploaded photo URLs per slot. They stay null until an upload for that slot completes, and
     * null is passed on as is in the bundle and in the update.
     */
    private String img1;

    private String img2;
    private String img3;
    /**
     * Parsed from the "skillid" string extra in onCreate. It goes out both as the skill id and, as
     * text, as the theme id.
     */
    private int skillid;
    /**
     * Text of the selected spinner item. Only onItemSelected sets it, and isUnit compares it with
     * the one entry it rejects.
     */
    private String unit;
    /**
     * True only while the spinner item at position 1 is selected. In that state a tap on any box
     * of a day sets all three boxes of that day alike.
     */
    private boolean day = true;
    /**
     * Request code for the camera permission, value 1. onRequestPermissionsResult opens the
     * picture dialog only for this code.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 0x001;

    /**
     * Set by the crop wrappers before the camera or gallery opens. onActivityResult then sends the
     * picture to the cropper and clears the flag; when it is false the picture is shown directly
     * instead.
     */
    private boolean isCrop;
    private ImageView imageView;
    /**
     * Progress dialog, created only when the skill is submitted from this screen. The puttime and
     * updateskill callbacks dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Bitmap last decoded by setImageView. It is recycled before a new one replaces it, so it must
     * not be handed to any other view.
     */
    private Bitmap imageSelect;
    private static final String TAG = "info edit";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills_introduction);
        AppEmpty.instance.addActivity(this);
        // One RequestFactory serves both submit requests, puttime and updateskill.
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        skill = intent.getStringExtra("skill");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a number,
        // so callers must send skillid as a decimal string, e.g. "12".
        skillid = Integer.parseInt(intent.getStringExtra("skillid"));
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();

        // Restores the photo-flow state written by onSaveInstanceState, so a camera or crop result
        // arriving after recreation still finds imageUri, the slot and the crop flag.
        if (savedInstanceState != null) {
            System.out.println("saved instance != null");
            imageSelect = (Bitmap) savedInstanceState.getParcelable("BitmapData");
            imageUri = savedInstanceState.getParcelable("imageUri");
            currentImg = savedInstanceState.getInt("currentImage");
            isCrop = savedInstanceState.getBoolean("isCrop");
        }
        initView();
        // Must run after initView, which assigns the three slot views. With a restored currentImg
        // of 3, the next result goes to add_skill_imgc.
        imageView = currentImg == 2 ? add_skill_imgb : currentImg == 3 ? add_skill_imgc : add_skill_imga;
        // The shared listener is built once here; every later upload wraps it through
        // slotListener.
        initUpload();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three values that onCreate reads back. The camera app may run long enough for
        // this activity to be destroyed, and without imageUri the 110 result branch would be
        // skipped.
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("currentImage", currentImg);
        outState.putBoolean("isCrop", isCrop);
    }

    private void initView() {
        // Limits the price to two decimals; see lengthFilter.
        skill_introduction_price.setFilters(new InputFilter[]{lengthFilter});
        // The toolbar's own title is cleared so that only tvTitle shows the screen title; the
        // navigation icon closes the screen.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("添加技能");
        addskill_skillname.setText(skill);
        //生成一个下拉框适配器
        final String[] mItems = this.getResources().getStringArray(R.array.unit);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.addskill_mespinner, mItems);
        //生成下拉样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //为下拉列表加入适配器
        addskill_spinner.setAdapter(adapter);
        //添加选择监听
        addskill_spinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        // Changing the unit clears all 21 boxes, so a grid picked under one
                        // linking mode never carries over to the other.
                        addskill_monday_boxa.setChecked(false);
                        addskill_monday_boxb.setChecked(false);
                        addskill_monday_boxc.setChecked(false);
                        addskill_tuesday_boxa.setChecked(false);
                        addskill_tuesday_boxb.setChecked(false);
                        addskill_tuesday_boxc.setChecked(false);
                        addskill_wednesday_boxa.setChecked(false);
                        addskill_wednesday_boxb.setChecked(false);
                        addskill_wednesday_boxc.setChecked(false);
                        addskill_thursday_boxa.setChecked(false);
                        addskill_thursday_boxb.setChecked(false);
                        addskill_thursday_boxc.setChecked(false);
                        addskill_friday_boxa.setChecked(false);
                        addskill_friday_boxb.setChecked(false);
                        addskill_friday_boxc.setChecked(false);
                        addskill_saturday_boxa.setChecked(false);
                        addskill_saturday_boxb.setChecked(false);
                        addskill_saturday_boxc.setChecked(false);
                        addskill_weekend_boxa.setChecked(false);
                        addskill_weekend_boxb.setChecked(false);
                        addskill_weekend_boxc.setChecked(false);
                        if (position == 1) {
                            day = true;
                        } else {
                            day = false;
                        }
                        // unit holds the item text itself; it is later sent with a leading slash,
                        // so an item X goes out as "/X".
                        unit = mItems[position];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        add_skill_imga = findViewById(R.id.add_skill_imga);
        add_skill_imgb = findViewById(R.id.add_skill_imgb);
        add_skill_imgc = findViewById(R.id.add_skill_imgc);
        add_skill_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isUnit both checks the unit and, on the rejected entry, clears the grid and
                // shows its own toast, so nothing else happens here in that case.
                if (isUnit()) {
                    // Only an empty price or the exact text "0" is refused. Input such as "0." or
                    // "0.00" passes this check and reaches Double.valueOf in updateskill.
                    if (TextUtils.isEmpty(skill_introduction_price.getText().toString()) || skill_introduction_price.getText().toString().equals("0")) {
                        Toast.makeText(SkillsIntroductionActivity.this, "价格不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // The week strings are rebuilt here because the bundle carries them;
                        // puttime rebuilds them again on its own path.
                        getweek();
                        // These skill names go on with all data in the bundle, and nothing is sent
                        // from here: those with attribute rows to PersonalityLabelActivity, the
                        // others to SkillPictureActivity. Any other name is submitted at once
                        // through puttime and updateskill.
                        String name = addskill_skillname.getText().toString();
                        // 模特 and 礼仪 are also in the longer list below, but labelled alone picks
                        // the target class, so they go to PersonalityLabelActivity.
                        boolean labelled = name.equals("唱歌") || name.equals("礼仪") || name.equals("模特") || name.equals("舞蹈") || name.equals("主持人");
                        if (labelled || addskill_skillname.getText().toString().equals("导演") ||
                                addskill_skillname.getText().toString().equals("钢琴") ||
                                addskill_skillname.getText().toString().equals("古筝") ||
                                addskill_skillname.getText().toString().equals("大提琴") ||
                                addskill_skillname.getText().toString().equals("小提琴") ||
                                addskill_skillname.getText().toString().equals("吉他") ||
                                addskill_skillname.getText().toString().equals("模特") ||
                                addskill_skillname.getText().toString().equals("礼仪") ||
                                addskill_skillname.getText().toString().equals("摄影师") ||
                                addskill_skillname.getText().toString().equals("演员")) {

                            // Every value is sent as a string: the unit with its leading slash,
                            // the id as text (skillid 12 becomes "12"), and photo URLs that may be
                            // null for slots without a finished upload.
                            Bundle b = new Bundle();
                            b.putString("skillname", addskill_skillname.getText().toString());
                            b.putString("skillprice", skill_introduction_price.getText().toString() + "");
                            b.putString("skilldescribe", addskill_describe.getText().toString() + "");
                            b.putString("unit", "/" + unit);
                            b.putString("skillid", "" + skillid);
                            b.putString("imgUrl1", img1);
                            b.putString("imgUrl2", img2);
                            b.putString("imgUrl3", img3);
                            b.putString("week1", week1);
                            b.putString("week2", week2);
                            b.putString("week3", week3);
                            b.putString("week4", week4);
                            b.putString("week5", week5);
                            b.putString("week6", week6);
                            b.putString("week7", week7);
                            Intent intent = new Intent(SkillsIntroductionActivity.this, labelled ? PersonalityLabelActivity.class : SkillPictureActivity.class);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            // The dialog closes on back but not on an outside touch. It is shown
                            // before puttime so that both chained requests run under it.
                            dialog = new ProgressDialog(SkillsIntroductionActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
                            dialog.setMessage("正在添加，请稍后...");
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(true);
                            dialog.show();
                            puttime();
                        }
                    }
                }
            }
        });

        //上传图片
        add_skill_imga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot and view are set before the permission check, so if permission must be
                // asked first, the dialog later opened by onRequestPermissionsResult still fills
                // this slot.
                imageView = add_skill_imga;
                currentImg = 1;
                if (isPhone()) {
                    showPicDialog();
                }
            }
        });
        add_skill_imgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView = add_skill_imgb;
                currentImg = 2;
                if (isPhone()) {
                    showPicDialog();
                }

            }
        });
        add_skill_imgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView = add_skill_imgc;
                currentImg = 3;
                if (isPhone()) {
                    showPicDialog();
                }

            }

        });
        // All 21 boxes share onClick, which links the three boxes of a day while day is true.
        addskill_monday_boxa.setOnClickListener(this);
        addskill_monday_boxb.setOnClickListener(this);
        addskill_monday_boxc.setOnClickListener(this);
        addskill_tuesday_boxa.setOnClickListener(this);
        addskill_tuesday_boxb.setOnClickListener(this);
        addskill_tuesday_boxc.setOnClickListener(this);
        addskill_wednesday_boxa.setOnClickListener(this);
        addskill_wednesday_boxb.setOnClickListener(this);
        addskill_wednesday_boxc.setOnClickListener(this);
        addskill_thursday_boxa.setOnClickListener(this);
        addskill_thursday_boxb.setOnClickListener(this);
        addskill_thursday_boxc.setOnClickListener(this);
        addskill_friday_boxa.setOnClickListener(this);
        addskill_friday_boxb.setOnClickListener(this);
        addskill_friday_boxc.setOnClickListener(this);
        addskill_saturday_boxa.setOnClickListener(this);
        addskill_saturday_boxb.setOnClickListener(this);
        addskill_saturday_boxc.setOnClickListener(this);
        addskill_weekend_boxa.setOnClickListener(this);
        addskill_weekend_boxb.setOnClickListener(this);
        addskill_weekend_boxc.setOnClickListener(this);
    }

    private void initUpload() {
        listener = new UploadListener() {
            @Override
            public void onUploading(UploadTask uploadTask) {
            }

            @Override
            public void onUploadFailed(UploadTask uploadTask, FailReason failReason) {
                // A failure only logs and toasts. The slot keeps the default image set after the
                // crop, and its img field stays as it was.
                Log.e(TAG, "upload failed");
                Log.e(TAG, "reason : " + failReason.toString());
                SpecialToast.init(SkillsIntroductionActivity.this, 2, "照片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUploadComplete(UploadTask uploadTask) {
                SpecialToast.init(SkillsIntroductionActivity.this, 0, "照片上传成功", Toast.LENGTH_SHORT).show();
                // The URL read from the finished task is what gets stored per slot; ImageLoader
                // loads it into whichever view slotListener has put in imageView.
                imgUrl = uploadTask.getResult().url;
                ImageLoader.getInstance().displayImage(imgUrl, imageView);
                // Each upload runs through slotListener, which sets currentImg and imageView to the
                // slot the upload started from while this runs. Slot 2 stores the URL in img2.
                switch (currentImg) {
                    case 1:
                        img1 = imgUrl;
                        break;
                    case 2:
                        img2 = imgUrl;
                        break;
                    case 3:
                        img3 = imgUrl;
                        break;
                }
            }

            @Override
            public void onUploadCancelled(UploadTask uploadTask) {
            }
        };
    }

    //安排时间
    private void getweek() {
        // All seven are reset first because the fields outlive each call; without this, a day
        // unticked since the last run would keep its old codes.
        week1 = "";
        week2 = "";
        week3 = "";
        week4 = "";
        week5 = "";
        week6 = "";
        week7 = "";
        // Each day string lists its ticked boxes as 1, 2, 3 for a, b, c, comma separated in that
        // order. For example, a and c ticked gives "1,3", only b gives "2", and none gives "". Box
        // a can assign without a separator because the string is still empty at that point.
        if (addskill_monday_boxa.isChecked()) {
            week1 = "1";
        }
        if (addskill_monday_boxb.isChecked()) {
            if (week1.equals("")) {
                week1 = "2";
            } else {
                week1 = week1 + ",2";
            }

        }
        if (addskill_monday_boxc.isChecked()) {
            if (week1.equals("")) {
                week1 = "3";
            } else {
                week1 = week1 + ",3";
            }

        }
        if (addskill_tuesday_boxa.isChecked()) {
            week2 = "1";
        }
        if (addskill_tuesday_boxb.isChecked()) {
            if (week2.equals("")) {
                week2 = "2";
            } else {
                week2 = week2 + ",2";
            }

        }
        if (addskill_tuesday_boxc.isChecked()) {
            if (week2.equals("")) {
                week2 = "3";
            } else {
                week2 = week2 + ",3";
            }

        }
        if (addskill_wednesday_boxa.isChecked()) {
            week3 = "1";
        }
        if (addskill_wednesday_boxb.isChecked()) {
            if (week3.equals("")) {
                week3 = "2";
            } else {
                week3 = week3 + ",2";
            }

        }
        if (addskill_wednesday_boxc.isChecked()) {
            if (week3.equals("")) {
                week3 = "3";
            } else {
                week3 = week3 + ",3";
            }

        }
        if (addskill_thursday_boxa.isChecked()) {
            week4 = "1";
        }
        if (addskill_thursday_boxb.isChecked()) {
            if (week4.equals("")) {
                week4 = "2";
            } else {
                week4 = week4 + ",2";
            }

        }
        if (addskill_thursday_boxc.isChecked()) {
            if (week4.equals("")) {
                week4 = "3";
            } else {
                week4 = week4 + ",3";
            }

        }
        if (addskill_friday_boxa.isChecked()) {
            week5 = "1";
        }
        if (addskill_friday_boxb.isChecked()) {
            if (week5.equals("")) {
                week5 = "2";
            } else {
                week5 = week5 + ",2";
            }

        }
        if (addskill_friday_boxc.isChecked()) {
            if (week5.equals("")) {
                week5 = "3";
            } else {
                week5 = week5 + ",3";
            }

        }
        if (addskill_saturday_boxa.isChecked()) {
            week6 = "1";
        }
        if (addskill_saturday_boxb.isChecked()) {
            if (week6.equals("")) {
                week6 = "2";
            } else {
                week6 = week6 + ",2";
            }

        }
        if (addskill_saturday_boxc.isChecked()) {
            if (week6.equals("")) {
                week6 = "3";
            } else {
                week6 = week6 + ",3";
            }

        }
        // week7 is built from the weekend boxes, the row after Saturday.
        if (addskill_weekend_boxa.isChecked()) {
            week7 = "1";
        }

        if (addskill_weekend_boxb.isChecked()) {
            if (week7.equals("")) {
                week7 = "2";
            } else {
                week7 = week7 + ",2";
            }

        }
        if (addskill_weekend_boxc.isChecked()) {
            if (week7.equals("")) {
                week7 = "3";
            } else {
                week7 = week7 + ",3";
            }

        }
    }

    //提交安排时间
    private void puttime() {
        // Rebuilds the codes from the boxes, so the request does not depend on the caller having
        // called getweek.
        getweek();
        PlanGetTimeClass pgt = new PlanGetTimeClass();
        pgt.setWeek1(week1);
        pgt.setWeek2(week2);
        pgt.setWeek3(week3);
        pgt.setWeek4(week4);
        pgt.setWeek5(week5);
        pgt.setWeek6(week6);
        pgt.setWeek7(week7);

        factory.puttime(token, UUIDUtils.getUUID(vCode), userId, pgt,new CallBack<ResponsePojo>(this){
            @Override
            public void success(ResponsePojo responsePojo) {
                Log.e("result", "bbbbbbbbbbbb");
                // Only a status that ResponseConfig.config accepts leads on to updateskill, so the
                // skill details are not sent when saving the times is refused.
                if (ResponseConfig.config(SkillsIntroductionActivity.this, responsePojo.getStatusCode())) {
                    Log.e("result", "aaaaaaaaaaaaa");
                    updateskill();
                } else {
                    // dismiss and the toast are wrapped so that any exception from them is
                    // swallowed and the callback simply returns.
                    try {
                        dialog.dismiss();
                        Toast.makeText(SkillsIntroductionActivity.this, "添加时间失败", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                // A request error closes the dialog and asks the user to retry; updateskill is not
                // called on this path.
                Log.e("result", "cccccccccc");
                try {
                    dialog.dismiss();
                    SpecialToast.init(SkillsIntroductionActivity.this, 2, "添加失败请重试", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }
        });

    }

    //更新技能信息
    private void updateskill() {
        // Runs only after the times were accepted. The name comes from the skill extra rather than
        // the label text, which onCreate set from the same value.
        UpdateSkillPojo usp = new UpdateSkillPojo();
        usp.setSkillId(skillid);
        usp.setThemeIdStr(skillid + "");
        usp.setSkillName(skill);
        usp.setUnit("/" + unit);
        // Double.valueOf parses the filtered price: "12.5" becomes 12.5 and "0." becomes 0.0.
        usp.setUnitPrice(Double.valueOf(skill_introduction_price.getText().toString()));
        usp.setSkillContent(addskill_describe.getText().toString());
        usp.setImgUrl1(img1);
        usp.setImgUrl2(img2);
        usp.setImgUrl3(img3);
        factory.updateSkill(token, UUIDUtils.getUUID(vCode), userId, usp, new CallBack<ResponsePojo>(this){
            @Override
            public void success(ResponsePojo result) {
                // On an accepted status the dialog closes, MainActivity opens and a toast
                // confirms. On any other status only the dialog is closed here, with no message of
                // this method's own.
                if (ResponseConfig.config(SkillsIntroductionActivity.this, result.getStatusCode())) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(SkillsIntroductionActivity.this, MainActivity.class);
                    startActivity(intent);
                    SpecialToast.init(SkillsIntroductionActivity.this, 2, "操作成功", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                try {
                    dialog.dismiss();
                    SpecialToast.init(SkillsIntroductionActivity.this, 2, "添加失败请重试", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }
        });

    }

    private void showPicDialog() {
        // Both choices go through the crop wrappers, so isCrop is true when their results come
        // back.
        new CustomDialog.Builder(this)
                .setTitle("选择照片")
                .setMessage("拍照或从相册选择？")
                .setPositiveButton("拍照", ((dialog, which) -> {
                    cropPhotoFromCamera();
                    dialog.dismiss();
                }))
                .setNegativeButton("相册", ((dialog, which) -> {
                    cropPhotoFromPhotos();
                    dialog.dismiss();
                }))
                .create().show();
    }

    /**
     * 拍照获取图片并裁剪
     */
    public void cropPhotoFromCamera() {
        // Only raises the crop flag; the camera result then goes through cropImageByUri in
        // onActivityResult.
        isCrop = true;
        getPhotoFromCamera();
    }

    /**
     * 从相册选取图片并裁剪
     */
    public void cropPhotoFromPhotos() {
        isCrop = true;
        getPhotoFromPhotos();
    }

    /**
     * 拍照获取图片
     */
    public void getPhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size picture to this new, randomly named file in the public
        // DCIM folder. imageUri must keep pointing at it until the 110 result arrives, which is
        // why it is saved with the instance state.
        imageUri = Uri.fromFile(new
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), UUID.randomUUID() + ".jpg"));
        System.out.println(imageUri.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 110);
    }

    /**
     * 从图库中选取图片
     */
    public void getPhotoFromPhotos() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "选择图片"),
                100);
    }

    /**
     * 调用剪切函数
     */
    private void cropImageByUri(Uri uri, int outputX, int
            outputY, int requestCode) {
        // The extras ask the system crop activity for a 1:1 area scaled to outputX by outputY (800
        // by 800 from both callers), saved as JPEG without face detection. Both callers pass 130
        // as requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // The crop output goes to a new file in the public DCIM folder, so the source file is left
        // untouched. With "return-data" false the result arrives only through that file, which
        // is why imageUri is pointed at it and the 130 branch reads imageUri.
        imageUri = Uri.fromFile(new
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), UUID.randomUUID() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scaleUpIfNeeded", true);

        startActivityForResult(intent, requestCode);
    }

    /**
     * 设置bitmap到ImageView中
     *
     * @throws IOException
     */
    private void setImageView(Uri imageUri) throws IOException {
        // The previous bitmap is recycled before the new one is decoded; the view is then given a
        // copy scaled to its current size.
        if (imageSelect != null) {
            imageSelect.recycle();
        }
        // getBitmap decodes the whole picture through the content resolver and may throw
        // IOException, which the callers catch and print.
        imageSelect = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        if (imageSelect != null) {
            imageView.setImageBitmap(scaleImageTo(imageSelect, imageView.getWidth(), imageView.getHeight()));
        }
    }

    /**
     * 设置bitmap到ImageView中
     *
     * @throws IOException
     */
    private void setImageView(Bitmap bitmap) throws IOException {
        // Same as the Uri version, but takes a bitmap already in memory, such as the "data" extra
        // of a gallery result. A null bitmap still recycles the old one and leaves the view
        // unchanged.
        if (imageSelect != null) {
            imageSelect.recycle();
        }
        imageSelect = bitmap;
        if (imageSelect != null) {
            imageView.setImageBitmap(scaleImageTo(imageSelect, imageView.getWidth(), imageView.getHeight()));
        }
    }

    /**
     * 按比例缩放图片以填满新的长宽
     */
    public static Bitmap scaleImageTo(Bitmap org, int newWidth, int newHeight) {
        // Uses the larger of the two ratios, so the result covers the whole target and may
        // overflow one side. For example, a 1600 by 800 picture for a 400 by 400 view gives
        // max(0.25, 0.5) = 0.5, so the result is 800 by 400 and keeps the aspect ratio.
        float scale = Math.max((float) newWidth / org.getWidth(), (float) newHeight / org.getHeight());
        return scaleImage(org, scale, scale);
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleImage(Bitmap org, float scaleWidth, float scaleHeight) {
        // A null source gives null. The matrix scales both axes, and createBitmap with filter set
        // to true smooths the scaled pixels.
        if (org == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
    }

    private void uploadFile(String path) {
        // A null or empty path starts nothing and shows no message.
        if (!TextUtils.isEmpty(path)) {
            SpecialToast.init(this,2,"图片上传中，请稍候", Toast.LENGTH_SHORT).show();
            // A fresh random alias in the Images dir gives each upload its own name, even for the
            // same slot.
            String sampleName = StringUtils.getUUID();
            File file;
            file = new File(path);
            UploadOptions uploadOptions = new UploadOptions.Builder()
                    .dir("Images")
                    .aliases(sampleName).build();
            // When the SDK reports no successful init, nothing is uploaded after the toast above,
            // yet the caller still resets the slot to the default image.
            if (AlibabaSDK.isInitSucceed()) {
                // slotListener captures currentImg and imageView as they are now, so the result
                // lands in this slot even if the user taps another slot before the upload ends.
                AlibabaSDK.getService(MediaService.class).upload(file, "kongle", uploadOptions, slotListener(currentImg, imageView));
            }
        }
    }

    /**
     * Wraps the shared listener for one slot. On completion it swaps currentImg and imageView to
     * the captured slot, lets the shared handler store and show the URL, then restores them in
     * finally even if that throws. Example: an upload starts for slot 1 and the user then taps
     * slot 3; on completion img1 is set, the first view shows the picture, and currentImg is back
     * to 3 afterwards. The other callbacks pass straight through because they do not use the slot.
     */
    private UploadListener slotListener(final int slot, final ImageView slotView) {
        return new UploadListener() {
            @Override
            public void onUploading(UploadTask uploadTask) {
                listener.onUploading(uploadTask);
            }

            @Override
            public void onUploadFailed(UploadTask uploadTask, FailReason failReason) {
                listener.onUploadFailed(uploadTask, failReason);
            }

            @Override
            public void onUploadComplete(UploadTask uploadTask) {
                int tappedImg = currentImg;
                ImageView tappedView = imageView;
                currentImg = slot;
                imageView = slotView;
                try {
                    listener.onUploadComplete(uploadTask);
                } finally {
                    currentImg = tappedImg;
                    imageView = tappedView;
                }
            }

            @Override
            public void onUploadCancelled(UploadTask uploadTask) {
                listener.onUploadCancelled(uploadTask);
            }
        };
    }

    /**
     * Shows the default drawable in the current slot. onActivityResult calls it right after
     * starting an upload, and a completed upload later replaces it through ImageLoader.
     */
    private void setDefalutImageVew() {
        imageView.setImageResource(R.drawable.avatar_default);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that carry another request code, match no branch
        // below and change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result (100). imageUri is overwritten with the picked uri; the crop then points
        // it at its own output file, which the crop result (130) resolves to a path.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            imageUri = data.getData();
            System.out.println("rc = 100 image url = " + imageUri);
            if (imageUri != null) {
                if (isCrop) {//是否是裁剪了图片
                    // From API level 19 the picked uri is resolved to a file path with getPath and
                    // wrapped as a file uri before cropping; below that, the picked uri goes to
                    // the cropper as is.
                    if (Build.VERSION.SDK_INT >= 19) {
                        String path = getPath(this, imageUri);
                        System.out.println(path);
                        cropImageByUri(Uri.fromFile(new File(path)), 800, 800, 130);
                    } else {
                        cropImageByUri(imageUri, 800, 800, 130);
                    }
                    // Cleared after the crop is launched, so a later pick made without the crop
                    // wrapper is shown directly.
                    isCrop = false;
                } else {
                    try {
                        setImageView(imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without a data uri, the result may still carry a bitmap under the "data" extra.
                // That bitmap is shown without cropping or upload.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    try {
                        setImageView((Bitmap) extras.getParcelable("data"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 110
                && imageUri != null) {
            // No intent data is read for the camera because the picture was written to imageUri;
            // if imageUri was lost, the branch condition above already skipped this.
            System.out.println("rc = 110 image url = " + imageUri.toString());
            if (isCrop) {//是否是裁剪了图片
                cropImageByUri(imageUri, 800, 800, 130);
                isCrop = false;
            } else {
                try {
                    setImageView(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 130
                && imageUri != null) {
            // The picture reaches the slot only by upload: the cropped file is uploaded, and the
            // slot shows the default image until the upload completes.
            System.out.println("rc = 130 image url = " + imageUri.toString());
            System.out.println(getPath(this, imageUri));
            uploadFile(getPath(this, imageUri));
            setDefalutImageVew();
        }
    }

    @Override
    public void onClick(View v) {
        // By the time onClick runs, the tapped box has already toggled, so its isChecked is the
        // new state; with day true that state is copied to all three boxes of the same day. For
        // example, ticking Tuesday b ticks a and c too, and unticking it clears all three. isUnit
        // is evaluated first and, on the rejected unit, clears the whole grid, including the box
        // just tapped, whatever day is.
        switch (v.getId()) {
            case R.id.addskill_monday_boxa:
                if (isUnit() && day) {
                    if (addskill_monday_boxa.isChecked()) {
                        addskill_monday_boxa.setChecked(true);
                        addskill_monday_boxb.setChecked(true);
                        addskill_monday_boxc.setChecked(true);
                    } else {
                        addskill_monday_boxa.setChecked(false);
                        addskill_monday_boxb.setChecked(false);
                        addskill_monday_boxc.setChecked(false);
                    }
                }
                break;

            case R.id.addskill_monday_boxb:
                if (isUnit() && day) {
                    if (addskill_monday_boxb.isChecked()) {
                        addskill_monday_boxa.setChecked(true);
                        addskill_monday_boxb.setChecked(true);
                        addskill_monday_boxc.setChecked(true);
                    } else {
                        addskill_monday_boxa.setChecked(false);
                        addskill_monday_boxb.setChecked(false);
                        addskill_monday_boxc.setChecked(false);
                    }
                }
                break;

            case R.id.addskill_monday_boxc:
                if (isUnit() && day) {
                    if (addskill_monday_boxc.isChecked()) {
                        addskill_monday_boxa.setChecked(true);
                        addskill_monday_boxb.setChecked(true);
                        addskill_monday_boxc.setChecked(true);
                    } else {
                        addskill_monday_boxa.setChecked(false);
                        addskill_monday_boxb.setChecked(false);
                        addskill_monday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_tuesday_boxa:
                if (isUnit() && day) {
                    if (addskill_tuesday_boxa.isChecked()) {
                        addskill_tuesday_boxa.setChecked(true);
                        addskill_tuesday_boxb.setChecked(true);
                        addskill_tuesday_boxc.setChecked(true);
                    } else {
                        addskill_tuesday_boxa.setChecked(false);
                        addskill_tuesday_boxb.setChecked(false);
                        addskill_tuesday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_tuesday_boxb:
                if (isUnit() && day) {
                    if (addskill_tuesday_boxb.isChecked()) {
                        addskill_tuesday_boxa.setChecked(true);
                        addskill_tuesday_boxb.setChecked(true);
                        addskill_tuesday_boxc.setChecked(true);
                    } else {
                        addskill_tuesday_boxa.setChecked(false);
                        addskill_tuesday_boxb.setChecked(false);
                        addskill_tuesday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_tuesday_boxc:
                if (isUnit() && day) {
                    if (addskill_tuesday_boxc.isChecked()) {
                        addskill_tuesday_boxa.setChecked(true);
                        addskill_tuesday_boxb.setChecked(true);
                        addskill_tuesday_boxc.setChecked(true);
                    } else {
                        addskill_tuesday_boxa.setChecked(false);
                        addskill_tuesday_boxb.setChecked(false);
                        addskill_tuesday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_wednesday_boxa:
                if (isUnit() && day) {
                    if (addskill_wednesday_boxa.isChecked()) {
                        addskill_wednesday_boxa.setChecked(true);
                        addskill_wednesday_boxb.setChecked(true);
                        addskill_wednesday_boxc.setChecked(true);
                    } else {
                        addskill_wednesday_boxa.setChecked(false);
                        addskill_wednesday_boxb.setChecked(false);
                        addskill_wednesday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_wednesday_boxb:
                if (isUnit() && day) {
                    if (addskill_wednesday_boxb.isChecked()) {
                        addskill_wednesday_boxa.setChecked(true);
                        addskill_wednesday_boxb.setChecked(true);
                        addskill_wednesday_boxc.setChecked(true);
                    } else {
                        addskill_wednesday_boxa.setChecked(false);
                        addskill_wednesday_boxb.setChecked(false);
                        addskill_wednesday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_wednesday_boxc:
                if (isUnit() && day) {
                    if (addskill_wednesday_boxc.isChecked()) {
                        addskill_wednesday_boxa.setChecked(true);
                        addskill_wednesday_boxb.setChecked(true);
                        addskill_wednesday_boxc.setChecked(true);
                    } else {
                        addskill_wednesday_boxa.setChecked(false);
                        addskill_wednesday_boxb.setChecked(false);
                        addskill_wednesday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_thursday_boxa:
                if (isUnit() && day) {
                    if (addskill_thursday_boxa.isChecked()) {
                        addskill_thursday_boxa.setChecked(true);
                        addskill_thursday_boxb.setChecked(true);
                        addskill_thursday_boxc.setChecked(true);
                    } else {
                        addskill_thursday_boxa.setChecked(false);
                        addskill_thursday_boxb.setChecked(false);
                        addskill_thursday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_thursday_boxb:
                if (isUnit() && day) {
                    if (addskill_thursday_boxb.isChecked()) {
                        addskill_thursday_boxa.setChecked(true);
                        addskill_thursday_boxb.setChecked(true);
                        addskill_thursday_boxc.setChecked(true);
                    } else {
                        addskill_thursday_boxa.setChecked(false);
                        addskill_thursday_boxb.setChecked(false);
                        addskill_thursday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_thursday_boxc:
                if (isUnit() && day) {
                    if (addskill_thursday_boxc.isChecked()) {
                        addskill_thursday_boxa.setChecked(true);
                        addskill_thursday_boxb.setChecked(true);
                        addskill_thursday_boxc.setChecked(true);
                    } else {
                        addskill_thursday_boxa.setChecked(false);
                        addskill_thursday_boxb.setChecked(false);
                        addskill_thursday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_friday_boxa:
                if (isUnit() && day) {
                    if (addskill_friday_boxa.isChecked()) {
                        addskill_friday_boxa.setChecked(true);
                        addskill_friday_boxb.setChecked(true);
                        addskill_friday_boxc.setChecked(true);
                    } else {
                        addskill_friday_boxa.setChecked(false);
                        addskill_friday_boxb.setChecked(false);
                        addskill_friday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_friday_boxb:
                if (isUnit() && day) {
                    if (addskill_friday_boxb.isChecked()) {
                        addskill_friday_boxa.setChecked(true);
                        addskill_friday_boxb.setChecked(true);
                        addskill_friday_boxc.setChecked(true);
                    } else {
                        addskill_friday_boxa.setChecked(false);
                        addskill_friday_boxb.setChecked(false);
                        addskill_friday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_friday_boxc:
                if (isUnit() && day) {
                    if (addskill_friday_boxc.isChecked()) {
                        addskill_friday_boxa.setChecked(true);
                        addskill_friday_boxb.setChecked(true);
                        addskill_friday_boxc.setChecked(true);
                    } else {
                        addskill_friday_boxa.setChecked(false);
                        addskill_friday_boxb.setChecked(false);
                        addskill_friday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_saturday_boxa:
                if (isUnit() && day) {
                    if (addskill_saturday_boxa.isChecked()) {
                        addskill_saturday_boxa.setChecked(true);
                        addskill_saturday_boxb.setChecked(true);
                        addskill_saturday_boxc.setChecked(true);
                    } else {
                        addskill_saturday_boxa.setChecked(false);
                        addskill_saturday_boxb.setChecked(false);
                        addskill_saturday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_saturday_boxb:
                if (isUnit() && day) {
                    if (addskill_saturday_boxb.isChecked()) {
                        addskill_saturday_boxa.setChecked(true);
                        addskill_saturday_boxb.setChecked(true);
                        addskill_saturday_boxc.setChecked(true);
                    } else {
                        addskill_saturday_boxa.setChecked(false);
                        addskill_saturday_boxb.setChecked(false);
                        addskill_saturday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_saturday_boxc:
                if (isUnit() && day) {
                    if (addskill_saturday_boxc.isChecked()) {
                        addskill_saturday_boxa.setChecked(true);
                        addskill_saturday_boxb.setChecked(true);
                        addskill_saturday_boxc.setChecked(true);
                    } else {
                        addskill_saturday_boxa.setChecked(false);
                        addskill_saturday_boxb.setChecked(false);
                        addskill_saturday_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_weekend_boxa:
                if (isUnit() && day) {
                    if (addskill_weekend_boxa.isChecked()) {
                        addskill_weekend_boxa.setChecked(true);
                        addskill_weekend_boxb.setChecked(true);
                        addskill_weekend_boxc.setChecked(true);
                    } else {
                        addskill_weekend_boxa.setChecked(false);
                        addskill_weekend_boxb.setChecked(false);
                        addskill_weekend_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_weekend_boxb:
                if (isUnit() && day) {
                    if (addskill_weekend_boxb.isChecked()) {
                        addskill_weekend_boxa.setChecked(true);
                        addskill_weekend_boxb.setChecked(true);
                        addskill_weekend_boxc.setChecked(true);
                    } else {
                        addskill_weekend_boxa.setChecked(false);
                        addskill_weekend_boxb.setChecked(false);
                        addskill_weekend_boxc.setChecked(false);
                    }
                }
                break;
            case R.id.addskill_weekend_boxc:
                if (isUnit() && day) {
                    if (addskill_weekend_boxc.isChecked()) {
                        addskill_weekend_boxa.setChecked(true);
                        addskill_weekend_boxb.setChecked(true);
                        addskill_weekend_boxc.setChecked(true);
                    } else {
                        addskill_weekend_boxa.setChecked(false);
                        addskill_weekend_boxb.setChecked(false);
                        addskill_weekend_boxc.setChecked(false);
                    }
                }
                break;
            // Ids other than the 21 grid boxes do nothing here.
            default:
                break;
        }
    }


    private boolean isUnit() {
        boolean flag = false;
        // The rejected entry is matched by its exact text, the same text the toast shows. Choosing
        // it clears all 21 boxes and makes this return false.
        if (unit.equals("请选择单位")) {
            addskill_monday_boxa.setChecked(false);
            addskill_monday_boxb.setChecked(false);
            addskill_monday_boxc.setChecked(false);
            addskill_tuesday_boxa.setChecked(false);
            addskill_tuesday_boxb.setChecked(false);
            addskill_tuesday_boxc.setChecked(false);
            addskill_wednesday_boxa.setChecked(false);
            addskill_wednesday_boxb.setChecked(false);
            addskill_wednesday_boxc.setChecked(false);
            addskill_thursday_boxa.setChecked(false);
            addskill_thursday_boxb.setChecked(false);
            addskill_thursday_boxc.setChecked(false);
            addskill_friday_boxa.setChecked(false);
            addskill_friday_boxb.setChecked(false);
            addskill_friday_boxc.setChecked(false);
            addskill_saturday_boxa.setChecked(false);
            addskill_saturday_boxb.setChecked(false);
            addskill_saturday_boxc.setChecked(false);
            addskill_weekend_boxa.setChecked(false);
            addskill_weekend_boxb.setChecked(false);
            addskill_weekend_boxc.setChecked(false);
            Toast.makeText(this, "请选择单位", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    //限制小数位数

    private InputFilter lengthFilter = new InputFilter() {
        // Receives the text about to be inserted (source) and the current text (dest). Returning
        // null keeps the input, "" drops it, and any other text replaces it.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Log.i("", "source=" + source + ",start=" + start + ",end=" + end + ",dest="
                    + dest.toString() + ",dstart=" + dstart + ",dend=" + dend);
            // A dot typed into an empty field becomes "0.", so the price never starts with a bare
            // dot.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            } else {
                // Splits the current text at the point and drops any input once two digits follow
                // it, e.g. with "12.34" in the field. The test reads the whole current text rather
                // than the cursor position, so in "12.34" digits typed before the point are
                // dropped too, while "12.3" still takes one more digit.
                String[] str = dest.toString().split("\\.");
                if (str.length > 1) {
                    String str1 = str[1];
                    if (str1.length() == DECIMAL_DIGITS) {
                        return "";
                    }
                }
            }
            return null;
        }
    };
    /**
     * Two decimal places, so 9.99 has the finest step the filter lets through.
     */
    private static final int DECIMAL_DIGITS = 2;


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResult) {
        // Only the camera request from isPhone is handled. If the first result is granted, the
        // picture dialog opens for the slot the tap already chose; otherwise a toast says the
        // function needs the permission.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                showPicDialog();
            } else {
                // 没有获取到权限，做特殊处理
                Toast.makeText(this, "未获得权限不能使用该功能", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
    }

    private boolean isPhone() {
        boolean hasPermission = true;
        // Only the camera permission is checked. Without it the request is started and false
        // returned, so the click handler opens nothing now; the dialog comes from
        // onRequestPermissionsResult once the user answers.
        if (ContextCompat.checkSelfPermission(SkillsIntroductionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //若未授权则请求权限
            String[] perms = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(SkillsIntroductionActivity.this, perms, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
            hasPermission = false;
        }
        return hasPermission;
    }
}
