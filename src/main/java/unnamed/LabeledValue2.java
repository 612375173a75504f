package unnamed;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

import java.io.Serializable;

/**
 * A value with a display name; the value is either an int or a String key.
 */
 
public class LabeledValue2 implements Serializable {
    private int intValue;
    private static final long serialVersionUID=4029468438676854749L;
    private String name;
    private String key;

    /** Gets the int value */
    public int getValue(){
        return intValue;
    }

    public LabeledValue2(int value, String name){
        this.intValue=value;
        this.name =name;
    }

    @Override
    public String toString(){
        if(key!=null){
            return name.equals(ServiceConfigurationError.F(""))?name +Separator.decode("")+key:name;
        }else{
            return name.equals(ServiceConfigurationError.F(""))?name +Separator.decode("")+ intValue :name;
        }
    }

    /**
     * This method compares two string values after trimming them.
     */
    public static boolean equalsTrimmed(String a, String b)
    {
        if (a == b) return true;
        if (a == null) return false;
        return trimOrNull(a).equals(trimOrNull(b));
    }

    private static String trimOrNull(String str)
    {
        return str == null ? null : str.trim();
    }

    public LabeledValue2(String[] choiceValues, String name)
    {
        this(choiceValues[0], name);
    }

    public LabeledValue2(int[] choiceValues, String name)
    {
        this(choiceValues[0], name);
    }

    /**
     * Two values are equal if they have the same class and the same key,
     * or the same int value if there is no key.
     */
    @Override
    public boolean equals(Object obj){
        if(this.getClass()!= obj.getClass()){
            return false;
        }
        LabeledValue2 other=(LabeledValue2) obj;
        if(key != null){
            return key.equals(other.key);
        }else{
            return intValue ==other.intValue;
        }
    }

    public static boolean firstEquals(int[] choiceValues, int value)
    {
        return choiceValues[0] == value;
    }

    public static boolean intsEqual(int choiceValue, int value)
    {
        return choiceValue == value;
    }


    public LabeledValue2(String key, String name){
        this.key=key;
        this.name =name;
    }
    @Override
    public int hashCode(){
        if(key !=null){
            return key.hashCode();
        }else{
            return intValue;
        }
    }


}
