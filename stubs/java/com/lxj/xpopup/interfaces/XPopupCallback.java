// Stand-in for XPopup XPopupCallback (not served by any registry).
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
