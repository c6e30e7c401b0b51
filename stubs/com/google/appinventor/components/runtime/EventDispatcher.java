// Stand-in for the component runtime's EventDispatcher: which forms handle which component's events, and
// the delivery of a component's event to them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
   // event name -> component name -> the forms registered for that component's event
   private static final Map<String, Map<String, Set<HandlesEventDispatching>>> REGISTRY = new HashMap<>();

   public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      REGISTRY.computeIfAbsent(eventName, event -> new LinkedHashMap<>()).computeIfAbsent(componentName, name -> new LinkedHashSet<>()).add(dispatcher);
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      Set<HandlesEventDispatching> dispatchers = REGISTRY.getOrDefault(eventName, Map.of()).get(componentName);
      if (dispatchers != null) {
         dispatchers.remove(dispatcher);
      }
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   /**
    * Offers the event to each form registered for it under each component name; the form decides
    * whether the component is the one it binds under that name. True when one of them handled it.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      boolean handled = false;
      // Copies, since a form may unregister while the event is delivered.
      for (Map.Entry<String, Set<HandlesEventDispatching>> registration : new ArrayList<>(REGISTRY.getOrDefault(eventName, Map.of()).entrySet())) {
         for (HandlesEventDispatching dispatcher : new ArrayList<>(registration.getValue())) {
            handled |= dispatcher.dispatchEvent(component, registration.getKey(), eventName, args);
         }
      }
      return handled;
   }
}
