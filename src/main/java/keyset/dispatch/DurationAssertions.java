/*
 * Exposes a switch that reports duration assertions as disabled and builds four thread-local slots
 * when loaded.
 */
package keyset.dispatch;

public abstract class DurationAssertions {
	
	public static final boolean getDurationAssertionsEnabled() {
		
		return false;
	}
	
	static {
		
		ThreadLocal[] threadLocals = new ThreadLocal[4];
		for (int i = 0; i < 4; i++) {
			threadLocals[i] = new ThreadLocal<>();
		}
	}
}
