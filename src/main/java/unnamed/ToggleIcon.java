/*
 * Paints one of several scaled polygons as a button icon, with the shape chosen by the
 * constructor's type code. Type 2 gives the play shape, 3 the back shape, 5 the frame shape, and
 * any other code the diamond. When the button is selected, the type sets the fill: light gray for
 * 1, the accent color for 2 and 3, a thick green outline for 5 and magenta for the rest. When it
 * is not selected, the shape is outlined in white while pressed or armed and in black otherwise.
 * Every coordinate and size passes through UiScale.getInstance().scaleInt.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class ToggleIcon implements Icon
{
	/**
	 * Chooses the paint style in paintIcon separately from the shape. For example, type 4 draws
	 * the diamond but fills it magenta, whereas type 1 fills the same diamond light gray.
	 */
	public int shapeType;

	public ToggleIcon(int type)
	{
		this.backShape = new Polygon(new int[] { UiScale.getInstance().scaleInt(13), UiScale.getInstance().scaleInt(13), UiScale.getInstance().scaleInt(7), UiScale.getInstance().scaleInt(13) }, new int[] { UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(13), UiScale.getInstance().scaleInt(7), UiScale.getInstance().scaleInt(2) }, 4);
		this.boxShape = new Polygon(new int[] { UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(4) }, new int[] { UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(4) }, 5);
		this.frameShape = new Polygon(new int[] { UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(4) }, new int[] { UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11) }, 4);
		// Field initializers run before the constructor body whatever their place in the source,
		// so diamondShape and playShape are already built here.
		this.currentShape = this.diamondShape;
		this.shapeType = 1;
		if (type == 2)
		{
			this.currentShape = this.playShape;
		}
		else if (type == 3)
		{
			this.currentShape = this.backShape;
		}
		else if (type == 4)
		{
			this.currentShape = this.diamondShape;
		}
		else if (type == 5)
		{
			this.currentShape = this.frameShape;
		}
		else
		{
			this.currentShape = this.diamondShape;
		}
		// Keeps the raw code, including unknown ones, so paintIcon gives every code other than 1,
		// 2, 3 and 5 the magenta fill.
		this.shapeType = type;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// The component must be an AbstractButton, or the cast throws ClassCastException.
		AbstractButton b = (AbstractButton)c;
		ButtonModel model = b.getModel();
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (model.isSelected())
		{
			if (this.shapeType == 1)
			{
				g2d.setColor(Color.LIGHT_GRAY);
				g2d.fillPolygon(this.currentShape);
			}
			else if (this.shapeType == 2 || this.shapeType == 3)
			{
				g2d.setColor(SolvaZoMain.accentColor);
				g2d.fillPolygon(this.currentShape);
			}
			else if (this.shapeType == 5)
			{
				// The caller's stroke is saved and put back afterwards, so the thick outline does
				// not carry over to later painting on the same Graphics.
				Stroke stroke = g2d.getStroke();
				g2d.setColor(SolvaZoMain.greenColor);
				g2d.setStroke(new BasicStroke(UiScale.getInstance().scaleInt(3)));
				g2d.drawPolygon(this.currentShape);
				g2d.setStroke(stroke);
			}
			else
			{
				g2d.setColor(SolvaZoMain.magentaColor);
				g2d.fillPolygon(this.currentShape);
			}
		}
		else
		{
			if (model.isPressed() || model.isArmed())
			{
				g2d.setColor(Color.WHITE);
			}
			else
			{
				g2d.setColor(Color.BLACK);
			}
			g2d.drawPolygon(this.currentShape);
		}
	}

	@Override
	public int getIconHeight()
	{
		// Scales again on every call, so the result follows the current UiScale setting.
		return UiScale.getInstance().scaleInt(12);
	}

	@Override
	public int getIconWidth()
	{
		return UiScale.getInstance().scaleInt(12);
	}

	public final int iconWidth = UiScale.getInstance().scaleInt(12);
	public final int iconHeight = UiScale.getInstance().scaleInt(12);
	public final Polygon backShape;
	public final Polygon diamondShape = new Polygon(new int[] { UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(14), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(8) }, new int[] { UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(14), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(2) }, 5);
	public final Polygon playShape = new Polygon(new int[] { UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(3) }, new int[] { UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(7), UiScale.getInstance().scaleInt(13), UiScale.getInstance().scaleInt(2) }, 4);
	public final Polygon boxShape;
	public final Polygon frameShape;
	public Polygon currentShape;
}
