/*
 * Translates text through the current SettingsState. Each setter replaces that state with a new
 * instance that copies the other two values, so kind, mode and enabled are never changed in place.
 */
package unnamed;

import com.drew.lang.GeoLocation;

public class ImageSettings implements Translator {
	
	
	private SettingsState settings=new SettingsState(SettingsKind.DEFAULT,SettingsMode.DEFAULT,true);
	
	 
	 
	 public boolean isEnabled(){
		 return settings.isEnabled();
	 }
	 
	 public void setEnabled(boolean enabled){
		 settings=new SettingsState(settings.getKind(),settings.getMode(),enabled);
	 }
	 

	
	 
		/**
		 * Only String input is accepted; anything else throws FormatException before reaching the
		 * String overload.
		 */
		public Object translate(final Object value) throws FormatException {
			  if (!(value instanceof String)) throw new FormatException(GeoLocation.F(""));
			  return translate((String) value);
		  }

	public void setMode(SettingsMode mode){
		settings=new SettingsState(settings.getKind(),mode,settings.isEnabled());
	}
	 
	public SettingsKind getKind(){
		return settings.getKind();
	}
	
	 public  SettingsMode getMode(){
		 return settings.getMode();
	 }
	 
		public void setKind(SettingsKind op){
			settings=new SettingsState(op,settings.getMode(),settings.isEnabled());
		}

		
		public String translate(final String text)throws FormatException {
			// A null text is returned as null.
			if(text==null)return null;
			return settings.translate(text);
		}

}
