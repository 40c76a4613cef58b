/*
 * Lists the gender choices for the account form spinner, each showing its string resource, and
 * lowercaseName gives the value sent in the request.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import androidx.annotation.StringRes
import th.`in`.syllabus.R
import l.a.a.quiz.spinner.TextResourceItem

enum class Gender(@StringRes override val stringRes: Int) : TextResourceItem {
    /**
     * Carries the hint text, so it is the entry shown before a gender is picked.
     */
    UNSPECIFIED(R.string.create_account_gender_hint),
    MALE(R.string.common_male),
    FEMALE(R.string.common_female);

    /**
     * The request carries this form, e.g. FEMALE becomes "female".
     */
    fun lowercaseName(): String = name.toLowerCase()
}
