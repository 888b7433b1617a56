/*
 * Lets one caller give the same video source to a MediaExtractor, whose attach may throw
 * IOException, and to a MediaMetadataRetriever; source is typed Object, so which kinds are
 * accepted is settled between implementation and caller.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Hands a video source to the media extractor and to the metadata retriever (Glide keeps its own
 * such type package-private).
 */
public interface MediaSourceAttacher {
    void attachToExtractor(MediaExtractor extractor, Object source) throws IOException;

    void attachToRetriever(MediaMetadataRetriever retriever, Object source);
}
