/*
 * Copies a ScaledSlider's scaled value into the owning editor's text field whenever the slider
 * changes.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderSyncListener implements ChangeListener
{
    public final NumericCellEditor owner;

    @Override
    public void stateChanged( ChangeEvent event )
    {
        // At scale 1 the value is truncated to an Integer; for example, 7.9 becomes 7. Otherwise
        // the Double is shown as it is.
        if( owner.scaledSlider.getScale() == 1 )
        {
            // Casts the event source, so this listener works only on ScaledSlider sources.
            Double min = ( (ScaledSlider) ( event.getSource() ) ).getScaledValue();
            owner.textField.setValue( new Integer( min.intValue() ) );
        }
        else
        {
            owner.textField.setValue( ( (ScaledSlider) ( event.getSource() ) ).getScaledValue() );
        }
    }

    public SliderSyncListener( NumericCellEditor owner )
    {
        this.owner = owner;
    }
}
