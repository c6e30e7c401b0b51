// Stand-in for Kawa 1.x's gnu.lists.FString: a Scheme string.
package gnu.lists;

public class FString implements CharSequence {
   /**
    * Holds an immutable String, while Kawa's FString is a mutable character buffer.
    */
   private final String value;

   public FString(String value) {
      this.value = value;
   }

   @Override
   public int length() {
      return this.value.length();
   }

   @Override
   public char charAt(int index) {
      return this.value.charAt(index);
   }

   @Override
   public CharSequence subSequence(int start, int end) {
      return this.value.subSequence(start, end);
   }

   @Override
   public String toString() {
      return this.value;
   }
}
