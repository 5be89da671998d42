// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (XPopup is not served).
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits in the middle of the screen (BasePopupView's own gravity). */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
