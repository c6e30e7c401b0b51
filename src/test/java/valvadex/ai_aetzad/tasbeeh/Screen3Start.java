/*
 * Runs Screen3 under Robolectric with native graphics and mirrors it into a Swing window so a
 * person can use it by hand. Each pass of the loop first replays queued Swing input on the test
 * thread. It then advances Android's main looper by 100 ms, draws the decor view into a bitmap and
 * hands a copy of its pixels to Swing. The Swing listeners only queue Runnables, so every call
 * into the activity is made from the test thread.
 */
package valvadex.ai_aetzad.tasbeeh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Screen3, started as Android starts it, shown live in a window on $DISPLAY for
 * -Dseconds=N (30 by default). Mouse presses reach the screen as taps and the Escape key as Back.
 * The plain test run leaves it out: mvn -q test -Dtest=Screen3Start -Dseconds=60
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen3Start {
   @Test
   public void start() throws Exception {
      // AWT reads this property when its graphics environment is first asked, so it has to be set
      // before the JFrame below exists; a headless AWT throws HeadlessException when a JFrame is
      // made.
      System.setProperty("java.awt.headless", "false");
      // setup() takes the activity through create, start, resume and visible, so the decor view is
      // attached to a window before the first frame is drawn.
      Screen3 screen = Robolectric.buildActivity(Screen3.class).setup().get();
      View window = screen.getWindow().getDecorView();
      // Swing's input reaches the screen on this thread, Android's main thread.
      LinkedBlockingQueue<Runnable> input = new LinkedBlockingQueue<>();
      JLabel picture = new JLabel();
      JFrame frame = new JFrame("Screen3");
      picture.addMouseListener(new MouseAdapter() {
         @Override
         public void mousePressed(MouseEvent e) {
            input.add(() -> touch(screen, MotionEvent.ACTION_DOWN, e));
         }

         @Override
         public void mouseReleased(MouseEvent e) {
            input.add(() -> touch(screen, MotionEvent.ACTION_UP, e));
         }
      });
      frame.addKeyListener(new KeyAdapter() {
         @Override
         public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               input.add(() -> {
                  System.out.println("key Escape: Back");
                  screen.onBackPressed();
               });
            }
         }
      });
      frame.add(picture);
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      // With the default of 30, the end lies 1000 * 30 = 30000 ms from now.
      long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 30);
      // Before the first pass shows it, the frame is neither displayable nor visible, so the
      // right-hand test still holds then. The loop also ends once the activity is finishing, as
      // after Back leaves Screen3.
      while (System.currentTimeMillis() < end && !screen.isFinishing() && (frame.isDisplayable() || !frame.isVisible())) {
         // Every queued event runs before the looper moves on, so a press and its release queued
         // in the same pass reach the screen in that order.
         for (Runnable event = input.poll(); event != null; event = input.poll()) {
            event.run();
         }
         // Moves the main looper's clock on by 100 ms and runs the tasks that fall due, so posted
         // work shows up in this pass's picture.
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
         int width = window.getWidth();
         int height = window.getHeight();
         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         window.draw(new Canvas(bitmap));
         int[] pixels = new int[width * height];
         // ARGB_8888 pixels come out as packed ARGB ints, the layout TYPE_INT_ARGB takes, so they
         // copy across unchanged with a row stride of width.
         bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
         // A new image each pass means the one already handed to the Swing thread is never written
         // to again.
         BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
         image.setRGB(0, 0, width, height, pixels, 0, width);
         // The first call packs the frame to the image's size and shows it.
         SwingUtilities.invokeLater(() -> {
            picture.setIcon(new ImageIcon(image));
            if (!frame.isVisible()) {
               frame.pack();
               frame.setVisible(true);
            }
         });
         Thread.sleep(100);
      }
      // Null when the screen started no activity.
      Intent next = shadowOf(screen).getNextStartedActivity();
      if (next != null) {
         System.out.println("Screen3 leaves for " + next.getComponent().getClassName());
      }
      frame.dispose();
   }

   /**
    * The label's coordinates are used as the decor view's pixels, which holds because pack sizes
    * the label to the drawn image.
    */
   private static void touch(Screen3 screen, int action, MouseEvent e) {
      if (action == MotionEvent.ACTION_DOWN) {
         System.out.println("tap at " + e.getX() + "," + e.getY());
      }
      long now = SystemClock.uptimeMillis();
      MotionEvent event = MotionEvent.obtain(now, now, action, e.getX(), e.getY(), 0);
      screen.dispatchTouchEvent(event);
      event.recycle();
   }
}
