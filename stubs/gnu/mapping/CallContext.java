// Stand-in for Kawa 1.x's gnu.mapping.CallContext: one per thread, holding the current output consumer
// and the procedure and arguments that a match method accepted.
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
   private static final ThreadLocal<CallContext> INSTANCE = ThreadLocal.withInitial(CallContext::new);

   public Consumer consumer;
   public Procedure proc;
   public int pc;
   public Object value1;
   public Object value2;
   public Object value3;
   public Object value4;

   public static CallContext getInstance() {
      return INSTANCE.get();
   }
}
