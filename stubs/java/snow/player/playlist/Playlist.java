// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.playlist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import snow.player.audio.MusicItem;

/**
 * An unchangeable list of music items.
 */
public final class Playlist {
    private final List<MusicItem> mItems;

    private Playlist(List<MusicItem> items) {
        mItems = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public MusicItem get(int index) {
        return mItems.get(index);
    }

    public int size() {
        return mItems.size();
    }

    public static class Builder {
        private final List<MusicItem> mItems = new ArrayList<>();

        public Builder appendAll(Collection<MusicItem> items) {
            mItems.addAll(items);
            return this;
        }

        public Playlist build() {
            return new Playlist(mItems);
        }
    }
}
