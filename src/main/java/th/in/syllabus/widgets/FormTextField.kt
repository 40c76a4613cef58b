/*
 * A vertical form input built from an inflated layout holding a title, an edit field and an error
 * label, configured from XML attributes for input type, hint, all-caps, IME options, title and
 * maximum length. Error handling is routed to the ErrorStateField interface defaults through
 * explicit super calls, while this class supplies the hooks those defaults need: the title and
 * bottom label views, and the normal and error states that toggle a trailing error icon with an
 * animated transition.
 */
package th.`in`.syllabus.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import androidx.transition.TransitionManager

import kotlinx.android.synthetic.main.view_form_text_field.view.*
import ui.base.ErrorStateField
import ui.base.StateAppCompatWidget

import th.`in`.syllabus.R

class FormTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StateAppCompatWidget(context, attrs, defStyleAttr), ErrorStateField {
    init {
        inflate(context, R.layout.view_form_text_field, this)

        orientation = VERTICAL

        // When the view is created from code, attrs is null and the layout's own defaults are
        // kept.
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.FormTextField
            )

            // The numeric indices are positions in the FormTextField styleable array; each read
            // falls back to the given default when that attribute is unset.
            formTextField.inputType = typedArray.getInt(
                1,
                InputType.TYPE_CLASS_TEXT
            )
            formTextField.hint = typedArray.getString(
                4
            ) ?: ""

            val useAllCapsAttributeValue = typedArray.getBoolean(
                3,
                false
            )

            // Checking first avoids stacking a second AllCaps filter if the inflated field already
            // has one; when false, any existing AllCaps filter is stripped, so the attribute
            // always overrides the layout.
            if (useAllCapsAttributeValue) {
                val hasAlreadyAddedAllCapsFilter = formTextField.filters.any { filter ->
                    filter is InputFilter.AllCaps
                }
                if (!hasAlreadyAddedAllCapsFilter) {
                    formTextField.filters = formTextField.filters + InputFilter.AllCaps()
                }
            } else {
                formTextField.filters = formTextField.filters.filterNot { filter ->
                    filter is InputFilter.AllCaps
                }.toTypedArray()
            }

            formTextField.imeOptions = typedArray.getInt(
                2,
                EditorInfo.IME_NULL
            )
            formTitle.text = typedArray.getString(
                5
            ) ?: ""
            // Zero or negative values, including the -1 default for an unset attribute, become
            // null and add no limit; for example 10 appends LengthFilter(10).
            val maxLengthAttributeValue = typedArray
                .getInt(0, -1)
                .takeIf { it > 0 }
            if (maxLengthAttributeValue != null) {
                // Appended after the caps step so the filterNot rebuild above cannot drop it; +=
                // builds a new array and reassigns it.
                formTextField.filters += InputFilter.LengthFilter(maxLengthAttributeValue)
            }
            typedArray.recycle()
        }
    }

    override fun setErrorResource(resId: Int?) {
        super<ErrorStateField>.setErrorResource(resId)
    }

    override fun clearErrorState() {
        super<ErrorStateField>.clearErrorState()
    }

    override fun setNormalState() {
        // Animates the compound drawable change on this layout.
        TransitionManager.beginDelayedTransition(this, null)
        formTextField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun setErrorState() {
        TransitionManager.beginDelayedTransition(this, null)
        // A relative end drawable, so the icon sits on the right in left-to-right layouts and on
        // the left in right-to-left ones.
        formTextField.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_error_pink_rose_24dp, 0
        )
    }

    override fun getErrorFieldBottomTitle(): TextView = formError

    override fun getErrorFieldTitle(): TextView = formTitle

    var text: CharSequence?
        get() = formTextField.text
        set(value) {
            formTextField.setText(value)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated, so the title, field and error label follow this view's
        // enabled state.
        children.forEach { it.isEnabled = enabled }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        // A non-null listener makes the field unfocusable, so a tap fires the listener instead of
        // starting text entry; passing null makes it focusable again.
        formTextField.isFocusable = l == null

        formTextField.setOnClickListener(l)
    }

    override fun setErrorMessage(message: CharSequence) {
        super<ErrorStateField>.setErrorMessage(message)
    }
}
