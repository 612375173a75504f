package unnamed;

/**
 * What gives a {@link ResultWrapper} the format of its value.
 */
public interface Fragment {

    OptionFlags getFormat();
}
