/*
 * Passes every boolean, short and double read, set and write straight to a single ValueRecord.
 * Most methods forward to the same-named method. readBooleanInverted and writeBooleanInverted
 * instead negate the value through the flag methods. The accessor keeps no state of its own apart
 * from the delegate, so every call reflects the delegate's state at that moment.
 */
package unnamed;

// Delegates every access to a ValueRecord
public class ValueAccessor implements ValueAccess {

	/**
	 * Public and not final, so replacing it sends all later calls to the new record.
	 */
	public ValueRecord delegate;

	/**
	 * No null check is made here; a null target fails with a NullPointerException on the first
	 * forwarded call.
	 */
	public ValueAccessor(ValueRecord target) {this.delegate = target;}
	
	@Override public boolean readBoolean() {return delegate.readBoolean();}

	@Override public void setBoolean(boolean b) {delegate.setBoolean(b);}

	@Override public void writeBoolean(boolean b) {delegate.writeBoolean(b);}

	@Override public boolean readBooleanAlt() {return delegate.readBooleanAlt();}

	@Override public boolean readBooleanBits() {return delegate.readBooleanBits();}

	@Override public boolean readBooleanChecked() {return delegate.readBooleanChecked();}

	@Override public void setBooleanBits(boolean b) {delegate.setBooleanBits(b);}

	/**
	 * Returns the opposite of the delegate's flag rather than forwarding to a same-named method.
	 */
	@Override public boolean readBooleanInverted() {return !delegate.readBooleanFlag();}

	@Override public boolean readBooleanValue() {return delegate.readBooleanValue();}

	@Override public boolean readBooleanStored() {return delegate.readBooleanStored();}

	@Override public boolean readBooleanRaw() {return delegate.readBooleanRaw();}

	@Override public void setBooleanRaw(boolean b) {delegate.setBooleanRaw(b);}

	@Override public void writeBooleanRaw(boolean b) {delegate.writeBooleanRaw(b);}

	/**
	 * Stores the negation through writeBooleanFlag, so writing true and then calling
	 * readBooleanInverted returns true again.
	 */
	@Override public void writeBooleanInverted(boolean b) {delegate.writeBooleanFlag(!b);}
	
	@Override public void writeBooleanLE(boolean b) {delegate.writeBooleanLE(b);}

	@Override public void setBooleanValue(boolean b) {delegate.setBooleanValue(b);}

	@Override public short readShort() {return delegate.readShort();}
	
	@Override public void setShort(short s) {delegate.setShort(s);}

	@Override public void writeShort(short n) {delegate.writeShort(n);}

	@Override public short readShortAlt() {return delegate.readShortAlt();}

	@Override public short readShortBits() {return delegate.readShortBits();}

	@Override public short readShortChecked() {return delegate.readShortChecked();}

	@Override public void setShortBits(short n) {delegate.setShortBits(n);}

	@Override public short readShortLE() {return delegate.readShortLE();}

	@Override public void setShortAlt(short n) {delegate.setShortAlt(n);}

	@Override public short readShortOrdered() {return delegate.readShortOrdered();}

	@Override public short readShortRaw() {return delegate.readShortRaw();}

	@Override public void setShortRaw(short n) {delegate.setShortRaw(n);}

	@Override public short readShortStored() {return delegate.readShortStored();}

	@Override public short readShortValue() {return delegate.readShortValue();}

	@Override public void setShortValue(short n_) {delegate.setShortValue(n_);}

	@Override public void writeShortLE(short n) {delegate.writeShortLE(n);}

	@Override public void writeShortOrdered(short n) {delegate.writeShortOrdered(n);}

	@Override public void writeShortValue(short n) {delegate.writeShortValue(n);}

	@Override public double readDouble() {return delegate.readDouble();}

	@Override public double readDoubleRaw() {return delegate.readDoubleRaw();}

	@Override public void setDouble(double d) {delegate.setDouble(d);}

	@Override public void writeDouble(double d) {delegate.writeDouble(d);}

}
