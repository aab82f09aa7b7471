package iknow.android.utils.functions;

/**
 * basic callback
 * @param <T>
 * @param <K>
 */
public  interface SingleCallback<T, K> {
    /**
     * Receives two values at once. Their meaning is set by each caller.
     */
    void onSingleCallback(T t , K k);
}
