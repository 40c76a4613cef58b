package app.di2

import org.koin.core.module.Module
import ui.activityfeed.ActivityFeedViewModel
import ui.course.assessment.AssessmentMapper
import ui.course.assessment.list.AssessmentViewModel
import ui.course.detail.info.CourseDetailMapper
import ui.course.detail.section.list.CourseDetailSectionViewModel
import ui.course.selection.EnumViewModel
import ui.course.tab.TabViewModel
import app.ui.quiz.question.QuizMapper
import app.ui.quiz.question.QuizSubmitRequestBuilder

/**
 * Registers factory definitions only: Koin calls the definition on every request, so no instance
 * is shared between requests.
 */
class FactoryModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {


        // override = false: each type here may be bound once, and must not replace an existing
        // definition.
        module.factory<AssessmentMapper>(
            override = false,
            definition = AssessmentMapperFactory.instance
        )

        module.factory<CourseDetailMapper>(
            override = false,
            definition = CourseDetailMapperFactory.instance
        )

        module.factory<CourseDetailSectionViewModel>(
            override = false,
            definition = CourseDetailSectionAdapterFactory.instance
        )

        module.factory<QuizMapper>(
            override = false,
            definition = QuizChoiceAdapterFactory.instance
        )

        module.factory<QuizSubmitRequestBuilder>(
            override = false,
            definition = QuizHeaderAdapterFactory.instance
        )

        module.factory<AssessmentViewModel>(
            override = false,
            definition = AssessmentAdapterFactory.instance
        )

        module.factory<TabViewModel>(
            override = false,
            definition = TabAdapterFactory.instance
        )

        module.factory<ActivityFeedViewModel>(
            override = false,
            definition = ActivityFeedItemViewModelFactory.instance
        )

        module.factory<EnumViewModel>(
            override = false,
            definition = EnumSelectionAdapterFactory.instance
        )
    }

    /**
     * Single shared instance, handed to the module builder in AppModules.
     */
    companion object {
        val instance: (module: Module) -> Unit = FactoryModuleDefinition()
    }
}
