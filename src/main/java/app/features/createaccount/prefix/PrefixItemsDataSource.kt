/*
 * Source of the spinner items for choosing a prefix.
 */
package app.features.createaccount.prefix

import l.a.a.quiz.spinner.SpinnerItem

/**
 * The prefixes a form offers, the hint first.
 */
interface PrefixItemsDataSource {

    fun prefixItems(): List<SpinnerItem>
}
