/*
 * Builds a counter screen on the App Inventor runtime. A TOUCH button adds g$add to g$tcount, a
 * subtract button lowers it while it is above zero, and a RESET button sets it to zero; each
 * change is shown in the display label. Add and subtract also store the count in TinyDB1 under tag
 * "a", and Initialize reads that tag back. run() describes the globals, screen properties,
 * handlers, events and components: in REPL mode each step is applied at once, otherwise it is
 * queued on list fields that $define later drains in a fixed order. Screen3Frame maps ModuleMethod
 * selectors back to these methods so the runtime can call them as Scheme procedures.
 */
package valvadex.ai_aetzad.tasbeeh;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * $define fills the public component fields through SlotSet using each component's symbol, so
 * every field name must equal its component name exactly: add, display, Label1, rename,
 * HorizontalArrangement1, SUB and TinyDB1.
 */
public class Screen3 extends Form implements Runnable {
   /**
    * The symbol constants are all built in the static initializer; those spelled like form
    * procedures label the ModuleMethods made in the constructor.
    */
   static final SimpleSymbol typeAny;
   static final SimpleSymbol lookupHandlerSym;
   static final SimpleSymbol dispatchEventSym;
   static final SimpleSymbol sendErrorSym;
   static final SimpleSymbol addToFormDoAfterCreationSym;
   static final SimpleSymbol addToGlobalVarsSym;
   static final SimpleSymbol addToComponentsSym;
   static final SimpleSymbol addToEventsSym;
   static final SimpleSymbol addToGlobalVarEnvironmentSym;
   static final SimpleSymbol isBoundInFormEnvironmentSym;
   static final SimpleSymbol lookupInFormEnvironmentSym;
   static final SimpleSymbol addToFormEnvironmentSym;
   static final SimpleSymbol androidLogFormSym;
   /**
    * Set to null at the start of run() and to this instance by $define once run() returns, so it
    * stays null while the screen is being described.
    */
   public static Screen3 Screen3;
   /**
    * Each component field is reset to null in run() and assigned by $define after the component is
    * constructed; reading one before that point gives null.
    */
   public TinyDB TinyDB1;
   static final FString tinyDbType;
   static final FString tinyDbClass;
   public Button add;
   static final SimpleSymbol addClickSym;
   static final SimpleSymbol typeText;
   /**
    * addStoreLoc is the (text any) type list passed with addClick's StoreValue call, and addLoc is
    * the (number number) list for its + call.
    */
   static final PairWithPosition addStoreLoc;
   static final PairWithPosition addLoc;
   static final FString buttonTypeAdd;
   static final SimpleSymbol propShape;
   static final IntNum addFontSize;
   static final SimpleSymbol addSym;
   static final FString buttonClassAdd;
   public Label display;
   static final FString labelTypeDisplay;
   static final IntNum displayTextColor;
   static final IntNum displayHeight;
   static final SimpleSymbol propFontTypeface;
   static final IntNum displayFontSize;
   static final FString labelClassDisplay;
   public Label Label1;
   static final FString labelType1;
   static final IntNum label1TextColor;
   static final SimpleSymbol propTextColor;
   static final SimpleSymbol propTextAlignment;
   static final SimpleSymbol propHasMargins;
   static final SimpleSymbol label1Sym;
   static final FString labelClass1;
   public Button rename;
   static final SimpleSymbol renameClickSym;
   static final FString buttonTypeRename;
   static final IntNum fifteenInt;
   static final IntNum colorWhiteRename;
   static final SimpleSymbol renameSym;
   static final FString buttonClassRename;
   static final SimpleSymbol clickSym;
   public HorizontalArrangement HorizontalArrangement1;
   public Button SUB;
   static final SimpleSymbol subClickSym;
   /**
    * subStoreLoc, subtractLoc and compareLoc play the same roles for subClick's StoreValue, - and
    * > calls.
    */
   static final PairWithPosition subStoreLoc;
   static final SimpleSymbol storeValueSym;
   static final PairWithPosition subtractLoc;
   static final PairWithPosition compareLoc;
   static final FString buttonTypeSub;
   static final SimpleSymbol propImage;
   static final IntNum buttonWidth;
   static final IntNum subHeight;
   static final DFloNum subFontSize;
   static final SimpleSymbol propFontSize;
   static final SimpleSymbol typeBoolean;
   static final SimpleSymbol propFontBold;
   static final IntNum colorWhiteSub;
   static final SimpleSymbol subSym;
   static final FString buttonClassSub;
   static final SimpleSymbol propBackgroundColor;
   static final SimpleSymbol typeNumber;
   static final FString horizontalArrangementType;
   static final IntNum negTwo;
   static final SimpleSymbol propWidth;
   static final IntNum arrangementHeight;
   static final SimpleSymbol propHeight;
   static final SimpleSymbol horizontalArrangement1Sym;
   static final FString horizontalArrangementClass;
   static final SimpleSymbol initializeSym;
   static final SimpleSymbol screenInitializeSym;
   static final SimpleSymbol propText;
   static final SimpleSymbol displaySym;
   /**
    * getValueLoc is the (text any) type list for initialize's GetValue call, which takes a tag and
    * a default value.
    */
   static final PairWithPosition getValueLoc;
   static final SimpleSymbol getValueSym;
   static final SimpleSymbol tinyDb1Sym;
   static final SimpleSymbol backPressedSym;
   static final SimpleSymbol screenBackPressedSym;
   /**
    * A one-element type list, (text), for the single screen-name argument of open-another-screen.
    */
   static final PairWithPosition openScreenLoc;
   static final SimpleSymbol propTitle;
   static final SimpleSymbol propBackgroundImage;
   static final IntNum colorWhite;
   static final SimpleSymbol propAppName;
   static final IntNum oneInt;
   /**
    * g$add holds the step added or subtracted per press and starts at 1; g$tcount holds the
    * running count.
    */
   static final SimpleSymbol addVarSym;
   static final IntNum zeroInt;
   static final SimpleSymbol tcountVarSym;
   static final SimpleSymbol nullValueSym;
   static final SimpleSymbol getMessageSym;
   static final SimpleSymbol screenSym;
   /**
    * These zero-argument thunks are static but are rebuilt by every constructor call. For each
    * component, the thunk without a suffix is passed in REPL mode and the one ending in 2 is
    * queued for $define.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod zeroValueThunk = null;
   static ModuleMethod oneValueThunk = null;
   static ModuleMethod screenPropertiesThunk = null;
   static ModuleMethod arrangementPropertiesThunk = null;
   static ModuleMethod arrangementPropertiesThunk2 = null;
   static ModuleMethod subPropertiesThunk = null;
   static ModuleMethod subPropertiesThunk2 = null;
   static ModuleMethod renamePropertiesThunk = null;
   static ModuleMethod renamePropertiesThunk2 = null;
   static ModuleMethod label1PropertiesThunk = null;
   static ModuleMethod label1PropertiesThunk2 = null;
   static ModuleMethod displayPropertiesThunk = null;
   static ModuleMethod displayPropertiesThunk2 = null;
   static ModuleMethod addPropertiesThunk = null;
   static ModuleMethod addPropertiesThunk2 = null;
   public Boolean debugForm;
   public Symbol formNameSymbol;
   /**
    * These lists are built by prepending with cons, so they hold entries newest first; $define
    * reverses all of them except eventsToRegister before use.
    */
   public LList componentsToCreate;
   public LList formDoAfterCreation;
   public LList eventsToRegister;
   public LList globalVarsToCreate;
   /**
    * Both environments are made fresh in run(). On the queued path, $define binds Screen3, every
    * component and the handler methods into formEnvironment, and binds the g$ globals and
    * *the-null-value* into globalVarEnvironment.
    */
   public Environment formEnvironment;
   public Environment globalVarEnvironment;
   /**
    * Each ModuleMethod carries a selector number that Screen3Frame switches on, so a selector here
    * and its case there must stay paired.
    */
   public final ModuleMethod androidLogFormMethod;
   public final ModuleMethod addToFormEnvironmentMethod;
   public final ModuleMethod lookupInFormEnvironmentMethod;
   public final ModuleMethod isBoundInFormEnvironmentMethod;
   public final ModuleMethod addToGlobalVarEnvironmentMethod;
   public final ModuleMethod addToEventsMethod;
   public final ModuleMethod addToComponentsMethod;
   public final ModuleMethod addToGlobalVarsMethod;
   public final ModuleMethod addToFormDoAfterCreationMethod;
   public final ModuleMethod sendErrorMethod;
   public final ModuleMethod processExceptionMethod;
   public final ModuleMethod dispatchEventMethod;
   public final ModuleMethod lookupHandlerMethod;
   public final ModuleMethod defineMethod;
   public final ModuleMethod backPressedMethod;
   public final ModuleMethod initializeMethod;
   public final ModuleMethod subClickMethod;
   public final ModuleMethod renameClickMethod;
   public final ModuleMethod addClickMethod;

   /**
    * Creates one Screen3Frame bound to this form and one ModuleMethod per callable, with selectors
    * in the range 1 to 36 that match Screen3Frame's switches. The static thunk fields are
    * overwritten each time, so they always refer to the frame of the latest Screen3.
    */
   public Screen3() {
      ModuleInfo.register(this);
      Screen3Frame frame = new Screen3Frame();
      // mainForm must be set before any instance selector runs, because Screen3Frame's apply
      // methods call through it.
      frame.mainForm = this;
      this.androidLogFormMethod = new ModuleMethod(frame, 1, androidLogFormSym, 4097);
      this.addToFormEnvironmentMethod = new ModuleMethod(frame, 2, addToFormEnvironmentSym, 8194);
      this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 3, lookupInFormEnvironmentSym, 8193);
      this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSym, 4097);
      this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSym, 8194);
      this.addToEventsMethod = new ModuleMethod(frame, 7, addToEventsSym, 8194);
      this.addToComponentsMethod = new ModuleMethod(frame, 8, addToComponentsSym, 16388);
      this.addToGlobalVarsMethod = new ModuleMethod(frame, 9, addToGlobalVarsSym, 8194);
      this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 10, addToFormDoAfterCreationSym, 4097);
      this.sendErrorMethod = new ModuleMethod(frame, 11, sendErrorSym, 4097);
      this.processExceptionMethod = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEventMethod = new ModuleMethod(frame, 13, dispatchEventSym, 16388);
      this.lookupHandlerMethod = new ModuleMethod(frame, 14, lookupHandlerSym, 8194);
      nullValueThunk = new ModuleMethod(frame, 15, null, 0);
      nullValueThunk.setProperty("source-location", "/tmp/runtime1791431272433290597.scm:547");
      this.defineMethod = new ModuleMethod(frame, 16, "$define", 0);
      // zeroValueThunk and oneValueThunk produce the starting values of g$tcount (0) and g$add (1)
      // when $define creates the globals.
      zeroValueThunk = new ModuleMethod(frame, 17, null, 0);
      oneValueThunk = new ModuleMethod(frame, 18, null, 0);
      screenPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
      this.backPressedMethod = new ModuleMethod(frame, 20, screenBackPressedSym, 0);
      this.initializeMethod = new ModuleMethod(frame, 21, screenInitializeSym, 0);
      arrangementPropertiesThunk = new ModuleMethod(frame, 22, null, 0);
      arrangementPropertiesThunk2 = new ModuleMethod(frame, 23, null, 0);
      subPropertiesThunk = new ModuleMethod(frame, 24, null, 0);
      subPropertiesThunk2 = new ModuleMethod(frame, 25, null, 0);
      this.subClickMethod = new ModuleMethod(frame, 26, subClickSym, 0);
      renamePropertiesThunk = new ModuleMethod(frame, 27, null, 0);
      renamePropertiesThunk2 = new ModuleMethod(frame, 28, null, 0);
      this.renameClickMethod = new ModuleMethod(frame, 29, renameClickSym, 0);
      label1PropertiesThunk = new ModuleMethod(frame, 30, null, 0);
      label1PropertiesThunk2 = new ModuleMethod(frame, 31, null, 0);
      displayPropertiesThunk = new ModuleMethod(frame, 32, null, 0);
      displayPropertiesThunk2 = new ModuleMethod(frame, 33, null, 0);
      addPropertiesThunk = new ModuleMethod(frame, 34, null, 0);
      addPropertiesThunk2 = new ModuleMethod(frame, 35, null, 0);
      this.addClickMethod = new ModuleMethod(frame, 36, addClickSym, 0);
   }

   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      // Swaps in VoidConsumer so that values written by run(context) through Values.writeValues
      // are discarded. It then hands the saved consumer and any thrown error to
      // ModuleBody.runCleanup.
      Consumer savedConsumer = context.consumer;
      context.consumer = VoidConsumer.instance;

      Throwable error;
      try {
         this.run(context);
         error = null;
      } catch (Throwable thrown) {
         error = thrown;
      }

      ModuleBody.runCleanup(context, error, savedConsumer);
   }

   /**
    * Describes the screen in a fixed order: globals, screen properties, screen handlers and
    * events, then each component with its handler. Every step tests the runtime REPL flag: any
    * value other than Boolean.FALSE applies the step now through runtime calls, while FALSE queues
    * it for $define. A container must be described before its children, because $define creates
    * components in queue order and looks up the container by name; SUB and rename, for example,
    * need HorizontalArrangement1 first.
    */
   public final void run(CallContext context) throws Throwable {
      Consumer result = context.consumer;
      // Loads the youngandroid runtime module and runs its body before any runtime field is read;
      // a module that is not a Runnable is reported as WrongType.
      Object runtimeModule = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnable;
      try {
         runtimeRunnable = (Runnable) runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }
      runtimeRunnable.run();
      this.debugForm = Boolean.FALSE;
      // The form environment takes the screen symbol's name, Screen3, and the global one is named
      // Screen3-global-vars by appending that suffix.
      this.formEnvironment = Environment.make(misc.symbol$To$String(screenSym));
      FString globalEnvName = strings.stringAppend(misc.symbol$To$String(screenSym), "-global-vars");
      this.globalVarEnvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
      Screen3 = null;
      this.formNameSymbol = screenSym;
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.globalVarsToCreate = LList.Empty;
      this.formDoAfterCreation = LList.Empty;
      // Runs the runtime module a second time, now that this form's lists and environments have
      // been reset.
      runtimeModule = require.find("com.google.youngandroid.runtime");
      try {
         runtimeRunnable = (Runnable) runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }
      runtimeRunnable.run();

      // In REPL mode the runtime binds g$tcount to 0 immediately; on the queued path only the
      // symbol and its thunk are recorded.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(tcountVarSym, zeroInt), result);
      } else {
         this.addToGlobalVars(tcountVarSym, zeroValueThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(addVarSym, oneInt), result);
      } else {
         this.addToGlobalVars(addVarSym, oneValueThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screenSym, propAppName, "tasbeeh", typeText);
         runtime.setAndCoerceProperty$Ex(screenSym, propBackgroundColor, colorWhite, typeNumber);
         runtime.setAndCoerceProperty$Ex(screenSym, propBackgroundImage, "xsxsx.jpg", typeText);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screenSym, propTitle, "TASBEEH", typeText), result);
      } else {
         // Wrapped in a Promise so that misc.force in $define runs setScreenProperties after the
         // globals are bound and before any component is created.
         this.addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The handler is bound under Screen3$BackPressed; dispatchEvent finds it again through
         // lookupHandler using the component name and event name.
         runtime.addToCurrentFormEnvironment(screenBackPressedSym, this.backPressedMethod);
      } else {
         this.addToFormEnvironment(screenBackPressedSym, this.backPressedMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "Screen3", "BackPressed");
      } else {
         // Queued as a (component . event) pair; $define registers it with EventDispatcher after
         // run() returns.
         this.addToEvents(screenSym, backPressedSym);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(screenInitializeSym, this.initializeMethod);
      } else {
         this.addToFormEnvironment(screenInitializeSym, this.initializeMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "Screen3", "Initialize");
      } else {
         this.addToEvents(screenSym, initializeSym);
      }

      this.HorizontalArrangement1 = null;
      // REPL mode passes the Class string and the thunk without a suffix; the queued path passes
      // the Type string and the thunk ending in 2. Both strings hold the same class name.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenSym, horizontalArrangementClass, horizontalArrangement1Sym, arrangementPropertiesThunk), result);
      } else {
         this.addToComponents(screenSym, horizontalArrangementType, horizontalArrangement1Sym, arrangementPropertiesThunk2);
      }

      this.SUB = null;
      // HorizontalArrangement1 is the container for SUB and for rename, so both are placed inside
      // it rather than on the screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, buttonClassSub, subSym, subPropertiesThunk), result);
      } else {
         this.addToComponents(horizontalArrangement1Sym, buttonTypeSub, subSym, subPropertiesThunk2);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(subClickSym, this.subClickMethod);
      } else {
         this.addToFormEnvironment(subClickSym, this.subClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "SUB", "Click");
      } else {
         this.addToEvents(subSym, clickSym);
      }

      this.rename = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, buttonClassRename, renameSym, renamePropertiesThunk), result);
      } else {
         this.addToComponents(horizontalArrangement1Sym, buttonTypeRename, renameSym, renamePropertiesThunk2);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(renameClickSym, this.renameClickMethod);
      } else {
         this.addToFormEnvironment(renameClickSym, this.renameClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "rename", "Click");
      } else {
         this.addToEvents(renameSym, clickSym);
      }

      this.Label1 = null;
      // Label1, display, add and TinyDB1 are placed directly on the screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenSym, labelClass1, label1Sym, label1PropertiesThunk), result);
      } else {
         this.addToComponents(screenSym, labelType1, label1Sym, label1PropertiesThunk2);
      }

      this.display = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenSym, labelClassDisplay, displaySym, displayPropertiesThunk), result);
      } else {
         this.addToComponents(screenSym, labelTypeDisplay, displaySym, displayPropertiesThunk2);
      }

      this.add = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassAdd, addSym, addPropertiesThunk), result);
      } else {
         this.addToComponents(screenSym, buttonTypeAdd, addSym, addPropertiesThunk2);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(addClickSym, this.addClickMethod);
      } else {
         this.addToFormEnvironment(addClickSym, this.addClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "add", "Click");
      } else {
         this.addToEvents(addSym, clickSym);
      }

      this.TinyDB1 = null;
      // TinyDB1 is given Boolean.FALSE instead of a property thunk, and $define skips FALSE in its
      // property pass.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenSym, tinyDbClass, tinyDb1Sym, Boolean.FALSE), result);
      } else {
         this.addToComponents(screenSym, tinyDbType, tinyDb1Sym, Boolean.FALSE);
      }

      // Called once every step above has been either applied or queued.
      runtime.initRuntime();
   }

   public Object lookupInFormEnvironment(Symbol symbol) {
      // Passes Boolean.FALSE as the default, so an unbound name yields FALSE rather than null.
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   /**
    * Accepts the message and does nothing with it.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
      this.formEnvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      // A null formEnvironment, as exists before run() creates it, counts as unbound and yields
      // the default instead of throwing.
      boolean exists = this.formEnvironment != null && this.formEnvironment.isBound(name);
      return exists ? this.formEnvironment.get(name) : defaultValue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Unlike lookupInFormEnvironment, this has no null guard, so formEnvironment must already
      // have been created by run().
      return this.formEnvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
      this.globalVarEnvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Prepends a (componentName . eventName) pair; $define reads the car as the component and
      // the cdr as the event.
      this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
   }

   public void addToComponents(Object container, Object componentType, Object componentName, Object callback) {
      // Prepends a four-element list (container type name thunk); $define reads it with car, cadr,
      // caddr and cadddr.
      this.componentsToCreate = lists.cons(LList.list4(container, componentType, componentName, callback), this.componentsToCreate);
   }

   public void addToGlobalVars(Object var, Object value) {
      // Prepends (var thunk); $define later calls the thunk and binds its result to var.
      this.globalVarsToCreate = lists.cons(LList.list2(var, value), this.globalVarsToCreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // Prepends the promise; $define forces each entry in the order it was queued.
      this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
   }

   public void sendError(Object error) {
      // Passes the error's text to RetValManager.sendError, or null when the error itself is null.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Calls getMessage on the object through Kawa's named-part lookup, so it accepts any object
    * with that method. It then shows a RuntimeErrorAlert with the message, the YailRuntimeError
    * error type or "Runtime Error" for other objects, and "End Application". Anything thrown along
    * the way is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      boolean handled = false;
      // The component name becomes a symbol, and that symbol must be bound in formEnvironment to
      // the very object that raised the event. If a different object is bound under the name, the
      // method returns false without unregistering.
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      if (this.isBoundInFormEnvironment(registeredObject)) {
         if (this.lookupInFormEnvironment(registeredObject) == component) {
            // Handlers are bound under names such as add$Click; lookupHandler builds the lookup
            // key from the component and event names with EventDispatcher.makeFullEventName.
            Object handler = this.lookupHandler(componentName, eventName);
            try {
               // The event arguments are turned into a Scheme list and applied to the handler; the
               // handlers defined here take no arguments.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               handled = true;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
            }
         }
      } else {
         // A name with no binding is not a component this form knows, so the event is dropped from
         // delegation and false is returned.
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }

      return handled;
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Null names are passed on as null instead of being converted with toString.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
   }

   // Registers events, creates global variables and components, then runs their initializers.
   @Override
   public void $define() {
      // An Exception thrown by run() is shown and setup continues with whatever was queued. Errors
      // and other throwables reach the outer catch and are rethrown.
      try {
         // Makes Scheme the default language for the Kawa calls made during setup.
         Language.setDefaults(Scheme.getInstance());
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }
         // Binds the screen under its own symbol so that components queued with Screen3 as their
         // container can find it in the loops below.
         Screen3 = this;
         this.addToFormEnvironment(screenSym, this);

         // This list is walked without reversing, so events are registered in the reverse of the
         // order run() queued them.
         Object events = this.eventsToRegister;
         while (events != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) events;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, events);
            }
            Object eventInfo = pair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String component = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, component, eventName == null ? null : eventName.toString());
            events = pair.getCdr();
         }

         try {
            // *the-null-value* is queued last, so after the reverse the binding order is g$tcount,
            // g$add, then *the-null-value*.
            this.addToGlobalVars(nullValueSym, nullValueThunk);
            Object varValPairs = lists.reverse(this.globalVarsToCreate);
            while (varValPairs != LList.Empty) {
               Pair pair;
               try {
                  pair = (Pair) varValPairs;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, varValPairs);
               }
               Object varVal = pair.getCar();
               Object var = lists.car.apply1(varVal);
               Object valueThunk = lists.cadr.apply1(varVal);
               Symbol symbol;
               try {
                  symbol = (Symbol) var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               // Each value thunk runs here. For example, g$tcount receives 0 from zeroValueThunk
               // and g$add receives 1 from oneValueThunk.
               this.addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valueThunk));
               varValPairs = pair.getCdr();
            }

            // Forces the queued promises in queue order; in this screen that is just the
            // screen-properties promise.
            Object afterCreation = lists.reverse(this.formDoAfterCreation);
            while (afterCreation != LList.Empty) {
               Pair pair;
               try {
                  pair = (Pair) afterCreation;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, afterCreation);
               }
               misc.force(pair.getCar());
               afterCreation = pair.getCdr();
            }

            // The list is reversed once and walked three times: first every component is created,
            // then every property thunk runs, then each component is initialized. This guarantees
            // all components exist before any property thunk runs.
            LList componentDescriptors = lists.reverse(this.componentsToCreate);

            Object descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
               Pair pair;
               try {
                  pair = (Pair) descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }
               Object componentInfo = pair.getCar();
               // A descriptor has the layout (container type name thunk): caddr is the component
               // name, cadr the class name and car the container.
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               // The container must already be bound. If it is not, the lookup returns
               // Boolean.FALSE, and that value is passed to the constructor.
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make builds the named class with the container as its single argument; for
               // SUB this is a Button built on HorizontalArrangement1.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // Writes the new object into this form's public field named by the component
               // symbol, for example this.SUB.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }
               // This binding is what dispatchEvent compares against by identity when an event
               // arrives.
               this.addToFormEnvironment(componentSymbol, componentObject);
               descriptors = pair.getCdr();
            }

            descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
               Pair pair;
               try {
                  pair = (Pair) descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }
               Object componentInfo = pair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // TinyDB1 was queued with Boolean.FALSE, so no property thunk runs for it.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
               descriptors = pair.getCdr();
            }

            descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
               Pair pair;
               try {
                  pair = (Pair) descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }
               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Reads each component back from its field and passes it to callInitialize, in
               // creation order.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
               descriptors = pair.getCdr();
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   static Object nullValue() {
      return null;
   }

   static IntNum zeroValue() {
      return zeroInt;
   }

   static IntNum oneValue() {
      return oneInt;
   }

   /**
    * Body of screenPropertiesThunk, run through the queued Promise. It sets the same four screen
    * properties that the REPL branch of run() sets directly, so an edit belongs in both places.
    */
   static Object setScreenProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(screenSym, propAppName, "tasbeeh", typeText);
      runtime.setAndCoerceProperty$Ex(screenSym, propBackgroundColor, colorWhite, typeNumber);
      runtime.setAndCoerceProperty$Ex(screenSym, propBackgroundImage, "xsxsx.jpg", typeText);
      return runtime.setAndCoerceProperty$Ex(screenSym, propTitle, "TASBEEH", typeText);
   }

   /**
    * Handler for Screen3$BackPressed. Like every handler here, it calls setThisForm before any
    * runtime call, then opens Screen1 with openScreenLoc as the argument type list.
    */
   public Object backPressed() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenLoc, "open another screen");
   }

   /**
    * Handler for Screen3$Initialize. It reads tag "a" from TinyDB1 with 0 as the default, stores
    * the result in g$tcount and shows it in display. On a first launch with nothing stored,
    * g$tcount becomes 0 and display reads 0.
    */
   public Object initialize() throws Throwable {
      runtime.setThisForm();
      runtime.addGlobalVarToCurrentFormEnvironment(tcountVarSym, runtime.callComponentMethod(tinyDb1Sym, getValueSym, LList.list2("a", zeroInt), getValueLoc));
      return runtime.setAndCoerceProperty$Ex(displaySym, propText, runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), typeText);
   }

   /**
    * This is identical to setArrangementProperties2. One serves the REPL path
    * (arrangementPropertiesThunk) and the other the queued path (arrangementPropertiesThunk2), so
    * edits must go to both.
    */
   static Object setArrangementProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, propHeight, arrangementHeight, typeNumber);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, propWidth, negTwo, typeNumber);
   }

   static Object setArrangementProperties2() throws Throwable {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, propHeight, arrangementHeight, typeNumber);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, propWidth, negTwo, typeNumber);
   }

   /**
    * Sets SUB's colour, bold font, size, image and "Press to Subtract" text in REPL mode.
    * setSubProperties2 repeats these settings for the queued path, so edits go to both.
    */
   static Object setSubProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(subSym, propBackgroundColor, colorWhiteSub, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(subSym, propFontSize, subFontSize, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propHeight, subHeight, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propWidth, buttonWidth, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propImage, "yellow_button-png-308x85.png", typeText);
      return runtime.setAndCoerceProperty$Ex(subSym, propText, "Press to Subtract", typeText);
   }

   static Object setSubProperties2() throws Throwable {
      runtime.setAndCoerceProperty$Ex(subSym, propBackgroundColor, colorWhiteSub, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(subSym, propFontSize, subFontSize, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propHeight, subHeight, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propWidth, buttonWidth, typeNumber);
      runtime.setAndCoerceProperty$Ex(subSym, propImage, "yellow_button-png-308x85.png", typeText);
      return runtime.setAndCoerceProperty$Ex(subSym, propText, "Press to Subtract", typeText);
   }

   /**
    * Handler for SUB$Click. It subtracts g$add from g$tcount only while g$tcount is greater than
    * 0, then shows the new count and stores it under "a", returning StoreValue's result. With
    * g$add at 1, a count of 3 becomes 2; at 0 nothing changes and Values.empty is returned.
    */
   public Object subClick() throws Throwable {
      runtime.setThisForm();
      Object result = Values.empty;
      // compareLoc supplies the (number number) argument types for the > call, which compares the
      // current count against 0.
      if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), zeroInt), compareLoc, ">") != Boolean.FALSE) {
         runtime.addGlobalVarToCurrentFormEnvironment(tcountVarSym, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(addVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)), subtractLoc, "-"));
         runtime.setAndCoerceProperty$Ex(displaySym, propText, runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), typeText);
         result = runtime.callComponentMethod(tinyDb1Sym, storeValueSym, LList.list2("a", runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)), subStoreLoc);
      }

      return result;
   }

   /**
    * Sets rename's look and its "RESET" text in REPL mode; setRenameProperties2 repeats it for the
    * queued path, so edits go to both.
    */
   static Object setRenameProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(renameSym, propBackgroundColor, colorWhiteRename, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(renameSym, propFontSize, fifteenInt, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propHeight, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propWidth, buttonWidth, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propImage, "nTK2T.png", typeText);
      return runtime.setAndCoerceProperty$Ex(renameSym, propText, "RESET", typeText);
   }

   static Object setRenameProperties2() throws Throwable {
      runtime.setAndCoerceProperty$Ex(renameSym, propBackgroundColor, colorWhiteRename, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(renameSym, propFontSize, fifteenInt, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propHeight, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propWidth, buttonWidth, typeNumber);
      runtime.setAndCoerceProperty$Ex(renameSym, propImage, "nTK2T.png", typeText);
      return runtime.setAndCoerceProperty$Ex(renameSym, propText, "RESET", typeText);
   }

   /**
    * Handler for rename$Click. It sets g$tcount to 0 and shows it, so a count of 12 reads 0
    * afterwards. TinyDB1 is not called here.
    */
   public Object renameClick() throws Throwable {
      runtime.setThisForm();
      runtime.addGlobalVarToCurrentFormEnvironment(tcountVarSym, zeroInt);
      return runtime.setAndCoerceProperty$Ex(displaySym, propText, runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), typeText);
   }

   /**
    * Sets Label1's "TOTAL COUNT" heading in REPL mode; setLabel1Properties2 repeats it for the
    * queued path, so edits go to both.
    */
   static Object setLabel1Properties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label1Sym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(label1Sym, propHasMargins, Boolean.FALSE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(label1Sym, propHeight, fifteenInt, typeNumber);
      runtime.setAndCoerceProperty$Ex(label1Sym, propWidth, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(label1Sym, propText, "TOTAL COUNT", typeText);
      runtime.setAndCoerceProperty$Ex(label1Sym, propTextAlignment, oneInt, typeNumber);
      return runtime.setAndCoerceProperty$Ex(label1Sym, propTextColor, label1TextColor, typeNumber);
   }

   static Object setLabel1Properties2() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label1Sym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(label1Sym, propHasMargins, Boolean.FALSE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(label1Sym, propHeight, fifteenInt, typeNumber);
      runtime.setAndCoerceProperty$Ex(label1Sym, propWidth, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(label1Sym, propText, "TOTAL COUNT", typeText);
      runtime.setAndCoerceProperty$Ex(label1Sym, propTextAlignment, oneInt, typeNumber);
      return runtime.setAndCoerceProperty$Ex(label1Sym, propTextColor, label1TextColor, typeNumber);
   }

   /**
    * Sets display's large bold font, size and colours in REPL mode; setDisplayProperties2 repeats
    * it for the queued path. The handlers change only display's Text afterwards.
    */
   static Object setDisplayProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(displaySym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(displaySym, propFontSize, displayFontSize, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propFontTypeface, oneInt, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propHasMargins, Boolean.FALSE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(displaySym, propHeight, displayHeight, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propWidth, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propTextAlignment, oneInt, typeNumber);
      return runtime.setAndCoerceProperty$Ex(displaySym, propTextColor, displayTextColor, typeNumber);
   }

   static Object setDisplayProperties2() throws Throwable {
      runtime.setAndCoerceProperty$Ex(displaySym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(displaySym, propFontSize, displayFontSize, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propFontTypeface, oneInt, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propHasMargins, Boolean.FALSE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(displaySym, propHeight, displayHeight, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propWidth, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(displaySym, propTextAlignment, oneInt, typeNumber);
      return runtime.setAndCoerceProperty$Ex(displaySym, propTextColor, displayTextColor, typeNumber);
   }

   /**
    * Sets add's image, shape and "TOUCH" text in REPL mode; setAddProperties2 repeats it for the
    * queued path, so edits go to both.
    */
   static Object setAddProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(addSym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(addSym, propFontSize, addFontSize, typeNumber);
      runtime.setAndCoerceProperty$Ex(addSym, propHeight, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(addSym, propWidth, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(addSym, propImage, "square-icon.png", typeText);
      runtime.setAndCoerceProperty$Ex(addSym, propShape, oneInt, typeNumber);
      return runtime.setAndCoerceProperty$Ex(addSym, propText, "TOUCH", typeText);
   }

   static Object setAddProperties2() throws Throwable {
      runtime.setAndCoerceProperty$Ex(addSym, propFontBold, Boolean.TRUE, typeBoolean);
      runtime.setAndCoerceProperty$Ex(addSym, propFontSize, addFontSize, typeNumber);
      runtime.setAndCoerceProperty$Ex(addSym, propHeight, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(addSym, propWidth, negTwo, typeNumber);
      runtime.setAndCoerceProperty$Ex(addSym, propImage, "square-icon.png", typeText);
      runtime.setAndCoerceProperty$Ex(addSym, propShape, oneInt, typeNumber);
      return runtime.setAndCoerceProperty$Ex(addSym, propText, "TOUCH", typeText);
   }

   /**
    * Handler for add$Click. It adds g$add to g$tcount with no upper limit, shows the result and
    * stores it under "a". With g$tcount at 4 and g$add at 1, 4 + 1 = 5, display reads 5 and
    * TinyDB1 holds 5 under "a".
    */
   public Object addClick() throws Throwable {
      runtime.setThisForm();
      runtime.addGlobalVarToCurrentFormEnvironment(tcountVarSym, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(addVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)), addLoc, "+"));
      runtime.setAndCoerceProperty$Ex(displaySym, propText, runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St), typeText);
      return runtime.callComponentMethod(tinyDb1Sym, storeValueSym, LList.list2("a", runtime.lookupGlobalVarInCurrentFormEnvironment(tcountVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)), addStoreLoc);
   }

   /**
    * Joins the names of the symbol arguments into a single symbol; for example, add and $Click
    * give add$Click. Names are gathered in reverse and then reversed in place before
    * string-append. An argument that is not a symbol raises WrongType naming symbol->string.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      LList args = LList.makeList(argsArray, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod proc = strings.string$Mnappend;
      LList names = LList.Empty;
      Object obj = args;

      while (obj != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair) obj;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, obj);
         }

         obj = pair.getCdr();
         Object car = pair.getCar();

         Symbol symbol;
         try {
            symbol = (Symbol) car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }

         names = Pair.make(misc.symbol$To$String(symbol), names);
      }

      Object joined = apply.apply2(proc, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence) joined;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, joined);
      }

      return misc.string$To$Symbol(sequence);
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // readResolve returns the interned symbol for each name, so these constants compare by
      // identity with symbols the runtime makes from the same text. Any failure is rethrown
      // unchecked, which makes class initialization fail.
      try {
         typeAny = (SimpleSymbol) new SimpleSymbol("any").readResolve();
         lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         // tinyDbType is queued for $define and tinyDbClass is passed in REPL mode; each component
         // below has a Type and Class string pair with the same split.
         tinyDbType = new FString("com.google.appinventor.components.runtime.TinyDB");
         tinyDbClass = new FString("com.google.appinventor.components.runtime.TinyDB");
         addClickSym = (SimpleSymbol) new SimpleSymbol("add$Click").readResolve();
         typeText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         // Each location is a type list built from PairWithPosition nodes that carry source
         // positions alongside the types.
         addStoreLoc = PairWithPosition.make(typeText, PairWithPosition.make(typeAny, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 545057), "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 545051);
         typeNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         addLoc = PairWithPosition.make(typeNumber, PairWithPosition.make(typeNumber, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 544881), "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 544873);
         buttonTypeAdd = new FString("com.google.appinventor.components.runtime.Button");
         propShape = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
         addFontSize = IntNum.make(30);
         addSym = (SimpleSymbol) new SimpleSymbol("add").readResolve();
         buttonClassAdd = new FString("com.google.appinventor.components.runtime.Button");
         labelTypeDisplay = new FString("com.google.appinventor.components.runtime.Label");
         // Two 32-bit words {-1, 0}: the unsigned value 0xFFFFFFFF
         displayTextColor = IntNum.make(new int[]{-1, 0});
         displayHeight = IntNum.make(80);
         propFontTypeface = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
         displayFontSize = IntNum.make(70);
         labelClassDisplay = new FString("com.google.appinventor.components.runtime.Label");
         labelType1 = new FString("com.google.appinventor.components.runtime.Label");
         label1TextColor = IntNum.make(new int[]{-1, 0});
         propTextColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
         propTextAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
         propHasMargins = (SimpleSymbol) new SimpleSymbol("HasMargins").readResolve();
         label1Sym = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
         labelClass1 = new FString("com.google.appinventor.components.runtime.Label");
         renameClickSym = (SimpleSymbol) new SimpleSymbol("rename$Click").readResolve();
         buttonTypeRename = new FString("com.google.appinventor.components.runtime.Button");
         fifteenInt = IntNum.make(15);
         colorWhiteRename = IntNum.make(16777215);
         renameSym = (SimpleSymbol) new SimpleSymbol("rename").readResolve();
         buttonClassRename = new FString("com.google.appinventor.components.runtime.Button");
         clickSym = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
         subClickSym = (SimpleSymbol) new SimpleSymbol("SUB$Click").readResolve();
         subStoreLoc = PairWithPosition.make(typeText, PairWithPosition.make(typeAny, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 209283), "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 209277);
         storeValueSym = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
         subtractLoc = PairWithPosition.make(typeNumber, PairWithPosition.make(typeNumber, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 209108), "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 209100);
         compareLoc = PairWithPosition.make(typeNumber, PairWithPosition.make(typeNumber, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 208979), "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 208971);
         buttonTypeSub = new FString("com.google.appinventor.components.runtime.Button");
         propImage = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
         buttonWidth = IntNum.make(160);
         subHeight = IntNum.make(45);
         subFontSize = DFloNum.make(15);
         propFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
         typeBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         propFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
         colorWhiteSub = IntNum.make(16777215);
         subSym = (SimpleSymbol) new SimpleSymbol("SUB").readResolve();
         buttonClassSub = new FString("com.google.appinventor.components.runtime.Button");
         horizontalArrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         negTwo = IntNum.make(-2);
         propWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         arrangementHeight = IntNum.make(40);
         propHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         horizontalArrangement1Sym = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
         horizontalArrangementClass = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         initializeSym = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
         screenInitializeSym = (SimpleSymbol) new SimpleSymbol("Screen3$Initialize").readResolve();
         propText = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
         displaySym = (SimpleSymbol) new SimpleSymbol("display").readResolve();
         getValueLoc = PairWithPosition.make(typeText, PairWithPosition.make(typeAny, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 86117), "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 86111);
         getValueSym = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
         tinyDb1Sym = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
         backPressedSym = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
         screenBackPressedSym = (SimpleSymbol) new SimpleSymbol("Screen3$BackPressed").readResolve();
         openScreenLoc = PairWithPosition.make(typeText, LList.Empty, "/tmp/1483612641943_0.2426915066671198-0/youngandroidproject/../src/valvadex/ai_sampleuser/tasbeeh/Screen3.yail", 77902);
         propTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         propBackgroundImage = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
         colorWhite = IntNum.make(16777215);
         propBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
         propAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         oneInt = IntNum.make(1);
         // The g$ prefix marks the screen's globals, which the handlers read and write through the
         // runtime by these symbols.
         addVarSym = (SimpleSymbol) new SimpleSymbol("g$add").readResolve();
         zeroInt = IntNum.make(0);
         tcountVarSym = (SimpleSymbol) new SimpleSymbol("g$tcount").readResolve();
         // This is bound to null by nullValueThunk when $define creates the globals.
         nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         // Screen3 names the form environments, serves as the container for top-level components,
         // and forms the prefix of the screen's handler names.
         screenSym = (SimpleSymbol) new SimpleSymbol("Screen3").readResolve();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
