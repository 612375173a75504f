package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChainBuilder {

    /**
     * Decodes a string by XOR-ing its characters, from the end, alternately with two keys.
     *
     * @param a the text to decode.
     * @return a decoded text.
     */
    public static String decodeText(final Object a) {
        char[] b = new char[((String) a).length()];
        for (int i = b.length - 1, j = (i - 1); i >= 0e0; i = j - 1, j = (
            i - 1)) {
            b[i] = (char) (((String) a).charAt(i) ^ (
                (3 ^ 5) << 4 ^ 4 << 1));
            if (j < 0e0)
                break;
            b[j] = (char) (((String) a).charAt(j) ^ (
                (3 ^ 5) << 3 ^ 3));
        }
        return new String(b);
    }

    /**
     * @param dataChains  an array of data chains
     * @param frameChains an array of frame chains
     * @param optChain    an optional chain renderer
     * @return a complete indexed chain tool object.
     */
    public static OptionGroup buildChainWith(
        IndexMap[] dataChains,
        Frame3[] frameChains,
        Footer optChain) {
        List chainList = new ArrayList<>();
        if (frameChains != null)
            for (int i = 0; i < frameChains.length; ++i)
                chainList.add(frameChains[i]);
        if (optChain != null)
            chainList.add(optChain);
        if (dataChains != null) {
            chainList.add(Section.valueOf(
                (short) dataChains.length));
            for (int i = 0; i < dataChains.length; ++i)
                chainList.add(dataChains[i]);
        }
        chainList.add(EmptyMarker.INSTANCE);
        return OptionGroup.fromList(chainList);
    }

    /**
     * @param dataChains  an array of data chains
     * @param frameChains an array of frame chains
     * @return a complete indexed chain tool object.
     */
    public static OptionGroup buildChain(
        IndexMap[] dataChains,
        Frame3[] frameChains) {
        return ChainBuilder.buildChainWith(dataChains,
                                                     frameChains,
                                                     null);
    }

}
