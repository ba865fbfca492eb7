/*
 * Wraps one native printer-information object behind Java methods, reaching a native library
 * through a JNA proxy. The constructor asks the native side to create the object for a printer
 * name and keeps the returned Pointer. Every instance method except sDKVersion passes that Pointer
 * as the first argument to the native function of the same name, and finalize hands it to the
 * native destroy function. Native results come back as int, boolean or String; current activity,
 * printer error and station status are turned into Java enums by static switch converters, each
 * paired with a nested class of int constants. Apart from the shared proxy, the Pointer is the
 * only per-instance state, so calls are meaningful only between construction and finalization.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * Owns one native handle for its whole lifetime and forwards every query to the shared CLibrary
 * proxy, translating some int results through the static converter methods below; the converters
 * are static and don't touch the handle or the proxy, so they can be called without any instance.
 */
public class PrinterInfo
{
	/**
	 * Native handle returned by CreatePrinterInfoA; it is never reassigned after the constructor,
	 * and it is passed unchanged to each native call and finally to DestroyPrinterInfo.
	 */
	private Pointer m_printerInfo;
	/**
	 * Every instance holds the same interface-level proxy; reading CLibrary.INSTANCE here is what
	 * first triggers initialization of CLibrary and thus loading of the native library, so a load
	 * failure surfaces when the first PrinterInfo is constructed.
	 */
	private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;
	
	/**
	 * Creates the native object for the given printer name; nothing here checks the returned
	 * Pointer, so whatever the native side returns, including a JNA null for a NULL result, is
	 * stored and later passed to every call and to DestroyPrinterInfo.
	 */
	public PrinterInfo(String printerName) 
	{
		m_printerInfo = m_cLibraryInstance.CreatePrinterInfoA(printerName);
	}

	/**
	 * Releases the native object when the garbage collector finalizes this instance, which the JVM
	 * does at most once per object, so the handle is destroyed at most once through this path.
	 */
	@Override
	protected void finalize()
	{
		// After this call the handle must not be used again; because finalize only runs once the
		// instance is unreachable, no method on this object can run afterwards.
		m_cLibraryInstance.DestroyPrinterInfo(m_printerInfo);
	}
	
	/**
	 * Native error codes as compile-time int constants; they must stay static final with literal
	 * initializers because convertIntToPrinterError uses them as case labels, and two equal values
	 * would make that switch fail to compile. The codes are sparse, for example nothing is defined
	 * between 11 and 20.
	 */
	protected final class FSDK_ERROR
	{
		public static final int eFSDKErrorFail = 0;
		public static final int eFSDKErrorSuccess = 1;
		public static final int eFSDKErrorGeneral = 2;
		public static final int eFSDKErrorPortError = 3;
		public static final int eFSDKErrorDataError = 4;
		public static final int eFSDKErrorDeniedAccess = 5;
		public static final int eFSDKErrorCoverOpen = 6;
		public static final int eFSDKErrorHopperEmpty = 10;
		public static final int eFSDKErrorHopperFull = 11;
		public static final int eFSDKErrorCardFeed = 20;
		public static final int eFSDKErrorCardJam = 21;
		public static final int eFSDKErrorCardJamEncoder = 22;
		public static final int eFSDKErrorCardJamFlipper = 23;
		public static final int eFSDKErrorCardJamLaminator = 24;
		public static final int eFSDKErrorCardJamEject = 25;
		public static final int eFSDKErrorCardNotFound = 26;
		public static final int eFSDKErrorFlipperJam = 30;
		public static final int eFSDKErrorFlipperNone = 31;
		public static final int eFSDKErrorRibbonRFID = 40;
		public static final int eFSDKErrorRibbonType = 41;
		public static final int eFSDKErrorRibbonNone = 42;
		public static final int eFSDKErrorRibbonOut = 43;
		public static final int eFSDKErrorRibbonBreak = 44;
		public static final int eFSDKErrorRibbonSensor = 45;
		public static final int eFSDKErrorRibbonGrade = 46;
		public static final int eFSDKErrorRibbonSecure = 47;
		public static final int eFSDKErrorRibbonInvalid1 = 48;
		public static final int eFSDKErrorRibbonInvalid2 = 49;
		public static final int eFSDKErrorRibbonInvalid3 = 50;
		public static final int eFSDKErrorRibbon = 51;
		public static final int eFSDKErrorRibbonMiscue = 52;
		public static final int eFSDKErrorMagNone = 60;
		public static final int eFSDKErrorMagVerifier = 61;
		public static final int eFSDKErrorMagNoData = 62;
		public static final int eFSDKErrorSmartNone = 70;
		public static final int eFSDKErrorProxNone = 80;
		public static final int eFSDKErrorHeadlift = 90;
		public static final int eFSDKErrorPassword = 100;
		public static final int eFSDKErrorLam = 110;
		public static final int eFSDKErrorLamPower = 111;
		public static final int eFSDKErrorLamHeaterOff = 112;
		public static final int eFSDKErrorLamHeaterTimeout = 113;
		public static final int eFSDKErrorLaminateNone = 114;
		public static final int eFSDKErrorLaminateType = 115;
		public static final int eFSDKErrorLaminateRemove = 116;
		public static final int eFSDKErrorLaminateBreak = 117;
		public static final int eFSDKErrorLaminateSensor = 118;
		public static final int eFSDKErrorLaminateOut = 119;
		public static final int eFSDKErrorLaminateRemoveCal = 120;
		public static final int eFSDKErrorLaminateRemoveLam1 = 121;
		public static final int eFSDKErrorLaminateRemoveLam2 = 122;
		public static final int eFSDKErrorFilmOut = 130;
		public static final int eFSDKErrorFilmSensor = 131;
		public static final int eFSDKErrorFilmNone = 132;
		public static final int eFSDKErrorFilmType = 133;
		public static final int eFSDKErrorFilmSecure = 134;
		public static final int eFSDKErrorFilm = 135;
		public static final int eFSDKErrorEngraver = 136;
		public static final int eFSDKErrorRibbonGrade2 = 137;
		public static final int eFSDKErrorRibbonRegion = 138;
		public static final int eFSDKErrorPlugInSystemError = 140;
		public static final int eFSDKErrorPlugInCommandDataError = 141;
		public static final int eFSDKErrorPlugInNotEnabled = 142;
		public static final int eFSDKErrorPlugInReadyFailure = 143;
		public static final int eFSDKErrorPlugInCardDockingFailure = 144;
		public static final int eFSDKErrorPlugInCommandTimeout = 145;
		public static final int eFSDKErrorPlugInCommandRecoverable = 146;
		public static final int eFSDKErrorPlugInCommandFatal = 147;
		public static final int eFSDKErrorPlugInPrintFailure = 148;
		public static final int eFSDKErrorPlugInCompletionTimeout = 149;
		public static final int eFSDKErrorPlugInCompletionRecoverable = 150;
		public static final int eFSDKErrorPlugInCompletionFatal = 151;
		public static final int eFSDKErrorNoPassword = 152;
		public static final int eFSDKErrorTransfer = 153;
		public static final int eFSDKErrorDualOutputComm = 160;
		public static final int eFSDKErrorDualOutput1Full = 161;
		public static final int eFSDKErrorDualOutput2Full = 162;
		public static final int eFSDKErrorInvalidProgramFlow = 200;
		/**
		 * The only negative error code; convertIntToPrinterError maps it to PrinterErrorUnknown
		 * through an explicit case, the same result its default branch gives.
		 */
		public static final int eFSDKErrorUnknown = -1;
	};
	
	/**
	 * Translates a native error code into the PrinterError enum by one case per FSDK_ERROR
	 * constant. Example: 43 matches eFSDKErrorRibbonOut and returns PrinterErrorRibbonOut; 12
	 * matches no case and falls to the default, returning PrinterErrorUnknown. Note that 0 maps to
	 * PrinterErrorFail and 1 to PrinterErrorSuccess, so a caller testing for success has to
	 * compare against PrinterErrorSuccess rather than treat any nonzero code as an error.
	 */
	protected static PrinterError convertIntToPrinterError(int value)
	{
		switch (value)
		{
			case FSDK_ERROR.eFSDKErrorFail: return PrinterError.PrinterErrorFail;
			case FSDK_ERROR.eFSDKErrorSuccess: return PrinterError.PrinterErrorSuccess;
			case FSDK_ERROR.eFSDKErrorGeneral: return PrinterError.PrinterErrorGeneral;
			case FSDK_ERROR.eFSDKErrorPortError: return PrinterError.PrinterErrorPortError;
			case FSDK_ERROR.eFSDKErrorDataError: return PrinterError.PrinterErrorDataError;
			case FSDK_ERROR.eFSDKErrorDeniedAccess: return PrinterError.PrinterErrorDeniedAccess;
			case FSDK_ERROR.eFSDKErrorCoverOpen: return PrinterError.PrinterErrorCoverOpen;
			case FSDK_ERROR.eFSDKErrorHopperEmpty: return PrinterError.PrinterErrorHopperEmpty;
			case FSDK_ERROR.eFSDKErrorHopperFull: return PrinterError.PrinterErrorHopperFull;
			case FSDK_ERROR.eFSDKErrorCardFeed: return PrinterError.PrinterErrorCardFeed;
			case FSDK_ERROR.eFSDKErrorCardJam: return PrinterError.PrinterErrorCardJam;
			case FSDK_ERROR.eFSDKErrorCardJamEncoder: return PrinterError.PrinterErrorCardJamEncoder;
			case FSDK_ERROR.eFSDKErrorCardJamFlipper: return PrinterError.PrinterErrorCardJamFlipper;
			case FSDK_ERROR.eFSDKErrorCardJamLaminator: return PrinterError.PrinterErrorCardJamLaminator;
			case FSDK_ERROR.eFSDKErrorCardJamEject: return PrinterError.PrinterErrorCardJamEject;
			case FSDK_ERROR.eFSDKErrorCardNotFound: return PrinterError.PrinterErrorCardNotFound;
			case FSDK_ERROR.eFSDKErrorFlipperJam: return PrinterError.PrinterErrorFlipperJam;
			case FSDK_ERROR.eFSDKErrorFlipperNone: return PrinterError.PrinterErrorFlipperNone;
			case FSDK_ERROR.eFSDKErrorRibbonRFID: return PrinterError.PrinterErrorRibbonRFID;
			case FSDK_ERROR.eFSDKErrorRibbonType: return PrinterError.PrinterErrorRibbonType;
			case FSDK_ERROR.eFSDKErrorRibbonNone: return PrinterError.PrinterErrorRibbonNone;
			case FSDK_ERROR.eFSDKErrorRibbonOut: return PrinterError.PrinterErrorRibbonOut;
			case FSDK_ERROR.eFSDKErrorRibbonBreak: return PrinterError.PrinterErrorRibbonBreak;
			case FSDK_ERROR.eFSDKErrorRibbonSensor: return PrinterError.PrinterErrorRibbonSensor;
			case FSDK_ERROR.eFSDKErrorRibbonGrade: return PrinterError.PrinterErrorRibbonGrade;
			case FSDK_ERROR.eFSDKErrorRibbonSecure: return PrinterError.PrinterErrorRibbonSecure;
			case FSDK_ERROR.eFSDKErrorRibbonInvalid1: return PrinterError.PrinterErrorRibbonInvalid1;
			case FSDK_ERROR.eFSDKErrorRibbonInvalid2: return PrinterError.PrinterErrorRibbonInvalid2;
			case FSDK_ERROR.eFSDKErrorRibbonInvalid3: return PrinterError.PrinterErrorRibbonInvalid3;
			case FSDK_ERROR.eFSDKErrorRibbon: return PrinterError.PrinterErrorRibbon;
			case FSDK_ERROR.eFSDKErrorRibbonMiscue: return PrinterError.PrinterErrorRibbonMiscue;
			case FSDK_ERROR.eFSDKErrorMagNone: return PrinterError.PrinterErrorMagNone;
			case FSDK_ERROR.eFSDKErrorMagVerifier: return PrinterError.PrinterErrorMagVerifier;
			case FSDK_ERROR.eFSDKErrorMagNoData: return PrinterError.PrinterErrorMagNoData;
			case FSDK_ERROR.eFSDKErrorSmartNone: return PrinterError.PrinterErrorSmartNone;
			case FSDK_ERROR.eFSDKErrorProxNone: return PrinterError.PrinterErrorProxNone;
			case FSDK_ERROR.eFSDKErrorHeadlift: return PrinterError.PrinterErrorHeadLift;
			case FSDK_ERROR.eFSDKErrorPassword: return PrinterError.PrinterErrorPassword;
			case FSDK_ERROR.eFSDKErrorLam: return PrinterError.PrinterErrorLam;
			case FSDK_ERROR.eFSDKErrorLamPower: return PrinterError.PrinterErrorLamPower;
			case FSDK_ERROR.eFSDKErrorLamHeaterOff: return PrinterError.PrinterErrorLamHeaterOff;
			case FSDK_ERROR.eFSDKErrorLamHeaterTimeout: return PrinterError.PrinterErrorLamHeaterTimeout;
			case FSDK_ERROR.eFSDKErrorLaminateNone: return PrinterError.PrinterErrorLaminateNone;
			case FSDK_ERROR.eFSDKErrorLaminateType: return PrinterError.PrinterErrorLaminateType;
			case FSDK_ERROR.eFSDKErrorLaminateRemove: return PrinterError.PrinterErrorLaminateRemove;
			case FSDK_ERROR.eFSDKErrorLaminateBreak: return PrinterError.PrinterErrorLaminateBreak;
			case FSDK_ERROR.eFSDKErrorLaminateSensor: return PrinterError.PrinterErrorLaminateSensor;
			case FSDK_ERROR.eFSDKErrorLaminateOut: return PrinterError.PrinterErrorLaminateOut;
			case FSDK_ERROR.eFSDKErrorLaminateRemoveCal: return PrinterError.PrinterErrorLaminateRemoveCal;
			case FSDK_ERROR.eFSDKErrorLaminateRemoveLam1: return PrinterError.PrinterErrorLaminateRemoveLam1;
			case FSDK_ERROR.eFSDKErrorLaminateRemoveLam2: return PrinterError.PrinterErrorLaminateRemoveLam2;
			case FSDK_ERROR.eFSDKErrorFilmOut: return PrinterError.PrinterErrorFilmOut;
			case FSDK_ERROR.eFSDKErrorFilmSensor: return PrinterError.PrinterErrorFilmSensor;
			case FSDK_ERROR.eFSDKErrorFilmNone: return PrinterError.PrinterErrorFilmNone;
			case FSDK_ERROR.eFSDKErrorFilmType: return PrinterError.PrinterErrorFilmType;
			case FSDK_ERROR.eFSDKErrorFilmSecure: return PrinterError.PrinterErrorFilmSecure;
			case FSDK_ERROR.eFSDKErrorFilm: return PrinterError.PrinterErrorFilm;
			case FSDK_ERROR.eFSDKErrorEngraver: return PrinterError.PrinterErrorEngraver;
			case FSDK_ERROR.eFSDKErrorRibbonGrade2: return PrinterError.PrinterErrorRibbonGrade2;
			case FSDK_ERROR.eFSDKErrorRibbonRegion: return PrinterError.PrinterErrorRibbonRegion;
			case FSDK_ERROR.eFSDKErrorPlugInSystemError: return PrinterError.PrinterErrorPlugInSystemError;
			case FSDK_ERROR.eFSDKErrorPlugInCommandDataError: return PrinterError.PrinterErrorPlugInCommandDataError;
			case FSDK_ERROR.eFSDKErrorPlugInNotEnabled: return PrinterError.PrinterErrorPlugInNotEnabled;
			case FSDK_ERROR.eFSDKErrorPlugInReadyFailure: return PrinterError.PrinterErrorPlugInReadyFailure;
			case FSDK_ERROR.eFSDKErrorPlugInCardDockingFailure: return PrinterError.PrinterErrorPlugInCardDockingFailure;
			case FSDK_ERROR.eFSDKErrorPlugInCommandTimeout: return PrinterError.PrinterErrorPlugInCommandTimeout;
			case FSDK_ERROR.eFSDKErrorPlugInCommandRecoverable: return PrinterError.PrinterErrorPlugInCommandRecoverable;
			case FSDK_ERROR.eFSDKErrorPlugInCommandFatal: return PrinterError.PrinterErrorPlugInCommandFatal;
			case FSDK_ERROR.eFSDKErrorPlugInPrintFailure: return PrinterError.PrinterErrorPlugInPrintFailure;
			case FSDK_ERROR.eFSDKErrorPlugInCompletionTimeout: return PrinterError.PrinterErrorPlugInCompletionTimeout;
			case FSDK_ERROR.eFSDKErrorPlugInCompletionRecoverable: return PrinterError.PrinterErrorPlugInCompletionRecoverable;
			case FSDK_ERROR.eFSDKErrorPlugInCompletionFatal: return PrinterError.PrinterErrorPlugInCompletionFatal;
			case FSDK_ERROR.eFSDKErrorNoPassword: return PrinterError.PrinterErrorNoPassword;
			case FSDK_ERROR.eFSDKErrorTransfer: return PrinterError.PrinterErrorTransfer;
			case FSDK_ERROR.eFSDKErrorDualOutputComm: return PrinterError.PrinterErrorDualOutputComm;
			case FSDK_ERROR.eFSDKErrorDualOutput1Full: return PrinterError.PrinterErrorDualOutput1Full;
			case FSDK_ERROR.eFSDKErrorDualOutput2Full: return PrinterError.PrinterErrorDualOutput2Full;
			case FSDK_ERROR.eFSDKErrorInvalidProgramFlow: return PrinterError.PrinterErrorInvalidProgramFlow;
			case FSDK_ERROR.eFSDKErrorUnknown: return PrinterError.PrinterErrorUnknown;
			// Any code outside the table ends up here, so PrinterErrorUnknown covers both the
			// explicit -1 and every undefined value; a caller can't tell these apart from the
			// result.
			default : return PrinterError.PrinterErrorUnknown;
		}
	}
	
	/**
	 * Station identifiers from 0 to 14; only codes 0 through 6 have matching cases in
	 * convertIntToStation.
	 */
	protected final class FSDK_STATIONID
	{
		public static final int eFSDKStationEject = 0;
		public static final int eFSDKStationReject = 1;
		public static final int eFSDKStationSmartCard = 2;
		public static final int eFSDKStationProx = 3;
		public static final int eFSDKStationIClass = 4;
		public static final int eFSDKStationMifare = 5;
		public static final int eFSDKStationMagnetic = 6;
		public static final int eFSDKStationExplicitBay0 = 7;
		public static final int eFSDKStationExplicitBay1 = 8;
		public static final int eFSDKStationExplicitBay2 = 9;
		public static final int eFSDKStationExplicitBay3 = 10;
		public static final int eFSDKStationGenericContactless = 11;
		public static final int eFSDKStationGenericContact = 12;
		public static final int eFSDKStationSDIEncoder = 13;
		public static final int eFSDKStationBarcodeReader = 14;
	}
	
	/**
	 * Turns a native station code into the Station enum. Codes 0 to 6 each have their own case,
	 * for example 3 returns Station.Proximity. Codes 7 to 14, which FSDK_STATIONID defines, and
	 * any other int fall to the default and return Station.Eject, so an Eject result doesn't prove
	 * the input was 0.
	 */
	protected static Station convertIntToStation(int value)
	{
		switch (value)
		{
			case FSDK_STATIONID.eFSDKStationEject: return Station.Eject;
			case FSDK_STATIONID.eFSDKStationReject: return Station.Reject;
			case FSDK_STATIONID.eFSDKStationSmartCard: return Station.SmartCard;
			case FSDK_STATIONID.eFSDKStationProx: return Station.Proximity;
			case FSDK_STATIONID.eFSDKStationIClass: return Station.iCLASS;
			case FSDK_STATIONID.eFSDKStationMifare: return Station.MIFARE;
			case FSDK_STATIONID.eFSDKStationMagnetic: return Station.Magnetic;
			default : return Station.Eject;
		}
	}
	
	/**
	 * Status-monitor item codes 0 to 6, used as case labels by convertIntToStatusMonitorItems.
	 */
	protected final class FSDK_MONITOR_STATUS
	{
		public static final int eLowRibbon = 0;
		public static final int eLowFilm = 1;
		public static final int eLowLaminate = 2;
		public static final int eLowLaminate1 = 3;
		public static final int eCleanPrinter = 4;
		public static final int ePrinterError = 5;
		public static final int ePasswordPrompt = 6;
	}
	
	/**
	 * Turns a monitor item code into StatusMonitorItems, one case per constant. Example: 4 returns
	 * CleanPrinter. Any code outside 0 to 6, such as 9 or -1, takes the default and returns
	 * LowRibbon, the same result as 0.
	 */
	protected static StatusMonitorItems convertIntToStatusMonitorItems(int value)
	{
		switch (value)
		{
			case FSDK_MONITOR_STATUS.eLowRibbon: return StatusMonitorItems.LowRibbon;
			case FSDK_MONITOR_STATUS.eLowFilm: return StatusMonitorItems.LowFilm;
			case FSDK_MONITOR_STATUS.eLowLaminate: return StatusMonitorItems.LowLaminate;
			case FSDK_MONITOR_STATUS.eLowLaminate1: return StatusMonitorItems.LowLaminate1;
			case FSDK_MONITOR_STATUS.eCleanPrinter: return StatusMonitorItems.CleanPrinter;
			case FSDK_MONITOR_STATUS.ePrinterError: return StatusMonitorItems.PrinterError;
			case FSDK_MONITOR_STATUS.ePasswordPrompt: return StatusMonitorItems.PasswordPrompt;
			default : return StatusMonitorItems.LowRibbon;
		}
	}
	
	/**
	 * Station status codes from -1 to 10; -1 is the only negative one and is also what
	 * convertIntToStationStatus falls back to.
	 */
	protected final class FSDK_STATIONSTATUS
	{
		public static final int eFSDKStationNotSupported = -1;
		public static final int eFSDKStationCardNotPresent = 0;
		public static final int eFSDKStationCardPresent = 1;
		public static final int eFSDKStationCardLoading = 2;
		public static final int eFSDKStationCardReading = 3;
		public static final int eFSDKStationCardWriting = 4;
		public static final int eFSDKStationCardEjecting = 5;
		public static final int eFSDKStationError = 6;
		public static final int eFSDKStationErrorRead = 7;
		public static final int eFSDKStationErrorWrite = 8;
		public static final int eFSDKStationErrorLoad = 9;
		public static final int eFSDKStationErrorEject = 10;
	}
	
	/**
	 * Turns a native station status code into StationStatus. Example: 7 matches
	 * eFSDKStationErrorRead and returns ErrorRead; 11 or -5 match no case and return
	 * StationNotSupported, the same result as the explicit -1, so unknown codes read as an
	 * unsupported station.
	 */
	protected static StationStatus convertIntToStationStatus(int value)
	{
		switch (value)
		{
			case FSDK_STATIONSTATUS.eFSDKStationNotSupported: return StationStatus.StationNotSupported;
			case FSDK_STATIONSTATUS.eFSDKStationCardNotPresent: return StationStatus.CardNotPresent;
			case FSDK_STATIONSTATUS.eFSDKStationCardPresent: return StationStatus.CardPresent;
			case FSDK_STATIONSTATUS.eFSDKStationCardLoading: return StationStatus.CardLoading;
			case FSDK_STATIONSTATUS.eFSDKStationCardReading: return StationStatus.CardReading;
			case FSDK_STATIONSTATUS.eFSDKStationCardWriting: return StationStatus.CardWriting;
			case FSDK_STATIONSTATUS.eFSDKStationCardEjecting: return StationStatus.CardEjecting;
			case FSDK_STATIONSTATUS.eFSDKStationError: return StationStatus.Error;
			case FSDK_STATIONSTATUS.eFSDKStationErrorRead: return StationStatus.ErrorRead;
			case FSDK_STATIONSTATUS.eFSDKStationErrorWrite: return StationStatus.ErrorWrite;
			case FSDK_STATIONSTATUS.eFSDKStationErrorLoad: return StationStatus.ErrorLoad;
			case FSDK_STATIONSTATUS.eFSDKStationErrorEject: return StationStatus.ErrorEject;
			default : return StationStatus.StationNotSupported;
		}
	}
	
	
	/**
	 * Maps a button code to SimulateButtonPress; the constants it uses are declared further down
	 * in the class, which Java allows because nested member order doesn't matter for references.
	 * Codes 0 to 5 each have a case, for example 3 returns Up; any other int returns Left, the
	 * same result as 0.
	 */
	protected static SimulateButtonPress convertIntToSimulateButtonPress(int value)
	{
		switch (value)
		{
			case FSDK_SIMULATEBUTTONPRESS.eFSDKButtonLeft: return SimulateButtonPress.Left;
			case FSDK_SIMULATEBUTTONPRESS.eFSDKButtonMiddle: return SimulateButtonPress.Middle;
			case FSDK_SIMULATEBUTTONPRESS.eFSDKButtonRight: return SimulateButtonPress.Right;
			case FSDK_SIMULATEBUTTONPRESS.eFSDKButtonUp: return SimulateButtonPress.Up;
			case FSDK_SIMULATEBUTTONPRESS.eFSDKButtonDown: return SimulateButtonPress.Down;
			case FSDK_SIMULATEBUTTONPRESS.eFSDKButtonCancel: return SimulateButtonPress.Cancel;
			default : return SimulateButtonPress.Left;
		}
	}
	
	/**
	 * Button codes 0 to 5 used as case labels above; they must stay compile-time constants for the
	 * switch to compile.
	 */
	protected final class FSDK_SIMULATEBUTTONPRESS
	{
		public static final int eFSDKButtonLeft   =	0;
		public static final int eFSDKButtonMiddle = 1;
		public static final int eFSDKButtonRight  =	2;
		public static final int eFSDKButtonUp     =	3;
		public static final int eFSDKButtonDown   =	4;
		public static final int eFSDKButtonCancel =	5;		
	}
	
	/**
	 * Activity codes, sparse, with two negative values: -2 and -1 are distinct codes and map to
	 * different enum members.
	 */
	protected final class FSDK_CURRENT_ACTIVITY
	{
		public static final int eFSDKCurrentActivityUnmapped = -2;
		public static final int eFSDKCurrentActivityUnknown = -1;
		public static final int eFSDKCurrentActivityIdle  =	0;
		public static final int eFSDKCurrentActivityReady  =	1;
		public static final int eFSDKCurrentActivityPrinting  =	2;
		public static final int eFSDKCurrentActivityPaused  =	3;
		public static final int eFSDKCurrentActivityWaitingForEject  =
															4;
		public static final int eFSDKCurrentActivityCancel  =	5;
		public static final int eFSDKCurrentActivityException = 6;
		public static final int eFSDKCurrentActivityCardHopper     = 20;
		public static final int eFSDKCurrentActivityCardFeeding    = 21;
		public static final int eFSDKCurrentActivityCardFlipping   = 22;
		public static final int eFSDKCurrentActivityCardEjecting   = 23;
		public static final int eFSDKCurrentActivityCardHandoff    = 24;
		public static final int eFSDKCurrentActivityEncodeWait        = 30;
		public static final int eFSDKCurrentActivityEncodeMagStrip    = 31;
		public static final int eFSDKCurrentActivityEncodeContact     = 32;
		public static final int eFSDKCurrentActivityEncodeContactless = 33;
		public static final int eFSDKCurrentActivityEncodeProx        = 34;
		public static final int eFSDKCurrentActivityTransferHeating   = 70;
		public static final int eFSDKCurrentActivityTransferCooling   = 71;
		public static final int eFSDKCurrentActivityTransferBusy      = 72;
		public static final int eFSDKCurrentActivityLamWaiting        = 90;		
	}
	
	/**
	 * Turns a native activity code into CurrentActivity, one case per FSDK_CURRENT_ACTIVITY
	 * constant. Example: 22 returns CurrentActivityCardFlipping; 25 falls in a gap and takes the
	 * default, returning CurrentActivityUnknown, the same as -1, while -2 keeps its own
	 * CurrentActivityUnmapped result.
	 */
	protected static CurrentActivity convertIntToCurrentActivity(int value)
	{
		switch (value)
		{
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityUnmapped: return CurrentActivity.CurrentActivityUnmapped;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityUnknown: return CurrentActivity.CurrentActivityUnknown;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityIdle: return CurrentActivity.CurrentActivityIdle;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityReady: return CurrentActivity.CurrentActivityReady;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityPrinting: return CurrentActivity.CurrentActivityPrinting;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityPaused: return CurrentActivity.CurrentActivityPaused;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityWaitingForEject: return CurrentActivity.CurrentActivityWaitingForEject;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityCancel: return CurrentActivity.CurrentActivityCancel;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityException: return CurrentActivity.CurrentActivityException;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityCardHopper: return CurrentActivity.CurrentActivityCardHopper;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityCardFeeding: return CurrentActivity.CurrentActivityCardFeeding;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityCardFlipping: return CurrentActivity.CurrentActivityCardFlipping;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityCardEjecting: return CurrentActivity.CurrentActivityCardEjecting;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityCardHandoff: return CurrentActivity.CurrentActivityCardHandoff;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityEncodeWait: return CurrentActivity.CurrentActivityEncodeWait;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityEncodeMagStrip: return CurrentActivity.CurrentActivityEncodeMagStrip;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityEncodeContact: return CurrentActivity.CurrentActivityEncodeContact;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityEncodeContactless: return CurrentActivity.CurrentActivityEncodeContactless;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityEncodeProx: return CurrentActivity.CurrentActivityEncodeProx;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityTransferHeating: return CurrentActivity.CurrentActivityTransferHeating;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityTransferCooling: return CurrentActivity.CurrentActivityTransferCooling;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityTransferBusy: return CurrentActivity.CurrentActivityTransferBusy;
			case FSDK_CURRENT_ACTIVITY.eFSDKCurrentActivityLamWaiting: return CurrentActivity.CurrentActivityLamWaiting;
			default : return CurrentActivity.CurrentActivityUnknown;
		}
	}

	/**
	 * JNA binds each method here to the exported native function of exactly the same name, so
	 * renaming or retyping one breaks the binding; a missing symbol is reported by an
	 * UnsatisfiedLinkError when that method is first invoked, not when the library loads. Java
	 * String arguments are passed as NUL-terminated C strings, a null String as NULL, and boolean
	 * results and arguments are carried as native ints.
	 */
	private interface CLibrary extends Library
	{
		/**
		 * Evaluated once, when the interface is first initialized; if JNA can't find or load the
		 * library it throws UnsatisfiedLinkError, the interface fails to initialize, and later
		 * uses of CLibrary then fail with NoClassDefFoundError.
		 */
		CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
		
		//constructor
		Pointer CreatePrinterInfoA(final String printerName);

		//destructor
		void DestroyPrinterInfo(Pointer printerInfo);

		//member functions
		int PrinterInfo_AutoRibbonSelect(Pointer printerInfo);
		
		int PrinterInfo_CurrentActivity(Pointer printerInfo);
			
		void PrinterInfo_DevmodeToXMLA(Pointer printerInfo, final String xmlPath, Pointer devmode);
		
		void PrinterInfo_DevmodeToXMLExA(Pointer printerInfo, final String xmlPath, Pointer devmode);
			
		boolean PrinterInfo_EnableKioskMode(Pointer printerInfo, boolean on);
			
		String PrinterInfo_LaminateOEMPartNumber(Pointer printerInfo, int laminateIndex);
			
		String PrinterInfo_LaminatePartNumber(Pointer printerInfo, int laminateIndex);
			
		int PrinterInfo_LaminatePercentRemaining(Pointer printerInfo, int laminateIndex);
			
		int PrinterInfo_SetMonitorStatus(Pointer printerInfo, int monitorItem, int status);
			
		int PrinterInfo_GetMonitorStatus(Pointer printerInfo, int monitorItem);

		int PrinterInfo_PrinterError(Pointer printerInfo);

		int PrinterInfo_PrinterStatus(Pointer printerInfo);

		String PrinterInfo_SendAPDU(Pointer printerInfo, int nStation, int CLA, int INS, int P1, int P2, final String data);
			
		String PrinterInfo_SetLCDMessageA(Pointer printerInfo, final String line1);
			
		boolean PrinterInfo_SimulateButtonPress(Pointer printerInfo, int button);
			
		int PrinterInfo_StationStatus(Pointer printerInfo, int station);
			
		void PrinterInfo_XMLToDevmodeA(Pointer printerInfo, final String xmlPath, Pointer devmode);
			
		void PrinterInfo_XMLToDevmodeExA(Pointer printerInfo, final String xmlPath, Pointer devmode);

		//properties
		String PrinterInfo_CardCount(Pointer printerInfo);
			
		String PrinterInfo_GetCurrentEEPROMSettings(Pointer printerInfo);
			
		/**
		 * Only a pointer to the byte contents crosses the boundary, not the array length, so the
		 * native side gets no count from this call.
		 */
		int PrinterInfo_SetCurrentEEPROMSettings(Pointer printerInfo, final byte[] data);
			
		String PrinterInfo_GetDefaultEEPROMSettings(Pointer printerInfo);
			
		String PrinterInfo_FilmOEMPartNumber(Pointer printerInfo);
			
		String PrinterInfo_FilmPartNumber(Pointer printerInfo);
			
		int PrinterInfo_FilmPercentRemaining(Pointer printerInfo);
			
		String PrinterInfo_FirmwareVersion(Pointer printerInfo);
			
		boolean PrinterInfo_HasFlipper(Pointer printerInfo);
			
		boolean PrinterInfo_HasLamination(Pointer printerInfo);
			
		boolean PrinterInfo_HasMagneticEncoder(Pointer printerInfo);
			
		boolean PrinterInfo_HasDualInputHopper(Pointer printerInfo);
			
		boolean PrinterInfo_HasInputOutputHopper(Pointer printerInfo);
			
		boolean PrinterInfo_HasDockingStation(Pointer printerInfo);
			
		boolean PrinterInfo_HasSmartCardEncoder(Pointer printerInfo);
			
		boolean PrinterInfo_HasMifareEncoder(Pointer printerInfo);
			
		boolean PrinterInfo_HasProxEncoder(Pointer printerInfo);
			
		boolean PrinterInfo_HasIClassEncoder(Pointer printerInfo);
			
		boolean PrinterInfo_HasLaserEngraver(Pointer printerInfo);
			
		boolean PrinterInfo_HasLaserEncoder(Pointer printerInfo);
			
		boolean PrinterInfo_HasBarcodeReader(Pointer printerInfo);
			
		boolean PrinterInfo_HasDualOutputHopper(Pointer printerInfo);
			
		String PrinterInfo_IpAddress(Pointer printerInfo);
			
		String PrinterInfo_LCDInfo(Pointer printerInfo);
			
		String PrinterInfo_RibbonOEMPartNumber(Pointer printerInfo);
			
		String PrinterInfo_RibbonPartNumber(Pointer printerInfo);
			
		int PrinterInfo_RibbonPercentRemaining(Pointer printerInfo);
			
		/**
		 * The one native function without a handle parameter, so its result doesn't depend on any
		 * PrinterInfo instance.
		 */
		String PrinterInfo_SDKVersion();
			
		String PrinterInfo_SensorStatus(Pointer printerInfo);
			
		String PrinterInfo_SerialNumber(Pointer printerInfo);
			
	}

	/**
	 * Returns the native int as is; unlike currentActivity it isn't passed through any converter.
	 */
	public int autoRibbonSelect()
	{
		return m_cLibraryInstance.PrinterInfo_AutoRibbonSelect(m_printerInfo);
	}

	/**
	 * Reads the raw activity code for this printer and translates it with
	 * convertIntToCurrentActivity, so codes with no case come back as CurrentActivityUnknown.
	 */
	public CurrentActivity currentActivity()
	{
		return convertIntToCurrentActivity(m_cLibraryInstance.PrinterInfo_CurrentActivity(m_printerInfo));
	}

	/**
	 * Passes the caller's devmode Pointer straight through; this class neither allocates nor frees
	 * that memory, so it stays owned by the caller.
	 */
	public void devmodeToXML(final String xmlPath, Pointer devmode)
	{
		m_cLibraryInstance.PrinterInfo_DevmodeToXMLA(m_printerInfo, xmlPath, devmode);
	}

	public void devmodeToXMLEx(final String xmlPath, Pointer devmode)
	{
		m_cLibraryInstance.PrinterInfo_DevmodeToXMLExA(m_printerInfo, xmlPath, devmode);
	}

	/**
	 * The Java boolean is sent as a native int and the native int result is read back as true when
	 * nonzero, following JNA's default boolean mapping.
	 */
	public boolean enableKioskMode(boolean on)
	{
		return m_cLibraryInstance.PrinterInfo_EnableKioskMode(m_printerInfo, on);
	}

	public String laminateOEMPartNumber(int laminateIndex)
	{
		return m_cLibraryInstance.PrinterInfo_LaminateOEMPartNumber(m_printerInfo, laminateIndex);
	}

	public String laminatePartNumber(int laminateIndex)
	{
		return m_cLibraryInstance.PrinterInfo_LaminatePartNumber(m_printerInfo, laminateIndex);
	}

	public int laminatePercentRemaining(int laminateIndex)
	{
		return m_cLibraryInstance.PrinterInfo_LaminatePercentRemaining(m_printerInfo, laminateIndex);
	}

	/**
	 * Takes and returns raw ints; neither the item nor the result is converted here, so callers
	 * work with the native codes directly.
	 */
	public int setMonitorStatus(int monitorItem, int status)
	{
		return m_cLibraryInstance.PrinterInfo_SetMonitorStatus(m_printerInfo, monitorItem, status);
	}

	/**
	 * Returns the native status int unchanged; convertIntToStatusMonitorItems is not applied to
	 * it.
	 */
	public int getMonitorStatus(int monitorItem)
	{
		return m_cLibraryInstance.PrinterInfo_GetMonitorStatus(m_printerInfo, monitorItem);
	}

	/**
	 * Fetches the printer's current error code and maps it with convertIntToPrinterError, so a
	 * success reading comes back as PrinterErrorSuccess and any unlisted code as
	 * PrinterErrorUnknown.
	 */
	public PrinterError printerError()
	{
		return convertIntToPrinterError(m_cLibraryInstance.PrinterInfo_PrinterError(m_printerInfo));
	}

	/**
	 * All five ints and the data string are forwarded in order; the data string reaches the native
	 * side as a C string, and a null one as NULL.
	 */
	public String sendAPDU(int nStation, int CLA, int INS, int P1, int P2, final String data)
	{
		return m_cLibraryInstance.PrinterInfo_SendAPDU(m_printerInfo, nStation, CLA, INS, P1, P2, data);
	}

	public String setLCDMessageA(final String line1)
	{
		return m_cLibraryInstance.PrinterInfo_SetLCDMessageA(m_printerInfo, line1);
	}

	/**
	 * Sends the enum's ToInt value to the native call; a null button throws NullPointerException
	 * before any native call is made.
	 */
	public boolean simulateButtonPress(SimulateButtonPress button)
	{
		return m_cLibraryInstance.PrinterInfo_SimulateButtonPress(m_printerInfo, button.ToInt());
	}

	/**
	 * Converts the Station enum to its native code with ToInt, queries that station, and maps the
	 * result with convertIntToStationStatus; codes the converter doesn't know come back as
	 * StationNotSupported.
	 */
	public StationStatus stationStatus(Station station)
	{
		return convertIntToStationStatus(m_cLibraryInstance.PrinterInfo_StationStatus(m_printerInfo, station.ToInt()));
	}

	/**
	 * Forwards the path and the caller-owned devmode Pointer unchanged, the reverse direction of
	 * devmodeToXML.
	 */
	public void xMLToDevmode(final String xmlPath, Pointer devmode)
	{
		m_cLibraryInstance.PrinterInfo_XMLToDevmodeA(m_printerInfo, xmlPath, devmode);
	}

	public void xMLToDevmodeEx(final String xmlPath, Pointer devmode)
	{
		m_cLibraryInstance.PrinterInfo_XMLToDevmodeExA(m_printerInfo, xmlPath, devmode);
	}

	/**
	 * Card count is returned as the native String, not as a number, so callers must parse it
	 * themselves.
	 */
	public String cardCount()
	{
		return m_cLibraryInstance.PrinterInfo_CardCount(m_printerInfo);
	}

	public String getCurrentEEPROMSettings()
	{
		return m_cLibraryInstance.PrinterInfo_GetCurrentEEPROMSettings(m_printerInfo);
	}

	/**
	 * The array is handed to JNA as is; see the binding above for what reaches the native side.
	 */
	public int setCurrentEEPROMSettings(final byte[] data)
	{
		return m_cLibraryInstance.PrinterInfo_SetCurrentEEPROMSettings(m_printerInfo, data);
	}

	public String getDefaultEEPROMSettings()
	{
		return m_cLibraryInstance.PrinterInfo_GetDefaultEEPROMSettings(m_printerInfo);
	}

	public String filmOEMPartNumber()
	{
		return m_cLibraryInstance.PrinterInfo_FilmOEMPartNumber(m_printerInfo);
	}

	public String filmPartNumber()
	{
		return m_cLibraryInstance.PrinterInfo_FilmPartNumber(m_printerInfo);
	}

	public int filmPercentRemaining()
	{
		return m_cLibraryInstance.PrinterInfo_FilmPercentRemaining(m_printerInfo);
	}

	public String firmwareVersion()
	{
		return m_cLibraryInstance.PrinterInfo_FirmwareVersion(m_printerInfo);
	}

	/**
	 * This method and the other has* methods below each forward to one native boolean query about
	 * the printer's fitted hardware; none caches its answer, so every call goes to the native side
	 * again.
	 */
	public boolean hasFlipper()
	{
		return m_cLibraryInstance.PrinterInfo_HasFlipper(m_printerInfo);
	}

	public boolean hasLamination()
	{
		return m_cLibraryInstance.PrinterInfo_HasLamination(m_printerInfo);
	}

	public boolean hasMagneticEncoder()
	{
		return m_cLibraryInstance.PrinterInfo_HasMagneticEncoder(m_printerInfo);
	}

	public boolean hasDualInputHopper()
	{
		return m_cLibraryInstance.PrinterInfo_HasDualInputHopper(m_printerInfo);
	}

	public boolean hasInputOutputHopper()
	{
		return m_cLibraryInstance.PrinterInfo_HasInputOutputHopper(m_printerInfo);
	}

	public boolean hasDockingStation()
	{
		return m_cLibraryInstance.PrinterInfo_HasDockingStation(m_printerInfo);
	}

	public boolean hasSmartCardEncoder()
	{
		return m_cLibraryInstance.PrinterInfo_HasSmartCardEncoder(m_printerInfo);
	}

	public boolean hasMifareEncoder()
	{
		return m_cLibraryInstance.PrinterInfo_HasMifareEncoder(m_printerInfo);
	}

	public boolean hasProxEncoder()
	{
		return m_cLibraryInstance.PrinterInfo_HasProxEncoder(m_printerInfo);
	}

	public boolean hasIClassEncoder()
	{
		return m_cLibraryInstance.PrinterInfo_HasIClassEncoder(m_printerInfo);
	}

	public boolean hasLaserEngraver()
	{
		return m_cLibraryInstance.PrinterInfo_HasLaserEngraver(m_printerInfo);
	}

	public boolean hasLaserEncoder()
	{
		return m_cLibraryInstance.PrinterInfo_HasLaserEncoder(m_printerInfo);
	}

	public boolean hasBarcodeReader()
	{
		return m_cLibraryInstance.PrinterInfo_HasBarcodeReader(m_printerInfo);
	}

	public boolean hasDualOutputHopper()
	{
		return m_cLibraryInstance.PrinterInfo_HasDualOutputHopper(m_printerInfo);
	}

	public String ipAddress()
	{
		return m_cLibraryInstance.PrinterInfo_IpAddress(m_printerInfo);
	}

	public String lCDInfo()
	{
		return m_cLibraryInstance.PrinterInfo_LCDInfo(m_printerInfo);
	}

	public String ribbonOEMPartNumber()
	{
		return m_cLibraryInstance.PrinterInfo_RibbonOEMPartNumber(m_printerInfo);
	}

	public String ribbonPartNumber()
	{
		return m_cLibraryInstance.PrinterInfo_RibbonPartNumber(m_printerInfo);
	}

	/**
	 * Returns the native int unchanged with no range check, like the film and laminate percentage
	 * methods.
	 */
	public int ribbonPercentRemaining()
	{
		return m_cLibraryInstance.PrinterInfo_RibbonPercentRemaining(m_printerInfo);
	}

	/**
	 * Ignores m_printerInfo, so the result is the same for every instance.
	 */
	public String sDKVersion()
	{
		return m_cLibraryInstance.PrinterInfo_SDKVersion();
	}

	public String sensorStatus()
	{
		return m_cLibraryInstance.PrinterInfo_SensorStatus(m_printerInfo);
	}

	/**
	 * Like the other String getters, returns exactly what the native function yields, with no
	 * trimming or null check here.
	 */
	public String serialNumber()
	{
		return m_cLibraryInstance.PrinterInfo_SerialNumber(m_printerInfo);
	}

}
