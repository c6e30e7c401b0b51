// Stand-in for the component runtime's Label: a TextView, with margins around its text at first.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.TextView;

public class Label extends TextViewComponent {
   private static final int MARGIN = 4;
   private static final int[] ALIGNMENTS = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

   public Label(ComponentContainer container) {
      super(container, new TextView(container.form()));
      this.HasMargins(true);
   }

   public void HasMargins(boolean hasMargins) {
      int margin = hasMargins ? MARGIN : 0;
      this.textView.setPadding(margin, margin, margin, margin);
   }

   /** 0 left, 1 centre, 2 right. */
   public void TextAlignment(int alignment) {
      this.textView.setGravity(ALIGNMENTS[alignment]);
   }

   public void TextColor(int argb) {
      this.textView.setTextColor(argb);
   }
}
