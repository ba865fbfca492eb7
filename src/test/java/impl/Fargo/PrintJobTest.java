/*
 * Tests PrintJob against a printer name chosen per test. Results are checked through PrinterInfo
 * and MagneticStripeCard objects built on the same name, and those objects see the state the job
 * changed. Jobs are opened, given image, text or magnetic elements, and run with doPrint, doMagJob
 * or doComboJob. The tests cover card counts, supply levels, track read-back, errors left by
 * failed jobs, exceptions from misuse, and cancellation.
 */
package impl.Fargo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.sun.jna.Native;

class PrintJobTest
{
    /**
     * Fails the test at once if open returns false, so no later step runs on an unopened job.
     */
    private static PrintJob openJob(String printer)
    {
        PrintJob job = new PrintJob(printer);
        assertTrue(job.open(printer));
        return job;
    }

    private static String[] readTracks(String printer)
    {
        // Three 256-byte buffers, one per track; index 0 holds track 1.
        byte[][] tracks = new byte[3][256];
        assertTrue(new MagneticStripeCard(printer).getMagneticData(tracks[0], tracks[1], tracks[2]));
        // Native.toString stops at the first zero byte, so a track that was never written comes
        // back as an empty string.
        return new String[] { Native.toString(tracks[0]), Native.toString(tracks[1]), Native.toString(tracks[2]) };
    }

    @Test
    void printsACard()
    {
        PrintJob job = openJob("print");
        assertTrue(job.addPrintImageElement("photo.bmp", 0, 10, 20, 0));
        assertTrue(job.addPrintTextElement("Jane", 30, 40, 0, "Arial", 12, PrintJob.FontStyles.FONT_ATTRIBUTE_BOLD, 100));
        assertTrue(job.doPrint("print"));
        // finishDoc reports the activity after the print, which is expected to be idle.
        assertEquals(CurrentActivity.CurrentActivityIdle, job.finishDoc());
        assertTrue(job.close());
        assertEquals("1", new PrinterInfo("print").cardCount());
    }

    @Test
    void suppliesGoDownWithAPrintedCard()
    {
        // Created before printing and queried again afterwards, so the later asserts show it
        // reports current values rather than values captured at construction.
        PrinterInfo info = new PrinterInfo("supplies");
        assertEquals("RBN-YMCKO-50", info.ribbonPartNumber());
        assertEquals("OEM-RBN-50", info.ribbonOEMPartNumber());
        assertEquals("FLM-CLEAR-100", info.filmPartNumber());
        assertEquals("OEM-FLM-100", info.filmOEMPartNumber());
        assertEquals("LAM-OVERLAY-100", info.laminatePartNumber(1));
        assertEquals("OEM-LAM-P100", info.laminateOEMPartNumber(0));
        assertEquals(100, info.ribbonPercentRemaining());
        assertEquals("0", info.cardCount());

        PrintJob job = openJob("supplies");
        job.addPrintTextElement("Jane", 30, 40, 0, "Arial", 12, 0, 100);
        job.doPrint("supplies");

        assertEquals("1", info.cardCount());
        assertTrue(info.ribbonPercentRemaining() < 100);
        assertTrue(info.filmPercentRemaining() < 100);
        assertTrue(info.laminatePercentRemaining(0) < 100);
    }

    @Test
    void encodesMagneticStripe()
    {
        // No open call precedes this magnetic-only job, yet the expected read-back shows doMagJob
        // still writes tracks 1 and 3.
        PrintJob job = new PrintJob("mag");
        assertTrue(job.setCoercivity(Coercivity.High));
        job.addPrintMagElement("%JANE DOE?", 1);
        job.addPrintMagElement(";4242?", 3);
        assertTrue(job.doMagJob("mag"));

        String[] tracks = readTracks("mag");
        assertEquals("%JANE DOE?", tracks[0]);
        // Track 2 received no element, so it reads back empty.
        assertEquals("", tracks[1]);
        assertEquals(";4242?", tracks[2]);
    }

    @Test
    void comboJobPrintsAndEncodes()
    {
        PrintJob job = openJob("combo");
        job.addPrintImageElement("photo.bmp", 0, 10, 20, 0);
        job.addPrintMagElement(";1234?", 2);
        assertTrue(job.doComboJob("combo", "combo"));

        assertEquals("1", new PrinterInfo("combo").cardCount());
        // Track number 2 lands at index 1 of the readTracks result.
        assertEquals(";1234?", readTracks("combo")[1]);
    }

    @Test
    void jobsWithoutDataFailAndLeaveTheirError()
    {
        PrinterInfo info = new PrinterInfo("empty");
        PrintJob job = openJob("empty");
        // Nothing was added to the job, so each run fails, and the one PrinterInfo sees the newer
        // error replace the earlier one.
        assertFalse(job.doPrint("empty"));
        assertEquals(PrinterError.PrinterErrorDataError, info.printerError());
        assertFalse(job.doMagJob("empty"));
        assertEquals(PrinterError.PrinterErrorMagNoData, info.printerError());
        assertFalse(new MagneticStripeCard("empty").getMagneticData(new byte[256], new byte[256], new byte[256]));
    }

    @Test
    void misuseThrows()
    {
        PrintJob job = openJob("misuse");
        // Track numbers 0 and 4 throw, so valid tracks are 1 to 3, as used elsewhere.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> job.addPrintMagElement(";1?", 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> job.addPrintMagElement(";1?", 4));
        job.close();
        // Once the job is closed, adding image or text elements throws NullPointerException.
        assertThrows(NullPointerException.class, () -> job.addPrintImageElement("photo.bmp", 0, 0, 0, 0));
        assertThrows(NullPointerException.class, () -> job.addPrintTextElement("Jane", 0, 0, 0, "Arial", 12, 0, 100));
    }

    @Test
    void cancelJobEmptiesTheNativeJob()
    {
        Password password = new Password("cancel");
        // While the password is enabled the print is refused, which leaves the text element in the
        // job for cancelJob to drop.
        password.enablePassword("", true);
        PrintJob job = openJob("cancel");
        job.addPrintTextElement("Jane", 30, 40, 0, "Arial", 12, 0, 100);
        assertFalse(job.doPrint("cancel"));
        password.enablePassword("", false);

        // cancelJob returns 1 here. Reopening and printing then fails with a data error, which
        // shows the cancelled job kept no element.
        assertEquals(1, job.cancelJob());
        job.open("cancel");
        assertFalse(job.doPrint("cancel"));
        assertEquals(PrinterError.PrinterErrorDataError, new PrinterInfo("cancel").printerError());
    }
}
