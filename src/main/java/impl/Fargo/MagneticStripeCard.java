/*
 * Wraps a native magnetic-stripe object for an address and reads up to three tracks from it into
 * arrays the caller supplies. The handle is created in the constructor and destroyed in finalize.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class MagneticStripeCard
{
    private interface CLibrary extends Library
    {
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreateMagneticStripeCardA(String address);
        void DestroyMagneticStripeCard(Pointer magneticStripeCard);
        /**
         * JNA copies each byte[] into native memory for the call and copies it back afterwards.
         * Bytes the native side writes therefore end up in the caller's arrays.
         */
        boolean MagneticStripeCard_GetMagneticData(Pointer magneticStripeCard, byte[] track1, byte[] track2, byte[] track3);
    }

    private Pointer m_magneticStripeCard;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public MagneticStripeCard(String address)
    {
        m_magneticStripeCard = m_cLibraryInstance.CreateMagneticStripeCardA(address);
    }

    protected void finalize()
    {
        m_cLibraryInstance.DestroyMagneticStripeCard(m_magneticStripeCard);
    }

    /**
     * Array lengths are not passed to native code, so the caller must size each track buffer. The
     * boolean result is passed through unchanged.
     */
    public boolean getMagneticData(byte[] track1, byte[] track2, byte[] track3)
    {
        return m_cLibraryInstance.MagneticStripeCard_GetMagneticData(m_magneticStripeCard, track1, track2, track3);
    }

}
