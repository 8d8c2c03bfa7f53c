/*
 * Holds a fixed integer index as a Listener with no behavior of its own.
 */
package common;

import listeners.Listener;

public final class IndexHolder
implements Listener {
	public final int index;
	
	public IndexHolder(int idx) {
		this.index = idx;
	}
}
