/*
 * Holds a value source, a value target, a label and an int of flags. All four are set in the
 * constructor and afterwards only read through getters.
 */
package unnamed;

public class Mapping  {
   
    private ValueSource4 source;
   
    private String label;
   
    private int flags;
   
    private ValueTarget target;

  

    public ValueSource4 getSource() {
        return this.source;
    }

    public ValueTarget getTarget() {
        return this.target;
    }

    public String getLabel() {
        return this.label;
    }

 
    public Mapping(ValueSource4 source, ValueTarget target, String label, int flags) {

        
        this.source = source;
        this.target = target;
        this.label = label;
        this.flags = flags;

    }

   

    public int getFlags() {
        return this.flags;
    }
}
