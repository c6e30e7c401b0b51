// Stand-in for the component runtime's visible components: a view that joins its container's layout,
// with the Width and Height properties (-1 automatic, -2 fill parent, other values pixels).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
   final ComponentContainer container;
   final View view;
   private int width = -1;
   private int height = -1;

   AndroidViewComponent(ComponentContainer container, View view) {
      this.container = container;
      this.view = view;
      container.addChild(view);
      this.layout();
   }

   public void Width(int width) {
      this.width = width;
      this.layout();
   }

   public void Height(int height) {
      this.height = height;
      this.layout();
   }

   private void layout() {
      this.view.setLayoutParams(new LinearLayout.LayoutParams(length(this.width), length(this.height)));
   }

   private static int length(int value) {
      return value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value;
   }
}
