/*
 * Routes calls on Screen3's ModuleMethods by selector number. Each matchN checks the argument
 * types, stores the arguments in the CallContext and sets pc to the argument count; the matching
 * applyN then runs the Screen3 method behind that selector. Selectors 15 to 36 take no arguments;
 * 1, 3, 5 and 10 to 12 take one; 2, 3, 6, 7, 9 and 14 take two; 8 and 13 take four. Selector 3
 * appears in both the one- and two-argument tables, matching the two lookupInFormEnvironment
 * overloads, and any other selector is passed to ModuleBody.
 */
package valvadex.ai_aetzad.tasbeeh;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen3Frame extends ModuleBody {
   /**
    * Set by the Screen3 constructor immediately after this frame is created; every instance-method
    * case below calls through it.
    */
   Screen3 mainForm;

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // Every zero-argument selector is accepted unconditionally: the method is recorded, pc is
      // set to 0 and the result 0 reports a match.
      int result;
      switch (proc.selector) {
         case 15:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 16:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 17:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 18:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 19:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 20:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 21:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 22:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 23:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 24:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 25:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 26:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 27:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 28:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 29:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 30:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 31:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 32:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 33:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 34:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 35:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         case 36:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
         default:
            result = super.match0(proc, context);
      }

      return result;
   }

   @Override
   public int match1(ModuleMethod proc, Object arg1, CallContext context) {
      int result;
      switch (proc.selector) {
         // androidLogForm accepts any object as its message.
         case 1:
            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
         case 3:
            // Lookup and the bound check require a Symbol; anything else returns the negative code
            // before anything is stored in the context.
            if (!(arg1 instanceof Symbol)) {
               result = -786431;
               break;
            }

            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
         case 5:
            if (!(arg1 instanceof Symbol)) {
               result = -786431;
               break;
            }

            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
         // The do-after-creation, send-error and process-exception selectors accept any single
         // object.
         case 10:
            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
         case 11:
            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
         case 12:
            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
         default:
            result = super.match1(proc, arg1, context);
      }

      return result;
   }

   @Override
   public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
      int result;
      switch (proc.selector) {
         // add-to-form-environment, the two-argument lookup and add-to-global-var-environment
         // require a Symbol first argument; the second may be any object.
         case 2:
            if (!(arg1 instanceof Symbol)) {
               result = -786431;
               break;
            }

            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            return result;
         case 3:
            if (!(arg1 instanceof Symbol)) {
               result = -786431;
               break;
            }

            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            return result;
         case 6:
            if (!(arg1 instanceof Symbol)) {
               result = -786431;
               break;
            }

            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            return result;
         // Events, globals and lookupHandler accept any two objects; the pairs are only taken
         // apart later by $define or lookupHandler.
         case 7:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;
         case 9:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;
         case 14:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;
         default:
            result = super.match2(proc, arg1, arg2, context);
      }

      return result;
   }

   @Override
   public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      int result;
      switch (proc.selector) {
         // addToComponents accepts any four objects; $define checks their types later when it
         // casts the name and container to Symbol.
         case 8:
            context.value1 = arg1;
            context.value2 = arg2;
            context.value3 = arg3;
            context.value4 = arg4;
            context.proc = proc;
            context.pc = 4;
            result = 0;
            return result;
         case 13:
            // dispatchEvent checks its arguments in order and stops at the first mismatch. The
            // codes run from -786431 to -786428, one per argument position, so each failing
            // position gives a different code. Arguments stored before the mismatch remain in the
            // context.
            if (!(arg1 instanceof Component)) {
               result = -786431;
               break;
            }

            context.value1 = arg1;
            if (!(arg2 instanceof String)) {
               result = -786430;
               break;
            }

            context.value2 = arg2;
            if (!(arg3 instanceof String)) {
               result = -786429;
               break;
            }

            context.value3 = arg3;
            if (!(arg4 instanceof Object[])) {
               result = -786428;
               break;
            }

            context.value4 = arg4;
            context.proc = proc;
            context.pc = 4;
            result = 0;
            return result;
         default:
            result = super.match4(proc, arg1, arg2, arg3, arg4, context);
      }

      return result;
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      // Static value thunks and property setters are called on Screen3 directly; $define and the
      // event handlers go through mainForm. $define returns nothing, so Values.empty stands as its
      // result.
      Object result;
      switch (method.selector) {
         case 15:
            result = Screen3.nullValue();
            break;
         case 16:
            this.mainForm.$define();
            result = Values.empty;
            break;
         case 17:
            result = Screen3.zeroValue();
            break;
         case 18:
            result = Screen3.oneValue();
            break;
         case 19:
            result = Screen3.setScreenProperties();
            break;
         case 20:
            result = this.mainForm.backPressed();
            break;
         case 21:
            result = this.mainForm.initialize();
            break;
         case 22:
            result = Screen3.setArrangementProperties();
            break;
         case 23:
            result = Screen3.setArrangementProperties2();
            break;
         case 24:
            result = Screen3.setSubProperties();
            break;
         case 25:
            result = Screen3.setSubProperties2();
            break;
         case 26:
            result = this.mainForm.subClick();
            break;
         case 27:
            result = Screen3.setRenameProperties();
            break;
         case 28:
            result = Screen3.setRenameProperties2();
            break;
         case 29:
            result = this.mainForm.renameClick();
            break;
         case 30:
            result = Screen3.setLabel1Properties();
            break;
         case 31:
            result = Screen3.setLabel1Properties2();
            break;
         case 32:
            result = Screen3.setDisplayProperties();
            break;
         case 33:
            result = Screen3.setDisplayProperties2();
            break;
         case 34:
            result = Screen3.setAddProperties();
            break;
         case 35:
            result = Screen3.setAddProperties2();
            break;
         case 36:
            result = this.mainForm.addClick();
            break;
         default:
            result = super.apply0(method);
      }

      return result;
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      // Void methods report Values.empty, and the bound check is boxed as Boolean.TRUE or
      // Boolean.FALSE for the Scheme caller.
      switch (method.selector) {
         case 1:
            this.mainForm.androidLogForm(arg1);
            return Values.empty;
         case 3: {
            Symbol symbol;
            // This cast repeats the Symbol check made in match1; if apply1 is reached without that
            // check, a mismatch becomes WrongType for argument 1.
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            return this.mainForm.lookupInFormEnvironment(symbol);
         }
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
            }

            return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 10:
            this.mainForm.addToFormDoAfterCreation(arg1);
            return Values.empty;
         case 11:
            this.mainForm.sendError(arg1);
            return Values.empty;
         case 12:
            this.mainForm.processException(arg1);
            return Values.empty;
         default:
            return super.apply1(method, arg1);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      // Symbol arguments are cast again here, and the three void methods return Values.empty.
      switch (method.selector) {
         case 2: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               // A failed cast reports the procedure name with argument position 1.
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            this.mainForm.addToFormEnvironment(symbol, arg2);
            return Values.empty;
         }
         case 3: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            return this.mainForm.lookupInFormEnvironment(symbol, arg2);
         }
         case 6: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.mainForm.addToGlobalVarEnvironment(symbol, arg2);
            return Values.empty;
         }
         case 7:
            this.mainForm.addToEvents(arg1, arg2);
            return Values.empty;
         case 9:
            this.mainForm.addToGlobalVars(arg1, arg2);
            return Values.empty;
         case 14:
            // Returns whatever is bound under the full event name, or Boolean.FALSE when nothing
            // is bound.
            return this.mainForm.lookupHandler(arg1, arg2);
         default:
            return super.apply2(method, arg1, arg2);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch (method.selector) {
         case 8:
            // The four values are queued exactly as given, in container, type, name, callback
            // order.
            this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
         case 13: {
            Component component;
            try {
               component = (Component)arg1;
            } catch (ClassCastException e) {
               // Each cast repeats a check made in match4 and reports its own argument position on
               // failure.
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            String componentName;
            try {
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            String eventName;
            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            Object[] args;
            try {
               args = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            // The boolean result is boxed so a Scheme caller receives Boolean.TRUE or
            // Boolean.FALSE.
            return this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         }
         default:
            return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }
}
