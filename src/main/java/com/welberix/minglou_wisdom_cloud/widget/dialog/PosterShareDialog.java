/*
 * Builds a bottom-anchored, full-screen dialog that shows a listing poster (photo, title, price,
 * area, contact and QR code) with two share actions, a poster action and a cancel button. Callers
 * chain builder() first, because it inflates the layout and fills every view field. They then call
 * setSharingBean, setPosterGone and setOnClick, and finally show(). Every clickable view routes to
 * this object's onClick, which forwards the tapped action to the single OnClickListener; only
 * cancel also dismisses the dialog. getLlShareContent hands the poster container to the caller.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ListingSharingBean;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class PosterShareDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context context;
    /**
     * Receives the button taps; while it is null, onClick ignores every tap, including cancel, so
     * the dialog can then only be closed by back, an outside touch or hide().
     */
    private OnClickListener mListener = null;

    private RoundedImageView ivListingShare;
    private ImageView ivStareQRCode;
    private TextView tvFloorRoom;
    private TextView tvBuildingName;
    private TextView tvBuildingPrice;
    private TextView tvBuildingArea;

    private TextView tvMonthPrice;
    private TextView tvLinkmanName;
    private TextView tvLinkmanPhoto;
    private TextView tvDecorationType;
    private TextView tvCompanyName;
    private LinearLayout llShareContent;
    private TextView tvPoster;

    public PosterShareDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any setter or show(), because it creates both the views and the Dialog those
     * methods use. Touching outside the content or pressing back dismisses the dialog.
     */
    public PosterShareDialog builder() {
        View view = initView();
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics out = new DisplayMetrics();
        d.getMetrics(out);
        // Passes the display's scaledDensity, together with the inflated view tree, to the shared
        // dimension helper before the tree becomes the window content.
        CommonUtil.setDimens(view, out.scaledDensity);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setContentView(view);
        // The window fills the screen, so the layout itself decides where the poster and the
        // buttons sit; bottom gravity has no visible effect at this size.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return this;
    }

    @NonNull
    private View initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_share_poster, null);
        View tvWeChatFriends = view.findViewById(R.id.tvWeChatFriends);
        View tvCircleFriends = view.findViewById(R.id.tvCircleFriends);
        tvPoster = (TextView) view.findViewById(R.id.tvPoster);
        tvPoster.setOnClickListener(this);
        ivListingShare = (RoundedImageView) view.findViewById(R.id.ivListingShare);
        ivStareQRCode = (ImageView) view.findViewById(R.id.ivStareQRCode);
        tvFloorRoom = (TextView) view.findViewById(R.id.tvFloorRoom);
        tvBuildingName = (TextView) view.findViewById(R.id.tvBuildingName);
        tvBuildingPrice = (TextView) view.findViewById(R.id.tvBuildingPrice);

        tvBuildingArea = (TextView) view.findViewById(R.id.tvBuildingArea);
        tvMonthPrice = (TextView) view.findViewById(R.id.tvMonthPrice);
        tvLinkmanName = (TextView) view.findViewById(R.id.tvLinkmanName);
        tvLinkmanPhoto = (TextView) view.findViewById(R.id.tvLinkmanPhoto);
        tvDecorationType = (TextView) view.findViewById(R.id.tvDecorationType);
        tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
        llShareContent = (LinearLayout) view.findViewById(R.id.llShareContent);


        View tvCancel = view.findViewById(R.id.tvCancel);

        tvWeChatFriends.setOnClickListener(this);
        tvCircleFriends.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    /**
     * Needs builder() to have run, since it writes into the inflated views. Where placeholders
     * apply, empty values show "--" instead of blank text. For example, a listingsArea of "120"
     * shows "120m²", and an empty one shows "--".
     */
    public PosterShareDialog setSharingBean(ListingSharingBean bean) {
        GlideUtil.load(context, ivListingShare, bean.photo, R.mipmap.icon_default_building);
        tvFloorRoom.setText(bean.buildingTypeName);
        // The floor/room tag is removed from the layout when its name is empty, so no empty label
        // takes space.
        tvFloorRoom.setVisibility(TextUtils.isEmpty(bean.buildingTypeName) ? View.GONE : View.VISIBLE);
        tvBuildingName.setText(bean.title);
        tvBuildingPrice.setText(TextUtils.isEmpty(bean.leasePriceInfo) ? "--" : bean.leasePriceInfo);
        tvMonthPrice.setText(bean.monthPrice);
        tvBuildingArea.setText(TextUtils.isEmpty(bean.listingsArea) ? "--" : bean.listingsArea + "m\u00B2");
        tvLinkmanName.setText(bean.linkmanName);
        tvLinkmanPhoto.setText(bean.linkmanPhone);
        tvDecorationType.setText(bean.fixTypeName);
        // With no QR code URL the load call is skipped entirely, and the view keeps whatever image
        // it already shows.
        if (!TextUtils.isEmpty(bean.shareQrCode)) {
            GlideUtil.load(context, ivStareQRCode, bean.shareQrCode, 0);
        }
        tvCompanyName.setText(bean.companyName);

        return this;
    }

    /**
     * Passing true makes the poster button visible; passing false sets it to GONE so it takes no
     * space.
     */
    public PosterShareDialog setPosterGone(boolean posterGone) {
        tvPoster.setVisibility(posterGone ? View.VISIBLE : View.GONE);
        return this;
    }

    public PosterShareDialog setOnClick(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Dispatches by view id to the matching callback. Cancel dismisses before notifying, so
     * onCancel runs with the dialog already closing. The share and poster callbacks leave the
     * dialog open; the caller closes it with hide().
     */
    @Override
    public void onClick(View v) {

        if (mListener == null)
            return;
        switch (v.getId()) {
            case R.id.tvWeChatFriends:
                mListener.onWeChatFriends();
                break;
            case R.id.tvCircleFriends:
                mListener.onCircleFriends();
                break;
            case R.id.tvPoster:
                mListener.onPoster();
                break;
            case R.id.tvCancel:
                hide();
                mListener.onCancel();
                break;
            default:
                break;
        }

    }

    /**
     * Callbacks for the four buttons; each one fires only while a listener is set through
     * setOnClick.
     */
    public interface OnClickListener {

        void onWeChatFriends();

        void onCircleFriends();

        void onPoster();

        void onCancel();
    }

    /**
     * Returns the poster container to the caller; it is null before builder() has run.
     */
    public LinearLayout getLlShareContent() {
        return llShareContent;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
