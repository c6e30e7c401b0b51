// Stand-in for Kawa 1.x's kawa.standard.Scheme: the Scheme language and the procedures apply,
// apply-to-args and >.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;

public class Scheme extends Language {
   private static final Scheme INSTANCE = new Scheme();

   /** (apply proc arg... list): calls proc with the args, then the elements of the list. */
   public static final Procedure apply = new Procedure("apply") {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         ArrayList<Object> procArgs = new ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
         for (Object rest = args[args.length - 1]; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            procArgs.add(((Pair) rest).getCar());
         }
         return ((Procedure) args[0]).applyN(procArgs.toArray());
      }
   };

   /** (proc arg...): calls the first argument with the rest. */
   public static final Procedure applyToArgs = new Procedure("apply-to-args") {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
      }
   };

   /** (> x y ...): true when each number is greater than the next. */
   public static final Procedure numGrt = new Procedure(">") {
      @Override
      public Object applyN(Object[] args) {
         for (int i = 1; i < args.length; i++) {
            // Compares as doubles, so two integers beyond 2^53 can compare equal where Kawa,
            // comparing exactly, would order them.
            if (((Number) args[i - 1]).doubleValue() <= ((Number) args[i]).doubleValue()) {
               return Boolean.FALSE;
            }
         }
         return Boolean.TRUE;
      }
   };

   public static Scheme getInstance() {
      return INSTANCE;
   }
}
