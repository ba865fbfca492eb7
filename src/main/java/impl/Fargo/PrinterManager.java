/*
 * Wraps a native printer-manager object created from a printer driver name. Reset, ribbon
 * calibration and cleaning each forward to one native call and return its boolean. The handle is
 * freed in finalize when the object is collected.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class PrinterManager
{
    private interface CLibrary extends Library
    {
        /**
         * The library loads when the interface is first initialised; a missing library throws
         * UnsatisfiedLinkError.
         */
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreatePrinterManagerA(String address);
        void DestroyPrinterManager(Pointer printerManager);
        boolean PrinterManager_ResetPrinter(Pointer printerManager);
        boolean PrinterManager_DoRibbonCal(Pointer printerManager);
        boolean PrinterManager_DoCleaning(Pointer printerManager);
        String GetTrack1(Pointer printerManager);
        String GetTrack2(Pointer printerManager);
        String GetTrack3(Pointer printerManager);
    }

    /**
     * Set once in the constructor; every method passes it to native code.
     */
    private Pointer m_printerManager;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public boolean resetPrinter()
    {
        // The result is the native boolean, passed through unchanged.
        return m_cLibraryInstance.PrinterManager_ResetPrinter(m_printerManager);
    }

    public PrinterManager(String printerDriver)
    {
        // The driver name is the only input; the returned handle is stored without a null check.
        m_printerManager = m_cLibraryInstance.CreatePrinterManagerA(printerDriver);
    }

    protected void finalize()
    {
        m_cLibraryInstance.DestroyPrinterManager(m_printerManager);
    }

    public boolean doRibbonCal(Pointer hwnd)
    {
        // Only m_printerManager is sent to the native call.
        return m_cLibraryInstance.PrinterManager_DoRibbonCal(m_printerManager);
    }

    public boolean doCleaning(Pointer hwnd)
    {
        // Like doRibbonCal, this sends only the stored handle to native code.
        return m_cLibraryInstance.PrinterManager_DoCleaning(m_printerManager);
    }

}
