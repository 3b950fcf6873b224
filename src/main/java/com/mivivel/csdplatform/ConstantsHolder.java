/*
 * Declares a final class with no fields or methods.
 */
package com.mivivel.csdplatform;

public final class ConstantsHolder {
}
