/*
 * Drives card movement through a native handle created for an address. Hopper choice, station
 * moves and reader RF switching each go straight to a native call. The handle lives until finalize
 * destroys it.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class Movement
{
    private interface CLibrary extends Library
    {
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreateMovementA(String address);
        void DestroyMovement(Pointer movement);
        boolean Movement_HopperSelect(Pointer movement, int nHopper);
        /**
         * Station and position are plain ints on the native side. moveTo converts the enum before
         * calling.
         */
        boolean Movement_MoveTo(Pointer movement, int nStation, int nPosition);
        void Movement_SetReaderRFToA(Pointer movement, String address, boolean rFOn);
    }

    private Pointer m_movement;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public Movement(String address)
    {
        m_movement = m_cLibraryInstance.CreateMovementA(address);
    }

    protected void finalize()
    {
        m_cLibraryInstance.DestroyMovement(m_movement);
    }

    public boolean hopperSelect(int nHopper)
    {
        // The hopper number is passed as given, with no range check on the Java side.
        return m_cLibraryInstance.Movement_HopperSelect(m_movement, nHopper);
    }

    public boolean moveTo(Station nStation, int nPosition)
    {
        // A null nStation throws NullPointerException at ToInt before any native call is made.
        return m_cLibraryInstance.Movement_MoveTo(m_movement, nStation.ToInt(), nPosition);
    }

    public void setReaderRFTo(String reader, boolean rFOn)
    {
        // Here the reader string, not the constructor's address, is what the native function
        // receives as its string argument.
        m_cLibraryInstance.Movement_SetReaderRFToA(m_movement, reader, rFOn);
    }

}
