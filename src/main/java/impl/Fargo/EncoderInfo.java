/*
 * Wraps a native encoder-information object for an address. The constructor creates the handle,
 * and the getters and addNewEncoderInstance pass it to the matching native functions. finalize
 * frees the handle when the object is collected.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class EncoderInfo
{
    private interface CLibrary extends Library
    {
        /**
         * The library loads when the interface is first used; a missing library surfaces as
         * UnsatisfiedLinkError.
         */
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreateEncoderInfoA(String address);
        void DestroyEncoderInfo(Pointer encoderInfo);
        /**
         * JNA turns the returned C string into a Java String. A native null pointer becomes a Java
         * null.
         */
        String EncoderInfo_IPAddressA(Pointer encoderInfo);
        String EncoderInfo_SerialNumberA(Pointer encoderInfo);
        void EncoderInfo_AddNewEncoderInstanceA(Pointer encoderInfo, String address);
    }

    private Pointer m_encoderInfo;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public EncoderInfo(String address)
    {
        m_encoderInfo = m_cLibraryInstance.CreateEncoderInfoA(address);
    }

    protected void finalize()
    {
        // Timing depends on the garbage collector, so the native object outlives the last use by
        // an unknown amount.
        m_cLibraryInstance.DestroyEncoderInfo(m_encoderInfo);
    }

    public String iPAddress()
    {
        return m_cLibraryInstance.EncoderInfo_IPAddressA(m_encoderInfo);
    }

    public String serialNumber()
    {
        return m_cLibraryInstance.EncoderInfo_SerialNumberA(m_encoderInfo);
    }

    public void addNewEncoderInstance(String address)
    {
        // Only the address string is forwarded; the result comes from whatever native-side state
        // this call changes.
        m_cLibraryInstance.EncoderInfo_AddNewEncoderInstanceA(m_encoderInfo, address);
    }

}
