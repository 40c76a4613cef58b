package app.di2

import app.deeplink.DeepLinkRouter
import app.deeplink.config.RouterConfig
import app.deeplink.parser.UriInvitationParser

object RepositoryListDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any {
    val config: Any = mScope.b().a(RouterConfig::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    // Resolved by the bare List key, which ConverterDefinition fills in
    // RepositoryModuleDefinition.
    val parsers: Any = mScope.b().a(List::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    // Only the List cast is checked at runtime; element types are erased.
    return DeepLinkRouter(config as RouterConfig, parsers as List<UriInvitationParser>)
  }
}
