package app.di2

import app.resources.dispatch.DispatcherProvider

object ConfigModuleDefinition : Function1<j.a.c.f.a_2, Unit> {
  override fun invoke(mScope: j.a.c.f.a_2) {
    val kind = j.a.c.b.d_2.Factory
    // Supplies the DispatcherProvider that SessionServiceDefinition resolves for AgendaPresenter.
    val definition = j.a.c.b.c_2<Any>(null, DispatcherProvider::class)
    definition.c_4 = DefaultConfigDefinition
    mScope.a(definition, c.a.a.a.a_2.a(definition, kind, false, false, 1))
  }
}
