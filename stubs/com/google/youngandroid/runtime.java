// Stand-in for the YAIL runtime module, com.google.youngandroid.runtime: the globals, properties,
// method calls and primitives that a screen's blocks use, acting on the current form.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
   /** Boolean.FALSE unless a live-development host sets it: then blocks act on the current form at once. */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   /** The form that the blocks act on. */
   public static Object $Stthis$Mnform$St;
   public static final Object $Stthe$Mnnull$Mnvalue$St = null;

   /** (open another screen name): opens the named screen and ends the current one. */
   public static final Procedure open$Mnanother$Mnscreen = new Procedure("open-another-screen") {
      @Override
      public Object applyN(Object[] args) {
         ((Form) $Stthis$Mnform$St).switchForm(args[0].toString());
         return null;
      }
   };

   /** The module's state lives in static fields set once, so running it again resets nothing. */
   @Override
   public void run() {
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      environment("globalVarEnvironment").put(name, value);
      return null;
   }

   public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
      Environment globals = environment("globalVarEnvironment");
      return globals.isBound(name) ? globals.get(name) : defaultValue;
   }

   public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      environment("formEnvironment").put(name, value);
      return null;
   }

   /** Gives the value, coerced to the type, to the component's setter named property. */
   public static Object setAndCoerceProperty$Ex(Object component, Symbol property, Object value, Symbol type) throws Throwable {
      Object target = component instanceof Symbol ? environment("formEnvironment").get((Symbol) component) : component;
      return call(target, property, new Object[]{coerce(value, type, property.getName())});
   }

   public static Object callComponentMethod(Symbol component, Symbol method, LList args, Object types) throws Throwable {
      Object result = call(environment("formEnvironment").get(component), method, coerceArgs(args, types, method.getName()));
      // Java numbers come back as Scheme numbers.
      return result instanceof Integer || result instanceof Long ? IntNum.make(((Number) result).longValue())
            : result instanceof Double || result instanceof Float ? DFloNum.make(((Number) result).doubleValue()) : result;
   }

   public static Object callYailPrimitive(Object procedure, LList args, Object types, String name) throws Throwable {
      return ((Procedure) procedure).applyN(coerceArgs(args, types, name));
   }

   /** The live path: the component is made at once in the current form and bound under its name. */
   public static Object addComponentWithinRepl(Symbol containerName, FString className, Symbol name, Object initThunk) throws Throwable {
      Environment components = environment("formEnvironment");
      components.put(name, Invoke.make.apply2(className, components.get(containerName)));
      if (initThunk != Boolean.FALSE) {
         Scheme.applyToArgs.apply1(initThunk);
      }
      return null;
   }

   private static Environment environment(String field) throws Throwable {
      return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
   }

   private static Object call(Object target, Symbol method, Object[] args) throws Throwable {
      return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(args);
   }

   private static Object[] coerceArgs(Object args, Object types, String name) {
      ArrayList<Object> coerced = new ArrayList<>();
      for (; args != LList.Empty; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr()) {
         coerced.add(coerce(((Pair) args).getCar(), (Symbol) ((Pair) types).getCar(), name));
      }
      return coerced.toArray();
   }

   /** The value as the type: number (text such as "7" read as one), text, boolean or any. */
   private static Object coerce(Object value, Symbol type, String name) {
      switch (type.getName()) {
         case "number":
            if (value instanceof IntNum || value instanceof DFloNum) {
               return value;
            }
            if (value instanceof CharSequence) {
               String text = value.toString().trim();
               try {
                  return IntNum.make(Long.parseLong(text));
               } catch (NumberFormatException notInteger) {
                  try {
                     return DFloNum.make(Double.parseDouble(text));
                  } catch (NumberFormatException notNumber) {
                     break;
                  }
               }
            }
            break;
         case "text":
            if (value != null) {
               return value.toString();
            }
            break;
         case "boolean":
            if (value instanceof Boolean) {
               return value;
            }
            break;
         default:
            return value;
      }
      throw new YailRuntimeError("The operation " + name + " cannot accept the argument " + value, "Bad arguments to " + name);
   }
}
