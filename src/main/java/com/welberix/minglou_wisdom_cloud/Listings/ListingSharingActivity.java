/*
 * Shows one listing as a shareable poster and then lets the user send that poster to WeChat as an
 * image. onInit reads a ListingSharingBean from the intent extras, fills the poster views from it,
 * and opens the share dialog straight away. When the user picks friends or moments, the dialog
 * hides, getBitmapByView renders nsvShare into a bitmap, and WxShareUtils receives that bitmap
 * with 1 for friends or 2 for moments. Only the friends choice finishes the activity.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ListingSharingBean;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.dialog.ShareDialog;
import com.welberix.minglou_wisdom_cloud.wxapi.WxShareUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Description :  房源分享
 * PackageName : com.welberix.minglou_wisdom_cloud.Listings
 */
public class ListingSharingActivity extends BaseActivity {
    @BindView(R.id.nsvShare)
    NestedScrollView nsvShare;      //截图布局
    @BindView(R.id.ivListingShare)
    RoundedImageView ivListingShare;    //楼栋图片
    @BindView(R.id.tvFloorRoom)
    TextView tvFloorRoom;           //楼栋或楼层编号
    @BindView(R.id.tvBuildingName)
    TextView tvBuildingName;        //楼栋名称
    @BindView(R.id.tvBuildingPrice)
    CustomTextView tvBuildingPrice;     //楼栋单价
    @BindView(R.id.tvBuildingArea)
    CustomTextView tvBuildingArea;      //楼栋面积
    @BindView(R.id.tvDecorationType)
    CustomTextView tvDecorationType;            //装修类型
    @BindView(R.id.ivStareQRCode)
    ImageView ivStareQRCode;    //分享二维码
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;     //租售公司名称
    @BindView(R.id.tvLinkmanPhoto)
    TextView tvLinkmanPhoto;        //联系人电话
    @BindView(R.id.tvLinkmanName)
    TextView tvLinkmanName;         //联系人姓名
    @BindView(R.id.tvMonthPrice)
    TextView tvMonthPrice;          //月租价格
    /**
     * Precondition: the launching intent must carry a "ListingSharingBean" extra, because onInit
     * reads its fields with no null check.
     */
    private ListingSharingBean mSharingBean = null;
    private ShareDialog shareDialog;
    /**
     * Holds the most recent capture and is overwritten on each share choice.
     */
    private Bitmap mBitmap = null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_listing_sharing;
    }

    @Override
    protected void onInit() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            //接收分享信息
            mSharingBean = (ListingSharingBean) bundle.getSerializable("ListingSharingBean");
        }
        //楼栋图片
        GlideUtil.load(this, ivListingShare, mSharingBean.photo, R.mipmap.icon_default_building);
        //楼栋所在楼层
        tvFloorRoom.setText(mSharingBean.buildingTypeName);
        // Hides the floor label when the building type name is null or empty, so the slot takes no
        // space.
        tvFloorRoom.setVisibility(!TextUtils.isEmpty(mSharingBean.buildingTypeName) ? View.VISIBLE : View.GONE);
        //楼栋名称
        tvBuildingName.setText(mSharingBean.title);
        //楼栋价格
        tvBuildingPrice.setText(TextUtils.isEmpty(mSharingBean.leasePriceInfo) ? "--" : mSharingBean.leasePriceInfo);
        //月租金额
        tvMonthPrice.setText(mSharingBean.monthPrice);
        //楼栋面积
        tvBuildingArea.setText(TextUtils.isEmpty(mSharingBean.listingsArea) ? "--" : mSharingBean.listingsArea + "m\u00B2");
        //姓名
        tvLinkmanName.setText(mSharingBean.linkmanName);
        //电话
        tvLinkmanPhoto.setText(mSharingBean.linkmanPhone);
        //装修类型
        tvDecorationType.setText(mSharingBean.fixTypeName);
        //分享二维码
        if (!TextUtils.isEmpty(mSharingBean.shareQrCode)) {
            // The QR image loads only for a non-empty URL, with 0 passed as the placeholder
            // argument; otherwise the view keeps its layout default.
            GlideUtil.load(this, ivStareQRCode, mSharingBean.shareQrCode, 0);
        }
        //公司名称
        tvCompanyName.setText(mSharingBean.companyName);

        //弹出分享
        showDialog();
    }

    //分享选择框
    private void showDialog() {
        // A new dialog is built on every onInit, and the anonymous listener reads shareDialog and
        // nsvShare from this activity.
        shareDialog = new ShareDialog(this).builder().setPosterGone(false).setOnClick(new ShareDialog.OnClickListener() {
            @Override
            public void onWeChatFriends() {
                shareDialog.hide();
                // The poster is captured only after the dialog is hidden, each time the user makes
                // a choice.
                mBitmap = getBitmapByView(nsvShare);
                //微信好友分享图片
                WxShareUtils.shareBitmapImg(ListingSharingActivity.this, 1, mBitmap);
                // Only the friends path finishes here; the moments path leaves this screen open.
                finish();
            }

            @Override
            public void onCircleFriends() {
                shareDialog.hide();
                mBitmap = getBitmapByView(nsvShare);
                //微信朋友圈分享图片
                WxShareUtils.shareBitmapImg(ListingSharingActivity.this, 2, mBitmap);
            }

            // Poster and cancel do nothing, so the dialog keeps its own behaviour for them.
            @Override
            public void onPoster() {

            }

            @Override
            public void onCancel() {

            }
        });
        shareDialog.show();
    }

    /**
     * 截图
     *
     * @param scrollView
     * @return Bitmap
     */
    public Bitmap getBitmapByView(NestedScrollView scrollView) {

        // Sums the heights of the scroll view's children so the bitmap spans the whole content,
        // not just the visible part; for example, children of 1200 and 300 pixels give a bitmap
        // 1500 pixels tall.
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        // RGB_565 stores 2 bytes per pixel with no alpha, so a 1080 by 1500 capture takes
        // 3,240,000 bytes. If the view has not been laid out yet, its width or summed height is 0
        // and Bitmap.createBitmap throws IllegalArgumentException.
        final Canvas canvas = new Canvas(bitmap);
        // Drawing the scroll view onto this canvas renders its content into the new bitmap.
        scrollView.draw(canvas);

        return bitmap;
    }

}
