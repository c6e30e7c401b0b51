// Stand-in for Kawa 1.x's gnu.mapping.Symbol, written from this project's callers: a named symbol.
package gnu.mapping;

public class Symbol {
   /**
    * Kawa's Symbol also carries a namespace.
    */
   final String name;

   Symbol(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
