// Stand-in for the component runtime's Form: a screen is an Activity whose components sit in a
// vertical column; it builds itself in $define, then fires its own Initialize event.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
   private static Form activeForm;
   private LinearLayout root;

   /** The form that Android created last. */
   public static Form getActiveForm() {
      return activeForm;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.root = new LinearLayout(this);
      this.root.setOrientation(LinearLayout.VERTICAL);
      this.setContentView(this.root);
      activeForm = this;
      this.$define();
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   public abstract void $define();

   /** Closes the screen only when no BackPressed handler took the event. */
   @Override
   public void onBackPressed() {
      if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
         super.onBackPressed();
      }
   }

   /** Runs the component's own Initialize method, for a component that has one. */
   public void callInitialize(Object component) throws Throwable {
      for (Method method : component.getClass().getMethods()) {
         if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
            method.invoke(component);
         }
      }
   }

   public void AppName(String appName) {
      this.setTaskDescription(new ActivityManager.TaskDescription(appName));
   }

   public void BackgroundColor(int argb) {
      this.root.setBackgroundColor(argb);
   }

   public void BackgroundImage(String asset) {
      this.root.setBackground(this.assetDrawable(asset));
   }

   public void Title(String title) {
      this.setTitle(title);
   }

   /** Opens the screen of that name in this app's package and ends this one. */
   public void switchForm(String screenName) {
      this.startActivity(new Intent().setClassName(this, this.getPackageName() + "." + screenName));
      this.finish();
   }

   Drawable assetDrawable(String asset) {
      try (InputStream in = this.getAssets().open(asset)) {
         return Drawable.createFromStream(in, asset);
      } catch (IOException e) {
         throw new IllegalArgumentException("no asset " + asset, e);
      }
   }

   @Override
   public Form form() {
      return this;
   }

   @Override
   public void addChild(View child) {
      this.root.addView(child);
   }
}
