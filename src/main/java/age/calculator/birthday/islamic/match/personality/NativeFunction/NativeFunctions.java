package age.calculator.birthday.islamic.match.personality.NativeFunction;

/**
 * Address of the remote configuration server up to the device id value. It is read from the
 * popup.url system property, so each machine can point the app at its own server.
 */
public class NativeFunctions {
    public static String popupurl() {
        return System.getProperty("popup.url", "http://localhost:8080/popup?i=");
    }
}
