// Stand-in for the component runtime's HandlesEventDispatching: a form that events are delegated to.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
   /** Runs the handler for the event if the component is the one bound under componentName. */
   boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
