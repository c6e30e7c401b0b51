// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: (object:name) gives a procedure that calls the
// object's public method of that name, numbers converted to the method's parameter types.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
   public static final Procedure getNamedPart = new Procedure("get-named-part") {
      @Override
      public Object applyN(Object[] args) {
         Object object = args[0];
         String name = args[1].toString();
         return new Procedure(name) {
            @Override
            public Object applyN(Object[] methodArgs) throws Throwable {
               for (Method method : object.getClass().getMethods()) {
                  // The first public method with this name and argument count is taken, with no
                  // choice among overloads by argument type as Kawa makes.
                  if (method.getName().equals(name) && method.getParameterCount() == methodArgs.length) {
                     Class<?>[] types = method.getParameterTypes();
                     for (int i = 0; i < methodArgs.length; i++) {
                        methodArgs[i] = convert(types[i], methodArgs[i]);
                     }
                     try {
                        return method.invoke(object, methodArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getCause();
                     }
                  }
               }
               throw new NoSuchMethodException(object.getClass().getName() + "." + name + " with " + methodArgs.length + " arguments");
            }
         };
      }
   };

   static Object convert(Class<?> type, Object value) {
      if (!(value instanceof Number)) {
         return value;
      }
      Number number = (Number) value;
      return type == int.class ? (Object) number.intValue()
            : type == long.class ? (Object) number.longValue()
            : type == float.class ? (Object) number.floatValue()
            : type == double.class ? (Object) number.doubleValue() : value;
   }
}
