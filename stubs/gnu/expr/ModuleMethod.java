// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
	final ModuleBody module;
	public final int selector;
	public final String name;

	public ModuleMethod(ModuleBody module, int selector, String name) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	/** Kawa's call protocol: the match for the argument count, then the apply with what it stored. */
	public Object applyN(Object... args) throws Throwable {
		CallContext ctx = new CallContext();
		int code = ModuleBody.NO_MATCH_BAD_TYPE;
		// Only 0, 1, 2 or 4 arguments reach a match here. Other counts throw WrongType naming
		// argument #0, whereas Kawa's ModuleMethod also matches 3 and more than 4 arguments.
		switch (args.length) {
		case 0: code = module.match0(this, ctx); break;
		case 1: code = module.match1(this, args[0], ctx); break;
		case 2: code = module.match2(this, args[0], args[1], ctx); break;
		case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
		}
		if (code != 0) throw new WrongType(null, name, code - ModuleBody.NO_MATCH_BAD_TYPE, null);
		switch (ctx.pc) {
		case 0: return module.apply0(this);
		case 1: return module.apply1(this, ctx.value1);
		case 2: return module.apply2(this, ctx.value1, ctx.value2);
		default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
		}
	}
}
