package registry;

/**
 * Built once before the controls manager creates its view models; it holds nothing.
 */
public final class HandlerSetup {

    public HandlerSetup() {
    }
}
