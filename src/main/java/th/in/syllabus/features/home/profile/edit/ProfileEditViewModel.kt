/*
 * Fills an edit form once from the stored profile, checks what the user types, and sends the
 * edited profile through the use case. The constructor reads the profile and its birth date, and
 * init publishes the filled form. After that, setBirthDate replaces the date the request will
 * carry. Field errors appear only after the first save attempt: save moves renderState from Empty
 * to Content, and from then on onFormChanged checks each edit again. A save that passes goes to
 * Loading, then Idle, and then raises either the success event or the error event.
 */
package th.`in`.syllabus.features.home.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.features.createaccount.prefix.PrefixItemsDataSource
import app.features.createaccount.prefix.PrefixItemsRepository
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.profile.data.ProfileLocalDataSource
import app.profile.edit.ProfileEditUseCase
import app.profile.edit.SubmitRequest
import kotlinx.coroutines.launch
import l.a.a.quiz.spinner.SpinnerItem
import org.threeten.bp.LocalDate
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.features.authenticate.createaccount.Prefix
import th.`in`.syllabus.utils.extensions.format
import th.`in`.syllabus.utils.extensions.parseDateTime
import ui.base.BaseViewModel

/**
 * The stored profile as an edit form; errors show on their fields once a save is tried.
 */
class ProfileEditViewModel(
    private val profileEditUseCase: ProfileEditUseCase,
    localDataSource: ProfileLocalDataSource,
    prefixItemsDataSource: PrefixItemsDataSource,
    private val prefixItemsRepository: PrefixItemsRepository
) : BaseViewModel() {

    private val profile = localDataSource.getProfile()
    /**
     * Parsed once from the stored birthday. It is null when there is no profile, no birthday, or a
     * birthday that does not parse, and in each of those cases save refuses to send.
     */
    private var birthDate: LocalDate? = profile?.birthday?.parseDateTime()?.toLocalDate()
    private val fillForm = MutableLiveData<ProfileEditForm>()
    private val prefixOptions = MutableLiveData<List<SpinnerItem>>(prefixItemsDataSource.prefixItems())
    private val renderState = MutableLiveData<ProfileEditState>(ProfileEditState.Empty)
    private val birthDateText = MutableLiveData<String>()
    /**
     * Holds the success text as an ApiError.UiTextResource, the same type the error event carries.
     */
    private val success = SingleLiveEvent<ApiError>()
    private val error = SingleLiveEvent<ApiError>()

    init {
        profile?.let {
            // The birth date is shown with DATE_PATTERN, for example 31 Jan 2020. A missing
            // organization or birth date becomes an empty string.
            fillForm.value = ProfileEditForm(prefixItemsRepository.prefixOf(it.title), it.nameInThai, it.nameInEnglish,
                it.email, it.organization?.name.orEmpty(), birthDate?.format(DATE_PATTERN).orEmpty())
        }
    }

    fun fillForm(): LiveData<ProfileEditForm> = fillForm
    fun prefixOptions(): LiveData<List<SpinnerItem>> = prefixOptions
    fun renderState(): LiveData<ProfileEditState> = renderState
    fun birthDate(): LiveData<String> = birthDateText
    fun success(): LiveData<ApiError> = success
    fun error(): LiveData<ApiError> = error

    fun setBirthDate(date: LocalDate) {
        birthDate = date
        birthDateText.value = date.format(DATE_PATTERN)
    }

    fun onFormChanged(form: ProfileEditForm) {
        // Before the first save the state is not Content, so typing shows no errors. After it, a
        // form that passes clears every error with an empty Content.
        if (renderState.value is ProfileEditState.Content) renderState.value = validate(form) ?: ProfileEditState.Content()
    }

    fun save(form: ProfileEditForm) {
        val errors = validate(form)
        val current = profile
        val date = birthDate
        // Stops on field errors, or when there is no stored profile or birth date. With no field
        // errors the state still becomes an empty Content, which turns on checking as the user
        // types.
        if (errors != null || current == null || date == null) {
            renderState.value = errors ?: ProfileEditState.Content()
            return
        }
        viewModelScope.launch {
            renderState.value = ProfileEditState.Loading
            // Both names are trimmed and the prefix is turned back into its title. The date comes
            // from birthDate, not from the form's text.
            val result = profileEditUseCase(SubmitRequest(current.id, prefixItemsRepository.titleOf(form.prefix),
                form.thaiName.trim(), form.englishName.trim(), date, current.gender.orEmpty()))
            // Loading is left before either event fires, whatever the outcome.
            renderState.value = ProfileEditState.Idle
            when (result) {
                is ResultSuccess -> success.value = ApiError.UiTextResource(R.string.profile_edit_success_description)
                is Failure -> error.value = result.toApiError()
            }
        }
    }

    /**
     * Returns null when every field passes, because a Content with no errors equals Content(). For
     * example, a blank English name alone gives Content(englishNameError = REQUIRED).
     */
    private fun validate(form: ProfileEditForm): ProfileEditState.Content? = ProfileEditState.Content(
        prefixError = REQUIRED.takeIf { form.prefix == Prefix.UNSPECIFIED },
        thaiNameError = REQUIRED.takeIf { form.thaiName.isBlank() },
        englishNameError = REQUIRED.takeIf { form.englishName.isBlank() },
        birthDateError = REQUIRED.takeIf { form.birthDate.isBlank() }
    ).takeIf { it != ProfileEditState.Content() }

    companion object {
        /**
         * Day, short month name in the default locale, and four-digit year, for example 31 Jan
         * 2020.
         */
        private const val DATE_PATTERN = "dd MMM yyyy"
        private val REQUIRED = R.string.create_account_error_required
    }
}
