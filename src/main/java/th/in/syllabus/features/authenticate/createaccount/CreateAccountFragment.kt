package th.`in`.syllabus.features.authenticate.createaccount

import android.os.Bundle
import android.view.View
import b.x.O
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
import th.`in`.syllabus.widgets.FormTextField
import th.`in`.syllabus.R

class CreateAccountFragment : LayoutFragment(R.layout.fragment_create_account),
    DatePickerDialogFragment.DateSelectionListener {

    private val viewModel by viewModel<CreateAccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        O.b(toolbar)
        registerButton.setOnClickListener {
            viewModel.createAccount()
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
    }

    /**
     * Five fields get watchers. Email and organization get none.
     */
    private fun setupFormWatchers() {
        thaiFullNameField.addValidation()
        englishFullNameField.addValidation()
        passwordField.addValidation()
        confirmPasswordField.addValidation()
        birthDateField.addValidation()
    }

    private fun FormTextField.addValidation() {
        O.a(formTextField, FormValidationWatcher(this@CreateAccountFragment))
    }

    private fun setupViewModel() {
        viewModel.run {
            // requireArguments throws if the fragment was opened without navigation arguments
            // carrying the invitation.
            acceptInvitation(CreateAccountFragmentArgs.fromBundle(requireArguments()).invitation)
            O.a(getProfile(), viewLifecycleOwner) {
                fillProfile(it)
            }
            O.a(getFormattedDate(), viewLifecycleOwner) {
                setBirthDate(it)
            }
            O.a(getPrefixItems(), viewLifecycleOwner) {
                setPrefixNames(it)
            }
            O.a(getErrorEvent(), viewLifecycleOwner) {
                showError(it)
            }
            O.a(getState(), viewLifecycleOwner) {
                renderState(it)
            }
            O.a(getSuccessEvent(), viewLifecycleOwner) {

            }
        }
    }

    private fun renderState(state: CreateAccountState) {
        when (state) {
            is CreateAccountState.Loading -> O.a(childFragmentManager, null, null)
            is CreateAccountState.Success -> O.a(childFragmentManager, null)
            is CreateAccountState.ErrorFields -> {
                // All six field errors are taken from the same state, so each render sets them
                // together.
                prefixNameField.setPrefix(state.requiredPrefix)
                thaiFullNameField.setError(state.invalidThaiFullName)
                englishFullNameField.setError(state.invalidEnglishFullName)
                passwordField.setError(state.invalidPassword)
                confirmPasswordField.setError(state.mismatchedPassword)
                birthDateField.setError(state.requiredBirthday)
            }
            is CreateAccountState.Error -> O.a(childFragmentManager, null)
        }
    }

    private fun fillProfile(profile: ProfileResponse) {
        // The profile title is compared with each prefix's lowercase name. If nothing matches,
        // including a null title, the UNSPECIFIED entry is selected.
        prefixNameField.setSelection(Prefix.values().find {
            it.lowercaseName == profile.title
        }?.ordinal ?: Prefix.UNSPECIFIED.ordinal)
        thaiFullNameField.setText(profile.nameInThai)
        englishFullNameField.setText(profile.nameInEnglish)
        emailField.setText(profile.email)
        // Email comes from the invited profile and cannot be edited.
        emailField.isEnabled = false
        // A missing organization shows as empty text and is also locked.
        organizationField.setText(profile.organization?.name.orEmpty())
        organizationField.isEnabled = false
    }

    private fun showDatePicker() {
        val fragmentManager = childFragmentManager
        // Both dates passed are today minus 18 years, so the picker opens 18 years back from the
        // current date.
        val dialog = DatePickerDialogFragment.newInstance(LocalDate.now().minusYears(18), LocalDate.now().minusYears(18))
        dialog.show(fragmentManager, "DATE_PICKER_DIALOG_TAG")
    }

    private fun setBirthDate(formattedBirthDate: String) {
        birthDateField.setText(formattedBirthDate)
    }

    private fun setPrefixNames(prefixNames: List<SpinnerItem>) {
        prefixNameField.setItems(prefixNames)
    }

    private fun showError(error: ApiError) {
        val dialog = ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            message = O.a(error, requireContext())
        )
        dialog.show(childFragmentManager, "ERROR_DIALOG_TAG")
    }

    /**
     * The field text is not set here. It changes only when getFormattedDate emits the formatted
     * value.
     */
    override fun onDateSelected(date: LocalDate) {
        viewModel.selectDate(date)
    }
}
