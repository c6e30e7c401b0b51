// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: the one registered instance of each module class.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
   private static final ConcurrentHashMap<String, Object> INSTANCES = new ConcurrentHashMap<>();

   public static void register(Object module) {
      INSTANCES.put(module.getClass().getName(), module);
   }

   /** The registered instance of the class, created and registered on first use. */
   public static Object find(String className) throws ReflectiveOperationException {
      Object module = INSTANCES.get(className);
      if (module == null) {
         module = Class.forName(className).getConstructor().newInstance();
         register(module);
      }
      return module;
   }
}
