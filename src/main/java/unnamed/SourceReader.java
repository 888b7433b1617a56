package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;
import okio.BufferedSource;

/**
 * A {@link Reader} that obtains characters from a {@link BufferedSource}.
 */
public final class SourceReader extends Reader {

    /**
     * The source from which bytes are read.
     */
    public final BufferedSource source;

    /**
     * The charset used to decode the input.
     */
    public final Charset charset;

    /**
     * A reader which performs charset-decoding on behalf of this {@code SourceReader}.
     * Created lazily on the first read.
     */
    public InputStreamReader reader;

    /**
     * {@code true} if this reader is closed.
     */
    public boolean closed;


    /**
     * Constructs a new {@code SourceReader} that decodes bytes from {@code source} using
     * {@code charset}.
     */
    public SourceReader(BufferedSource source, Charset charset) {
        super();

        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(charset, "charset");

        this.source = source;
        this.charset = charset;
    }


    /**
     * Closes this reader. Future <i>read</i> calls throw an {@code IOException}.
     * <p>
     * Closes the decoding reader if one was created, otherwise the source itself.
     */
    @Override
    public final void close() throws IOException {
        // Set before anything is closed, so later reads fail even if closing below throws.
        closed = true;

        Reader outerReader = reader;
        Unit outerReader_unit;
        // Only one thing is closed: the decoding reader if a read created it, otherwise the source
        // itself.
        if (outerReader == null) {
            outerReader_unit = null;
        } else {
            outerReader.close();
            outerReader_unit = Unit.INSTANCE;
        }

        if (outerReader_unit == null) {
            source.close();
        }
    }


    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(cbuf, "cbuf");

        // Checked before the lazy setup, so a closed reader never opens the source's stream.
        if (closed) {
            throw new IOException("Stream closed");
        }

        InputStreamReader read_reader = reader;
        if (read_reader == null) {
            BufferedSource src = source;
            InputStream read_inputStream = src.inputStream();
            // The charset is resolved once, on the first read, from the source and the given
            // charset; every later read reuses this decoder.
            Charset read_charset = Util.readBomAsCharset(src, charset);
            read_reader = new InputStreamReader(read_inputStream, read_charset);
            reader = read_reader;
        }

        // Returns what the decoder returns, including -1 at end of input.
        return read_reader.read(cbuf, off, len);
    }
}
