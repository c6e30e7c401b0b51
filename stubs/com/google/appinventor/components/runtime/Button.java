// Stand-in for the component runtime's Button: a tap fires its Click event. An Image (an asset) is the
// whole background; otherwise a BackgroundColor other than none (0x00FFFFFF) or a Shape other than the
// default (1 rounded, 2 rectangle, 3 oval) draws one.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class Button extends TextViewComponent {
   private static final int NONE = 0x00FFFFFF;
   private int backgroundColor = NONE;
   private int shape;
   private String image;

   public Button(ComponentContainer container) {
      super(container, new android.widget.Button(container.form()));
      this.textView.setAllCaps(false);
      this.view.setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
   }

   public void BackgroundColor(int argb) {
      this.backgroundColor = argb;
      this.drawBackground();
   }

   public void Image(String asset) {
      this.image = asset;
      this.drawBackground();
   }

   public void Shape(int shape) {
      this.shape = shape;
      this.drawBackground();
   }

   private void drawBackground() {
      if (this.image != null && !this.image.isEmpty()) {
         this.view.setBackground(this.container.form().assetDrawable(this.image));
      } else if (this.backgroundColor != NONE || this.shape != 0) {
         GradientDrawable drawable = new GradientDrawable();
         drawable.setShape(this.shape == 3 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
         drawable.setCornerRadius(this.shape == 1 ? 16 : 0);
         drawable.setColor(this.backgroundColor == NONE ? Color.LTGRAY : this.backgroundColor);
         this.view.setBackground(drawable);
      }
   }
}
