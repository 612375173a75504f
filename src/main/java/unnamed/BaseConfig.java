package unnamed;

import java.util.ArrayList;

/**
 * What is known of an image: texts, numbers, format, sizes, resolution and flags, as
 * {@link ConfigWithList} gives them. Nothing in the tree reads them back, so it keeps none.
 */
public class BaseConfig {

    /**
     * Every argument is discarded, nulls included; an instance carries no image data.
     */
    public BaseConfig(String firstText, int firstNumber, ArrayList items, Symbol2 symbol, String secondText,
            int secondNumber, String thirdText, int thirdNumber, int fourthNumber, float firstScale, int fifthNumber,
            float secondScale, int sixthNumber, boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            int seventhNumber, String fourthText) {
    }
}
