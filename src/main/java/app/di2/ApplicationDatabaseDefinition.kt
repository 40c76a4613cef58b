package app.di2

import android.app.Application
import app.switchmap.tab.TabNavigator

object ApplicationDatabaseDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any {
    // Needs Application, not just Context, to be registered; a null lookup throws
    // IllegalStateException.
    val application: Any = mScope.b().a(Application::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    return TabNavigator(application as Application)
  }
}
