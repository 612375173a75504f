/*
 * Background task that calls the owner's processRow for one row index fixed at construction, then
 * returns the string from TokenCodec.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.TokenCodec;

class BackgroundWorker extends BackgroundTask<String, Void> {
	
	final MainFrame owner;
	final int index;

	BackgroundWorker(final MainFrame owner, final String s, final boolean b, final int index) {
		super(s, b);
		this.owner = owner;
		this.index = index;
	}

	@Override
	public String doInBackground() {
		owner.processRow(index);
		return TokenCodec.decode("");
	}
}
