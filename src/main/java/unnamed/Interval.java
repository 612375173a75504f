package unnamed;

/**
An Interval represents a start and an end offset.

<br>
 */
public interface Interval extends Described {

    /**
    Returns the offset of the interval's start.

    <br>
     */
    public double getStart();

    /**
    Returns the offset of the interval's end.

    <br>
     */
    public double getEnd();


    /**
    Specifies the offset of the interval's start.

    @param offset The offset of the starting point.

    <br>
     */
    @Deprecated
    public void setStart(double offset);

    
    /**
    Specifies the offset of the interval's end.

    @param offset The offset of the end point.

    <br>
     */
    @Deprecated
    public void setEnd(double offset);

}
