@file:Suppress("ClassName")

package unnamed

/**
 * The parameter null check and equality test under the short names some Java code of the app
 * uses: f = checkNotNullParameter, e = checkNotNullExpressionValue, a = areEqual (see [Intrinsics]).
 */
object vw0 {
    @JvmStatic
    fun f(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun e(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
}
