// Stand-in for a gRPC transport internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
package transport;

import java.io.IOException;

public interface BufferReader {
    int readFrom(ByteSource source, int byteCount, Object sink, int offset) throws IOException;
}
