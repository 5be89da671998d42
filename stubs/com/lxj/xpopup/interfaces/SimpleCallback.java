// Stand-in for XPopup's callback com.lxj.xpopup.interfaces.SimpleCallback (XPopup is not served).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup life-cycle callback; every step is a no-op to override. */
public class SimpleCallback {
    public void onCreated(BasePopupView popupView) {
    }

    public void beforeShow(BasePopupView popupView) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void beforeDismiss(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
