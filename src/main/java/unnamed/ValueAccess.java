/*
 * Static pass-throughs to ValueDispatcher that cast its results to Handle or Target; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

public final class ValueAccess {

  public static Handle open(Target viewSlot, int sid, String token, Options attributeMap) {
    return (Handle) ValueDispatcher.open(viewSlot, sid, token, attributeMap);
  }

  public static Target find(int fontIndex, Key key) {
    // The cast throws ClassCastException if the dispatcher returns another type.
    return (Target) ValueDispatcher.find(fontIndex, key);
  }

  public static Handle validate(Handle fontHandle) {
    ValueDispatcher.validate(fontHandle);
    // Returns the handle it was given so the call can be chained.
    return fontHandle;
  }

  public static void apply(Handle fontHandle, OptionList typeList, short m) {
    ValueDispatcher.apply(fontHandle, typeList, m);
  }

  private ValueAccess() {
  }

  public static void apply(Handle fontHandle, OptionList typeList, Mode familyId) {
    ValueDispatcher.apply(fontHandle, typeList, familyId);
  }

  public static Handle open(Target viewSlot, int sid) {
    return (Handle) ValueDispatcher.open(viewSlot, sid);
  }

  public static Handle open(Target viewSlot, int sid, String token) {
    // The three-argument form passes null for the options.
    return open(viewSlot, sid, token, null);
  }

  public static void apply(Handle fontHandle, OptionList typeList, String languageTag, Object m) {
    ValueDispatcher.apply(fontHandle, typeList, languageTag, m);
  }
}
