/*
 * Koin definition object that builds the DeepLinkRouter behind the DeepLinkHandler key from a
 * router config and the URI parsers.
 */
package app.di2

import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.deeplink.config.RouterConfig
import app.deeplink.parser.UriParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeepLinkHandlerDefinition : Function2<Scope, DefinitionParameters, DeepLinkHandler> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkHandler {
    val config: RouterConfig = scope.get()
    // Resolved by the bare List key, which UriParsersDefinition fills in
    // DeepLinkModuleDefinition; element types are erased.
    val parsers: List<UriParser> = scope.get()
    // The handler is the router itself, and callers see only the DeepLinkHandler type.
    return DeepLinkRouter(config, parsers)
  }
}
