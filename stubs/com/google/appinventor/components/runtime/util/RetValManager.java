// Stand-in for the component runtime's RetValManager, the channel to a live-development host. There is
// no such host here: what is sent is kept, so that it can be read back.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager {
   private static final List<String> ERRORS = new ArrayList<>();

   public static void sendError(String error) {
      ERRORS.add(error);
   }

   public static List<String> sentErrors() {
      return new ArrayList<>(ERRORS);
   }
}
