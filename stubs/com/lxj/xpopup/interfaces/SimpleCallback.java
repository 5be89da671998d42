// Stand-in for XPopup's callback com.lxj.xpopup.interfaces.SimpleCallback (XPopup is not served).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup life-cycle callback; onDismiss is a no-op to override. */
public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {
    }
}
