/*
 * Module body that registers the deep-link pieces, which DeepLinkModuleHolder applies once.
 */
package app.di2

import app.deeplink.DeepLinkHandler
import app.deeplink.config.RouterConfig
import app.deeplink.parser.UriParser
import org.koin.core.module.Module

object DeepLinkModuleDefinition : Function1<Module, Unit> {
  /**
   * All three registrations are factories, so every handler resolution builds a fresh config and a
   * fresh parser list.
   */
  override fun invoke(module: Module) {
    // The RouterConfig key is filled by RouterConfigDefinition, which returns a
    // ContextSchemeConfig.
    module.factory<RouterConfig>(definition = RouterConfigDefinition)
    module.factory<List<UriParser>>(definition = UriParsersDefinition)
    // The DeepLinkHandler key yields a DeepLinkRouter, which resolves the RouterConfig and List
    // entries registered above.
    module.factory<DeepLinkHandler>(definition = DeepLinkHandlerDefinition)
  }
}
