/*
 * Shows a SliderPanel in a dialog above a button row holding a close button, and exposes the
 * panel's sliders as current, minimum and maximum values.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.UiScale;

public class PreviewDialog
    extends JDialog
{
  public PreviewDialog(final MainFrame parent)
  {
    // Passing false makes the dialog non-modal, and always-on-top keeps it above the parent frame
    // while that frame stays usable.
    super(parent,Messages.getString2(StringUtil2.decode((Object) "")),false);
    
    panel = new SliderPanel(parent);
    setAlwaysOnTop(true);

    // The vertical BoxLayout stacks components in add order, which places the slider panel above
    // the button row.
    this.setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
    this.getContentPane().add(panel,MouseUtil.decodeString(""));
    // Each 5-pixel inset is passed through UiScale so spacing follows the display scale.
    panel.setBorder(new EmptyBorder(UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt(5)));

    JPanel bottomPanel = new JPanel(new FlowLayout());
    bottomPanel.setBorder(new EmptyBorder(UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt(5)));
    JButton closeButton = new JButton(Messages.getString2(StringUtil2.decode((Object) "")));
    closeButton.addActionListener(new HideWindowListener(this));
    bottomPanel.add(closeButton,MouseUtil.decodeString(""));
    this.getContentPane().add(bottomPanel,StringUtil2.decode((Object) ""));
  }
  
  public void setCurrentValue(int value)
  {
    getPanel().getPercentSlider().setValue(value);
  }
  
  public int getMinValue()
  {
    // The minimum comes from the tilt slider and the maximum from the pan slider, while the
    // current value maps to the percent slider.
    return getPanel().getTiltSlider().getValue();
  }
  
  public int getMaxValue()
  {
    return getPanel().getPanSlider().getValue();
  }
  
  public SliderPanel getPanel()
  {
    return this.panel;
  }
  
  public int getCurrentValue()
  {
    return getPanel().getPercentSlider().getValue();
  }

  /**
   * Assigned once in the constructor, and getPanel returns this same instance.
   */
  public SliderPanel panel = null;
}
