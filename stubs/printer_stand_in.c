/*
 * Stand-in for the card printer's native SDK library and a simulated printer.
 *
 * The real library drives a card printer that is not here. This file exports the functions that
 * the Java classes bind through JNA and keeps one simulated printer per name: every Create...A
 * call gets a handle on the printer with that name, so what one class does, the others see.
 * Operations with a physical effect print one line to stdout, naming the printer. Failing calls
 * set the printer's error code (the codes of PrinterInfo.FSDK_ERROR); good ones set it back to
 * success. The build compiles it into the shared library that the classes load.
 */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* The simulated printer model */
#define MODEL_FIRMWARE "3.2.7"
#define MODEL_SERIAL_NUMBER "SIM0001234"
#define MODEL_DEALER_ID "DLR042"
#define MODEL_SDK_VERSION "1.0.0.1"
#define MODEL_IP_ADDRESS "127.0.0.1"
#define MODEL_ENCODER_SERIAL_NUMBER "ENC0005678"
#define MODEL_EEPROM "PrintMode=YMCKO;Resolution=300;Darkness=0;Coercivity=High;Flipper=On"
#define MODEL_RIBBON_PART "RBN-YMCKO-50"
#define MODEL_RIBBON_OEM_PART "OEM-RBN-50"
#define MODEL_RIBBON_CARDS 50
#define MODEL_FILM_PART "FLM-CLEAR-100"
#define MODEL_FILM_OEM_PART "OEM-FLM-100"
#define MODEL_FILM_CARDS 100
#define MODEL_LAMINATE_CARDS 100
static const char *s_laminateParts[2] = { "LAM-PATCH-100", "LAM-OVERLAY-100" };
static const char *s_laminateOEMParts[2] = { "OEM-LAM-P100", "OEM-LAM-O100" };

enum
{
    HasFlipper = 1,
    HasLamination = 1,
    HasMagneticEncoder = 1,
    HasDualInputHopper = 1,
    HasInputOutputHopper = 0,
    HasDockingStation = 0,
    HasSmartCardEncoder = 1,
    HasMifareEncoder = 1,
    HasProxEncoder = 1,
    HasIClassEncoder = 0,
    HasLaserEngraver = 0,
    HasLaserEncoder = 0,
    HasBarcodeReader = 0,
    HasDualOutputHopper = 0
};

/* Stations by the codes of PrinterInfo.FSDK_STATIONID: which the model has, and the activity there */
#define STATION_COUNT 15
#define STATION_EJECT 0
#define STATION_REJECT 1
#define STATION_SMART_CARD 2
#define STATION_MIFARE 5
#define NO_CARD -1
static const char *s_stationNames[STATION_COUNT] = { "Eject", "Reject", "SmartCard", "Proximity", "iCLASS",
    "MIFARE", "Magnetic", "ExplicitBay0", "ExplicitBay1", "ExplicitBay2", "ExplicitBay3",
    "GenericContactless", "GenericContact", "SDIEncoder", "BarcodeReader" };
static const int s_modelStations[STATION_COUNT] = { 1, 1, HasSmartCardEncoder, HasProxEncoder,
    HasIClassEncoder, HasMifareEncoder, HasMagneticEncoder, 0, 0, 0, 0, 0, 0, 0, HasBarcodeReader };
static const int s_stationActivities[STATION_COUNT] = { 0, 0, 32, 34, 33, 33, 31, 0, 0, 0, 0, 33, 32, 0, 0 };

/* Codes of PrinterInfo.FSDK_ERROR */
enum
{
    ErrorFail = 0,
    ErrorSuccess = 1,
    ErrorGeneral = 2,
    ErrorDataError = 4,
    ErrorDeniedAccess = 5,
    ErrorMagNoData = 62,
    ErrorSmartNone = 70,
    ErrorPassword = 100
};

#define TEXT_SIZE 256
#define MAX_ELEMENTS 32
#define MAX_ADDRESSES 8
#define MONITOR_ITEMS 7
#define SECURITY_FILES 5
#define DEVMODE_SIZE 156

typedef struct Printer
{
    struct Printer *m_next;
    char m_name[TEXT_SIZE];
    int m_error;
    int m_cardStation;
    int m_hopper;
    int m_kioskMode;
    char m_lcd[TEXT_SIZE];
    int m_monitor[MONITOR_ITEMS];
    char m_eeprom[1024];
    char m_firmware[32];
    int m_cardsOut;
    int m_cardsPrinted;
    int m_encoded;
    char m_cardTracks[3][TEXT_SIZE];
    char m_password[TEXT_SIZE];
    int m_passwordEnabled;
    int m_printEnabled;
    char m_securityFiles[SECURITY_FILES][TEXT_SIZE];
    int m_oemSecurity;
    char m_reply[4 * TEXT_SIZE];
    char m_reply2[4 * TEXT_SIZE];
} Printer;

/* A handle given to one Java object; the job and the encoder addresses belong to it alone */
typedef struct Handle
{
    Printer *m_printer;
    char m_elements[MAX_ELEMENTS][2 * TEXT_SIZE];
    int m_elementCount;
    char m_tracks[3][TEXT_SIZE];
    int m_trackSet[3];
    int m_coercivity;
    char m_addresses[MAX_ADDRESSES][TEXT_SIZE];
    int m_addressCount;
} Handle;

static Printer *s_printers = NULL;

static const char *Text(const char *text)
{
    return text != NULL ? text : "";
}

static void Copy(char *destination, size_t size, const char *source)
{
    snprintf(destination, size, "%.*s", (int)size - 1, Text(source));
}

static void Report(Printer *printer, const char *format, ...)
{
    va_list args;
    printf("[%s] ", printer->m_name);
    va_start(args, format);
    vprintf(format, args);
    va_end(args);
    printf("\n");
    fflush(stdout);
}

static int Result(Printer *printer, int error)
{
    printer->m_error = error;
    return error == ErrorSuccess;
}

static Printer *FindPrinter(const char *name)
{
    Printer *printer;
    for (printer = s_printers; printer != NULL; printer = printer->m_next)
    {
        if (strcmp(printer->m_name, Text(name)) == 0)
        {
            return printer;
        }
    }
    printer = calloc(1, sizeof(Printer));
    Copy(printer->m_name, TEXT_SIZE, name);
    printer->m_error = ErrorSuccess;
    printer->m_cardStation = NO_CARD;
    Copy(printer->m_eeprom, sizeof(printer->m_eeprom), MODEL_EEPROM);
    Copy(printer->m_firmware, sizeof(printer->m_firmware), MODEL_FIRMWARE);
    printer->m_next = s_printers;
    s_printers = printer;
    return printer;
}

static Handle *CreateHandle(const char *address)
{
    Handle *handle = calloc(1, sizeof(Handle));
    handle->m_printer = FindPrinter(address);
    Copy(handle->m_addresses[0], TEXT_SIZE, address);
    handle->m_addressCount = 1;
    return handle;
}

#define HANDLE_TYPE(name) \
    Handle *Create##name##A(const char *address) \
    { \
        return CreateHandle(address); \
    } \
    void Destroy##name(Handle *handle) \
    { \
        free(handle); \
    }

HANDLE_TYPE(PrinterInfo)
HANDLE_TYPE(PrintJob)
HANDLE_TYPE(MagneticStripeCard)
HANDLE_TYPE(Movement)
HANDLE_TYPE(EncoderInfo)
HANDLE_TYPE(Password)
HANDLE_TYPE(Security)
HANDLE_TYPE(PrinterManager)
HANDLE_TYPE(DiagnosticsUtil)

static int Remaining(int cardsPrinted, int capacity)
{
    int percent = 100 - cardsPrinted * 100 / capacity;
    return percent > 0 ? percent : 0;
}

static int HasStation(int station)
{
    return station >= 0 && station < STATION_COUNT && s_modelStations[station];
}

static int TakeCardOut(Printer *printer, const char *how)
{
    if (printer->m_cardStation != NO_CARD)
    {
        Report(printer, "card %s from %s", how, s_stationNames[printer->m_cardStation]);
        printer->m_cardStation = NO_CARD;
    }
    return Result(printer, ErrorSuccess);
}

/* PrinterInfo */

int PrinterInfo_AutoRibbonSelect(Handle *handle)
{
    Result(handle->m_printer, ErrorSuccess);
    return ErrorSuccess;
}

int PrinterInfo_CurrentActivity(Handle *handle)
{
    int station = handle->m_printer->m_cardStation;
    return station == NO_CARD ? 0 : s_stationActivities[station];
}

static void WriteDevmode(Handle *handle, const char *xmlPath, const unsigned char *devmode, const char *element)
{
    FILE *file = devmode != NULL ? fopen(Text(xmlPath), "w") : NULL;
    int i;
    if (file == NULL)
    {
        Result(handle->m_printer, ErrorGeneral);
        return;
    }
    fprintf(file, "<?xml version=\"1.0\"?>\n<%s size=\"%d\">\n  <Data>", element, DEVMODE_SIZE);
    for (i = 0; i < DEVMODE_SIZE; i++)
    {
        fprintf(file, "%02X", devmode[i]);
    }
    fprintf(file, "</Data>\n</%s>\n", element);
    fclose(file);
    Result(handle->m_printer, ErrorSuccess);
}

static void ReadDevmode(Handle *handle, const char *xmlPath, unsigned char *devmode)
{
    FILE *file = devmode != NULL ? fopen(Text(xmlPath), "r") : NULL;
    char content[1024] = "";
    const char *data;
    unsigned int byte;
    int i;
    if (file == NULL)
    {
        Result(handle->m_printer, ErrorGeneral);
        return;
    }
    content[fread(content, 1, sizeof(content) - 1, file)] = '\0';
    fclose(file);
    data = strstr(content, "<Data>");
    for (i = 0; data != NULL && i < DEVMODE_SIZE; i++)
    {
        if (sscanf(data + 6 + 2 * i, "%2x", &byte) != 1)
        {
            Result(handle->m_printer, ErrorDataError);
            return;
        }
        devmode[i] = (unsigned char)byte;
    }
    Result(handle->m_printer, data != NULL ? ErrorSuccess : ErrorDataError);
}

void PrinterInfo_DevmodeToXMLA(Handle *handle, const char *xmlPath, const unsigned char *devmode)
{
    WriteDevmode(handle, xmlPath, devmode, "Devmode");
}

void PrinterInfo_DevmodeToXMLExA(Handle *handle, const char *xmlPath, const unsigned char *devmode)
{
    WriteDevmode(handle, xmlPath, devmode, "DevmodeEx");
}

void PrinterInfo_XMLToDevmodeA(Handle *handle, const char *xmlPath, unsigned char *devmode)
{
    ReadDevmode(handle, xmlPath, devmode);
}

void PrinterInfo_XMLToDevmodeExA(Handle *handle, const char *xmlPath, unsigned char *devmode)
{
    ReadDevmode(handle, xmlPath, devmode);
}

int PrinterInfo_EnableKioskMode(Handle *handle, int on)
{
    handle->m_printer->m_kioskMode = on;
    Report(handle->m_printer, "kiosk mode %s", on ? "on" : "off");
    return Result(handle->m_printer, ErrorSuccess);
}

const char *PrinterInfo_LaminateOEMPartNumber(Handle *handle, int laminateIndex)
{
    return laminateIndex == 0 || laminateIndex == 1 ? s_laminateOEMParts[laminateIndex] : "";
}

const char *PrinterInfo_LaminatePartNumber(Handle *handle, int laminateIndex)
{
    return laminateIndex == 0 || laminateIndex == 1 ? s_laminateParts[laminateIndex] : "";
}

int PrinterInfo_LaminatePercentRemaining(Handle *handle, int laminateIndex)
{
    if (laminateIndex != 0 && laminateIndex != 1)
    {
        return -1;
    }
    return Remaining(handle->m_printer->m_cardsPrinted, MODEL_LAMINATE_CARDS);
}

int PrinterInfo_SetMonitorStatus(Handle *handle, int monitorItem, int status)
{
    if (monitorItem < 0 || monitorItem >= MONITOR_ITEMS)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    handle->m_printer->m_monitor[monitorItem] = status;
    return Result(handle->m_printer, ErrorSuccess);
}

int PrinterInfo_GetMonitorStatus(Handle *handle, int monitorItem)
{
    if (monitorItem < 0 || monitorItem >= MONITOR_ITEMS)
    {
        Result(handle->m_printer, ErrorDataError);
        return -1;
    }
    return handle->m_printer->m_monitor[monitorItem];
}

int PrinterInfo_PrinterError(Handle *handle)
{
    return handle->m_printer->m_error;
}

const char *PrinterInfo_SendAPDU(Handle *handle, int nStation, int CLA, int INS, int P1, int P2, const char *data)
{
    Printer *printer = handle->m_printer;
    if (nStation != printer->m_cardStation || (nStation != STATION_SMART_CARD && nStation != STATION_MIFARE))
    {
        Result(printer, ErrorSmartNone);
        return "";
    }
    Report(printer, "APDU %02X %02X %02X %02X \"%s\" to the card at %s", CLA, INS, P1, P2, Text(data),
        s_stationNames[nStation]);
    snprintf(printer->m_reply, sizeof(printer->m_reply), "%.*s9000", TEXT_SIZE, Text(data));
    Result(printer, ErrorSuccess);
    return printer->m_reply;
}

const char *PrinterInfo_SetLCDMessageA(Handle *handle, const char *line1)
{
    Copy(handle->m_printer->m_lcd, TEXT_SIZE, line1);
    Report(handle->m_printer, "LCD shows \"%s\"", handle->m_printer->m_lcd);
    Result(handle->m_printer, ErrorSuccess);
    return handle->m_printer->m_lcd;
}

int PrinterInfo_SimulateButtonPress(Handle *handle, int button)
{
    if (button < 0 || button > 5)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    Report(handle->m_printer, "button %d pressed", button);
    return button == 5 ? TakeCardOut(handle->m_printer, "ejected") : Result(handle->m_printer, ErrorSuccess);
}

int PrinterInfo_StationStatus(Handle *handle, int station)
{
    if (!HasStation(station))
    {
        return -1;
    }
    return station == handle->m_printer->m_cardStation ? 1 : 0;
}

const char *PrinterInfo_CardCount(Handle *handle)
{
    snprintf(handle->m_printer->m_reply2, sizeof(handle->m_printer->m_reply2), "%d", handle->m_printer->m_cardsOut);
    return handle->m_printer->m_reply2;
}

const char *PrinterInfo_GetCurrentEEPROMSettings(Handle *handle)
{
    return handle->m_printer->m_eeprom;
}

int PrinterInfo_SetCurrentEEPROMSettings(Handle *handle, const char *data)
{
    if (data == NULL)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    Copy(handle->m_printer->m_eeprom, sizeof(handle->m_printer->m_eeprom), data);
    Report(handle->m_printer, "EEPROM settings written");
    return Result(handle->m_printer, ErrorSuccess);
}

const char *PrinterInfo_GetDefaultEEPROMSettings(Handle *handle)
{
    return MODEL_EEPROM;
}

const char *PrinterInfo_FilmOEMPartNumber(Handle *handle)
{
    return MODEL_FILM_OEM_PART;
}

const char *PrinterInfo_FilmPartNumber(Handle *handle)
{
    return MODEL_FILM_PART;
}

int PrinterInfo_FilmPercentRemaining(Handle *handle)
{
    return Remaining(handle->m_printer->m_cardsPrinted, MODEL_FILM_CARDS);
}

const char *PrinterInfo_FirmwareVersion(Handle *handle)
{
    return handle->m_printer->m_firmware;
}

#define HAS(name) \
    int PrinterInfo_##name(Handle *handle) \
    { \
        return name; \
    }

HAS(HasFlipper)
HAS(HasLamination)
HAS(HasMagneticEncoder)
HAS(HasDualInputHopper)
HAS(HasInputOutputHopper)
HAS(HasDockingStation)
HAS(HasSmartCardEncoder)
HAS(HasMifareEncoder)
HAS(HasProxEncoder)
HAS(HasIClassEncoder)
HAS(HasLaserEngraver)
HAS(HasLaserEncoder)
HAS(HasBarcodeReader)
HAS(HasDualOutputHopper)

const char *PrinterInfo_IpAddress(Handle *handle)
{
    return MODEL_IP_ADDRESS;
}

const char *PrinterInfo_LCDInfo(Handle *handle)
{
    return handle->m_printer->m_lcd;
}

const char *PrinterInfo_RibbonOEMPartNumber(Handle *handle)
{
    return MODEL_RIBBON_OEM_PART;
}

const char *PrinterInfo_RibbonPartNumber(Handle *handle)
{
    return MODEL_RIBBON_PART;
}

int PrinterInfo_RibbonPercentRemaining(Handle *handle)
{
    return Remaining(handle->m_printer->m_cardsPrinted, MODEL_RIBBON_CARDS);
}

const char *PrinterInfo_SDKVersion(void)
{
    return MODEL_SDK_VERSION;
}

const char *PrinterInfo_SensorStatus(Handle *handle)
{
    Printer *printer = handle->m_printer;
    snprintf(printer->m_reply2, sizeof(printer->m_reply2), "card %s%s, hopper %d selected, kiosk mode %s",
        printer->m_cardStation == NO_CARD ? "out" : "at ",
        printer->m_cardStation == NO_CARD ? "" : s_stationNames[printer->m_cardStation],
        printer->m_hopper, printer->m_kioskMode ? "on" : "off");
    return printer->m_reply2;
}

const char *PrinterInfo_SerialNumber(Handle *handle)
{
    return MODEL_SERIAL_NUMBER;
}

/* PrintJob: elements are collected on the handle until a job runs */

static int AddElement(Handle *handle, const char *format, ...)
{
    va_list args;
    if (handle->m_elementCount == MAX_ELEMENTS)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    va_start(args, format);
    vsnprintf(handle->m_elements[handle->m_elementCount++], 2 * TEXT_SIZE, format, args);
    va_end(args);
    return Result(handle->m_printer, ErrorSuccess);
}

int PrintJob_SetCoercivity(Handle *handle, int coercivity)
{
    if (coercivity < 0 || coercivity > 3)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    handle->m_coercivity = coercivity;
    return Result(handle->m_printer, ErrorSuccess);
}

int PrintJob_AddPrintImageElementA(Handle *handle, const char *filename, int fileType, int x, int y, int position)
{
    return AddElement(handle, "image \"%s\" type %d at %d,%d side %d", Text(filename), fileType, x, y, position);
}

int PrintJob_AddPrintTextElementA(Handle *handle, const char *text, int x, int y, int position, const char *font,
    int fontSize, int style, int scale)
{
    return AddElement(handle, "text \"%s\" at %d,%d side %d, \"%s\" size %d style %d scale %d", Text(text), x, y,
        position, Text(font), fontSize, style, scale);
}

int PrintJob_AddPrintMagElementA(Handle *handle, const char *mag, int iPos)
{
    if (iPos < 1 || iPos > 3)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    Copy(handle->m_tracks[iPos - 1], TEXT_SIZE, mag);
    handle->m_trackSet[iPos - 1] = 1;
    return Result(handle->m_printer, ErrorSuccess);
}

int PrintJob_FinishDoc(Handle *handle)
{
    return PrinterInfo_CurrentActivity(handle);
}

int PrintJob_CancelJob(Handle *handle)
{
    handle->m_elementCount = 0;
    memset(handle->m_trackSet, 0, sizeof(handle->m_trackSet));
    Result(handle->m_printer, ErrorSuccess);
    return ErrorSuccess;
}

static int RunJob(Handle *handle, int print, int encode, const char *port)
{
    Printer *printer = handle->m_printer;
    int tracks = encode ? handle->m_trackSet[0] + handle->m_trackSet[1] + handle->m_trackSet[2] : 0;
    int i;
    if (printer->m_passwordEnabled && !printer->m_printEnabled)
    {
        return Result(printer, ErrorPassword);
    }
    if (!print && tracks == 0)
    {
        return Result(printer, ErrorMagNoData);
    }
    if (print && handle->m_elementCount == 0 && tracks == 0)
    {
        return Result(printer, ErrorDataError);
    }
    for (i = 0; print && i < handle->m_elementCount; i++)
    {
        Report(printer, "printed %s", handle->m_elements[i]);
    }
    printer->m_cardsPrinted += print && handle->m_elementCount > 0;
    for (i = 0; tracks > 0 && i < 3; i++)
    {
        Copy(printer->m_cardTracks[i], TEXT_SIZE, handle->m_trackSet[i] ? handle->m_tracks[i] : "");
        if (handle->m_trackSet[i])
        {
            Report(printer, "encoded track %d \"%s\" at coercivity %d", i + 1, handle->m_tracks[i], handle->m_coercivity);
        }
    }
    printer->m_encoded |= tracks > 0;
    printer->m_cardStation = NO_CARD;
    printer->m_cardsOut++;
    Report(printer, "card %d out, job sent to \"%s\"", printer->m_cardsOut, Text(port));
    PrintJob_CancelJob(handle);
    return Result(printer, ErrorSuccess);
}

int PrintJob_DoPrintA(Handle *handle, const char *port)
{
    return RunJob(handle, 1, 0, port);
}

int PrintJob_DoMagJobA(Handle *handle, const char *port)
{
    return RunJob(handle, 0, 1, port);
}

int PrintJob_DoComboJobA(Handle *handle, const char *d, const char *s)
{
    char ports[2 * TEXT_SIZE + 8];
    snprintf(ports, sizeof(ports), "%.*s\", \"%.*s", TEXT_SIZE, Text(d), TEXT_SIZE, Text(s));
    return RunJob(handle, 1, 1, ports);
}

/* MagneticStripeCard */

int MagneticStripeCard_GetMagneticData(Handle *handle, char *track1, char *track2, char *track3)
{
    Printer *printer = handle->m_printer;
    char *tracks[3] = { track1, track2, track3 };
    int i;
    if (!printer->m_encoded)
    {
        return Result(printer, ErrorMagNoData);
    }
    for (i = 0; i < 3; i++)
    {
        if (tracks[i] != NULL)
        {
            strcpy(tracks[i], printer->m_cardTracks[i]);
        }
    }
    return Result(printer, ErrorSuccess);
}

/* Movement */

int Movement_HopperSelect(Handle *handle, int nHopper)
{
    if (nHopper < 0 || nHopper > 5)
    {
        return Result(handle->m_printer, ErrorDataError);
    }
    handle->m_printer->m_hopper = nHopper;
    Report(handle->m_printer, "hopper %d selected", nHopper);
    return Result(handle->m_printer, ErrorSuccess);
}

int Movement_MoveTo(Handle *handle, int nStation, int nPosition)
{
    Printer *printer = handle->m_printer;
    if (!HasStation(nStation))
    {
        return Result(printer, ErrorDataError);
    }
    if (nStation == STATION_EJECT || nStation == STATION_REJECT)
    {
        return TakeCardOut(printer, nStation == STATION_EJECT ? "ejected" : "rejected");
    }
    if (printer->m_cardStation == NO_CARD)
    {
        Report(printer, "card fed from hopper %d", printer->m_hopper);
    }
    printer->m_cardStation = nStation;
    Report(printer, "card moved to %s position %d", s_stationNames[nStation], nPosition);
    return Result(printer, ErrorSuccess);
}

void Movement_SetReaderRFToA(Handle *handle, const char *address, int rFOn)
{
    Report(handle->m_printer, "reader \"%s\" RF %s", Text(address), rFOn ? "on" : "off");
    Result(handle->m_printer, ErrorSuccess);
}

/* EncoderInfo */

const char *EncoderInfo_IPAddressA(Handle *handle)
{
    return handle->m_addresses[handle->m_addressCount - 1];
}

const char *EncoderInfo_SerialNumberA(Handle *handle)
{
    return MODEL_ENCODER_SERIAL_NUMBER;
}

void EncoderInfo_AddNewEncoderInstanceA(Handle *handle, const char *address)
{
    if (handle->m_addressCount == MAX_ADDRESSES)
    {
        Result(handle->m_printer, ErrorDataError);
        return;
    }
    Copy(handle->m_addresses[handle->m_addressCount++], TEXT_SIZE, address);
    Result(handle->m_printer, ErrorSuccess);
}

/* Password */

static int Matches(Handle *handle, const char *password)
{
    return strcmp(handle->m_printer->m_password, Text(password)) == 0;
}

int Password_ChangePasswordA(Handle *handle, const char *oldPassword, const char *newPassword)
{
    if (!Matches(handle, oldPassword))
    {
        return Result(handle->m_printer, ErrorPassword);
    }
    Copy(handle->m_printer->m_password, TEXT_SIZE, newPassword);
    return Result(handle->m_printer, ErrorSuccess);
}

int Password_EnablePasswordA(Handle *handle, const char *password, int passwordEnabled)
{
    if (!Matches(handle, password))
    {
        return Result(handle->m_printer, ErrorPassword);
    }
    handle->m_printer->m_passwordEnabled = passwordEnabled;
    handle->m_printer->m_printEnabled = 0;
    return Result(handle->m_printer, ErrorSuccess);
}

int Password_EnablePrintA(Handle *handle, const char *password, void *printerInfo)
{
    if (!Matches(handle, password))
    {
        return Result(handle->m_printer, ErrorPassword);
    }
    handle->m_printer->m_printEnabled = 1;
    return Result(handle->m_printer, ErrorSuccess);
}

int Password_VerifyPasswordA(Handle *handle, const char *password, void *printerInfo)
{
    return Result(handle->m_printer, Matches(handle, password) ? ErrorSuccess : ErrorPassword);
}

int Password_PasswordEnabled(Handle *handle, void *printerInfo)
{
    return handle->m_printer->m_passwordEnabled;
}

/* Security */

static const char *SecurityID(Printer *printer)
{
    snprintf(printer->m_reply, sizeof(printer->m_reply), "%s-%s", MODEL_DEALER_ID, MODEL_SERIAL_NUMBER);
    return printer->m_reply;
}

int Security_DecodeSecurityIDA(Handle *handle, const char *inSecurityID, const char **outMagneticData,
    const char **outContactlessData, const char **ioCardData, void *reserved)
{
    Printer *printer = handle->m_printer;
    const char *card = ioCardData != NULL ? Text(ioCardData[0]) : "";
    size_t i;
    if (strcmp(Text(inSecurityID), SecurityID(printer)) != 0)
    {
        return Result(printer, ErrorFail);
    }
    snprintf(printer->m_reply, sizeof(printer->m_reply), "%%%.*s?", TEXT_SIZE, card);
    for (i = 0; card[i] != '\0' && i < TEXT_SIZE; i++)
    {
        sprintf(printer->m_reply2 + 2 * i, "%02X", (unsigned char)card[i]);
    }
    printer->m_reply2[2 * i] = '\0';
    if (outMagneticData != NULL)
    {
        outMagneticData[0] = printer->m_reply;
    }
    if (outContactlessData != NULL)
    {
        outContactlessData[0] = printer->m_reply2;
    }
    Result(printer, ErrorSuccess);
    return ErrorSuccess;
}

int Security_EnableOEMSecurity(Handle *handle)
{
    handle->m_printer->m_oemSecurity = 1;
    return Result(handle->m_printer, ErrorSuccess);
}

int Security_EncodeSecurityIDA(Handle *handle, const char **outSecurityID, int *pnSecurityIDSize)
{
    if (!handle->m_printer->m_oemSecurity)
    {
        return Result(handle->m_printer, ErrorDeniedAccess);
    }
    outSecurityID[0] = SecurityID(handle->m_printer);
    pnSecurityIDSize[0] = (int)strlen(outSecurityID[0]);
    return Result(handle->m_printer, ErrorSuccess);
}

int Security_OEMSecurityEnabled(Handle *handle, unsigned char *outOEMSecurityEnabled)
{
    outOEMSecurityEnabled[0] = (unsigned char)handle->m_printer->m_oemSecurity;
    return Result(handle->m_printer, ErrorSuccess);
}

const char *Security_GetDealerIDA(Handle *handle)
{
    return MODEL_DEALER_ID;
}

#define SECURITY_FILE(name, index) \
    const char *Security_Get##name##A(Handle *handle) \
    { \
        return handle->m_printer->m_securityFiles[index]; \
    } \
    int Security_Set##name##A(Handle *handle, const char *inNewValue) \
    { \
        Copy(handle->m_printer->m_securityFiles[index], TEXT_SIZE, inNewValue); \
        return Result(handle->m_printer, ErrorSuccess); \
    }

SECURITY_FILE(ConfigurationFile, 0)
SECURITY_FILE(ImageFile, 1)
SECURITY_FILE(ImageFileBack, 2)
SECURITY_FILE(InhibitImageFileBack, 3)
SECURITY_FILE(InhibitImageFileFront, 4)

/* DiagnosticsUtil */

int DiagnosticsUtil_UpgradeFirmware(Handle *handle)
{
    Printer *printer = handle->m_printer;
    char *last = strrchr(printer->m_firmware, '.');
    last = last != NULL ? last + 1 : printer->m_firmware;
    snprintf(last, sizeof(printer->m_firmware) - (size_t)(last - printer->m_firmware), "%d", atoi(last) + 1);
    Report(printer, "firmware upgraded to %s", printer->m_firmware);
    return Result(printer, ErrorSuccess);
}

void DiagnosticsUtil_WakeUpPrinter(Handle *handle)
{
    Report(handle->m_printer, "woken up");
    Result(handle->m_printer, ErrorSuccess);
}

/* PrinterManager */

int PrinterManager_ResetPrinter(Handle *handle)
{
    TakeCardOut(handle->m_printer, "taken out");
    Report(handle->m_printer, "reset");
    return Result(handle->m_printer, ErrorSuccess);
}

int PrinterManager_DoRibbonCal(Handle *handle)
{
    Report(handle->m_printer, "ribbon calibrated");
    return Result(handle->m_printer, ErrorSuccess);
}

int PrinterManager_DoCleaning(Handle *handle)
{
    handle->m_printer->m_monitor[4] = 0;
    Report(handle->m_printer, "cleaned");
    return Result(handle->m_printer, ErrorSuccess);
}
