/*
 * Error display for form fields, built on the bottom TextView each implementer supplies. The
 * default methods set that view's text and visibility, then call the implementer's look hooks.
 */
package ui.base

import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A form field that shows an error line under itself and an error look while it has one.
 */
interface ErrorStateField {

    /**
     * Null clears the error.
     */
    fun setErrorResource(resId: Int?) {
        // The resource id is resolved with the error view's own context.
        if (resId == null) clearErrorState() else setErrorMessage(getErrorFieldBottomTitle().context.getString(resId))
    }

    fun clearErrorState() {
        getErrorFieldBottomTitle().text = ""
        // isVisible false sets GONE, so the empty error line takes no space.
        getErrorFieldBottomTitle().isVisible = false
        setNormalState()
    }

    fun setErrorMessage(message: CharSequence) {
        getErrorFieldBottomTitle().text = message
        getErrorFieldBottomTitle().isVisible = true
        // The error look is applied after the text is shown.
        setErrorState()
    }

    fun setNormalState()

    fun setErrorState()

    fun getErrorFieldBottomTitle(): TextView

    fun getErrorFieldTitle(): TextView
}
