// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure of a module, picked out by its selector.
// Applying it asks the module's match method first and runs the module's apply method only on a match.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
   private final ModuleBody module;
   public final int selector;

   /** numArgs packs the arity as (max << 12) | min; the module's match methods enforce it. */
   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      // numArgs is dropped here, while Kawa's ModuleMethod keeps it and reports it as the
      // procedure's arity; in this stub only the module's match result rejects a wrong argument
      // count.
      super(name);
      this.module = module;
      this.selector = selector;
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      CallContext context = CallContext.getInstance();
      int match;
      switch (args.length) {
         case 0: match = this.module.match0(this, context); break;
         case 1: match = this.module.match1(this, args[0], context); break;
         case 2: match = this.module.match2(this, args[0], args[1], context); break;
         case 4: match = this.module.match4(this, args[0], args[1], args[2], args[3], context); break;
         default: match = this.module.matchN(this, args, context);
      }
      // A negative result names the rejected argument in its low 12 bits; 0 there means the count.
      if (match < 0) {
         int argument = match & 0xfff;
         if (argument == 0) {
            throw new IllegalArgumentException("call to '" + this.name + "' has the wrong number of arguments (" + args.length + ")");
         }
         throw new WrongType(null, String.valueOf(this.name), argument, args[argument - 1]);
      }
      switch (args.length) {
         case 0: return this.module.apply0(this);
         case 1: return this.module.apply1(this, args[0]);
         case 2: return this.module.apply2(this, args[0], args[1]);
         case 4: return this.module.apply4(this, args[0], args[1], args[2], args[3]);
         default: return this.module.applyN(this, args);
      }
   }
}
