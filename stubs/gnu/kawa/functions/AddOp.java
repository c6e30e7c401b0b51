// Stand-in for Kawa 1.x's gnu.kawa.functions.AddOp: the procedures + and - on IntNum and DFloNum; the
// result is exact while every argument is.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;

public class AddOp extends Procedure {
   public static final AddOp $Pl = new AddOp("+", 1);
   public static final AddOp $Mn = new AddOp("-", -1);
   private final int sign;

   private AddOp(String name, int sign) {
      super(name);
      this.sign = sign;
   }

   @Override
   public Object applyN(Object[] args) {
      // (- x) negates x; otherwise the later arguments are added to or taken from the first.
      Number result = args.length == 1 ? IntNum.make(0) : (Number) args[0];
      for (int i = args.length == 1 ? 0 : 1; i < args.length; i++) {
         Number arg = (Number) args[i];
         // Exact results live in a long and wrap on overflow, where Kawa's IntNum grows without
         // limit; any argument that is not an IntNum turns the result into a double.
         result = result instanceof IntNum && arg instanceof IntNum
               ? IntNum.make(result.longValue() + this.sign * arg.longValue())
               : DFloNum.make(result.doubleValue() + this.sign * arg.doubleValue());
      }
      return result;
   }
}
