/*
 * Coercivity levels, each carrying the integer code that PrintJob.setCoercivity sends to native
 * code.
 */
package impl.Fargo;

public enum Coercivity
{
    Super(0),
    High(1),
    Medium(2),
    Low(3)
    ;

    private int m_value;

    Coercivity(int value)
    {
        m_value = value;
    }
    int ToInt()
    {
        return m_value;
    }
}
