package app.di2

import app.deeplink.parser.UriInvitationParser

object ConverterDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  /**
   * Registered under the List key that RepositoryListDefinition resolves as parsers.
   */
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any =
      b.s.a_2.a_3.a(UriInvitationParser())
}
