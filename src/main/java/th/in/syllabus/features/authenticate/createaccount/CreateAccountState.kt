/*
 * Models each outcome of the create-account form as one state value that the view model publishes.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import th.`in`.syllabus.core.ApiError

sealed class CreateAccountState {
    object Loading : CreateAccountState()
    object Success : CreateAccountState()

    data class Error(val message: ApiError) : CreateAccountState()
    /**
     * Each non-null field names the message resource for that input's error. An instance with all
     * nulls means there are no field errors.
     */
    data class ErrorFields(
            val requiredPrefix: Int? = null,
            val invalidThaiFullName: Int? = null,
            val invalidEnglishFullName: Int? = null,
            val invalidPassword: Int? = null,
            val mismatchedPassword: Int? = null,
            val requiredBirthday: Int? = null
    ) : CreateAccountState()
}
