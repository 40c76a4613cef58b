/*
 * Offers every Prefix constant as a spinner item, in declaration order; each call returns a new
 * list.
 */
package app.features.createaccount.prefix

import l.a.a.quiz.spinner.SpinnerItem
import th.`in`.syllabus.features.authenticate.createaccount.Prefix

class PrefixItemsProvider : PrefixItemsDataSource {

    override fun prefixItems(): List<SpinnerItem> = Prefix.values().toList()
}
