// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke: (make class-name arg...) builds a new instance
// through the class's public constructor that takes those arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke {
   public static final Procedure make = new Procedure("make") {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
         for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
            // The first public constructor with this many parameters is used, and the arguments
            // are passed unconverted; Kawa chooses by argument types.
            if (constructor.getParameterCount() == constructorArgs.length) {
               try {
                  return constructor.newInstance(constructorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }
         }
         throw new NoSuchMethodException(args[0] + " has no public constructor of " + constructorArgs.length + " arguments");
      }
   };
}
