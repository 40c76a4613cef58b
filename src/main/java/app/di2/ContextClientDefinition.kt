package app.di2

import android.content.Context
import app.deeplink.config.ContextSchemeConfig

object ContextClientDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any {
    // Context must be registered, otherwise resolution throws IllegalStateException.
    val context: Any = mScope.b().a(Context::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    return ContextSchemeConfig(context as Context)
  }
}
