/*
 * Koin definition that resolves to a list holding one new UriInvitationParser, built without
 * reading the scope or the parameters.
 */
package app.di2

import app.deeplink.parser.UriInvitationParser
import app.deeplink.parser.UriParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UriParsersDefinition : Function2<Scope, DefinitionParameters, List<UriParser>> {
  /**
   * Registered under the List key that DeepLinkHandlerDefinition resolves as parsers.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): List<UriParser> =
      listOf(UriInvitationParser())
}
