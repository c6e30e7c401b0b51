// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: formatted text; each ~A shows the next argument.
package gnu.kawa.functions;

public class Format {
   public static String formatToString(int column, String format, Object... args) {
      StringBuilder out = new StringBuilder();
      int next = 0;
      for (String part : format.split("~A", -1)) {
         if (next > 0) {
            out.append(args[next - 1]);
         }
         out.append(part);
         next++;
      }
      return out.toString();
   }
}
