// Stand-in for XPopup AttachPopupView (not served by any registry): a popup placed below (or above) the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(View contentView) {
        ((LayoutParams) contentView.getLayoutParams()).gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (content == null || atView == null) {
            return;
        }
        int[] self = new int[2];
        int[] anchor = new int[2];
        getLocationInWindow(self);
        atView.getLocationInWindow(anchor);
        int atLeft = anchor[0] - self[0];
        int atTop = anchor[1] - self[1];
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = atLeft + w > getWidth() ? atLeft + atView.getWidth() - w : atLeft;
        x = Math.max(0, x);
        int atBottom = atTop + atView.getHeight();
        boolean below = popupInfo.popupPosition == PopupPosition.Bottom
                || (popupInfo.popupPosition == null && atBottom + h <= getHeight());
        int y = (below ? atBottom : atTop - h) + popupInfo.offsetY;
        content.layout(x, y, x + w, y + h);
    }
}
