/*
 * Wraps an Operand in IndexedOperator alongside a CachedBasis; selectOperand passes the operand
 * through for odd outer indices and returns operand.flipped() for even ones.
 */
package unnamed;

public class SelectingOperator extends IndexedOperator<Operand>
{

    public final CachedBasis generator;

    public SelectingOperator(CachedBasis generator, Operand operator)
    {
        super(operator);
        this.generator = generator;
    }

    @Override
    public Operand selectOperand(int inner, int outer, Operand operand)
    {
        return (outer & 1) == 1 ? operand : operand.flipped();
    }
}
