/*
 * Lists the name prefixes a spinner shows with their label resources, and converts them to and
 * from the lowercase strings sent in the account request.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import androidx.annotation.StringRes
import java.util.Locale
import th.`in`.syllabus.R
import l.a.a.quiz.spinner.TextResourceItem

enum class Prefix(@StringRes override val stringRes: Int) : TextResourceItem {
    UNSPECIFIED(R.string.create_account_prefix_hint),
    MR(R.string.common_prefix_mr),
    MRS(R.string.common_prefix_mrs),
    MISS(R.string.common_prefix_miss);

    fun lowercaseName(): String = name.toLowerCase(Locale.getDefault())

    companion object {
        // Any string that matches no lowercased name, including a capitalized one such as "Mr",
        // falls back to UNSPECIFIED.
        fun findByLowercaseName(prefix: String): Prefix = values().find { it.name.toLowerCase() == prefix } ?: UNSPECIFIED
    }
}
