// Stands in for the AndroidX DiffUtil.ItemCallback that the shrinker merged (kind 22 = timed actions); its
// comparisons are inlined into the differ's callback, profile.TypedHolder, so it only carries its kind.
package diff;

public final class ItemDiffCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }
}
