package unnamed;

public interface Converter {
    Class<? extends Item> getTargetType();

    Item convert(BinaryReader source);

}
