/*
 * Plain declaration of a Google Play services internal that only copied library code names (nothing runs it).
 */
package services;

public class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException(int code) {
        super("Service unavailable: " + code);
    }
}
