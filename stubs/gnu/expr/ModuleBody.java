// Stand-in for Kawa's gnu.expr.ModuleBody: where the selectors that a frame does not take end.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public abstract class ModuleBody {
	public static final int NO_MATCH_BAD_TYPE = 0xFFF40000;

	private static WrongType none(ModuleMethod proc) { return new WrongType(null, proc.name, 0, null); }

	public Object apply0(ModuleMethod proc) throws Throwable { throw none(proc); }
	public Object apply1(ModuleMethod proc, Object arg1) throws Throwable { throw none(proc); }
	public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable { throw none(proc); }
	/**
	 * Kawa's ModuleBody also has apply3, applyN, match3 and matchN; this stub has entry points for
	 * 0, 1, 2 and 4 arguments only.
	 */
	public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable { throw none(proc); }

	public int match0(ModuleMethod proc, CallContext ctx) { return NO_MATCH_BAD_TYPE; }
	public int match1(ModuleMethod proc, Object arg1, CallContext ctx) { return NO_MATCH_BAD_TYPE; }
	public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) { return NO_MATCH_BAD_TYPE; }
	public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) { return NO_MATCH_BAD_TYPE; }
}
