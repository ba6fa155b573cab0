/*
 * Stand-in for the Facebook mediation adapter for Google Mobile Ads (not served here): only its
 * class names the network extras of a request.
 */
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
