/*
 * Drives the create-account form once an invitation is accepted. acceptInvitation stores the
 * invitation, which makes prefixItems emit and publishes the profile. createAccount checks the
 * inputs and the chosen date and takes the token from the stored invitation. It then moves state
 * through Loading to Success or Error and also fires successEvent or errorEvent. showInputErrors
 * re-validates only after a failed submit has left state in ErrorFields.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import org.threeten.bp.LocalDate
import kotlinx.coroutines.launch
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import app.resources.dispatch.DispatcherProvider
import ui.base.BaseViewModel
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import th.`in`.syllabus.core.event.SingleLiveEvent
import app.authenticate.createaccount.CreateAccountUseCase
import th.`in`.syllabus.data.entities.requests.ConfirmInvitationRequest
import th.`in`.syllabus.data.entities.requests.ConfirmInvitationUser
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse
import th.`in`.syllabus.data.entities.responses.ProfileResponse
import th.`in`.syllabus.utils.extensions.format
import app.features.createaccount.prefix.PrefixItemsDataSource
import l.a.a.quiz.spinner.SpinnerItem

class CreateAccountViewModel(
    private val prefixItemsDataSource: PrefixItemsDataSource,
    private val createAccountUseCase: CreateAccountUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Null until acceptInvitation runs; createAccount reads its invitation token from here.
     */
    private val acceptInvitationResponse = MutableLiveData<AcceptInvitationResponse>()

    /**
     * Emits only after an invitation is stored. The mapped value ignores the response and takes
     * the list from the data source.
     */
    val prefixItems: LiveData<List<SpinnerItem>> = Transformations.map(acceptInvitationResponse) {
        prefixItemsDataSource.prefixItems()
    }

    private val selectedDate = MutableLiveData<LocalDate>()
    val formattedDate: LiveData<String> = Transformations.map(selectedDate) { date -> date.format("dd MMM yyyy") }

    val profile = SingleLiveEvent<ProfileResponse>()
    val successEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<ApiError>()

    private val mutableState = MutableLiveData<CreateAccountState>()
    val state: LiveData<CreateAccountState>
        get() = mutableState

    fun acceptInvitation(acceptInvitationResponse: AcceptInvitationResponse) {
        // Only the first invitation is kept, so later calls change neither the invitation nor the
        // profile.
        if (this.acceptInvitationResponse.value == null) {
            this.acceptInvitationResponse.value = acceptInvitationResponse
            profile.value = acceptInvitationResponse.user
        }
    }

    // Only refreshes field errors once they are already shown.
    fun showInputErrors(inputs: CreateAccountInputs) {
        if (mutableState.value is CreateAccountState.ErrorFields) {
            // validate returns null for valid input. An empty ErrorFields then clears every
            // message but keeps this state, so later edits still refresh the errors.
            mutableState.value = inputs.validate()
            ?: CreateAccountState.ErrorFields()
        }
    }

    fun selectDate(date: LocalDate) {
        selectedDate.value = date
    }

    fun createAccount(input: CreateAccountInputs) = viewModelScope.launch(dispatcherProvider.main) {
        // Ignores taps while a request is in flight, so one submit sends one request.
        if (mutableState.value == CreateAccountState.Loading) return@launch

        val errorState = input.validate()
        val date = selectedDate.value

        // Input errors take precedence: the birthday error shows only when the inputs pass but no
        // date is picked.
        if (errorState != null || date == null) {
            // A date shown but not picked here (the form was restored) is still required.
            mutableState.value = errorState
                ?: CreateAccountState.ErrorFields(requiredBirthday = R.string.create_account_error_required)
            return@launch
        }

        // Without a stored invitation there is no token, so a generic error state is set and
        // errorEvent does not fire.
        val acceptInvitationResponse = acceptInvitationResponse.value ?: run {
            mutableState.value = CreateAccountState.Error(ApiError.UiTextResource(R.string.common_error_message))
            return@launch
        }

        mutableState.value = CreateAccountState.Loading

        // The prefix is sent as its lowercased enum name, so MRS becomes "mrs".
        val createAccountRequest = ConfirmInvitationRequest(
                invitationToken = acceptInvitationResponse.invitationToken,
                user = ConfirmInvitationUser(
                        title = input.prefix.lowercaseName(),
                        nameEn = input.englishFullName,
                        nameTh = input.thaiFullName,
                        email = input.email,
                        password = input.password,
                        gender = input.gender.lowercaseName()
                )
        )

        when (val response = createAccountUseCase(date, createAccountRequest)) {
            is ResultSuccess -> {
                mutableState.value = CreateAccountState.Success
                successEvent.value = Unit
            }
            is Failure -> {
                // A failure both sets the lasting Error state and fires a one-shot errorEvent with
                // the converted error.
                mutableState.value = CreateAccountState.Error(response.toApiError())
                errorEvent.value = response.toApiError()
            }
        }
    }
}
