/*
 * Compound form widget that inflates a title, a spinner and an error line, reads its title from
 * the FormTextField attributes, and exposes the spinner's selection. setSelection may come before
 * setItems: the wanted position is stored and applied when the adapter arrives. Error display
 * comes from ErrorStateField through the error and title TextViews. The normal and error looks do
 * nothing here.
 */
package th.`in`.syllabus.widgets.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.TextView
import kotlinx.android.synthetic.main.view_form_spinner.view.*
import l.a.a.quiz.spinner.SpinnerAdapter
import l.a.a.quiz.spinner.SpinnerItem
import th.`in`.syllabus.R
import ui.base.ErrorStateField
import ui.base.StateAppCompatWidget

/**
 * A titled drop-down of SpinnerItems whose first item is the hint, with an error line.
 */
class FormSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StateAppCompatWidget(context, attrs, defStyleAttr), ErrorStateField {

    init {
        inflate(context, R.layout.view_form_spinner, this)
        orientation = VERTICAL
        attrs?.also {
            // Reads the FormTextField styleable, so this spinner takes the same title attribute as
            // the text field.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FormTextField)
            // With no title attribute, the title is empty.
            formTitle.text = typedArray.getString(R.styleable.FormTextField_title) ?: ""
            typedArray.recycle()
        }
    }

    /**
     * Position to apply at the next setItems; 0 is the first item, the hint.
     */
    private var selection = 0

    val selectedItemPosition: Int
        get() = formSpinner.selectedItemPosition

    /**
     * Keeps the selection made before the items came, or picked in the drop-down since.
     */
    fun setItems(items: List<SpinnerItem>) {
        // Once an adapter is set, the user's current pick replaces the stored position. For
        // example, setSelection(2) before any items keeps 2, and a later pick of 3 survives a new
        // list.
        if (formSpinner.adapter != null) selection = selectedItemPosition
        formSpinner.adapter = SpinnerAdapter(items)
        formSpinner.setSelection(selection)
    }

    fun setSelection(position: Int) {
        selection = position
        // Stored as well as applied, so a later setItems keeps the same position.
        formSpinner.setSelection(position)
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        formSpinner.onItemSelectedListener = listener
    }

    override fun setNormalState() = Unit

    override fun setErrorState() = Unit

    override fun getErrorFieldBottomTitle(): TextView = formError

    override fun getErrorFieldTitle(): TextView = formTitle
}
