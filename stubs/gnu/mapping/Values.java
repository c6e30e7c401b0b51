// Stand-in for Kawa 1.x's gnu.mapping.Values: multiple values; Values.empty is the value of a call that
// yields none.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
   public static final Values empty = new Values();
   private final Object[] values;

   private Values(Object... values) {
      this.values = values;
   }

   /** Writes a value, or each of several values, into the consumer. */
   public static void writeValues(Object value, Consumer out) {
      if (value instanceof Values) {
         for (Object each : ((Values) value).values) {
            out.writeObject(each);
         }
      } else {
         out.writeObject(value);
      }
   }
}
