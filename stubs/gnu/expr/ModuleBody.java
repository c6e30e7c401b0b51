// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: a compiled module whose procedures (ModuleMethods) are
// routed by selector through its match and apply methods. Those not overridden match nothing.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
   /** The match result for a call with the wrong number of arguments. */
   static final int NO_MATCH = -0x10000;

   public int match0(ModuleMethod proc, CallContext context) {
      return this.matchN(proc, new Object[0], context);
   }

   public int match1(ModuleMethod proc, Object arg1, CallContext context) {
      return this.matchN(proc, new Object[]{arg1}, context);
   }

   public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
      return this.matchN(proc, new Object[]{arg1, arg2}, context);
   }

   public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      return this.matchN(proc, new Object[]{arg1, arg2, arg3, arg4}, context);
   }

   public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
      return NO_MATCH;
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      return this.applyN(method, new Object[0]);
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      return this.applyN(method, new Object[]{arg1});
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      return this.applyN(method, new Object[]{arg1, arg2});
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return this.applyN(method, new Object[]{arg1, arg2, arg3, arg4});
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      throw new IllegalStateException("no procedure with selector " + method.selector + " for " + args.length + " arguments");
   }

   /** Puts the saved consumer back, then rethrows the error of the run, if there was one. */
   public static void runCleanup(CallContext context, Throwable error, Consumer saved) {
      // Kawa's runCleanup, when given no error, first runs the context's pending work to
      // completion before restoring the consumer; this stub only restores the consumer and
      // rethrows.
      context.consumer = saved;
      if (error != null) {
         ModuleBody.<RuntimeException>sneakyThrow(error);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
