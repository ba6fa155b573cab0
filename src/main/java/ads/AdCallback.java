package ads;

/**
 * Told when an ad slot gets no ad, so that its container can be hidden.
 */
public interface AdCallback {
    void onAdFailed();
}
