/*
 * Runs the profile edit form: the view model fills the form and supplies the prefix options,
 * validation and progress state, the birth date text, and the success and error results. Input
 * comes from the confirm button and the birth date field, each with its own EditClickListener told
 * apart by 0 or 1. It also comes from a spinner selection listener and from text watchers on the
 * Thai name, English name and birth date fields. Picking a birth date runs through a
 * DatePickerDialogFragment, whose onDateSelected passes the date to viewModel.setBirthDate; this
 * file sets the birth date field's text only in setBirthDate and fillForm. Email and organization
 * are shown but disabled, so they cannot be edited. As in the other forms, only confirming the
 * success dialog navigates up.
 */
package th.`in`.syllabus.features.home.profile.edit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.button.MaterialButton
import org.threeten.bp.LocalDate
import th.`in`.syllabus.R
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import app.ui.dialog.DatePickerDialogFragment
import l.a.a.quiz.spinner.SpinnerItem
import th.`in`.syllabus.widgets.FormTextField
import th.`in`.syllabus.widgets.spinner.FormSpinner
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.setupNavigation
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage

class ProfileEditFragment: LayoutFragment(R.layout.fragment_profile_edit), DatePickerDialogFragment.DateSelectionListener, ConfirmListener {

    val viewModel: ProfileEditViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setupNavigation()

        requireView().findViewById<MaterialButton>(ViewIds.confirmButton).setOnClickListener(EditClickListener(0, this))

        // Tapping the birth date field is bound to the same listener class as the confirm button,
        // and showDatePicker is the method here that opens the picker.
        requireView().findViewById<FormTextField>(ViewIds.birthDateField).setOnClickListener(EditClickListener(1, this))

        requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setOnItemSelectedListener(SpinnerSelectionListener(this))

        // Only these three fields get watchers; email and organization get none, which matches
        // their disabled state in fillForm.
        requireView().findViewById<FormTextField>(ViewIds.thaiFullNameField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.englishFullNameField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.birthDateField).setupField()

        viewModel.fillForm().observeNonNull(viewLifecycleOwner, FillFormObserver(this))

        viewModel.prefixOptions().observeNonNull(viewLifecycleOwner, PrefixOptionsObserver(this))

        viewModel.renderState().observeNonNull(viewLifecycleOwner, RenderStateObserver(this))

        // These three use plain observe and share EditObserver, told apart only by 0, 1 and 2.
        viewModel.birthDate().observe(viewLifecycleOwner, EditObserver(0, this))

        viewModel.success().observe(viewLifecycleOwner, EditObserver(1, this))

        viewModel.error().observe(viewLifecycleOwner, EditObserver(2, this))
    }

    override fun onConfirm(tag: String?) {
        // The tag must match the one in showSuccessDialog; confirming the error dialog keeps the
        // user on the form.
        if (tag == "SUCCESS_DIALOG_TAG") {
            findNavController().navigateUp()
        }
    }

    override fun onDismiss(tag: String?) {}

    /**
     * Both the start date and the maximum are today minus 18 years, so the picker opens on the
     * latest date it allows. Only birth dates at least 18 years ago can be picked.
     */
    fun showDatePicker() {
        DatePickerDialogFragment.newInstance(
            selectedDate = LocalDate.now().minusYears(18L),
            maxDate = LocalDate.now().minusYears(18L)
        ).show(childFragmentManager, "DATE_PICKER_DIALOG_TAG")
    }

    /**
     * The field is not written here; the chosen date goes only to the view model.
     */
    override fun onDateSelected(date: LocalDate) {
        viewModel.setBirthDate(date)
    }

    /**
     * Content sets all four field errors and leaves the progress dialog unchanged; only Idle and
     * Empty dismiss it.
     */
    fun renderState(state: ProfileEditState) {
        when (state) {
            is ProfileEditState.Loading -> childFragmentManager.showProgressDialog(null, null)

            is ProfileEditState.Idle -> childFragmentManager.dismissProgressDialog()

            is ProfileEditState.Content -> {
                requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setErrorResource(state.prefixError)
                requireView().findViewById<FormTextField>(ViewIds.thaiFullNameField).setErrorResource(state.thaiNameError)
                requireView().findViewById<FormTextField>(ViewIds.englishFullNameField).setErrorResource(state.englishNameError)
                requireView().findViewById<FormTextField>(ViewIds.birthDateField).setErrorResource(state.birthDateError)
            }

            is ProfileEditState.Empty -> childFragmentManager.dismissProgressDialog()
        }
    }

    /**
     * Takes text that is already formatted and writes it as it is.
     */
    fun setBirthDate(birthDate: String) {
        requireView().findViewById<FormTextField>(ViewIds.birthDateField).text = birthDate
    }

    fun setPrefixOptions(options: List<SpinnerItem>) {
        requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setItems(options)
    }

    fun fillForm(form: ProfileEditForm) {
        // The spinner index is the prefix's enum ordinal, so the spinner items must follow the
        // same order as the enum constants. For example, the third constant has ordinal 2 and
        // selects the third item; reordering either side picks the wrong prefix.
        requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setSelection(form.prefix.ordinal)
        requireView().findViewById<FormTextField>(ViewIds.thaiFullNameField).text = form.thaiName
        requireView().findViewById<FormTextField>(ViewIds.englishFullNameField).text = form.englishName
        requireView().findViewById<FormTextField>(ViewIds.emailField).text = form.email
        // Email and organization are disabled again on every fill, so they stay read-only even
        // when the form is filled more than once.
        requireView().findViewById<FormTextField>(ViewIds.emailField).isEnabled = false
        requireView().findViewById<FormTextField>(ViewIds.organizationField).text = form.organization
        requireView().findViewById<FormTextField>(ViewIds.organizationField).isEnabled = false
        requireView().findViewById<FormTextField>(ViewIds.birthDateField).text = form.birthDate
    }

    /**
     * Uses the ApiError's message as the description under a fixed success title; its tag is what
     * onConfirm checks before navigating up.
     */
    fun showSuccessDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            title = getString(R.string.profile_edit_success_title),
            description = error.toMessage(requireContext())
        ).show(childFragmentManager, "SUCCESS_DIALOG_TAG")

    }

    fun showErrorDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            description = error.toMessage(requireContext())
        ).show(childFragmentManager, "ERROR_DIALOG_TAG")

    }

    /**
     * Same lookup as in the change-password form, but with ProfileEditTextWatcher, created fresh
     * for each field.
     */
    fun FormTextField.setupField() {
        findViewById<AppCompatEditText>(ViewIds.formTextField).doAfterTextChanged(ProfileEditTextWatcher(this@ProfileEditFragment))
    }

}
