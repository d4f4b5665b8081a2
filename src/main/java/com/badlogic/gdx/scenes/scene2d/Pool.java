/*
 * Empty Pool interface nesting an empty Poolable marker interface.
 */
package com.badlogic.gdx.scenes.scene2d;

public interface Pool {

	public interface Poolable {
		
	}
}
