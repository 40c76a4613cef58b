package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.course.detail.section.list.CourseDetailSectionAdapter

/**
 * Koin definition that ignores scope and parameters and returns a new adapter on every call.
 */
class CourseDetailSectionAdapterFactory : (Scope, DefinitionParameters) -> CourseDetailSectionAdapter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CourseDetailSectionAdapter {



        return CourseDetailSectionAdapter()
    }

    companion object {
        /**
         * One shared function value, passed as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> CourseDetailSectionAdapter =
            CourseDetailSectionAdapterFactory()
    }
}
