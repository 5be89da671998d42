// Stand-in for XPopup's option holder com.lxj.xpopup.core.PopupInfo (XPopup is not served).
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options a popup is shown with; the defaults are XPopup's. */
public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public SimpleCallback xPopupCallback;
}
