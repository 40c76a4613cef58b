/*
 * Checks the typed sign-up form. validate builds one ErrorFields that holds a message resource for
 * each failing field, and returns null when every field passes.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import th.`in`.syllabus.R

/**
 * The sign-up form as typed.
 */
data class CreateAccountInputs(
    val prefix: Prefix,
    val thaiFullName: String,
    val englishFullName: String,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val gender: Gender,
    val birthDate: String
) {

    /**
     * The fields' errors, or null when the form can be sent.
     */
    fun validate(): CreateAccountState.ErrorFields? {
        // Each takeIf keeps the message id only when its check fails, so a passing field stays
        // null. The email and gender fields take part in no check.
        val errors = CreateAccountState.ErrorFields(
            requiredPrefix = R.string.create_account_error_required.takeIf { prefix == Prefix.UNSPECIFIED },
            invalidThaiFullName = R.string.create_account_error_required.takeIf { thaiFullName.isBlank() },
            invalidEnglishFullName = R.string.create_account_error_required.takeIf { englishFullName.isBlank() },
            invalidPassword = R.string.create_account_error_password.takeIf { password.length < MIN_PASSWORD_LENGTH },
            mismatchedPassword = R.string.create_account_error_password_mismatch.takeIf { confirmPassword != password },
            requiredBirthday = R.string.create_account_error_required.takeIf { birthDate.isBlank() }
        )
        // An ErrorFields built with no arguments has no errors set, so matching it means the form
        // can be sent. For example, a 7-character password sets invalidPassword, and the errors
        // are returned.
        return errors.takeIf { it != CreateAccountState.ErrorFields() }
    }

    companion object {
        /**
         * A password of 7 characters fails and one of 8 passes.
         */
        const val MIN_PASSWORD_LENGTH = 8
    }
}
