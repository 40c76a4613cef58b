package app.di2

import app.resources.dispatch.DispatcherProvider
import org.koin.core.module.Module

object ConfigModuleDefinition : Function1<Module, Unit> {
  override fun invoke(mScope: Module) {
    // Supplies the DispatcherProvider that SessionServiceDefinition resolves for AgendaPresenter.
    mScope.factory<DispatcherProvider>(definition = DefaultConfigDefinition)
  }
}
