// Stand-in for Kawa 1.x's kawa.lib.lists: cons, the car/cdr procedures and reverse.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
   public static final Procedure car = part("car", 0, true);
   public static final Procedure cdr = part("cdr", 1, false);
   public static final Procedure cadr = part("cadr", 1, true);
   public static final Procedure caddr = part("caddr", 2, true);
   public static final Procedure cadddr = part("cadddr", 3, true);

   public static Pair cons(Object car, Object cdr) {
      return new Pair(car, cdr);
   }

   /** A new list with the elements in the opposite order. */
   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
         reversed = new Pair(((Pair) rest).getCar(), reversed);
      }
      return reversed;
   }

   /** The procedure that follows cdrs cdr links, then takes the car there if takeCar is set. */
   private static Procedure part(String name, int cdrs, boolean takeCar) {
      return new Procedure(name) {
         @Override
         public Object applyN(Object[] args) {
            // Only args[0] is read, and extra arguments are ignored, where Kawa's car and cdr
            // reject a wrong argument count.
            Object list = args[0];
            for (int i = 0; i < cdrs; i++) {
               list = ((Pair) list).getCdr();
            }
            return takeCar ? ((Pair) list).getCar() : list;
         }
      };
   }
}
