/*
 * Base for hash values where equals compares the full bytes from getHashBytes, while hashCode is
 * fixed once from the 25 bytes given to the constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.zzx;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertHash {

    private int cachedHash;

    protected CertHash(byte[] hashData) {
        zzx.zzb(hashData.length == 25, "cert hash data has incorrect length");
        // Computed once here, so later changes to a subclass's bytes do not change hashCode.
        this.cachedHash = Arrays.hashCode(hashData);
    }

    public abstract byte[] getHashBytes();

    @Override
    public boolean equals(Object someObject) {
        if (someObject != null && someObject instanceof CertHash) {
            CertHash certHash = (CertHash) someObject;

            return Arrays.equals(this.getHashBytes(), certHash.getHashBytes());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.cachedHash;
    }

    protected static byte[] stringToBytes(String value) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, and every Java platform must
            // support it, so the catch is not expected to run.
            return value.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
