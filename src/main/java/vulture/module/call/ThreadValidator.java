package vulture.module.call;

/**
 * Tells whether the calling thread is the wrong one for the call module.
 */
public interface ThreadValidator {

    boolean invalidate();
}
