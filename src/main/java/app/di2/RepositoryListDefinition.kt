package app.di2

import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.deeplink.config.RouterConfig
import app.deeplink.parser.UriParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepositoryListDefinition : Function2<Scope, DefinitionParameters, DeepLinkHandler> {
  override fun invoke(mScope: Scope, mParameter: DefinitionParameters): DeepLinkHandler {
    val config: RouterConfig = mScope.get()
    // Resolved by the bare List key, which ConverterDefinition fills in
    // RepositoryModuleDefinition; element types are erased.
    val parsers: List<UriParser> = mScope.get()
    return DeepLinkRouter(config, parsers)
  }
}
