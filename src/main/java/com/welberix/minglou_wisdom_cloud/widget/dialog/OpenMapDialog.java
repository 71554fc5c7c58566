/*
 * Bottom-sheet chooser that opens driving directions to a listing's address in an installed map
 * app. builder() inflates the options and installs the click handlers. setContent() supplies the
 * listing whose latitude, longitude and address those handlers read, so it must be called before
 * the user taps a map option. Each option first checks that the app's package is installed. If it
 * is, the option launches a deep-link URI built by joining the constant query fragments; if not,
 * it shows a toast. A static helper also shifts coordinates by an offset taken from a converter.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ListingsDetailModel;

import java.math.BigDecimal;

public class OpenMapDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvBaidu, tvGaode,tvCancel;

    private OpenMapDialog.OnClickListener onClickListener;

    //调起百度地图
    private static final String BAIDU_PKG = "com.baidu.BaiduMap";
    /**
     * Deep-link base. The fragments that follow each begin with '&' and are appended after it, in
     * order, to build the query string.
     */
    private static final String BAIDU_HEAD = "baidumap://map/direction?region=0";
    private static final String BAIDU_ORIGIN = "&origin=";
    private static final String BAIDU_DESTINATION = "&destination=";
    private static final String BAIDU_MODE = "&mode=driving";
    private String mHint;
    /**
     * Destination source for both map intents. It is null until setContent() is called.
     */
    private ListingsDetailModel.ListingsDetailsInfoBean mListingsDetailsInfo;

    //调起高德地图
    private static final String GAODE_PKG = "com.autonavi.minimap";
    /**
     * Base of the route URI. The fragments that follow supply the start point, destination and
     * mode as query parameters.
     */
    private static final String GAODE_HEAD = "androidamap://route?sourceApplication=BaiduNavi";
    private static final String GAODE_SLAT = "&slat=";
    private static final String GAODE_SLON = "&slon=";
    private static final String GAODE_SNAME = "&sname=";
    private static final String GAODE_DLAT = "&dlat=";
    private static final String GAODE_DLON = "&dlon=";
    private static final String GAODE_DNAME = "&dname=";
    private static final String GAODE_MODE = "&dev=0&t=2";


    //调起腾讯地图
    private static final String TX_PKG = "com.tencent.map";
    private static final String TX_HEAD = "qqmap://map/routeplan?type=walk";
    private static final String  TX_FROM= "&from=";
    private static final String TX_FROMCOORD = "&fromcoord=";
    private static final String TX_TO = "&to=";
    private static final String  TX_TOCOORD= "&tocoord=";
    private static final String  TX_END= "&policy=1&referer=myapp";



    public OpenMapDialog(Context context) {
        this.context = context;
    }

    public OpenMapDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_map, null);

        tvBaidu = (TextView) view.findViewById(R.id.tv_baidu);
        tvGaode = (TextView) view.findViewById(R.id.tv_gaode);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation);
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置点击事件
        setClick();
        return this;
    }

    private void setClick() {
        // 取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Picking a map leaves this dialog open. Only cancel, back or an outside touch
                // dismisses it.
                hide();
            }
        });
        // 百度
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The intent is launched only when the package is found on the device.
                if (checkMapAppsIsExist(context, BAIDU_PKG)) {
                    Intent intent = new Intent();
                    // The address is encoded; the coordinates are appended as plain strings.
                    intent.setData(Uri.parse(BAIDU_HEAD + BAIDU_ORIGIN + BAIDU_DESTINATION+Uri.encode(mListingsDetailsInfo.getAddress())+BAIDU_DESTINATION+mListingsDetailsInfo.getLatitude()+"," +
                            mListingsDetailsInfo.getLongitude() +  BAIDU_MODE));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "百度地图未安装", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 高德
        tvGaode.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (checkMapAppsIsExist(context, GAODE_PKG)) {
                    Intent intent = new Intent();
                    // The explicit package, ACTION_VIEW and the default category together send the
                    // URI to that app rather than to any other handler of the scheme.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setPackage("com.autonavi.minimap");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The start fields are left empty and the start name is set to a fixed label.
                    // Latitude and longitude come from the listing. Only the address is
                    // URI-encoded, because it may contain spaces, non-ASCII characters or '&',
                    // which would otherwise break the query.
                    intent.setData(Uri.parse(GAODE_HEAD + GAODE_SLAT  + GAODE_SLON  + GAODE_SNAME +"我的位置" + GAODE_DLAT+mListingsDetailsInfo.getLatitude() + GAODE_DLON + mListingsDetailsInfo.getLongitude() + GAODE_DNAME + Uri.encode(mListingsDetailsInfo.getAddress()) + GAODE_MODE));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "高德地图未安装", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public OpenMapDialog setContent(ListingsDetailModel.ListingsDetailsInfoBean listingsDetailsInfo) {
        this.mListingsDetailsInfo = listingsDetailsInfo;
        return this;
    }



    public OpenMapDialog setClickListener(OpenMapDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }


    public interface OnClickListener {
        void onConfirm(View v, String contact);
    }


    /***
     * 按GPS坐标转换的偏移量反向修正坐标，结果保留6位小数
     */

    public static LatLng convertBaiduToGPS(LatLng source) {
        // The source is treated as GPS input and converted. The converted value minus the source
        // is the offset the converter adds. Subtracting that offset from the source instead gives
        // 2 × source − converted.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(source);

        LatLng gps84 = converter.convert();

        //减去转换偏移量
        double d_lat = source.latitude * 2.0 - gps84.latitude;
        double d_lng = source.longitude * 2.0 - gps84.longitude;
        // Results are rounded half-up to six decimal places, a step of about 0.1 metre in
        // latitude, before being turned back into doubles.
        BigDecimal big_lat = new BigDecimal(d_lat).setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal big_lng = new BigDecimal(d_lng).setScale(6, BigDecimal.ROUND_HALF_UP);

        return new LatLng(big_lat.doubleValue(), big_lng.doubleValue());
    }

    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is not installed. The exception is caught, so
            // packageInfo stays null and the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null)
            return false;
        else
            return true;
    }



}
