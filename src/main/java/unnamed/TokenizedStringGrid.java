package unnamed;

import com.drew.imaging.png.PngChunk;
import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * A table of string values per row and column, initialized from a tokenized
 * specification string.
 */
public class TokenizedStringGrid extends jj2000.j2k.con {

	public boolean isEveryCellUnset() {
		for (int j=d-1;j>=0;j--) {
			for (int i=k-1;i>=0;i--) {
				if (((String)l(j,i)).equals(PngChunk.F(""))) {
					return false;
				}
			}
		}
		return true;
	}
	
	public boolean isEmptyMode() {
		if (((String)F()).equals(EncodedStrings.decode(""))) {
			for (int j=d-1;j>=0;j--) {
				for (int i=k-1;i>=0;i--) {
					if (I[j][i]!=0) {
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * @param n
	 *            Number of rows
	 * @param m
	 *            Number of columns
	 * @param d
	 *            Type of values
	 */
	public TokenizedStringGrid (int n,int m,byte d)
	{
		super(n,m,d);
	}
	
	/**
	 * Initializes the table from the given specification string.
	 * 
	 * @param d_rows
	 *            Number of lines
	 * @param d_cols
	 *            Number of columns
	 * @param d_data_type
	 *            Type of values
	 * @param param
	 * 			  The write parameters      
	 * @param chrgStr
	 *            The string to be parsed to initialize this table.
	 */
    public TokenizedStringGrid(int d_rows,int d_cols,byte d_data_type,J2KImageWriteParamJava param,String chrgStr)
	{
		super(d_rows,d_cols,d_data_type);
	   
		if(chrgStr==null)
		{
			if(param.getLossless())
			{
				F(PngChunk.F(""));
			}else
			{
				F(EncodedStrings.decode(""));
			}
			return;
		}
		this.g=chrgStr;
		
		StringTokenizer st=new StringTokenizer(chrgStr);
		String str;
		
		int state=0; // 0: none, 1: columns selected, 2: rows selected, 3: rows and columns selected
		int d_3;
		// Selected rows and columns
		boolean[] dA1=null;
		boolean[] kA1=null;
		
		while(st.hasMoreTokens())
		{
			str=st.nextToken().toLowerCase();
			switch(str.charAt(0))
			{
			case 'c':  // Column token.
				// Select columns
				kA1=F(str,k);
				if(state==2)
					state=3;
				else
					state=1;
				break;
				
			case 'd':  // Value token.
			case 'e':
			case 'r':
				
				if( !str.equalsIgnoreCase(PngChunk.F(""))&&
				    !str.equalsIgnoreCase(EncodedStrings.decode(""))&&
					!str.equalsIgnoreCase(PngChunk.F("")))
					throw new IllegalArgumentException(EncodedStrings.decode("")+str);
				
				if(param.getLossless()&&
					(str.equalsIgnoreCase(PngChunk.F(""))||str.equalsIgnoreCase(EncodedStrings.decode(""))))
					throw new IllegalArgumentException(PngChunk.F(""));
								
				if(state==0)
				{
					// Default value
					F(str);
				}else if(state==2)
				{
					for(int j=dA1.length-1;j>=0;j--)
					{
						if(dA1[j]) {
							F(j,str);
						}
					}
				}else if(state==1)
				{
					for(int i=kA1.length-1;i>=0;i--)
					{
						if(kA1[i]) {
							l(i,str);
						}
					}
				}else
				{
					for(int j=dA1.length-1;j>=0;j--)
					{
						for(int i=kA1.length-1;i>=0;i--)
						{ 
							if(dA1[j]&&kA1[i]) 
							{
								F(j,i,str);}
						}
					}
				}
				
				state=0;
				dA1=null;
				kA1=null;
				break;
				
			case 't':
				// Select rows
				dA1=F(str,d);
				if(state==1)
					state=3;
				else
					state=2;
				break;
				
			default:
				throw new IllegalArgumentException(EncodedStrings.decode("")+str);
			}
		}
		
		if(F()==null)
		{
			d_3=0;
			for(int j=d_rows-1;j>=0;j--)
				for(int i=d_cols-1;i>=0;i--)
					if(I[j][i]==0)
						d_3++;
			if(d_3!=0)
			{
				// At least one cell is unset
				if(param.getLossless())
				{
					F(PngChunk.F(""));
				}else
				{
					F(EncodedStrings.decode(""));
				}
			}else
			{
				// No 0's exist, a special attention might be needed.
				F(F_4(0,0));
				switch(I[0][0])
				{
				case 1:
					for(int j=d_rows-1;j>=0;j--)
					{
						if(I[j][0]==1)
							I[j][0]=0;
					}
					J[0]=null;
					break;
				case 2:
					for(int i=d_cols-1;i>=0;i--)
					{
						if(I[0][i]==2)
							I[0][i]=0;
					}
					b[0]=null;
					break;
				case 3:
					I[0][0]=0;
					F.put(PngChunk.F(""),null);
				}
			}
		}
	}
	
	/** 
	 * @param j index of the row
	 * @param i index of the column
	 * @return true if the cell holds the option value
	 */
	public boolean isOptionCell( int j,int i) {
		if (((String)F_4(j,i)).equals(EncodedStrings.decode(""))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @param j row 
	 * @param i colum
	 * @return true if the cell holds the other option value
	 */
	public boolean isOtherOptionCell(int j,int i) {
		if (((String)F_4(j,i)).equals(PngChunk.F(""))) {
			return true;
		} else {
			return false;
		}
	}
	

}
