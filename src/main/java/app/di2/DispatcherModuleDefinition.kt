/*
 * Module body that registers DispatcherProvider as a factory, built by
 * DispatcherProviderDefinition on each request.
 */
package app.di2

import app.resources.dispatch.DispatcherProvider
import org.koin.core.module.Module

object DispatcherModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Supplies the DispatcherProvider that AgendaPresenterDefinition resolves for AgendaPresenter.
    module.factory<DispatcherProvider>(definition = DispatcherProviderDefinition)
  }
}
