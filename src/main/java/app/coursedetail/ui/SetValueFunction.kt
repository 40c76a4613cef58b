/*
 * Kotlin function reference bound to one MutableLiveData, so calling it delivers an event through
 * setValue, which must run on the main thread.
 */
package app.coursedetail.ui

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.livedata.event.Event
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class SetValueFunction(
    private val liveData: MutableLiveData<Event<NavDirections>>
) : FunctionReference(1, liveData), Function1<Event<NavDirections>?, Any?> {
    override fun invoke(event: Event<NavDirections>?) {
        liveData.setValue(event)
    }
    /**
     * The name, owner and JVM signature describe MutableLiveData.setValue for reflection on this
     * reference.
     */
    override val name: String get() = "setValue"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MutableLiveData::class.java)
    override fun getSignature(): String = "setValue(Ljava/lang/Object;)V"
}
