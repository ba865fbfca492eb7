/*
 * Names the buttons that can be simulated and gives each one a fixed integer code from 0 to 5,
 * which ToInt returns.
 */
package impl.Fargo;

public enum SimulateButtonPress 
{
	Left(0),
	Middle(1),
	Right(2),
	Up(3),
	Down(4),
	Cancel(5);
	
	private SimulateButtonPress(int value)
	{
		m_value = value;
	}
	
	/**
	 * The constructor overwrites this initial 0 for every constant.
	 */
	private int m_value = 0;
	
	int ToInt()
	{
		return m_value;
	}
}
