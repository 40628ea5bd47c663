/*
 * Builds four shared heuristics. LTR and RTL have no checker, so for any valid range they answer
 * with their fixed default. The FIRSTSTRONG pair use the first-strong scan and fall back to
 * left-to-right or right-to-left only when the text has no strong character.
 */
package text.bidi;

public abstract class TextDirectionHeuristics {
	
	public static final StaticDirectionHeuristic LTR;
	
	public static final StaticDirectionHeuristic RTL;
	
	public static final StaticDirectionHeuristic FIRSTSTRONG_LTR;
	
	public static final StaticDirectionHeuristic FIRSTSTRONG_RTL;
	
	static {
		
		LTR = new StaticDirectionHeuristic(null, false);
		RTL = new StaticDirectionHeuristic(null, true);
		
		FirstStrongHeuristic firstStrongHeuristicInstance = FirstStrongHeuristic.INSTANCE;
		FIRSTSTRONG_LTR = new StaticDirectionHeuristic(firstStrongHeuristicInstance, false);
		FIRSTSTRONG_RTL = new StaticDirectionHeuristic(firstStrongHeuristicInstance, true);
	}
}
