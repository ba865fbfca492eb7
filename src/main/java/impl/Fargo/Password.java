/*
 * Handles printer password tasks through a native handle created for an address. Changing,
 * enabling, verifying and the print-enable check each map to one native call that returns a
 * boolean. For the three calls with a printer-info parameter, the Java side always passes null.
 * The handle is freed by finalize.
 */
package impl.Fargo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class Password
{
    private interface CLibrary extends Library
    {
        CLibrary INSTANCE = Native.loadLibrary("FargoNativeAPI", CLibrary.class);
        Pointer CreatePasswordA(String address);
        void DestroyPassword(Pointer password);
        boolean Password_ChangePasswordA(Pointer password, String oldPassword, String newPassword);
        /**
         * The second string parameter is named password2 only to avoid clashing with the handle
         * parameter; it carries the caller's password text.
         */
        boolean Password_EnablePasswordA(Pointer password, String password2, boolean passwordEnabled);
        /**
         * The trailing Pointer is the printer-info argument; the wrappers below always pass null
         * for it.
         */
        boolean Password_EnablePrintA(Pointer password, String password2, Pointer printerInfo);
        boolean Password_VerifyPasswordA(Pointer password, String password2, Pointer printerInfo);
        boolean Password_PasswordEnabled(Pointer password, Pointer printerInfo);
    }

    private Pointer m_password;
    private CLibrary m_cLibraryInstance = CLibrary.INSTANCE;

    public Password(String address)
    {
        m_password = m_cLibraryInstance.CreatePasswordA(address);
    }

    protected void finalize()
    {
        m_cLibraryInstance.DestroyPassword(m_password);
    }

    public boolean changePassword(String oldPassword, String newPassword)
    {
        // Both strings are passed as C strings, and success or failure comes back as the native
        // boolean.
        return m_cLibraryInstance.Password_ChangePasswordA(m_password, oldPassword, newPassword);
    }

    public boolean enablePassword(String password, boolean passwordEnabled)
    {
        // passwordEnabled picks whether password protection is switched on or off. The supplied
        // password accompanies that request.
        return m_cLibraryInstance.Password_EnablePasswordA(m_password, password, passwordEnabled);
    }

    public boolean enablePrint(String password)
    {
        // null goes in the printer-info slot, so the native side gets only the handle and the
        // password.
        return m_cLibraryInstance.Password_EnablePrintA(m_password, password, null);
    }

    public boolean verifyPassword(String password)
    {
        return m_cLibraryInstance.Password_VerifyPasswordA(m_password, password, null);
    }

    public boolean passwordEnabled()
    {
        // This takes no password; it asks the native side, with a null printer-info pointer,
        // whether protection is on.
        return m_cLibraryInstance.Password_PasswordEnabled(m_password, null);
    }

}
