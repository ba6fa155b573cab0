/*
 * Stand-in for Play Billing's table of BillingResults (the billing library's internals that the
 * app inlines), with Play Billing's response codes.
 */
package app.tasks;

/**
 * Holds Play Billing's response code values but not all of them: SERVICE_UNAVAILABLE (2) and
 * ITEM_ALREADY_OWNED (7) have no constant in this stub, unlike BillingClient.BillingResponseCode,
 * which defines both.
 */
public class ResponseCode {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_NOT_OWNED = 8;

    public static final BillingResult ok = new BillingResult(OK, "");
    public static final BillingResult alreadyConnecting = new BillingResult(DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult serviceDisconnected = new BillingResult(SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult billingUnavailable = new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult invalidToken = new BillingResult(DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult featureNotSupported = new BillingResult(FEATURE_NOT_SUPPORTED, "Client does not support this feature.");
    public static final BillingResult developerError = new BillingResult(DEVELOPER_ERROR, "Invalid parameters.");
    public static final BillingResult serviceTimeout = new BillingResult(SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult internalError = new BillingResult(ERROR, "An internal error occurred.");
}
