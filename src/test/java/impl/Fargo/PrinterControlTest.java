/*
 * Checks the classes that move cards, address encoders, lock printing with a password, hold OEM
 * security files and IDs, upgrade firmware and run maintenance. Each test reads the outcome
 * through a PrinterInfo or other object built on the same printer name. A failed operation is
 * checked both by its false result and by the PrinterError it leaves behind.
 */
package impl.Fargo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PrinterControlTest
{
    @Test
    void movesTheCard()
    {
        PrinterInfo info = new PrinterInfo("movement");
        Movement movement = new Movement("movement");
        assertTrue(movement.hopperSelect(PrintJob.FSDK_INPUTHOPPER.eFSDKInputhopper2));
        assertTrue(info.sensorStatus().contains("hopper 1"));
        assertTrue(movement.moveTo(Station.SmartCard, 0));
        assertEquals(StationStatus.CardPresent, info.stationStatus(Station.SmartCard));
        movement.setReaderRFTo("contactless", true);
        // Switching the reader RF leaves the error code at success.
        assertEquals(PrinterError.PrinterErrorSuccess, info.printerError());

        // A rejected move reports a data error and leaves the card at the smart card station.
        assertFalse(movement.moveTo(Station.BarcodeReader, 0));
        assertEquals(PrinterError.PrinterErrorDataError, info.printerError());
        assertEquals(StationStatus.CardPresent, info.stationStatus(Station.SmartCard));
    }

    @Test
    void encoderAddresses()
    {
        EncoderInfo encoder = new EncoderInfo("encoder-a");
        // iPAddress reports the name the encoder was created with. After addNewEncoderInstance,
        // later queries follow the new name.
        assertEquals("encoder-a", encoder.iPAddress());
        encoder.addNewEncoderInstance("encoder-b");
        assertEquals("encoder-b", encoder.iPAddress());
        assertEquals("ENC0005678", encoder.serialNumber());
    }

    @Test
    void passwordLocksPrinting()
    {
        Password password = new Password("password");
        assertFalse(password.passwordEnabled());
        // changePassword sets the password without enabling it. verifyPassword only compares it,
        // and enablePassword with the correct one turns the lock on.
        assertTrue(password.changePassword("", "secret"));
        assertTrue(password.verifyPassword("secret"));
        assertFalse(password.verifyPassword("guess"));
        assertTrue(password.enablePassword("secret", true));
        assertTrue(password.passwordEnabled());

        PrintJob job = new PrintJob("password");
        job.open("password");
        job.addPrintTextElement("Jane", 30, 40, 0, "Arial", 12, 0, 100);
        // While the lock is on, doPrint fails and leaves a password error.
        assertFalse(job.doPrint("password"));
        assertEquals(PrinterError.PrinterErrorPassword, new PrinterInfo("password").printerError());
        job.cancelJob();
        // enablePrint with the correct password lets the same job's next doPrint succeed.
        assertTrue(password.enablePrint("secret"));
        assertTrue(job.doPrint("password"));
    }

    @Test
    void wrongPasswordIsRefused()
    {
        Password password = new Password("wrong password");
        assertTrue(password.changePassword("", "secret"));
        // A wrong old password is refused, so the password stays "secret", as the last line
        // confirms. A wrong password also cannot turn the lock on.
        assertFalse(password.changePassword("guess", "other"));
        assertFalse(password.enablePassword("guess", true));
        assertFalse(password.passwordEnabled());
        assertTrue(password.verifyPassword("secret"));
    }

    @Test
    void oemSecurity()
    {
        Security security = new Security("security");
        // Each setter's value is returned unchanged by the matching getter.
        assertTrue(security.setConfigurationFile("oem.cfg"));
        assertTrue(security.setImageFile("front.bmp"));
        assertTrue(security.setImageFileBack("back.bmp"));
        assertTrue(security.setInhibitImageFileFront("inhibit-front.bmp"));
        assertTrue(security.setInhibitImageFileBack("inhibit-back.bmp"));
        assertEquals("oem.cfg", security.getConfigurationFile());
        assertEquals("front.bmp", security.getImageFile());
        assertEquals("back.bmp", security.getImageFileBack());
        assertEquals("inhibit-front.bmp", security.getInhibitImageFileFront());
        assertEquals("inhibit-back.bmp", security.getInhibitImageFileBack());
        assertEquals("DLR042", security.getDealerID());

        assertFalse(security.oEMSecurityEnabled());
        // encodeSecurityID gives null until OEM security is enabled.
        assertNull(security.encodeSecurityID());
        assertTrue(security.enableOEMSecurity());
        assertTrue(security.oEMSecurityEnabled());

        String id = security.encodeSecurityID();
        // One-element arrays act as out-parameters that decodeSecurityID fills with the magnetic
        // and contactless results.
        String[] magnetic = new String[1];
        String[] contactless = new String[1];
        // Returns 1 for an ID this printer encoded, putting the given value between % and ? in the
        // magnetic output. It returns 0 for an unrelated string.
        assertEquals(1, security.decodeSecurityID(id, magnetic, contactless, new String[] { "1234" }));
        assertEquals("%1234?", magnetic[0]);
        assertEquals("31323334", contactless[0]);
        assertEquals(0, security.decodeSecurityID("foreign", new String[1], new String[1], new String[] { "1234" }));
    }

    @Test
    void diagnostics()
    {
        PrinterInfo info = new PrinterInfo("diagnostics");
        // Read before the upgrade, so the test can show the version changes.
        String before = info.firmwareVersion();
        DiagnosticsUtil diagnostics = new DiagnosticsUtil("diagnostics");
        assertTrue(diagnostics.upgradeFirmware());
        assertNotEquals(before, info.firmwareVersion());
        assertEquals("3.2.8", info.firmwareVersion());
        diagnostics.wakeUpPrinter();
        assertEquals(PrinterError.PrinterErrorSuccess, info.printerError());
    }

    @Test
    void maintenance()
    {
        PrinterInfo info = new PrinterInfo("maintenance");
        PrinterManager manager = new PrinterManager("maintenance");
        // A card is put at the magnetic station first, so the reset has something to clear.
        new Movement("maintenance").moveTo(Station.Magnetic, 0);
        assertTrue(manager.resetPrinter());
        assertEquals(StationStatus.CardNotPresent, info.stationStatus(Station.Magnetic));

        // Both maintenance calls accept null as their argument.
        assertTrue(manager.doRibbonCal(null));
        // The clean-printer flag is raised first, so the later assert shows doCleaning sets it
        // back to 0.
        info.setMonitorStatus(PrinterInfo.FSDK_MONITOR_STATUS.eCleanPrinter, 1);
        assertTrue(manager.doCleaning(null));
        assertEquals(0, info.getMonitorStatus(PrinterInfo.FSDK_MONITOR_STATUS.eCleanPrinter));
    }
}
