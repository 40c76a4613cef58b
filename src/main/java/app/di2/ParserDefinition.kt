package app.di2

import app.features.createaccount.prefix.PrefixItemsProvider

object ParserDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  /**
   * Registered under the PrefixItemsDataSource key and builds a new provider per call.
   */
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any = PrefixItemsProvider()
}
