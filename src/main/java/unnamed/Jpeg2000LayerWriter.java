/*
 * Base for writers that produce JPEG 2000 quality layers from a code-block source. create takes
 * the layer specification from the write parameters, or a default chosen by whether the region
 * settings have regions. It parses that text with parseLayers into a LayerSpec bound to the target
 * rate, stores the spec as the progression setting and builds a StandardLayerWriter. Subclasses
 * supply encode and finish; setListener attaches an OutputListener.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import jj2000.j2k.entropy.encoder.LayersInfo;

public abstract class Jpeg2000LayerWriter
  extends ImageDataBase
{
  public TilingInfo tiling;
  public int layerCount;
  public J2KImageWriteParamJava writeParam;
  /**
   * Two rows of option strings; getOptionTable returns this same array, not a copy.
   */
  private static final String[][] optionTable = {
    { StringTable.decode(""), 
    BoundingBox.decryptString(""), 
    StringTable.decode(""), 
    null }, 
    { 
    BoundingBox.decryptString(""), 
    StringTable.decode(""), 
    BoundingBox.decryptString(""), 
    StringTable.decode("") } };
  public static final char DEFAULT_MODE = 'A';
  public CodeBlockSource sink;
  public OutputListener listener;
  
  public static Jpeg2000LayerWriter create(CodeBlockSource source, float rate, TilingInfo tilingInfo, J2KImageWriteParamJava param)
  {
    String layers = param.getLayers();
    if (layers == null)
    {
      // Without an explicit layer specification the default depends on whether regions are set
      if (((RoiSettings)(Object)param.getROIs()).getRegions() == null) {
        layers = StringTable.decode("");
      } else {
        layers = BoundingBox.decryptString("");
      }
    }
    LayerSpec spec = parseLayers(layers, rate);
    param.getNumTiles();
    param.getNumComponents();
    spec.getLayerTotal();
    param.setProgressionType((LayersInfo)(Object)spec, 
    
      param.getProgressionName());
    
    return new StandardLayerWriter(source, spec, tilingInfo, 
    

      param);
  }
  
  public Jpeg2000LayerWriter(CodeBlockSource source, int layers, TilingInfo tilingInfo, J2KImageWriteParamJava param)
  {
    super(source);
    sink = source;
    writeParam = param;
    layerCount = layers;
    tiling = tilingInfo;
  }
  
  public static String[][] getOptionTable()
  {
    return optionTable;
  }
  
  public abstract void encode()
    throws IOException;
  
  /**
   * Parses text of the form rate [+count] rate [+count] ..., with an optional final word. A rate
   * followed by '+' and a number adds the point (rate, count); a rate with no '+' adds (rate, 0).
   * For example, "0.5 +3 1.0" adds (0.5, 3) when the 3 is read and (1.0, 0) at end of input.
   * Errors from addPoint are rethrown with a prefixed message.
   */
  private static LayerSpec parseLayers(String text, float rate)
  {
    LayerSpec spec = new LayerSpec(rate);
    StreamTokenizer tokenizer = new StreamTokenizer(new StringReader(text));
    
    tokenizer.eolIsSignificant(false);
    try
    {
      tokenizer.nextToken();
    }
    catch (IOException e)
    {

      throw new Error(StringTable.decode(""));
    }
    // f holds the pending rate, i is 1 while a rate awaits its point, and j is 1 once '+' has
    // followed that rate.
    float f = 0.0F;
    int i = 0;
    int j = 0;
    
    while (tokenizer.ttype != -1)
    {
      switch (tokenizer.ttype)
      {
      // 43 is '+' read as an ordinary character; it is accepted only right after a pending rate,
      // so a leading or doubled '+' throws.
      case 43: 
        if ((i != 0) && (j == 0)) {
          j = 1;
        } else {
          throw new IllegalArgumentException(BoundingBox.decryptString(""));
        }
        break;
      // -2 is TT_NUMBER: after '+' this number is the count for the pending rate; otherwise any
      // pending rate is flushed with count 0 and this number becomes the new pending rate.
      case -2: 
        if (j != 0)
        {
          try
          {
            spec.addPoint(f, (int)tokenizer.nval);
            i = 0;
            j = 0;
          }
          catch (IllegalArgumentException e)
          {
            throw new IllegalArgumentException(
            
              BoundingBox.decryptString("") + 
              e.getMessage());
          }
          break;
        }
        if (i != 0)
        {
          try
          {
            spec.addPoint(f, 0);
          }
          catch (IllegalArgumentException e)
          {
            throw new IllegalArgumentException(
              StringTable.decode("") + 
              e.getMessage());
          }
        }
        f = (float)tokenizer.nval;
        i = 1;
        break;
      // -3 is TT_WORD: a word may only be the last token, anything after it throws, and the word
      // itself adds nothing to the spec.
      case -3: 
        try
        {
          tokenizer.nextToken();
        }
        catch (IOException e)
        {
          throw new Error(StringTable.decode(""));
        }
        if (tokenizer.ttype != -1) {
          throw new IllegalArgumentException(BoundingBox.decryptString(""));
        }
        break;
      default: 
        throw new IllegalArgumentException(StringTable.decode(""));
      }
      try
      {
        tokenizer.nextToken();
      }
      catch (IOException e)
      {
        throw new Error(BoundingBox.decryptString(""));
      }
    }
    // A trailing '+' with no count is rejected; a rate still pending at the end is added with
    // count 0.
    if (j != 0) {
      throw new IllegalArgumentException(StringTable.decode(""));
    }
    if (i != 0) {
      try
      {
        spec.addPoint(f, 0);
      }
      catch (IllegalArgumentException e)
      {
        throw new IllegalArgumentException(
          BoundingBox.decryptString("") + 
          e.getMessage());
      }
    }
    return spec;
  }
  
  public void setListener(OutputListener outputListener)
  {
    listener = outputListener;
  }
  
  public abstract void finish()
    throws IOException;
  
  public int getLayerCount()
  {
    return layerCount;
  }
}
