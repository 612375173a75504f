/*
 * Combo box model whose elements are row arrays; the list shows the third column as reworked text,
 * while getRow hands back the whole row.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;
import solvazo.photo.PhotoProcessLauncher;

import javax.swing.DefaultComboBoxModel;

public class RowComboBoxModel extends DefaultComboBoxModel {

    public RowComboBoxModel(Object v[]) {
        super (v);
    }    
    
    @Override
    public Object getElementAt(int index) {
        // Indexes outside 0 to size minus 1 give null instead of an exception.
        if (index < 0 || index >= getSize()) return null;
        Object v = super.getElementAt(index);
        
        // Each element must be an Object array with at least three entries, or the cast or index
        // fails.
        String st = ((Object[]) v)[2].toString();
        st = st.replaceAll(PhotoProcessLauncher.decryptLiteral(""), "");
        st = st.replace(NullInputStream.F(""), PhotoProcessLauncher.decryptLiteral(""));
        return st;
    }
    
    public Object[] getRow(int index) {
        Object v = super.getElementAt(index);
        return (Object[]) v;
    }
    
}
