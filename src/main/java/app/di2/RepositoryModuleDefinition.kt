package app.di2

import app.deeplink.DeepLinkHandler
import app.deeplink.config.RouterConfig

object RepositoryModuleDefinition : Function1<j.a.c.f.a_2, Unit> {
  override fun invoke(mScope: j.a.c.f.a_2) {
    val kind = j.a.c.b.d_2.Factory
    // The RouterConfig key is filled by ContextClientDefinition, which returns a
    // ContextSchemeConfig.
    val definition = j.a.c.b.c_2<Any>(null, RouterConfig::class)
    definition.c_4 = ContextClientDefinition
    mScope.a(definition, c.a.a.a.a_2.a(definition, kind, false, false, 1))
    val listKind = j.a.c.b.d_2.Factory
    val listDefinition = j.a.c.b.c_2<Any>(null, List::class)
    listDefinition.c_4 = ConverterDefinition
    mScope.a(listDefinition, c.a.a.a.a_2.a(listDefinition, listKind, false, false, 1))
    val handlerKind = j.a.c.b.d_2.Factory
    // The DeepLinkHandler key yields a DeepLinkRouter, which resolves the RouterConfig and List
    // entries registered above.
    val handlerDefinition = j.a.c.b.c_2<Any>(null, DeepLinkHandler::class)
    handlerDefinition.c_4 = RepositoryListDefinition
    mScope.a(handlerDefinition,
        c.a.a.a.a_2.a(handlerDefinition, handlerKind, false, false, 1))
  }
}
