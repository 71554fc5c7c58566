/*
 * Offers a bottom sheet to take a photo with the camera or pick several images from the gallery.
 * It then turns the returned files into downsampled, JPEG-compressed bitmaps for a listener. The
 * tap handlers check permissions, start the camera or the picker activity for a result, and close
 * the sheet. The host activity must pass its activity results to attachToActivityForResult on the
 * same instance, because imgPath, which is set when the capture or pick starts, is read there.
 * getimage and compressImage shrink each image and write the compressed bytes to imgPath, and a
 * dismiss listener learns through type whether an option was chosen.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SelectManyPhotoDialog {
    /**
     * Storage permissions that must be granted before the gallery picker opens.
     */
    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Activity context;
    private Dialog dialog;
    private TextView tvPhotograph;
    private TextView tvMobileAlbum;
    private View tvCancel;
    private OnClickListener onGenderListener;
    private PhotoDismissListener mPhotoDismissListener;
    /**
     * Starts at 0, and either option sets it to 1 before the sheet closes. It is passed to the
     * dismiss listener and is never reset afterwards.
     */
    private int type;
    /**
     * File path for the current capture or pick. takePhoto and selectPhoto set it, and
     * attachToActivityForResult and compressImage read it.
     */
    private String imgPath;
    /**
     * Request codes that the host activity must route back to attachToActivityForResult.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    /**
     * The current images, handed to the picker screen as its IMAGES extra.
     */
    ArrayList<ImageItem> images;
    private int mSelectedNum = 4; // 选择照片的数量

    public SelectManyPhotoDialog(Activity context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public SelectManyPhotoDialog builder() {
        // 获取Dialog布局

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_take_photo_view, null);

        tvPhotograph = (TextView) view.findViewById(R.id.tv_take_photo);
        tvMobileAlbum = (TextView) view.findViewById(R.id.tv_pic_from_phone);
        tvCancel = view.findViewById(R.id.tv_cancel);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation); // 添加动画
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,    // 宽度
                WindowManager.LayoutParams.WRAP_CONTENT);   // 高度

        setClick();

        // Fires on every dismissal, whether from cancel, back, an outside tap or a chosen option.
        // The listener reads type to tell whether an option has been chosen on this instance.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPhotoDismissListener != null) {
                    mPhotoDismissListener.onDismiss(type);
                }
            }
        });
        return this;
    }

    private void setClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tvMobileAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without both permissions, the dialog only makes the request (code 200) and does
                // not open the picker. The sheet closes either way, so the host must handle the
                // permission result.
                if (!CommonUtil.checkPermission(context, perms)) {
                    ActivityCompat.requestPermissions(context, perms, 200);
                } else {
                    selectPhoto();
                }
                type = 1;
                hide();
            }
        });

        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera option checks camera and write permissions, a different set from the
                // gallery option's.
                String[] mPerms = new String[]{
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};

                if (!CommonUtil.checkPermission(context, mPerms)) {
                    ActivityCompat.requestPermissions(context, mPerms, 200);
                } else {
                    takePhoto();
                }
                type = 1;
                hide();
            }
        });
    }

    public void setPhotoDismissListener(PhotoDismissListener listener) {
        mPhotoDismissListener = listener;
    }

    /**
     * 选择照片
     */
    public void selectPhoto() {
        // ImagePicker is a shared instance, so these settings stay in place after this call. The
        // selection limit comes from mSelectedNum, which defaults to 4 and can be changed through
        // setSelectLimit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(false);           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(mSelectedNum);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // Sets imgPath, which compressImage later writes to when the picked images are processed.
        imgPath = generateImgePath();

        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        context.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Generates a fresh file path for the camera to write into, and creates the parent
        // directories if they are missing.
        imgPath = generateImgePath();
        File takePictureFile = new File(imgPath);
        if (!takePictureFile.getParentFile().exists())
            takePictureFile.getParentFile().mkdirs();
        Uri uri;
        // Below API 24 the camera gets a plain file Uri. From API 24 on, a file Uri can't be
        // shared with another app, so the code inserts a MediaStore row pointing at the file and
        // passes that content Uri instead.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(takePictureFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, takePictureFile.getAbsolutePath());
            uri = context.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 指定图片输出地址
        context.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    private String getExternalStoragePath() {
        // Builds a nested directory under the app's external files directory: <files
        // dir>/Android/data/<package name>/.
        String path = context.getExternalFilesDir(null).getPath() + File.separator + "Android/data/" + context.getPackageName() + File.separator;
        return path;
    }

    public String generateImgePath() {
        // Names the file by the current time in milliseconds plus ".jpg", so two calls in the same
        // millisecond get the same path.
        String imagePath = getExternalStoragePath() + String.valueOf(System.currentTimeMillis()) + ".jpg";
        return imagePath;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public SelectManyPhotoDialog setGenderListener(OnClickListener listener) {
        this.onGenderListener = listener;
        return this;
    }

    /**
     * Maximum number of gallery images; it takes effect the next time selectPhoto runs.
     */
    public SelectManyPhotoDialog setSelectLimit(int selectLimit) {
        this.mSelectedNum = selectLimit;
        return this;
    }

    /**
     * Does nothing unless the result is RESULT_OK. A camera result is read back from imgPath,
     * while a gallery result is processed item by item. Any exception from decoding or file
     * handling is thrown to the caller.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) throws Exception {
        // 回调
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_TAKE_PHOTO: // 拍照获取原图
                    File imgFile = new File(imgPath);
                    Uri uri = Uri.fromFile(imgFile);
                    Bitmap tempPhoto = getimage(imgPath);
                    if (onGenderListener != null)
                        onGenderListener.onPhoto(imgFile, uri, tempPhoto);
                    break;
                case REQ_SELECT_PHOTO: // 多选
                    // The picker returns the chosen items under the extra_result_items key.
                    ArrayList<ImageItem> selImageList = (ArrayList) data.getSerializableExtra("extra_result_items");
                    ArrayList<ImageItem> images = new ArrayList<>();
                    for (int i = 0; i < selImageList.size(); i++) {
                        ImageItem item = selImageList.get(i);
                        // Items that report a size of 0 are passed on unchanged, without a uri,
                        // bitmap or file filled in.
                        if (selImageList.get(i).size != 0) {
                            File file = new File(selImageList.get(i).path);
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            item.uri = Uri.fromFile(file);
                            item.bitmap = getimage(file.getPath());
                            item.file = file;
                        }
                        images.add(item);
                    }
                    if (onGenderListener != null)
                        onGenderListener.onPhoto(images);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片转换成Bitmap
     */
    public Bitmap getimage(String srcPath) {
        // Decodes in two passes. The first pass, with inJustDecodeBounds set, reads only the
        // dimensions, and those pick inSampleSize for the real decode.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 现在主流手机比较多是1920 * 1080分辨率
        float hh = 1080f;// 高度超过1080f时缩放
        float ww = 1920f;// 宽度超过1920f时缩放
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1; // be=1表示不缩放
        // Landscape images are scaled by width against 1920 and portrait images by height against
        // 1080, with the division truncated. For example, 4000x3000 gives 4000/1920 = 2, and
        // 3000x4000 gives 4000/1080 = 3. A square image matches neither branch and keeps a size of
        // 1.
        if (w > h && w > ww) { // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) { // 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at 1 or more.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }


    /**
     * 压缩图片
     */
    public Bitmap compressImage(Bitmap image) {
        // A failed decode passes null in, and null is returned as is.
        if (image == null) {
            return image;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode uses quality 50. The loop runs only if that output still exceeds 20480
        // KB; it then re-encodes at quality 90, 80 and so on, dropping 10 each round.
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 质量压缩方法，这里50表示压缩质量为50
        int options = 90;
        while (baos.toByteArray().length / 1024 > 20480) {// 循环判断压缩后图片是否大于20M(20480KB)。大于继续压缩
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        } // 把压缩后的数据baos存放到ByteArrayInputStream中
        // 把ByteArrayInputStream数据生成图片
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        // Computes the bitmap's byte size in up to three ways depending on the API level. The
        // value is only logged and not used further.
        int bmpSize = bitmap.getRowBytes() * bitmap.getHeight();
        Log.e("e", bmpSize + "     = 1===============================================================");

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            bmpSize = bitmap.getAllocationByteCount();
            Log.e("e", bmpSize + "     = 2===============================================================");
        }
        if (android.os.Build.VERSION.SDK_INT >= 12) {
            bmpSize = bitmap.getByteCount();
            Log.e("e", bmpSize + "     = 3===============================================================");
        }
        // Writes the compressed bytes to imgPath, replacing its contents. When one gallery result
        // holds several images, each write goes to that same path. The bitmap is returned whether
        // or not the write succeeds.
        try {
            try (FileOutputStream fos = new FileOutputStream(imgPath)) {
                baos.writeTo(fos);
            }
            new File(imgPath);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return bitmap;
            }
        }
    }

    /**
     * Receives the current type on each dismissal.
     */
    public interface PhotoDismissListener {
        void onDismiss(int type);

    }

    /**
     * The three-argument form carries a camera result; the list form carries the gallery
     * selection.
     */
    public interface OnClickListener {
        void onPhoto(File file, Uri uri, Bitmap bitmap);

        void onPhoto(ArrayList<ImageItem> imageItems);
    }

}
