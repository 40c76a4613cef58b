/*
 * Converts both ways between a Prefix and its lowercase name.
 */
package app.features.createaccount.prefix

import th.`in`.syllabus.features.authenticate.createaccount.Prefix

class PrefixItemsMapper : PrefixItemsRepository {

    /**
     * A null title is looked up as the empty string.
     */
    override fun prefixOf(title: String?): Prefix = Prefix.findByLowercaseName(title.orEmpty())

    override fun titleOf(prefix: Prefix): String = prefix.lowercaseName()
}
