// Stand-in for the component runtime's HorizontalArrangement: a row that holds other components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
   public HorizontalArrangement(ComponentContainer container) {
      super(container, new LinearLayout(container.form()));
   }

   @Override
   public Form form() {
      return this.container.form();
   }

   @Override
   public void addChild(View child) {
      ((LinearLayout) this.view).addView(child);
   }
}
