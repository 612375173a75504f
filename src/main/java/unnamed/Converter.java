package unnamed;

public interface Converter {
    Class<? extends Result> getTargetType();

    Result convert(Source source);

}
