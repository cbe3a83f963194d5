/*
 * Routes calls from the Kawa runtime to the slide form by each ModuleMethod's selector number,
 * grouped by argument count into apply0, apply1, apply2 and apply4. For each count, a matchN
 * method checks argument types, stores the arguments in the CallContext and sets pc to the
 * argument count. The applyN method with the same count casts the arguments and calls the matching
 * method. Every selector that reaches an instance method goes through the shared $main field, so
 * $main must be set before those calls. Selectors that neither switch lists fall through to
 * ModuleBody's default behaviour.
 */
package valvadex.ai_rrtking93.form;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * External frame for procedures defined in the slide class
 */
public class slide$frame extends ModuleBody {
	/**
	 * The form instance that receives instance calls; the static lambda selectors in apply0 do not
	 * touch it, but every other case dereferences it.
	 */
	slide $main;

    /**
     * Each cast is wrapped so that a ClassCastException becomes a WrongType naming the Scheme
     * procedure and argument 1; methods with no result return Values.empty.
     */
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch (proc.selector) {
        case 1: return this.$main.getSimpleName(arg1);
        case 2: // on create
        	Bundle bundle = null;
        	// A null arg1 passes this cast, so onCreate can receive a null Bundle; match1 does no
        	// Bundle check, so a wrong type is only caught here.
        	try { bundle = (Bundle)arg1; } catch (ClassCastException e) { throw new WrongType(e, "onCreate", 1, arg1); }
        	this.$main.onCreate(bundle);
        	return Values.empty;
        case 3: // androidlog
        	$main.androidLogForm(arg1);
        	return Values.empty; 
        case 5: // look up in form environment
        	Symbol symbol1 = null;
        	try { symbol1 = (Symbol)arg1; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 1, arg1); }
        	return this.$main.lookupInFormEnvironment(symbol1);
        case 7: // is bound in form environment
        	Symbol symbol2 = null;
        	try { symbol2 = (Symbol)arg1; } catch (ClassCastException e) { throw new WrongType(e, "is-bound-in-form-environment", 1, arg1); }
        	// The Java boolean is boxed to the shared Boolean constants so Scheme sees a proper
        	// truth value.
        	return this.$main.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
        case 12: // do after creation
        	$main.addToFormDoAfterCreation(arg1);
        	return Values.empty;
        case 13: // send error
        	$main.sendError(arg1);
        	return Values.empty;
        case 14: // process exception
        	$main.processException(arg1);
        	return Values.empty;
        default: return super.apply1(proc, arg1);
        }
    }


    /**
     * Six selectors take any argument, while 5 and 7 require a Symbol; pc = 1 records that one
     * argument was stored in value1.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
            case 2:
            case 3:
            case 12:
            case 13:
            case 14:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 5:
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    // A non-Symbol is rejected with a negative code before anything is written to
                    // ctx.
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }


    /**
     * Selector 5 also appears in apply1; the two-argument form passes param2 to a second
     * lookupInFormEnvironment overload.
     */
    public Object apply2(ModuleMethod procedure, Object param1, Object param2) throws Throwable {
        switch (procedure.selector) {
        case 4: // add to form environment
        	Symbol symbol1 = null;
        	try { symbol1 = (Symbol)param1; } catch (ClassCastException e) { throw new WrongType(e, "add-to-form-environment", 1, param1); }
        	this.$main.addToFormEnvironment(symbol1, param2);
        	return Values.empty;
        case 5: // lookup in form environment
        	Symbol symbol2 = null;
        	try { symbol2 = (Symbol)param1; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 1, param1); }
        	return this.$main.lookupInFormEnvironment(symbol2, param2);
        case 8: // add to global var environment
           	Symbol symbol3 = null;
           	try { symbol3 = (Symbol)param1; } catch (ClassCastException e) { throw new WrongType(e, "add-to-global-var-environment", 1, param1); }
          	this.$main.addToGlobalVarEnvironment(symbol3, param2);
          	return Values.empty;
        case 9: // add to events
        	$main.addToEvents(param1, param2);
        	return Values.empty;
        case 11: // add to global vars
        	$main.addToGlobalVars(param1, param2);
        	return Values.empty;
        case 17: // lookup handler
        	return this.$main.lookupHandler(param1, param2);
        case 43: 
        	return this.$main.textupdate$GotValue(param1, param2);
        default: return super.apply2(procedure, param1, param2);
        }
    }


    /**
     * Checked cases break out of the switch to the shared tail below, which stores both values and
     * sets pc to 2; a failed Symbol check returns before ctx is touched.
     */
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
        case 4: 
            if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            break;
        case 5: 
            if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            break;
        case 8: 
            if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            break;
        case 9:
        case 11:
        case 17:
        case 43:
            break;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
    }
    /**
     * Selector 15 returns a Boolean result, while selectors 10 and 16 return Values.empty.
     */
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    	switch (method.selector) {
    	case 10: // add to components
    		$main.addToComponents(arg1, arg2, arg3, arg4);
        	return Values.empty;
    	case 15: // dispatchEvent
    		Component component = null; String componentName = null; String eventName = null;
    		// Each argument is cast in its own try, so the WrongType reports the exact position,
    		// from 1 to 4, that failed.
    		try { component = (Component)arg1; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 1, arg1); } 
    		try { componentName = (String)arg2; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 2, arg2); } 
    		try { eventName = (String)arg3; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 3, arg3); } 
    		Object[] args = null;
    		try { args = (Object[])arg4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 4, arg4); }  
    	    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;			 
    	case 16: // dispatchGenericEvent
    		Component component1 = null; String componentName1 = null; Object[] args1 = null;
    		try { component1 = (Component)arg1; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 1, arg1); } 
    		try { componentName1 = (String)arg2; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 2, arg2); } 
    		// Argument 3 has no cast here; the call below turns it into a boolean instead.
    		try { args1 = (Object[])arg4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 4, arg4); }  
    		// arg3 is read as a Scheme truth value, so only Boolean.FALSE gives false. For
    		// example, Boolean.TRUE, a string or null all give true.
    		this.$main.dispatchGenericEvent(component1, componentName1, arg3 != Boolean.FALSE, args1);
    		return Values.empty;
        default:
        	return super.apply4(method, arg1, arg2, arg3, arg4);
    	}
	}
    /**
     * Selector 10 accepts any four values. Selectors 15 and 16 check arguments in order and store
     * each one only after it passes, so an early return can leave earlier values in ctx. The
     * rejection code rises by one per position: -786431 for the first argument up to -786428 for
     * the fourth.
     */
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
        case 10:
        	ctx.value1 = arg1;
        	ctx.value2 = arg2;
        	ctx.value3 = arg3;
        	ctx.value4 = arg4;
        	ctx.proc = proc;
        	ctx.pc = 4;
            return 0;
        case 15: 
            if (!(arg1 instanceof Component)) {
                return -786431;
            }
        	ctx.value1 = arg1;
            if (!(arg2 instanceof String)) {
                return -786430;
            }
        	ctx.value2 = arg2;
            if (!(arg3 instanceof String)) {
                return -786429;
            }
        	ctx.value3 = arg3;
            if (!(arg4 instanceof Object[])) {
                return -786428;
            }
        	ctx.value4 = arg4;
        	ctx.proc = proc;
        	ctx.pc = 4;
            return 0;
        case 16: 
            if (!(arg1 instanceof Component)) {
                return -786431;
            }
        	ctx.value1 = arg1;
            if (!(arg2 instanceof String)) {
                return -786430;
            }
        	ctx.value2 = arg2;
        	// The third and fourth arguments are stored without a type check.
        	ctx.value3 = arg3;
        	ctx.value4 = arg4;
        	ctx.proc = proc;
        	ctx.pc = 4;
            return 0;
        default:
            return super.match4(proc, arg1,arg2,arg3,arg4, ctx);
        }
    }
    /**
     * Most selectors call static slide lambdas and need no $main; selectors 19, 21 and 22 are the
     * instance calls. From 23 to 42 the lambda number is the selector minus 19; for example, 30
     * gives lambda11. Selectors 18, 20, 44 and 45 do not follow that rule.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
    	switch (method.selector) {
    	case 18:
    		return slide.lambda2();
    	case 42:
    		return slide.lambda23();
    	case 19:
    		$main.$define();
    		return Values.empty;
    	case 20:
    		return slide.lambda3();
    	case 21:
    		return $main.slide$Initialize();
    	case 22:
    		return $main.slide$BackPressed();
    	case 23: 
    		return slide.lambda4();
    	case 24:
    		return slide.lambda5();
    	case 25:
    		return slide.lambda6();
    	case 26:
    		return slide.lambda7();
    	case 27:
    		return slide.lambda8();
    	case 28:
    		return slide.lambda9();
    	case 29:
    		return slide.lambda10();
    	case 30:
    		return slide.lambda11();
    	case 31:
    		return slide.lambda12();
    	case 32:
    		return slide.lambda13();
    	case 33:
    		return slide.lambda14();
    	case 34:
    		return slide.lambda15();
    	case 35:
    		return slide.lambda16();
    	case 36:
    		return slide.lambda17();
    	case 37:
    		return slide.lambda18();
    	case 38:
    		return slide.lambda19();
    	case 39:
    		return slide.lambda20();
    	case 40:
    		return slide.lambda21();
    	case 41:
    		return slide.lambda22();
    	case 44:
    		return slide.lambda24();
    	case 45:
    		return slide.lambda25();
    	default:
    		return super.apply0(method);
    	}
	}

	/**
	 * The case labels must list exactly the selectors that apply0 handles; their order does not
	 * matter. A selector added to apply0 but not here is passed to ModuleBody's match0 instead of
	 * this switch. pc = 0 records that there are no arguments.
	 */
	public int match0(ModuleMethod proc, CallContext ctx) {
		switch (proc.selector) {
		case 42: case 24: case 25: case 26: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35:
		case 36: case 37: case 38: case 39: case 40: case 41: case 20: case 21: case 23: case 27: case 18:
		case 19: case 22: case 45: case 44:
			ctx.proc = proc;
			ctx.pc = 0;
			return 0;
		default:
    		return super.match0(proc, ctx);
    	}
	}
}
