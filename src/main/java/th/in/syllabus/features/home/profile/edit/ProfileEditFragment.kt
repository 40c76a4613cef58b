package th.`in`.syllabus.features.home.profile.edit

import a.a.a.a.c_2
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import b.s.a_2
import b.x.O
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
import unnamed.EditClickListener
import unnamed.EditObserver

class ProfileEditFragment: LayoutFragment(R.layout.fragment_profile_edit), DatePickerDialogFragment.DateSelectionListener, ConfirmListener {

    val viewModel: ProfileEditViewModel by a_2.a_3.a(ProfileEditViewModelInitializer(this, null, null, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        O.b(requireView().findViewById<Toolbar>(ViewIds.toolbar))

        requireView().findViewById<MaterialButton>(ViewIds.confirmButton).setOnClickListener(EditClickListener(0, this))

        // The birth date field gets a click listener here and a text watcher below. The number
        // passed to EditClickListener is what tells this field apart from the confirm button.
        requireView().findViewById<FormTextField>(ViewIds.birthDateField).setOnClickListener(EditClickListener(1, this))

        requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setOnItemSelectedListener(SpinnerSelectionListener(this))

        requireView().findViewById<FormTextField>(ViewIds.thaiFullNameField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.englishFullNameField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.birthDateField).setupField()

        O.a(viewModel.fillForm(), viewLifecycleOwner, FillFormObserver(this))

        O.a(viewModel.prefixOptions(), viewLifecycleOwner, PrefixOptionsObserver(this))

        O.a(viewModel.renderState(), viewLifecycleOwner, RenderStateObserver(this))

        // These three share one observer class, and 0, 1 and 2 are the only thing that tells them
        // apart.
        viewModel.birthDate().observe(viewLifecycleOwner, EditObserver(0, this))

        viewModel.success().observe(viewLifecycleOwner, EditObserver(1, this))

        viewModel.error().observe(viewLifecycleOwner, EditObserver(2, this))
    }

    override fun onConfirm(tag: String?) {
        // Only a confirm from the success dialog runs the step below, and confirming the error
        // dialog does nothing.
        if (tag == "SUCCESS_DIALOG_TAG") {
            c_2.a(this).d()
        }
    }

    override fun onDismiss(tag: String?) {}

    fun showDatePicker() {
        // Both dates come from the same call, so the picker opens on the latest date it allows.
        DatePickerDialogFragment.newInstance(
            selectedDate = d_2.l().a(18L),
            maxDate = d_2.l().a(18L)
        ).show(childFragmentManager, "DATE_PICKER_DIALOG_TAG")
    }

    /**
     * The field is not written here; the chosen date goes only to the view model.
     */
    override fun onDateSelected(date: d_2) {
        viewModel.setBirthDate(date)
    }

    fun renderState(state: ProfileEditState) {
        when (state) {
            is ProfileEditState.Loading -> O.a(childFragmentManager, null, null)

            is ProfileEditState.Idle -> O.a(childFragmentManager)

            is ProfileEditState.Content -> {
                requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).error(state.prefixError)
                requireView().findViewById<FormTextField>(ViewIds.thaiFullNameField).error(state.thaiNameError)
                requireView().findViewById<FormTextField>(ViewIds.englishFullNameField).error(state.englishNameError)
                requireView().findViewById<FormTextField>(ViewIds.birthDateField).error(state.birthDateError)
            }

            is ProfileEditState.Empty -> O.a(childFragmentManager)
        }
    }

    fun setBirthDate(birthDate: String) {
        requireView().findViewById<FormTextField>(ViewIds.birthDateField).setText(birthDate)
    }

    fun setPrefixOptions(options: List<SpinnerItem>) {
        requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setItems(options)
    }

    fun fillForm(form: ProfileEditForm) {
        // The enum ordinal is used as the spinner position, so the prefix options must be listed
        // in the enum's declaration order.
        requireView().findViewById<FormSpinner>(ViewIds.prefixNameField).setSelection(form.prefix.ordinal)
        requireView().findViewById<FormTextField>(ViewIds.thaiFullNameField).setText(form.thaiName)
        requireView().findViewById<FormTextField>(ViewIds.englishFullNameField).setText(form.englishName)
        requireView().findViewById<FormTextField>(ViewIds.emailField).setText(form.email)
        // Email and organization are filled for display but disabled, and they get no text
        // watcher, so they cannot be changed through this form.
        requireView().findViewById<FormTextField>(ViewIds.emailField).isEnabled = false
        requireView().findViewById<FormTextField>(ViewIds.organizationField).setText(form.organization)
        requireView().findViewById<FormTextField>(ViewIds.organizationField).isEnabled = false
        requireView().findViewById<FormTextField>(ViewIds.birthDateField).setText(form.birthDate)
    }

    fun showSuccessDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            title = getString(R.string.profile_edit_success_title),
            description = O.a(error, requireContext())
        ).show(childFragmentManager, "SUCCESS_DIALOG_TAG")

    }

    fun showErrorDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            description = O.a(error, requireContext())
        ).show(childFragmentManager, "ERROR_DIALOG_TAG")

    }

    /**
     * Each of the three fields gets its own watcher, and all of them report to this fragment.
     */
    fun FormTextField.setupField() {
        O.a(findViewById<AppCompatEditText>(ViewIds.formTextField), ProfileEditTextWatcher(this@ProfileEditFragment))
    }

}
