/*
 * Status monitor items with integer codes from 0 to 6, returned by ToInt and matching declaration
 * order.
 */
package impl.Fargo;

public enum StatusMonitorItems 
{
	LowRibbon(0),
	LowFilm(1),
	LowLaminate(2),
	LowLaminate1(3),
	CleanPrinter(4),
	PrinterError(5),
	PasswordPrompt(6);
	
	private StatusMonitorItems(int value)
	{
		m_value = value;
	}
	
	private int m_value = 0;
	
	int ToInt()
	{
		return m_value;
	}
}
