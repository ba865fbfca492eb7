/*
 * Printer activity states, each paired with an integer code used by the native library. The codes
 * are not the declaration order, so ToInt, not ordinal(), gives the code.
 */
package impl.Fargo;

public enum CurrentActivity
{
    CurrentActivityUnknown(-1),
    CurrentActivityIdle(0),
    /**
     * Declared third, so its ordinal is 2, but its code is -2. This shows why ordinal() cannot
     * stand in for ToInt.
     */
    CurrentActivityUnmapped(-2),
    CurrentActivityReady(1),
    CurrentActivityPrinting(2),
    CurrentActivityPaused(3),
    CurrentActivityWaitingForEject(4),
    CurrentActivityCancel(5),
    CurrentActivityException(6),
    CurrentActivityCardHopper(20),
    CurrentActivityCardFeeding(21),
    CurrentActivityCardFlipping(22),
    CurrentActivityCardEjecting(23),
    CurrentActivityCardHandoff(24),
    CurrentActivityEncodeWait(30),
    CurrentActivityEncodeMagStrip(31),
    CurrentActivityEncodeContact(32),
    CurrentActivityEncodeContactless(33),
    CurrentActivityEncodeProx(34),
    CurrentActivityTransferHeating(70),
    CurrentActivityTransferCooling(71),
    CurrentActivityTransferBusy(72),
    CurrentActivityLamWaiting(90)
    ;

    private int m_value;

    CurrentActivity(int value)
    {
        m_value = value;
    }
    /**
     * Package-private, so only classes in impl.Fargo can read the native code.
     */
    int ToInt()
    {
        return m_value;
    }

}
