/*
 * Supplies one lazily created object per thread, chosen by an int kind: a zero long, a 32-byte
 * buffer, an AES cipher in one of several modes, a secure or plain random generator, or a strict
 * GMT date formatter. Because each thread gets its own instance, callers can use these objects,
 * which are not thread-safe, without locking. The no-argument constructor picks kind 1, the byte
 * buffer.
 */
package dynamite;

import dates.TimeZones;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

public final class ResourceThreadLocal extends ThreadLocal {
    // Selects which per-thread resource initialValue creates.
    public final int kind;

    public ResourceThreadLocal() {
        this.kind = 1;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return 0L;
            case 1:
                return ByteBuffer.allocate(32);
            case 2:
                try {
                    return Cipher.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    // An unavailable cipher transformation surfaces as an unchecked exception on
                    // the first get() made in that thread.
                    throw new IllegalStateException(e);
                }
            case 3:
                try {
                    return Cipher.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                try {
                    return Cipher.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                try {
                    return Cipher.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 6:
                try {
                    return Cipher.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 7:
                Random random = new SecureRandom();
                // Calling nextLong once makes the generator seed itself before it is handed out.
                random.nextLong();
                return random;
            case 8:
                return new Random();
            // Any kind outside 0 to 8 falls through to the date formatter.
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                // rolling them into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(TimeZones.gmt);
                return simpleDateFormat;
        }
    }

    public ResourceThreadLocal(int kind) {
        this.kind = kind;
    }
}
