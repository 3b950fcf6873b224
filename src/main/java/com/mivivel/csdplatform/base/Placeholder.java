/*
 * Empty package-private class with no members or behaviour.
 */
package com.mivivel.csdplatform.base;

class Placeholder {
}
