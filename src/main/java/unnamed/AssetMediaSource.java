/*
 * Connects an AssetFileDescriptor's byte range to a MediaExtractor or a MediaMetadataRetriever.
 * Each call passes the descriptor's file descriptor, start offset and length, so only that slice
 * of the underlying file is read.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public final class AssetMediaSource implements MediaSourceAttacher {
    /**
     * The int argument is ignored. A source that is not an AssetFileDescriptor fails the cast in
     * either method.
     */
    public AssetMediaSource(int i) {
        this();
    }

    @Override
    public final void attachToExtractor(MediaExtractor extractor, Object source) throws IOException {
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    @Override
    public final void attachToRetriever(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    private AssetMediaSource() {
    }
}
