/*
 * Passes each Swing action event unchanged to the NumberInputPanel's onOptionFour method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NumberInputActionForwarder implements ActionListener {

	public final NumberInputPanel target;

	@Override
	public void actionPerformed(ActionEvent event) {
		target.onOptionFour(event);

	}

	public NumberInputActionForwarder(NumberInputPanel target) {
		this.target = target;
	}
}
