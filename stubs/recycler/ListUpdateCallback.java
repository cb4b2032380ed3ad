// Stands in for AndroidX ListUpdateCallback.
package recycler;

public interface ListUpdateCallback {
    /**
     * onChanged takes no payload here, while AndroidX's also takes one.
     */
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onChanged(int position, int count);

    void onMoved(int fromPosition, int toPosition);
}
