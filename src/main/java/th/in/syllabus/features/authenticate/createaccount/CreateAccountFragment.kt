/*
 * Runs the sign-up form and connects it to CreateAccountViewModel. After the view is created, it
 * wires click listeners, text watchers, spinner items and the view model observers. A register
 * click reads the whole form into CreateAccountInputs and sends it to createAccount. The view
 * model answers through LiveData: a profile to prefill, the formatted birth date, the prefix
 * items, errors and the screen state. A success event opens Home and finishes the activity. A
 * picked date goes to the view model and comes back formatted before it reaches the field.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import kotlinx.android.synthetic.main.fragment_create_account.*
import kotlinx.android.synthetic.main.view_form_text_field.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import th.`in`.syllabus.data.entities.responses.ProfileResponse
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.DatePickerDialogFragment
import l.a.a.quiz.spinner.SpinnerItem
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.setupNavigation
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage
import th.`in`.syllabus.widgets.FormTextField
import th.`in`.syllabus.R

class CreateAccountFragment : LayoutFragment(R.layout.fragment_create_account),
    DatePickerDialogFragment.DateSelectionListener {

    val viewModel by viewModel<CreateAccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setupNavigation()
        // Field errors for a submission come back through state as ErrorFields, not from this
        // handler.
        registerButton.setOnClickListener {
            viewModel.createAccount(readInputs())
        }
        birthDateField.setOnClickListener {
            showDatePicker()
        }
        setupFormWatchers()
        setupForm()
        setupViewModel()
    }

    private fun setupForm() {
        prefixNameField.setOnItemSelectedListener(PrefixSelectionListener(this))
        // The gender items are the enum values in ordinal order, so readInputs can map the
        // selected position straight back to a Gender.
        genderField.setItems(Gender.values().toList())
    }

    /**
     * The form as typed; the spinners' positions are the enums' ordinals, as their items are.
     */
    fun readInputs() = CreateAccountInputs(
        prefix = Prefix.values()[prefixNameField.selectedItemPosition.coerceAtLeast(0)],
        thaiFullName = thaiFullNameField.text.toString(),
        englishFullName = englishFullNameField.text.toString(),
        email = emailField.text.toString(),
        password = passwordField.text.toString(),
        confirmPassword = confirmPasswordField.text.toString(),
        gender = Gender.values()[genderField.selectedItemPosition.coerceAtLeast(0)],
        birthDate = birthDateField.text.toString()
    )

    /**
     * emailField and organizationField get no watcher; fillProfile fills both and disables them.
     */
    private fun setupFormWatchers() {
        thaiFullNameField.addValidation()
        englishFullNameField.addValidation()
        passwordField.addValidation()
        confirmPasswordField.addValidation()
        birthDateField.addValidation()
    }

    private fun FormTextField.addValidation() {
        // The watcher goes on the widget's inner formTextField view and holds a reference to this
        // fragment.
        formTextField.doAfterTextChanged(FormValidationWatcher(this@CreateAccountFragment))
    }

    private fun setupViewModel() {
        viewModel.run {
            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // this screen must be reached with CreateAccountFragmentArgs that carry an invitation.
            acceptInvitation(CreateAccountFragmentArgs.fromBundle(requireArguments()).invitation)
            // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so
            // a re-created view does not register them twice.
            profile.observeNonNull(viewLifecycleOwner) {
                fillProfile(it)
            }
            formattedDate.observeNonNull(viewLifecycleOwner) {
                setBirthDate(it)
            }
            prefixItems.observeNonNull(viewLifecycleOwner) {
                setPrefixNames(it)
            }
            errorEvent.observeNonNull(viewLifecycleOwner) {
                showError(it)
            }
            state.observeNonNull(viewLifecycleOwner) {
                renderState(it)
            }
            successEvent.observeNonNull(viewLifecycleOwner) {
                // Signed in with the new account: Home replaces the sign-up screens.
                startActivity(Intent(requireContext(), HomeActivity::class.java))
                // Finishing removes the authentication activity from the back stack, so Back from
                // Home does not return to this form.
                requireActivity().finish()
            }
        }
    }

    private fun renderState(state: CreateAccountState) {
        // Loading shows the progress dialog, while Success and Error dismiss it. ErrorFields sets
        // each field's error resource in one pass and leaves the dialog as it is.
        when (state) {
            is CreateAccountState.Loading -> childFragmentManager.showProgressDialog(null, null)
            is CreateAccountState.Success -> childFragmentManager.dismissProgressDialog(null)
            is CreateAccountState.ErrorFields -> {
                prefixNameField.setErrorResource(state.requiredPrefix)
                thaiFullNameField.setErrorResource(state.invalidThaiFullName)
                englishFullNameField.setErrorResource(state.invalidEnglishFullName)
                passwordField.setErrorResource(state.invalidPassword)
                confirmPasswordField.setErrorResource(state.mismatchedPassword)
                birthDateField.setErrorResource(state.requiredBirthday)
            }
            is CreateAccountState.Error -> childFragmentManager.dismissProgressDialog(null)
        }
    }

    private fun fillProfile(profile: ProfileResponse) {
        // profile.title is compared with each Prefix's lowercaseName. A null or unknown title
        // matches nothing and selects UNSPECIFIED, whose ordinal is the position readInputs maps
        // back.
        prefixNameField.setSelection(Prefix.values().find {
            it.lowercaseName() == profile.title
        }?.ordinal ?: Prefix.UNSPECIFIED.ordinal)
        thaiFullNameField.text = profile.nameInThai
        englishFullNameField.text = profile.nameInEnglish
        emailField.text = profile.email
        // Email and organization come from the invitation's profile and are locked against
        // editing.
        emailField.isEnabled = false
        // A missing organization shows as empty text.
        organizationField.text = profile.organization?.name.orEmpty()
        organizationField.isEnabled = false
    }

    private fun showDatePicker() {
        val fragmentManager = childFragmentManager
        // The same date, eighteen years before today, is passed for both parameters.
        val dialog = DatePickerDialogFragment.newInstance(LocalDate.now().minusYears(18), LocalDate.now().minusYears(18))
        dialog.show(fragmentManager, "DATE_PICKER_DIALOG_TAG")
    }

    private fun setBirthDate(formattedBirthDate: String) {
        birthDateField.text = formattedBirthDate
    }

    private fun setPrefixNames(prefixNames: List<SpinnerItem>) {
        // readInputs reads the selected position as a Prefix ordinal, so these items need to be in
        // Prefix order.
        prefixNameField.setItems(prefixNames)
    }

    private fun showError(error: ApiError) {
        val dialog = ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            description = error.toMessage(requireContext())
        )
        dialog.show(childFragmentManager, "ERROR_DIALOG_TAG")
    }

    /**
     * The field text is not set here. It changes only when formattedDate emits the formatted
     * value.
     */
    override fun onDateSelected(date: LocalDate) {
        viewModel.selectDate(date)
    }
}
