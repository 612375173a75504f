package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderSyncListener implements ChangeListener
{
    public final ScalePanel owner;

    @Override
    public void stateChanged( ChangeEvent event )
    {
        if( owner.slider.getScale() == 1 )
        {
            Double min = ( (ScaledSlider) ( event.getSource() ) ).getScaledValue();
            owner.valueSpinner.setValue( new Integer( min.intValue() ) );
        }
        else
        {
            owner.valueSpinner.setValue( ( (ScaledSlider) ( event.getSource() ) ).getScaledValue() );
        }
    }

    public SliderSyncListener( ScalePanel owner )
    {
        this.owner = owner;
    }
}
