/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rallerex.music.activity;

class SpareStub {}
