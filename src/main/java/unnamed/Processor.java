/*
 * Declares a processing step over values of an Arithmetic type T that works on filter banks,
 * arrays and series, creates a fresh FilterBank through newState and reports through isDone.
 */
package unnamed;

public abstract interface Processor<T extends Arithmetic<T>>
{
  public abstract FilterBank<T> newState()
    throws ProcessingException;
  
  public abstract FilterBank<T> process(FilterBank<T> bank)
    throws IllegalArgumentException, ProcessingException;
  
  public abstract T[] processArray(T[] values)
    throws IllegalArgumentException, ProcessingException;
  
  public abstract Series<T> processSeries(Series<T> series)
    throws IllegalArgumentException, ProcessingException;
  
  public abstract boolean isDone();
}
