/*
 * Contract for converting between a Prefix and the title string stored for it.
 */
package app.features.createaccount.prefix

import th.`in`.syllabus.features.authenticate.createaccount.Prefix

/**
 * Between a prefix and the title a profile stores for it.
 */
interface PrefixItemsRepository {

    fun prefixOf(title: String?): Prefix

    fun titleOf(prefix: Prefix): String
}
