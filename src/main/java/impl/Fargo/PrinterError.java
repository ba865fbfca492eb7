/*
 * Printer error conditions, each paired with the integer code the native library uses. The codes
 * are grouped in ranges with gaps between them, not numbered in sequence. For example, CoverOpen
 * is 6 and HopperEmpty is 10, and the last plug-in code, 151, is followed directly by NoPassword
 * at 152.
 */
package impl.Fargo;

public enum PrinterError
{
    /**
     * Code 0 is the failure value and 1 the success value, so a raw native result of 1, not 0,
     * means success.
     */
    PrinterErrorFail(0),
    PrinterErrorSuccess(1),
    PrinterErrorGeneral(2),
    PrinterErrorPortError(3),
    PrinterErrorDataError(4),
    PrinterErrorDeniedAccess(5),
    PrinterErrorCoverOpen(6),
    /**
     * The jump from 6 to 10 means ordinal() and ToInt differ from this constant on. HopperEmpty
     * has ordinal 7 but code 10.
     */
    PrinterErrorHopperEmpty(10),
    PrinterErrorHopperFull(11),
    PrinterErrorCardFeed(20),
    PrinterErrorCardJam(21),
    PrinterErrorCardJamEncoder(22),
    PrinterErrorCardJamFlipper(23),
    PrinterErrorCardJamLaminator(24),
    PrinterErrorCardJamEject(25),
    PrinterErrorCardNotFound(26),
    PrinterErrorFlipperJam(30),
    PrinterErrorFlipperNone(31),
    PrinterErrorRibbonRFID(40),
    PrinterErrorRibbonType(41),
    PrinterErrorRibbonNone(42),
    PrinterErrorRibbonOut(43),
    PrinterErrorRibbonBreak(44),
    PrinterErrorRibbonSensor(45),
    PrinterErrorRibbonGrade(46),
    PrinterErrorRibbonSecure(47),
    PrinterErrorRibbonInvalid1(48),
    PrinterErrorRibbonInvalid2(49),
    PrinterErrorRibbonInvalid3(50),
    PrinterErrorRibbon(51),
    PrinterErrorRibbonMiscue(52),
    PrinterErrorMagNone(60),
    PrinterErrorMagVerifier(61),
    PrinterErrorMagNoData(62),
    PrinterErrorSmartNone(70),
    PrinterErrorProxNone(80),
    PrinterErrorHeadLift(90),
    PrinterErrorPassword(100),
    PrinterErrorLam(110),
    PrinterErrorLamPower(111),
    PrinterErrorLamHeaterOff(112),
    PrinterErrorLamHeaterTimeout(113),
    PrinterErrorLaminateNone(114),
    PrinterErrorLaminateType(115),
    PrinterErrorLaminateRemove(116),
    PrinterErrorLaminateBreak(117),
    PrinterErrorLaminateSensor(118),
    PrinterErrorLaminateOut(119),
    PrinterErrorLaminateRemoveCal(120),
    PrinterErrorLaminateRemoveLam1(121),
    PrinterErrorLaminateRemoveLam2(122),
    PrinterErrorFilmOut(130),
    PrinterErrorFilmSensor(131),
    PrinterErrorFilmNone(132),
    PrinterErrorFilmType(133),
    PrinterErrorFilmSecure(134),
    PrinterErrorFilm(135),
    PrinterErrorEngraver(136),
    PrinterErrorRibbonGrade2(137),
    PrinterErrorRibbonRegion(138),
    PrinterErrorPlugInSystemError(140),
    PrinterErrorPlugInCommandDataError(141),
    PrinterErrorPlugInNotEnabled(142),
    PrinterErrorPlugInReadyFailure(143),
    PrinterErrorPlugInCardDockingFailure(144),
    PrinterErrorPlugInCommandTimeout(145),
    PrinterErrorPlugInCommandRecoverable(146),
    PrinterErrorPlugInCommandFatal(147),
    PrinterErrorPlugInPrintFailure(148),
    PrinterErrorPlugInCompletionTimeout(149),
    PrinterErrorPlugInCompletionRecoverable(150),
    PrinterErrorPlugInCompletionFatal(151),
    PrinterErrorNoPassword(152),
    PrinterErrorTransfer(153),
    PrinterErrorDualOutputComm(160),
    PrinterErrorDualOutput1Full(161),
    PrinterErrorDualOutput2Full(162),
    PrinterErrorInvalidProgramFlow(200),
    /**
     * Declared last, so its ordinal is 78, but its code is -1. It is the only negative code in the
     * enum.
     */
    PrinterErrorUnknown(-1)
    ;
    private int m_value;

    PrinterError(int value)
    {
        m_value = value;
    }
    /**
     * Package-private and read-only. The enum itself offers no lookup from a code back to a
     * constant.
     */
    int ToInt()
    {
        return m_value;
    }

}
