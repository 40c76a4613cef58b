package app.di2

import app.features.createaccount.prefix.PrefixItemsMapper
import app.features.createaccount.prefix.PrefixItemsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ParserFactoryDefinition : Function2<Scope, DefinitionParameters, PrefixItemsRepository> {
  /**
   * Registered under the PrefixItemsRepository key and returns a new mapper per call.
   */
  override fun invoke(mScope: Scope, mParameter: DefinitionParameters): PrefixItemsRepository = PrefixItemsMapper()
}
