/*
 * Shows a bottom-sheet dialog offering the camera or the photo album, starts the matching system
 * activity, and turns its result into a downscaled, recompressed JPEG. builder() must run first,
 * since it creates the dialog and views that show(), hide() and the click handlers use. A choice
 * sets imgPath to a fresh file path in app-specific external storage. The host Activity must then
 * pass its onActivityResult arguments to attachToActivityForResult. That method decodes the image
 * through getimage and compressImage, rewrites imgPath with the compressed bytes, and hands the
 * file, its Uri and the bitmap to the OnClickListener.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.Manifest;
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
import com.welberix.common.util.PictrueHelper;
import com.welberix.minglou_wisdom_cloud.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * select picture
 */
public class SelectPhotoDialog {
    private Dialog dialog;
    private TextView tvMobileAlbum;
    private TextView tvPhotograph;
    private View tvCancel;
    private Activity context;
    /**
     * Receives the processed photo from attachToActivityForResult; while it is null, results are
     * still decoded and saved but nobody is told.
     */
    private OnClickListener onGenderListener;
    /**
     * Told the value of type whenever the dialog is dismissed, whatever closed it.
     */
    private PhotoDismissListener mPhotoDismissListener;
    /**
     * Request codes passed to startActivityForResult; attachToActivityForResult switches on the
     * same values to tell camera results from album results.
     */
    public final static int REQ_TAKE_PHOTO = 10001;//相机

    public final static int REQ_SELECT_PHOTO = 10002;//相册

    /**
     * Stays 0 until the user picks camera or album, then becomes 1; it is never reset, so every
     * later dismissal of the same instance also reports 1.
     */
    private int type;
    /**
     * Permissions checked before opening the album; the camera handler uses its own local array
     * that adds CAMERA.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public SelectPhotoDialog(Activity context) {
        this.context = context;
    }

    public SelectPhotoDialog builder() {
        // Get the layout through LayoutInflater
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_take_photo_view,
                null);

        // Initialize the layout, set click events, etc...
        tvPhotograph = (TextView) view.findViewById(R.id.tv_take_photo);
        tvMobileAlbum = (TextView) view.findViewById(R.id.tv_pic_from_phone);
        tvCancel = view.findViewById(R.id.tv_cancel);

        // Define the dialog style
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Pins the window to the bottom edge, full screen width and only as tall as its content,
        // with the slide animation style.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Listeners are attached only after the three views are looked up above, because setClick
        // dereferences all of them.
        setClick();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Runs for cancel, outside touch, back press and the hide() after a choice alike;
                // type tells a choice (1) from the rest (0 on a fresh instance).
                if (mPhotoDismissListener != null) {

                    mPhotoDismissListener.onDismiss(type);
                }
            }
        });
        return this;
    }

    /**
     * Set buttons click event
     */
    private void setClick() {
        // cancel
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // Choose from Mobile Album
        tvMobileAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either storage permission is missing, only the runtime request with code 200
                // is made and no picker starts from this click; the dialog closes either way.
                if (!CommonUtil.checkPermission(context, perms)) {
                    ActivityCompat.requestPermissions(context, perms, 200);
                } else {
                    selectPhoto();
                }

                // Set before hide() so the value is already in place when the dismiss listener
                // reads it.
                type = 1;
                hide();
            }
        });
        // Take photo
        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Capture also needs CAMERA, so this local array shadows the perms field.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!CommonUtil.checkPermission(context, perms)) {
                    ActivityCompat.requestPermissions(context, perms, 200);
                } else {
                    takePhoto();
                }

                type = 1;
                hide();
            }
        });
    }

    public void setPhotoDismissListener(PhotoDismissListener mPhotoDismissListener) {
        this.mPhotoDismissListener = mPhotoDismissListener;
    }

    public void selectPhoto() {
        // The picker does not write to this path; attachToActivityForResult later saves the
        // compressed copy of the picked image there.
        imgPath = generateImgePath();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void takePhoto() {
        // Each call gets a new path; the camera writes the full-size photo there and compressImage
        // later overwrites it.
        imgPath = generateImgePath();
        File file = new File(imgPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri fileUri;
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(file);
        } else {
            ContentValues contentvalues = new ContentValues(1);
            contentvalues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            fileUri = context.getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentvalues);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        context.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * Returns the app's external files directory with an Android/data/<package>/ subpath and a
     * trailing separator appended.
     */
    private String getExternalStoragePath() {
        return context.getExternalFilesDir(null)
                .getPath() + File.separator + "Android/data/" + context
                .getPackageName() + File.separator;
    }

    /**
     * Shared across the request and result steps: set by selectPhoto and takePhoto, then read by
     * attachToActivityForResult and compressImage as the output file.
     */
    private String imgPath;

    /**
     * Names the file after the current millisecond time, so successive calls yield distinct paths.
     */
    public String generateImgePath() {
        return getExternalStoragePath() + System.currentTimeMillis() + ".jpg";
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * Stores the result listener and returns this, so it can be chained after builder().
     */
    public SelectPhotoDialog setGenderListener(OnClickListener listener) {
      this.onGenderListener =listener;
        return this;
    }

    /**
     * Only RESULT_OK results are handled; cancelled requests and unknown request codes fall
     * through without any callback.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent intent) throws Exception {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_TAKE_PHOTO: {
                    // The camera wrote straight to imgPath, so that file is decoded and then
                    // replaced in place by its compressed version.
                    File file = new File(imgPath);
                    Uri uri = Uri.fromFile(file);

                    Bitmap bitmap = getimage(imgPath);

                    if (onGenderListener != null)
                        onGenderListener.onPhoto(file, uri, bitmap);
                }
                break;
                case REQ_SELECT_PHOTO: {
                    // PictrueHelper resolves the picked content Uri to a file path for decoding;
                    // the original stays untouched and the compressed copy goes to imgPath.
                    if (intent != null) {
                        Uri uri = intent.getData();
                        String path = PictrueHelper.getPath(context, uri);
                        File f = new File(path);

                        File file1 = new File(imgPath);
                        // selectPhoto only reserves the path, so the directory may not exist yet
                        // when compressImage writes into it.
                        if (!file1.getParentFile().exists()) {
                            file1.getParentFile().mkdirs();
                        }
                        Uri uri1 = Uri.fromFile(file1);
                        Bitmap bitmap = getimage(f.getPath());
                        if (onGenderListener != null)
                            onGenderListener.onPhoto(file1, uri1, bitmap);
                    }
                }
                break;
            }
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the dimensions, and
     * the second decodes pixels with the chosen inSampleSize before the result goes to
     * compressImage.
     */
    public Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//Only read the original image size
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//read the bounds only
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //target bounds 1920*1080, scale down by the ratio
        float hh = 1080f;
        float ww = 1920f;
        int be = 1;
        // Landscape images wider than 1920 are scaled by width and portrait images taller than
        // 1080 by height; square images are never subsampled. E.g. 4000x3000 gives be =
        // (int)(4000/1920) = 2, 3000x4000 gives be = (int)(4000/1080) = 3, and 1280x720 keeps be =
        // 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        //Reload the image,注意此时已经把options.inJustDecodeBounds 设回false
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    /**
     * Re-encodes the bitmap as JPEG and writes those bytes over imgPath; the returned bitmap is
     * decoded back from the JPEG bytes, so it carries the compression loss rather than the input
     * pixels.
     */
    public Bitmap compressImage(Bitmap image) {
        File file = new File(imgPath);
        // Removes any earlier file at imgPath, such as the full-size camera shot that getimage has
        // already decoded, before the compressed bytes are written.
        if (file.exists()) {
            file.delete();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);//质量压缩方法，这里50为初始质量，把压缩后的数据存放到baos中
        int options = 90;
        long maxSize = 1024 * 20;
        // Sizes are compared in KB, and maxSize is 1024 * 20 = 20480 KB. A 25,000 KB encoding is
        // redone at quality 90, then 80 and so on until it fits; anything at or under 20480 KB
        // skips the loop and keeps the quality-50 bytes.
        while (baos.toByteArray().length / 1024 > maxSize) {  //循环判断如果压缩后图片是否大于20MB,大于继续压缩
            baos.reset();//Reset baos is empty
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        // Debug logs of the decoded bitmap's memory size; getAllocationByteCount exists from API
        // 19 and getByteCount from API 12, hence the version checks.
        Log.e("e", bitmap.getRowBytes() * bitmap.getHeight() + "     = 1===============================================================");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.e("e", bitmap.getAllocationByteCount() + "     = 2===============================================================");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            Log.e("e", bitmap.getByteCount() + "     = 3===============================================================");
        }
        FileOutputStream stream = null;
        try {
            File myCaptureFile = new File(imgPath);
            // Writes the JPEG bytes, not the decoded bitmap, to imgPath; a write failure is only
            // printed and the bitmap is still returned.
            stream = new FileOutputStream(imgPath);
            baos.writeTo(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return bitmap;
    }

    /**
     * photoFile and photoUrl point to the compressed JPEG at imgPath, and photoBitmap is the
     * decoded compressed image.
     */
    public interface OnClickListener {

        public void onPhoto(File photoFile, Uri photoUrl, Bitmap photoBitmap);
    }

    /**
     * type is 1 once a camera or album choice has been made on this instance, else 0.
     */
    public interface PhotoDismissListener {
        void onDismiss(int type);
    }
}
