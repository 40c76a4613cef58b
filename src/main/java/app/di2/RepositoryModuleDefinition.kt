package app.di2

import app.deeplink.DeepLinkHandler
import app.deeplink.config.RouterConfig
import app.deeplink.parser.UriParser
import org.koin.core.module.Module

object RepositoryModuleDefinition : Function1<Module, Unit> {
  override fun invoke(mScope: Module) {
    // The RouterConfig key is filled by ContextClientDefinition, which returns a
    // ContextSchemeConfig.
    mScope.factory<RouterConfig>(definition = ContextClientDefinition)
    mScope.factory<List<UriParser>>(definition = ConverterDefinition)
    // The DeepLinkHandler key yields a DeepLinkRouter, which resolves the RouterConfig and List
    // entries registered above.
    mScope.factory<DeepLinkHandler>(definition = RepositoryListDefinition)
  }
}
