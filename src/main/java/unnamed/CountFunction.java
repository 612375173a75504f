/*
 * Finds the 1-based position of a lookup value in a range, much like a spreadsheet MATCH.
 * countMatching fixes the mode at 1, and countMatchingOrDefault reads the mode from an argument.
 * countWhere resolves the lookup value, turns the range argument into a Sample through toRange,
 * and lets findIndex scan it with a matcher built by resolveRangeProvider. Failures travel as
 * CodeException and come back to the caller as error values, not thrown exceptions.
 */
package unnamed;

public final class CountFunction
  extends FunctionBase
{
  private static ColorValue countWhere(int rowIndex, int columnIndex, ColorValue lookupArg, ColorValue rangeArg, double matchMode)
  {
    // A mode of 0 selects exact matching and any positive mode a scan from the end. A negative
    // mode leaves both flags false and takes the forward scan in findIndex.
    boolean exactMatch = matchMode == 0.0D;
    boolean fromEnd = matchMode > 0.0D;
    try
    {
      ColorValue lookupValue = Blend.resolveValue(lookupArg, rowIndex, columnIndex);
      

      Sample range = toRange(rangeArg);
      

      int index = findIndex(lookupValue, range, exactMatch, fromEnd);
      
      // Converts the zero-based index to a 1-based position, so a match at index 0 returns 1.
      return new NumberValue(index + 1);
    }
    catch (CodeException exception) {
      return exception.getCode();
    }
  }
  
  /**
   * In exact mode, a text lookup value that contains ? or * throws a RuntimeException instead of
   * being matched; every other value gets a matcher from RangeLookup.
   */
  private static WriterFactory resolveRangeProvider(ColorValue value, boolean exactMatch)
  {
    if ((exactMatch) && ((value instanceof StringValue2))) {
      String label = ((StringValue2)value).getLabel();
      if (containsWildcard(label)) {
        throw new RuntimeException(ModeController.decode("") + label + EncodedPhrases.decode((Object)""));
      }
    }
    return RangeLookup.createMatcher(value);
  }
  
  private static boolean containsWildcard(String text)
  {
    return (text.indexOf('?') >= 0) || (text.indexOf('*') >= 0);
  }
  
  /**
   * A TileSource becomes a one-item range around its inner value, and a RowSource is converted,
   * with a null conversion giving NO_MATCH. A single number gives NO_MATCH. Single text gives
   * NOT_NUMERIC when it does not parse as a number, and NO_MATCH otherwise. Any other type is a
   * RuntimeException.
   */
  private static Sample toRange(ColorValue value)
    throws CodeException
  {
    if ((value instanceof TileSource)) {
      return new SingleSource(((TileSource)value).getInnerValue());
    }
    if ((value instanceof RowSource)) {
      Sample sample = RangeLookup.toSample((RowSource)value);
      if (sample == null)
      {
        throw new CodeException(ErrorValue.NO_MATCH);
      }
      return sample;
    }
    if ((value instanceof DoubleValueSource))
    {
      throw new CodeException(ErrorValue.NO_MATCH);
    }
    if ((value instanceof StringValue2))
    {
      String label = ((StringValue2)value).getLabel();
      Double number = Blend.parseDouble(label);
      if (number == null) {
        throw new CodeException(ErrorValue.NOT_NUMERIC);
      }
      throw new CodeException(ErrorValue.NO_MATCH);
    }
    throw new RuntimeException(ModeController.decode("") + value.getClass().getName() + EncodedPhrases.decode((Object)""));
  }
  
  public ColorValue countMatching(int rowIndex, int columnIndex, ColorValue lookupArg, ColorValue rangeArg)
  {
    return countWhere(rowIndex, columnIndex, lookupArg, rangeArg, 1.0D);
  }
  

  private static int findIndex(ColorValue lookupValue, Sample range, boolean exactMatch, boolean fromEnd)
    throws CodeException
  {
    // Each branch below throws NO_MATCH when it runs through the whole range without returning.
    WriterFactory matcher = resolveRangeProvider(lookupValue, exactMatch);
    

    int size = range.getSize();
    if (exactMatch) {
      for (int i = 0; i < size; i++) {
        ComparisonResult result = matcher.toWriter(range.getItem(i));
        if (result.isEqual()) return i;
      }
      throw new CodeException(ErrorValue.NO_MATCH);
    }
    // Returns the last item whose comparison is neither a type mismatch nor less-than.
    if (fromEnd)
    {
      for (int i = size - 1; i >= 0; i--) {
        ComparisonResult result = matcher.toWriter(range.getItem(i));
        if ((!result.isTypeMismatch()) && (!result.isLessThan())) return i;
      }
      throw new CodeException(ErrorValue.NO_MATCH);
    }
    // Returns the first equal item, or the item just before the first greater-than result. For
    // example, greater-than at index 3 gives index 2 and position 3. Greater-than at index 0 has
    // no item before it and gives NO_MATCH.
    for (int i = 0; i < size; i++) {
      ComparisonResult result = matcher.toWriter(range.getItem(i));
      if (result.isEqual()) return i;
      if (result.isGreaterThan()) {
        if (i < 1) throw new CodeException(ErrorValue.NO_MATCH);
        return i - 1;
      }
    }
    throw new CodeException(ErrorValue.NO_MATCH);
  }
  

  /**
   * Error values are rethrown as CodeException, numbers are returned as they are, and text must
   * parse as a number or give NOT_NUMERIC.
   */
  private static double toNumber(ColorValue arg, int rowIndex, int columnIndex)
    throws CodeException
  {
    ColorValue value = Blend.resolveValue(arg, rowIndex, columnIndex);
    if ((value instanceof ErrorValue)) throw new CodeException((ErrorValue)value);
    if ((value instanceof DoubleValueSource))
    {
      return ((DoubleValueSource)value).getValue(); }
    if ((value instanceof StringValue2))
    {
      String label = ((StringValue2)value).getLabel();
      Double number = Blend.parseDouble(label);
      if (number == null) throw new CodeException(ErrorValue.NOT_NUMERIC);
      return number.doubleValue();
    }
    throw new RuntimeException(ModeController.decode("") + value.getClass().getName() + EncodedPhrases.decode((Object)""));
  }
  
  public ColorValue countMatchingOrDefault(int rowIndex, int columnIndex, ColorValue lookupArg, ColorValue rangeArg, ColorValue matchModeArg)
  {
    double matchMode; try {
      matchMode = toNumber(matchModeArg, rowIndex, columnIndex);
    }
    catch (CodeException exception) {
      // Any failure to read the mode is reported as BAD_ARGUMENT and the underlying error is
      // dropped.
      return ErrorValue.BAD_ARGUMENT;
    }
    return countWhere(rowIndex, columnIndex, lookupArg, rangeArg, matchMode);
  }
}
