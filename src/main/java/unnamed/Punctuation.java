/*
 * Static factories that bind a list of elements to a Swing list, combo box or table, plus two
 * string helpers. Each bind method passes its arguments unchanged to a DataSource, ComboBoxBinder
 * or TableSpec constructor, in the order mode, source, source accessor, target, target accessor,
 * key name. When the caller gives a plain List, NullEndpoint.create() fills the source-accessor
 * slot. When the caller gives the Swing component itself, it fills the target-accessor slot.
 * Overloads without keyName pass null for it.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

public class Punctuation
{
	
	// reads the characters from the end, alternating between two XOR keys
	public static String reverseXorString( Object input )
	{
		// Walks from the last character to the first, XOR-ing characters alternately with the two
		// keys and starting with key1 on the last character; each result stays at its own index,
		// so the string is not reversed.
		int key1 = 3 << 3 ^ 5;
		int key2 = ( 3 ^ 5 ) << 4 ^ ( ( 2 ^ 5 ) << 1 );

		Object work = ( String ) input;

		// A non-String input fails the cast with ClassCastException, and an empty string gives an
		// empty result.
		int size = ( ( String ) work ).length();

		char[] chars = new char[ size ];

		// With five characters, indexes 4, 2 and 0 use key1 and indexes 3 and 1 use key2, so a
		// character's key depends on its distance from the end.
		int i = size - 1;

		while ( i >= 0 )
		{
			chars[ i ] = ( char ) ( ( ( String ) work ).charAt( i ) ^ key1 );
			i--;

			// Reached after an odd-length input's first character, which has no partner left for
			// key2.
			if ( i < 0 )
			{
				break;
			}
			else
			{

				chars[ i ] = ( char ) ( ( ( String ) work ).charAt( i ) ^ key2 );
				i--;
			}
		}

		return new String( chars );
	}
	
	
	public static String decode(Object text)
	{
		// Returns the argument's toString result; a null argument throws NullPointerException.
		return text.toString();
	}

	/**
	 * Plain list bound directly to a JList, so neither side needs an accessor.
	 */
	public static <E> DataSource<E, List<E>, JList> bindList(
			BindingMode bindingMode, List<E> collection, JList list)
	{
		return new DataSource<E, List<E>, JList>(bindingMode, collection,
				NullEndpoint.create(), list, NullEndpoint.create(), null);
	}
	

	public static <E> DataSource<E, List<E>, JList> bindList(
			BindingMode bindingMode, List<E> collection, JList list, String keyName)
	{
		return new DataSource<E, List<E>, JList>(bindingMode, collection, NullEndpoint.create(), list, NullEndpoint.create(), keyName);
	}

	/**
	 * Here the JList is reached from target through accessor rather than passed in.
	 */
	@SuppressWarnings("unchecked")
	public static <E, TS> DataSource<E, List<E>, TS> bindList(BindingMode bindingMode, 
			List<E> collection, TS target, PropertyAccessor<TS, ? extends JList> accessor){
		return new DataSource<E, List<E>, TS>(bindingMode, collection,
				NullEndpoint.create(), target, accessor, null);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, TS> DataSource<E, List<E>, TS> bindList(
			BindingMode bindingMode, List<E> collection, TS target,
			PropertyAccessor<TS, ? extends JList> accessor, String keyName) {
		return new DataSource<E, List<E>, TS>(bindingMode, collection,
				NullEndpoint.create(), target, accessor, keyName);
	}

	
	
	/**
	 * Here the element list is read from source through connector.
	 */
	@SuppressWarnings("unchecked")
	public static <E, SS> DataSource<E, SS, JList> bindList(
			BindingMode bindingMode, SS source,
			PropertyAccessor<SS, List<E>> connector, JList list)
	{
		return new DataSource<E, SS, JList>(bindingMode, source, connector,
				list, NullEndpoint.create(), null);
	}
	
	public static <E, SS, TS> DataSource<E, SS, TS> bindList(
			BindingMode bindingMode, SS source,
			PropertyAccessor<SS, List<E>> connector,
			TS target, PropertyAccessor<TS, ? extends JList> accessor) {
		return new DataSource<E, SS, TS>(bindingMode, source, connector, target,
				accessor, null);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, SS> DataSource<E, SS, JList> bindList(
			BindingMode bindingMode, SS source, PropertyAccessor<SS, List<E>> connector,
			JList list, String keyName) {
				return new DataSource<E, SS, JList>(bindingMode, source, connector, list, NullEndpoint.create(), keyName);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, SS, TS> DataSource<E, SS, TS> bindList(
			BindingMode bindingMode, SS source,
			PropertyAccessor<SS, List<E>> connector,
			TS target,
			PropertyAccessor<TS, ? extends JList> accessor, String keyName) {
		return new DataSource<E, SS, TS>(bindingMode, source, connector, target, accessor, keyName);
	}

	/**
	 * Same argument patterns as bindList, but each result is a ComboBoxBinder tied to a JComboBox.
	 */
	public static <E> ComboBoxBinder<E, List<E>, JComboBox> bindCombo(
			BindingMode bindingMode, List<E> collection, JComboBox combo)
	{
		return new ComboBoxBinder<E, List<E>, JComboBox>(bindingMode, collection,
				NullEndpoint.create(), combo, NullEndpoint.create(), null);
	}
	
	public static <E> ComboBoxBinder<E, List<E>, JComboBox> bindCombo(
			BindingMode bindingMode, List<E> collection, JComboBox combo, String keyName)
	{
		return new ComboBoxBinder<E, List<E>, JComboBox>(bindingMode, collection,
				NullEndpoint.create(), combo, NullEndpoint.create(), keyName);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, TS> ComboBoxBinder<E, List<E>, TS> bindCombo(BindingMode bindingMode, 
			List<E> collection, TS target, PropertyAccessor<TS, ? extends JComboBox> accessor){
		return new ComboBoxBinder<E, List<E>, TS>(bindingMode, collection,
				NullEndpoint.create(), target, accessor, null);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, TS> ComboBoxBinder<E, List<E>, TS> bindCombo(
			BindingMode bindingMode, List<E> collection, TS target,
			PropertyAccessor<TS, ? extends JComboBox> accessor, String keyName) {
		return new ComboBoxBinder<E, List<E>, TS>(bindingMode, collection,
				NullEndpoint.create(), target, accessor, keyName);
	}

	
	@SuppressWarnings("unchecked")
	public static <E, SS, TS> ComboBoxBinder<E, SS, TS> bindCombo(
			BindingMode bindingMode, 
			SS source,
			PropertyAccessor<SS, List<E>> connector, TS target,
			PropertyAccessor<TS, ? extends JComboBox> accessor){
		return new ComboBoxBinder<E, SS, TS>(bindingMode, source, connector,
				target, accessor, null);
	}
	
	public static <E, SS> ComboBoxBinder<E, SS, JComboBox> bindCombo(
			BindingMode bindingMode,
			SS source,
			PropertyAccessor<SS, List<E>> connector, JComboBox combo){
				return new ComboBoxBinder<E, SS, JComboBox>(bindingMode, source, connector, combo, NullEndpoint.create(), null);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, SS, TS> ComboBoxBinder<E, SS, TS> bindCombo(
			BindingMode bindingMode, 
			SS source,
			PropertyAccessor<SS, List<E>> connector, TS target,
			PropertyAccessor<TS, ? extends JComboBox> accessor, String keyName){
		return new ComboBoxBinder<E, SS, TS>(bindingMode, source, connector,
				target, accessor, keyName);
	}

	public static <E, SS> ComboBoxBinder<E, SS, JComboBox> bindCombo(BindingMode bindingMode, SS source,
			PropertyAccessor<SS, List<E>> connector, JComboBox combo, String keyName) {
		return new ComboBoxBinder<E, SS, JComboBox>(bindingMode, source,
						connector, combo, NullEndpoint.create(), keyName);
	}
	
	/**
	 * Table bindings mirror the list and combo forms and build a TableSpec; in the model forms,
	 * converter supplies the List from the model.
	 */
	@SuppressWarnings("unchecked")
	public static <E, TS> TableSpec<E, List<E>, TS> bindTable(BindingMode bindingMode, 
			List<E> collection, TS target, PropertyAccessor<TS, ? extends JTable> accessor){
		return new TableSpec<E, List<E>, TS>(bindingMode, collection,
				NullEndpoint.create(), target, accessor, null);
	}
	
	public static <E> TableSpec<E, List<E>, JTable> bindTable(BindingMode bindingMode, 
			List<E> collection, JTable table){
		return new TableSpec<E, List<E>, JTable>(bindingMode, collection,
				NullEndpoint.create(), table, NullEndpoint.create(), null);
	}
	
	public static <E> TableSpec<E, List<E>, JTable> bindTable(BindingMode bindingMode, 
			List<E> collection, JTable table, String keyName){
		return new TableSpec<E, List<E>, JTable>(bindingMode, collection,
				NullEndpoint.create(), table, NullEndpoint.create(), keyName);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, TS> TableSpec<E, List<E>, TS> bindTable(BindingMode bindingMode, 
			List<E> collection, 
			TS target, 
			PropertyAccessor<TS, ? extends JTable> accessor, String keyName) {
		return new TableSpec<E, List<E>, TS>(bindingMode, collection, NullEndpoint.create(), target, accessor, keyName);
	}
		
	public static <E, SS> TableSpec<E, SS, JTable> bindTable(BindingMode bindingMode, SS model,
						PropertyAccessor<SS, List<E>> converter, JTable table){
		return new TableSpec<E, SS, JTable>(bindingMode, model, converter, table, NullEndpoint.create(), null);
	}
	
	@SuppressWarnings("unchecked")
	public static <E, SS, TS> TableSpec<E, SS, TS> bindTable(BindingMode bindingMode, 
			SS model, PropertyAccessor<SS, List<E>> converter, 
			TS table, PropertyAccessor<TS, ? extends JTable> tableAccessor){
		return new TableSpec<E, SS, TS>(bindingMode, model, converter, table, tableAccessor, null);
	}

	public static <E, SS, TS> TableSpec<E, SS, TS> bindTable(BindingMode bindingMode, 
			SS model, PropertyAccessor<SS, List<E>> converter, 
			TS table, PropertyAccessor<TS, ? extends JTable> tableAccessor, String keyName){
		return new TableSpec<E, SS, TS>(bindingMode, model, converter, table, tableAccessor, keyName);
	}
	
	public static <E, SS> TableSpec<E, SS, JTable> bindTable(BindingMode bindingMode, 
			SS model, PropertyAccessor<SS, List<E>> converter, 
			JTable table, String keyName){
		return new TableSpec<E, SS, JTable>(bindingMode, model, converter, table, NullEndpoint.create(), keyName);
	}

	
	/**
	 * Private so the all-static class is never instantiated.
	 */
	private Punctuation(){}
	
}
