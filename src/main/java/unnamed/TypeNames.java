/*
 * Table of 33 type name strings, with the constants INDEX_0 to INDEX_32 naming positions in it.
 * Interface fields are implicitly public, static and final, so any implementing class sees NAMES
 * and the constants directly.
 */
package unnamed;

public interface TypeNames {

     /**
      * Even indexes come from TypeNameText.decode and odd ones from TypeLabelText.decode, except
      * 27 and 28, which are plain literals; the array is filled once, when the interface
      * initializes.
      */
     static final String[] NAMES = new String[] {
          // index 0
          TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""),
          TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""),
          // index 10
          TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""),
          TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""),
          // index 20
          TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode(""),
          TypeLabelText.decode(""), TypeNameText.decode(""), "", "", TypeLabelText.decode(""),
          // index 30
          TypeNameText.decode(""), TypeLabelText.decode(""), TypeNameText.decode("")
          };

    
     /**
      * Each INDEX_n equals n, so NAMES[INDEX_n] is entry n; for example NAMES[INDEX_5] is the
      * TypeLabelText entry at position 5, and INDEX_32 is the last valid index.
      */
     int INDEX_0 = 0;
    
     int INDEX_1 = 1;
    
     int INDEX_2 = 2;
    
     int INDEX_3 = 3;
    
     int INDEX_4 = 4;
    
     int INDEX_5 = 5;
    
     int INDEX_6 = 6;
    
     int INDEX_7 = 7;
    
     int INDEX_8 = 8;
    
     int INDEX_9 = 9;
    
     int INDEX_10 = 10;
    
     int INDEX_11 = 11;
    
     int INDEX_12 = 12;
    
     int INDEX_13 = 13;
    
     int INDEX_14 = 14;
    
     int INDEX_15 = 15;
    
     int INDEX_16 = 16;
    
     int INDEX_17 = 17;
    
     int INDEX_18 = 18;
    
     int INDEX_19 = 19;
    
     int INDEX_20 = 20;
    
     int INDEX_21 = 21;
    
     int INDEX_22 = 22;
    
     int INDEX_23 = 23;
    
     int INDEX_24 = 24;
    
     int INDEX_25 = 25;
    
     int INDEX_26 = 26;
    
     int INDEX_27 = 27;
    
     int INDEX_28 = 28;
    
     int INDEX_29 = 29;
    
     int INDEX_30 = 30;
    
     int INDEX_31 = 31;
 
     int INDEX_32 = 32;
}
