/*
 * Single-method callback interface that hands an implementer an int index.
 */
package com.mivivel.csdplatform;

public interface IndexChangeListener {
	public void onIndexChange(int index);
}
