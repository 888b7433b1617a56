package unnamed

import kotlin.jvm.internal.Intrinsics as KotlinIntrinsics

/**
 * The null checks and equality test the Java code of this app calls (the ones Kotlin's compiler
 * emits), under the names that code uses; each one delegates to Kotlin's own
 * [kotlin.jvm.internal.Intrinsics]. Short names: a = areEqual, e = checkNotNullExpressionValue,
 * f = checkNotNullParameter.
 */
object Intrinsics {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = KotlinIntrinsics.areEqual(first, second)

    /** Throws NullPointerException naming [expression] when [value] is null. */
    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) =
        KotlinIntrinsics.checkNotNullExpressionValue(value, expression)

    /** Throws NullPointerException naming the parameter [paramName] when [value] is null. */
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) =
        KotlinIntrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = areEqual(first, second)

    @JvmStatic
    fun e(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun f(value: Any?, paramName: String) = checkNotNullParameter(value, paramName)
}
