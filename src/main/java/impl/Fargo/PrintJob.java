/*
 * Builds up a card job on the Java side and hands it to a native print-job handle only when a job
 * is run. Image and text elements go into lists that open creates and close drops. Mag tracks go
 * into a three-slot array indexed by track number. doPrint, doMagJob and doComboJob replay these
 * into the native job and then start it. So open must come before any add call, and the add calls
 * before the do call. setCoercivity, finishDoc and cancelJob act on the native job at once. The
 * native handle is created in the constructor and destroyed in finalize.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.ArrayList;

public class PrintJob
{
    private interface CLibrary extends Library
    {
        /**
         * The library loads when the interface is first initialised; failure throws
         * UnsatisfiedLinkError.
         */
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreatePrintJobA(String address);
        void DestroyPrintJob(Pointer printJob);
        boolean PrintJob_SetCoercivity(Pointer printJob, int coercivity);
        boolean PrintJob_AddPrintImageElementA(Pointer printJob, String filename, int fileType, int x, int y, int position);
        boolean PrintJob_AddPrintTextElementA(Pointer printJob, String text, int x, int y, int position, String font, int fontSize, int style, int scale);
        boolean PrintJob_AddPrintMagElementA(Pointer printJob, String mag, int iPos);
        int PrintJob_FinishDoc(Pointer printJob);
        boolean PrintJob_DoMagJobA(Pointer printJob, String port);
        boolean PrintJob_DoComboJobA(Pointer printJob, String d, String s);
        boolean PrintJob_DoPrintA(Pointer printJob, String port);
        int PrintJob_CancelJob(Pointer printJob);
        String GetTrack1(Pointer printJob);
        String GetTrack2(Pointer printJob);
        String GetTrack3(Pointer printJob);
    }

    private Pointer m_printJob;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public PrintJob(String address)
    {
        // If the native side returns null, open later reports false.
        m_printJob = m_cLibraryInstance.CreatePrintJobA(address);
    }

    protected void finalize()
    {
        m_cLibraryInstance.DestroyPrintJob(m_printJob);
    }

    /**
     * Each value is a single bit, so styles combine with OR. For example, BOLD | ITALIC = 1 | 2 =
     * 3, and adding UNDERLINE gives 7.
     */
    public class FontStyles
    {
        public static final int FONT_ATTRIBUTE_BOLD = 1;
        public static final int FONT_ATTRIBUTE_ITALIC = 2;
        public static final int FONT_ATTRIBUTE_UNDERLINE = 4;
        public static final int FONT_ATTRIBUTE_STRIKEOUT = 8;
    }
    /**
     * Red is the lowest byte and blue the third byte, as RED = 0x000000FF and BLUE = 0x00FF0000
     * show. The top byte is zero in every value.
     */
    public class FontColors
    {
        public static final int FONT_COLOR_WHITE        = 0x00FFFFFF;
        public static final int FONT_COLOR_YELLOW       = 0x0000FFFF;
        public static final int FONT_COLOR_MAGENTA      = 0x00FF00FF;
        public static final int FONT_COLOR_CYAN         = 0x00FFFF00;
        public static final int FONT_COLOR_BLACK        = 0x00000000;
        public static final int FONT_COLOR_CLOUDBLUE    = 0x00DFB87F;
        public static final int FONT_COLOR_DKGRAY       = 0x007F7F7F;
        public static final int FONT_COLOR_LTGRAY       = 0x00C0C0C0;
        public static final int FONT_COLOR_DKYELLOW     = 0x00007F7F;
        public static final int FONT_COLOR_RED          = 0x000000FF;
        public static final int FONT_COLOR_DKRED        = 0x0000007F;
        public static final int FONT_COLOR_BLUE         = 0x00FF0000;
        public static final int FONT_COLOR_DKBLUE       = 0x007F0000;
        public static final int FONT_COLOR_DKCYAN       = 0x007F7F00;
        public static final int FONT_COLOR_GREEN        = 0x0000FF00;
        public static final int FONT_COLOR_DKGREEN      = 0x00007F00;
        public static final int FONT_COLOR_DKMAGENTA    = 0x007F007F;
    }

    /**
     * Holds one addPrintTextElement call's arguments until a do method forwards them; iFace stores
     * the nPosition argument.
     */
    private class PrintJobTextElement
    {
        PrintJobTextElement()
        {
        }

        String text;
        Integer x;
        Integer y;
        Integer iFace;
        String font;
        Integer size;
        Integer style;
        Integer scale;
    }

    /**
     * Holds one addPrintImageElement call's arguments for later replay; iFace stores nPosition.
     */
    private class PrintJobImageElement
    {
        PrintJobImageElement()
        {
        }

        String fileName;
        Integer fileType;
        Integer x;
        Integer y;
        Integer iFace;
    }

    /**
     * These stay null until open runs, and close sets them back to null.
     */
    private ArrayList<PrintJobTextElement> m_jobTextElements;
    private ArrayList<PrintJobImageElement> m_jobImageElements;
    /**
     * Slot i holds track i + 1. A null slot means no data for that track and is skipped when
     * replaying.
     */
    private String[] m_writeMagEncodedTracks = new String[3];

    private Pointer m_diagnosticsUtil;
    private Pointer m_magneticStripeCard;
    private Pointer m_movement;
    private Pointer m_password;
    private Pointer m_printerInfo;
    private Pointer m_security;

    public class  FSDK_INPUTHOPPER
    {
        public final static int eFSDKInputhopper1          = 0;
        public final static int eFSDKInputhopper2          = 1;
        public final static int eFSDKInputhopperToggle     = 2;
        public final static int eFSDKInputhopperCurrent    = 3;
        public final static int eFSDKInputExceptionFeed    = 4;
        public final static int eFSDKInputKioskMode        = 5;
    };

    /**
     * The printerDriver argument plays no part in the result; true means only that the native
     * handle exists.
     */
    public boolean open(String printerDriver)
    {
        boolean result = false;
        // New lists replace any old ones, so elements added before a second open are discarded.
        m_jobTextElements = new ArrayList<PrintJobTextElement>();
        m_jobImageElements = new ArrayList<PrintJobImageElement>();
        if(m_printJob != null)
        {
            result = true;
        }
        return result;
    }

    public CurrentActivity finishDoc()
    {
        // PrinterInfo.convertIntToCurrentActivity maps the native int result to a CurrentActivity.
        return PrinterInfo.convertIntToCurrentActivity(m_cLibraryInstance.PrintJob_FinishDoc(m_printJob));
    }

    public boolean close()
    {
        // Only the element lists are dropped. The mag track slots and the native handle are left
        // as they are.
        m_jobTextElements = null;
        m_jobImageElements = null;
        return true;
    }

    public int cancelJob()
    {
        // Returns the native int unchanged.
        return m_cLibraryInstance.PrintJob_CancelJob(m_printJob);
    }

    public boolean setCoercivity(Coercivity nCoerciveForce)
    {
        // Goes straight to the native job instead of being queued. For example, Low sends 3.
        return m_cLibraryInstance.PrintJob_SetCoercivity(m_printJob, nCoerciveForce.ToInt());
    }

    /**
     * Only stores the values, and always returns true. It throws NullPointerException if open has
     * not run or close has dropped the list.
     */
    public boolean addPrintImageElement(String fileName, Integer nFileType, Integer nX, Integer nY, Integer nPosition)
    {
        PrintJobImageElement currentElement = new PrintJobImageElement();
        currentElement.x = nX;
        currentElement.y = nY;
        currentElement.iFace = nPosition;
        currentElement.fileName = fileName;
        currentElement.fileType = nFileType;
        m_jobImageElements.add(currentElement);
        return true;
    }

    /**
     * Stored as given. Null Integer arguments are accepted here but fail later, when doPrint
     * unboxes them.
     */
    public boolean addPrintTextElement(String printStr, Integer nX, Integer nY, Integer nPosition, String pFace, Integer nSize, Integer nStyle, Integer nScale)
    {
        PrintJobTextElement currentElement = new PrintJobTextElement();
        currentElement.text = printStr;
        currentElement.x = nX;
        currentElement.y = nY;
        currentElement.iFace = nPosition;
        currentElement.font = pFace;
        currentElement.size = nSize;
        currentElement.style = nStyle;
        currentElement.scale = nScale;
        m_jobTextElements.add(currentElement);
        return true;
    }

    public boolean addPrintMagElement(String encTrack, int nTrack)
    {
        // nTrack is 1-based: track 1 fills slot 0 and track 3 fills slot 2. Values outside 1..3
        // throw ArrayIndexOutOfBoundsException. A second call for the same track overwrites the
        // first.
        m_writeMagEncodedTracks[nTrack - 1] = encTrack;
        return true;
    }

    public boolean doMagJob(String printerDriver)
    {
        // Each non-null slot is sent with its 1-based track number, for example slot 1 as track 2.
        for(int nCount = 0; nCount < 3; nCount++)
        {
            if(m_writeMagEncodedTracks[nCount] != null)
            {
                m_cLibraryInstance.PrintJob_AddPrintMagElementA(m_printJob, m_writeMagEncodedTracks[nCount], nCount + 1);
            }
        }
        // The printer driver name reaches native code only here, when the job is run.
        return m_cLibraryInstance.PrintJob_DoMagJobA(m_printJob, printerDriver);
    }

    public boolean doPrint(String printerDriver)
    {
        // Images go first, then text, each in the order added. Nothing is cleared, so a second
        // doPrint sends every element again.
        for(PrintJobImageElement currentElement: m_jobImageElements)
        {
            // The Integer fields are unboxed to int for the native call, so any null field throws
            // NullPointerException.
            m_cLibraryInstance.PrintJob_AddPrintImageElementA(m_printJob, currentElement.fileName, currentElement.fileType, currentElement.x,
                    currentElement.y, currentElement.iFace);
        }

        for(PrintJobTextElement currentElement: m_jobTextElements)
        {
            m_cLibraryInstance.PrintJob_AddPrintTextElementA(m_printJob, currentElement.text, currentElement.x,
                    currentElement.y, currentElement.iFace, currentElement.font, currentElement.size, currentElement.style, currentElement.scale);
        }
        return m_cLibraryInstance.PrintJob_DoPrintA(m_printJob, printerDriver);
    }

    public boolean doComboJob(String d, String s)
    {
        for(PrintJobImageElement currentElement: m_jobImageElements)
        {
            m_cLibraryInstance.PrintJob_AddPrintImageElementA(m_printJob, currentElement.fileName, currentElement.fileType, currentElement.x,
                    currentElement.y, currentElement.iFace);
        }

        for(PrintJobTextElement currentElement: m_jobTextElements)
        {
            m_cLibraryInstance.PrintJob_AddPrintTextElementA(m_printJob, currentElement.text, currentElement.x, currentElement.y,
                    currentElement.iFace, currentElement.font, currentElement.size,
                    currentElement.style, currentElement.scale);
        }

        // Tracks follow images and text, using the same 1-based numbering as doMagJob.
        for(int nCount = 0; nCount < 3; nCount++)
        {
            if(m_writeMagEncodedTracks[nCount] != null)
            {
                m_cLibraryInstance.PrintJob_AddPrintMagElementA(m_printJob, m_writeMagEncodedTracks[nCount], nCount + 1);
            }
        }

        // The two strings are passed to the native combo call exactly as received.
        return m_cLibraryInstance.PrintJob_DoComboJobA(m_printJob, d, s);
    }

}
