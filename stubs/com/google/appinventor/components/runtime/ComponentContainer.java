// Stand-in for the component runtime's containers (a form or an arrangement): what a visible
// component's constructor is given, and where its view goes.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
   Form form();

   void addChild(View child);
}
