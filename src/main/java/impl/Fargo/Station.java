/*
 * Names the card stations and gives each a fixed integer code from 0 to 14, returned by ToInt; the
 * codes follow declaration order.
 */
package impl.Fargo;

public enum Station 
{
	Eject(0),
	Reject(1),
	SmartCard(2),
	Proximity(3),
	iCLASS(4),
	MIFARE(5),
	Magnetic(6),
	ExplicitBay0(7),
	ExplicitBay1(8),
	ExplicitBay2(9),
	ExplicitBay3(10),
	GenericContactless(11),
	GenericContact(12),
	SDIEncoder(13),
	BarcodeReader(14);
	    	
	private Station(int value)
	{
		m_value = value;
	}
	
	private int m_value = 0;
	
	int ToInt()
	{
		return m_value;
	}
}
