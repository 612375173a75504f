/*
 * Holds a rectangular grid of objects in a flat row-major array, along with three integer header
 * fields, and can render it as text or write it to a `DataSink`. `toIndex` maps a (column, row)
 * pair to the flat index and is shared by the grid constructor, `formatRows` and `toMatrix`.
 * `write` emits the header and `writeData` emits the dimensions and cells. `getTotalSize` counts
 * the bytes of both parts, 11 plus the cell bytes. Cells are rendered by type: String, Double,
 * Boolean or Renderable. Any other type, or null, throws.
 */
package unnamed;

import solvazo.photo.StringDecoder;

public final class ObjectTable extends Item {

	private final int flagA;

	
	private final int flagB;

	
	private final int flagC;

	
	private final int columnCount;

	
	private final int rowCount;

	
	private final Object[] cells;

	
	public static final int ENTRY_SIZE = 8;
	
	private static final int LENGTH_HINT = ENTRY_SIZE - 1;
	
	/**
	 * 8 << 2 = 32. `write` adds this to the token class to form the first byte.
	 */
	public static final byte HEADER_OFFSET = (byte)(ENTRY_SIZE << 2);


    public int getColumnCount() { return columnCount; }
    
    public int getRowCount() { return rowCount; }
    

    /**
     * The cells array is kept by reference, not copied. Parameter `ca` fills `flagC`.
     */
    public ObjectTable( int fa, int fb, int ca, int cc, int rc, Object[] cv )
    {
		super();

		this.flagA = fa;
		this.flagB = fb;
		this.flagC = ca;
		this.columnCount = cc;
		this.rowCount = rc;
		this.cells = cv;
    }

	// Initialize from a 2D table
	public ObjectTable(Object[][] matrix) {
        // The column count comes from row 0 only. A shorter later row would throw when it is read.
        int colc = matrix[0].length;
        int rowc = matrix.length;
        // The casts to short truncate counts above 32767. For example, 40000 becomes -25536.
        this.columnCount = (short)colc;
        this.rowCount = (short)rowc;
        Object[] values = new Object[columnCount * rowCount];
        for (int r = 0; r < rowc; r++) {
            Object[] row = matrix[r];
            for (int c = 0; c < colc; c++)
                values[toIndex(c, r)] = row[c];
        }
        cells = values;
        flagA = 0;
        flagC = 0;
        flagB = 0;
	}

    private static String formatCell(Object v) {
        // A null cell is rejected, so `formatRows` and `toString` fail on any table with an empty
        // cell.
        if(v == null)
			throw new RuntimeException(StringsA.decode( "" ));
        
		if(v instanceof String)
			return "" + (String)v + "";

		if(v instanceof Double)
			return DoubleFormatter.format( ((Double)v).doubleValue() );

		if(v instanceof Boolean)
			return (((Boolean)v).booleanValue() 
					? StringDecoder.decode( "" ) 
					: StringsA.decode( "" ));

		if(v instanceof Renderable)
			return ((Renderable)v).render();
		
		throw new IllegalArgumentException(
			(StringDecoder.decode( "" )) + 
				v.getClass().getName() + 
			(StringsA.decode( "" )));
	}
        
    @Override
    public boolean isLeaf() { return false; }

	/**
	 * Walks rows in order and cells within each row in order, inserting separators only between
	 * rows and between cells, not before the first.
	 */
	@Override
	public String formatRows() {
		StringBuffer retval = new StringBuffer();

        retval.append("");
        {
    		for(int r = 0; r < getRowCount(); r++) {
                if(r > 0)
                    retval.append(StringDecoder.decode( "" ));
                {
		            for(int c = 0; c < getColumnCount(); c++) {
                        if(c > 0)
                            retval.append("");
                        {
    			            Object v = cells[toIndex(c, r)];
				            retval.append(formatCell(v));
                        }
                    }
                }
            }
        }
        retval.append("");

        return retval.toString();
	}
    
    @Override
    public byte getKind() { return 64; }

	@Override
	public String toString() {
		StringBuffer retval = new StringBuffer( StringsA.decode( "" ));

        retval.append(StringDecoder.decode( "" )).append(getRowCount()).append("\n");
        retval.append(StringsA.decode( "" )).append(getColumnCount()).append("\n");
        // A null cells array is reported with fixed text instead of calling `formatRows`, which
        // would fail on it.
        if (cells == null)
            retval.append(StringDecoder.decode( "" ));
        else
            retval.append("  ").append(formatRows());

		return retval.toString();
	}
	
    @Override
    public int getTotalSize() {
        int sz = 0;

        sz += 1; // Kind
        sz += 4; // flagA
        sz += 2; // flagB
        sz += 1; // flagC
        
        sz += 1; // columnCount
        sz += 2; // rowCount
        
        sz += ObjectCodec.sizeOfAll(cells); // cells
        
        return sz;
    }
    
    /**
     * Stores each dimension minus one, so one byte covers 1..256 columns. For example, 256 columns
     * is written as 255. Returns the bytes written: 1 + 2 + the cell bytes.
     */
    public int writeData(DataSink data) {
        data.writeByte(columnCount - 1);
        data.writeShort(rowCount - 1);
        
        ObjectCodec.writeAll(data, cells);
        
    	return 1 + 2 + ObjectCodec.sizeOfAll(cells);
    }
    
    @Override
    public void write(DataSink data) {
        
        // Writes 8 header bytes in total: kind byte, int `flagA`, short `flagB`, byte `flagC`.
        // This matches the first four terms of `getTotalSize`.
        data.writeByte(HEADER_OFFSET + getTokenClass());
        
        data.writeInt(flagA);
        
        data.writeShort(flagB);
        
        data.writeByte(flagC);
        
    }

	// Convert table coordinate to vector index
	public int toIndex(int x, int y) {
		// Both coordinates must be in range. The result is the row-major index, so with 3 columns,
		// (x=2, y=1) maps to 1·3 + 2 = 5.
		if(x < 0 || x >= columnCount)
			throw new IllegalArgumentException(
				(StringDecoder.decode( "" )) +
					x +
				(StringsA.decode( "" ) +
					(columnCount - 1) +
				(StringDecoder.decode( "" ))));
		
		if(y < 0 || y >= rowCount)
			throw new IllegalArgumentException(
				(StringsA.decode( "" )) + 
					y + 
				(StringDecoder.decode( "" )) + 
					(rowCount - 1) + 
				(StringsA.decode( "" )));
		
		return y * columnCount + x;
	}

	// Convert to 2D table
	public Object[][] toMatrix() {
        // Rebuilds a rows×columns array. Cells are shared, not copied.
        if (cells == null)
            throw new IllegalStateException(StringDecoder.decode( "" ));
        
		Object[][] matrix = new Object[rowCount][columnCount];
        for (int r = 0; r < rowCount; r++) {
            Object[] row = matrix[r];
            for (int c = 0; c < columnCount; c++)
                row[c] = cells[toIndex(c, r)];
        }
        return matrix;
	}

}
