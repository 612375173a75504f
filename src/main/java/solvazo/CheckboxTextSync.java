/*
 * Keeps a text field's name in step with a checkbox. Ticking it rebuilds the text through
 * FileUtils.buildTimestampedName, using the shutter value of the photo at rows[0]. Unticking
 * strips the date prefix again.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileUtils;

class CheckboxTextSync implements ItemListener {
   /**
    * Only rows[0] is read, so the array needs at least one index whenever the box is ticked.
    */
   final int[] rows;
   final MainFrame owner;
   final JTextField field;

   public void itemStateChanged(ItemEvent source) {
      if (((JCheckBox)source.getSource()).isSelected()) {
         this.field.setText(FileUtils.buildTimestampedName(this.owner.photoList.get(this.rows[0]).getShutterValue(), this.field.getText()));
      } else {
         this.field.setText(FileUtils.stripDatePrefix(this.field.getText()));
      }

   }

   CheckboxTextSync(MainFrame owner, JTextField field, int[] rows) {
      this.owner = owner;
      this.field = field;
      this.rows = rows;
   }
}
