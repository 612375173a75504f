/*
 * Collects several kinds of header blocks in string-keyed Hashtables and renders them as text by
 * concatenating each block's string form in a fixed order. Factory methods create each block type
 * bound to this renderer, and newIndexedSegment also counts its calls. renderMainHeader renders
 * the main blocks, while renderFrom and render look up blocks with keys that combine decoded
 * prefixes with a tile index and a component index. copyUpTo clones the renderer with its own
 * header and its own code block header copies up to a given tile.
 */
package unnamed;

import java.util.Hashtable;

public class Renderer implements ProtocolConstants, RenderTarget, Sign, Cloneable {

  /**
   * Must be set before any render method or copyUpTo is called, since each one reads
   * header.componentCount or calls header.copy().
   */
  public HeaderBlock header; 

	public Hashtable quantTables;
	public Hashtable codeBlockHeaders;
	public Hashtable waveletBlocks;
	public Hashtable componentBlocks;
	public Hashtable componentSettingsBlocks;
	/**
	 * patchInfos is created here, and the constructor creates the other tables; header and
	 * indexedValues start as null.
	 */
	public Hashtable patchInfos = new Hashtable();
	public Hashtable codingParams;
	public Hashtable indexedSegments;
	// number of segments handed out by newIndexedSegment
	private int count;
	/**
	 * Optional; renderMainHeader appends it only when it is set.
	 */
	public IndexedValues2 indexedValues;
	
	public ComponentBlock newComponentBlock() {return new ComponentBlock(this);}

	public CodeBlockHeader newCodeBlockHeader() {return new CodeBlockHeader(this);}

  public PatchInfo newPatchInfo() {return new PatchInfo(this);}
	
	public WaveletBlock newWaveletBlock() {return new WaveletBlock(this);}
	
	public ComponentSettingsBlock newComponentSettingsBlock() {return new ComponentSettingsBlock(this);}	
	
	public QuantTable newQuantTable() {return new QuantTable(this);}
	
	public IndexedValues2 newIndexedValues(){return new IndexedValues2(this);}
	
  public int getCount()	{return count;}
  
	/**
	 * count rises on each call, so after n calls renderMainHeader visits segment indices 0 to n−1;
	 * segments stored at higher indices are not rendered.
	 */
	public IndexedSegment newIndexedSegment()		{count++;return new IndexedSegment(this);}
  
	
	public HeaderBlock newHeaderBlock() {return new HeaderBlock(this);}
	
	public CodingParams newCodingParams() {return new CodingParams(this);}
	
	/**
	 * Appends, in this order: the header; the main code block header; then component blocks,
	 * wavelet blocks and settings blocks for each component index below componentCount, with the
	 * quant table between the component and wavelet loops; then coding parameters, indexed values
	 * and indexed segments. Each lookup key is a decoded prefix followed by the index. For
	 * example, componentCount 3 means three lookups in each per-component loop.
	 */
	public String renderMainHeader() {
    int dimension = header.componentCount;
    String result = "" + header;
    
    if(codeBlockHeaders.get(DecompositionLevels.decode("")) != null) result += "" + ((CodeBlockHeader)codeBlockHeaders.get(StringTable.decode(""))) ;
  	for(int i =0;i< dimension;i++)
    {
		if(componentBlocks.get(DecompositionLevels.decode("")+i)!=null)
		result += "" + ((ComponentBlock)componentBlocks.get(StringTable.decode("")+i));
    }
  	if(quantTables.get(DecompositionLevels.decode(""))!=null) result+="" + ((QuantTable)quantTables.get(StringTable.decode("")));
  	for(int i =0;i<dimension;i++)
    {
    	if(waveletBlocks.get(DecompositionLevels.decode("")+i)!=null)
    		result += "" + ((WaveletBlock)waveletBlocks.get(StringTable.decode("")+i));
    }
  	for(int i =0;i< dimension;i++)
    {
    	if(componentSettingsBlocks.get(DecompositionLevels.decode("")+i)!=null)
    		result += "" + ((ComponentSettingsBlock)componentSettingsBlocks.get(StringTable.decode("")+i)) ;
  
    }
  	if(codingParams.get(DecompositionLevels.decode(""))!=null) result += "" + ((CodingParams)codingParams.get(StringTable.decode("")));
  	if(indexedValues != null) result += "" + indexedValues;
  
  	for(int i =0;i<count;i++)
    {
    	if(indexedSegments.get(DecompositionLevels.decode("")+i)!=null)
    		result +=""+ ((IndexedSegment)indexedSegments.get(StringTable.decode("")+i));
    }
  	return result;
  }
	/**
	 * Object.clone copies the fields, so count is copied and the clone shares every Hashtable and
	 * indexedValues. The header is then copied, and in the clone's code block table the main entry
	 * and the entries for indices 0 to tile−1 are replaced by copies. With tile=2, indices 0 and 1
	 * become copies, while index 2 and higher still refer to the original objects.
	 */
	public Renderer copyUpTo(int tile) {
    Renderer mhtphc = null;
    try{
      mhtphc = (Renderer) this.clone();
    }catch(CloneNotSupportedException e)
    {
      // Renderer implements Cloneable, so Object.clone does not throw here and this branch is not
      // expected to run.
      throw new Error(DecompositionLevels.decode(""));
    }
    // the clone gets its own table of code block headers; the other hashtables stay shared
    mhtphc.codeBlockHeaders = (Hashtable) codeBlockHeaders.clone();
    mhtphc.header = header.copy();
    if(codeBlockHeaders.get(StringTable.decode(""))!=null)
    {
			CodeBlockHeader c = (CodeBlockHeader)codeBlockHeaders.get(DecompositionLevels.decode(""));
  		mhtphc.codeBlockHeaders.put(StringTable.decode(""),c.copy());
    }
  	for(int i =0; i < tile; i++)
    {
    	if(codeBlockHeaders.get(DecompositionLevels.decode("") + i)!=null)
      {
				CodeBlockHeader c = (CodeBlockHeader)codeBlockHeaders.get(StringTable.decode("") +i);
    		mhtphc.codeBlockHeaders.put(DecompositionLevels.decode("") + i,c.copy());
      }
    }
    return mhtphc;
  }

	public Renderer() {
    codeBlockHeaders = new Hashtable();
    componentBlocks = new Hashtable();
    componentSettingsBlocks  = new Hashtable();
    quantTables  = new Hashtable();
    waveletBlocks  = new Hashtable();
    codingParams  = new Hashtable();
    indexedSegments  = new Hashtable();
    count = 0;
  }

	/**
	 * Renders one tile's blocks without patch info or indexed values. Per-component keys join a
	 * prefix, the tile, a second prefix and the component index, and the loops run over
	 * header.componentCount.
	 */
	public String renderFrom(int tile, int dimension) {
    int len = header.componentCount;
    String result = "";
    if(codeBlockHeaders.get(StringTable.decode("") + tile)!=null)
			result += "" + ((CodeBlockHeader)codeBlockHeaders.get(DecompositionLevels.decode("") + tile));
    for(int i =0;i< len;i++)
    {
    	if(componentBlocks.get(StringTable.decode("")+ tile + DecompositionLevels.decode("") + i)!=null)
      result += "" + ((ComponentBlock)componentBlocks.get(StringTable.decode("") + tile + DecompositionLevels.decode("") + i));
    }
    if(quantTables.get(StringTable.decode("") + tile)!=null)
		result+="" + ((QuantTable)quantTables.get(DecompositionLevels.decode("") + tile));
    for(int i =0;i<len;i++)
    {
    	if(waveletBlocks.get(StringTable.decode("")+ tile + DecompositionLevels.decode("") + i)!=null)
    	{
				result += "" + ((WaveletBlock)waveletBlocks.get(StringTable.decode("") + tile + DecompositionLevels.decode("") + i));
      }
    }
    for(int i =0;i< len;i++)
    {
    	if(componentSettingsBlocks .get(StringTable.decode("") + tile + DecompositionLevels.decode("") + i)!=null)
      {
      	result += "" + ((ComponentSettingsBlock)componentSettingsBlocks .get(StringTable.decode("") + tile + DecompositionLevels.decode("") +i)) ;
      }
    }
    if(codingParams.get(StringTable.decode("") +tile)!=null)
			result += "" + ((CodingParams)codingParams.get(DecompositionLevels.decode("") +tile));
    return result;
  }

	/**
	 * First appends, for each layer from 0 to nlayers−1, a label built from the layer and tile,
	 * followed by that tile's patch info for the layer. It then appends the same per-tile block
	 * sequence as renderFrom.
	 */
	public String render(int tile, int nlayers) {
    int dimension = header.componentCount;
    String result = "";
    for(int i =0;i<nlayers;i++)
    {
    	result += StringTable.decode("")+i+DecompositionLevels.decode("")+tile+StringTable.decode("") ;
      result += "" + ((PatchInfo)patchInfos.get(DecompositionLevels.decode("")+tile+StringTable.decode("") + i));
    }
  	if(codeBlockHeaders.get(DecompositionLevels.decode("")+tile)!=null)
			result += "" + ((CodeBlockHeader)codeBlockHeaders.get(StringTable.decode("") + tile));
  	for(int i =0;i< dimension;i++)
    {
    	if(componentBlocks.get(DecompositionLevels.decode("")+tile+StringTable.decode("") + i)!=null)
			result += "" +((ComponentBlock)componentBlocks.get(DecompositionLevels.decode("") + tile+StringTable.decode("")+i));
    }
  	if(quantTables.get(DecompositionLevels.decode("")+tile)!=null)
			result+="" + ((QuantTable)quantTables.get(StringTable.decode("")+tile));
  	for(int i =0;i<dimension;i++)
    {
    	if(waveletBlocks.get(DecompositionLevels.decode("")+tile+StringTable.decode("")+i)!=null)
				result += "" + ((WaveletBlock)waveletBlocks.get(DecompositionLevels.decode("")+tile+StringTable.decode("")+i));
    }
  	for(int i =0;i< dimension;i++)
    {
    	if(componentSettingsBlocks .get(DecompositionLevels.decode("")+tile+StringTable.decode("")+i)!=null)
				result += "" + ((ComponentSettingsBlock)componentSettingsBlocks .get(DecompositionLevels.decode("")+tile+StringTable.decode("")+i)) ;
    }
  	if(codingParams.get(DecompositionLevels.decode("")+tile)!=null)
			result += "" + ((CodingParams)codingParams.get(StringTable.decode("")+tile));
    return result;
  }

  }
