/*
 * Pairs a numeric id with a display name and formats them together in toString; forId builds a
 * fresh instance named Unknown for an id with no known name.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.Int16ComponentColorModel;

public class ComponentInfo implements InfoValue, NameLookup {
    public final int id;
    public final String name;
    
    public static ComponentInfo forId(int id)
    {
        return new ComponentInfo(id, "Unknown");
    }
    
    public ComponentInfo(int id, String name)
    {
        this.id = id;
        this.name = name;
    }
    
    public String toString()
    {
        return new StringBuffer().append(name).append(TextFactory.decode("")).append(id).append(Int16ComponentColorModel.F("")).toString();
    }
}
