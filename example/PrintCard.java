/*
 * Walks one printer, named on the command line, through a full card cycle. PrinterInfo is queried
 * for identity, status and installed options. A PrintJob is then opened, given an image, a text
 * and a track 1 element, run as one combined print and encode job, and closed. Finally
 * MagneticStripeCard reads the stripe back.
 */
import impl.Fargo.MagneticStripeCard;
import impl.Fargo.PrintJob;
import impl.Fargo.PrinterInfo;

/**
 * Reads a printer's status and capabilities, prints a card with an image, a text line and a
 * magnetic track, and reads the track back.
 */
public class PrintCard
{
    public static void main(String[] args)
    {
        String printer = args[0];
        PrinterInfo info = new PrinterInfo(printer);
        System.out.println("Printer " + printer + ": serial " + info.serialNumber() + ", firmware " + info.firmwareVersion());
        System.out.println("Status: " + info.currentActivity() + ", " + info.printerError() + ", " + info.sensorStatus());
        System.out.println("Magnetic encoder: " + info.hasMagneticEncoder() + ", laminator: " + info.hasLamination()
                + ", laser engraver: " + info.hasLaserEngraver());

        PrintJob job = new PrintJob(printer);
        job.open(printer);
        job.addPrintImageElement("photo.bmp", 0, 10, 20, 0);
        job.addPrintTextElement("Jane Doe", 30, 40, 0, "Arial", 12, PrintJob.FontStyles.FONT_ATTRIBUTE_BOLD, 100);
        job.addPrintMagElement("%JANE DOE?", 1);
        System.out.println("Card printed and encoded: " + job.doComboJob(printer, printer));
        job.close();

        byte[] track1 = new byte[256];
        // Only the track 1 buffer is kept; the track 2 and 3 buffers are passed just to fill the
        // call.
        new MagneticStripeCard(printer).getMagneticData(track1, new byte[256], new byte[256]);
        // trim() removes every char at or below a space, so it also strips the zero bytes left in
        // the unused end of the 256-byte buffer.
        System.out.println("Track 1 read back: " + new String(track1).trim());
    }
}
