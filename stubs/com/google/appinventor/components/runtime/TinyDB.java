// Stand-in for the component runtime's TinyDB: values kept under tags in the app's SharedPreferences,
// as JSON, so that a number comes back a number and text comes back text.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TinyDB implements Component {
   private final SharedPreferences preferences;

   public TinyDB(ComponentContainer container) {
      // Every instance here shares preferences named "TinyDB"; App Inventor's TinyDB opens the
      // file its Namespace names, "TinyDB1" by default.
      this.preferences = container.form().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
   }

   public void StoreValue(String tag, Object value) {
      boolean plain = value instanceof Number || value instanceof Boolean;
      this.preferences.edit().putString(tag, plain ? value.toString() : JSONObject.quote(String.valueOf(value))).commit();
   }

   public Object GetValue(String tag, Object valueIfTagNotThere) throws JSONException {
      String stored = this.preferences.getString(tag, null);
      return stored == null ? valueIfTagNotThere : new JSONTokener(stored).nextValue();
   }
}
