/*
 * Lets the user rate and review an order. It shows the person, skill, price and head image passed
 * in the launching intent, takes a star rating and text, and attaches up to three photos. Tapping
 * a photo slot records which view and slot number to fill, then a dialog starts either the camera
 * or the gallery. Both results go through the system crop activity, and the cropped file is
 * uploaded through the Alibaba media service, whose shared listener stores the returned URL in
 * img1, img2 or img3. Selecting a menu item sends the text, rating and stored URLs, and an
 * accepted reply closes the screen with RESULT_OK.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.jy.empty.model.CommentOrderPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 评价
 */
public class CommentActivity extends BaseActivity {

    /**
     * Log tag, used only by the upload-failure logs.
     */
    private static final String TAG = "info edit";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ed_comment)
    EditText edComment;

    @Bind(R.id.comment_headimg)
    CircleImageView comment_headimg;
    @Bind(R.id.comment_name)
    TextView comment_name;
    @Bind(R.id.comment_skill)
    TextView comment_skill;
    @Bind(R.id.comment_price)
    TextView comment_price;
    @Bind(R.id.comment_ratingBar)
    RatingBar comment_ratingBar;
    @Bind(R.id.comment_star_num)
    TextView comment_star_num;

    @Bind(R.id.comment_imga)
    ImageView comment_imga;
    @Bind(R.id.comment_imgb)
    ImageView comment_imgb;
    @Bind(R.id.comment_imgc)
    ImageView comment_imgc;

    /**
     * Order details copied from the launching intent in onCreate and shown in initView.
     */
    private String username, skill, price, headimg;

    /**
     * Order id from the intent, sent with the comment. It is null if the extra is absent.
     */
    private String orderId;

    /**
     * Session values from the application singleton. userId goes into the pojo, token is passed
     * straight to the request, and vCode is passed through UUIDUtils.getUUID for the request's
     * second argument.
     */
    private int userId;
    private String token;
    private String vCode;

    /**
     * Rating read from the bar only when the comment is sent; the bar's float is widened to
     * double.
     */
    private double star;

    /**
     * Built once in initUpload and handed to every upload, so all three slots share one callback.
     */
    private UploadListener listener;
    /**
     * URLs of the uploaded photos for slots 1 to 3. A slot that was never uploaded stays null and
     * is sent as null.
     */
    private String img1;
    private String img2;
    private String img3;

    /**
     * URL from the most recent finished upload, copied into the slot field chosen by currentImg.
     */
    private String imgUrl;

    /**
     * Uri of the current camera output or crop output. Codes 110 and 130 read the result back from
     * here, because the camera and the crop are told to write to this uri.
     */
    private Uri imageUri;
    /**
     * Set true by both dialog choices and cleared once the crop is launched. While it is false,
     * picked images are shown directly instead of cropped.
     */
    private boolean isCrop;
    /**
     * Target view and slot number, set together by the slot click handlers. The upload listener
     * reads both when the upload finishes, not when it starts.
     */
    private ImageView imageView;
    /**
     * Full bitmap from the last direct pick, recycled before it is replaced.
     */
    private Bitmap imageSelect;
    private int currentImg = 1;

    private RequestFactory factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        factory = RequestFactory.getInstance(this);
        // Must follow setContentView, because binding looks up views in the inflated layout; every
        // @Bind field is null before this call.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");

        username = getIntent().getStringExtra("orderusername");
        skill = getIntent().getStringExtra("orderskill");
        price = getIntent().getStringExtra("orderprice");
        headimg = getIntent().getStringExtra("orderheadimg");

        // Session values are read once, each time the screen is created.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
        // Must run before any upload starts, since uploadFile passes the listener field as it
        // stands.
        initUpload();
    }

    private void initView() {
        // The heading is shown by tvTitle, so the toolbar's own title is blanked.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);

        // The back arrow closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("评价");
        //设置数据
        ImageLoader.getInstance().displayImage(headimg, comment_headimg);
        comment_name.setText(username);
        comment_skill.setText(skill);
        comment_price.setText(price);
        //设置评价星级
        comment_ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Shows the rating as text, so 3.5 stars gives "3.5". Changes made from code also
                // trigger this.
                comment_star_num.setText("" + rating);
            }
        });
        // Each slot handler stores its view and slot number before opening the dialog, so the
        // resulting upload lands in that slot.
        comment_imga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView = comment_imga;
                currentImg = 1;
                showPicDialog();
            }
        });
        comment_imgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView = comment_imgb;
                currentImg = 2;
                showPicDialog();
            }
        });
        comment_imgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView = comment_imgc;
                currentImg = 3;
                showPicDialog();
            }
        });
    }

    private void initUpload() {
        // Callbacks arrive when an upload ends; onUploading and onUploadCancelled do nothing.
        listener = new UploadListener() {
            @Override
            public void onUploading(UploadTask uploadTask) {

            }

            @Override
            public void onUploadFailed(UploadTask uploadTask, FailReason error) {
                SpecialToast.init(CommentActivity.this, 2, "照片上传失败",
                        Toast.LENGTH_SHORT).show();
                Log.e(TAG, "upload failed");
                Log.e(TAG, "reason : " + error.toString());
            }

            @Override
            public void onUploadComplete(UploadTask uploadTask) {
                SpecialToast.init(CommentActivity.this, 0, "照片上传成功",
                        Toast.LENGTH_SHORT).show();
                imgUrl = uploadTask.getResult().url;
                // Replaces the default image that onActivityResult put into the view when it
                // started this upload.
                ImageLoader.getInstance().displayImage(imgUrl, imageView);//imageView是该图片的控件

                // Slots unlock in order: finishing slot 1 shows slot 2, finishing slot 2 shows
                // slot 3, and slot 3 reveals nothing. Uploading into a slot again only overwrites
                // that slot's URL.
                switch (currentImg) {
                    case 1: {
                        img1 = imgUrl;
                        comment_imgb.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2: {
                        img2 = imgUrl;
                        comment_imgc.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 3: {
                        img3 = imgUrl;
                        break;
                    }
                }

            }

            @Override
            public void onUploadCancelled(UploadTask uploadTask) {

            }
        };
    }

    private void comment() {
        String content = edComment.getText().toString();
        star = comment_ratingBar.getRating();
        // Empty text stops the send with a toast. Rating and photos are not checked, so an
        // untouched bar is sent as 0.0.
        if (TextUtils.isEmpty(content)) {
            SpecialToast.init(this, 2, "请输入评价内容", Toast.LENGTH_SHORT).show();
        } else {
            CommentOrderPojo pojo = new CommentOrderPojo();
            pojo.setCommentContent(content);
            pojo.setOrderId(orderId);
            pojo.setUserId(userId);
            pojo.setCommentImg1(img1);
            pojo.setCommentImg2(img2);
            pojo.setCommentImg3(img3);
            pojo.setStar(star);

            // The callback is bound to this activity, and the request carries the token, the value
            // derived from vCode, and the filled pojo.
            factory.comment(token, UUIDUtils.getUUID(vCode), pojo, new CallBack<ResponsePojo>(this) {
                @Override
                public void success(ResponsePojo responsePojo) {
                    // ResponseConfig.config decides from the status code whether the call was
                    // accepted. Only then is an empty RESULT_OK intent set and the screen closed.
                    if (ResponseConfig.config(CommentActivity.this, responsePojo.getStatusCode())) {
                        SpecialToast.init(CommentActivity.this, 0, "评价成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        CommentActivity.this.setResult(RESULT_OK, intent);
                        CommentActivity.this.finish();
                    }

                }

                @Override
                public void error(int errcode, String error) {

                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_comment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every selected item sends the comment, and then the default handling still runs.
        comment();

        return super.onOptionsItemSelected(item);
    }


    /**
     * The positive button crops a camera photo and the negative button crops a gallery pick; each
     * dismisses the dialog after launching.
     */
    private void showPicDialog() {
        new CustomDialog.Builder(CommentActivity.this)
                .setTitle("选择照片")
                .setMessage("拍照或从相册选择？")
                .setPositiveButton(
                        "拍照",
                        (dialog, which) -> {
                            cropPhotoFromCamera();
                            dialog.dismiss();
                        })
                .setNegativeButton(
                        "相册",
                        (dialog, which) -> {
                            cropPhotoFromPhotos();
                            dialog.dismiss();
                        })
                .create()
                .show();
    }

    /**
     * 拍照后裁剪
     */
    public void cropPhotoFromCamera() {
        // Set before launching, so the result is routed to the crop step.
        isCrop = true;
        getPhotoFromCamera();
    }

    /**
     * 直接从相册获取并裁剪
     */
    public void cropPhotoFromPhotos() {
        isCrop = true;
        getPhotoFromPhotos();
    }


    /**
     * 拍照获取相片
     */
    public void getPhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new file in the public DCIM directory, named by a random UUID, so each photo gets its
        // own file. The camera writes there because the uri is passed as EXTRA_OUTPUT.
        imageUri = Uri.fromFile(new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                UUID.randomUUID() + ".jpg"));
        System.out.println(imageUri.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result is handled under request code 110.
        startActivityForResult(intent, 110);
    }

    /**
     * 从相册获取相片
     */
    public void getPhotoFromPhotos() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // A chooser over apps that return any image type; the result is handled under request code
        // 100.
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are handled: 100 for the gallery, 110 for the camera and 130 for the
        // crop. Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {// 当选择 从 相册中 获取到相片时 结果处理
            if (data != null) {
                // Content uri of the chosen image. If it is absent, the code falls back to a
                // bitmap in the "data" extra.
                imageUri = data.getData();
                System.out.println("rc = 100 image url = " + imageUri);
                if (imageUri != null) {
                    if (isCrop) {
                        // On KITKAT and later, the uri is resolved to a file path with getPath and
                        // wrapped again as a file uri before cropping. Older versions crop the
                        // returned uri directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            String path = getPath(this, imageUri);
                            System.out.println(path);
                            // Requests an 800 by 800 crop whose result comes back under code 130.
                            cropImageByUri(Uri.fromFile(new File(path)), 800, 800, 130);
                        } else {
                            cropImageByUri(imageUri, 800, 800, 130);
                        }
                        // Reset after the crop is launched; the next dialog choice sets it again.
                        isCrop = false;
                    } else {
                        try {
                            setImageView(imageUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        try {
                            setImageView((Bitmap) extras.getParcelable("data"));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        } else if (resultCode == RESULT_OK && requestCode == 110) {// 当选择 相机拍照 结果处理
            // imageUri still holds the file handed to the camera, since nothing here is read from
            // data.
            if (imageUri != null) {
                System.out.println("rc = 110 image url = " + imageUri.toString());
                if (isCrop) {
                    cropImageByUri(imageUri, 800, 800, 130);
                    isCrop = false;
                } else {
                    try {
                        setImageView(imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 130) {
            //裁剪结果处理
            if (imageUri != null) {
                System.out.println("rc = 130 image url = " + imageUri.toString());
                System.out.println(getPath(this, imageUri));
                // The crop writes to the output uri stored in imageUri, which now holds the cropped image;
                // an empty path skips the upload.
                uploadFile(getPath(this, imageUri));
                // Puts the default picture back in the slot at once. On success the upload
                // listener then shows the uploaded URL there; otherwise the default stays.
                setDefalutImageVew();
            }
        }
    }

    /**
     * 裁剪方法
     *
     * @param uri
     * @param outputX
     * @param outputY
     * @param requestCode
     */
    private void cropImageByUri(Uri uri, int outputX, int outputY,
                                int requestCode) {
        // Asks for a square crop at outputX by outputY (800 by 800 here), written as JPEG to a
        // new file whose uri is kept in imageUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect ratio of 1 to 1 together with equal outputX and outputY gives a square result.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // A fresh UUID-named DCIM file becomes the crop output. This overwrites imageUri, so the
        // crop source and the crop result are always different files.
        imageUri = Uri.fromFile(new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                UUID.randomUUID() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // With return-data false, the cropped image is only written to EXTRA_OUTPUT and is not
        // carried in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, requestCode);
    }


    /**
     * 将图片显示到ImageView中
     *
     * @param imageUri
     * @throws IOException
     */
    private void setImageView(Uri imageUri) throws IOException {
        // get a bitmap from the stream.
        if (imageSelect != null) {
            // Frees the previous pick first, so only one full-size picked bitmap is held at a
            // time.
            imageSelect.recycle();
        }
        // Decodes the full-size image through the content resolver. An IOException propagates to
        // callers, which print it.
        imageSelect = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                imageUri);
        // Displays a copy scaled to the view's current size, while imageSelect keeps the unscaled
        // bitmap.
        if (imageSelect != null) {
            // show the image to the user
            imageView.setImageBitmap(scaleImageTo(imageSelect, imageView.getWidth(), imageView.getHeight()));
        }
    }

    /**
     * Same as the Uri overload but takes an already decoded bitmap, such as the "data" extra. A
     * null bitmap still recycles the old one and then shows nothing new.
     */
    private void setImageView(Bitmap bitmap) throws IOException {
        if (imageSelect != null) {
            imageSelect.recycle();
        }
        imageSelect = bitmap;
        if (imageSelect != null) {
            // show the image to the user
            imageView.setImageBitmap(scaleImageTo(imageSelect, imageView.getWidth(), imageView.getHeight()));
        }
    }

    /**
     * Uses the larger of the two ratios, so the result covers both target dimensions and may
     * overflow one. Scaling 400 by 200 into 100 by 100 gives ratios 0.25 and 0.5, a scale of 0.5,
     * and a 200 by 100 result.
     */
    public static Bitmap scaleImageTo(Bitmap org, int newWidth, int newHeight) {
        float scaleWidth = (float) newWidth / (float) org.getWidth();
        float scaleHeight = (float) newHeight / (float) org.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);
        return scaleImage(org, scale, scale);
    }

    public static Bitmap scaleImage(Bitmap org, float scaleWidth,
                                    float scaleHeight) {
        // A null source yields null instead of a scaled copy.
        if (org == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Applies the matrix to the whole source area with filtering enabled.
        return Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(),
                matrix, true);
    }

    private void uploadFile(String imgPath) {

        if (!TextUtils.isEmpty(imgPath)) {
            SpecialToast.init(CommentActivity.this, 2, "图片上传中，请稍候",
                    Toast.LENGTH_SHORT).show();
            // A random name used as the uploaded object's alias under the "Images" directory.
            String objName = StringUtils.getUUID();
            File file = new File(imgPath);
            UploadOptions options = new UploadOptions.Builder().dir("Images").aliases(objName).build();

            // If the SDK is not initialised, the upload is skipped after the toast has shown. The
            // listener then never fires, so the slot keeps its default image.
            if (AlibabaSDK.isInitSucceed()) {
                AlibabaSDK.getService(MediaService.class).upload(file,
                        "kongle", options, listener);
            }
        }
    }

    /**
     * 设置默认图片
     */
    private void setDefalutImageVew() {
        imageView.setImageResource(R.drawable.avatar_default);
    }
}
