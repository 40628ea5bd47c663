/*
 * Checks a text range, asks the optional checker for its direction, and falls back to the subclass
 * default when there is no checker or the result is undecided.
 */
package text.bidi;

import diagnostics.Console;

public abstract class TextDirectionHeuristicBase implements TextDirectionHeuristic {
	
	public final RtlChecker checker;
	
	public TextDirectionHeuristicBase(RtlChecker checker) {
		
		this.checker = checker;
	}
	
	@Override
	public boolean isRtl(CharSequence charSequence, int offset, int length) {
		
		// The range must fit inside the text. Offset 2 with length 3 needs a text length of at
		// least 5. Bad arguments are reported, and then false is returned instead of throwing.
		if (charSequence == null || offset < 0 || length < 0 || charSequence.length() - length < offset) {
			
			Console.reportInvalidArguments();
			return false;
		}
		
		RtlChecker checker = this.checker;
		if (checker == null) {
			
			return this.defaultIsRtl();
		}
		
		int rtl = checker.checkRtl(charSequence, offset, length);
		if (rtl == 0) {
			
			return true;
		}
		if (rtl == 1) {
			
			return false;
		}
		return this.defaultIsRtl();
	}
	
	public abstract boolean defaultIsRtl();
}
