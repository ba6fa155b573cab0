package app.ads;

/**
 * Common base of the ad loaders and holders.
 */
public class PrefsReader {
}
