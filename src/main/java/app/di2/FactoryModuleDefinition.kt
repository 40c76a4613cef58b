/*
 * Registers factory bindings for QuizMapper, QuizSubmitRequestBuilder and ActivityFeedMapper into
 * a Koin module, each built by the matching ...Factory.instance. As factories, each resolve
 * creates a new instance. With override false, a second binding of the same type is not allowed to
 * replace these.
 */
package app.di2

import app.home.activityfeed2.ActivityFeedMapper
import org.koin.core.module.Module
import app.ui.quiz.question.QuizMapper
import app.ui.quiz.question.QuizSubmitRequestBuilder

class FactoryModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<QuizMapper>(
            override = false,
            definition = QuizMapperFactory.instance
        )

        module.factory<QuizSubmitRequestBuilder>(
            override = false,
            definition = QuizSubmitRequestBuilderFactory.instance
        )

        module.factory<ActivityFeedMapper>(
            override = false,
            definition = ActivityFeedMapperFactory.instance
        )
    }

    companion object {
        /**
         * This shared instance is the declaration block that AppModules passes to module().
         */
        val instance: (module: Module) -> Unit = FactoryModuleDefinition()
    }
}
