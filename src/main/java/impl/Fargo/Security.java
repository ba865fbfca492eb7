/*
 * Wraps a native security object from the FargoNativeAPI library through JNA. The constructor
 * obtains an opaque handle for an address, and each method passes that handle as the first
 * argument of the matching native function. finalize releases the handle when the garbage
 * collector reclaims the wrapper. Out-values come back through one-element arrays that are read at
 * index 0 after the call.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class Security
{
	//api
	public Security(String address)
	{
		// The returned pointer is stored and reused by every later call, so the handle has to stay
		// valid for the lifetime of this object.
		m_security = m_cLibraryInstance.CreateSecurityA(address);
	}

	@Override
	protected void finalize() 
	{
		// Runs only when the garbage collector finalizes this wrapper, so the native object lives
		// until then; no other method here destroys it.
		m_cLibraryInstance.DestroySecurity(m_security);
	}

	//impl mthods
	public int decodeSecurityID(String inSecurityID, String[] outMagneticData, String[] outContactlessData, String[] ioCardData)
	{
		// The native status code is returned unchanged, and the trailing reserved argument is
		// always passed as null.
		return m_cLibraryInstance.Security_DecodeSecurityIDA(m_security, inSecurityID, outMagneticData, outContactlessData, ioCardData, null);
	}
	
	public boolean enableOEMSecurity()
	{
		return m_cLibraryInstance.Security_EnableOEMSecurity(m_security);
	}
	
	public String encodeSecurityID()
	{
		// Single-element arrays serve as out-parameters, and only element 0 is read afterwards.
		String[] strSecurity = new String[1];
		
		int[] pnSize = new int[1];
		
		// Neither the int result nor the size written to pnSize is read; the method returns only
		// the string, which stays null if the slot is not filled.
		m_cLibraryInstance.Security_EncodeSecurityIDA(m_security, strSecurity, pnSize);
	
		return strSecurity[0];
	}
	
	public String getConfigurationFile()
	{
		return m_cLibraryInstance.Security_GetConfigurationFileA(m_security);
	}
	
	public boolean setConfigurationFile(String inNewValue)
	{
		return m_cLibraryInstance.Security_SetConfigurationFileA(m_security, inNewValue);
	}
	
	public String getDealerID()
	{
		return m_cLibraryInstance.Security_GetDealerIDA(m_security);
	}

	public String getImageFile()
	{
		return m_cLibraryInstance.Security_GetImageFileA(m_security);
	}
	
	public boolean setImageFile(String inNewValue)
	{
		return m_cLibraryInstance.Security_SetImageFileA(m_security, inNewValue);
	}
	
	public String getImageFileBack()
	{
		return m_cLibraryInstance.Security_GetImageFileBackA(m_security);
	}
	
	public boolean setImageFileBack(String inNewValue)
	{
		return m_cLibraryInstance.Security_SetImageFileBackA(m_security, inNewValue);
	}
	
	public String getInhibitImageFileBack()
	{
		return m_cLibraryInstance.Security_GetInhibitImageFileBackA(m_security);
	}
	
	public boolean setInhibitImageFileBack(String inNewValue)
	{
		return m_cLibraryInstance.Security_SetInhibitImageFileBackA(m_security, inNewValue);
	}
	
	public String getInhibitImageFileFront()
	{
		return m_cLibraryInstance.Security_GetInhibitImageFileFrontA(m_security);
	}
	
	public boolean setInhibitImageFileFront(String inNewValue)
	{
		return m_cLibraryInstance.Security_SetInhibitImageFileFrontA(m_security, inNewValue);
	}

	public boolean oEMSecurityEnabled()
	{
		// Java initializes the slot to false, so false is returned if the slot is not filled; the
		// boolean result of the native call itself is not read.
		boolean[] enabled = new boolean[1];
		
		m_cLibraryInstance.Security_OEMSecurityEnabled(m_security, enabled);
		
		return enabled[0];
	}
	
	//members
	Pointer m_security;
	
	// Interface mapping
	private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;
	
	private interface CLibrary extends Library{
		/**
		 * Loaded once when the interface is first initialized and shared by every Security
		 * instance through m_cLibraryInstance.
		 */
		CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
		
		public Pointer CreateSecurityA(String address);
		public void DestroySecurity(Pointer inPTRSecurity);	
		public int Security_DecodeSecurityIDA(Pointer thisObject, String inSecurityID, String[] outMagneticData, String[] outContactlessData, String[] ioCardData, Pointer reserved);
		public boolean Security_EnableOEMSecurity(Pointer thisObject);
		public int Security_EncodeSecurityIDA(Pointer thisObject, String[] outSecurityID, int[] pnSecurityIDSize );
		public String Security_GetConfigurationFileA(Pointer thisObject);
		public boolean Security_SetConfigurationFileA(Pointer thisObject, String inNewValue);
		public String Security_GetDealerIDA(Pointer thisObject);
		public String Security_GetImageFileA(Pointer thisObject);
		public boolean Security_SetImageFileA(Pointer thisObject, String inNewValue);
		public String Security_GetImageFileBackA(Pointer thisObject);
		public boolean Security_SetImageFileBackA(Pointer thisObject, String inNewValue);
		public String Security_GetInhibitImageFileBackA(Pointer thisObject);
		public boolean Security_SetInhibitImageFileBackA(Pointer thisObject, String inNewValue);
		public String Security_GetInhibitImageFileFrontA(Pointer thisObject);
		public boolean Security_SetInhibitImageFileFrontA(Pointer thisObject, String inNewValue);
		public boolean Security_OEMSecurityEnabled(Pointer thisObject, boolean[] outOEMSecurityEnabled);
	}		
}
