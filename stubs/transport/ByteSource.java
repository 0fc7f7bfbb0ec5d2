// Stand-in for a gRPC transport internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
package transport;

import java.io.IOException;
import java.io.OutputStream;

public interface ByteSource {
    int readUnsignedByte();

    void readInto(byte[] dest, int offset, int length);

    void copyTo(OutputStream out, int length) throws IOException;
}
