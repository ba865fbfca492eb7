/*
 * Card station states with integer codes returned by ToInt; because StationNotSupported is -1,
 * each code is one less than its ordinal, so CardPresent has ordinal 2 and code 1.
 */
package impl.Fargo;

public enum StationStatus 
{
	StationNotSupported(-1),
	CardNotPresent(0),
	CardPresent(1),
	CardLoading(2),
	CardReading(3),
	CardWriting(4),
	CardEjecting(5),
	Error(6),
	ErrorRead(7),
	ErrorWrite(8),
	ErrorLoad(9),
	ErrorEject(10);
	
	private StationStatus(int value)
	{
		m_value = value;
	}
	
	private int m_value = 0;
	
	int ToInt()
	{
		return m_value;
	}
}
