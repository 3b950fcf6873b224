/*
 * Hands out one reusable Matrix per thread, reset to identity on each get(). A later get() on the
 * same thread resets that same object, so a returned matrix should not be kept across calls.
 */
package com.mivivel.csdplatform.lib.utils;

import android.graphics.Matrix;

public class MatrixUtils {

    private static final ThreadLocal<Matrix> objects = new ThreadLocal<Matrix>() {
        @Override
        protected Matrix initialValue() {
            return new Matrix();
        }
    };

    public static Matrix get() {
        @SuppressWarnings("ConstantConditions") final Matrix r = objects.get();
        r.reset();
        return r;
    }

}
