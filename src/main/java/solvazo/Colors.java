/*
 * Holds the program's palette as public static Color fields: mostly opaque RGB values, two
 * translucent ones and two aliases of AWT constants. None of the fields is final, so assigning one
 * changes the value seen by every later reader.
 */
package solvazo;

import java.awt.Color;

import javax.swing.JLabel;

public class Colors {

	public static Color ORANGE = new Color(255,169,20);
	
	public static Color TEAL = new Color(50,200,200);
	
	public static Color AMBER = new Color(255,180,0);
	
	/**
	 * Read once, when Colors is first initialized, from a new JLabel, so it matches the look and
	 * feel installed at that moment and does not follow a later look-and-feel change.
	 */
	public static Color FOREGROUND = new JLabel().getForeground();
	
	public static Color GREEN = new Color(50,200,50);
	
	/**
	 * Refers to the shared AWT constant rather than a new instance, as LIGHT_GRAY_TONE does below.
	 */
	public static Color WHITE_COLOR = Color.WHITE;
	
	public static Color LAVENDER = new Color(230,150,255);
	
	public static Color LIGHT_RED = new Color(255,100,100);

	public static Color SKY_BLUE = new Color(20,169,255);
	
	public static Color LIGHT_GRAY_TONE = Color.LIGHT_GRAY;
	
	public static Color BLUE = new Color(80,110,255);
	
	public static Color LIGHT_YELLOW = new Color(255,255,150);
	
	public static Color MAROON = new Color(160,100,100);
	
	/**
	 * Alpha 48 of 255 gives about 19% opacity; TRANSLUCENT_MAGENTA below uses 20, about 8%.
	 */
	public static Color TRANSLUCENT_BLUE = new Color(80,110,255,48);

	public static Color TRANSLUCENT_MAGENTA = new Color(255,100,255,20);

	public static Color MUTED_GREEN = new Color(100,120,100);

	public static Color PLUM = new Color(170,90,135);
	
	public static Color YELLOW = new Color(255,255,100);
	
	public static Color RED = new Color(200,50,50);
	
	public static Color SLATE = new Color(90,135,170);
	
	public static Color PERIWINKLE = new Color(150,170,255);
	
	public static Color LIGHT_GREEN = new Color(100,255,100);
	
	public static Color MAGENTA = new Color(255,100,255);
	
	public static Color PINK = new Color(220,70,140);
	
	public static Color ROSE = new Color(255,130,190);
	
	public static Color PEACH = new Color(255,190,90);
	
	public static Color BROWN = new Color(170,135,90);
}
