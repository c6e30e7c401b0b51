// Stand-in for Kawa 1.x's gnu.mapping.Procedure: something that can be applied to arguments.
package gnu.mapping;

import java.util.HashMap;

/**
 * Each fixed-arity apply packs its arguments into an array for applyN, the only method a subclass
 * must define.
 */
public abstract class Procedure {
   protected final Object name;
   private final HashMap<String, Object> properties = new HashMap<>();

   protected Procedure(Object name) {
      this.name = name;
   }

   public abstract Object applyN(Object[] args) throws Throwable;

   public Object apply1(Object arg1) throws Throwable {
      return this.applyN(new Object[]{arg1});
   }

   public Object apply2(Object arg1, Object arg2) throws Throwable {
      return this.applyN(new Object[]{arg1, arg2});
   }

   public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
      return this.applyN(new Object[]{arg1, arg2, arg3});
   }

   public void setProperty(String key, Object value) {
      this.properties.put(key, value);
   }

   @Override
   public String toString() {
      return "#<procedure " + this.name + (this.properties.containsKey("source-location") ? " at " + this.properties.get("source-location") : "") + ">";
   }
}
