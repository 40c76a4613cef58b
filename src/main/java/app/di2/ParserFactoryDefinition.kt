package app.di2

import app.features.createaccount.prefix.PrefixItemsMapper

object ParserFactoryDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  /**
   * Registered under the PrefixItemsRepository key and returns a new mapper per call.
   */
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any = PrefixItemsMapper()
}
