/*
 * Finds Throwable's addSuppressed and getSuppressed methods by reflection and caches them in a
 * nested object, which Kotlin initializes once, on first access. addSuppressed forwards its call
 * through the cached Method, and createDelegate returns a new b_2.
 */
package exceptions

import ch.n_2
import java.lang.reflect.Method
import random.b_2
import random.c_2

abstract class ThrowableHelper {
    // The suppression methods of Throwable, looked up reflectively once.
    private object SuppressionMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find {
                it.name == "addSuppressed" && n_2.z0(it.parameterTypes) == Throwable::class.java
            }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }

    /**
     * cause is the receiver and exception is the one attached to it; if the lookup found no
     * matching method, the ?. makes this call do nothing and raises no error.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDelegate(): c_2 = b_2()
}
