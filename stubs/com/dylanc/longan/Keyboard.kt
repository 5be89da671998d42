// Stands in for the Longan utility library com.dylanc.longan (not served): hiding the soft keyboard.
package com.dylanc.longan

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
