/*
 * Abstract base for writers over ImageData that also implements db and CoderOptions. create is a
 * factory returning a StandardWriter built from the source and parameters plus two zero arguments.
 * A static two-by-four table of decoded strings is built when the class loads and exposed through
 * getTable.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;
import com.twelvemonkeys.util.WeakWeakMap;

public abstract class WriterBase extends ImageDataAdapter implements db, CoderOptions {

	public final static char SEPARATOR = 'W';

	public static WriterBase create(CompDataSource src, J2KImageWriteParamJava param) {
		((Integer)((jj2000.j2k.nuL)(Object)param.getDecompositionLevel()).F()).intValue();
		return new StandardWriter(src, param, 0, 0);
	}


	public WriterBase(ImageData inp) {
		super(inp);
	}

	public static final int DEFAULT_LEVEL = 0;
	

	private static final String  [][] table = 
		{{HistogramFitter.unscramble(""), WeakWeakMap.F(""), 
		HistogramFitter.unscramble(""),WeakWeakMap.F("")},
		{HistogramFitter.unscramble(""),WeakWeakMap.F(""),
		HistogramFitter.unscramble(""),WeakWeakMap.F("")}}; 

	/**
	 * Returns the shared array itself, so a change made by one caller is seen by every other
	 * caller.
	 */
	public static String[][] getTable() {
		return table;
	}
}
