/*
 * Interface for reading and setting size, offset, scale and related values, with level constants
 * 0, 2 and 3.
 */
package unnamed;

/**
 * <p>
 * Metrics interface.
 * </p>
 */
public interface Metrics {

   int MIN_LEVEL = 0;

   int MID_LEVEL = 2;

   int MAX_LEVEL = 3;

   int getCapacity();

   int getOffset();

   void setOffset(int offset);

   int getHeight();

   void setHeight(int height);

   int getWidth();

   void setWidth(int width);

   int getDepth();

   void setDepth(int depth);

   void setRate(int rate);

   int getScale();

   void setScale(int scale);

   int getCount();

   void setStride(int stride);

   /**
    * Priority and flags are set from an int but read back as a short.
    */
   short getPriority();

   void setPriority(int priority);

   short getFlags();

   void setFlags(int flags);
}
