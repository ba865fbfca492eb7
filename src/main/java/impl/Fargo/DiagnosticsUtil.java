/*
 * Wraps a native diagnostics object from the FargoNativeAPI library. The constructor creates the
 * object for an address, the two public methods forward to it, and finalize destroys it. Every
 * call goes through the same handle, so the methods are meaningful only between construction and
 * collection.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * Owns a native diagnostics handle, which the finalizer frees.
 */
public class DiagnosticsUtil
{
    private interface CLibrary extends Library
    {
        /**
         * Native.loadLibrary runs when the interface is first initialised. If the library cannot
         * be found, that throws UnsatisfiedLinkError and no instance is built.
         */
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreateDiagnosticsUtilA(String address);
        void DestroyDiagnosticsUtil(Pointer diagnosticsUtil);
        boolean DiagnosticsUtil_UpgradeFirmware(Pointer diagnosticsUtil);
        void DiagnosticsUtil_WakeUpPrinter(Pointer diagnosticsUtil);
    }

    private Pointer m_diagnosticsUtil;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public DiagnosticsUtil(String address)
    {
        // The pointer is stored as returned; no null check is made before later calls use it.
        m_diagnosticsUtil = m_cLibraryInstance.CreateDiagnosticsUtilA(address);
    }

    protected void finalize()
    {
        // This runs only when the garbage collector reclaims the object, so the native handle
        // stays alive until then.
        m_cLibraryInstance.DestroyDiagnosticsUtil(m_diagnosticsUtil);
    }

    public boolean upgradeFirmware()
    {
        // The boolean comes straight from the native upgrade call.
        return m_cLibraryInstance.DiagnosticsUtil_UpgradeFirmware(m_diagnosticsUtil);
    }

    public void wakeUpPrinter()
    {
        m_cLibraryInstance.DiagnosticsUtil_WakeUpPrinter(m_diagnosticsUtil);
    }

}
