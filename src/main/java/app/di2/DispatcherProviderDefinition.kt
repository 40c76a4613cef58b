/*
 * Koin definition that builds a DispatcherProvider without reading the scope or the parameters, so
 * it needs nothing else registered.
 */
package app.di2

import app.resources.dispatch.DispatcherProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DispatcherProviderDefinition : Function2<Scope, DefinitionParameters, DispatcherProvider> {
  /**
   * Takes no dependencies and returns a new DispatcherProvider per call.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DispatcherProvider = DispatcherProvider()
}
