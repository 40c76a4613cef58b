/*
 * Koin definition that answers a request for a PrefixItemsDataSource with a PrefixItemsProvider.
 * It needs no other definitions and ignores any parameters passed to get.
 */
package app.di2

import app.features.createaccount.prefix.PrefixItemsProvider
import app.features.createaccount.prefix.PrefixItemsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrefixItemsDataSourceDefinition : Function2<Scope, DefinitionParameters, PrefixItemsDataSource> {
  /**
   * Registered under the PrefixItemsDataSource key and builds a new provider per call.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PrefixItemsDataSource = PrefixItemsProvider()
}
