// Stand-in for kotlin.jvm.internal.Intrinsics under its minified name: hands on to kotlin-stdlib.
package com.google.android.gms.internal.play_billing;

import kotlin.jvm.internal.Intrinsics;

public final class l3_2 {
    public static void h(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void g(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value) { Intrinsics.checkNotNull(value); }
    public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void I(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
