/*
 * Hashes only the first 25 of the given bytes but keeps all of them for equality.
 */
package unnamed;

import java.util.Arrays;

public class CertHashImpl extends CertHash {

    private final byte[] hashBytes;

    public CertHashImpl(byte[] hashBytes) {
        // copyOfRange pads with zeros, so a 20-byte input hashes as those bytes plus 5 zeros,
        // while a 32-byte input hashes 25 but compares all 32.
        super(Arrays.copyOfRange(hashBytes, 0, 25));
        this.hashBytes = hashBytes;
    }

    @Override
    public byte[] getHashBytes() {
        return this.hashBytes;
    }
}
