/*
 * Koin definition that answers a request for a PrefixItemsRepository with a PrefixItemsMapper,
 * which converts between prefixes and titles in both directions and needs no other definitions.
 */
package app.di2

import app.features.createaccount.prefix.PrefixItemsMapper
import app.features.createaccount.prefix.PrefixItemsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrefixItemsRepositoryDefinition : Function2<Scope, DefinitionParameters, PrefixItemsRepository> {
  /**
   * Registered under the PrefixItemsRepository key and returns a new mapper per call.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PrefixItemsRepository = PrefixItemsMapper()
}
