/*
 * On every text change or prefix pick, these listeners re-read the whole form and pass it to the
 * view model's showInputErrors, so the shown errors follow what is typed.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import android.text.Editable
import android.view.View
import android.widget.AdapterView

/**
 * Each change to a field re-checks the form once its errors are shown.
 */
class FormValidationWatcher(private val fragment: CreateAccountFragment) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) {
        fragment.viewModel.showInputErrors(fragment.readInputs())
    }
}

class PrefixSelectionListener(private val fragment: CreateAccountFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.showInputErrors(fragment.readInputs())
    }

    /**
     * When the selection is cleared, the errors stay as they are.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
