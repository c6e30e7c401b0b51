/*
 * Drives Screen3 through Robolectric as a user and as the blocks runtime would, checking what the
 * screen shows and the count it keeps. Each test launches the activity, reads texts by walking the
 * content view, and clicks views found by their text on the test thread. The assertions follow
 * each click at once, and the tests expect its effect to be visible by then. Persistence is
 * checked by launching again within one test, since TinyDB's SharedPreferences outlive the first
 * activity. Several tests read or set Screen3's Kawa environments directly by symbol.
 */
package valvadex.ai_aetzad.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import gnu.math.IntNum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen3Test {
   /**
    * setup() runs onCreate, so the stub Form builds the screen in $define, fires Initialize and
    * becomes the active form before this returns.
    */
   private static Screen3 launch() {
      return Robolectric.buildActivity(Screen3.class).setup().get();
   }

   /** The texts on the screen, in layout order. */
   private static List<String> texts(Screen3 screen) {
      List<String> texts = new ArrayList<>();
      // The content frame holds the vertical column the stub Form set as content view.
      collect(screen.findViewById(android.R.id.content), texts);
      return texts;
   }

   /**
    * Walks depth first in child order, so the list follows layout order; a Button is a TextView,
    * so its label is collected and it is not descended into.
    */
   private static void collect(View view, List<String> texts) {
      if (view instanceof TextView) {
         texts.add(((TextView) view).getText().toString());
      } else if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
         }
      }
   }

   private static String count(Screen3 screen) {
      // Index 3 is the count label: in launch order the texts are "Press to Subtract", "RESET",
      // "TOTAL COUNT", "0", "TOUCH".
      return texts(screen).get(3);
   }

   /** Taps the last view showing the text, as a user would. */
   private static void tap(Screen3 screen, String text, int times) {
      List<View> found = new ArrayList<>();
      // FIND_VIEWS_WITH_TEXT matches a TextView whose text contains the searched text, ignoring
      // case; when nothing matches, get(-1) below throws and fails the test.
      screen.findViewById(android.R.id.content).findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
      for (int i = 0; i < times; i++) {
         found.get(found.size() - 1).performClick();
      }
   }

   private static SimpleSymbol symbol(String name) {
      // readResolve gives the interned symbol of that name, so symbols made here are the same
      // objects Screen3 uses as environment keys.
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   @Test
   public void launchBuildsTheScreenAndShowsZero() {
      Screen3 screen = launch();
      assertEquals("TASBEEH", screen.getTitle().toString());
      assertEquals(Arrays.asList("Press to Subtract", "RESET", "TOTAL COUNT", "0", "TOUCH"), texts(screen));
      ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
      // By the text order, the row of two holds the subtract and reset buttons.
      assertEquals(4, column.getChildCount());
      assertEquals(2, ((ViewGroup) column.getChildAt(0)).getChildCount());
      // g$add holds the step that TOUCH adds.
      assertEquals("1", screen.globalVarEnvironment.get(symbol("g$add")).toString());
   }

   @Test
   public void touchAddsOne() {
      Screen3 screen = launch();
      tap(screen, "TOUCH", 3);
      assertEquals("3", count(screen));
   }

   @Test
   public void subtractTakesOneButNeverGoesBelowZero() {
      Screen3 screen = launch();
      tap(screen, "TOUCH", 2);
      tap(screen, "Press to Subtract", 1);
      assertEquals("1", count(screen));
      tap(screen, "Press to Subtract", 2);
      assertEquals("0", count(screen));
      // A fresh launch reads the stored count, so the floor at zero also holds for what was
      // stored: two touches less three subtracts gives 0.
      assertEquals("0", count(launch()));
   }

   @Test
   public void resetShowsZeroWithoutStoringIt() {
      Screen3 screen = launch();
      tap(screen, "TOUCH", 2);
      tap(screen, "RESET", 1);
      assertEquals("0", count(screen));
      // RESET changed only the label; the stored 2 comes back on the next launch.
      assertEquals("2", count(launch()));
   }

   @Test
   public void theCountSurvivesARestart() {
      tap(launch(), "TOUCH", 3);
      assertEquals("3", count(launch()));
   }

   @Test
   public void backOpensScreen1AndEndsScreen3() {
      Screen3 screen = launch();
      screen.onBackPressed();
      // The stub Form's switchForm builds the class name from the package name plus "." plus the
      // screen name.
      assertEquals("valvadex.ai_aetzad.tasbeeh.Screen1", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
      assertTrue(screen.isFinishing());
   }

   @Test
   public void aFailingHandlerIsShownAsARuntimeErrorAlert() {
      // The count is loaded from tag "a", as the later "abc" on screen shows; the stub TinyDB
      // stores text as a quoted JSON string, so it comes back as text.
      launch().TinyDB1.StoreValue("a", "abc");
      Screen3 screen = launch();
      // Adding to "abc" fails coercion to a number: neither parseLong nor parseDouble reads it, so
      // the stub runtime throws a YailRuntimeError whose kind, "Bad arguments to +", becomes the
      // alert's title.
      assertFalse(screen.dispatchEvent(screen.add, "add", "Click", new Object[0]));
      AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertEquals("Bad arguments to +", shadowOf(alert).getTitle().toString());
      assertTrue(shadowOf(alert).getMessage().toString().contains("+"));
      assertEquals("abc", count(screen));
      assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
      alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      // AlertDialog delivers a button click through a Handler message, so the looper has to run
      // before the finish is seen.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void theLiveBuildAddsTheComponentsToTheCurrentForm() {
      Screen3 screen = launch();
      tap(screen, "TOUCH", 2);
      // The flag is a static shared by later tests, hence the finally that puts it back.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         new Screen3().run();
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
      assertEquals("0", screen.globalVarEnvironment.get(symbol("g$tcount")).toString());
      assertEquals("1", screen.globalVarEnvironment.get(symbol("g$add")).toString());
      // Five texts from launch plus five from the live build give 10; the old count label still
      // shows 2 while g$tcount is back at 0.
      assertEquals(10, texts(screen).size());
      tap(screen, "TOUCH", 1);
      // Index 8 is the new count label (5 + 3), which the tapped new TOUCH button set to 1.
      assertEquals("1", texts(screen).get(8));
      assertEquals("2", count(screen));
   }

   @Test
   public void theFormsProceduresRunThroughTheirSelectors() throws Throwable {
      Screen3 screen = launch();
      assertSame(Boolean.FALSE, screen.lookupInFormEnvironmentMethod.apply1(symbol("nothing")));
      assertEquals("default", screen.lookupInFormEnvironmentMethod.apply2(symbol("nothing"), "default"));
      assertSame(screen.add, screen.lookupInFormEnvironmentMethod.apply1(symbol("add")));
      assertSame(Boolean.TRUE, screen.isBoundInFormEnvironmentMethod.apply1(symbol("TinyDB1")));
      // A Screen3 that never went through onCreate has nothing bound, so the default comes back.
      assertEquals("default", new Screen3().lookupInFormEnvironmentMethod.apply2(symbol("add"), "default"));
      screen.sendErrorMethod.apply1("lost");
      assertEquals("lost", RetValManager.sentErrors().get(RetValManager.sentErrors().size() - 1));
      screen.addToGlobalVarEnvironmentMethod.apply2(symbol("g$tcount"), IntNum.make(41));
      ((gnu.mapping.Procedure) screen.lookupHandlerMethod.apply2("add", "Click")).applyN(new Object[0]);
      assertEquals("42", count(screen));
      assertSame(Boolean.TRUE, screen.dispatchEventMethod.applyN(new Object[]{screen.add, "add", "Click", new Object[0]}));
      assertEquals("43", count(screen));
      screen.processExceptionMethod.apply1(new RuntimeException("no"));
      assertEquals("Runtime Error", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
   }

   @Test
   public void symbolAppendJoinsSymbolNames() throws Throwable {
      assertSame(symbol("abc"), Screen3.symbolAppend(new Object[]{symbol("a"), symbol("bc")}));
      assertThrows(WrongType.class, () -> Screen3.symbolAppend(new Object[]{symbol("a"), "bc"}));
   }

   @Test
   public void matchMethodsRejectWrongTypesBeforeApply() {
      Screen3 screen = launch();
      CallContext context = CallContext.getInstance();
      // Cleared so the later assertNull shows that each argument check failed before any procedure
      // was installed in the CallContext.
      context.proc = null;
      WrongType one = assertThrows(WrongType.class, () -> screen.isBoundInFormEnvironmentMethod.apply1("add"));
      assertTrue(one.getMessage().contains("argument 1 to 'is-bound-in-form-environment'"));
      WrongType two = assertThrows(WrongType.class, () -> screen.addToGlobalVarEnvironmentMethod.apply2("g$tcount", IntNum.make(5)));
      assertTrue(two.getMessage().contains("argument 1 to 'add-to-global-var-environment'"));
      // Argument 4 must be an array of event arguments; a string is refused, and the count stays
      // 0.
      WrongType four = assertThrows(WrongType.class, () -> screen.dispatchEventMethod.applyN(new Object[]{screen.add, "add", "Click", "none"}));
      assertTrue(four.getMessage().contains("argument 4 to 'dispatchEvent'"));
      assertNull(context.proc);
      assertEquals("0", count(screen));
   }

   @Test
   public void dispatchEventDeliversOnlyToTheComponentBoundUnderTheName() {
      Screen3 screen = launch();
      // The name "add" binds a different component, so SUB's Click is not handled.
      assertFalse(screen.dispatchEvent(screen.SUB, "add", "Click", new Object[0]));
      tap(screen, "TOUCH", 1);
      assertEquals("1", count(screen));
      // A delegation for a name the form does not bind is dropped at the first event, so binding the
      // name later does not make a tap count twice.
      EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
      tap(screen, "TOUCH", 1);
      screen.addToFormEnvironment(symbol("ghost"), screen.add);
      screen.addToFormEnvironment(symbol("ghost$Click"), screen.addClickMethod);
      // Each of the three taps counts once, giving 3; had the ghost delegation stayed, the third
      // would have counted twice, giving 4.
      tap(screen, "TOUCH", 1);
      assertEquals("3", count(screen));
   }
}
