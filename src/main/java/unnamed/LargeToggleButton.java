/*
 * Toggle button with a fixed scaled size and a scaled font.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class LargeToggleButton extends JToggleButton
{
    /**
     * Delegates to the two-argument constructor first, then sets the disabled icon.
     */
    public LargeToggleButton( Action action, String tooltip, Icon disabledIcon )
    {
        this( action, tooltip );
        setDisabledIcon( disabledIcon );
    }

    public LargeToggleButton()
    {
        this( null, null );
    }

    public LargeToggleButton( Action action, String tooltip )
    {
        // A base size of 135 by 42 is scaled for the display. It is used as the preferred, minimum
        // and maximum size, so layouts neither stretch nor shrink the button.
        Dimension size = new Dimension( UiScale.getInstance().scaleInt( 135 ), UiScale.getInstance().scaleInt( 42 ) );
        if( action != null )
        {
            setAction( action );
        }
        if( tooltip != null )
        {
            setToolTipText( tooltip );
        }
        setHorizontalAlignment( SwingConstants.CENTER );
        setPreferredSize( size );
        setMaximumSize( size );
        setMinimumSize( size );
        // Derives a font at the base scale as the point size.
        setFont( getFont().deriveFont( UiScale.getInstance().getBaseScale() ) );
    }
}
