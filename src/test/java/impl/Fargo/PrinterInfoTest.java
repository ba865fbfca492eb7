/*
 * Checks what PrinterInfo reports for a printer name and how its reports follow actions taken by
 * other objects on the same name. Areas covered are station and activity status after a Movement,
 * front-panel messages and button presses, and monitor flags. Smart card commands and the EEPROM
 * and devmode round trips are tested too. The static conversions from integer codes to the status
 * enums are checked, including codes that match no enum value.
 */
package impl.Fargo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.jna.Memory;

class PrinterInfoTest
{
    @Test
    void statusFollowsTheCardThatMovementMoves()
    {
        PrinterInfo info = new PrinterInfo("status");
        assertEquals(CurrentActivity.CurrentActivityIdle, info.currentActivity());
        assertEquals(StationStatus.CardNotPresent, info.stationStatus(Station.Magnetic));

        // Moving the card to the magnetic station switches the activity to stripe encoding and
        // marks only that station as holding the card. iCLASS is reported as unsupported, not as
        // empty.
        assertTrue(new Movement("status").moveTo(Station.Magnetic, 0));
        assertEquals(CurrentActivity.CurrentActivityEncodeMagStrip, info.currentActivity());
        assertEquals(StationStatus.CardPresent, info.stationStatus(Station.Magnetic));
        assertEquals(StationStatus.CardNotPresent, info.stationStatus(Station.SmartCard));
        assertEquals(StationStatus.StationNotSupported, info.stationStatus(Station.iCLASS));
        assertEquals(PrinterError.PrinterErrorSuccess, info.printerError());
        assertTrue(info.sensorStatus().contains("Magnetic"));
    }

    @Test
    void identityAndCapabilities()
    {
        PrinterInfo info = new PrinterInfo("identity");
        // Fixed identity values expected for this printer name; autoRibbonSelect is an int,
        // expected to be 1.
        assertEquals("SIM0001234", info.serialNumber());
        assertEquals("3.2.7", info.firmwareVersion());
        assertEquals("127.0.0.1", info.ipAddress());
        assertEquals("1.0.0.1", info.sDKVersion());
        assertTrue(info.hasMagneticEncoder());
        assertFalse(info.hasLaserEngraver());
        assertEquals(1, info.autoRibbonSelect());
    }

    @Test
    void frontPanel()
    {
        PrinterInfo info = new PrinterInfo("panel");
        // setLCDMessageA returns the text it set, and lCDInfo reads the same text back.
        assertEquals("Insert card", info.setLCDMessageA("Insert card"));
        assertEquals("Insert card", info.lCDInfo());

        new Movement("panel").moveTo(Station.Magnetic, 0);
        // A simulated Cancel press removes the card that was just moved to the magnetic station.
        assertTrue(info.simulateButtonPress(SimulateButtonPress.Cancel));
        assertEquals(StationStatus.CardNotPresent, info.stationStatus(Station.Magnetic));

        assertTrue(info.enableKioskMode(true));
        // Kiosk mode shows up as text inside sensorStatus.
        assertTrue(info.sensorStatus().contains("kiosk mode on"));
    }

    @Test
    void statusMonitor()
    {
        PrinterInfo info = new PrinterInfo("monitor");
        // setMonitorStatus returns 1 here, and raising one flag leaves the others at 0.
        assertEquals(1, info.setMonitorStatus(PrinterInfo.FSDK_MONITOR_STATUS.eLowFilm, 1));
        assertEquals(1, info.getMonitorStatus(PrinterInfo.FSDK_MONITOR_STATUS.eLowFilm));
        assertEquals(0, info.getMonitorStatus(PrinterInfo.FSDK_MONITOR_STATUS.eLowRibbon));
    }

    @Test
    void smartCardAnswersOnlyWithTheCardAtItsStation()
    {
        PrinterInfo info = new PrinterInfo("apdu");
        Movement movement = new Movement("apdu");
        movement.moveTo(Station.SmartCard, 0);
        // The station is passed as its ToInt code, then four int arguments and a hex data string.
        // A response comes back only while the card sits at that station.
        assertEquals("A0000000039000", info.sendAPDU(Station.SmartCard.ToInt(), 0x00, 0xA4, 0x04, 0x00, "A000000003"));

        // After ejecting, the same command returns an empty string and leaves a no-smart-card
        // error.
        movement.moveTo(Station.Eject, 0);
        assertEquals("", info.sendAPDU(Station.SmartCard.ToInt(), 0x00, 0xA4, 0x04, 0x00, "A000000003"));
        assertEquals(PrinterError.PrinterErrorSmartNone, info.printerError());
    }

    @Test
    void eepromSettingsReplaceTheCurrentOnly()
    {
        PrinterInfo info = new PrinterInfo("eeprom");
        // The current settings start out equal to the defaults.
        String defaults = info.getDefaultEEPROMSettings();
        assertEquals(defaults, info.getCurrentEEPROMSettings());

        // The settings are passed as bytes ending in a zero byte, which the getter does not
        // return. Setting them changes only the current copy, not the defaults.
        assertEquals(1, info.setCurrentEEPROMSettings("Darkness=5\0".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("Darkness=5", info.getCurrentEEPROMSettings());
        assertEquals(defaults, info.getDefaultEEPROMSettings());
    }

    @Test
    void devmodeRoundTripsThroughXml(@TempDir Path folder)
    {
        PrinterInfo info = new PrinterInfo("devmode");
        Memory devmode = new Memory(156);
        // Each byte gets i*7 cut to a byte, so values wrap and vary along the buffer; for example,
        // byte 40 holds 280 - 256 = 24. A round trip that dropped or shifted bytes would therefore
        // not match.
        for (int i = 0; i < 156; i++)
        {
            devmode.setByte(i, (byte) (i * 7));
        }
        Memory plain = new Memory(156);
        Memory extended = new Memory(156);
        // The targets start zeroed, so a read that wrote nothing would fail the comparison against
        // the patterned source.
        plain.clear();
        extended.clear();

        // Both the plain and the Ex variant are expected to restore all 156 bytes unchanged.
        info.devmodeToXML(folder.resolve("plain.xml").toString(), devmode);
        info.xMLToDevmode(folder.resolve("plain.xml").toString(), plain);
        info.devmodeToXMLEx(folder.resolve("extended.xml").toString(), devmode);
        info.xMLToDevmodeEx(folder.resolve("extended.xml").toString(), extended);

        assertArrayEquals(devmode.getByteArray(0, 156), plain.getByteArray(0, 156));
        assertArrayEquals(devmode.getByteArray(0, 156), extended.getByteArray(0, 156));
        // Reading a file that does not exist leaves the general error code.
        info.xMLToDevmode(folder.resolve("missing.xml").toString(), plain);
        assertEquals(PrinterError.PrinterErrorGeneral, info.printerError());
    }

    @Test
    void everyCodeConvertsToItsOwnValueAndGapsToUnknown()
    {
        // Each enum value must map back from its own ToInt code, so two values sharing one code
        // would fail here.
        for (PrinterError error : PrinterError.values())
        {
            assertEquals(error, PrinterInfo.convertIntToPrinterError(error.ToInt()));
        }
        for (CurrentActivity activity : CurrentActivity.values())
        {
            assertEquals(activity, PrinterInfo.convertIntToCurrentActivity(activity.ToInt()));
        }
        for (StationStatus status : StationStatus.values())
        {
            assertEquals(status, PrinterInfo.convertIntToStationStatus(status.ToInt()));
        }
        // Codes 7, 12 and 199 map to PrinterErrorUnknown. CurrentActivity codes 7 and 25 map to
        // its Unknown value, while StationStatus code 11 maps to StationNotSupported.
        for (int gap : new int[] { 7, 12, 199 })
        {
            assertEquals(PrinterError.PrinterErrorUnknown, PrinterInfo.convertIntToPrinterError(gap));
        }
        assertEquals(CurrentActivity.CurrentActivityUnknown, PrinterInfo.convertIntToCurrentActivity(7));
        assertEquals(CurrentActivity.CurrentActivityUnknown, PrinterInfo.convertIntToCurrentActivity(25));
        assertEquals(StationStatus.StationNotSupported, PrinterInfo.convertIntToStationStatus(11));
    }
}
