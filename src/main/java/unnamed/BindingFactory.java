package unnamed;

public class BindingFactory {

    /**
     * Creates a named node whose source property is the null endpoint.
     *
     * @param <SS> the source type
     * @param <TS> the target type
     * @param <TV> the value type of the target property
     * @param events the binding mode
     * @param sourceMachine the source
     * @param stateMachine the target
     * @param targetProperty the target property
     * @param name the name of the binding
     * @return the binding
     */
    public static <SS, TS, TV> StateMachineNode<SS, SS, TS, TV> ofNamed(
        BindingMode events,
        SS sourceMachine,
        TS stateMachine,
        PropertyAccessor<TS, TV> targetProperty,
        String name) {
        return new StateMachineNode<>(events, sourceMachine, NullEndpoint.create(), stateMachine, targetProperty, name);
    }

    /**
     * Creates an unnamed node with a source property.
     *
     * @param <SS> the source type
     * @param <SV> the value type of the source property
     * @param <TS> the target type
     * @param <TV> the value type of the target property
     * @param events the binding mode
     * @param sourceStateMachine the source
     * @param sourceProperty the source property
     * @param targetStateMachine the target
     * @param targetProperty the target property
     * @return the binding
     */
    public static <SS, SV, TS, TV> StateMachineNode<SS, SV, TS, TV> ofMapped(
        BindingMode events,
        SS sourceStateMachine,
        PropertyAccessor<SS, SV> sourceProperty,
        TS targetStateMachine,
        PropertyAccessor<TS, TV> targetProperty) {
        return new StateMachineNode<>(events, sourceStateMachine, sourceProperty, targetStateMachine, targetProperty, null);
    }

    /**
     * Creates an unnamed node whose source property is the null endpoint.
     *
     * @param <SS> the source type
     * @param <TS> the target type
     * @param <TV> the value type of the target property
     * @param events the binding mode
     * @param sourceMachine the source
     * @param stateMachine the target
     * @param targetProperty the target property
     * @return the binding
     */
    public static <SS, TS, TV> StateMachineNode<SS, SS, TS, TV> of(
        BindingMode events,
        SS sourceMachine,
        TS stateMachine,
        PropertyAccessor<TS, TV> targetProperty) {
        return new StateMachineNode<>(events, sourceMachine, NullEndpoint.create(), stateMachine, targetProperty, null);
    }

    /**
     * Creates a named node with a source property.
     *
     * @param <SS> the source type
     * @param <SV> the value type of the source property
     * @param <TS> the target type
     * @param <TV> the value type of the target property
     * @param events the binding mode
     * @param sourceStateMachine the source
     * @param sourceProperty the source property
     * @param targetStateMachine the target
     * @param targetProperty the target property
     * @param name the name of the binding
     * @return the binding
     */
    public static <SS, SV, TS, TV> StateMachineNode<SS, SV, TS, TV> ofMappedNamed(
        BindingMode events,
        SS sourceStateMachine,
        PropertyAccessor<SS, SV> sourceProperty,
        TS targetStateMachine,
        PropertyAccessor<TS, TV> targetProperty,
        String name) {
        return new StateMachineNode<SS, SV, TS, TV>(
            events,
            sourceStateMachine,
            sourceProperty,
            targetStateMachine,
            targetProperty,
            name);
    }

    private BindingFactory() {}
}
