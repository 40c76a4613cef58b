/*
 * Reads the profile edit form and routes its clicks, text changes, spinner picks and observed
 * values to the fragment and view model. Every text change or spinner pick reads the whole form
 * again and hands it to onFormChanged. The save click hands it to save.
 */
package th.`in`.syllabus.features.home.profile.edit

import android.text.Editable
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.features.authenticate.createaccount.Prefix
import th.`in`.syllabus.widgets.FormTextField
import th.`in`.syllabus.widgets.spinner.FormSpinner

/**
 * The form as typed.
 */
fun ProfileEditFragment.readForm(): ProfileEditForm {
    fun text(id: Int) = requireView().findViewById<FormTextField>(id).text.toString()
    // selectedItemPosition is -1 when nothing is selected, so coerceAtLeast(0) picks the first
    // prefix in that case. Otherwise the spinner position is used directly as the enum index.
    return ProfileEditForm(
        Prefix.values()[requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).selectedItemPosition.coerceAtLeast(0)],
        text(ViewIds.thaiFullNameField), text(ViewIds.englishFullNameField), text(ViewIds.emailField),
        text(ViewIds.organizationField), text(ViewIds.birthDateField)
    )
}

/**
 * 0 saves the form; 1 opens the birth date picker.
 */
class EditClickListener(private val action: Int, private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other action number does nothing.
        when (action) {
            0 -> fragment.viewModel.save(fragment.readForm())
            1 -> fragment.showDatePicker()
        }
    }
}

/**
 * 0 the picked birth date, 1 the save succeeded, 2 it failed.
 */
class EditObserver(private val kind: Int, private val fragment: ProfileEditFragment) : Observer<Any> {
    /**
     * The value is cast by kind, so kind 0 must observe a String and kinds 1 and 2 an ApiError;
     * otherwise the cast throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.setBirthDate(value as String)
            1 -> fragment.showSuccessDialog(value as ApiError)
            2 -> fragment.showErrorDialog(value as ApiError)
        }
    }
}

class SpinnerSelectionListener(private val fragment: ProfileEditFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        fragment.viewModel.onFormChanged(fragment.readForm())

    /**
     * No selection leaves the form as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

class ProfileEditTextWatcher(private val fragment: ProfileEditFragment) : (Editable?) -> Unit {
    /**
     * Runs on every edit, so the whole form is read on each keystroke.
     */
    override fun invoke(text: Editable?) = fragment.viewModel.onFormChanged(fragment.readForm())
}

class FillFormObserver(private val fragment: ProfileEditFragment) : (ProfileEditForm) -> Unit {
    override fun invoke(form: ProfileEditForm) = fragment.fillForm(form)
}

class PrefixOptionsObserver(private val fragment: ProfileEditFragment) : (List<l.a.a.quiz.spinner.SpinnerItem>) -> Unit {
    override fun invoke(options: List<l.a.a.quiz.spinner.SpinnerItem>) = fragment.setPrefixOptions(options)
}

class RenderStateObserver(private val fragment: ProfileEditFragment) : (ProfileEditState) -> Unit {
    override fun invoke(state: ProfileEditState) = fragment.renderState(state)
}
