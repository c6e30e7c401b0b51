// Stand-in for the component runtime's text properties of Buttons and Labels: Text, FontBold,
// FontSize and FontTypeface (0 default, 1 sans serif, 2 serif, 3 monospace).
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewComponent extends AndroidViewComponent {
   private static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};
   final TextView textView;
   private boolean bold;
   private int typeface;

   TextViewComponent(ComponentContainer container, TextView textView) {
      super(container, textView);
      this.textView = textView;
   }

   public void Text(String text) {
      this.textView.setText(text);
   }

   public void FontSize(float size) {
      this.textView.setTextSize(size);
   }

   public void FontBold(boolean bold) {
      this.bold = bold;
      this.textView.setTypeface(TYPEFACES[this.typeface], bold ? Typeface.BOLD : Typeface.NORMAL);
   }

   public void FontTypeface(int typeface) {
      this.typeface = typeface;
      this.FontBold(this.bold);
   }
}
