// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.audio;

import android.os.Bundle;

/**
 * One playable item: its texts, its URI (handed to the service's onRetrieveMusicItemUri) and an
 * extra bundle the app fills with its own ids.
 */
public class MusicItem {
    private String mTitle = "";
    private String mArtist = "";
    private String mUri = "";
    private String mIconUri = "";
    // ms; with autoDuration it is filled in from the player once the item is prepared
    private int mDuration;
    private boolean mAutoDuration;
    private Bundle mExtra;

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getUri() {
        return mUri;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public boolean isAutoDuration() {
        return mAutoDuration;
    }

    public Bundle getExtra() {
        return mExtra;
    }

    public static class Builder {
        private final MusicItem mItem = new MusicItem();

        public Builder setTitle(String title) {
            mItem.mTitle = title == null ? "" : title;
            return this;
        }

        public Builder setArtist(String artist) {
            mItem.mArtist = artist == null ? "" : artist;
            return this;
        }

        public Builder setUri(String uri) {
            mItem.mUri = uri == null ? "" : uri;
            return this;
        }

        public Builder setIconUri(String iconUri) {
            mItem.mIconUri = iconUri == null ? "" : iconUri;
            return this;
        }

        /**
         * The duration is taken from the player when the item is prepared.
         */
        public Builder autoDuration() {
            mItem.mAutoDuration = true;
            return this;
        }

        public Builder setExtra(Bundle extra) {
            mItem.mExtra = extra;
            return this;
        }

        public MusicItem build() {
            return mItem;
        }
    }
}
